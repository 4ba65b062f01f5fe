/*
 * Connects the product details layout to its activity. bind looks up each required view by id in
 * the source and casts it into the matching field of the target. For the clickable views, bind
 * also attaches a listener that forwards each tap to a handler method on the target. unbind later
 * clears the view fields. Every field name and handler named here must exist on the activity with
 * a compatible type, because each assignment and call refers to it directly.
 */
package com.garritia.youchi.activity.shop.details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;

/**
 * Typed on T rather than the activity itself, so the same binder serves any subclass that inherits
 * these fields and handlers; ButterKnife.bind(activity) locates it by the activity's class name
 * plus the $$ViewBinder suffix.
 */
public class ShopProductDetailsActivity$$ViewBinder<T extends ShopProductDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder and target are final because the anonymous click listeners below capture target.
     * source is the object whose view tree is searched. A missing id makes findRequiredView fail
     * with an error containing the description string, so a layout lacking any of these ids fails
     * at bind time rather than at first use.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // castView takes its type from the field being assigned, so changing a field's declared
        // type changes the cast; a view of another class fails here, again with the description in
        // the message.
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
        // The description names both the field and the handler, so an error for a missing view
        // reports everything that depended on it.
        view = finder.findRequiredView(source, R.id.ivFavorite, "field 'ivFavorite' and method 'ivFavoriteOnClick'");
        target.ivFavorite = finder.castView(view, R.id.ivFavorite, "field 'ivFavorite'");
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
        // thread has run, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ivFavoriteOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.ivPicture, "field 'ivPicture'");
        target.ivPicture = finder.castView(view, R.id.ivPicture, "field 'ivPicture'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
        view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.tvShowQty, "field 'tvShowQty'");
        target.tvShowQty = finder.castView(view, R.id.tvShowQty, "field 'tvShowQty'");
        view = finder.findRequiredView(source, R.id.llShopSpecsLayout, "field 'llShopSpecsLayout'");
        target.llShopSpecsLayout = finder.castView(view, R.id.llShopSpecsLayout, "field 'llShopSpecsLayout'");
        view = finder.findRequiredView(source, R.id.llAreaLayout, "field 'llAreaLayout' and method 'llAreaLayoutOnClick'");
        target.llAreaLayout = finder.castView(view, R.id.llAreaLayout, "field 'llAreaLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.llAreaLayoutOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ivNumberSUB, "field 'ivNumberSUB' and method 'ivNumberSUBOnClick'");
        target.ivNumberSUB = finder.castView(view, R.id.ivNumberSUB, "field 'ivNumberSUB'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ivNumberSUBOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ivNumberADD, "field 'ivNumberADD' and method 'ivNumberADDOnClick'");
        target.ivNumberADD = finder.castView(view, R.id.ivNumberADD, "field 'ivNumberADD'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ivNumberADDOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llAddCartLayout, "field 'llAddCartLayout' and method 'llAddCartLayoutOnClick'");
        target.llAddCartLayout = finder.castView(view, R.id.llAddCartLayout, "field 'llAddCartLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.llAddCartLayoutOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llCommentNumber, "field 'llCommentNumber'");
        target.llCommentNumber = finder.castView(view, R.id.llCommentNumber, "field 'llCommentNumber'");
        view = finder.findRequiredView(source, R.id.llDetailsInfoLayout, "field 'llDetailsInfoLayout'");
        target.llDetailsInfoLayout = finder.castView(view, R.id.llDetailsInfoLayout, "field 'llDetailsInfoLayout'");
        view = finder.findRequiredView(source, R.id.tvTreaty, "field 'tvTreaty' and method 'tvTreatyOnclick'");
        target.tvTreaty = finder.castView(view, R.id.tvTreaty, "field 'tvTreaty'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tvTreatyOnclick();
            }
        });
        // ibShare, llPayLayout, llAgricultureLayout and llCommentLayout have no field on the
        // activity, so only a listener is attached and the local view variable is simply reused.
        view = finder.findRequiredView(source, R.id.ibShare, "method 'ibShareOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ibShareOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llPayLayout, "method 'llPayLayoutOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.llPayLayoutOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llAgricultureLayout, "method 'llAgricultureLayoutOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.llAgricultureLayoutOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llCommentLayout, "method 'llCommentLayoutOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.llCommentLayoutOnClick();
            }
        });
    }

    /**
     * Nulls the eighteen view fields assigned in bind so the target stops holding the views; the
     * click listeners are not removed here and stay on the views.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.toolbarTitle = null;
        target.ivFavorite = null;
        target.tvNumber = null;
        target.ivPicture = null;
        target.tvName = null;
        target.tvDescription = null;
        target.tvMoney = null;
        target.tvArea = null;
        target.tvShowQty = null;
        target.llShopSpecsLayout = null;
        target.llAreaLayout = null;
        target.ivNumberSUB = null;
        target.ivNumberADD = null;
        target.llAddCartLayout = null;
        target.llCommentNumber = null;
        target.llDetailsInfoLayout = null;
        target.tvTreaty = null;
    }
}
