/*
 * Settings screen that shows the app version and keeps a notification switch in sync with the
 * shared preference "key_show_notification". It hides the logout and modify entries when no login
 * user is stored, and routes clicks to cache clearing, the about page, account modification, an
 * update check and logout. Cache clearing runs in an AsyncTask behind a loading dialog. Logout
 * first calls the server, then, on either outcome, removes the push alias, clears the stored
 * login, posts LoginStateEvent(false) and closes the screen. The update listener registered on
 * click is static and is cleared again in onDestroy.
 */
package com.garritia.youchi.activity.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.alertview.AlertView;
import com.kyleduo.switchbutton.SwitchButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.ModifyActivity;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.SharedPreferencesUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.LoginStateEvent;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.afinal.simplecache.ACache;

public class SettingActivity extends BaseActivity {

    private PushAgent mPushAgent;

    @Bind(R.id.btnLoginOut)
    Button btnLoginOut;
    @Bind(R.id.llModifyLayout)
    LinearLayout llModifyLayout;
    @Bind(R.id.tbShowNotification)
    SwitchButton tbShowNotification;
    @Bind(R.id.edition)
    TextView edition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run after setContentView so the views exist, and before the visibility changes
        // below touch btnLoginOut and llModifyLayout.
        ButterKnife.bind(this);
        //统计手机信息
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        // With no stored login user there is no account to log out of or modify, so both entries
        // are hidden entirely.
        if (UserInfoPreference.getLoginUser(getApplicationContext()) == null) {
            btnLoginOut.setVisibility(View.GONE);
            llModifyLayout.setVisibility(View.GONE);
        }
        //版本号
        PackageManager pm = getApplicationContext().getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = pi.versionName;
        Log.d("versionName", versionName);
        // A versionName of 1.2.0 is shown as V1.2.0.
        edition.setText("V" + versionName);
        //———————————————————————————————————————推送———————————————————————————————————————
        boolean showNotification = (boolean) SharedPreferencesUtil.get(getApplicationContext(), "key_show_notification", true);
        if (showNotification) {
            tbShowNotification.setChecked(true);
        } else {
            tbShowNotification.setChecked(false);
        }
        // The listener is attached only after the initial setChecked, so loading the saved state
        // does not write it straight back.
        tbShowNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once; this screen only stores the flag and does not act
                // on it otherwise.
                SharedPreferencesUtil.save(getApplicationContext(), "key_show_notification", isChecked);
            }
        });
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    @OnClick(R.id.tvCleanCacheLayout)
    public void tvCleanCacheLayoutOnClick() {
        DialogUtil.showSingleOptionDialog(this, "是否要清空缓存", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick(final AlertView alertView) {
                // The confirm dialog is closed before the task starts so it never overlaps the
                // loading dialog.
                alertView.dismiss();
                new AsyncTask<Void, Void, Void>() {
                    // This field shadows the confirm dialog parameter and holds the loading
                    // dialog, so onPostExecute can dismiss it.
                    AlertView alertView;

                    @Override
                    protected void onPreExecute() {
                        // onPreExecute runs on the main thread before doInBackground, so the
                        // loading dialog is visible before any clearing starts.
                        alertView = DialogUtil.showLoadingDialog(SettingActivity.this, "正在清空数据...");
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        // Clears the ACache store and the image loader's disk and memory caches
                        // off the main thread.
                        ACache.get(getApplicationContext()).clear();
                        ImageLoader.getInstance().clearDiskCache();
                        ImageLoader.getInstance().clearMemoryCache();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        // onPostExecute runs on the main thread, so the toast and the dismissal of
                        // the loading dialog are allowed here.
                        ToastUtil.getToastMeg(getApplicationContext(), "清除成功");
                        alertView.dismiss();
                    }
                }.execute();
            }
        });
    }

    /**
     * 清除webview的缓存,执行成功返回清除的文件的个数
     */
    @Deprecated
    private int clearWebViewCache(File dir, long numDays) {
        int deletedFiles = 0;
        if (dir == null || !dir.isDirectory()) return deletedFiles;
        try {
            for (File child : dir.listFiles()) {
                if (child.isDirectory()) {
                    // Recursing first empties a subdirectory before the check below tries to
                    // delete it, since a directory can only be deleted once it is empty.
                    deletedFiles += clearWebViewCache(child, numDays);
                }
                if (child.lastModified() < numDays) {
                    if (child.delete()) deletedFiles++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deletedFiles;
    }

    @OnClick(R.id.llAboutLayout)
    public void llAboutLayoutOnClick() {
        Intent intent = new Intent(getApplicationContext(), CommonWebActivity.class);
        // CommonWebActivity receives the page address as the "intent_key_url" extra.
        intent.putExtra("intent_key_url", "http://www.shop.example/mobileOfficial/index.html?share=1");
        startActivity(intent);
    }

    @OnClick(R.id.llModifyLayout)
    public void llModifyLayoutOnClick() {
        Intent intent = new Intent(getApplicationContext(), ModifyActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.llUpdateLayout)
    public void llUpdateLayoutOnClick() {
        UmengUpdateAgent.forceUpdate(this);
        // setUpdateListener is a static call, so this listener replaces any earlier one and stays
        // in effect for later checks until this screen is destroyed.
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                // Each status from 0 to 3 gets the dialog or toast its label names; any other
                // value falls through with no feedback.
                switch (updateStatus) {
                    case 0: // has update
                        UmengUpdateAgent.showUpdateDialog(SettingActivity.this, updateInfo);
                        break;
                    case 1: // has no update
                        Toast.makeText(SettingActivity.this, "没有更新", Toast.LENGTH_SHORT).show();
                        break;
                    case 2: // none wifi
                        Toast.makeText(SettingActivity.this, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
                        break;
                    case 3: // time out
                        Toast.makeText(SettingActivity.this, "超时", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static listener so it no longer holds this destroyed activity or shows toasts
        // for it.
        UmengUpdateAgent.setUpdateListener(null);
        super.onDestroy();
    }

    @OnClick(R.id.btnLoginOut)
    public void btnLoginOutOnClick() {
        DialogUtil.showSingleOptionDialog(this, "是否退出登录？", new DialogUtil.OnPositiveListener() {
            @Override
            public void onPositiveClick(final AlertView alertView) {
                // The logout endpoint is called with no parameters.
                Map<String, Object> params = new HashMap<>();
                HttpEngine.getInstance(getApplicationContext()).request("access/logout.json",
                        params, Object.class,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                // Both success and failure call logout, so the user is logged out
                                // locally even when the server cannot be reached.
                                logout(alertView);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                logout(alertView);
                            }
                        });
            }
        });


    }

    /**
     * Reads the login user before setLogout clears it, because the push alias is removed using
     * that user's login id under "Push_Type". Only then is the stored login cleared,
     * LoginStateEvent(false) broadcast, the confirm dialog closed and the screen finished.
     */
    private void logout(AlertView alertView) {
        //———————————————————————————————————————推送———————————————————————————————————————
        UserVo loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
        if (loginUser != null) {
            // Any exception from the alias removal is caught, so a push failure does not stop the
            // rest of the logout.
            try {
                PushAgent.getInstance(getApplicationContext()).deleteAlias(loginUser.getAppUser().getLoginId(), "Push_Type");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        UserInfoPreference.setLogout(SettingActivity.this);
        EventBus.getDefault().post(new LoginStateEvent(false));
        // The confirm dialog stays open for the whole logout request and is closed only here.
        alertView.dismiss();
        finish();
    }
}
