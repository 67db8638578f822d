/*
 * Runs the launch screen. After a 2500 ms delay it asks the server for startup settings and shows
 * the splash image from that reply. It then runs an update check and sends the user either to a
 * first-run screen or through profile and default-community requests before animating the image
 * and opening MainActivity. Two Timers fire on background threads and post what=1 (update check)
 * and what=2 (open MainActivity) to handler, so each delayed step runs on the main thread. Replies
 * arrive in onClientSuccess and onClientError, which switch on the request path, and failures of
 * the data requests still lead on to toIntentMainActivity. The time field, set from the settings
 * reply, sizes both the animation and the final delay.
 */
package com.altenex.propertymanagementhelper.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.CheckUpdateEntity;
import com.altenex.propertymanagementhelper.bean.VicinityVillageListEntity;
import com.altenex.propertymanagementhelper.interactor.LoginInteractor;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.DEScoder;
import tools.DeviceInfo;
import tools.GetLocation;

public class SplashActivity extends BaseAppCompatActivity implements LoginInteractor {
    @Bind(R.id.id_splashActivity_img)
    ImageView idSplashActivityImg;
    /**
     * Loaded in initEvent and started in toIntentMainActivity with half of time as its duration,
     * so initEvent must run before any reply reaches toIntentMainActivity.
     */
    private Animation anim;
    /**
     * Request code that downloadApp passes when asking for storage write permission;
     * onRequestPermissionsResult matches on this same field, so both sides must keep using it.
     */
    protected int MY_PERMISSIONS_REQUEST_CAMERA = 10011;
    /**
     * Villages from the last GetListByCoordinates reply; only the entry at index 0 is saved.
     */
    private List<VicinityVillageListEntity.ResultEntity.DataEntity> list;

    /**
     * Splash image address taken from the Application/Index reply and handed to Glide.
     */
    String url;
    GetLocation location;
    /**
     * Fires once, 2500 ms after initEvent, to start the update check.
     */
    private Timer splashTimer;
    /**
     * Fires once to open MainActivity; toIntentMainActivity cancels and replaces it on each call.
     */
    private Timer mainTimer;
    //启动页停留时间
    int time;
    /**
     * Default download address, overwritten with data.downloadURL whenever an update check reports
     * a new version; downloadApp reads whatever value is current.
     */
    String downloadUrl = "http://downloads.example/app.apk";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewsAndEvents() {
        // The inherited initView runs before initEvent, which loads the animation and schedules
        // the first step.
        initView();
        initEvent();
    }

