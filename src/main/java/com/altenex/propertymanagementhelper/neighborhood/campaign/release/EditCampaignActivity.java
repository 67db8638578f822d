/*
 * Edits an existing neighborhood activity: the form is prefilled from a detail entity passed in
 * the launching intent, the user changes fields and up to four photos, and the update is posted to
 * the server. Publishing runs as a chain of callbacks. isEdit validates the form and fetches the
 * house list. selectVillageID may ask which village to use. submitPhoto uploads local image files,
 * and addImageSuccess stores the returned ids before toSubmit validates again and posts the
 * update. Photo state is shared between the four-slot photo_uri array, which upload reads, and the
 * imgs list that the grid shows. onActivityResult chooses its branch by resultCode.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BasePhotoVoiceActivity;
import com.altenex.propertymanagementhelper.bean.CampaignDetailEntity;
import com.altenex.propertymanagementhelper.bean.CampaignTypeListEntity;
import com.altenex.propertymanagementhelper.bean.HouseListEntity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.AddPhotosGridView;
import com.altenex.propertymanagementhelper.neighborhood.campaign.CampaignTypeListPopWindows;
import com.altenex.propertymanagementhelper.neighborhood.campaign.DateAndTimePopWindows;
import com.altenex.propertymanagementhelper.neighborhood.campaign.share.ReleaseCampaignToVillageActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.TimeTool;

public class EditCampaignActivity extends BasePhotoVoiceActivity {


    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_releaseCampaignActivity_title)
    EditText idReleaseCampaignActivityTitle;
    @Bind(R.id.id_releaseCampaignActivity_endtime)
    TextView idReleaseCampaignActivityEndTime;
    @Bind(R.id.id_releaseCampaignActivity_time)
    TextView idReleaseCampaignActivityTime;
    @Bind(R.id.id_releaseCampaignActivity_type)
    TextView idReleaseCampaignActivityType;
    @Bind(R.id.id_releaseCampaignActivity_location)
    EditText idReleaseCampaignActivityLocation;
    @Bind(R.id.id_releaseCampaignActivity_money)
    EditText idReleaseCampaignActivityMoney;
    @Bind(R.id.id_releaseCampaignActivity_peopleNum)
    EditText idReleaseCampaignActivityPeopelNum;
    @Bind(R.id.id_releaseCampaignActivity_content)
    EditText idReleaseCampaignActivityContent;
    @Bind(R.id.id_releaseCampaignActivity_photo_gridview)
    AddPhotosGridView idReleaseCampaignActivityPhotoGridview;


    /**
     * One date-time picker serves both the start and end fields. onClick points it at the tapped
     * TextView before showing it.
     */
    DateAndTimePopWindows timePopWindows;


    /**
     * Built on the first type request and reused, so its item labels come from the first fetched
     * type list.
     */
    private CampaignTypeListPopWindows PopWindows;
    /**
     * Stays null until /api/Activity/GetActivityType answers. While it is null, a tap on the type
     * field fetches the list instead of showing the picker.
     */
    List<CampaignTypeListEntity.ResultEntity> type_list;


    /**
     * Image sources the grid displays, either URLs or local paths. Its order matches the non-null
     * slots of photo_uri, which removePic2 relies on to map a grid position to a slot.
     */
    private List<String> imgs = new ArrayList<>();

    /**
     * Type value sent as TypeID. It starts as the entity's type and changes whenever the type
     * wheel scrolls.
     */
    private String TypeID = "";
    /**
     * Server id of the activity being edited, read from the "activityID" extra and sent with the
     * update.
     */
    private String activityID;

    @Bind(R.id.id_top_titlt_img)
    ImageView idTopTitltImg;
    @Bind(R.id.id_top_Rlayout)
    RelativeLayout idTopRlayout;
    @Bind(R.id.id_releaseCampaignActivity_textModel)
    TextView idReleaseCampaignActivityTextModel;
    /**
     * Replaced on each successful image upload. While it is null or empty, ImageList is sent as a
     * single comma.
     */
    private String[] imgSubmit_id;//图片上传到服务器返回的ID

    private TextView tv_modle;

    /**
     * Both values are recorded before each title edit.
     */
    int titleLength = 0;
    int location = 0;

    /**
     * These three codes are compared against resultCode, not requestCode, in onActivityResult. The
     * screens launched with them must therefore return the same number as their result code.
     */
    private int GET_VillageID = 10002;
    /**
     * Community id sent with the update. It is filled by the village picker result or by the
     * direct-publish choice in selectHouse.
     */
    private String VillageID = "";
    private int TEXT_SURE = 10003;
    private int IMGMODEL = 20003;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_campaign;
    }

    @Override
    protected void initImageAndPicUri() {
        // Four photo slots. A null slot is empty, and the grid is also capped at 4 in initEvent.
        photo_uri = new String[4];
    }

    @Override
    protected void initViewsAndEvents() {
        // The base setup runs first, then the title bar labels, then the form is filled from the
        // intent.
        super.initViewsAndEvents();
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        // Sets the title to "Edit activity" and shows a "Publish" action on the right. Taps there
        // reach onClick as id_top_right.
        idTopTitle.setText("修改活动");
        idTopRightText.setText("发布");
        idTopRightText.setVisibility(View.VISIBLE);
    }

    /**
     * Every request in this screen returns here. A Status of 1 is routed by request path, and any
     * other status ends the loading state and shows the server's Result text. A JSONException is
     * only logged, so the progress indicator may stay visible.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        try {
            int status = json.getInt("Status");
            if (1 == status) {
                switch (url) {
                    case "/api/Activity/Image":
                        addImageSuccess(json);
                        break;
                    case "/api/Activity/UpdateActivity":
                        hidenLoadingProgress();
                        showToast(this, "活动修改成功！");
                        // Broadcasts a "refresh" action and returns result code 217, so listeners
                        // and the caller can reload the activity before this screen closes.
                        sendBroadcast(new Intent("refresh"));
                        setResult(217);
                        finish();
                        break;
                    case "/api/Activity/GetActivityType":
                        showTypeList(json);
                        break;
                    case "/api/House/GetHouseListByPage":
                        selectVillageID(json);
                        break;
                }
            } else {
                hidenLoadingProgress();
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void addImageSuccess(JSONObject json) {
        try {
            JSONArray jarr = json.getJSONArray("Result");
            imgSubmit_id = new String[jarr.length()];
            for (int i = 0; i < jarr.length(); i++) {
                imgSubmit_id[i] = jarr.getString(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        submitCampaign();
    }

    @Override
    protected void addVoiceSuccess(JSONObject json) {

    }

    @Override
    protected void showPhoto(String old_uri) {
        imgs.add(old_uri);
        idReleaseCampaignActivityPhotoGridview.refreshImgsList(imgs);
        hasPhoto = true;
        ZipStrAsyncTask task = new ZipStrAsyncTask(old_uri);
        task.execute();
        showLoadingProgress(this);
    }

    @Override
    protected void initRecorderVoiceBtnSetAudioFinishListener() {

    }

    /**
     * Parses the type response with Gson, caches the list in type_list so later taps skip the
     * request, and opens the picker.
     */
    private void showTypeList(JSONObject json) {

        Gson gson = new Gson();
        CampaignTypeListEntity entity = gson.fromJson(json.toString(), CampaignTypeListEntity.class);
        type_list = entity.getResult();
        showTypeListWindows();
    }

    private void showTypeListWindows() {
        // The picker shows each type's text. Scrolling to an index then reads the value and text
        // from type_list at that same index.
        String data[] = new String[type_list.size()];
        for (int i = 0; i < type_list.size(); i++) {
            data[i] = type_list.get(i).getText();
        }
        if (PopWindows == null) {
            PopWindows = new CampaignTypeListPopWindows(this, idReleaseCampaignActivityType, data);
            PopWindows.addWheelViewScrollListener(new CampaignTypeListPopWindows.onScrollListener() {
                @Override
                public void scrollChange(int position) {
                    TypeID = type_list.get(position).getValue();
                    idReleaseCampaignActivityType.setText(type_list.get(position).getText());
                }
            });
        }
        PopWindows.show();
    }

    @Override
    protected void recorderFinish() {

    }

    /**
     * Requires the "entity" extra (a serialized CampaignDetailEntity.ResultEntity) and the
     * "activityID" extra. Without the entity, the bundle lookup and field filling fail before the
     * screen is usable.
     */
    @Override
    protected void initEvent() {

        Bundle bundle = getIntent().getExtras();
        CampaignDetailEntity.ResultEntity entity
                = (CampaignDetailEntity.ResultEntity) bundle.getSerializable("entity");
        idReleaseCampaignActivityTitle.setText(entity.getTitle());
        // Both times are shown in "yyyy-MM-dd HH:mm", the same pattern that toSubmit and isEdit
        // parse back.
        idReleaseCampaignActivityTime.setText(TimeTool.getTimeStamp2Date(entity.getActivityTime(),"yyyy-MM-dd HH:mm"));
        idReleaseCampaignActivityEndTime.setText(TimeTool.getTimeStamp2Date(entity.getEndTime(),"yyyy-MM-dd HH:mm"));
        idReleaseCampaignActivityLocation.setText(entity.getAddress());
        idReleaseCampaignActivityMoney.setText(entity.getUserPrice() + "");
        idReleaseCampaignActivityContent.setText(entity.getContent());
        idReleaseCampaignActivityPeopelNum.setText(entity.getNum() + "");
        idReleaseCampaignActivityType.setText(entity.getActivityTypeName());
        TypeID = entity.getTypeID();
        activityID = bundle.getString("activityID");

        // imgs becomes the entity's own list. Slot i of photo_uri takes image i, so the entity may
        // carry at most four images to fit the array.
        imgs = entity.getImage();
        // hasPhoto ends up true only if at least one image URL is non-null and non-empty. For
        // example, ["", null] leaves it false, and publishing is then refused until a photo is
        // added.
        hasPhoto = false;
        for(int i = 0 ; i < imgs.size() ; i++){
            if(imgs.get(i) != null && !imgs.get(i).isEmpty()){
                photo_uri[i] = imgs.get(i);
                hasPhoto = true;
            }
        }
        // Starts downloading every filled slot. Each slot's URL is replaced by a local "_new.jpg"
        // path when its download is saved, and submitPhoto needs that before it will publish.
        saveNetPic(photo_uri);
        idReleaseCampaignActivityPhotoGridview.setImgsList(imgs, 4);
        // Grid callbacks use type 0 for removing the image at a position. Any other type opens the
        // add-or-replace sheet for that position.
        idReleaseCampaignActivityPhotoGridview.setItemViewClick(new AddPhotosGridView.onItemViewListener() {
            @Override
            public void viewListener(int type, int position) {
                if (type == 0) {
                    Log.i("TAG", "viewListener: type="+type);
                    removePic2(position,EditCampaignActivity.this);
                } else {
                    showPopView2(idReleaseCampaignActivityContent, EditCampaignActivity.this, position);

                }
            }
        });


        // Warns with a toast once the title reaches 20 characters and leaves the text unchanged.
        // Typing the 20th character shows two toasts, from onTextChanged and afterTextChanged.
        // Typing a 21st shows three, because beforeTextChanged already sees 20.
        idReleaseCampaignActivityTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                titleLength = charSequence.length();
                location = idReleaseCampaignActivityTitle.getSelectionStart();
                if (charSequence.length() >= 20) {
                    showToast(mActivity, "输入不能超过20个字符");
                }
                Log.i("Text", "beforeTextChanged==i=" + i + " i1=" + i1 + " i2=" + i2);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() >= 20) {
                    showToast(mActivity, "输入不能超过20个字符");
                }
                Log.w("Text", "onTextChanged==i=" + i + " i1=" + i1 + " i2=" + i2);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("Text", "afterTextChanged==");
                Log.e("TEXT", "editable.length()==" + editable.length());
                if (editable.length() >= 20) {
                    showToast(mActivity, "输入不能超过20个字符");
                }
            }
        });
    }


    /**
     * Downloads each non-null entry as a bitmap with Glide and saves it to a local file for the
     * same slot index. Null slots are skipped.
     */
    private void saveNetPic(String[] strs) {
        for (int a = 0; a < strs.length; a++) {
            if (strs[a] != null) {
                // Copied to a final local so the asynchronous callback writes to the slot that was
                // requested, not to the last value of the loop counter.
                final int finalA = a;
                Glide.with(this).load(strs[a])
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                                Date curDate = new Date();
                                // The name is two random characters, a yyyyMMddHHmmss timestamp
                                // and "_new.jpg". The suffix is what submitPhoto checks to accept
                                // a slot as a local file.
                                String str = RandomString(2) + formatter.format(curDate) + "_new.jpg";
                                saveFile(resource, str,finalA);
                            }
                        });
            }
        }
    }

    /**
     * @param title        标题
     * @param time         开始时间
     * @param endTime      结束时间
     * @param address      地址
     * @param price        用户费用
     * @param content      内容
     * @param num          活动人数
     */
    private void toSubmit(String title, String time, String endTime, String address, String price,
                          String content, String num) {
        // Each failed check shows a snackbar, hides any loading indicator and stops the submit.
        // The checks run in order, so only the first problem is reported.
        if (title.isEmpty()) {
            showSnackbar(idTopRight, "标题不能为空");
            hidenLoadingProgress();
            return;
        } else if (time.isEmpty()) {
            showSnackbar(idTopRight, "请选择活动开始时间");
            hidenLoadingProgress();
            return;
        }else {
            // A start time in the past is refused, while a start equal to the current instant
            // passes.
            long nowTime = TimeTool.getTimeStamp();
            long setTime = TimeTool.getDate2TimeStamp(time, "yyyy-MM-dd HH:mm");
            if (setTime < nowTime) {
                showSnackbar(idTopRight, "不能选择过去的时间");
                hidenLoadingProgress();
                return;
            }
        }

        if (endTime.isEmpty()) {
            showSnackbar(idTopRight, "请选择活动结束时间");
            hidenLoadingProgress();
            return;
        } else {
            long nowTime = TimeTool.getDate2TimeStamp(time, "yyyy-MM-dd HH:mm");
            long endTime1 = TimeTool.getDate2TimeStamp(endTime, "yyyy-MM-dd HH:mm");
            // The end must be strictly later than the start. An end equal to the start is refused.
            if (endTime1 <= nowTime) {
                showSnackbar(idTopRight, "结束时间不能早于开始时间");
                hidenLoadingProgress();
                return;
            }
        }

        if (address.isEmpty()) {
            showSnackbar(idTopRight, "请填写活动地址");
            hidenLoadingProgress();
            return;
        }
        // Checks the type field's visible text, not TypeID.
        if (idReleaseCampaignActivityType.getText().toString().isEmpty()) {
            showSnackbar(idTopRight, "请选择活动类型");
            hidenLoadingProgress();
            return;
        }
        if (price.isEmpty()) {
            // A blank price is sent as "0". Other checks still apply.
            price = "0";
        }
        if (content.isEmpty()) {
            showSnackbar(idTopRight, "请填写活动内容");
            hidenLoadingProgress();
            return;
        }
        // This check reads VillageID from shared preferences, not from the VillageID field.
        if (sp.getString("VillageID", "").isEmpty()) {
            showSnackbar(idTopRight, "请先选择小区");
            hidenLoadingProgress();
            return;
        }
        if (!hasPhoto) {
            showSnackbar(idTopRight, "至少上传一张图片");
            hidenLoadingProgress();
            return;
        }
        if (num.isEmpty()) {
            showSnackbar(idTopRight, "请填写活动参与人数");
            hidenLoadingProgress();
            return;
        }
        // Turns "yyyy-MM-dd HH:mm" into "yyyy-MM-ddTHH:mm" for the server. Only the request copies
        // change, not the fields.
        time = time.replace(" ", "T");
        endTime = endTime.replace(" ", "T");
        RequestParams params = new RequestParams();
        params.put("ActivityID", activityID);
        params.put("Title", title);
        params.put("Time", time);
        params.put("EndTime", endTime);
        params.put("TypeID", TypeID);
        params.put("Address", address);
        params.put("Price", price);
        params.put("Content", content);
        params.put("Num", num);

        // Ids are joined with a trailing comma, so ["a","b"] becomes "a,b,". No ids gives ",".
        if (imgSubmit_id == null) {
            params.put("ImageList", ",");
        } else if (imgSubmit_id.length != 0) {
            String img = "";
            for (String url : imgSubmit_id) {
                img += url + ",";
            }
            params.put("ImageList", img);
        } else {
            params.put("ImageList", ",");
        }

        params.put("CommunityID", VillageID);

        Log.i("TAG", "toSubmit: ==" + params.toString());
        // A successful answer finishes the screen through onClientSuccess.
        startPostClientWithAtuhParams("/api/Activity/UpdateActivity", params);
    }

    @OnClick({R.id.id_releaseCampaignActivity_time, R.id.id_top_left, R.id.id_top_right,
            R.id.id_releaseCampaignActivity_type, R.id.id_releaseCampaignActivity_endtime,
            R.id.id_releaseCampaignActivity_textModel})
    public void onClick(View view) {
        // The keyboard is hidden before every click action, so pickers and dialogs are not covered
        // by it.
        hideInputWindows();
        switch (view.getId()) {
            case R.id.id_releaseCampaignActivity_textModel:
                // The chosen text comes back through onActivityResult and replaces the content
                // field.
                startActivityForResult(new Intent(this, TextModelListActivity.class), TEXT_SURE);
                break;
            case R.id.id_releaseCampaignActivity_time:
                // The first tap creates the shared picker bound to the start field. Later taps
                // retarget the existing picker.
                if (timePopWindows == null) {
                    timePopWindows = new DateAndTimePopWindows(this, idReleaseCampaignActivityTime);
                    timePopWindows.show();
                } else {
                    timePopWindows.updateTextView(idReleaseCampaignActivityTime);
                    timePopWindows.show();
                }
                break;
            case R.id.id_releaseCampaignActivity_type:
                if (type_list == null) {
                    startGetClientWithHeader("/api/Activity/GetActivityType");
                } else {
                    showTypeListWindows();
                }
                break;
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_top_right:
                // Publishing begins with validation and the house-list lookup. Uploads and the
                // update request follow from those callbacks.
                isEdit(idReleaseCampaignActivityTitle.getText().toString().trim(), idReleaseCampaignActivityTime.getText().toString().trim(),
                        idReleaseCampaignActivityEndTime.getText().toString().trim(), idReleaseCampaignActivityLocation.getText().toString().trim(),
                        idReleaseCampaignActivityMoney.getText().toString().trim(), idReleaseCampaignActivityContent.getText().toString().trim(),
                        idReleaseCampaignActivityPeopelNum.getText().toString().trim());
                break;
            case R.id.id_releaseCampaignActivity_endtime:
                if (timePopWindows == null) {
                    timePopWindows = new DateAndTimePopWindows(this, idReleaseCampaignActivityEndTime);
                    timePopWindows.show();
                } else {
                    timePopWindows.updateTextView(idReleaseCampaignActivityEndTime);
                    timePopWindows.show();
                }
                break;
        }
    }


    /**
     * Sends the image-template screen the number of empty slots, the current slot array and the
     * type. For example, [a, null, c, null] sends count 2. The result comes back under IMGMODEL.
     */
    private void selectImgModel() {
        Intent intent = new Intent(this, NameSetActivity.class);
        Bundle bundle = new Bundle();
        int count = 0;
        for(int i = 0 ; i < photo_uri.length ; i++){
            if(TextUtils.isEmpty(photo_uri[i])){
                count++;
                Log.i("Tag", "count=="+count);
            }
        }
        bundle.putInt("count",count);
        bundle.putStringArray("old_list", photo_uri);
        Log.i("Tag", "old_list==1122" + photo_uri);
        bundle.putString("type", TypeID);
        intent.putExtras(bundle);
        startActivityForResult(intent, IMGMODEL);
    }

    /**
     * Collects every local "_new.jpg" slot into one multipart request and posts it.
     * addImageSuccess then takes over. A slot whose file cannot be opened is logged and left out.
     */
    private void submitPhoto(String[] pic_list) {
        RequestParams params = new RequestParams();
        for (int i = 0; i < pic_list.length; i++) {
            String url = pic_list[i];
            if (url != null) {
                try {
                    Log.e("TAG", "params.toString()==" + pic_list[i]);
                    // A "_new.jpg" suffix marks a local copy written by saveFile, which is sent as
                    // a file. Any other entry is a server image still downloading, so publishing
                    // waits for it. The part name is the slot index, so empty slots leave gaps,
                    // e.g. parts "0" and "2".
                    if (pic_list[i].endsWith("_new.jpg")) {                  //判断后缀是否是   _new.jpg
                        params.put(i + "", new File(pic_list[i]));
                    } else {
                        hidenLoadingProgress();
                        showToast(this, "图片加载中，请稍后再发布");
                        return;
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

        }
        // Sent only after every non-null slot has passed the suffix check above.
        startPostClientWithHeaderParams("/api/Activity/Image", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onPhotoFinish runs for every returning screen before the branch on resultCode.
        onPhotoFinish();
        if (resultCode == Activity.RESULT_OK) {
            // The base class supplies fileName as the path of the captured or chosen photo.
            showPhoto(fileName);
            hasPhoto = true;
        } else if (resultCode == REQ_4) {
            Bundle bundle = data.getExtras();
            // The returned array replaces photo_uri entirely. imgs is rebuilt from its non-null
            // entries in slot order, so the grid and the slots stay aligned.
            String data_list[] = (String[]) bundle.get("old_list");
            if (data_list != null) {
                photo_uri = (String[]) bundle.get("old_list"); //新url
                Log.i("TAG", "list==" + Arrays.asList(photo_uri));
                imgs.clear();
                for (String url : photo_uri) {
                    if (url != null) {
                        imgs.add(url);
                    }
                }
                idReleaseCampaignActivityPhotoGridview.refreshImgsList(imgs);
                hasPhoto = true;
                ZipStrsAsyncTask task = new ZipStrsAsyncTask(photo_uri);
                task.execute();
                showLoadingProgress(this);
            }
        } else if(resultCode == GET_VillageID){
            // Publishing resumes with the chosen village: photos are uploaded first when present,
            // otherwise the update goes out directly.
            VillageID = data.getExtras().getString("VillageID");
            if(hasPhoto){
                showLoadingProgress(this);
                submitPhoto(photo_uri);
            }else {
                submitCampaign();
            }
        } else if(resultCode == TEXT_SURE){
            idReleaseCampaignActivityContent.setText(data.getExtras().getString("content"));
        }else if(resultCode == IMGMODEL){
            Bundle bundle = data.getExtras();
            String data_list[] = (String[]) bundle.get("old_list");
            if (data_list != null) {
                Log.i("TAG", "list==" + Arrays.asList(photo_uri));
                imgs.clear();
                // imgs takes the returned entries at once. Each slot's local path is only written
                // into photo_uri when its download finishes, so publishing before then hits the
                // loading toast in submitPhoto.
                for (int a = 0 ; a < data_list.length ; a++) {
                    if (data_list[a] != null) {
                        imgs.add(data_list[a]);
                        final int finalA = a;
                        Glide.with(this).load(data_list[a])
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {

                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                                        Date curDate = new Date();
                                        String str = RandomString(2) + formatter.format(curDate) + "_new.jpg";

                                        saveFile(resource, str, finalA);

                                    }

                                });

                    }
                }
                idReleaseCampaignActivityPhotoGridview.refreshImgsList(imgs);
                hasPhoto = true;
            }
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into a folder under the app's own cache directory
     * from StorageUtils, which is created when missing. An IOException is only logged.
     */
    public void saveFile(Bitmap bm, String fileName, int position) {
        try {
            String subForder = StorageUtils.getOwnCacheDirectory(this, "chuizhicai/image/userSaveImage").getPath();
            File foder = new File(subForder);
            if (!foder.exists()) {
                foder.mkdirs();
            }
            File myCaptureFile = new File(subForder, fileName);
            // The slot gets the new path only when the file did not exist yet. If the name is
            // already taken, the bitmap is still written but the slot keeps its old value.
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();      //文件不存在，创建
                photo_uri[position] = subForder + "/" + fileName;
            }

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for confirmation before removing the image at a grid position. Cancel closes the dialog
     * and changes nothing.
     */
    protected void removePic2(final int position, Context activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("是否删除此图片?");
        builder.setTitle("提示");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The slot holding the position-th image is cleared while imgs loses that position.
                // When no image remains, hasPhoto turns off and publishing is blocked.
                int slot = position;
                // The counter n advances only on non-null slots because of the short-circuit test.
                // With [a, null, c, null] and position 1, slot 0 makes n 0 and slot 2 makes n 1,
                // so slot 2 is cleared. If no match is found, slot stays equal to position.
                for (int s = 0, n = -1; s < photo_uri.length; s++) {
                    if (photo_uri[s] != null && ++n == position) {
                        slot = s;
                        break;
                    }
                }
                photo_uri[slot] = null;
                Log.e("TAG", "photo_uri[position] ==" + photo_uri[position]);
                Log.e("TAG", "photo_uri[position] ==" + position);
                // Removes by index, since position is an int.
                imgs.remove(position);
                idReleaseCampaignActivityPhotoGridview.refreshImgsList(imgs);
                if (imgs.size() == 0) {
                    hasPhoto = false;
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 隐藏软键盘
     */
    private void hideInputWindows() {
        // Any view attached to this window gives a usable token. The time field is used here.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idReleaseCampaignActivityTime.getWindowToken(), 0);
    }

    /*
    获取房屋列表
     */
    protected void getHouseList() {
        // Only the first page of houses is requested. The answer goes to selectVillageID.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("pageIndex", 1);
        startGetClientWithAtuhParams("/api/House/GetHouseListByPage", params);
    }

    /**
     * When the user has houses and no village has been chosen yet, the loading indicator is hidden
     * and the user is asked which village to use. Otherwise publishing goes on at once, uploading
     * photos first if any exist.
     */
    private void selectVillageID(JSONObject json) {

        Gson gson = new Gson();
        List<HouseListEntity.ResultEntity.DataEntity> entity = gson.fromJson(json.toString(), HouseListEntity.class)
                .getResult().getData();
        if (entity.size() > 0) {
            if (VillageID.isEmpty()) {
                hidenLoadingProgress();
                selectHouse();
            } else {
                if (hasPhoto) {
                    submitPhoto(photo_uri);
                } else {
                    submitCampaign();
                }
            }
        } else {
            if (hasPhoto) {
                submitPhoto(photo_uri);
            } else {
                submitCampaign();
            }
        }
    }

    /*
    有多个的房屋，是否跳转
     */
    private void selectHouse() {
        // Offers to publish to the stored village or to pick another. Picking returns through
        // onActivityResult under GET_VillageID.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您有多套房屋，是否要更换发布的小区");
        builder.setTitle("提示");
        builder.setNegativeButton("直接发布", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The direct choice copies the stored village from shared preferences into
                // VillageID, which becomes the CommunityID sent.
                VillageID = sp.getString("VillageID", "");
                if (hasPhoto) {
                    showLoadingProgress(EditCampaignActivity.this);
                    submitPhoto(photo_uri);
                } else {
                    submitCampaign();
                }
            }
        });
        builder.setPositiveButton("去选择", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivityForResult(new Intent(EditCampaignActivity.this, ReleaseCampaignToVillageActivity.class), GET_VillageID);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Reads the current field text, so edits made while an upload was in flight are the ones
     * submitted.
     */
    private void submitCampaign() {
        toSubmit(idReleaseCampaignActivityTitle.getText().toString().trim(), idReleaseCampaignActivityTime.getText().toString().trim(),
                idReleaseCampaignActivityEndTime.getText().toString().trim(), idReleaseCampaignActivityLocation.getText().toString().trim(),
                idReleaseCampaignActivityMoney.getText().toString().trim(), idReleaseCampaignActivityContent.getText().toString().trim(),
                idReleaseCampaignActivityPeopelNum.getText().toString().trim());
    }

    /**
     * Runs the same checks as toSubmit, but does not post. On success it starts the house-list
     * lookup that leads to upload and submit.
     */
    private void isEdit(String title, String time, String endTime, String address, String price,
                        String content, String num) {
        if (title.isEmpty()) {
            showSnackbar(idTopRight, "标题不能为空");
            hidenLoadingProgress();
            return;
        } else if (time.isEmpty()) {
            showSnackbar(idTopRight, "请选择活动开始时间");
            hidenLoadingProgress();
            return;
        }else {
            long nowTime = TimeTool.getTimeStamp();
            long setTime = TimeTool.getDate2TimeStamp(time, "yyyy-MM-dd HH:mm");
            if (setTime < nowTime) {
                showSnackbar(idTopRight, "不能选择过去的时间");
                hidenLoadingProgress();
                return;
            }
        }

        if (endTime.isEmpty()) {
            showSnackbar(idTopRight, "请选择活动结束时间");
            hidenLoadingProgress();
            return;
        } else {
            long nowTime = TimeTool.getDate2TimeStamp(time, "yyyy-MM-dd HH:mm");
            long endTime1 = TimeTool.getDate2TimeStamp(endTime, "yyyy-MM-dd HH:mm");
            if (endTime1 <= nowTime) {
                showSnackbar(idTopRight, "结束时间不能早于开始时间");
                hidenLoadingProgress();
                return;
            }
        }

        if (address.isEmpty()) {
            showSnackbar(idTopRight, "请填写活动地址");
            hidenLoadingProgress();
            return;
        }
        if (idReleaseCampaignActivityType.getText().toString().isEmpty()) {
            showSnackbar(idTopRight, "请选择活动类型");
            hidenLoadingProgress();
            return;
        }
        if (price.isEmpty()) {
            price = "0";
        }
        if (content.isEmpty()) {
            showSnackbar(idTopRight, "请填写活动内容");
            hidenLoadingProgress();
            return;
        }
        if (sp.getString("VillageID", "").isEmpty()) {
            showSnackbar(idTopRight, "请先选择小区");
            hidenLoadingProgress();
            return;
        }
        if (!hasPhoto) {
            showSnackbar(idTopRight, "至少上传一张图片");
            hidenLoadingProgress();
            return;
        }
        if (num.isEmpty()) {
            showSnackbar(idTopRight, "请填写活动参与人数");
            hidenLoadingProgress();
            return;
        }
        // Reached only when every field passes. The form is validated again in toSubmit before the
        // post.
        getHouseList();
    }

    @Override
    protected void showPopView2(View view, Context activity, final int position) {
        if (photo_uri[position] == null) {
            // The sheet is inflated once and reused. Its gallery listener keeps the context given
            // on the first call.
            if (pop == null) {
                View shareView = LayoutInflater.from(this).inflate(R.layout.popwindow_cameraorpic_release_layout, null);
                tv_camera = (TextView) shareView.findViewById(R.id.id_popupwindow_cameraorpic_camera);
                tv_picture = (TextView) shareView.findViewById(R.id.id_popupwindow_cameraorpic_pic);
                tv_modle = (TextView) shareView.findViewById(R.id.id_popupwindow_cameraorpic_modle);
                tv_cancal = (TextView) shareView.findViewById(R.id.id_popupwindow_cameraorpic_cancal);
                tv_modle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectImgModel();
                    }
                });

                tv_picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toSelectPhoto(activity);
                    }
                });

                tv_cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop.dismiss();
                    }
                });

                // The transparent background together with outside-touch lets a tap outside close
                // the sheet. The screen is dimmed to half alpha while it is shown, and the dismiss
                // listener restores full brightness.
                pop = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                pop.setBackgroundDrawable(new ColorDrawable());
                pop.setOutsideTouchable(true);
                pop.setAnimationStyle(R.style.PopupAnimation);
                //设置焦点
                pop.setFocusable(true);
                //当popWindow消失的时候，屏幕恢复亮度
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);
                    }
                });
            }
            //显示在底部
            pop.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);
            //当popWindow显示的时候，屏幕变暗
            backgroundAlpha(0.5f);

        } else {
            removePic(position, activity);
        }
        // The camera listener is replaced on every call so it captures the latest position,
        // because the sheet itself is built only once.
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTakeCamera(position);
            }
        });
    }
}
