package com.altenex.propertymanagementhelper.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.altenex.propertymanagementhelper.R;
import com.bumptech.glide.Glide;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import tools.recorder.MediaManager;
import tools.selectphoto.SelectPhotoActivity;

/**
 * Base of the screens that attach photos (up to one a slot of photo_uri, shown in imgView_list)
 * and a voice clip. A photo comes from the camera (written to fileName, result RESULT_OK) or from
 * the photo picker (result code REQ_4 with the slots as "old_list"); each photo is then compressed
 * to a "*_new.jpg" file in its slot before ZipIsFinish().
 */
public abstract class BasePhotoVoiceActivity extends BaseAppCompatActivity {

    protected int REQ_1 = 1;
    protected int REQ_2 = 2;
    protected int REQ_3 = 3;
    /** The result code of the photo pickers, which hand back the slots as "old_list". */
    protected int REQ_4 = 4;
    protected int MY_PERMISSIONS_REQUEST_CAMERA = 10011;

    protected String[] photo_uri = new String[1];
    protected ArrayList<ImageView> imgView_list = new ArrayList<>();
    protected boolean hasPhoto;
    protected boolean hasVoice;
    protected String recorder_fileName;
    protected float playTime;
    /** Where the camera writes the photo being taken. */
    protected String fileName;
    protected PopupWindow pop;
    protected TextView tv_camera, tv_picture, tv_cancal;

    /** The slot the photo being taken or picked goes to; -1 for the first empty one. */
    private int pendingSlot = -1;
    private boolean playing;
    private int animViewId;

    protected abstract void initImageAndPicUri();

    protected abstract void initRecorderVoiceBtnSetAudioFinishListener();

    protected abstract void addImageSuccess(JSONObject json);

    protected abstract void addVoiceSuccess(JSONObject json);

    protected abstract void recorderFinish();

    /** Subclasses run initView and initEvent themselves around this. */
    @Override
    protected void initViewsAndEvents() {
        initImageAndPicUri();
    }

    @Override
    protected void onDestroy() {
        if (pop != null && pop.isShowing()) pop.dismiss();
        MediaManager.stopPlay();
        super.onDestroy();
    }

    protected void showLoadingProgressWithStr(Context context, String label) {
        loading.show(context, label);
    }

    /** Random lower-case letters, to tell apart files saved in the same second. */
    protected String RandomString(int length) {
        StringBuilder sb = new StringBuilder();
        java.util.Random random = new java.util.Random();
        for (int i = 0; i < length; i++) sb.append((char) ('a' + random.nextInt(26)));
        return sb.toString();
    }

