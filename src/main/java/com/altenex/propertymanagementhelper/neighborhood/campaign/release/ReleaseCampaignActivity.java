/*
 * Lets the user compose a campaign (title, start and end time, type, address, price, head count,
 * content and up to four photos), checks it and posts it to the server. Tapping the top-right
 * control runs isEdit, which requests the house list. selectVillageID or the selectHouse dialog
 * then settles the community id, and either uploads the photos first or goes straight to
 * submitCampaign, whose toSubmit checks everything again and posts the create request. Every
 * server reply arrives in onClientSuccess, keyed by path. The photo_uri slots, the imgs list shown
 * in the grid and the hasPhoto flag form shared state that several methods must keep in step. A
 * draft is saved to preferences when the user leaves, and on the next visit the user is offered
 * the chance to restore it.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.TimeTool;

/**
 * 发起活动页面
 */

public class ReleaseCampaignActivity extends BasePhotoVoiceActivity {
    /**
     * The view binder fills these bound fields during bind, and unbind sets them to null again.
     */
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
    @Bind(R.id.id_top_titlt_img)
    ImageView idTopTitltImg;
    @Bind(R.id.id_top_Rlayout)
    RelativeLayout idTopRlayout;
    @Bind(R.id.id_releaseCampaignActivity_textModel)
    TextView idReleaseCampaignActivityTextModel;

    /**
     * One date-time popup serves both the start and the end field; updateTextView points it at
     * whichever field was tapped.
     */
    DateAndTimePopWindows timePopWindows;
    /**
     * Holds the image paths the grid displays, in the same order as the non-null entries of
     * photo_uri.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Stays null until the first type-list reply arrives, and then works as a cache so later taps
     * skip the request.
     */
    List<CampaignTypeListEntity.ResultEntity> type_list;
    /**
     * Built only once, on first display; its scroll listener reads type_list at the moment of each
     * scroll.
     */
    private CampaignTypeListPopWindows PopWindows;
    /**
     * Holds the value of the chosen type, which is sent as TypeID and stored in the draft; it is
     * empty until a type is picked or restored.
     */
    private String TypeID = "";
    /**
     * Holds the ids returned by the image upload, which toSubmit joins into the ImageList
     * parameter.
     */
    private String[] imgSubmit_id;
    protected SharedPreferences saveEdit;

