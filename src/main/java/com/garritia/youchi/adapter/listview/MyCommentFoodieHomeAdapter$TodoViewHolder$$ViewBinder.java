package com.garritia.youchi.adapter.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;

public class MyCommentFoodieHomeAdapter$TodoViewHolder$$ViewBinder<T extends MyCommentFoodieHomeAdapter.TodoViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, and a view of another class makes the cast fail. So
   * adapter_mygood_foodiehome_todo_item must hold every id below with these view types.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A failing lookup or cast ends bind at once, so the fields after it keep whatever they held.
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
    // ivTodoFoodie and ivPhoto are plain ImageViews, unlike the two avatar fields.
    view = finder.findRequiredView(source, R.id.ivTodoFoodie, "field 'ivTodoFoodie'");
    target.ivTodoFoodie = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ivFoodieHomeUserPhoto, "field 'ivFoodieHomeUserPhoto'");
    target.ivFoodieHomeUserPhoto = (SelectableRoundedImageView) view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvGoodNumber, "field 'tvGoodNumber'");
    target.tvGoodNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.llLayout, "field 'llLayout'");
    target.llLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llTopMargin, "field 'llTopMargin'");
    target.llTopMargin = (LinearLayout) view;
  }

  /**
   * Clears all twelve injected fields, dropping the holder's references to its views.
   */
  public void unbind(T target) {
    // Nulling works even if bind stopped early, since every field is simply overwritten.
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.tvCreateDate = null;
    target.tvContent = null;
    target.ivTodoFoodie = null;
    target.ivPhoto = null;
    target.ivFoodieHomeUserPhoto = null;
    target.tvTitle = null;
    target.tvGoodNumber = null;
    target.llLayout = null;
    target.llTopMargin = null;
  }
}