    protected void showSnackbar(View anchor, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /** The camera-or-picture popup for the slot of request code REQ_1 to REQ_3. */
    protected void showPopView(View anchor, final Activity activity, final int requestCode) {
        pendingSlot = requestCode >= REQ_1 && requestCode <= REQ_3 ? requestCode - REQ_1 : -1;
        showPhotoPopup(anchor, activity, requestCode);
    }

    /** The popup for an empty slot, or the question whether to remove the photo of a full one. */
    protected void showPopView2(View anchor, Context context, int position) {
        if (photo_uri[position] == null) {
            pendingSlot = position;
            showPhotoPopup(anchor, context, position);
        } else {
            removePic(position, context);
        }
    }

    private void showPhotoPopup(View anchor, final Context context, final int requestCode) {
        if (pop == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popwindow_cameraorpic_layout, null);
            tv_camera = (TextView) view.findViewById(R.id.id_popupwindow_cameraorpic_camera);
            tv_picture = (TextView) view.findViewById(R.id.id_popupwindow_cameraorpic_pic);
            tv_cancal = (TextView) view.findViewById(R.id.id_popupwindow_cameraorpic_cancal);
            tv_cancal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
            pop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            pop.setBackgroundDrawable(new ColorDrawable());
            pop.setOutsideTouchable(true);
            pop.setAnimationStyle(R.style.PopupAnimation);
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        }
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTakeCamera(requestCode);
            }
        });
        tv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSelectPhoto(context);
            }
        });
        pop.showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /** Closes the popup; runs first for every result, cancelled ones included. */
    protected void onPhotoFinish() {
        if (pop != null && pop.isShowing()) pop.dismiss();
        backgroundAlpha(1f);
    }

    /** Takes a photo into a new file (fileName), once the camera may be used. */
    protected void onTakeCamera(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
            return;
        }
        File file = new File(photoDir(), System.currentTimeMillis() + ".jpg");
        fileName = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    /** Opens the photo picker, which fills the empty slots and answers with REQ_4. */
    protected void toSelectPhoto(Context context) {
        int empty = 0;
        for (String path : photo_uri) if (path == null) empty++;
        Intent intent = new Intent(this, SelectPhotoActivity.class)
                .putExtra("old_list", photo_uri)
                .putExtra("count", empty);
        startActivityForResult(intent, REQ_4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onPhotoFinish();
        if (resultCode == RESULT_OK && fileName != null && new File(fileName).exists()) {
            showPhoto(fileName);
        } else if (resultCode == REQ_4 && data != null && data.getStringArrayExtra("old_list") != null) {
            showPhotoWithPicPath(data.getStringArrayExtra("old_list"), imgView_list);
        }
    }

    /** Puts a new photo in its slot, shows it and compresses it. */
    protected void showPhoto(String path) {
        int slot = pendingSlot >= 0 && pendingSlot < photo_uri.length ? pendingSlot : firstEmptySlot();
        pendingSlot = -1;
        if (slot < 0) slot = photo_uri.length - 1;
        photo_uri[slot] = path;
        if (slot < imgView_list.size()) {
            Glide.with(this).load(new File(path)).into(imgView_list.get(slot));
        }
        hasPhoto = true;
        new ZipStrAsyncTask(path).execute();
    }

    /** Takes the slots the picker handed back, shows them and compresses the new photos. */
    protected void showPhotoWithPicPath(String[] paths, ArrayList<ImageView> views) {
        photo_uri = paths;
        hasPhoto = false;
        for (int i = 0; i < paths.length; i++) {
            if (paths[i] == null) continue;
            hasPhoto = true;
            if (i < views.size()) Glide.with(this).load(paths[i]).into(views.get(i));
        }
        new ZipStrsAsyncTask(photo_uri).execute();
    }

    /** After the photos are compressed; by default only the progress is closed. */
    protected void ZipIsFinish() {
        hidenLoadingProgress();
    }

    /** Asks, then empties the slot. */
    protected void removePic(final int position, Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("是否删除此图片?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        photo_uri[position] = null;
                        if (position < imgView_list.size()) {
                            imgView_list.get(position).setImageResource(R.mipmap.iv_camera);
                        }
                        hasPhoto = firstFullSlot() >= 0;
                    }
                }).show();
    }

    /** Plays the clip, or stops it when it is playing, animating the view of the given id meanwhile. */
    protected void onPlaySound(String path, int animViewId) {
        final View anim = findViewById(animViewId);
        if (playing) {
            onPlayPause();
            return;
        }
        playing = true;
        if (anim != null) {
            anim.setBackgroundResource(R.drawable.play_voice_anim);
            ((AnimationDrawable) anim.getBackground()).start();
        }
        MediaManager.playSound(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playing = false;
                if (anim != null) anim.setBackgroundResource(R.drawable.adj);
                MediaManager.stopPlay();
                onPlayVoiceFinish();
            }
        });
        this.animViewId = animViewId;
    }

    /** Stops the clip and its animation. */
    protected void onPlayPause() {
        playing = false;
        MediaManager.stopPlay();
        View anim = animViewId == 0 ? null : findViewById(animViewId);
        if (anim != null) anim.setBackgroundResource(R.drawable.adj);
    }

    protected void onPlayVoiceFinish() {
    }

    private int firstEmptySlot() {
        for (int i = 0; i < photo_uri.length; i++) if (photo_uri[i] == null) return i;
        return -1;
    }

    private int firstFullSlot() {
        for (int i = 0; i < photo_uri.length; i++) if (photo_uri[i] != null) return i;
        return -1;
    }

    private File photoDir() {
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "photos");
        dir.mkdirs();
        return dir;
    }

    /**
     * A copy of the photo at most 1280 pixels on its long side, as JPEG beside the app's other
     * photos, named after the original with "_new.jpg"; the original when it cannot be read.
     */
    private String compress(String path) {
        if (path == null || path.endsWith("_new.jpg") || !new File(path).isFile()) return path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return path;
        String name = new File(path).getName().replaceAll("\\.[^.]*$", "");
        File out = new File(photoDir(), name + "_new.jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }

    /** Compresses one photo and puts the copy in the slot that held the photo (else the first empty one). */
    protected class ZipStrAsyncTask extends AsyncTask<Void, Void, String> {
        private final String path;

        public ZipStrAsyncTask(String path) {
            this.path = path;
        }

        @Override
        protected String doInBackground(Void... voids) {
            return compress(path);
        }

        @Override
        protected void onPostExecute(String result) {
            int slot = -1;
            for (int i = 0; i < photo_uri.length; i++) if (path.equals(photo_uri[i])) slot = i;
            if (slot < 0) slot = firstEmptySlot();
            if (slot >= 0) photo_uri[slot] = result;
            ZipIsFinish();
        }
    }

    /** Compresses every photo of the slots in place. */
    protected class ZipStrsAsyncTask extends AsyncTask<Void, Void, String[]> {
        private final String[] paths;

        public ZipStrsAsyncTask(String[] paths) {
            this.paths = paths;
        }

        @Override
        protected String[] doInBackground(Void... voids) {
            String[] result = new String[paths.length];
            for (int i = 0; i < paths.length; i++) result[i] = compress(paths[i]);
            return result;
        }

        @Override
        protected void onPostExecute(String[] result) {
            if (photo_uri == paths) {
                System.arraycopy(result, 0, photo_uri, 0, result.length);
            }
            ZipIsFinish();
        }
    }
}
