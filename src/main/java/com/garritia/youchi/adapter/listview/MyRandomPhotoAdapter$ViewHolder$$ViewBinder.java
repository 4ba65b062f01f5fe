/*
 * Binds a MyRandomPhotoAdapter ViewHolder: bind finds nine views by resource id in source via the
 * Finder, among them a ViewPager and an ImageButton, casts each to its field type and stores it on
 * target. unbind clears the same nine fields. A missing id or a view of another type stops bind
 * with an exception at that lookup, leaving later fields unset.
 */
package com.garritia.youchi.adapter.listview;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

public class MyRandomPhotoAdapter$ViewHolder$$ViewBinder<T extends MyRandomPhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
        target.llLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto'");
        target.ivUserPhoto = (SelectableRoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvUserLevel, "field 'tvUserLevel'");
        target.tvUserLevel = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvCreateDate, "field 'tvCreateDate'");
        target.tvCreateDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.tvphotoIndex, "field 'tvphotoIndex'");
        target.tvphotoIndex = (TextView) view;
        // The view with this id must be the support-library ViewPager imported above; a pager
        // class from another package would fail the cast.
        view = finder.findRequiredView(source, R.id.vpPhotoList, "field 'vpPhotoList'");
        target.vpPhotoList = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.ibDelete, "field 'ibDelete'");
        target.ibDelete = (ImageButton) view;
    }

    /**
     * Clears fields in bind's order; once nulled, the pager and delete button cannot be reached
     * through the holder until bind runs again.
     */
    public void unbind(T target) {
        target.llLayout = null;
        target.ivUserPhoto = null;
        target.tvUserName = null;
        target.tvUserLevel = null;
        target.tvCreateDate = null;
        target.tvContent = null;
        target.tvphotoIndex = null;
        target.vpPhotoList = null;
        target.ibDelete = null;
    }
}
