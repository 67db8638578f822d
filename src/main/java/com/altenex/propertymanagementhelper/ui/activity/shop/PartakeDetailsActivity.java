/*
 * Shows one join record: initEvent reads the joinID extra and requests its details through the
 * authenticated request helper, and onClientSuccess fills the product name, finish time, lucky
 * number, join time, join count and the user's numbers from the reply.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.PartakeDetailsEntity;

import java.util.List;

import org.json.JSONObject;

/**
 * 功能：参与详情
 */

public class PartakeDetailsActivity extends BaseAppCompatActivity {
    @Bind(R.id.partake_details_title)
    TextView partakeDetailsTitle;
    @Bind(R.id.partake_details_bingo_time)
    TextView partakeDetailsBingoTime;
    @Bind(R.id.partake_details_bingo_number)
    TextView partakeDetailsBingoNumber;
    @Bind(R.id.partake_details_time)
    TextView partakeDetailsTime;
    @Bind(R.id.partake_details_times)
    TextView partakeDetailsTimes;
    @Bind(R.id.partake_details_my_numbers)
    TextView partakeDetailsMyNumbers;
    @Bind(R.id.activity_partake_details)
    LinearLayout activityPartakeDetails;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;

    /**
     * Overwritten in initEvent from the launching intent before any request is sent.
     */
    private String joinID = "";
    /**
     * Holds the user's numbers from the latest reply, in the order the reply lists them.
     */
    private String[] partake_number;
    private List<PartakeDetailsEntity.ResultBean> list;
    private PartakeDetailsEntity.ResultBean entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_partake_details;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("参与详情");
        // The launching intent must carry extras with a "joinID" string; getExtras returns null
        // when there are none and this line then throws.
        joinID = getIntent().getExtras().getString("joinID");
        Log.e("TAG", "joinID===================: " + joinID);
        getPartakeDetails();
    }

    /**
     * 获取参与详情
     */
    private void getPartakeDetails() {
        // The loading indicator shown here is hidden in both onClientSuccess and onClientError.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("JoinID", joinID);
        startGetClientWithAtuhParams("/api/One/JoinDetail", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        Gson gson = new Gson();
        // Only the result object is used; if it is missing the screen keeps its current text.
        entity = gson.fromJson(json.toString(), PartakeDetailsEntity .class).getResult();
        if (entity == null)
            return;
        partakeDetailsTitle.setText(entity.getProductName());
        partakeDetailsBingoTime.setText(entity.getFinishTime());
        partakeDetailsBingoNumber.setText(entity.getLuckNum());
        partakeDetailsTime.setText(entity.getJoinTime());
        // Appending an empty string turns the count into text for setText.
        partakeDetailsTimes.setText(entity.getJoinCount()+"");
        // Joins the numbers with commas and trims the last one: "1001" and "1002" give
        // "1001,1002," then "1001,1002"; an empty list leaves "" and skips the trim.
        partake_number = new String[entity.getJoinNumber().size()];
        String number = "";
        for (int i = 0; i < entity.getJoinNumber().size(); i++) {
            partake_number[i] = entity.getJoinNumber().get(i).getNumber();
            number+=partake_number[i]+",";
        }
        if (!number.isEmpty())
            number = number.substring(0,number.length()-1);
        partakeDetailsMyNumbers.setText(number);
    }

    /**
     * Only hides the loading indicator after the base handling; the fields keep whatever they
     * showed before.
     */
    @Override
    protected void onClientError() {
        super.onClientError();
        hidenLoadingProgress();
    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }

    /**
     * True when the shared preferences hold a non-empty "token"; the same check is also logged.
     */
    private boolean isLogin() {
        Log.i("TAG", "Gamelist==" + !TextUtils.isEmpty(sp.getString("token", "")));
        return !TextUtils.isEmpty(sp.getString("token", ""));
    }
}
