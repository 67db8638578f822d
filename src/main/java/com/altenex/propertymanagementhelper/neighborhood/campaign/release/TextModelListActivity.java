/*
 * Loads the text templates from the server, shows them in a vertical list and relays the chosen,
 * possibly edited, text back to its own caller. initEvent shows a loading indicator and requests
 * the list, and onClientSuccess turns a successful response into a new adapter. An item tap opens
 * TextModelDetailActivity for result. When that screen returns result code 10003, this screen
 * passes the same code and intent straight up and closes, so the caller receives the "content"
 * extra directly.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.TextModelListEntity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.adapter.TextModelListAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/****************************************
 * 功能说明: 添加活动>选择文字模板
 *****************************************/


public class TextModelListActivity extends BaseAppCompatActivity {
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_textModelListActivity_list)
    RecyclerView idTextModelListActivityList;
    TextModelListAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * This value is both the request code sent to the detail screen and the result code checked
     * and forwarded; it must equal the value in TextModelDetailActivity.
     */
    private int TEXT_SURE = 10003;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_text_model_list;
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("选择模板");
        idTopBack.setVisibility(View.VISIBLE);
        showLoadingProgress(this);
        // The response comes back through onClientSuccess with this same path as its url, which is
        // how the switch below picks it out.
        startGetClientWithAtuh("/api/Activity/GetConetnDemoByID");
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        idTextModelListActivityList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        try {
            int status = json.getInt("Status");
            // Status 1 means success. Any other status hides the loader and shows the server's
            // Result text as a toast.
            if (1 == status) {
                // Only this one path is handled; a successful response for any other url is
                // ignored.
                switch (url) {
                    case "/api/Activity/GetConetnDemoByID":
                        showList(json);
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

    private void showList(JSONObject json) {
        hidenLoadingProgress();
        Gson gson = new Gson();
        // Gson maps the whole response onto TextModelListEntity, and its Result list feeds a newly
        // created adapter.
        List<TextModelListEntity.ResultEntity> text_list = gson.fromJson(json.toString(), TextModelListEntity.class).getResult();
        adapter = new TextModelListAdapter(this, text_list);
        // An item tap hands the tapped entry back here so the detail screen receives its name and
        // content.
        adapter.setOnClick(new TextModelListAdapter.onClick() {
            @Override
            public void setClick(TextModelListEntity.ResultEntity resultEntity) {
                toTextDetail(resultEntity);
            }
        });
        idTextModelListActivityList.setAdapter(adapter);
    }

    private void toTextDetail(TextModelListEntity.ResultEntity resultEntity) {
        Intent intent = new Intent(this, TextModelDetailActivity.class);
        intent.putExtra("title", resultEntity.getName());
        intent.putExtra("content", resultEntity.getContent());
        // Name and content travel as the "title" and "content" extras that TextModelDetailActivity
        // reads in initEvent.
        startActivityForResult(intent, TEXT_SURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. Backing out of the detail screen gives RESULT_CANCELED
        // (0), not 10003, so this list stays open.
        if (resultCode == TEXT_SURE) {
            setResult(TEXT_SURE, data);
            finish();
        }
    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }
}
