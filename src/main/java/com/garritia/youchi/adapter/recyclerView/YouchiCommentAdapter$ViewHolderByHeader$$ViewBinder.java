/*
 * Fills YouchiCommentAdapter.ViewHolderByHeader, the header row above the comments, through Butter
 * Knife. bind resolves eighteen views from source by resource id: the poster's picture, name,
 * level, time and text, a follow image, a fruit-menu block, a photo ViewPager with its tip text
 * and take-photo layout, the like count, the like-user RecyclerView, the like and share buttons,
 * and the comment-list container. unbind nulls the same eighteen fields in the same order.
 */
package com.garritia.youchi.adapter.recyclerview;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;

public class YouchiCommentAdapter$ViewHolderByHeader$$ViewBinder<T extends YouchiCommentAdapter.ViewHolderByHeader> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the header layout must contain all eighteen ids; the first
    // missing one throws and stops bind with only the earlier fields set.
    view = finder.findRequiredView(source, R.id.imageview_userpic, "field 'imageviewUserpic'");
    target.imageviewUserpic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textview_username, "field 'textviewUsername'");
    target.textviewUsername = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_user_level, "field 'textviewUserLevel'");
    target.textviewUserLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.textview_datetime, "field 'textviewDatetime'");
    target.textviewDatetime = (TextView) view;
    // The id and field here are spelled textview_centent and textviewCentent, while the comment
    // row's content view uses textview_content, so the two rows do not share this id.
    view = finder.findRequiredView(source, R.id.textview_centent, "field 'textviewCentent'");
    target.textviewCentent = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageview_follow_image, "field 'imageviewFollowImage'");
    target.imageviewFollowImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imageview_fruit_menu, "field 'imageviewFruitMenu'");
    target.imageviewFruitMenu = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textview_fruit_menus_name, "field 'textviewFruitMenusName'");
    target.textviewFruitMenusName = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageview_owner_userpic, "field 'imageviewOwnerUserpic'");
    target.imageviewOwnerUserpic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_fruit_menus, "field 'layoutFruitMenus'");
    target.layoutFruitMenus = (RelativeLayout) view;
    // These casts target the support-library ViewPager and RecyclerView, so the layout must use
    // android.support.v4.view.ViewPager and android.support.v7.widget.RecyclerView, or subclasses
    // of them, for the casts to pass.
    view = finder.findRequiredView(source, R.id.viewpager_photo_list, "field 'viewpagerPhotoList'");
    target.viewpagerPhotoList = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.textview_img_tip, "field 'textviewImgTip'");
    target.textviewImgTip = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_take_photo, "field 'layoutTakePhoto'");
    target.layoutTakePhoto = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.textview_click_like_count_display, "field 'textviewClickLikeCountDisplay'");
    target.textviewClickLikeCountDisplay = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView_click_like_user_list, "field 'recyclerViewClickLikeUserList'");
    target.recyclerViewClickLikeUserList = (RecyclerView) view;
    // Like and share are ImageButtons here, unlike the plain Button used for reply in the comment
    // row.
    view = finder.findRequiredView(source, R.id.imagebutton_click_like, "field 'imagebuttonClickLike'");
    target.imagebuttonClickLike = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.imagebutton_share, "field 'imagebuttonShare'");
    target.imagebuttonShare = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.layout_comment_list, "field 'layoutCommentList'");
    target.layoutCommentList = (LinearLayout) view;
  }

  /**
   * Drops only the holder's references; adapters, listeners or pager contents set on these views
   * elsewhere are not reset here.
   */
  public void unbind(T target) {
    target.imageviewUserpic = null;
    target.textviewUsername = null;
    target.textviewUserLevel = null;
    target.textviewDatetime = null;
    target.textviewCentent = null;
    target.imageviewFollowImage = null;
    target.imageviewFruitMenu = null;
    target.textviewFruitMenusName = null;
    target.imageviewOwnerUserpic = null;
    target.layoutFruitMenus = null;
    target.viewpagerPhotoList = null;
    target.textviewImgTip = null;
    target.layoutTakePhoto = null;
    target.textviewClickLikeCountDisplay = null;
    target.recyclerViewClickLikeUserList = null;
    target.imagebuttonClickLike = null;
    target.imagebuttonShare = null;
    target.layoutCommentList = null;
  }
}
