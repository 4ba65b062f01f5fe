/*
 * Copies the web view and the swipe-refresh container from the inflated layout into the fragment's
 * fields when the layout is bound, and clears both fields again on unbind.
 */
package com.garritia.youchi.fragment.shop;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with this description if the id is missing from the layout, so a
        // mismatch shows up at bind time and not as a later null field.
        view = finder.findRequiredView(source, R.id.wvShop, "field 'wvShop'");
        target.wvShop = finder.castView(view, R.id.wvShop, "field 'wvShop'");

        view = finder.findRequiredView(source, R.id.srlShopContainer, "field 'srlShopContainer'");
        target.srlShopContainer = finder.castView(view, R.id.srlShopContainer, "field 'srlShopContainer'");
    }

    @Override
    public void unbind(T target) {

        target.wvShop = null;
        target.srlShopContainer = null;
    }
}
