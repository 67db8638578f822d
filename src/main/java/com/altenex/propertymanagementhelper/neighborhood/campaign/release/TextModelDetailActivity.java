/*
 * Shows one text template for editing and returns the edited text to the screen that opened it.
 * initEvent reads the "title" and "content" extras set by TextModelListActivity, puts the title in
 * the header and loads the content into the edit box. The confirm button sends the trimmed text
 * back under "content" with result code 10003 and closes. The back area closes without setting any
 * result.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONObject;

/****************************************
 * 功能说明: 添加活动>文字模板>文字详情
 *****************************************/


public class TextModelDetailActivity extends BaseAppCompatActivity {
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_textModelDetailActivity_ed)
    EditText idTextModelDetailActivityEd;
    @Bind(R.id.id_textModelDetailActivity_btn)
    TextView idTextModelDetailActivityBtn;
    /**
     * Used as a result code, not a request code; TextModelListActivity checks for this same value
     * before it forwards the text, so the two must match.
     */
    private int TEXT_SURE=10003;
    private String title, content;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_text_model_detail;
    }

    @Override
    protected void initEvent() {
        // Both extras come from TextModelListActivity.toTextDetail, taken from the tapped
        // template's name and content.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        idTopTitle.setText(title);
        idTopBack.setVisibility(View.VISIBLE);
        idTextModelDetailActivityEd.setText(content);
    }

    /**
     * This screen starts no request of its own in the code here, so there is no response to
     * handle.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject json) {

    }


    @OnClick({R.id.id_textModelDetailActivity_btn, R.id.id_top_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_textModelDetailActivity_btn:
                selectModel();
                break;
            case R.id.id_top_left:
                finish();
                break;

        }
    }

    private void selectModel() {
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        // Trimming drops leading and trailing whitespace the user typed, so the caller receives
        // only the inner text.
        bundle.putString("content",idTextModelDetailActivityEd.getText().toString().trim());
        intent.putExtras(bundle);
        setResult(TEXT_SURE,intent);
        finish();
    }

}
