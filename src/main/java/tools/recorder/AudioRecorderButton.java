/*
 * Runs a small state machine over touch events to record AMR clips with MediaRecorder. A press in
 * state 1 only asks the permission callback; recording begins when startRECORDER is called, which
 * moves to state 2. Moves switch between states 2 and 3 by how far above the button the finger is.
 * Release or cancel ends the recording through finishRecording, which keeps a clip only when it
 * lasts at least one second and ends with a normal release in state 2. In state 4 each tap toggles
 * playback through the listener, which does the actual playing.
 */
package tools.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;
import java.io.IOException;

/**
 * Hold to record a voice clip, slide up to cancel, release to keep it; once a clip is kept a tap
 * plays or stops it. States: 1 ready, 2 recording, 3 about to cancel, 4 a clip is kept.
 * Before recording it asks the screen to check the microphone permission; the screen then calls
 * startRECORDER.
 */
public class AudioRecorderButton extends Button {

    public static final int STATE_NORMAL = 1;
    public static final int STATE_RECORDING = 2;
    public static final int STATE_WANT_TO_CANCEL = 3;
    public static final int STATE_RECORDED = 4;
    /**
     * Measured in pixels above the button's top edge. Event y is relative to the view, so a y
     * below -50 means the finger slid up out of it.
     */
    private static final int CANCEL_DISTANCE = 50;
    /**
     * Clips shorter than this are discarded even after a normal release.
     */
    private static final float MIN_SECONDS = 1f;

    public interface CheckRecorderPermission {
        void checkPermission();
    }

    public interface onAudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);

        void onCancle();

        void onPlayVoice();

        void onPlayStop();

        void onPlayVoiceFinish();
    }

    private int state = STATE_NORMAL;
    private boolean playing;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private CheckRecorderPermission checkPermission;
    private onAudioFinishRecorderListener listener;

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住说话");
    }

    public void setCheckPermissionListener(CheckRecorderPermission checkPermission) {
        this.checkPermission = checkPermission;
    }

    public void setAudioFinishRecorderListener(onAudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    /** The clip finished playing or was stopped from outside. */
    public void setPlayingIsStop() {
        playing = false;
    }

    public int getState() {
        return state;
    }

    /**
     * Sets the state and updates the label; going back to state 1 also clears the playing flag.
     * Any other value is stored without changing the label.
     */
    public void changeState(int newState) {
        state = newState;
        switch (newState) {
            case STATE_NORMAL:
                playing = false;
                setText("按住说话");
                break;
            case STATE_RECORDING:
                setText("松开结束");
                break;
            case STATE_WANT_TO_CANCEL:
                setText("松开手指，取消录音");
                break;
            case STATE_RECORDED:
                setText("点击播放");
                break;
        }
    }

    /** Starts recording into a new file of the app's cache. */
    public void startRECORDER() {
        try {
            // Uses the external cache when there is one and the internal cache otherwise. The
            // recorder folder under it gets one file per recording, named by the current
            // milliseconds.
            File dir = new File(getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir()
                    : getContext().getCacheDir(), "recorder");
            dir.mkdirs();
            file = new File(dir, System.currentTimeMillis() + ".amr");
            file.createNewFile();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // elapsedRealtime is monotonic, so a change of the wall clock does not alter the
            // measured length.
            startTime = SystemClock.elapsedRealtime();
            changeState(STATE_RECORDING);
        } catch (IOException | RuntimeException e) {
            Log.w("AudioRecorderButton", "cannot record", e);
            release();
            changeState(STATE_NORMAL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recording does not start here; without a permission callback nothing starts at
                // all.
                if (state == STATE_NORMAL && checkPermission != null) checkPermission.checkPermission();
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_RECORDING || state == STATE_WANT_TO_CANCEL) {
                    changeState(event.getY() < -CANCEL_DISTANCE ? STATE_WANT_TO_CANCEL : STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_RECORDING || state == STATE_WANT_TO_CANCEL) {
                    // Only an ACTION_UP in state 2 keeps the clip; state 3 or ACTION_CANCEL
                    // discards it.
                    finishRecording(state == STATE_RECORDING && event.getAction() == MotionEvent.ACTION_UP);
                } else if (state == STATE_RECORDED && event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                    togglePlay();
                }
                break;
        }
        // Returns true for every event, so the button receives the whole gesture, including moves
        // after the finger leaves it.
        return true;
    }

    private void finishRecording(boolean keep) {
        // Example: a start at 10000 ms and an end at 10800 ms give 0.8 seconds, below the minimum,
        // so the file is deleted, the state returns to 1 and onCancle fires.
        float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        release();
        if (keep && seconds >= MIN_SECONDS) {
            if (listener != null) listener.onFinish(seconds, file.getAbsolutePath());
            changeState(STATE_RECORDED);
        } else {
            if (file != null) file.delete();
            changeState(STATE_NORMAL);
            if (listener != null) listener.onCancle();
        }
    }

    private void togglePlay() {
        // Without a listener nothing can play, so taps in state 4 do nothing.
        if (listener == null) return;
        if (playing) {
            playing = false;
            setText("点击播放");
            listener.onPlayStop();
        } else {
            playing = true;
            setText("点击停止");
            listener.onPlayVoice();
        }
    }

    private void release() {
        if (recorder != null) {
            try {
                // MediaRecorder.stop throws when no valid data has been written yet; the exception
                // is ignored so release still runs.
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any data was written
            }
            recorder.release();
            recorder = null;
        }
    }
}