    int textLength = 0;
    int location = 0;
    /**
     * onActivityResult compares these codes with resultCode, not requestCode, so each screen
     * launched from here must finish with the matching code as its result.
     */
    private int GET_VillageID = 10002;
    private String VillageID = "";
    private int TEXT_SURE = 10003;
    private int IMGMODEL = 20003;
    protected TextView tv_modle;
    /**
     * A set, so duplicate paths collapse and slot order is lost when the draft is saved.
     */
    private Set<String> photos = new HashSet<>();
    /**
     * Request code for the storage permission asked for in selectImgModel and handled in
     * onRequestPermissionsResult.
     */
    protected int MY_PERMISSIONS_REQUEST_SAVEPHOTO = 10022;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_campaign;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("发起活动");
        idTopRightText.setText("发布");
        idTopRightText.setVisibility(View.VISIBLE);
        // Drafts live in their own private preference file, separate from sp, so clearing a draft
        // leaves sp untouched.
        saveEdit = getSharedPreferences("activity_edit", MODE_PRIVATE);
    }

    @Override
    protected void initEvent() {
        // The restore dialog only shows here; showSavedEdit runs later when the user taps restore,
        // by which point the grid below has been set up, and it passes the grid the restored list
        // again.
        showSavedOrNot();
        // The grid reads the same imgs list object with a cap of 4, matching the four slots made
        // in initImageAndPicUri.
        idReleaseCampaignActivityPhotoGridview.setImgsList(imgs, 4);
        idReleaseCampaignActivityPhotoGridview.setItemViewClick(new AddPhotosGridView.onItemViewListener() {
            @Override
            public void viewListener(int type, int position) {
                // Type 0 is the delete tap on a thumbnail. Any other type goes to showPopView2,
                // which opens the picker for an empty slot or the base removal for a filled one.
                if (type == 0) {
                    Log.i("TAG", "viewListener: type=" + type);
                    removePic2(position, ReleaseCampaignActivity.this);
                } else {
                    showPopView2(ReleaseCampaignActivity.this.idReleaseCampaignActivityContent, ReleaseCampaignActivity.this, position);
                }
            }
        });

        // The title watcher only warns; it never shortens the text. All three callbacks test the
        // length, so one keystroke that takes the title from 20 to 21 characters triggers three
        // toasts: before (length 20), on (21) and after (21).
        idReleaseCampaignActivityTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                textLength = charSequence.length();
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
     * The path switch runs only when Status is 1. Any other status hides the progress and shows
     * the server's Result text. A JSONException, such as a reply with no Status, is printed and
     * otherwise ignored.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        try {
            int status = json.getInt("Status");
            if (1 == status) {
                switch (url) {
                    case "/api/Activity/Image":  //上传活动图片
                        // A successful upload moves on to submission, because addImageSuccess ends
                        // by calling submitCampaign.
                        addImageSuccess(json);
                        break;
                    case "/api/Activity/Create":  //提交发布活动信息
                        hidenLoadingProgress();
                        showToast(this, "活动发布成功！");
                        // The "refresh" broadcast is sent for other screens to pick up. The draft
                        // is then cleared so the next visit does not offer to restore an event
                        // that has already been published.
                        sendBroadcast(new Intent("refresh"));
                        clearSavedEdit();
                        ReleaseCampaignActivity.this.finish();
                        break;
                    case "/api/Activity/GetActivityType":  //获取类型列表
                        showTypeList(json);
                        break;

                    case "/api/House/GetHouseListByPage"://获取房屋列表
                        // The house-list request only comes from getHouseList during publishing,
                        // so this reply carries the publish flow forward.
                        selectVillageID(json);
                        break;
                    default:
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

    private void showTypeList(JSONObject json) {
        Gson gson = new Gson();
        // Gson maps the whole reply onto CampaignTypeListEntity, and its result list becomes the
        // cache that onClick checks.
        type_list = gson.fromJson(json.toString(), CampaignTypeListEntity.class).getResult();
        showTypeListWindows();
    }

    private void showTypeListWindows() {
        // The labels are built in type_list order, so a wheel position indexes both the label
        // array and type_list.
        final String[] data = new String[type_list.size()];
        for (int i = 0; i < type_list.size(); i++) {
            data[i] = type_list.get(i).getText();
        }
        // Once built, the popup keeps the labels it was given; this holds because type_list is
        // fetched only once.
        if (PopWindows == null) {
            PopWindows = new CampaignTypeListPopWindows(ReleaseCampaignActivity.this, idReleaseCampaignActivityType, data);
            PopWindows.addWheelViewScrollListener(new CampaignTypeListPopWindows.onScrollListener() {
                @Override
                public void scrollChange(int position) {
                    // Every scroll step commits the type at once, with no confirm step, so TypeID
                    // and the label always show the item last scrolled to.
                    TypeID = type_list.get(position).getValue();
                    idReleaseCampaignActivityType.setText(type_list.get(position).getText());
                }
            });
        }
        PopWindows.show();
    }

    /**
     * initView must run before initEvent, because showSavedOrNot reads saveEdit, which initView
     * opens.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initView();
        initEvent();
    }

    /**
     * This screen records no audio, so the voice hooks required by the base class are left empty.
     */
    @Override
    protected void initRecorderVoiceBtnSetAudioFinishListener() {

    }

    @Override
    protected void addVoiceSuccess(JSONObject json) {
    }

    /**
     * Collects the uploaded image ids, then submits. If Result is missing, the catch leaves
     * imgSubmit_id as it was and submission still goes ahead.
     */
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

    /**
     * Repeats isEdit's checks because it is reached later, after dialogs and uploads. Each failing
     * check shows a snackbar and hides the progress, and only the first failure in the order shown
     * is reported.
     */
    private void toSubmit(String title, String time, String endtime, String address, String price, String content, String num) {
        if (title.isEmpty()) {
            showSnackbar(idTopRight, "标题不能为空");
            hidenLoadingProgress();
        } else if (time.isEmpty()) {
            showSnackbar(idTopRight, "请选择活动开始时间");
            hidenLoadingProgress();
        } else {
            // Both values are compared as timestamps parsed from the "yyyy-MM-dd HH:mm" text the
            // date popup writes; a start earlier than now is rejected.
            long nowTime = TimeTool.getTimeStamp();
            long setTime = TimeTool.getDate2TimeStamp(time, "yyyy-MM-dd HH:mm");
            if (setTime < nowTime) {
                showSnackbar(idTopRight, "不能选择过去的时间");
                hidenLoadingProgress();
            } else if (endtime.isEmpty()) {
                showSnackbar(idTopRight, "请选择活动结束时间");
                hidenLoadingProgress();
            } else if (TimeTool.getDate2TimeStamp(endtime, "yyyy-MM-dd HH:mm") <= TimeTool.getDate2TimeStamp(time, "yyyy-MM-dd HH:mm")) {
                showSnackbar(idTopRight, "结束时间不能早于开始时间");
                hidenLoadingProgress();
            } else if (address.isEmpty()) {
                showSnackbar(idTopRight, "请填写活动地址");
                hidenLoadingProgress();
            } else if (idReleaseCampaignActivityType.getText().toString().isEmpty()) {
                showSnackbar(idTopRight, "请选择活动类型");
                hidenLoadingProgress();
            } else {
                // Only the local copy changes: a blank price is sent as "0", and the price field
                // on screen stays empty.
                if (price.isEmpty()) {
                    price = "0";
                }
                if (content.isEmpty()) {
                    showSnackbar(idTopRight, "请填写活动内容");
                    hidenLoadingProgress();
                } else if (sp.getString("VillageID", "").isEmpty()) {
                    showSnackbar(idTopRight, "请先选择小区");
                    hidenLoadingProgress();
                } else if (!hasPhoto) {
                    showSnackbar(idTopRight, "至少上传一张图片");
                    hidenLoadingProgress();
                } else {
                    if (num.isEmpty()) {
                        // A blank head count is sent as "999999".
                        num = "999999";
                    }
                    // The single space between date and time becomes "T", so "yyyy-MM-dd HH:mm"
                    // text is sent as "yyyy-MM-ddTHH:mm".
                    String s = time.replace(" ", "T");
                    String s1 = endtime.replace(" ", "T");
                    RequestParams params = new RequestParams();
                    params.put("Title", title);
                    params.put("Time", s);
                    params.put("EndTime", s1);
                    params.put("TypeID", TypeID);
                    params.put("Address", address);
                    params.put("Price", price);
                    params.put("Content", content);
                    params.put("Num", num);
                    // Each id is followed by a comma, so ids a and b become "a,b,". With no ids,
                    // the value is a single ",".
                    if (imgSubmit_id != null && imgSubmit_id.length != 0) {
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
                    // The reply comes back through onClientSuccess under the create path, which
                    // finishes the screen on success.
                    startPostClientWithAtuhParams("/api/Activity/Create", params);
                }
            }
        }
    }

    @Override
    protected void recorderFinish() {

    }

    /**
     * Four slots, matching the grid's limit. A null entry marks an empty slot, and showPopView2
     * tests for null to decide between picking and removing.
     */
    @Override
    protected void initImageAndPicUri() {
        photo_uri = new String[4];
    }

    @OnClick({R.id.id_releaseCampaignActivity_endtime, R.id.id_releaseCampaignActivity_time, R.id.id_releaseCampaignActivity_type, R.id.id_releaseCampaignActivity_textModel, R.id.id_top_left, R.id.id_top_right})
    public void onClick(View view) {
        // The keyboard is hidden first so the popups and dialogs opened below are not covered by
        // it.
        hideInputWindows();
        switch (view.getId()) {
            case R.id.id_releaseCampaignActivity_time:
                // The popup is created for whichever time field is tapped first. From then on
                // updateTextView retargets it before each show, so it writes into the tapped
                // field.
                if (timePopWindows == null) {
                    timePopWindows = new DateAndTimePopWindows(this, idReleaseCampaignActivityTime);
                    timePopWindows.show();
                } else {
                    timePopWindows.updateTextView(idReleaseCampaignActivityTime);
                    timePopWindows.show();
                }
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
            case R.id.id_releaseCampaignActivity_type:
                // The first tap requests the type list and waits for its reply to open the popup
                // through showTypeList; later taps reuse the cache.
                if (type_list == null) {
                    startGetClientWithHeader("/api/Activity/GetActivityType");
                } else {
                    showTypeListWindows();
                }
                break;
            case R.id.id_releaseCampaignActivity_textModel:
                // The chosen template text returns with result code TEXT_SURE and replaces the
                // content field.
                startActivityForResult(new Intent(ReleaseCampaignActivity.this, TextModelListActivity.class), TEXT_SURE);
                break;
            case R.id.id_top_left:
                saveEdit();
                break;
            case R.id.id_top_right:
                // Publishing begins with validation; the network steps only start once isEdit
                // passes and calls getHouseList.
                isEdit(idReleaseCampaignActivityTitle.getText().toString().trim(), idReleaseCampaignActivityTime.getText().toString().trim(), idReleaseCampaignActivityEndTime.getText().toString().trim(), idReleaseCampaignActivityLocation.getText().toString().trim(), idReleaseCampaignActivityMoney.getText().toString().trim(), idReleaseCampaignActivityContent.getText().toString().trim(), idReleaseCampaignActivityPeopelNum.getText().toString().trim());
                break;
        }
    }

    //选择列表模式图片选择
    private void selectImgModel() {
        // Without the storage permission the request goes out, and onRequestPermissionsResult
        // calls this method again once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_SAVEPHOTO);
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
        } else {
            Intent intent = new Intent(ReleaseCampaignActivity.this, NameSetActivity.class);
            Bundle bundle = new Bundle();
            // Counts empty slots so the next screen knows how many images it may add; with photos
            // in slots 0 and 1, count is 2.
            int count = 0;   //记录集合中空的元素个数
            for (int i = 0; i < photo_uri.length; i++) {
                if (TextUtils.isEmpty(photo_uri[i])) {
                    count++;
                    Log.i("Tag", "count==" + count);
                }
            }
            bundle.putInt("count", count);
            // The current slot array is passed along and comes back as "old_list" with result code
            // IMGMODEL.
            bundle.putStringArray("old_list", photo_uri);
            bundle.putString("type", TypeID);
            intent.putExtras(bundle);
            startActivityForResult(intent, IMGMODEL);
        }

    }

    /**
     * Only files ending in "_new.jpg" are attached, each under its slot index as a string. Slots 0
     * and 2 filled therefore give parts "0" and "2". A missing file is printed and skipped.
     */
    private void submitPhoto(String[] pic_list) {
        RequestParams params = new RequestParams();
        for (int i = 0; i < pic_list.length; i++) {//初始化数组时全部为null
            String path = pic_list[i];
            if (path != null) {   //判断数组中的元素是否为null  此时不为null
                try {
                    Log.e("TAG", "params.toString()==" + pic_list[i]);
                    if (pic_list[i].endsWith("_new.jpg")) {
                        params.put("" + i, new File(pic_list[i]));
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // The upload is posted even if no part was added, and its reply reaches addImageSuccess
        // through onClientSuccess.
        startPostClientWithHeaderParams("/api/Activity/Image", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onPhotoFinish runs for every result, cancelled ones included, before the branches below
        // look at resultCode.
        onPhotoFinish();
        // -1 is Activity.RESULT_OK, the camera return; the base class's fileName holds the
        // captured path.
        if (resultCode == -1) {
            showPhoto(fileName);
            hasPhoto = true;
        } else if (resultCode == REQ_4) {  //选择已有图片
            // The picker returns the full slot array. It replaces photo_uri outright, and imgs is
            // rebuilt from its non-null entries so the grid and the slots match.
            Bundle bundle = data.getExtras();
            String[] data_list = (String[]) bundle.get("old_list");
            if (data_list != null) {
                photo_uri = (String[]) bundle.get("old_list");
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
        } else if (resultCode == GET_VillageID) {
            // The community id chosen on the village screen is used, and publishing then continues
            // as in selectVillageID.
            VillageID = data.getExtras().getString("VillageID");
            if (hasPhoto) {
                showLoadingProgress(this);
                submitPhoto(photo_uri);
            } else {
                submitCampaign();
            }
        } else if (resultCode == TEXT_SURE) {
            idReleaseCampaignActivityContent.setText(data.getExtras().getString("content"));
        } else if (resultCode == IMGMODEL) {
            String[] data_list = (String[]) data.getExtras().get("old_list");
            if (data_list != null) {
                Log.i("TAG", "list==" + Arrays.asList(photo_uri));
                imgs.clear();
                for (int i = 0; i < data_list.length; i++) {
                    if (data_list[i] != null) {
                        imgs.add(data_list[i]);
                        // finalI fixes the slot index for the asynchronous Glide callback, so each
                        // saved bitmap writes to the slot it came from.
                        final int finalI = i;
                        Glide.with(this).load(data_list[i]).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                                Date date = new Date();
                                // The name is two random characters, a yyyyMMddHHmmss stamp and
                                // the "_new.jpg" suffix that submitPhoto looks for.
                                String str = RandomString(2) + format.format(date) + "_new.jpg";
                                saveFile(resource, str, finalI);
                            }
                        });
                    }
                }
                // The grid shows the template sources at once, while photo_uri gets its local file
                // paths only as each saveFile finishes.
                idReleaseCampaignActivityPhotoGridview.refreshImgsList(imgs);
                hasPhoto = true;
            }
        }
    }

    /**
     * Writes the bitmap as quality-100 JPEG under the app's own cache folder. The slot gets the
     * new path only when the file is newly created; an existing name is overwritten but leaves the
     * slot as it was. IOExceptions are printed.
     */
    public void saveFile(Bitmap bm, String fileName, int position) {
        try {
            String subForder = StorageUtils.getOwnCacheDirectory(ReleaseCampaignActivity.this, "chuizhicai/image/userSaveImage").getPath();
            File foder = new File(subForder);
            if (!foder.exists()) {
                foder.mkdirs();
            }
            File myCaptureFile = new File(subForder, fileName);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
                photo_uri[position] = subForder + "/" + fileName;
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void showPhoto(String old_uri) {
        // The path is appended to imgs and the grid refreshed before the compression task starts,
        // with the progress shown meanwhile.
        imgs.add(old_uri);
        idReleaseCampaignActivityPhotoGridview.refreshImgsList(imgs);
        hasPhoto = true;
        ZipStrAsyncTask task = new ZipStrAsyncTask(old_uri);
        task.execute();
        showLoadingProgress(this);
    }

    /**
     * position is an index into both photo_uri and imgs, which works only while both hold the same
     * compact order.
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
                // Later slots shift left and the last is cleared: removing slot 1 from
                // [a,b,c,null] gives [a,c,null,null], the same removal imgs.remove makes below.
                System.arraycopy(photo_uri, position + 1, photo_uri, position, photo_uri.length - position - 1);
                photo_uri[photo_uri.length - 1] = null;
                Log.e("TAG", "photo_uri[position] ==" + photo_uri[position]);
                Log.e("TAG", "photo_uri[position] ==" + position);
                imgs.remove(position);
                idReleaseCampaignActivityPhotoGridview.refreshImgsList(imgs);
                // hasPhoto turns false only when the grid is empty, which is what the "at least
                // one image" check depends on.
                if (imgs.size() == 0) {
                    hasPhoto = false;
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void hideInputWindows() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Any view in the window supplies a valid token, so the time field's token hides the
        // keyboard whichever field has focus.
        imm.hideSoftInputFromWindow(idReleaseCampaignActivityTime.getWindowToken(), 0);
    }

    protected void getHouseList() {
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        // Only the first page is requested, and its entry count decides whether to ask the user
        // which community to use.
        params.put("pageIndex", 1);
        startGetClientWithAtuhParams("/api/House/GetHouseListByPage", params);
    }


    private void selectVillageID(JSONObject json) {
        Gson gson = new Gson();
        List<HouseListEntity.ResultEntity.DataEntity> entity = gson.fromJson(json.toString(), HouseListEntity.class).getResult().getData();
        // With more than one house and no id chosen yet, the user is asked. Otherwise, including
        // when an id is already set, VillageID is taken from the stored preference.
        if (entity.size() > 1 && VillageID.isEmpty()) {
            hidenLoadingProgress();
            selectHouse();
        } else {
            VillageID = sp.getString("VillageID", "");
            if (hasPhoto) {
                submitPhoto(photo_uri);
            } else {
                submitCampaign();
            }
        }
    }

    /**
     * "Publish directly" keeps the stored community id. "Choose" opens the village screen, whose
     * result comes back as GET_VillageID and resumes publishing in onActivityResult.
     */
    private void selectHouse() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReleaseCampaignActivity.this);
        builder.setMessage("您有多套房屋，是否要更换发布的小区");
        builder.setTitle("提示");
        builder.setNegativeButton("直接发布", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                VillageID = sp.getString("VillageID", "");
                if (hasPhoto) {
                    showLoadingProgress(ReleaseCampaignActivity.this);
                    submitPhoto(photo_uri);
                } else {
                    submitCampaign();
                }
            }
        });
        builder.setPositiveButton("去选择", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivityForResult(new Intent(ReleaseCampaignActivity.this, ReleaseCampaignToVillageActivity.class), GET_VillageID);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void submitCampaign() {
        // The values are read again from the fields at this moment, so edits made while a dialog
        // or upload was pending are included.
        toSubmit(idReleaseCampaignActivityTitle.getText().toString().trim(), idReleaseCampaignActivityTime.getText().toString().trim(), idReleaseCampaignActivityEndTime.getText().toString().trim(), idReleaseCampaignActivityLocation.getText().toString().trim(), idReleaseCampaignActivityMoney.getText().toString().trim(), idReleaseCampaignActivityContent.getText().toString().trim(), idReleaseCampaignActivityPeopelNum.getText().toString().trim());
    }

    /**
     * Runs the same checks in the same order as toSubmit, but ends by fetching the house list
     * instead of posting, so any change to one must be made to the other.
     */
    private void isEdit(String title, String time, String endtime, String address, String price, String content, String num) {
        if (title.isEmpty()) {
            showSnackbar(idTopRight, "标题不能为空");
            hidenLoadingProgress();
        } else if (time.isEmpty()) {
            showSnackbar(idTopRight, "请选择活动开始时间");
            hidenLoadingProgress();
        } else {
            long nowTime = TimeTool.getTimeStamp();
            long setTime = TimeTool.getDate2TimeStamp(time, "yyyy-MM-dd HH:mm");
            if (setTime < nowTime) {
                showSnackbar(idTopRight, "不能选择过去的时间");
                hidenLoadingProgress();
            } else if (endtime.isEmpty()) {
                showSnackbar(idTopRight, "请选择活动结束时间");
                hidenLoadingProgress();
            } else if (TimeTool.getDate2TimeStamp(endtime, "yyyy-MM-dd HH:mm") <= TimeTool.getDate2TimeStamp(time, "yyyy-MM-dd HH:mm")) {
                showSnackbar(idTopRight, "结束时间不能早于开始时间");
                hidenLoadingProgress();
            } else if (address.isEmpty()) {
                showSnackbar(idTopRight, "请填写活动地址");
                hidenLoadingProgress();
            } else if (idReleaseCampaignActivityType.getText().toString().isEmpty()) {
                showSnackbar(idTopRight, "请选择活动类型");
                hidenLoadingProgress();
            } else {
                if (price.isEmpty()) {
                    price = "0";
                }
                if (content.isEmpty()) {
                    showSnackbar(idTopRight, "请填写活动内容");
                    hidenLoadingProgress();
                } else if (sp.getString("VillageID", "").isEmpty()) {
                    showSnackbar(idTopRight, "请先选择小区");
                    hidenLoadingProgress();
                } else if (!hasPhoto) {
                    showSnackbar(idTopRight, "至少上传一张图片");
                    hidenLoadingProgress();
                } else {
                    getHouseList();
                }
            }
        }
    }

    private void saveEdit() {
        // When all eight fields are blank the screen closes without asking; photos alone do not
        // count toward this test.
        if (idReleaseCampaignActivityTitle.getText().toString().trim().isEmpty() && idReleaseCampaignActivityTime.getText().toString().trim().isEmpty() && idReleaseCampaignActivityEndTime.getText().toString().trim().isEmpty() && idReleaseCampaignActivityType.getText().toString().trim().isEmpty() && idReleaseCampaignActivityLocation.getText().toString().trim().isEmpty() && idReleaseCampaignActivityPeopelNum.getText().toString().trim().isEmpty() && idReleaseCampaignActivityMoney.getText().toString().trim().isEmpty() && idReleaseCampaignActivityContent.getText().toString().trim().isEmpty()) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ReleaseCampaignActivity.this);
            builder.setMessage("是否保存已编辑的内容?");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferences.Editor editor = saveEdit.edit();
                    editor.putBoolean("hasSaved", true);
                    editor.putString("title", idReleaseCampaignActivityTitle.getText().toString().trim());
                    editor.putString("starttime", idReleaseCampaignActivityTime.getText().toString().trim());
                    editor.putString("endtime", idReleaseCampaignActivityEndTime.getText().toString().trim());
                    editor.putString("typeID", TypeID);
                    editor.putString("typeName", idReleaseCampaignActivityType.getText().toString().trim());
                    editor.putString("address", idReleaseCampaignActivityLocation.getText().toString().trim());
                    editor.putString("num", idReleaseCampaignActivityPeopelNum.getText().toString().trim());
                    editor.putString("price", idReleaseCampaignActivityMoney.getText().toString().trim());
                    editor.putString("content", idReleaseCampaignActivityContent.getText().toString().trim());
                    // Every slot goes into the set, including empty ones. showSavedEdit later
                    // drops null and empty entries when it restores them.
                    for (String url : photo_uri) {
                        photos.add(url);
                    }
                    editor.putStringSet("photo", photos);
                    editor.apply();
                    editor.commit();
                    dialog.dismiss();
                    finish();
                }
            });
            builder.create().show();
        }
    }

    private void showSavedOrNot() {
        // The dialog appears only when the hasSaved flag is set. Cancel deletes the draft, and
        // restore copies it into the fields.
        if (saveEdit.getBoolean("hasSaved", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ReleaseCampaignActivity.this);
            builder.setMessage("是否恢复上次未完成的内容?");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    clearSavedEdit();
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("恢复", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showSavedEdit();
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    private void clearSavedEdit() {
        SharedPreferences.Editor editor = saveEdit.edit();
        // clear empties the whole "activity_edit" file, hasSaved included, so the restore prompt
        // stops appearing.
        editor.clear();
        editor.apply();
        editor.commit();
    }

    private void showSavedEdit() {
        idReleaseCampaignActivityTitle.setText(saveEdit.getString("title", ""));
        idReleaseCampaignActivityTime.setText(saveEdit.getString("starttime", ""));
        idReleaseCampaignActivityEndTime.setText(saveEdit.getString("endtime", ""));
        idReleaseCampaignActivityLocation.setText(saveEdit.getString("address", ""));
        idReleaseCampaignActivityMoney.setText(saveEdit.getString("price", ""));
        idReleaseCampaignActivityContent.setText(saveEdit.getString("content", ""));
        idReleaseCampaignActivityPeopelNum.setText(saveEdit.getString("num", ""));
        idReleaseCampaignActivityType.setText(saveEdit.getString("typeName", ""));
        // Restoring TypeID together with the label means the type need not be picked again before
        // publishing.
        TypeID = saveEdit.getString("typeID", "");
        // photo_uri is rebuilt from the saved set into four slots, filled in the set's order.
        photos = new HashSet<>(saveEdit.getStringSet("photo", new HashSet<String>()));
        photo_uri = new String[4];
        ArrayList<String> ss = null;
        ss = new ArrayList(photos);
        for (int i = 0; i < ss.size(); i++) {
            // The next free slot is imgs.size(), so three saved paths fill slots 0 to 2, and no
            // more than four are taken.
            if (ss.get(i) != null && !ss.get(i).isEmpty() && imgs.size() < photo_uri.length) {
                photo_uri[imgs.size()] = ss.get(i);
                imgs.add(ss.get(i));
            }
        }
        Log.e("TAG", "photo_uri[position] ==" + imgs.toString());
        idReleaseCampaignActivityPhotoGridview.setImgsList(imgs, 4);
        // hasPhoto reflects only the paths that survived the filter, so a draft with no usable
        // photos still fails the photo check.
        hasPhoto = !imgs.isEmpty();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When storage is granted, selectImgModel runs again to open the template screen. Every
        // other outcome shows the same toast asking for the permission.
        if (requestCode == MY_PERMISSIONS_REQUEST_SAVEPHOTO) {
            for (int i = 0; i < permissions.length; i++) {
                switch (permissions[i]) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            selectImgModel();
                        } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {//点击权限申请对话框中的（拒绝/禁止）
                            showToast(mActivity, "应用存储的权限，请授权！");
                        } else {
                            showToast(mActivity, "应用存储的权限，请授权！");
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void showPopView2(View view, final Context activity, final int position) {
        // A null slot opens the bottom picker. A filled slot goes to the base removePic instead of
        // the picker.
        if (photo_uri[position] == null) {
            // The popup and its text views are built only once; the picture listener keeps the
            // context from that first build.
            if (pop == null) {
                LayoutInflater inflater = LayoutInflater.from(this);
                View shareView = inflater.inflate(R.layout.popwindow_cameraorpic_release_layout, null);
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
                pop = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                pop.setBackgroundDrawable(new ColorDrawable());
                pop.setOutsideTouchable(true);
                pop.setAnimationStyle(R.style.PopupAnimation);
                pop.setFocusable(true);
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);
                    }
                });
            }
            pop.showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);
            // The screen dims to half while the popup is open, and the dismiss listener restores
            // full opacity.
            backgroundAlpha(0.5f);
        } else {
            removePic(position, activity);
        }
        // Reset on every call because the popup is reused, which lets a camera capture land in the
        // slot just tapped; the template and picture listeners take no position.
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTakeCamera(position);
            }
        });
    }
}
