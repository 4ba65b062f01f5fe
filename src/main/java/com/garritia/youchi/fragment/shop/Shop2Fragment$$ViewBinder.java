/*
 * Connects Shop2Fragment's annotated view fields and click handlers to the views of its inflated
 * layout. bind looks up each required view by id through the Finder and casts four of them into
 * the fragment's fields. It also attaches debouncing click listeners to six other views, and each
 * listener forwards to one of the fragment's handler methods. unbind clears the four fields so the
 * fragment holds no view references once its view is gone.
 */
package com.garritia.youchi.fragment.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class Shop2Fragment$$ViewBinder<T extends Shop2Fragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only long enough to
        // cast it or attach a listener.
        View view;
        // findRequiredView fails if the id is absent from the source. The quoted text names the
        // field in that error.
        view = (View) finder.findRequiredView(source, R.id.rvList, "field 'rvList'");
        // castView casts to the field's declared type through the generic return, so the layout's
        // view must be of that type.
        target.rvList = finder.castView(view, R.id.rvList, "field 'rvList'");
        view = (View) finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'");
        target.srlContainer = finder.castView(view, R.id.srlContainer, "field 'srlContainer'");
        view = (View) finder.findRequiredView(source, R.id.llFloatButton, "field 'llFloatButton'");
        target.llFloatButton = finder.castView(view, R.id.llFloatButton, "field 'llFloatButton'");
        view = (View) finder.findRequiredView(source, R.id.messagered, "field 'messagered'");
        target.messagered = finder.castView(view, R.id.messagered, "field 'messagered'");
        // Views that only receive a click listener are not stored on the target.
        view = (View) finder.findRequiredView(source, R.id.ibMessage, "method 'ibMessageOnClick'");

        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a quick double tap starts one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ibMessageOnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivShoppingCart, "method 'ivShoppingCartOnClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivShoppingCartOnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivFloatPhoto, "method 'ivFloatPhotoOnClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivFloatPhotoOnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivFloatCar, "method 'ivFloatCarOnClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivFloatCarOnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivFloatClass, "method 'ivFloatClassOnClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivFloatClassOnClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivFloatSearch, "method 'ivFloatSearchOnClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivFloatSearchOnClick();
            }
        });
    }

    /**
     * Only the four bound fields are cleared. The click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.rvList = null;
        target.srlContainer = null;
        target.llFloatButton = null;
        target.messagered = null;
    }
}
