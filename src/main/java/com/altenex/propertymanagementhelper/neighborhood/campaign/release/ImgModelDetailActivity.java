/*
 * Shows a grid of sample images that the user picks into a fixed number of slots, then returns the
 * resulting slot array to the caller. initEvent reads three extras: the caller's slot array
 * ("old_list"), the candidate image paths ("pic_list") and the empty-slot count. It sizes the
 * top-right counter from them and builds the grid through showImgs(String[], String[]). The
 * adapter reports each pick or unpick through onClickSelect so the counter can follow, and its
 * pic_list array is what the confirm bar returns with result code IMGMODEL. A second path, getImgs
 * with onClientSuccess and showImgs(JSONObject), fills the same grid from a server response
 * instead.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.utils.DeviceConfig;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.ImgModelDetailEntity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.adapter.ImgModelDetailAdapter;
import com.altenex.propertymanagementhelper.ui.activity.bigimageviewtest.BigViewTestActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImgModelDetailActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_imgModelDetailActivity_gridview)
    GridView idImgModelDetailActivityGridview;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    /**
     * Slot array passed in by the caller. Its length sets MAX_SELECT, and it is handed to the
     * adapter as its starting state.
     */
    private String[] old_list;
    private List<ImgModelDetailEntity.ResultEntity> imgs;
    private String TYPE_ID;
    private ImgModelDetailAdapter adapter;
    /**
     * Number of slots still unfilled when the screen opened, read from the "count" extra.
     */
    private int countOfEmpty;
    private String[] net_list;
    /**
     * The initial 3 is replaced in initEvent by old_list.length.
     */
    private int MAX_SELECT = 3;
    /**
     * Slots filled so far. It starts at MAX_SELECT - countOfEmpty and moves by one on each
     * onClickSelect callback.
     */
    private int countOfSelect = 0;

    /**
     * Result code for the confirm path. NameSetActivity and NameSet2Activity compare against the
     * same 20003 to pass the result back up the chain.
     */
    private int IMGMODEL = 20003;
    /**
     * Image paths shown in the grid. Both showImgs overloads append to this list, and the tap
     * handler in the JSON path sends it to the full-size viewer.
     */
    private ArrayList<String> eva_imgs = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_img_model_detail;
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("选择图片");
        idTopBack.setVisibility(View.VISIBLE);
        idTopRightText.setVisibility(View.VISIBLE);
        // getExtras and both string arrays must be non-null, because old_list.length and
        // net_list.length are read without checks.
        Bundle bundle = getIntent().getExtras();
        old_list = bundle.getStringArray("old_list");
        net_list = bundle.getStringArray("pic_list");
        countOfEmpty = bundle.getInt("count");
        MAX_SELECT = old_list.length;
        // Example: an old_list of length 3 with count 1 gives MAX_SELECT 3 and countOfSelect 2, so
        // the label reads (2/3) before any tap.
        countOfSelect = MAX_SELECT - countOfEmpty;
        idTopRightText.setText("(" + countOfSelect + "/" + MAX_SELECT + ")确定");
        showImgs(old_list, net_list);
        for (int i = 0; i < net_list.length; i++) {
            Log.i("TAG", "net_list: ==" + net_list[i]);
        }
        for (int i = 0; i < old_list.length; i++) {
            Log.i("TAG", "old_list: ==" + old_list[i]);
        }

    }

    /**
     * Requests the image samples for TYPE_ID. The reply arrives in onClientSuccess under the same
     * path string, which the switch matches.
     */
    private void getImgs() {
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("ActivityTypeID", TYPE_ID);
        startGetClientWithAtuhParams("/api/Activity/GetImageDemoByID", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        try {
            int status = json.getInt("Status");
            // Only Status 1 reaches the grid. Any other status hides the spinner and shows the
            // server's Result text as a toast. A JSONException is only printed.
            if (1 == status) {
                switch (url) {
                    case "/api/Activity/GetImageDemoByID":
                        showImgs(json);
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

    private void showImgs(JSONObject json) {
        hidenLoadingProgress();
        Gson gson = new Gson();
        // Gson re-parses the whole reply into ImgModelDetailEntity, and each result's image path
        // is appended to eva_imgs in order.
        ImgModelDetailEntity entity = gson.fromJson(json.toString(), ImgModelDetailEntity.class);
        imgs = entity.getResult();
        for (ImgModelDetailEntity.ResultEntity item : imgs) {
            eva_imgs.add(item.getImage());
        }
        // The adapter is built only once. A later reply adds paths to eva_imgs but does not
        // rebuild or re-attach the adapter.
        if (adapter == null) {
            adapter = new ImgModelDetailAdapter(this, old_list, countOfEmpty, eva_imgs);
            adapter.setOnItemClick(new ImgModelDetailAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position, String url) {
                    Bundle bundle = new Bundle();
                    // The viewer gets the whole path list plus the tapped position as its starting
                    // index.
                    bundle.putStringArrayList("list", eva_imgs);
                    bundle.putInt("position", position);
                    Intent intent = new Intent(DeviceConfig.context, BigViewTestActivity.class).putExtras(bundle);
                    DeviceConfig.context.startActivity(intent);
                }

                @Override
                public void onClickSelect(int type) {
                    // Type 1 means a slot was filled; any other value means one was freed. The
                    // label is rebuilt each time, for example from (2/3) to (3/3).
                    if (1 == type) {
                        countOfSelect++;
                        idTopRightText.setText("(" + countOfSelect + "/" + MAX_SELECT + ")确定");
                    } else {
                        countOfSelect--;
                        idTopRightText.setText("(" + countOfSelect + "/" + MAX_SELECT + ")确定");

                    }
                }
            });
            idImgModelDetailActivityGridview.setAdapter(adapter);
        }
    }

    /**
     * Same grid setup as the JSON path, but fed from the arrays passed in. Here, tapping an image
     * does nothing, and only selection changes update the counter.
     */
    private void showImgs(String[] o_pics, String[] n_pics) {
        for (int i = 0; i < n_pics.length; i++) {
            eva_imgs.add(n_pics[i]);
        }
        if (adapter == null) {
            adapter = new ImgModelDetailAdapter(this, o_pics, countOfEmpty, eva_imgs);
            adapter.setOnItemClick(new ImgModelDetailAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position, String url) {
                }

                @Override
                public void onClickSelect(int type) {
                    if (1 == type) {
                        countOfSelect++;
                        idTopRightText.setText("(" + countOfSelect + "/" + MAX_SELECT + ")确定");
                    } else {
                        countOfSelect--;
                        idTopRightText.setText("(" + countOfSelect + "/" + MAX_SELECT + ")确定");

                    }
                }
            });
            idImgModelDetailActivityGridview.setAdapter(adapter);
        }
    }

    @OnClick({R.id.id_top_left, R.id.id_top_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                // The left bar closes the screen without setting a result.
                finish();
                break;
            case R.id.id_top_right:
                Intent mIntent = new Intent();
                // Returns the adapter's pic_list under the same key the caller used to send its
                // slots, so the caller reads it back as old_list. initEvent always creates the
                // adapter, so it is non-null here.
                mIntent.putExtra("old_list", adapter.pic_list);
                setResult(IMGMODEL, mIntent);
                finish();
                break;
        }
    }
}
