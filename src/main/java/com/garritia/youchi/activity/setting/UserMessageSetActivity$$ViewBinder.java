/*
 * Connects UserMessageSetActivity's eight view fields and eight tap handlers to its layout when
 * ButterKnife.bind runs. bind first finds and casts the photo, nickname, sex, birth, sign, email
 * and phone display views. It then puts a DebouncingOnClickListener on the back button and on each
 * row id, and each listener calls the matching method on target. The row ids llUserPhoto through
 * llUserPhone are bound only for clicks and have no fields, so unbind has nothing to clear for
 * them.
 */
package com.garritia.youchi.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * T lets this binder serve UserMessageSetActivity or any subclass, since only fields and methods
 * declared there are touched.
 */
public class UserMessageSetActivity$$ViewBinder<T extends UserMessageSetActivity> implements ButterKnife.ViewBinder<T>
{
    /**
     * Binds each annotated field and click handler by view id. findRequiredView fails with the
     * given description if the id is not in the current layout, so layout ids and these ids must
     * match.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
        // The plain cast throws ClassCastException if the view at this id is not an ImageView, and
        // unlike the missing-id case that message does not name the field.
        target.ivUserPhoto = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tvNickName, "field 'tvNickName'");
        target.tvNickName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
        target.tvSex = (TextView) view;
        // tvSex and ivSex are separate views, one text and one image, so each needs its own id in
        // the layout.
        view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
        target.ivSex = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tvBirth, "field 'tvBirth'");
        target.tvBirth = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
        target.tvSign = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail'");
        target.tvEmail = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvPhone = (TextView) view;
        // The description names only the method, because ibBack has no field.
        view = finder.findRequiredView(source, R.id.ibBack, "method 'ibBackOnClick'");
        // The anonymous listener captures the final target passed to bind, so it keeps calling
        // this activity even after unbind has nulled the fields.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.ibBackOnClick();
                }
            });
        // From here on each row id gets a listener only. The handlers take no arguments, so the
        // clicked view p0 is ignored.
        view = finder.findRequiredView(source, R.id.llUserPhoto, "method 'llUserPhotoOnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.llUserPhotoOnClick();
                }
            });
        // llUserName's handler has the id's name with no OnClick suffix, and the string and the
        // call use that name exactly as the activity declares it.
        view = finder.findRequiredView(source, R.id.llUserName, "method 'llUserName'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.llUserName();
                }
            });
        view = finder.findRequiredView(source, R.id.llUserSex, "method 'llUserSex'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.llUserSex();
                }
            });
        view = finder.findRequiredView(source, R.id.llUserBirth, "method 'llUserBirth'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.llUserBirth();
                }
            });
        view = finder.findRequiredView(source, R.id.llUserSign, "method 'llUserSign'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.llUserSign();
                }
            });
        view = finder.findRequiredView(source, R.id.llUserEmail, "method 'llUserEmail'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.llUserEmail();
                }
            });
        view = finder.findRequiredView(source, R.id.llUserPhone, "method 'llUserPhone'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    // This is the last binding, so if any earlier id was missing, the exception
                    // stops bind before this row gets its listener.
                    target.llUserPhone();
                }
            });
    }

    /**
     * Clears only the view fields. Click listeners stay on the views, and the other fields of the
     * activity are left alone.
     */
    public void unbind(T target) {
        target.ivUserPhoto = null;
        target.tvNickName = null;
        target.tvSex = null;
        target.ivSex = null;
        target.tvBirth = null;
        target.tvSign = null;
        target.tvEmail = null;
        target.tvPhone = null;
    }
}
