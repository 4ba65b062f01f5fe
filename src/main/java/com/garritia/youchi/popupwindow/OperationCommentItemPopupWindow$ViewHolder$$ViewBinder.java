/*
 * Finds the reply, delete and cancel buttons and the panel layout in the popup view and stores
 * them on the holder; unbind sets all four fields back to null. The holder's constructor calls
 * ButterKnife.bind, and that call fills these fields. Every lookup is required, so the popup
 * layout must contain all four ids or binding fails.
 */
package com.garritia.youchi.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class OperationCommentItemPopupWindow$ViewHolder$$ViewBinder<T extends com.garritia.youchi.popupwindow.OperationCommentItemPopupWindow.ViewHolder>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btnReplyUser, "field 'btnReplyUser'");
        target.btnReplyUser = finder.castView(view, R.id.btnReplyUser, "field 'btnReplyUser'");
        view = finder.findRequiredView(source, R.id.btnRemoveInfo, "field 'btnRemoveInfo'");
        target.btnRemoveInfo = finder.castView(view, R.id.btnRemoveInfo, "field 'btnRemoveInfo'");
        view = finder.findRequiredView(source, R.id.btCancel, "field 'btCancel'");
        target.btCancel = finder.castView(view, R.id.btCancel, "field 'btCancel'");
        view = finder.findRequiredView(source, R.id.llPop, "field 'llPop'");
        target.llPop = finder.castView(view, R.id.llPop, "field 'llPop'");
    }

    @Override
    public void unbind(T target) {
        target.btnReplyUser = null;
        target.btnRemoveInfo = null;
        target.btCancel = null;
        target.llPop = null;
    }
}