    @Override
    protected void initEvent() {

        anim = AnimationUtils.loadAnimation(this, R.anim.tween_alpha);

        //campaign传参初始化
        Uri uri = getIntent().getData();
        // A launch URI carries campaign parameters; each query value is saved under its own key in
        // the CampaignActivity preferences file, and a parameter absent from the URI comes back
        // from getQueryParameter as null.
        if (uri != null) {
            Log.e("TAG", "uri is not null");
            SharedPreferences sharedPreferences = getSharedPreferences("CampaignActivity", 0);
            String activityID = uri.getQueryParameter("activityID");
            String activityName = uri.getQueryParameter("activityName");
            String type= uri.getQueryParameter("type");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("CampaignActivityID", activityID);
            editor.putString("CampaignActivityName", activityName);
            editor.putString("CampaignActivityTYPE", type);
            editor.apply();
            editor.commit();
        }
        Log.e("TAG", "uri is  null");

        // First step of the chain: after 2500 ms a what=1 message moves the update check onto the
        // main thread through handler.
        splashTimer = new Timer();
        splashTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 2500);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Continues startup after the update check allows it. The isFrist flag defaults to true, so a
     * fresh install or cleared data flips it to false and goes to SwitchViewDemoActivity, ending
     * this screen. Later launches request /api/User/Info, whose reply drives the rest of the
     * chain. This no-argument method is separate from Activity.startActivity(Intent), which it
     * calls.
     */
    private void startActivity() {
        SharedPreferences sharedPreferences = getSharedPreferences("start", 0);
        boolean isFrist = sharedPreferences.getBoolean("isFrist", true);
        if (!isFrist) {
            startGetClientWithAtuh("/api/User/Info");
        } else {
            SharedPreferences.Editor edita = sharedPreferences.edit();
            edita.putBoolean("isFrist", false);
            // apply updates the in-memory value at once and writes it to disk in the background,
            // so the next launch takes the other branch.
            edita.apply();
            Intent intent = new Intent(this, SwitchViewDemoActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Built during construction on the main thread with no Looper argument, so handleMessage runs
     * on that thread, where dialogs and activity starts are allowed. what=1 starts the update
     * check, what=2 opens MainActivity, and other codes are ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message m) {
            switch (m.what) {
                case 1:
                    checkUpdate();
                    break;
                case 2:

                    toMainActivity();
            }
        }
    };

    private void checkUpdate() {

        Log.e("TAG", "Version==" + DeviceInfo.getAppVersionName(getApplicationContext()));

        Log.e("TAG", "Model==" + DEScoder.encrypt(DeviceInfo.onAllMes(getApplicationContext())));
        Log.e("TAG", "Model==" + DeviceInfo.onAllMes(getApplicationContext()));

        // Sends the version name and the DEScoder-encrypted DeviceInfo.onAllMes string to
        // /api/Application/Index. onClientSuccess handles the reply under this path, and a failure
        // shows the retry dialog in onClientError, whose retry button calls this method again.
        startGetClientWithClientHeaderAndModel( "/api/Application/Index",
                DeviceInfo.getAppVersionName(getApplicationContext()),
                DEScoder.encrypt(DeviceInfo.onAllMes(getApplicationContext())));
    }

    private void toIntentMainActivity() {
        // Shows the image, runs anim over time/2, then schedules what=2 after time+1000 ms.
        // Example: ImageTime 3 gives time 3000, a 1500 ms animation and MainActivity after 4000
        // ms. With time still 0 the animation has zero duration and MainActivity opens after 1000
        // ms.
        anim.setDuration(time / 2);
        idSplashActivityImg.setVisibility(View.VISIBLE);
        idSplashActivityImg.startAnimation(anim);
        // Cancelling the earlier timer means a second call restarts the wait instead of adding a
        // second scheduled launch.
        if (mainTimer != null) {
            mainTimer.cancel();
        }
        mainTimer = new Timer();
        mainTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        }, time + 1000);
    }

    private void toMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // finish removes the splash screen from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    /**
     * 有位置并且登录了添加数据
     */
    private void initSharedPreferencesWithLoc() {
        // Requests /api/User/Info only when sp.getString("token", "") is non-empty; with no token
        // nothing happens.
        String tokens = sp.getString("token", "");
        if (!TextUtils.isEmpty(tokens)) {
            startGetClientWithAtuh("/api/User/Info");
        }
    }

    /**
     * 没有位置,登录添加数据
     */
    private void initSharedPreferencesWithoutLoc() {
        // Same token check and request as initSharedPreferencesWithLoc.
        String tokens = sp.getString("token", "");
        if (!TextUtils.isEmpty(tokens)) {
            startGetClientWithAtuh("/api/User/Info");
        }
    }

    /**
     * 获取数据
     */
    @Override
    protected void onClientSuccess(final String url, JSONObject json) {
        try {
            // Status 1 dispatches on the request path. 40001 calls onLoginError to clear the token
            // and still moves on to MainActivity. Any other status toasts the Result text.
            int status = json.getInt("Status");
            if (1 == status) {

                switch (url) {
                    case "/api/User/Info":
                        // The default-community request goes out before any field is read, so it
                        // is sent even if a later field is missing and throws.
                        getDefautlCommunity();
                        String user_img = json.getJSONObject("Result").getString("Image");
                        // Integration is read as a long and saved with putFloat under MyPoints.
                        float point = json.getJSONObject("Result").getLong("Integration");
                        int Sex = json.getJSONObject("Result").getInt("Sex");
                        String InviteCode = json.getJSONObject("Result").getString("InviteCode");
                        String NickName = json.getJSONObject("Result").getString("NickName");
                        String Phone = json.getJSONObject("Result").getString("Phone");
                        String Payment = json.getJSONObject("Result").getString("Payment");
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putFloat("MyPoints", point);
                        edit.putString("user_img", user_img);
                        edit.putString("InviteCode", InviteCode);
                        edit.putString("NickName", NickName);
                        edit.putString("Phone", Phone);
                        edit.putInt("Sex", Sex);
                        edit.putString("Payment", Payment);
                        edit.apply();

                        break;
                    case "/api/Community/GetListByCoordinates":
                        Gson gson = new Gson();
                        // Gson maps the whole reply onto VicinityVillageListEntity. Only the first
                        // village becomes VillageName and VillageID, and both branches go on to
                        // toIntentMainActivity.
                        VicinityVillageListEntity vicinityVillageListEntity = gson.fromJson(json.toString(), VicinityVillageListEntity.class);
                        list = vicinityVillageListEntity.getResult().getData();
                        if (list.size() > 0) {
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("VillageName", list.get(0).getName());
                            editor.putString("VillageID", list.get(0).getID());
                            editor.apply();
                            toIntentMainActivity();
                        } else {
                            toIntentMainActivity();
                        }
                        break;
                    case "/api/Community/GetDefault":
                        // Result is an array here. When it is non-empty, the first entry's Name
                        // and ID are saved; an empty array leaves any earlier VillageName and
                        // VillageID in place.
                        JSONArray jsonArray = json.getJSONArray("Result");
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObjec = jsonArray.getJSONObject(0);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("VillageName", jsonObjec.getString("Name"));
                            editor.putString("VillageID", jsonObjec.getString("ID"));
                            editor.apply();
                        }
                        toIntentMainActivity();

                        break;
                    case "/api/Application/Index":
                        // Only this path leads into the update check and, through it, the rest of
                        // startup.
                        getUpdateResult(json);
                        break;
                }
            } else {
                if (40001 == status) {
                    onLoginError(json);
                    toIntentMainActivity();
                } else {
                    showToast(this, json.getString("Result"));
                    // The start goes on as it does when the request fails.
                    onClientError(url, null);
                }
            }
        } catch (JSONException e) {

            // A missing or mistyped field ends handling of this reply here after the trace is
            // printed; no navigation step follows from it.
            e.printStackTrace();
        }
    }

    /**
     * Reads the startup settings reply. The image URL loads into idSplashActivityImg, with
     * R.mipmap.new_startpage shown if loading fails, and time becomes ImageTime in milliseconds.
     * IsEnable picks the update check: true registers the check whose dialog allows continuing and
     * also saves IsOpenMall in the update preferences file; false registers the check that offers
     * only update or exit.
     */
    private void getUpdateResult(JSONObject json) {

        Gson gson = new Gson();
        CheckUpdateEntity entity = gson.fromJson(json.toString(), CheckUpdateEntity.class);
        url = entity.getResult().getImage();
        Glide.with(this).load(url).error(R.mipmap.new_startpage).into(idSplashActivityImg);
        Log.i("TAG", "getUpdateResult: ==" + url);
        time = entity.getResult().getImageTime() * 1000;

        if (entity.getResult().isIsEnable()) {
            PGYCheckShouldUpdate();
            SharedPreferences update = getSharedPreferences("update", 0);
            SharedPreferences.Editor edit = update.edit();
            edit.putBoolean("IsOpenMall", entity.getResult().getConfig().isIsOpenMall());
            edit.apply();
        } else {
            PGYCheckMustUpdate();
        }


    }

    private void PGYCheckShouldUpdate() {
        // With no new version, startup continues via startActivity(). With one, data.downloadURL
        // is stored and a dialog opens that Back or an outside touch cannot dismiss; it offers a
        // download or continuing startup.
        PgyUpdateManager.register(this, new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(final String result) {
                Log.i("TAG", "PGYCheckShouldUpdate==");
                try {
                    JSONObject json = new JSONObject(result);
                    final JSONObject data = json.getJSONObject("data");
                    downloadUrl = data.getString("downloadURL");
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage("检测到新版本,可下载更新！");
                    builder.setTitle("提示");
                    builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            downloadApp();
                            dialogInterface.dismiss();
                        }
                    });

                    builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity();
                        }
                    });
                    builder.create().show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onNoUpdateAvailable() {
                startActivity();
            }
        });
    }

    private void downloadApp() {
        // Downloads only when storage write permission is held. Otherwise it asks for it, and
        // onRequestPermissionsResult calls this method again on a grant, so the check is repeated
        // before every download.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_CAMERA);
            //判断是否需要向用户解释你为什么需要这权限。
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            Log.i("TAG", "downloadApp==" + downloadUrl);
            // Starts the download from the current downloadUrl through the update library's task.
            UpdateManagerListener.startDownloadTask(this, downloadUrl);
        }
    }

    private void PGYCheckMustUpdate() {
        // Same registration as PGYCheckShouldUpdate, except that the second button closes this
        // screen instead of continuing. Startup therefore goes on only when no update is found.
        PgyUpdateManager.register(this, new UpdateManagerListener() {

            @Override
            public void onNoUpdateAvailable() {
                startActivity();

            }

            @Override
            public void onUpdateAvailable(final String result) {
                Log.i("TAG", "PYG==" + result);
                Log.i("TAG", "PGYCheckMustUpdate==");
                try {
                    JSONObject json = new JSONObject(result);
                    final JSONObject data = json.getJSONObject("data");
                    downloadUrl = data.getString("downloadURL");
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage("检测到新版本,请下载更新！");
                    builder.setTitle("提示");
                    builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            downloadApp();
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    builder.create().show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    protected void showUpdateDialog(String downloadUrl) {

    }

    @Override
    protected void onClientError(final String url, Throwable throwable) {
        switch (url) {
            case "/api/Community/GetDefault":
                toIntentMainActivity();
                break;
            case "/api/User/Info":
                toIntentMainActivity();
                break;

            case "/api/Community/GetListByCoordinates":
                toIntentMainActivity();
                break;
            case "/api/Application/Index":
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setMessage("网络连接失败,请重试!");
                builder.setTitle("提示");
                builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        checkUpdate();
                        dialogInterface.dismiss();
                    }
                });
                builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
                builder.create().show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the location, cancelling both timers and clearing queued handler messages
        // prevents a late what=1 or what=2 from starting an update check or opening MainActivity
        // after this screen is gone. The update listener is unregistered last.
        if (location != null) {
            location.locStop();
        }
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        if (mainTimer != null) {
            mainTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        PgyUpdateManager.unregister();
        Log.e("log","splash is close");
    }

    @Override
    public void onLoginSuccess(JSONObject json) {

    }

    @Override
    public void onLoginError(JSONObject json) {
        // Called for status 40001 replies, before the screen moves on to MainActivity.
        setTokenEmpty();
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    //获取默认小区
    private void getDefautlCommunity() {
        // Both the reply handler and the error handler for this path go on to
        // toIntentMainActivity.
        startGetClientWithAtuh("/api/Community/GetDefault");

    }

    //    获取权限结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode,

                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for MY_PERMISSIONS_REQUEST_CAMERA are handled, and each permission is
        // checked against its own grant entry. Camera and microphone denials only show a toast. A
        // storage grant restarts downloadApp, and a storage denial opens the settings prompt.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            for (int i = 0; i < permissions.length; i++) {
                switch (permissions[i]) {
                    case Manifest.permission.CAMERA:
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            // Permission is granted
                        } else {
                            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                showToast(mActivity, "应用没有拍照权限，请授权！");
                            } else {
                                showToast(mActivity, "应用没有拍照权限，请授权！");

                            }
                        }
                        break;
                    case Manifest.permission.RECORD_AUDIO:

                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            // Permission is granted
                        } else {
                            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                showToast(mActivity, "应用没有访问麦克风的权限，请授权！");
                            } else {
                                showToast(mActivity, "应用没有访问麦克风的权限，请授权！");
                            }
                        }
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            // Permission is granted
                            downloadApp();
                        } else {

                            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                                withoutPermission();
                            } else {
                                withoutPermission();
                            }
                        }
                        break;
                }

            }
        }
    }

    private void withoutPermission() {
        // Offers to open this app's system settings page with request code 1024, or to close the
        // screen. Returning from settings lands in onActivityResult, which retries downloadApp.
        // The dialog cannot be dismissed without choosing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(R.string.setPermission);
        builder.setTitle("提示");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Uri packageURI = Uri.parse("package:com.altenex.propertymanagementhelper");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivityForResult(intent, 1024);
                dialogInterface.dismiss();
            }
        });

        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TAG", "onActivityResult: requestCode==" + requestCode);
        if (1024 == requestCode) {
            // downloadApp checks the permission again: it downloads if the permission was granted
            // in settings, and otherwise asks for it again.
            downloadApp();
        }
    }
}
