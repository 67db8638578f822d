/*
 * Shows one complaint record passed in through the intent: location, address, creation time, text,
 * up to three photos, a processing history and a status-dependent evaluation area. It also lets
 * the user play an attached voice recording and submit a score with a comment. initViewsAndEvents
 * runs initView, then initEvent, which reads the entity, renders it through showList and calls
 * getVoiceFile. getVoiceFile either asks for storage permission or starts a background download
 * whose outcome returns to the main thread as handler message 100 or 200. Playback is possible
 * only after message 100 sets VoiceSuccess and fileAbsolutePath; until then the voice button
 * retries the download.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.complaint;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.RepairDetailPhotoAdapter;
import com.altenex.propertymanagementhelper.adapters.RepairDetailProcessListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.MyRepairsList2Entity;
import com.altenex.propertymanagementhelper.ui.activity.bigimageviewtest.BigViewTestActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import tools.MyGridView;
import tools.MyListView;
import tools.MyRatingBar;
import tools.TimeTool;
import tools.recorder.MediaManager;

/**
 * The base class supplies the layout hook, the loading dialog, toasts, mActivity and the
 * authenticated POST whose reply arrives in onClientSuccess.
 */
public class MyComplainsDetail2Activity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_myRepairsDetail2Activity_voice_layout)
    LinearLayout idMyRepairsDetail2ActivityVoiceLayout;
    @Bind(R.id.id_myRepairsDetail2Activity_evaLayout)
    LinearLayout idMyRepairsDetail2ActivityEvaLayout;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_myRepairsDetail2Activity_name)
    TextView idMyRepairsDetail2ActivityName;
    @Bind(R.id.id_item_myRepairsDetail2Activity_address)
    TextView idItemMyRepairsDetail2ActivityAddress;
    @Bind(R.id.id_myRepairsDetail2Activity_time)
    TextView idMyRepairsDetail2ActivityTime;
    @Bind(R.id.id_myRepairsDetail2Activity_content)
    TextView idMyRepairsDetail2ActivityContent;
    @Bind(R.id.id_myRepairsDetail2Activity_photoGrid)
    MyGridView idMyRepairsDetail2ActivityPhotoGrid;
    @Bind(R.id.id_myRepairsDetail2Activity_voice_btn)
    TextView idMyRepairsDetail2ActivityVoiceBtn;
    @Bind(R.id.id_myRepairsDetail2Activity_LastStatus)
    TextView idMyRepairsDetail2ActivityLastStatus;
    @Bind(R.id.id_myRepairsDetail2Activity_statusList)
    MyListView idMyRepairsDetail2ActivityStatusList;
    @Bind(R.id.id_myRepairsDetail2Activity_ratingbar)
    MyRatingBar idMyRepairsDetail2ActivityRatingbar;
    @Bind(R.id.id_myRepairsDetail2Activity_evatext)
    EditText idMyRepairsDetail2ActivityEvatext;
    @Bind(R.id.id_myRepairsDetail2Activity_voice_time)
    TextView idMyRepairsDetail2ActivityVoiceTime;
    @Bind(R.id.id_myRepairsDetail2Activity_voice_anim)
    View idMyRepairsDetail2ActivityVoiceAnim;
    @Bind(R.id.id_myRepairsDetail2Activity_click)
    TextView idMyRepairsDetail2ActivityClick;

    /**
     * Assigned by the download thread and read by the handler, which treats null as a failed
     * download.
     */
    File saveVoiceFile;
    /**
     * path and fileName are set together in getVoiceFile; fileAbsolutePath joins them only once a
     * download succeeds.
     */
    String path, fileName, fileAbsolutePath;
    RepairDetailProcessListAdapter processAdapter;
    /**
     * Deserialized from the "entity" intent extra in initEvent. Every render step and the
     * evaluation request read from it.
     */
    MyRepairsList2Entity.ResultEntity.DataEntity entity;

    RepairDetailPhotoAdapter photoAdapter;
    /**
     * Filled by showList with the non-empty image URLs in order image1, image2, image3. Passed
     * whole to the full-screen viewer along with the tapped position.
     */
    ArrayList<String> photo_list = new ArrayList();
    /**
     * Becomes true only in handler message 100. It decides whether the voice button plays the file
     * or downloads again.
     */
    private boolean VoiceSuccess;
    /**
     * Tracks whether MediaManager is playing, so the same button toggles between start and stop.
     */
    private boolean isPlaying = false;

    /**
     * Copied from the entity before showList, which picks the status text and evaluation controls
     * from it.
     */
    int status;

    /**
     * Request code matched in onRequestPermissionsResult to tell this storage request apart from
     * others.
     */
    protected int MY_PERMISSIONS_REQUEST_SAVE = 10011;

    /**
     * Runs on the main thread so the download thread can update views. 100 means the stream was
     * written to saveVoiceFile without an IOException, and 200 means the download threw.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Hides the dialog shown by saveVoiceFile before inspecting the result.
                case 100:
                    hidenLoadingProgress();
                    if (saveVoiceFile != null) {
                        // Rebuilt from path and fileName as they were set by the getVoiceFile call
                        // that started this download.
                        fileAbsolutePath = path + "/" + fileName;
                        VoiceSuccess = true;

                        MediaPlayer mediaPlayer = new MediaPlayer();
                        // Stays 0 if prepare fails, but the label is then left unchanged because
                        // the exception skips setText.
                        int time = 0;
                        try {
                            mediaPlayer.setDataSource(fileAbsolutePath);
                            mediaPlayer.prepare();
                            time = mediaPlayer.getDuration();

                            Log.i("TAG", "onClick: time"+time);
                            Log.i("TAG", "onClick: time"+time/1000);
                            Log.i("TAG", "onClick: time"+time%1000/100);
                            // The duration in milliseconds becomes whole seconds plus tenths. For
                            // example, 12345 gives 12345/1000 = 12 and (12345 % 1000)/100 = 3,
                            // shown as 12'3".
                            idMyRepairsDetail2ActivityVoiceTime.setText((time / 1000) + "'" + ((time % 1000) / 100) + "\"");

                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // The player only measures the file, so it is released whether or not
                            // prepare succeeded. Playback later goes through MediaManager.
                            mediaPlayer.release();
                        }


                    } else {
                        showToast(mActivity, "录音下载失败");
                    }
                    break;
                // Sent when the download thread catches an IOException: connection, file creation
                // or write failures.
                case 200:
                    hidenLoadingProgress();
                    showToast(mActivity, "录音下载失败");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myrepairsdetail2;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopTitle.setText("我的心声");
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        // Requires the launching intent to carry extras with a serialized "entity". Without them
        // getExtras or the entity is null and the following lines fail.
        entity = (MyRepairsList2Entity.ResultEntity.DataEntity) getIntent().getExtras().getSerializable("entity");
        // Joins province, city, region and community with dashes. Null parts are printed as "null"
        // by string concatenation.
        idMyRepairsDetail2ActivityName.setText(entity.getProvinceName() + "-" +entity.getCityName()+ "-" + entity.getRegionName() + "-" + entity.getCommunityName());
        idItemMyRepairsDetail2ActivityAddress.setText(entity.getFloor() + " " + entity.getUnitNumber() + " " + entity.getRoomNo() + "  (" +  entity.getArea() + "㎡)");
        idMyRepairsDetail2ActivityTime.setText(TimeTool.getTimeStamp2Date(entity.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
        idMyRepairsDetail2ActivityContent.setText(entity.getContent());
        // Must be set before showList, which reads the field rather than the entity.
        status = entity.getStatus();
        showList();

        // 先下载语音文件
        getVoiceFile();
    }

    private void getVoiceFile() {
        // When storage permission is missing, only the request is made here.
        // onRequestPermissionsResult calls this method again once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 给一个会弹出框的
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_SAVE);
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
        } else {
            if (!TextUtils.isEmpty(entity.getVoice())) {
                // On API 8 and above the file goes in a folder named after the app under the
                // public Pictures directory. Older systems use an app cache subdirectory from
                // Universal Image Loader.
                if (Build.VERSION.SDK_INT >= 8) {
                    File pictseImages = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    path = pictseImages.getPath() + "/" + getResources().getString(R.string.app_name);
                } else {
                    File ownCacheDirectory = StorageUtils.getOwnCacheDirectory(MyComplainsDetail2Activity.this, "chuizhicai/image/userSaveImage");
                    path = ownCacheDirectory.getPath();
                }

                // 文件名由语音地址的哈希值生成
                fileName = new HashCodeFileNameGenerator().generate(entity.getVoice()) + ".amr";

                // The hashed name keeps the file stable for the same voice URL, so a repeat
                // download overwrites the earlier copy instead of adding files.
                saveVoiceFile(fileName, path, entity.getVoice());
            } else {
                // No voice URL means nothing to play, so the whole voice area is hidden and no
                // download starts.
                idMyRepairsDetail2ActivityVoiceLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the loading dialog on the calling thread, then does all file and network work on a new
     * thread. Results come back only through handler messages.
     */
    public void saveVoiceFile(String fileName, String path, String URI) {
        showLoadingProgress(MyComplainsDetail2Activity.this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                InputStream is = null;
                HttpURLConnection conn = null;
                try {
                    String subForder = path;
                    File foder = new File(subForder);
                    // Creates any missing parent folders of path before the file is opened.
                    if (!foder.exists()) {
                        foder.mkdirs();
                    }
                    // Stored on the field, not a local, because the handler checks it after the
                    // thread ends.
                    saveVoiceFile = new File(subForder, fileName);
                    if (!saveVoiceFile.exists()) {
                        saveVoiceFile.createNewFile();
                    }
                    // Opening the stream truncates any existing file, so an earlier download of
                    // the same URL is replaced.
                    fos = new FileOutputStream(saveVoiceFile);
                    URL url = new URL(URI);
                    // 打开连接
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // Content length is -1 when the server does not report it, which the loop
                    // below treats as "read until end of stream".
                    int length = conn.getContentLength();
                    is = conn.getInputStream();
                    byte[] buf = new byte[1024];
                    int ch = -1;
                    // Reads 1024-byte chunks until the reported content length is reached or the
                    // stream ends early. If no length is reported (-1), reads until the stream
                    // ends. If the reported length is 0, nothing is read and 100 is still sent.
                    for (int i = 0; length < 0 || i < length; ) {
                        ch = is.read(buf);
                        if (ch == -1) {
                            break;
                        }
                        i += ch;
                        fos.write(buf, 0, ch);
                    }
                    // Both streams are closed here and closed again in finally. A second close on
                    // these streams has no further effect.
                    fos.close();
                    is.close();

                    // Sent only after the full copy and both closes succeed, so the handler never
                    // sees a partly written success.
                    handler.sendEmptyMessage(100);
                } catch (IOException e) {
                    handler.sendEmptyMessage(200);
                    e.printStackTrace();
                } finally {
                    // Each close is wrapped separately so a failure closing one stream still lets
                    // the other close and the connection disconnect.
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        if (is != null) is.close();
                    } catch (IOException ignored) {
                    }
                    if (conn != null) conn.disconnect();
                }
            }
        }).start();
    }

    // 数据绑定等
    private void showList() {
        // Status 0 and 1 hide the evaluation area entirely. Status 2 shows it editable with five
        // stars preset. Any other value shows the saved score and comment read-only.
        if (status == 0) {
            idMyRepairsDetail2ActivityLastStatus.setText("已提交，等待处理中");
            idMyRepairsDetail2ActivityEvaLayout.setVisibility(View.GONE);
        } else if (1 == status) {
            idMyRepairsDetail2ActivityLastStatus.setText("处理中...");
            idMyRepairsDetail2ActivityEvaLayout.setVisibility(View.GONE);
        } else if (2 == status) {
            idMyRepairsDetail2ActivityLastStatus.setText("已处理完成");
            idMyRepairsDetail2ActivityRatingbar.setStar(5f);
        } else {
            idMyRepairsDetail2ActivityLastStatus.setText("已评价");
            idMyRepairsDetail2ActivityRatingbar.setStar(entity.getScore());
            idMyRepairsDetail2ActivityEvatext.setText(entity.getEvaluation());

            // Locks the rating bar and text box and hides the submit control, so an already
            // evaluated complaint cannot be sent again.
            idMyRepairsDetail2ActivityRatingbar.setmClickable(false);
            idMyRepairsDetail2ActivityEvatext.setEnabled(false);
            idMyRepairsDetail2ActivityClick.setVisibility(View.GONE);
        }

        // Empty or null image fields are skipped, so the list holds 0 to 3 URLs without gaps. With
        // image1 and image3 set, positions 0 and 1 map to them.
        if (!TextUtils.isEmpty(entity.getImage1())) {
            photo_list.add(entity.getImage1());
        }
        if (!TextUtils.isEmpty(entity.getImage2())) {
            photo_list.add(entity.getImage2());
        }
        if (!TextUtils.isEmpty(entity.getImage3())) {
            photo_list.add(entity.getImage3());
        }
        // With no photos, the grid gets no adapter or click listener.
        if (photo_list.size() > 0) {
            photoAdapter = new RepairDetailPhotoAdapter(this, photo_list);
            idMyRepairsDetail2ActivityPhotoGrid.setAdapter(photoAdapter);
            idMyRepairsDetail2ActivityPhotoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The full list and tapped index go to the viewer, so it can page through
                    // every photo starting at the one tapped.
                    bundle.putStringArrayList("list", photo_list);
                    bundle.putInt("position", position);
                    Intent intent = new Intent(MyComplainsDetail2Activity.this, BigViewTestActivity.class).putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
        // The processing history comes straight from the entity.
        processAdapter = new RepairDetailProcessListAdapter(this, entity.getProcess());
        idMyRepairsDetail2ActivityStatusList.setAdapter(processAdapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MediaManager.stopPlay();
        if (isPlaying) {
            isPlaying = false;
            idMyRepairsDetail2ActivityVoiceBtn.setText("点击播放");
            idMyRepairsDetail2ActivityVoiceAnim.setBackgroundResource(R.drawable.adj);
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            // This local shadows the status field. It is the server's reply code, not the
            // complaint status.
            int status = json.getInt("Status");
            showToast(this, json.getString("Result"));
            // The server message is always shown, but only a reply status of 1 returns result code
            // 12 to the caller and closes the screen.
            if (1 == status) {
                setResult(12);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick({R.id.id_myRepairsDetail2Activity_voice_btn, R.id.id_myRepairsDetail2Activity_click, R.id.id_top_left})
    public void onClick(View view) {
        // The three cases match the three ids the binder gives a click listener.
        switch (view.getId()) {
            case R.id.id_myRepairsDetail2Activity_voice_btn:
                // Before a successful download the same button starts a new download, and that
                // path may ask for permission first.
                if (VoiceSuccess) {
                    playVoice(fileAbsolutePath);
                } else {
                    getVoiceFile();
                }
                break;
            case R.id.id_myRepairsDetail2Activity_click:
                // The comment text is trimmed, so input of only spaces counts as empty in
                // toEvaluate.
                toEvaluate(idMyRepairsDetail2ActivityRatingbar.getStar(), idMyRepairsDetail2ActivityEvatext.getText().toString().trim());
                break;
            case R.id.id_top_left:
                // Hides the keyboard and stops playback before finishing, so neither outlives the
                // screen.
                hideInputWindow();
                MediaManager.stopPlay();
                finish();
                break;
        }
    }

    private void playVoice(String filePath) {
        // Stopping resets the button text and swaps the animated background for the static
        // R.drawable.adj, which ends the animation.
        if (isPlaying) {
            isPlaying = false;
            MediaManager.stopPlay();
            idMyRepairsDetail2ActivityVoiceBtn.setText("点击播放");
            idMyRepairsDetail2ActivityVoiceAnim.setBackgroundResource(R.drawable.adj);
        } else {
            isPlaying = true;
            idMyRepairsDetail2ActivityVoiceBtn.setText("点击停止播放");
            // Starts the frame animation by setting it as the background and casting it back. This
            // requires R.drawable.play_voice_anim to be an animation-list.
            if (idMyRepairsDetail2ActivityVoiceAnim != null) {
                idMyRepairsDetail2ActivityVoiceAnim.setBackgroundResource(R.drawable.play_voice_anim);
                AnimationDrawable anim = (AnimationDrawable) idMyRepairsDetail2ActivityVoiceAnim.getBackground();
                anim.start();//开始播放动画
            }
            // When playback ends by itself, the completion callback restores the idle button text
            // and image and clears isPlaying, the same state a manual stop leaves.
            MediaManager.playSound(filePath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    idMyRepairsDetail2ActivityVoiceAnim.setBackgroundResource(R.drawable.adj);
                    idMyRepairsDetail2ActivityVoiceBtn.setText("点击播放");
                    MediaManager.stopPlay();
                    isPlaying = false;
                }
            });
        }
    }

    private void toEvaluate(int count, String eva) {
        // The comment is checked before the score, so with neither given the user sees the
        // missing-comment message first.
        if (TextUtils.isEmpty(eva)) {
            showToast(this, "请输入评价");
        } else if (count == 0) {
            showToast(this, "请选择评分");
        } else {
            showLoadingProgress(this);
            RequestParams params = new RequestParams();
            // Sends the complaint id, integer score and trimmed comment as form fields. The reply
            // is handled in onClientSuccess, which also hides the dialog shown above.
            params.put("id", entity.getID());
            params.put("score", count);
            params.put("evaluation", eva);
            startPostClientWithAtuhParams("/api/Complaints/Evaluation", params);
        }
    }

    private void hideInputWindow() {//隐藏输入框
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idMyRepairsDetail2ActivityEvatext.getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the base class.
        if (requestCode == MY_PERMISSIONS_REQUEST_SAVE) {
            for (int i = 0; i < permissions.length; i++) {
                // Each requested permission is matched by name against its own result at the same
                // index. The storage case is the only one that retries work.
                switch (permissions[i]) {
                    case Manifest.permission.CAMERA:
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                showToast(mActivity, "应用没有拍照权限，请授权！");
                            } else {
                                showToast(mActivity, "应用没有拍照权限，请授权！");
                            }
                        }
                        break;
                    case Manifest.permission.RECORD_AUDIO:
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                showToast(mActivity, "应用没有访问麦克风的权限，请授权！");
                            } else {
                                showToast(mActivity, "应用没有访问麦克风的权限，请授权！");
                            }
                        }
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        // A grant restarts getVoiceFile, which now passes its permission check and
                        // begins the download. A denial only shows a message, and the voice button
                        // can ask again later.
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            getVoiceFile();
                        } else {
                            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                showToast(mActivity, "应用没有保存录音的权限，请授权！");
                            } else {
                                showToast(mActivity, "应用没有保存录音的权限，请授权！");
                            }
                        }
                        break;
                }
            }
        }
    }

}
