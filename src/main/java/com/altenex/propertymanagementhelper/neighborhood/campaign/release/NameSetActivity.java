/*
 * First step of the image picker: loads all image categories from the server, lists them, and
 * opens NameSet2Activity for the one tapped. init starts the request and reads the slot array and
 * empty-slot count from the extras, which are forwarded unchanged down the chain. When the
 * response has status "1", getInfo parses it with Gson and setData attaches the list adapter and
 * the tap handler. A result with code IMGMODEL coming back from the next screen is passed up to
 * this screen's caller, so the chosen slots travel back through all three screens.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.api.Api;
import com.altenex.propertymanagementhelper.utils.GetStatusUtil;
import com.altenex.propertymanagementhelper.utils.HttpUtil;

import org.apache.http.Header;

public class NameSetActivity extends Activity {


    @Bind(R.id.name_list)
    ListView nameList;

    public String[] old_list;
    private int countOfEmpty;

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    private NameListAdapter adapter;

    protected KProgressHUD HUDprogress = null;
    private int IMGMODEL = 20003;

    /**
     * Starts empty and is replaced by the parsed response. The tap handler reads categories from
     * whichever object is current at tap time.
     */
    private ImageInfoData imageInfoData = new ImageInfoData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_set);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("选择分类");
        // The request is asynchronous and its callbacks run after init returns, so the extras read
        // below are set before the list and its tap handler can exist.
        getData();
        Bundle bundle = this.getIntent().getExtras();
        old_list = bundle.getStringArray("old_list");
        countOfEmpty = bundle.getInt("count");
    }

    private void getData() {
        showLoadingProgress(this);
        String url = "http://app.lifeservice.example" + Api.GetImageDemoByID;
        HttpUtil.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The body is decoded with the platform default charset before the status is read.
                String str = new String(bytes);
                Log.e("结果------>", str);
                String status = GetStatusUtil.getStatus(str);
                // Only status "1" fills the list. Other statuses and failures just hide the
                // spinner and log, leaving the list empty.
                if (status.equals("1")) {
                    imageInfoData = getInfo(str);
                    setData();
                }
                hidenLoadingProgress();
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.e("错误码------>", i + "");
                hidenLoadingProgress();
            }
        });
    }

    private void setData() {
        adapter = new NameListAdapter(this, imageInfoData.getResult());
        nameList.setAdapter(adapter);
        nameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes getResult directly, matching the order NameListAdapter
                // received.
                ImageInfoData.ResultBean entity = imageInfoData.getResult().get(position);
                Log.e("entity------>", entity + "");
                Intent intent = new Intent(NameSetActivity.this, NameSet2Activity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArray("old_list", old_list);
                // The whole category is passed serialized, so the next screen can list its
                // sub-entries without another request.
                bundle.putSerializable("list", entity);
                bundle.putString("title", entity.getName());
                bundle.putInt("count", countOfEmpty);
                intent.putExtras(bundle);
                startActivityForResult(intent, IMGMODEL);
            }
        });
    }


    private ImageInfoData getInfo(String str) {
        Gson gson = new Gson();
        ImageInfoData imageInfoData = gson.fromJson(str, ImageInfoData.class);
        return imageInfoData;
    }

    /**
     * Shows a spinner the user cannot cancel, creating it on the first call. If it is already
     * visible, the call returns without showing it again.
     */
    protected void showLoadingProgress(Context context) {
        if (HUDprogress == null) {
            HUDprogress = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setDimAmount(0.5f);
        } else {
            if (HUDprogress.isShowing()) {
                return;
            }
        }
        HUDprogress.show();
    }

    protected void hidenLoadingProgress() {
        if (HUDprogress != null) {
            if (HUDprogress.isShowing()) {
                HUDprogress.dismiss();
            }
        }
    }

    @OnClick({R.id.id_top_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves this screen open. On IMGMODEL, the next screen's intent,
        // carrying the slot array, is returned unchanged.
        if (resultCode == IMGMODEL) {
            setResult(IMGMODEL, data);
            finish();
        }
    }
}
