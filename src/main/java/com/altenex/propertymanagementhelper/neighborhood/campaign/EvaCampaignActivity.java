/*
 * Lets the user write a review of an activity, give it a star rating and attach photos, then posts
 * the review. The activity id comes from the launching intent. When hasPhoto is set, pressing the
 * right header button uploads the photos first. A successful upload response reaches
 * addImageSuccess, which stores the returned image ids and calls toSubmit. toSubmit sends the
 * text, the score, the activity id and the image ids joined by commas. onClientSuccess routes
 * responses by request path, and a successful review sets the result code and closes the screen.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BasePhotoVoiceActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.MyRatingBar;

public class EvaCampaignActivity extends BasePhotoVoiceActivity{

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.id_EvaCampaignActivity_eva_text)
    EditText idEvaCampaignActivityEvaText;
    @Bind(R.id.id_EvaCampaignActivity_photo_gridview)
    AddPhotosGridView idEvaCampaignActivityPhotoGridview;
    @Bind(R.id.id_EvaCampaignActivity_rating)
    MyRatingBar idEvaCampaignActivityRating;

    /**
     * Paths shown in the photo grid; the grid is refreshed after every change to this list.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Result code handed to setResult once the review is accepted.
     */
    private int hasEva=0x3F3;
    private String activityID;
    /**
     * Server ids from the last photo upload; while this is null or empty, toSubmit sends a lone
     * comma as the image list.
     */
    private String[] imgSubmit_id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_eva_campaign;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("评价");
        idTopRightText.setText("发表");
        idTopRightText.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initEvent() {
            // getStringExtra returns null when the extra is absent, and the value is sent
            // unchanged as activityID.
            activityID=getIntent().getStringExtra("activityID");
        idEvaCampaignActivityPhotoGridview.setImgsList(imgs,3);
        idEvaCampaignActivityPhotoGridview.setItemViewClick(new AddPhotosGridView.onItemViewListener() {
            @Override
            public void viewListener(int type, int position) {
                hideInputWindows();
                // Type 0 asks to delete the tapped photo; any other type calls showPopView2 with
                // the same position.
                if(type==0){
                    removePic2(position,EvaCampaignActivity.this);
                }else {
                    showPopView2(idEvaCampaignActivityEvaText, EvaCampaignActivity.this,position);
                }
            }
        });
        // The rating starts at five stars, so a review sent without touching the bar scores 5.
        idEvaCampaignActivityRating.setStar(5.0f);

    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        try {
            int status=jsonObject.getInt("Status");
            // Responses with any other Status, or from a path not listed, are ignored; a JSON
            // error is only printed.
            if(1==status) {
                switch (url){
                    case "/api/Activity/EvaUpload":
                        addImageSuccess(jsonObject);
                        break;
                    case "/api/Activity/ActivityEva":
                        showToast(EvaCampaignActivity.this,"评价成功!");
                        // Lets the caller see that a review was posted before this screen
                        // finishes.
                        setResult(hasEva);
                        finish();
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initView();
        initEvent();
    }

    @Override
    protected void initRecorderVoiceBtnSetAudioFinishListener() {

    }

    @Override
    protected void addVoiceSuccess(JSONObject jsonObject) {

    }

    @Override
    protected void addImageSuccess(JSONObject jsonObject) {
        try {
            // Ids are kept in the order the server lists them; even if parsing fails, the code
            // below still submits the review.
            JSONArray jarr=jsonObject.getJSONArray("Result");
            imgSubmit_id=new String[jarr.length()];
            for(int i=0;i<jarr.length();i++){
                imgSubmit_id[i]=jarr.getString(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With hasPhoto cleared, a later press of the right button submits the text directly
        // instead of uploading the same photos again.
        hasPhoto=false;
        // The review goes out only after the upload succeeds, so it carries the new image ids.
        toSubmit(idEvaCampaignActivityEvaText.getText().toString().trim(),idEvaCampaignActivityRating.getStar());
    }

    @Override
    protected void recorderFinish() {

    }

    @Override
    protected void initImageAndPicUri() {
        // Path slots; empty slots stay null, and submitPhoto and the old_list handling skip them.
        photo_uri=new String[4];
    }


    @OnClick({R.id.id_top_left, R.id.id_top_right})
    public void onClick(View view) {
        hideInputWindows();
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_top_right:
                // With photos, the review is sent only after the upload response arrives in
                // onClientSuccess.
                if(hasPhoto){
                    submitPhoto(photo_uri);
                }else{
                toSubmit(idEvaCampaignActivityEvaText.getText().toString().trim(),idEvaCampaignActivityRating.getStar());
                }
                break;
        }
    }

    /**
     * eva_str arrives already trimmed, so text of only spaces counts as empty and shows a snackbar
     * without sending anything.
     */
    private void toSubmit(String eva_str, int star) {
        if(eva_str.isEmpty()){
            showSnackbar(idEvaCampaignActivityEvaText,"请输入评价内容");
        }else{
            showLoadingProgress(EvaCampaignActivity.this);
            RequestParams params=new RequestParams();
            if (imgSubmit_id == null || imgSubmit_id.length == 0) {
                params.put("imageList", ",");
            }else{
                // Every id is followed by a comma, so ids "a" and "b" give "a,b,".
                String img="";
                for (String url:imgSubmit_id){
                    img+=url+",";
                }
                params.put("imageList",img);
            }
            params.put("activityID",activityID);
            params.put("content",eva_str);
            params.put("score",star);
            startGetClientWithAtuhParams("/api/Activity/ActivityEva",params);
        }
    }



    /**
     * Each non-null slot becomes a file part named by its index, so paths in slots 0 and 2 give
     * parts "0" and "2". A file that throws FileNotFoundException is left out after its stack
     * trace is printed, and the request is still sent.
     */
    private void submitPhoto(String[] pic_list) {
        RequestParams params =new RequestParams();
        for (int i=0; i<pic_list.length;i++){
            if(pic_list[i]!=null){
                File file = null;
                try {
                    file = new File(pic_list[i]);
                    params.put(""+i,file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

        }
        startPostClientWithHeaderParams("/api/Activity/EvaUpload",params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result, before the result code is checked.
        onPhotoFinish();
        if (resultCode == RESULT_OK) {
            // RESULT_OK means a single new photo is ready at fileName, and showPhoto adds it to
            // the grid.
            showPhoto(fileName);
            hasPhoto=true;
        }else if (resultCode==REQ_4){
            Bundle bundle=data.getExtras();
            String[] data_list= (String[]) bundle.get("old_list");
            if(data_list!=null){
                photo_uri= (String[]) bundle.get("old_list");
                // The list is rebuilt from scratch so that it holds the non-null slots of the new
                // array in slot order.
                imgs.clear();
                for (String url:photo_uri){
                    if(url!=null){
                        imgs.add(url);
                    }
                }
                idEvaCampaignActivityPhotoGridview.refreshImgsList(imgs);
                hasPhoto=true;
                ZipStrsAsyncTask task=new ZipStrsAsyncTask(photo_uri);
                task.execute();
                showLoadingProgress(EvaCampaignActivity.this);
            }
        }
    }
    @Override
    protected void showPhoto(String old_uri) {
        // Appends to the end of the list and marks photos as pending for upload on the next press
        // of the right button.
        imgs.add(old_uri);
        idEvaCampaignActivityPhotoGridview.refreshImgsList(imgs);
        hasPhoto=true;
        ZipStrAsyncTask task = new ZipStrAsyncTask(old_uri);
        task.execute();
        showLoadingProgress(EvaCampaignActivity.this);
    }



    /**
     * 删除图片
     */
    protected void removePic2(final int position,Context activity) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                activity);
        builder.setMessage("是否删除此图片?");
        builder.setTitle("提示");
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // position indexes imgs; in photo_uri it is the position-th non-null slot,
                        // since imgs holds only the non-null slots in order.
                        for (int k = 0, seen = -1; k < photo_uri.length; k++) {
                            if (photo_uri[k] != null && ++seen == position) {
                                photo_uri[k] = null;
                                break;
                            }
                        }
                        // The matching slot in photo_uri was cleared above, so the grid and the
                        // upload array both drop the same photo.
                        imgs.remove(position);
                        idEvaCampaignActivityPhotoGridview.refreshImgsList(imgs);
                        if(imgs.size()==0){
                            // With no photos left, the right button submits the text directly
                            // instead of uploading.
                            hasPhoto=false;
                        }
                        dialog.dismiss();

                    }
                });
        builder.create().show();
    }

    /**
     * 隐藏键盘
     */
    private void hideInputWindows() {

        // Called before each header click and grid tap, so the keyboard of the review field is
        // closed before a dialog, popup or submit starts.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idEvaCampaignActivityEvaText.getWindowToken(), 0);
    }

}
