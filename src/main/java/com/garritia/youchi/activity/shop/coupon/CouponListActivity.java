/*
 * Shows two coupon lists in a ViewPager, one CouponListFragement per page, under two tab headers
 * drawn as a text label plus an underline. A tap on a header calls setCurrentItem and a swipe
 * reaches onPageSelected, and both paths end in changeTopTypeColor, which keeps the highlighted
 * header matched to the page shown. Callers can open the second page at once by building the
 * intent with getIntentBySelectTag(context, true). A further tap opens the coupon rules page in
 * CommonWebActivity.
 */
package com.garritia.youchi.activity.shop.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.adapter.viewpager.BaseFragmentAdapter;
import com.garritia.youchi.fragment.shop.coupon.CouponListFragement;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券页面
 */
public class CouponListActivity extends BaseActivity {
    /**
     * Boolean extra key written by getIntentBySelectTag and read back in onCreate; when the extra
     * is absent or false, the pager stays on page 0.
     */
    private static final String INTENT_SELECT_USE_TAG = "intent_select_use_tag";
    @Bind(R.id.vrlNewTagText)
    TextView vrlNewTagText;
    @Bind(R.id.vrlNewTagLines)
    View vrlNewTagLines;
    @Bind(R.id.vrlUseTagText)
    TextView vrlUseTagText;
    @Bind(R.id.vUseLayoutLines)
    View vUseLayoutLines;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private BaseFragmentAdapter baseFragmentAdapter;

    public static Intent getIntentBySelectTag(Context context, boolean selectUseTag) {
        Intent intent = new Intent(context, CouponListActivity.class);
        intent.putExtra(INTENT_SELECT_USE_TAG, selectUseTag);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        ButterKnife.bind(this);

        // Page positions follow the order of the list from getFragmentData. Position 0 pairs with
        // header rlNewTag and position 1 with rlUseLayout, and the switch below and both click
        // handlers depend on that pairing.
        baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), getFragmentData());
        viewPager.setAdapter(baseFragmentAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getFragmentData returns two fragments, so only positions 0 and 1 occur; any
                // other position would leave both headers unchanged.
                switch (position) {
                    case 0:
                        changeTopTypeColor(R.id.rlNewTag);
                        break;
                    case 1:
                        changeTopTypeColor(R.id.rlUseLayout);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // getExtras returns null for an intent with no extras, hence the check before reading the
        // flag. When the flag is false or missing, this code highlights no header until a tab is
        // tapped or a page is selected.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean selectUseTag = extras.getBoolean(INTENT_SELECT_USE_TAG, false);
            if (selectUseTag) {
                rlUseLayoutOnClick();
            }
        }
    }

    /**
     * Both fragments are the same class and differ only in the "argument_fragment_type" string in
     * their arguments. The order of adding fixes each one's page index, so swapping these two
     * blocks would swap which header matches which list.
     */
    @NonNull
    private List<Fragment> getFragmentData() {
        List<Fragment> fragmentList = new ArrayList<>();
        CouponListFragement couponListFragement;
        Bundle data;

        couponListFragement = new CouponListFragement();
        data = new Bundle();
        data.putString("argument_fragment_type", "fragment_type_new");
        couponListFragement.setArguments(data);
        fragmentList.add(couponListFragement);

        couponListFragement = new CouponListFragement();
        data = new Bundle();
        data.putString("argument_fragment_type", "fragment_type_my");
        couponListFragement.setArguments(data);
        fragmentList.add(couponListFragement);
        return fragmentList;
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    @OnClick(R.id.tvUseRule)
    public void tvUseRuleOnClick() {
        // CommonWebActivity receives the address of the rules page under the "intent_key_url"
        // extra.
        Intent intent = new Intent(getApplicationContext(), CommonWebActivity.class);
        intent.putExtra("intent_key_url", "http://api1-2.shop-host.example/shop/youmi/couponRule.html");
        startActivity(intent);
    }

    @OnClick(R.id.rlNewTag)
    public void rlNewTagOnClick() {
        // Passing true animates the page change. The header is updated here directly and also
        // through onPageSelected when the page changes.
        viewPager.setCurrentItem(0, true);
        changeTopTypeColor(R.id.rlNewTag);
    }

    @OnClick(R.id.rlUseLayout)
    public void rlUseLayoutOnClick() {
        viewPager.setCurrentItem(1, true);
        changeTopTypeColor(R.id.rlUseLayout);
    }

    /**
     * 更换TOP
     */
    private void changeTopTypeColor(int navTitleId) {
        // First resets both headers to black text with a hidden underline, then highlights only
        // the one whose id matches. Any other id leaves both headers in the reset state.
        vrlNewTagText.setTextColor(getApplicationContext().getResources().getColor(R.color.tv_black));
        vrlNewTagLines.setVisibility(View.GONE);

        vrlUseTagText.setTextColor(getApplicationContext().getResources().getColor(R.color.tv_black));
        vUseLayoutLines.setVisibility(View.GONE);

        switch (navTitleId) {
            case R.id.rlNewTag:
                vrlNewTagText.setTextColor(getApplicationContext().getResources().getColor(R.color.tv_orange));
                vrlNewTagLines.setVisibility(View.VISIBLE);
                break;
            case R.id.rlUseLayout:
                vrlUseTagText.setTextColor(getApplicationContext().getResources().getColor(R.color.tv_orange));
                vUseLayoutLines.setVisibility(View.VISIBLE);
                break;
        }
    }
}
