/*
 * Builds and shows the app's dialogs, mostly through the AlertView library: non-cancelable loading
 * dialogs that host any extra view, two-button confirm dialogs, and action-sheet pick lists.
 * Convenience overloads resolve titles, messages and button labels from string resources and then
 * delegate to the fullest overload, so changing that one changes every variant built on it. Button
 * taps become calls on the small callback interfaces declared at the end, each receiving the
 * AlertView so the caller can act on it. The remaining methods use the platform
 * AlertDialog.Builder directly and return the dialog already shown.
 */
package com.garritia.youchi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.garritia.youchi.R;
import com.garritia.youchi.ui.progressBar.RateTextCircularProgressBar;

public class DialogUtil {

    public static final Integer NEXT_DILOG_TIME = 400;

    /**
     * Static-only helper; creating an instance throws.
     */
    private DialogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Builds a centred square circular progress bar, 70 units on each side with a 10-unit bottom
     * margin, sized through DimensionUtil.dp2px. It is meant to be passed as extView to
     * showLoadingDialog.
     */
    public final static RateTextCircularProgressBar getLoadingProgressBar(Activity activity, int max, int initProgress) {
        RateTextCircularProgressBar taskProgressBar = new RateTextCircularProgressBar(activity);
        int widthAndHeight = DimensionUtil.dp2px(activity, 70);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthAndHeight, widthAndHeight);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin = DimensionUtil.dp2px(activity, 10);
        taskProgressBar.setLayoutParams(layoutParams);
        taskProgressBar.setMax(max);
        taskProgressBar.setProgress(initProgress);
        return taskProgressBar;
    }

    /**
     * The dialog has no message or buttons and is made non-cancelable, so the returned AlertView
     * is the caller's handle for closing it when loading ends.
     */
    public static AlertView showLoadingDialog(Activity activity, String title, View extView) {
        AlertView alertView = new AlertView(title, null, null, null, null, activity, AlertView.Style.Alert, null);
        alertView.addExtView(extView);
        alertView.setCancelable(false);
        alertView.show();
        return alertView;
    }

    /**
     * A default platform ProgressBar, which spins indeterminately, serves as the extra view.
     */
    public static AlertView showLoadingDialog(Activity activity, String title) {
        ProgressBar progressBar = new ProgressBar(activity);
        return showLoadingDialog(activity, title, progressBar);
    }

    /**
     * The title is resolved through the application context's resources before delegating.
     */
    public static AlertView showLoadingDialog(Activity activity, @StringRes int stringResId) {
        String title = activity.getApplicationContext().getResources().getString(stringResId);
        return showLoadingDialog(activity, title);
    }


    public static AlertView showSingleOptionDialog(Activity activity, String title, String msg, String okBtnName,
                                                   final OnPositiveListener yesBtnListener,
                                                   String cancelBtnName,
                                                   final OnCancelListener noBtnListener) {
        // Buttons are passed as {cancel, ok}, so the click position picks the callback: 0 runs
        // noBtnListener and 1 runs yesBtnListener. Either listener may be null, and any other
        // position is ignored.
        AlertView alertView = new AlertView(title, msg, null, null, new String[]{cancelBtnName, okBtnName}, activity, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {//NO_BTN
                    if (noBtnListener != null) {
                        noBtnListener.onCancelClick((AlertView) o);
                    }
                } else if (position == 1) {//YES_BTN
                    if (yesBtnListener != null) {
                        yesBtnListener.onPositiveClick((AlertView) o);
                    }
                }
            }
        });
        alertView.setCancelable(false);
        alertView.show();
        return alertView;
    }

    /**
     * The title and both button labels come from the default string resources, and the message is
     * shown as given.
     */
    public static AlertView showSingleOptionDialog(Activity activity, String msg, OnPositiveListener yesBtnListener, OnCancelListener noBtnListener) {
        String title = activity.getApplicationContext().getResources().getString(R.string.dialog_default_title);
        String yesBtnName = activity.getResources().getString(R.string.dialog_default_yes_btn_name);
        String noBtnName = activity.getResources().getString(R.string.dialog_default_no_btn_name);
        return showSingleOptionDialog(activity, title, msg, yesBtnName, yesBtnListener, noBtnName, noBtnListener);
    }

    /**
     * Same defaults but with no cancel callback, so tapping cancel calls nothing here.
     */
    public static AlertView showSingleOptionDialog(Activity activity, String msg, OnPositiveListener yesBtnListener) {
        String title = activity.getApplicationContext().getResources().getString(R.string.dialog_default_title);
        String yesBtnName = activity.getResources().getString(R.string.dialog_default_yes_btn_name);
        String noBtnName = activity.getResources().getString(R.string.dialog_default_no_btn_name);
        return showSingleOptionDialog(activity, title, msg, yesBtnName, yesBtnListener, noBtnName, null);
    }

    /**
     * As above, except the message is looked up from a string resource id.
     */
    public static AlertView showSingleOptionDialog(Activity activity, int msgId, OnPositiveListener yesBtnListener) {
        String title = activity.getApplicationContext().getResources().getString(R.string.dialog_default_title);
        String msg = activity.getApplicationContext().getResources().getString(msgId);
        String yesBtnName = activity.getResources().getString(R.string.dialog_default_yes_btn_name);
        String noBtnName = activity.getResources().getString(R.string.dialog_default_no_btn_name);
        return showSingleOptionDialog(activity, title, msg, yesBtnName, yesBtnListener, noBtnName, null);
    }

    public static AlertView showSingleChoiceDialog(Activity activity, String titile, String[] msgArray, final OnItemListener onItemClickListener) {
        // Shown as an action sheet with the literal cancel label and msgArray as its items. The
        // listener receives the tapped item's position in msgArray; position -1 is filtered out
        // and never forwarded.
        AlertView alertView = new AlertView(titile, null, "取消",
                null, msgArray, activity, AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != -1 && onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
        alertView.setCancelable(false);
        alertView.show();
        return alertView;
    }

    /**
     * Resolves the title resource and delegates to the String overload.
     */
    public static AlertView showSingleChoiceDialog(Activity activity, int titileStringId, String[] msgArray, final OnItemListener onItemListener) {
        String titile = activity.getApplicationContext().getResources().getString(titileStringId);
        return showSingleChoiceDialog(activity, titile, msgArray, onItemListener);
    }



    /**
     * Older screens' confirm dialog: a message with cancel and OK; each listener (may be null) runs, then it closes.
     */
    public static AlertDialog makeContentTextDialog(Activity activity, String msg, final View.OnClickListener cancelListener,
                                                    final View.OnClickListener okListener) {
        // Both listeners are called with null instead of a View, so they must not rely on their
        // argument.
        return new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setNegativeButton(R.string.dialog_default_no_btn_name, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelListener != null) {
                            cancelListener.onClick(null);
                        }
                    }
                })
                .setPositiveButton(R.string.dialog_default_yes_btn_name, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (okListener != null) {
                            okListener.onClick(null);
                        }
                    }
                })
                .show();
    }

    public static AlertDialog makeContentTextDialog(Activity activity, @StringRes int msgId, View.OnClickListener cancelListener,
                                                    View.OnClickListener okListener) {
        // Resolves msgId through the activity and delegates.
        return makeContentTextDialog(activity, activity.getString(msgId), cancelListener, okListener);
    }

    /**
     * Older screens' single-choice list with the checked item marked; the listener closes it.
     */
    public static AlertDialog showSingleChoiceDialog(Activity activity, String[] items, int checkedItem,
                                                     DialogInterface.OnClickListener listener, boolean cancelable) {
        // checkedItem is the preselected index, or -1 for none; the listener receives the tapped
        // index as which.
        return new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, checkedItem, listener)
                .setCancelable(cancelable)
                .show();
    }

    /**
     * Callback for action-sheet picks; which is the 0-based index into the items passed in.
     */
    public interface OnItemListener {
        void onItemClick(int which);
    }

    /**
     * Receives the dialog whose OK button was tapped.
     */
    public interface OnPositiveListener {
        void onPositiveClick(AlertView alertView);
    }

    /**
     * Receives the dialog whose cancel button was tapped.
     */
    public interface OnCancelListener {
        void onCancelClick(AlertView alertView);
    }

}
