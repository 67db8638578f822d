/*
 * Lets the user edit a group notice and save it to the server. initViewsAndEvents sets up the
 * header, then fills the editor with the notice text and group id passed in the starting intent.
 * Tapping save sends the trimmed text with that group id. The reply arrives in onClientSuccess,
 * which on success hands the new text back to the caller through setResult and closes the screen.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.content.Intent;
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
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateGroupMessageActivity extends BaseAppCompatActivity {
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_updateGroupMessageActivity_edit)
    EditText idUpdateGroupMessageActivityEdit;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    /**
     * Group id taken from the intent extra "groupid". It is sent unchanged with each save request.
     */
    private String groupid;
    String content;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_group_message;
    }

    @Override
    protected void initView() {
        // The right-side text label is made visible here and serves as the save action, because
        // taps on its id_top_right container go to onClick.
        super.initView();
        idTopTitle.setText("修改群公告");
        idTopBack.setVisibility(View.VISIBLE);
        idTopRightText.setText("保存");
        idTopRightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        // The current notice is put into the editor so the user edits it rather than starting from
        // a blank field.
        content = getIntent().getStringExtra("content");
        groupid = getIntent().getStringExtra("groupid");

        idUpdateGroupMessageActivityEdit.setText(content);
    }

    @Override
    protected void initViewsAndEvents() {
        // The header is configured before the intent data is loaded. Both steps only touch views
        // that are already bound.
        initView();
        initEvent();
    }

    @OnClick({R.id.id_top_left, R.id.id_top_right})
    public void onClick(View view) {
        // The keyboard is hidden first for both actions, so it does not stay open over the
        // previous screen or over a toast.
        hideInputWindows();
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_top_right:
                // The text is trimmed before it is checked, so input made only of spaces counts as
                // empty.
                updateMessage(idUpdateGroupMessageActivityEdit.getText().toString().trim());
                break;
        }
    }

    private void updateMessage(String msg) {
        // Empty text sends nothing and only shows a prompt. Otherwise content and groupid are sent
        // to the group notice endpoint, and the reply is handled in onClientSuccess.
        if (!msg.isEmpty()) {
            RequestParams params = new RequestParams();
            params.put("content", msg);
            params.put("groupid", groupid);
            startGetClientWithAtuhParams("/api/Cloud/UpdateGroupNotice", params);
        } else {
            showToast(this, "请输入群公告");
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        // This screen issues only one kind of request, so url is not checked. Status 1 means
        // saved: the editor's current trimmed text is returned under "content" with result code
        // 101 and the screen closes. Any other status shows the server's Result text and leaves
        // the screen open for another try.
        try {
            int status = json.getInt("Status");
            if (1 == status) {
                showToast(this, "修改成功");
                setResult(101, new Intent().putExtra("content", idUpdateGroupMessageActivityEdit.getText().toString().trim()));
                finish();
            } else {
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            // A reply without the expected keys is only printed. No toast appears and the screen
            // stays open.
            e.printStackTrace();
        }
    }

    protected void hideInputWindows() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The editor's window token identifies the window whose soft keyboard should close.
        imm.hideSoftInputFromWindow(idUpdateGroupMessageActivityEdit.getWindowToken(), 0);
    }
}
