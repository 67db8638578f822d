/*
 * Reuses the complaint screen for repair requests, keeping its flow but sending image, voice and
 * final submissions to repair endpoints. Replies with Status 1 are routed by request path; any
 * other status hides the loading indicator and shows the server's Result text.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.repair;

import com.altenex.propertymanagementhelper.ui.activity.home.complaint.ComplaintsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairActivity extends ComplaintsActivity {


    @Override
    protected void initEvent() {
        // The repair paths are assigned after the parent's setup runs, so they replace any values
        // it set for these fields.
        super.initEvent();

        //图片提交地址
        ImageSubmitUrl = "/api/Repair/Image";
        //录音提交地址
        VoiceSubmitUrl = "/api/Repair/Voice";
        //最终提交地址
        toSubmitUrl = "/api/Repair/Add";
        idTopTitle.setText("我要报修");
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        try {
            int status = response.getInt("Status");
            if (status == 1) {
                // Matching uses the exact path strings set in initEvent, so changing one means
                // changing both; a success reply for any other path is ignored.
                switch (url) {
                    case "/api/Repair/Add":
                        //提交的返回
                        hidenLoadingProgress();
                        showToast(RepairActivity.this, "提交成功");
                        finish();
                        break;
                    case "/api/Repair/Image":
                        //提交文件返回
                        addImageSuccess(response);
                        break;
                    case "/api/Repair/Voice":
                        //提交录音返回
                        addVoiceSuccess(response);
                        break;

                }


            } else {
                hidenLoadingProgress();
                if (40001 == status) {
                    onLoginError(null);
                }
                showToast(RepairActivity.this, response.getString("Result"));


            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
