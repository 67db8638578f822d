package tools.recorder;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one voice clip at a time.
 */
public class MediaManager {

    private static MediaPlayer player;

    /** Plays the file from the start, stopping any clip still playing; the listener hears its end. */
    public static void playSound(String path, MediaPlayer.OnCompletionListener onCompletion) {
        stopPlay();
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(onCompletion);
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.w("MediaManager", "cannot play " + path, e);
            stopPlay();
        }
    }

    public static boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public static void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
