/*
 * Shows a list with pull-to-refresh and load-more. Creating the view binds its widgets, configures
 * the list and starts a refresh immediately. A refresh waits one second and then installs a new
 * adapter built from five new Test objects. Load-more shows a toast and ends loading. One inner
 * listener handles both gestures. The isRun flag, set in onCreateView and cleared in
 * onDestroyView, is checked before and after the delay. Umeng page statistics are started in
 * onResume and ended in onPause.
 */
package com.garritia.youchi.fragment.mycollect;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garritia.youchi.R;
import com.garritia.youchi.adapter.recyclerView.MyCollectRandomPhotoAdapter;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.vo.Test;
import com.garritia.youchi.vo.TestVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的随手拍Fragment
 */
public class MyRandomPhotoFragment extends Fragment {
    @Bind(R.id.rvMyMyRandomPhoto)
    RecyclerView rvMyMyRandomPhoto;
    @Bind(R.id.srlMyRandomPhoto)
    SwipeRefreshAndLoadLayout srlMyRandomPhoto;

    /**
     * One instance is registered both as the refresh listener and as the load listener of
     * srlMyRandomPhoto.
     */
    MyCollectRandomPhotoOnRefreshListener myCollectRandomPhotoOnRefreshListener;
    MyCollectRandomPhotoAdapter myCollectRandomPhotoAdapter;
    TestVo testVo;

    /**
     * True only while the view hierarchy exists. Checked before the delay is scheduled, again when
     * it fires, and in onLoad.
     */
    private boolean isRun = true;
    private int currentPageNumber = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_random_photo, container, false);
        ButterKnife.bind(this, view);
        isRun = true;


        rvMyMyRandomPhoto.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rvMyMyRandomPhoto.addItemDecoration(new RecyclerDecorationUtil(getActivity().getApplicationContext()));
        rvMyMyRandomPhoto.setHasFixedSize(true);
        myCollectRandomPhotoOnRefreshListener = new MyCollectRandomPhotoOnRefreshListener();
        // Starts the first refresh before the listeners are attached. This is safe to call because
        // ButterKnife has already bound srlMyRandomPhoto.
        myCollectRandomPhotoOnRefreshListener.onRefresh();
        srlMyRandomPhoto.setOnRefreshListener(myCollectRandomPhotoOnRefreshListener);
        srlMyRandomPhoto.setOnLoadListener(myCollectRandomPhotoOnRefreshListener);
        SwipeRefreshUtil.initBasisConfiguration(srlMyRandomPhoto);
        return view;


    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the statistics page that onPause closes under the same "MainScreen" name.
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared first so that a refresh still waiting on its Handler returns without touching
        // the unbound views.
        isRun = false;
        ButterKnife.unbind(this);
    }

    class MyCollectRandomPhotoOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {
        @Override
        public void onRefresh() {
            srlMyRandomPhoto.setRefreshing(true);
            currentPageNumber = 0;
            // Skips scheduling entirely if the view is already gone. The refreshing indicator has
            // still been set above.
            if (isRun) {
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // the view may have been destroyed during the delay
                        if (!isRun) {
                            return;
                        }
                        srlMyRandomPhoto.setRefreshing(false);
                        testVo = new TestVo();
                        List<Test> testList = new ArrayList<>();
                        testList.add(new Test());
                        testList.add(new Test());
                        testList.add(new Test());
                        testList.add(new Test());
                        testList.add(new Test());
                        testVo.setContent(testList);

                        // Replaces any earlier adapter, so repeated refreshes never add to the
                        // list and it always holds these five items.
                        myCollectRandomPhotoAdapter = new MyCollectRandomPhotoAdapter(getActivity().getApplicationContext(), testVo);
                        rvMyMyRandomPhoto.setAdapter(myCollectRandomPhotoAdapter);
                    }
                }, 1000);
            }
        }

        @Override
        public void onLoad() {
            // The && true has no effect. While the view exists, every load ends immediately with a
            // toast and setLoading(false).
            if (isRun && true) {
                ToastUtil.getDebugToastMeg(getActivity().getApplicationContext(), "没有数据了");
                srlMyRandomPhoto.setLoading(false);
            }
        }
    }
}
