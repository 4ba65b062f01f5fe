// Stand-in for bigkoo AlertView (no registry serves the library): shows a real android.app.AlertDialog and reports the pressed button.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Title and message are the dialog's own; the body holds any ext views, then one Button per
 * entry: cancel reports position -1, the destructive entries then the others are numbered from 0
 * in order. A press calls onItemClick(this, position), then dismisses. Alert style lays two
 * buttons side by side (cancel first); ActionSheet stacks them at the bottom, cancel last.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    private static final int CANCEL_POSITION = -1;

    private final Context context;
    private final String cancel;
    private final List<String> items = new ArrayList<String>();
    private final Style style;
    private final OnItemClickListener onItemClickListener;
    /**
     * The bigkoo library draws its box as an overlay view added to the activity's content view.
     * This stub wraps the same buttons in a platform AlertDialog instead, so the box shows as a
     * dialog window.
     */
    private final AlertDialog dialog;
    private final LinearLayout extContainer;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.cancel = cancel;
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        this.style = style == null ? Style.Alert : style;
        this.onItemClickListener = onItemClickListener;

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        extContainer = new LinearLayout(context);
        extContainer.setOrientation(LinearLayout.VERTICAL);
        body.addView(extContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View buttons = buildButtons();
        if (buttons != null) {
            body.addView(buttons, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (msg != null) {
            builder.setMessage(msg);
        }
        builder.setView(body);
        // back key or outside touch (when cancelable) only dismisses, as in the library
        dialog = builder.create();
    }

    private View buildButtons() {
        boolean hasCancel = cancel != null;
        if (!hasCancel && items.isEmpty()) {
            return null;
        }
        LinearLayout row = new LinearLayout(context);
        boolean sideBySide = style == Style.Alert && items.size() + (hasCancel ? 1 : 0) <= 2;
        row.setOrientation(sideBySide ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (style == Style.Alert && hasCancel) {
            row.addView(newButton(cancel, CANCEL_POSITION), buttonParams(sideBySide));
        }
        for (int i = 0; i < items.size(); i++) {
            row.addView(newButton(items.get(i), i), buttonParams(sideBySide));
        }
        if (style == Style.ActionSheet && hasCancel) {
            row.addView(newButton(cancel, CANCEL_POSITION), buttonParams(false));
        }
        return row;
    }

    private LinearLayout.LayoutParams buttonParams(boolean sideBySide) {
        return sideBySide
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private Button newButton(String text, final int position) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
                dismiss();
            }
        });
        return button;
    }

    public AlertView addExtView(View extView) {
        if (extView != null) {
            if (extView.getParent() instanceof ViewGroup) {
                ((ViewGroup) extView.getParent()).removeView(extView);
            }
            extContainer.addView(extView);
        }
        return this;
    }

    public AlertView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void show() {
        if (dialog.isShowing()) {
            return;
        }
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // the activity is already gone: the library's overlay would not show either
            return;
        }
        if (style == Style.ActionSheet) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // window already removed with its activity
            }
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
