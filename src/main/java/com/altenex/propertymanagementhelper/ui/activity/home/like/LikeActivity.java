/*
 * Shows a paged feed of praise posts under a header that holds a background image and the user's
 * avatar. initViewsAndEvents runs initView, then the base setup, then initEvent, which loads page
 * 1 and sets up refresh and load-more. Each response goes through onClientSuccess or onClientError
 * by URL, and showList builds the adapter with the header or updates its rows. The camera icon
 * opens SendLikeInfoActivity, and a result code of 7 reloads the feed. Tapping the header
 * background opens the photo picker of BasePhotoVoiceActivity; once the base class reports the
 * image ready through ZipIsFinish, setBackground uploads it.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.like;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BasePhotoVoiceActivity;
import com.altenex.propertymanagementhelper.bean.LikeListEntity;
import com.altenex.propertymanagementhelper.ui.activity.BigImagesActivity;
import com.altenex.propertymanagementhelper.ui.activity.bigimageviewtest.BigViewTestActivity;
import com.altenex.propertymanagementhelper.utils.ImagesListView;
import com.altenex.propertymanagementhelper.utils.ResponseImagesListEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我要点赞
 */
public class LikeActivity extends BasePhotoVoiceActivity implements ImagesListView{

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;

    /**
     * These header views are not bound by ButterKnife; initView finds them inside the inflated
     * header layout.
     */
    ImageView idLikeactivityBg;
    CircleImageView idLikeactivityUser;

    /**
     * The header layout, inflated once in initView and given to the adapter as its header row when
     * the first page arrives.
     */
    View view;

    @Bind(R.id.id_likeactivity_list)
    RecyclerView idLikeactivityList;
    @Bind(R.id.id_likeactivity_refresh)
    SwipeRefreshLayout idLikeactivityRefresh;

    private List<LikeListEntity.ResultEntity.DataEntity> list;
    LinearLayoutManager linearLayoutManager;

    private NewLikeActivityAdapter adapter;

    /**
     * Goes up by one on load-more, is reset to 1 on refresh or after a new post, and goes back
     * down by one when a page request fails.
     */
    private int pageIndex = 1;//页码 初始为 1
    /**
     * Stays -1 until the first scroll event, so the load-more check cannot pass before the user
     * scrolls.
     */
    int lastVisibleItem = -1;//最后一条展示Item位置
    boolean hasNext = false;//是否有更多

    private String BackgroundPic;//头部背景图片

    public static final int HEADER_RECYCLER_VIEW_ITEM = 0;//headerview
    public static final int NORMAL_RECYCLER_VIEW_ITEM = 1;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_like;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopLeft.setVisibility(View.VISIBLE);
        idTopBack.setVisibility(View.VISIBLE);
        idTopRightImg.setImageResource(R.mipmap.iv_camera);
        idTopRightImg.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        idLikeactivityList.setLayoutManager(linearLayoutManager);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        view = View.inflate(this, R.layout.item_likeactivity_headview, null);
        // Sets the header's minimum width to the display width, so the header spans the screen
        // even though it was inflated without a parent.
        view.setMinimumWidth(display.getWidth());

        idLikeactivityBg = (ImageView) view.findViewById(R.id.id_item_likeactivity_bg);
        idLikeactivityBg.setScaleType(ImageView.ScaleType.FIT_XY);
        idLikeactivityUser = (CircleImageView) view.findViewById(R.id.id_item_likeactivity_user);

        idLikeactivityList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops on the adapter's last item and the
                // server reported more pages.
                if (null != adapter && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    try {
                        if (hasNext) {
                            pageIndex += 1;
                            idLikeactivityRefresh.setRefreshing(true);
                            getList();
                        } else {
                            showToast(LikeActivity.this,"没有更多数据了");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Tag", "程序出错：catch==" + e);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("我要点赞");
        idLikeactivityList.setFocusable(false);
        //显示图片
        Glide.with(this).load(sp.getString("user_img","")).error(R.mipmap.user_img).into(idLikeactivityUser);
        showLoadingProgress(this);
        getList();

        idLikeactivityRefresh.setColorSchemeResources(R.color.colorSwipeRefresh_1);
        idLikeactivityRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex =1;
                getList();
            }
        });

        idLikeactivityBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the photo picker with request code REQ_1. The chosen photo goes through
                // showPhoto or showPhotoWithPicPath, then through ZipIsFinish to the upload.
                showPopView(idLikeactivityList,LikeActivity.this,REQ_1);
            }
        });
        idLikeactivityUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void getList() {
        RequestParams params = new RequestParams();
        params.put("pageIndex",pageIndex);
        // Sends only the page number; the request goes through the base class's authorized GET.
        startGetClientWithAtuhParams("/api/Like/GetListByPage", params);
    }

    @Override
    protected void onClientError(String url, Throwable error) {
        // The base error handling runs first; then a failed page request rolls back its page
        // increment. For example, a failed page 2 leaves pageIndex at 1.
        super.onClientError(url,error);
        hidenLoadingProgress();
        if ("/api/Like/GetListByPage".equals(url) && pageIndex > 1) {
            pageIndex -= 1;
        }
        if (idLikeactivityRefresh != null) {
            idLikeactivityRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        if (idLikeactivityRefresh != null) {
            idLikeactivityRefresh.setRefreshing(false);
        }
        try {
            int Status = json.getInt("Status");
            if(1 == Status){
                // Only the list URL has a case, so a successful PraiseOrCriticism reply changes
                // nothing on screen.
                switch (url){
                    case "/api/Like/GetListByPage":
                        showList(json);
                        break;
                }
            }else{
                // Status 40001 clears every value in the shared preferences, including "user_img",
                // before the server message is shown.
                if(40001 == Status){
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.apply();
                }
                showToast(this,json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showList(JSONObject json) {
        if (idLikeactivityRefresh != null) {
            idLikeactivityRefresh.setRefreshing(false);
        }
        Gson gson = new Gson();
        list = gson.fromJson(json.toString(),LikeListEntity.class).getResult().getData();
        hasNext = gson.fromJson(json.toString(),LikeListEntity.class).getResult().isHaveNext();
        BackgroundPic = gson.fromJson(json.toString(),LikeListEntity.class).getResult().getBackground();
        // An empty page changes nothing. If the very first page is empty, the adapter and header
        // are never created.
        if(list.size()>0){
            // The first non-empty page loads the header background, attaches the header view and
            // sets the item callbacks; later pages only replace rows (page 1) or add them.
            if(null == adapter){
                hidenLoadingProgress();
                Glide.with(this).load(BackgroundPic).into(idLikeactivityBg);
                adapter = new NewLikeActivityAdapter(this,list);
                adapter.addHeadView(view);
                idLikeactivityList.setAdapter(adapter);
                adapter.setItemListener(new NewLikeActivityAdapter.setCallbackListener() {

                    @Override
                    public void onBigPicClick(View view ,LikeListEntity.ResultEntity.DataEntity entity, int position, int type) {
                        showBigPic(view,entity, position, type);
                    }

                    @Override
                    public void onLike(LikeListEntity.ResultEntity.DataEntity entity, int itemposition, String praiseId) {
                        // A like sends t=0 and an unlike sends t=1 to the same endpoint.
                        markLikeOrUnlike(praiseId,0);
                    }

                    @Override
                    public void onUnLike(LikeListEntity.ResultEntity.DataEntity entity, int itemposition, String praiseId) {
                        markLikeOrUnlike(praiseId,1);
                    }

                });
            }else{
                if(1 == pageIndex){
                    adapter.onDateChange(list);
                }else{
                    adapter.onDateAdd(list);
                }
            }
        }
    }

    /**
     * Gathers the non-empty image URLs in order 1 to 3 and opens the viewer at position type - 1,
     * so type 2 opens at index 1.
     */
    private void showBigPic(View view,LikeListEntity.ResultEntity.DataEntity entity, int itemposition, int type) {
        Bundle bundle = new Bundle();
        ArrayList<String> imgList = new ArrayList<>();
        if(!TextUtils.isEmpty(entity.getImage1()))
            imgList.add(entity.getImage1());
        if(!TextUtils.isEmpty(entity.getImage2()))
            imgList.add(entity.getImage2());
        if(!TextUtils.isEmpty(entity.getImage3()))
            imgList.add(entity.getImage3());

        bundle.putStringArrayList("list",imgList);
        bundle.putInt("position",type-1);
       Intent intent = new Intent(this, BigViewTestActivity.class).putExtras(bundle);
        startActivity(intent);
    }

    private void markLikeOrUnlike(String praiseId, int t) {
        RequestParams RequestParams = new RequestParams();
        RequestParams.put("id",praiseId);
        RequestParams.put("t",t);
        startGetClientWithAtuhParams("/api/Like/PraiseOrCriticism", RequestParams);
    }

    /**
     * 父类初始化的setContentView
     */
    @Override
    protected void initViewsAndEvents() {
        // initView runs first because initEvent uses the header views it creates. initEvent runs
        // last, after the base class has set things up.
        initView();
        super.initViewsAndEvents();
        initEvent();
    }

    @OnClick({R.id.id_top_left, R.id.id_top_back,R.id.id_top_rightImg, R.id.id_top_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_top_back:
                finish();
                break;
            case R.id.id_top_rightImg://我要点赞
                Intent intent = new Intent(this,SendLikeInfoActivity.class);
                // Request code 1; onActivityResult reacts only to the result code, not to this
                // request code.
                startActivityForResult(intent,1);
                break;
            case R.id.id_top_right:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the base class handle photo-picker results first, including results for REQ_1.
        super.onActivityResult(requestCode,resultCode,data);
        // Reloads from page 1, where the new post stands.
        if(7 == resultCode){
            pageIndex = 1;
            showLoadingProgress(this);
            getList();
        }
    }

    @Override
    protected void initImageAndPicUri() {
        // The header background is added as an image slot, and photo_uri gets one entry per
        // ImageView in imgView_list; setBackground later reads these entries.
        imgView_list.add(idLikeactivityBg);//添加01图片 到 图片集合
        photo_uri = new String[imgView_list.size()];
    }

    @Override
    protected void initRecorderVoiceBtnSetAudioFinishListener() {
    }

    @Override
    protected void addVoiceSuccess(JSONObject results) {//录制点赞内容语音成功后提交成功后的 结果 results

    }

    @Override
    protected void addImageSuccess(JSONObject results) {//提交图片成功  上传 相片的结果 results
    }

    @Override
    protected void recorderFinish() {
    }

    @Override
    public void refreshListData(ResponseImagesListEntity responseImagesListEntity) {

    }

    @Override
    public void addMoreListData(ResponseImagesListEntity responseImagesListEntity) {

    }

    @Override
    protected void showPhoto(String uri) {
        showLoadingProgress(this);
        // Shows the progress indicator and refreshes the list before the base class handles the
        // chosen photo.
        adapter.notifyDataSetChanged();
        super.showPhoto(uri);
    }

    @Override
    protected void showPhotoWithPicPath(String[] pic_pathArr, ArrayList<ImageView> imageViews) {
        showLoadingProgress(this);
        adapter.notifyDataSetChanged();
        super.showPhotoWithPicPath(pic_pathArr, imageViews);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void navigateToImagesDetail(int index, LikeListEntity.ResultEntity.DataEntity itemlist, int x, int y, int w, int h) {
        // Passes the three image URLs and the tapped view's position and size to
        // BigImagesActivity. overridePendingTransition(0, 0) turns off the system transition, so
        // the viewer opens without the default animation.
        Intent intent = new Intent(this, BigImagesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("img1", itemlist.getImage1());
        bundle.putString("img2", itemlist.getImage2());
        bundle.putString("img3", itemlist.getImage3());

        bundle.putInt("INTENT_IMAGE_X_TAG", x);
        bundle.putInt("INTENT_IMAGE_Y_TAG", y);
        bundle.putInt("INTENT_IMAGE_W_TAG", w);
        bundle.putInt("INTENT_IMAGE_H_TAG", h);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }


    @Override
    protected void ZipIsFinish() {
        // Called once the base class has finished preparing the picked image, so the upload starts
        // only after that.
        setBackground();
    }

    /**
     *
     * 设置 头部 背景图片
     */
    private void setBackground() {
        RequestParams params = new RequestParams();
        // Each filled entry becomes a part named "image" + (i + 1), so entry 0 is sent as
        // "image1". The entry is then cleared so a later upload does not send it again. A file
        // that cannot be found is skipped.
        for(int i = 0;i<photo_uri.length;i++){
            if(null != photo_uri[i]){
                try {
                    params.put("image"+(i+1), new File(photo_uri[i]));
                    photo_uri[i] = null;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // The POST is sent even when no file was added.
        startPostClientWithAtuhParams("/api/Like/Background", params);
    }
}
