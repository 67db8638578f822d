/*
 * Shows one repair request passed in through the intent, plays its attached voice recording, shows
 * its photos and processing steps, and sends a score and text evaluation. initViewsAndEvents runs
 * initView and then initEvent, which reads the entity, fills the text views, calls showList and
 * then getVoiceFile. getVoiceFile either asks for storage permission or starts saveVoiceFile,
 * whose background thread downloads the recording and posts message 100 or 200 to handler. On
 * success handler reads the duration and sets VoiceSuccess, which onClick checks to choose between
 * playing and downloading again. The evaluation goes out through startPostClientWithAtuhParams,
 * and its reply arrives in onClientSuccess.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.repair;

import android.Manifest;
import android.content.Context;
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

public class RepairDetail2Activity extends BaseAppCompatActivity {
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
    RepairDetailPhotoAdapter photoAdapter;
    RepairDetailProcessListAdapter processAdapter;
    /**
     * Filled once by showList with the non-empty image URLs; the same list feeds the grid adapter
     * and the full-screen viewer.
     */
    ArrayList<String> photo_list = new ArrayList<>();
    /**
     * Set only by handler after a download succeeds; playVoice reads it through onClick.
     */
    String fileAbsolutePath;
    String fileName;
    /**
     * path and fileName are set by getVoiceFile before the download starts and are read again by
     * handler to build fileAbsolutePath.
     */
    String path;
    MyRepairsList2Entity.ResultEntity.DataEntity entity;
    /**
     * True only after the downloaded file prepared in a MediaPlayer without error; while false, a
     * tap on the voice button downloads again instead of playing.
     */
    private boolean VoiceSuccess;
    /**
     * Assigned on the download thread and read on the main thread in handler.
     */
    File saveVoiceFile;
    /**
     * Toggled by playVoice and reset by onStop and by the completion listener.
     */
    private boolean isPlaying = false;
    /**
     * Copied from the entity; showList treats 0, 1 and 2 as separate states and any other value as
     * evaluated.
     */
    int status;
    /**
     * Matched against requestCode in onRequestPermissionsResult to resume the download.
     */
    protected int MY_PERMISSIONS_REQUEST_SAVE = 10011;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myrepairsdetail2;
    }
    @Override
    protected void initView() {
        super.initView();
        idTopTitle.setText("报修详情");
        idTopBack.setVisibility(View.VISIBLE);
    }
    @Override
    protected void initEvent() {

        // The launcher must put a serializable DataEntity under "entity"; if the intent has no
        // extras, getExtras() returns null and this line throws.
        entity = (MyRepairsList2Entity.ResultEntity.DataEntity) getIntent().getExtras().getSerializable("entity");
        idMyRepairsDetail2ActivityName.setText(entity.getProvinceName()+"-"+entity.getCityName()+"-"+entity.getRegionName()+"-"+entity.getCommunityName());
        idItemMyRepairsDetail2ActivityAddress.setText(entity.getFloor()+" "+entity.getUnitNumber()+" "+entity.getRoomNo()+"  ("+entity.getArea()+"㎡)");
        // The pattern string is passed to TimeTool along with createTime; the conversion itself
        // happens there.
        idMyRepairsDetail2ActivityTime.setText(TimeTool.getTimeStamp2Date(entity.getCreateTime(),"yyyy/MM/dd HH:mm:ss"));
        idMyRepairsDetail2ActivityContent.setText(entity.getContent());
        // status must be set before showList, which branches on it.
        status=entity.getStatus();
        showList();
        getVoiceFile();
    }

    private void getVoiceFile() {
        // Without write permission only the request is made; the download resumes from
        // onRequestPermissionsResult once it is granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//去请求内存存储权限
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_SAVE);
            ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_CONTACTS);
        }else{
            //有存储权限
            if (!TextUtils.isEmpty(entity.getVoice())){
                // getExternalStoragePublicDirectory exists from API level 8; below that, Universal
                // Image Loader's own cache directory under the given subpath is used.
                if (Build.VERSION.SDK_INT >= 8) {
                    path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()+"/"+getResources().getString(R.string.app_name);
                }else {
                    path = StorageUtils.getOwnCacheDirectory(this, "chuizhicai/image/userSaveImage").getPath();
                }
                // The name comes from a hash of the URL, so the same recording always maps to the
                // same .amr file and a retry writes over the earlier one.
                fileName =  new HashCodeFileNameGenerator().generate(entity.getVoice())+".amr";
                saveVoiceFile(fileName,path,entity.getVoice());
            }else{
                //录音文件为空
                idMyRepairsDetail2ActivityVoiceLayout.setVisibility(View.GONE);
            }

        }

    }


    /**
     * The progress dialog is shown on the calling thread; the thread reports only through handler
     * messages, 100 for success and 200 for failure, because views may be touched only on the main
     * thread.
     */
    public  void saveVoiceFile(final String fileName, final String path, final String URI){
        showLoadingProgress(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                InputStream is = null;
                HttpURLConnection conn = null;
                try {
                    String subForder = path;
                    File foder = new File(subForder);
                    // If mkdirs fails, createNewFile below throws an IOException and the catch
                    // posts 200.
                    if (!foder.exists()) {
                        foder.mkdirs();//创建本地图片文件地址
                    }
                    saveVoiceFile = new File(subForder, fileName);
                    if (!saveVoiceFile.exists()) {
                        saveVoiceFile.createNewFile();//创建文件
                    }
                    // FileOutputStream truncates an existing file, so a retry replaces any partial
                    // content left by an earlier attempt.
                    fos = new FileOutputStream(saveVoiceFile);   //获取文件的输出流对象
                    URL url = new URL(URI);
                    conn =
                            (HttpURLConnection) url.openConnection();
                    conn.connect();


                    // The loop ends at this declared length or at end of stream, whichever comes
                    // first. With no declared length (-1) it reads to end of stream; 0 skips it.
                    int length = conn.getContentLength();//获取文件大小
                    is = conn.getInputStream();
                    byte[] buf = new byte[1024];//创建数据块
                    int numread = 0;//用来记录循环体，也就是网络流是否读取完毕
                    int i = 0;//用来记录写到file中的位置，以及是否读取完毕
                    while (length < 0 || i < length) {
                        numread = is.read(buf);//数据从buffer的第0位置开始读取，读取完毕后返回读取的字节数
                        if (numread == -1) {
                            break;
                        }
                        // i counts bytes written so far; with a declared length of 2500 the reads
                        // return 1024, 1024 and 452, i reaches 2500, and the loop stops.
                        i += numread;
                        fos.write(buf, 0, numread); //将从输入流读取的buf字节从file文件的第0个位置写到第numread个位置
                    }
                    // The streams are closed before 100 is posted so the file is complete when the
                    // handler opens it; the repeat close in finally then finds them already
                    // closed.
                    fos.close();
                    is.close();
                    handler.sendEmptyMessage(100);
                } catch (IOException e) {
                    // A bad URL, a connection failure or a write error all land here and show the
                    // failure toast.
                    handler.sendEmptyMessage(200);
                    e.printStackTrace();
                } finally {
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

    /**
     * Created without a Looper while the activity is built on the main thread, so handleMessage
     * runs on the UI thread and may update views.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what){
                case 100:
                    //下载成功
                    hidenLoadingProgress();
                    if (saveVoiceFile != null){

                        fileAbsolutePath = path + "/" + fileName;
                        VoiceSuccess = true;
                        // This player is used only to read the duration and is released in
                        // finally; playback itself goes through MediaManager.
                        MediaPlayer mediaPlayer=new MediaPlayer();
                        try {
                            mediaPlayer.setDataSource(fileAbsolutePath);
                            mediaPlayer.prepare();
                            int time=mediaPlayer.getDuration();
                            Log.i("TAG", "onClick: time"+time);
                            Log.i("TAG", "onClick: time"+time/1000);
                            Log.i("TAG", "onClick: time"+time%1000/100);
                            // Duration is in milliseconds, shown as seconds and tenths: 12345
                            // gives 12345/1000 = 12 and 12345%1000/100 = 3, so 12'3".
                            idMyRepairsDetail2ActivityVoiceTime.setText((time/1000)+"'"+(time%1000/100)+"\"");
                        } catch (IOException e) {
                            // A file that fails to prepare leaves VoiceSuccess false, so the next
                            // tap on the voice button downloads it again.
                            VoiceSuccess = false;
                            e.printStackTrace();
                        } finally {
                            mediaPlayer.release();
                        }

                        break;
                    }
                    // Reached only when saveVoiceFile is null after a success message.
                    showToast(mActivity,"录音下载失败");
                    break;
                case 200:
                    //下载失败
                    hidenLoadingProgress();
                    showToast(mActivity,"录音下载失败");
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private void showList() {
        // Statuses 0 and 1 hide the evaluation area; 2 shows it with five stars preset and
        // editable; any other value shows the stored score and text read-only and hides the send
        // control.
        if(status==0){
            idMyRepairsDetail2ActivityLastStatus.setText("已提交，等待处理中");
            idMyRepairsDetail2ActivityEvaLayout.setVisibility(View.GONE);
        }else if(1==status){
            idMyRepairsDetail2ActivityLastStatus.setText("处理中...");
            idMyRepairsDetail2ActivityEvaLayout.setVisibility(View.GONE);
        }else if(2==status){
            idMyRepairsDetail2ActivityLastStatus.setText("已处理完成");
            idMyRepairsDetail2ActivityRatingbar.setStar(5);
        }else{
            idMyRepairsDetail2ActivityLastStatus.setText("已评价");
            idMyRepairsDetail2ActivityRatingbar.setStar(entity.getScore());
            idMyRepairsDetail2ActivityEvatext.setText(entity.getEvaluation());
            idMyRepairsDetail2ActivityRatingbar.setmClickable(false);
            idMyRepairsDetail2ActivityEvatext.setEnabled(false);
            idMyRepairsDetail2ActivityClick.setVisibility(View.GONE);
        }
        // Up to three photos, in image1 to image3 order, skipping empty URLs.
        if (!TextUtils.isEmpty(entity.getImage1())){
            photo_list.add(entity.getImage1());
        }
        if (!TextUtils.isEmpty(entity.getImage2())){
            photo_list.add(entity.getImage2());
        }
        if (!TextUtils.isEmpty(entity.getImage3())){
            photo_list.add(entity.getImage3());
        }

        // With no photos the grid gets no adapter and no click handler; otherwise the tapped
        // position indexes photo_list in the full-screen viewer.
        if (photo_list.size()>0){
            photoAdapter=new RepairDetailPhotoAdapter(this, photo_list);
            idMyRepairsDetail2ActivityPhotoGrid.setAdapter(photoAdapter);
            idMyRepairsDetail2ActivityPhotoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("list", photo_list);
                    bundle.putInt("position", position);
                    Intent intent = new Intent(RepairDetail2Activity.this, BigViewTestActivity.class).putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
        // The process list is always bound, using entity.getProcess() as it is.
        processAdapter=new RepairDetailProcessListAdapter(this, entity.getProcess());
        idMyRepairsDetail2ActivityStatusList.setAdapter(processAdapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MediaManager.stopPlay();
        isPlaying = false;
        idMyRepairsDetail2ActivityVoiceBtn.setText("点击播放");
        idMyRepairsDetail2ActivityVoiceAnim.setBackgroundResource(R.drawable.adj);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            int status=json.getInt("Status");
            showToast(this,json.getString("Result"));
            if(1==status){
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

    @OnClick({R.id.id_myRepairsDetail2Activity_voice_btn, R.id.id_myRepairsDetail2Activity_click,R.id.id_top_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_myRepairsDetail2Activity_voice_btn:
                // When no playable file is ready, this retries the download, which may ask for
                // permission first.
                if (VoiceSuccess) {
                    playVoice(fileAbsolutePath);
                } else {
                    getVoiceFile();
                }
                break;
            case R.id.id_myRepairsDetail2Activity_click:
                // Sends the current star count and the trimmed text; toEvaluate checks both before
                // anything goes out.
                toEvaluate(idMyRepairsDetail2ActivityRatingbar.getStar(),idMyRepairsDetail2ActivityEvatext.getText().toString().trim());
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

    /**
     * Each call toggles between playing and stopped, keeping isPlaying, the button text and the
     * icon in step.
     */
    private void playVoice(String filePath) {
        if (isPlaying) {
            isPlaying = false;
            MediaManager.stopPlay();
            idMyRepairsDetail2ActivityVoiceBtn.setText("点击播放");
            idMyRepairsDetail2ActivityVoiceAnim.setBackgroundResource(R.drawable.adj);
        } else {
            isPlaying = true;
            idMyRepairsDetail2ActivityVoiceBtn.setText("点击停止播放");
            // The icon is switched to the animation drawable first so that getBackground returns
            // an AnimationDrawable to start.
            if (idMyRepairsDetail2ActivityVoiceAnim != null) {
                idMyRepairsDetail2ActivityVoiceAnim.setBackgroundResource(R.drawable.play_voice_anim);
                AnimationDrawable anim = (AnimationDrawable) idMyRepairsDetail2ActivityVoiceAnim.getBackground();
                anim.start();
            }
            // On completion the icon, text and flag are reset so the next tap starts playback
            // again instead of stopping it.
            MediaManager.playSound(filePath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    idMyRepairsDetail2ActivityVoiceAnim.setBackgroundResource(R.drawable.adj);
                    idMyRepairsDetail2ActivityVoiceBtn.setText("点击播放");
                    MediaManager.stopPlay();
                    isPlaying = false;
                }
            });
        }
    }

    private void toEvaluate(int count , String eva){
        // Text is checked before score: a zero score with empty text shows only the missing-text
        // toast.
        if (TextUtils.isEmpty(eva)){
            showToast(this,"请输入评价");
        }else if (count==0){
            showToast(this,"请选择评分");
        }else{
            showLoadingProgress(this);
            RequestParams params=new RequestParams();
            // Posts id, score and evaluation; the reply is handled in onClientSuccess, which also
            // hides the progress dialog.
            params.put("id",entity.getID());
            params.put("score",count);
            params.put("evaluation",eva);
            startPostClientWithAtuhParams("/api/Repair/Evaluation",params);
        }

    }
    private void hideInputWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the evaluation field's window token, so it works while that field has the keyboard
        // open.
        imm.hideSoftInputFromWindow(idMyRepairsDetail2ActivityEvatext.getWindowToken(), 0);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage entry leads to further action: when it is granted, getVoiceFile runs
        // again and starts the download. The microphone and camera entries only show a toast, and
        // in each case the denied and other branches show the same text.
        if (requestCode == MY_PERMISSIONS_REQUEST_SAVE) {
            for (int i = 0; i < permissions.length; i++) {
                switch (permissions[i]){
                    case Manifest.permission.RECORD_AUDIO: {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            showToast(mActivity, "应用没有访问麦克风的权限，请授权！");
                        } else if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            showToast(mActivity, "应用没有访问麦克风的权限，请授权！");
                        }
                        break;
                    }
                    case Manifest.permission.CAMERA:{
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            showToast(mActivity, "应用没有拍照权限，请授权！");
                        } else if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            showToast(mActivity, "应用没有拍照权限，请授权！");
                        }
                        break;
                    }
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:{
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            getVoiceFile();
                        } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            showToast(mActivity, "应用没有保存录音的权限，请授权！");
                        } else {
                            showToast(mActivity, "应用没有保存录音的权限，请授权！");
                        }
                        break;
                    }
                }
            }

        }


    }
}
