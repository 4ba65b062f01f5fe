/*
 * Fills a MyCommentFoodieHomeAdapter.ReadilyBeatViewHolder with nine views of one list item: the
 * user's rounded photo, name, level and date, a content text, a ViewPager of photos with its index
 * text, and two LinearLayout containers. unbind nulls the nine fields, and no listeners are set.
 */
package com.garritia.youchi.adapter.listview;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

public class MyCommentFoodieHomeAdapter$ReadilyBeatViewHolder$$ViewBinder<T extends MyCommentFoodieHomeAdapter.ReadilyBeatViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // vpPhotoList is cast to the support-library ViewPager, so the layout must use
    // android.support.v4.view.ViewPager under this id.
    view = finder.findRequiredView(source, R.id.vpPhotoList, "field 'vpPhotoList'");
    target.vpPhotoList = (ViewPager) view;
    // tvphotoIndex sits next to the pager but is bound as a plain TextView, with no link to the
    // pager here.
    view = finder.findRequiredView(source, R.id.tvphotoIndex, "field 'tvphotoIndex'");
    target.tvphotoIndex = (TextView) view;
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llTopMargin, "field 'llTopMargin'");
    target.llTopMargin = (LinearLayout) view;
  }

  /**
   * Resets each field that bind set; after this the holder keeps no view references until bind
   * runs again.
   */
  public void unbind(T target) {
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.tvCreateDate = null;
    target.tvContent = null;
    target.vpPhotoList = null;
    target.tvphotoIndex = null;
    target.llLayout = null;
    target.llTopMargin = null;
  }
}
