/*
 * Shows the app's home tab: an auto-advancing ad banner, six category images fetched from the
 * server, and shortcut buttons that open other screens. onCreateView binds the views, gives the
 * banner an empty adapter, starts the page timer and wires pull-to-refresh. onActivityCreated then
 * requests the category images and the ad list. A Timer posts to a main-thread Handler every 2.5
 * seconds to step the banner; touches, onPause and onResume stop and restart it. Every network
 * callback returns early once the activity or bound views are gone, so late responses after the
 * view is destroyed do nothing.
 */
package com.garritia.youchi.fragment.youchi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.find.FindActivity;
import com.garritia.youchi.activity.findfoodie.FindFoodieActivity;
import com.garritia.youchi.activity.getnewskill.GetNewSkillActivity;
import com.garritia.youchi.activity.goodmaterial.GoodMaterialActivity;
import com.garritia.youchi.activity.healthwiki.HealthWikiActivity;
import com.garritia.youchi.activity.helper.HelperActivity;
import com.garritia.youchi.activity.search.SearchActivity;
import com.garritia.youchi.adapter.viewpager.YouChiAdAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.YouchiCategoryListVo;
import com.garritia.youchi.vo.event.MainMenuCtrlEvent;
import com.garritia.youchi.vo.event.MainScanEvent;
import com.garritia.youchi.vo.serverobj.Ad;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class YouChiFragment extends Fragment {

    @Bind(R.id.vpAd)
    ViewPager vpAd;

    @Bind(R.id.ivHelper)
    ImageView ivHelper;

    @Bind(R.id.ivFindFood)
    ImageView ivFindFood;

    @Bind(R.id.ivFind)
    ImageView ivFind;

    @Bind(R.id.ivHealth)
    ImageView ivHealth;

    @Bind(R.id.ivGet)
    ImageView ivGet;

    @Bind(R.id.ivGoodFood)
    ImageView ivGoodFood;

    @Bind(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Replaced with a new instance on every successful ad response; it always wraps the current
     * adList.
     */
    private YouChiAdAdapter youChiAdAdapter;
    /**
     * Starts null and is set to an empty list in initViewPager, then replaced by the server list.
     * The page listener and nextPagerCtrl check it is non-null and non-empty before moving pages,
     * so nothing scrolls until ads arrive.
     */
    private List<Ad> adList = null;
    /**
     * A cancelled Timer cannot take new tasks, so startTimerForBanner replaces this field with a
     * fresh Timer each time instead of rescheduling the old one.
     */
    private Timer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youchi, container, false);
        // Must run before the init calls below, which all use the bound vpAd and srlRefresh
        // fields.
        ButterKnife.bind(this, view);

        // Order matters: the pager gets an adapter first, so the listeners attached in
        // initBannerViewPager work on a pager that already has one.
        initViewPager();
        initBannerViewPager();
        initSrlRefresh();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // timer is set by onCreateView, so the check only skips a resume that comes before the
        // view has been created; restarting here undoes the cancel done in onPause.
        if (this.timer != null) {
            try {
                startTimerForBanner();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        // Stops the auto-advance while the fragment is not visible. This relies on onCreateView
        // having already created the timer.
        timer.cancel();
        super.onPause();
    }

    private void initSrlRefresh() {
        srlRefresh.setColorSchemeResources(R.color.refresh_1, R.color.refresh_2, R.color.refresh_3, R.color.refresh_4);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the ads twice: this standalone call, plus the ad request nested
                // in the category callback below. Only the nested request, or a category failure,
                // clears the spinner.
                loadBannerAd();

                HashMap<String, Object> params = new HashMap<>();
                HttpEngine.getInstance(getActivity().getApplicationContext()).request(
                        getActivity().getApplicationContext(),
                        "category/getYouchiCategoryList.json",
                        YouchiCategoryListVo.class,
                        params,
                        new Response.Listener<YouchiCategoryListVo>() {
                            @Override
                            public void onResponse(YouchiCategoryListVo youchiCategoryListVo) {
                                // After ButterKnife.unbind in onDestroyView the bound fields are
                                // null, so a null vpAd means the view is gone and the response
                                // must be dropped.
                                if (getActivity() == null || vpAd == null) {
                                    return;
                                }
                                // A missing header object or path throws here. The catch logs it,
                                // and the ad request below still runs, so the spinner is still
                                // cleared.
                                try {
                                    // The refresh path loads all six images through
                                    // loadImageToSmall, while loadInfo uses loadImageToMedium for
                                    // the last three.
                                    ImageUtil.loadImageToSmall(
                                            getActivity().getApplicationContext(),
                                            youchiCategoryListVo.getAssistantHeader().getImagePath(),
                                            ivHelper);

                                    ImageUtil.loadImageToSmall(
                                            getActivity().getApplicationContext(),
                                            youchiCategoryListVo.getHotuserHeader().getImagePath(),
                                            ivFindFood);

                                    ImageUtil.loadImageToSmall(
                                            getActivity().getApplicationContext(),
                                            youchiCategoryListVo.getRecipeCategoryHeader().getImagePath(),
                                            ivFind);

                                    ImageUtil.loadImageToSmall(
                                            getActivity().getApplicationContext(),
                                            youchiCategoryListVo.getKnowledgeHeader().getImagePath(),
                                            ivHealth);

                                    ImageUtil.loadImageToSmall(
                                            getActivity().getApplicationContext(),
                                            youchiCategoryListVo.getSpecialHeader().getImagePath(),
                                            ivGet);

                                    ImageUtil.loadImageToSmall(
                                            getActivity().getApplicationContext(),
                                            youchiCategoryListVo.getGoodMaterialHeader().getImagePath(),
                                            ivGoodFood);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The ad list is requested only after the category list succeeds,
                                // so the spinner stays visible until both have answered.
                                HashMap<String, Object> params = new HashMap<>();
                                HttpEngine.getInstance(getActivity().getApplicationContext()).request(
                                        getActivity().getApplicationContext(),
                                        "ad/list.json",
                                        Ad.class,
                                        params,
                                        new Response.Listener() {
                                            @Override
                                            public void onResponse(Object response) {
                                                if (getActivity() == null || vpAd == null) {
                                                    return;
                                                }
                                                // The raw Listener type means the response arrives
                                                // as Object; the cast assumes HttpEngine returns a
                                                // List of Ad for the Ad.class request.
                                                adList = (List<Ad>) response;
                                                youChiAdAdapter = new YouChiAdAdapter(getActivity(), adList);
                                                vpAd.setAdapter(youChiAdAdapter);
                                                // The spinner is cleared only in this path and the
                                                // two error paths of this refresh.
                                                srlRefresh.setRefreshing(false);
                                            }
                                        },
                                        new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                if (getActivity() == null || vpAd == null) {
                                                    return;
                                                }
                                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                                srlRefresh.setRefreshing(false);
                                            }
                                        });
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (getActivity() == null || vpAd == null) {
                                    return;
                                }
                                ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                                // If the category request fails, the nested ad request is never
                                // sent, so the spinner must be cleared here.
                                srlRefresh.setRefreshing(false);
                            }
                        });
            }
        });
    }

    /**
     * Starts auto-advance and makes the banner loop: positions 0 and adList.size()+1 act as edge
     * pages that jump back into the range 1..size.
     */
    private void initBannerViewPager() {
        startTimerForBanner();

        vpAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (adList != null && adList.size() > 0) {
                    try {
                        // With 3 ads, arriving at position 4 jumps to 1 after 300 ms. Arriving at
                        // position 0 jumps to 3. The jump uses no animation, so the swap is not
                        // visible as a scroll.
                        if(position == adList.size() + 1) {
                            // The 300 ms delay lets the smooth scroll onto the edge page finish
                            // before the jump. This Handler is created on the main thread inside
                            // the listener, so the jump runs there.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    vpAd.setCurrentItem(1, false);
                                }
                            }, 300);
                        } else if(position == 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // adList is read when the runnable runs, so an ad list
                                    // replaced in the meantime sets the target from the new size.
                                    vpAd.setCurrentItem(adList.size(), false);
                                }
                            }, 300);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Holding a finger on the banner pauses auto-advance. Lifting or cancelling the touch
        // starts a fresh 2.5 s countdown.
        vpAd.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        timer.cancel(); // 停止定时器
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        startTimerForBanner();//重新启动定时器
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still gets it and
                // can handle the swipe.
                return false;
            }
        });
    }

    /**
     * Always cancels any existing timer before making a new one, so repeated calls from onResume
     * and the touch listener never leave two tasks stepping the banner.
     */
    private void startTimerForBanner() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's own thread, and ViewPager may only be
                        // touched on the UI thread, so the task sends a message instead of
                        // changing pages itself.
                        Message message = new Message();
                        message.what = 1;
                        nextPageHandler.sendMessage(message);
                    }
                },
                2500,
                2500);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The activity exists here, so the getActivity() calls inside both requests are non-null.
        // The two requests run independently, and each updates the UI from its own callback.
        loadInfo();
        loadBannerAd();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Fills the six category images once on startup. Unlike the refresh path, it does not touch
     * the refresh spinner or request ads.
     */
    private void loadInfo() {
        HashMap<String, Object> params = new HashMap<>();
        HttpEngine.getInstance(getActivity().getApplicationContext()).request(
                getActivity().getApplicationContext(),
                "category/getYouchiCategoryList.json",
                YouchiCategoryListVo.class,
                params,
                new Response.Listener<YouchiCategoryListVo>() {
                    @Override
                    public void onResponse(YouchiCategoryListVo youchiCategoryListVo) {
                        // Same guard as elsewhere: a null activity or unbound view means the
                        // fragment has moved on, so the response is ignored.
                        if (getActivity() == null || vpAd == null) {
                            return;
                        }
                        // Any header or path that is missing throws inside this block, and the
                        // catch means the images not yet loaded stay as they were.
                        try {
                            ImageUtil.loadImageToSmall(
                                    getActivity().getApplicationContext(),
                                    youchiCategoryListVo.getAssistantHeader().getImagePath(),
                                    ivHelper);

                            ImageUtil.loadImageToSmall(
                                    getActivity().getApplicationContext(),
                                    youchiCategoryListVo.getHotuserHeader().getImagePath(),
                                    ivFindFood);

                            ImageUtil.loadImageToSmall(
                                    getActivity().getApplicationContext(),
                                    youchiCategoryListVo.getRecipeCategoryHeader().getImagePath(),
                                    ivFind);

                            ImageUtil.loadImageToMedium(
                                    getActivity().getApplicationContext(),
                                    youchiCategoryListVo.getKnowledgeHeader().getImagePath(),
                                    ivHealth);

                            ImageUtil.loadImageToMedium(
                                    getActivity().getApplicationContext(),
                                    youchiCategoryListVo.getSpecialHeader().getImagePath(),
                                    ivGet);

                            ImageUtil.loadImageToMedium(
                                    getActivity().getApplicationContext(),
                                    youchiCategoryListVo.getGoodMaterialHeader().getImagePath(),
                                    ivGoodFood);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null || vpAd == null) {
                            return;
                        }
                        // Errors show a toast built from the VolleyError; the category images stay
                        // as they were.
                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                    }
                });
    }

    /**
     * Created when the fragment is constructed, so it is bound to that thread's Looper. Every
     * message runs nextPagerCtrl whatever its what value.
     */
    private Handler nextPageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            nextPagerCtrl();
        }
    };

    /**
     * Moves the banner one page forward with animation. With 3 ads, stepping from 3 to 4 triggers
     * onPageSelected, which jumps back to 1, so auto-advance loops.
     */
    private void nextPagerCtrl() {
        try {
            // Skips stepping while no ads have loaded, so the empty placeholder adapter from
            // initViewPager is never scrolled.
            if (adList != null && adList.size() > 0) {
                int currentPage = vpAd.getCurrentItem();
                vpAd.setCurrentItem(++currentPage, true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Replaces the banner's list and adapter with the server's ad list. The refresh spinner is not
     * changed here.
     */
    private void loadBannerAd() {
        HashMap<String, Object> params = new HashMap<>();
        HttpEngine.getInstance(getActivity().getApplicationContext()).request(
                getActivity(),
                "ad/list.json",
                Ad.class,
                params,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        if (getActivity() == null || vpAd == null) {
                            return;
                        }
                        adList = (List<Ad>) response;
                        // A new adapter is built for each response rather than updating the old
                        // one, so the pager is rebuilt from the latest list.
                        youChiAdAdapter = new YouChiAdAdapter(getActivity().getApplicationContext(), adList);
                        vpAd.setAdapter(youChiAdAdapter);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null || vpAd == null) {
                            return;
                        }
                        ToastUtil.getResponseErrorMsg(getActivity().getApplicationContext(), error);
                    }
                });
    }

    /**
     * Gives the pager an empty adapter right away, so it has one before the first ad response
     * arrives.
     */
    private void initViewPager() {
        adList = new ArrayList();
        youChiAdAdapter = new YouChiAdAdapter(getActivity().getApplicationContext(), adList);
        vpAd.setAdapter(youChiAdAdapter);
    }

    @OnClick(R.id.ibShowMenu)
    public void ibShowMenuOnClick() {
        // This fragment does not open the menu itself. It posts an event, and whichever subscriber
        // is registered with the default EventBus reacts.
        EventBus.getDefault().post(new MainMenuCtrlEvent());
    }

    @OnClick(R.id.llSearch)
    public void llSearchOnClick() {
        Intent intent = new Intent(getActivity().getApplicationContext(), SearchActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ibScan)
    public void ibScanOnClick() {
        // Scanning is handled the same way, by an EventBus subscriber rather than by this
        // fragment.
        EventBus.getDefault().post(new MainScanEvent());
    }

    @OnClick(R.id.ivHelper)
    public void ivHelperOnClick() {
        UserVo loginUser = UserInfoCache.getLoginUser(getActivity().getApplicationContext());
        // A user counts as logged in only when a cached user exists and its token is non-null.
        // Otherwise the login screen opens instead of the target.
        if (loginUser == null || loginUser.getToken() == null) {
            Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity().getApplicationContext(), HelperActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ivFindFood)
    public void ivFindFoodOnClick() {
        UserVo loginUser = UserInfoCache.getLoginUser(getActivity().getApplicationContext());
        // Same login check as the helper shortcut: no cached user or no token leads to
        // LoginActivity.
        if (loginUser == null || loginUser.getToken() == null) {
            Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity().getApplicationContext(), FindFoodieActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ivFind)
    public void ivFindOnClick() {
        UserVo loginUser = UserInfoCache.getLoginUser(getActivity().getApplicationContext());
        // Same login check again, gating FindActivity.
        if (loginUser == null || loginUser.getToken() == null) {
            Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity().getApplicationContext(), FindActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rlWikipedia)
    public void rlWikipediaOnClick() {
        UserVo loginUser = UserInfoCache.getLoginUser(getActivity().getApplicationContext());
        // Same login check. When it passes, the token is also passed on to the next screen.
        if (loginUser == null || loginUser.getToken() == null) {
            Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity().getApplicationContext(), HealthWikiActivity.class);
            // The token goes to HealthWikiActivity under the extra key "type_token".
            intent.putExtra("type_token", loginUser.getToken());
            startActivity(intent);
        }
    }

    @OnClick(R.id.rlSkill)
    public void rlSkillOnClick() {
        UserVo loginUser = UserInfoCache.getLoginUser(getActivity().getApplicationContext());
        // Same login check as the wiki shortcut, with the token passed as the same extra.
        if (loginUser == null || loginUser.getToken() == null) {
            Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity().getApplicationContext(), GetNewSkillActivity.class);
            // Same "type_token" extra key as the wiki screen, carrying the cached user's token.
            intent.putExtra("type_token", loginUser.getToken());
            startActivity(intent);
        }
    }

    /**
     * Unlike the other category shortcuts, this one opens its screen without checking login.
     */
    @OnClick(R.id.rlGoodFoodie)
    public void rlGoodFoodieOnClick() {
        Intent intent = new Intent(getActivity().getApplicationContext(), GoodMaterialActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is what the vpAd == null guards in
        // the network callbacks rely on.
        ButterKnife.unbind(this);
    }
}
