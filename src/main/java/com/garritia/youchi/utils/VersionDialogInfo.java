/*
 * Shows the update prompt for an AppVersion record from the server. parse stores the context and
 * record in fields, then opens a single-button dialog when isForceUpdate is 1 and a two-button
 * dialog otherwise. Both confirm buttons start a DownloadManager download of the record's URL
 * through DownloadUtil. The button listeners read those fields, so parse must run before they
 * fire.
 */
package com.garritia.youchi.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.garritia.youchi.R;
import com.garritia.youchi.vo.serverobj.AppVersion;

public class VersionDialogInfo {
    private Context context;
    private AppVersion appVersion;

    public void parse(Context context, AppVersion appVersion) {
        this.context = context;
        this.appVersion = appVersion;
        // Any value other than 1, such as 0 or 2, counts as an optional update.
        boolean isForceUpdate = appVersion.getIsForceUpdate() == 1 ? true : false;
        if (isForceUpdate) {
            forceUpdate();
        } else {
            normalUpdate();
        }
    }

    private void forceUpdate() {
        String title = appVersion.getName();
        String message = appVersion.getUpdateLog();

        String yesBtnName = context.getResources().getString(R.string.dialog_default_yesbtn);
        DialogInterface.OnClickListener yesBtnListener = new DownLoadAppBtnListener();

        String noBtnName = context.getResources().getString(R.string.dialog_default_nobtn);
        DialogInterface.OnClickListener noBtnListener = new CancelBtnListener();
        // Only the confirm button is offered here.
        DialogUtil.showSingleOptionDialog(context, title, message, yesBtnName, yesBtnListener, true);
    }

    private class DownLoadAppBtnListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            ToastUtil.getDebugToastMeg(context, "开始下载App");
            // The returned id is only logged; the file is saved as youchi.apk in the app's
            // external Downloads directory.
            long downloadId = DownloadUtil.downloadVersionApp(context, appVersion.getUrl());
            LogUtil.i("开始下载", "组件Id ："+downloadId);

        }
    }

    private void normalUpdate() {
        String title = appVersion.getName();
        String message = appVersion.getUpdateLog();

        String yesBtnName = context.getResources().getString(R.string.dialog_default_yesbtn);
        DialogInterface.OnClickListener yesBtnListener = new DownLoadAppBtnListener();

        String noBtnName = context.getResources().getString(R.string.dialog_default_nobtn);
        DialogInterface.OnClickListener noBtnListener = new CancelBtnListener();
        DialogUtil.showDoubleOptionDialog(context, title, message, yesBtnName, yesBtnListener, noBtnName, noBtnListener, false);
    }

    private class CancelBtnListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Dismissing the dialog is all the cancel path does; no download starts.
            dialog.dismiss();
        }
    }
}
