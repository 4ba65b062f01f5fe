/*
 * Shows the user's orders as three pager pages of OrderListFragment, of the ALL, AWAIT and COMMENT
 * types in that order, which must match tab positions 0, 1 and 2. A tab tap moves the pager, and a
 * swipe reaches changeTab through onPageSelected, so the tab colours follow the current page
 * either way.
 */
package com.garritia.youchi.activity.shop.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.adapter.viewpager.BaseFragmentAdapter;
import com.garritia.youchi.fragment.shop.order.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: 全部 / 待支付 / 待评论, one OrderListFragment per tab.
 */
public class MyOrderActivity extends BaseActivity {
    @Bind(R.id.tvAll)
    TextView tvAll;
    @Bind(R.id.tvAwait)
    TextView tvAwait;
    @Bind(R.id.tvComment)
    TextView tvComment;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // This must come after setContentView, since the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(newFragment(OrderListFragment.FRAGMENT_ORDER_TYPE_ALL));
        fragments.add(newFragment(OrderListFragment.FRAGMENT_ORDER_TYPE_AWAIT));
        fragments.add(newFragment(OrderListFragment.FRAGMENT_ORDER_TYPE_COMMENT));
        // A limit of 2 keeps all three pages alive, since from any page the others are at most two
        // away.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }
        });
        // ViewPager does not call onPageSelected for its first page, so the initial tab colour is
        // set here.
        changeTab(0);
    }

    private Fragment newFragment(String type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle data = new Bundle();
        data.putString(OrderListFragment.ARGUMENT_ORDER_TYPE, type);
        fragment.setArguments(data);
        return fragment;
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    @OnClick({R.id.tvAll, R.id.tvAwait, R.id.tvComment})
    public void tabOnClick(TextView tab) {
        int position = tab == tvAll ? 0 : tab == tvAwait ? 1 : 2;
        viewPager.setCurrentItem(position, true);
        // setCurrentItem fires onPageSelected only when the page changes, so this call also
        // recolours the tabs when the tapped tab is already current.
        changeTab(position);
    }

    private void changeTab(int position) {
        TextView[] tabs = {tvAll, tvAwait, tvComment};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.tv_orange : R.color.tv_black));
        }
    }
}
