/*
 * Shows a scrollable list with pull-to-refresh and load-more. Creating the view binds its widgets,
 * configures the list and starts a refresh at once. The refresh waits one second, then fills a new
 * adapter with five new Test objects. Load-more only shows a toast and stops the loading
 * indicator. One inner listener object handles both gestures. It shares the fragment's isRun flag,
 * which is set when the view is created and cleared when it is destroyed, so delayed work can tell
 * whether the views still exist.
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
import com.garritia.youchi.adapter.recyclerView.MyCollectCheatsAdapter;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.vo.Test;
import com.garritia.youchi.vo.TestVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的攻略Fragment 看我自己的界面的
 */
@Deprecated
public class MyCheatsFragment extends Fragment{
    @Bind(R.id.rvMyCheats)               RecyclerView rvMyCheats;
    @Bind(R.id.srlMyCheats)              SwipeRefreshAndLoadLayout srlMyCheats;

    MyCollectCheatsOnRefreshListener        myCollectCheatsOnRefreshListener;
    MyCollectCheatsAdapter                  myCollectCheatsAdapter;
    /**
     * True only between onCreateView and onDestroyView. The delayed refresh and onLoad check it
     * before they touch views that ButterKnife may have set to null.
     */
    private boolean isRun = true;
    private int currentPageNumber = 0;
    TestVo testVo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_cheats, container, false);
        ButterKnife.bind(this, view);
        isRun = true;

        rvMyCheats.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rvMyCheats.addItemDecoration(new RecyclerDecorationUtil(getActivity().getApplicationContext()));
        rvMyCheats.setHasFixedSize(true);
        myCollectCheatsOnRefreshListener = new MyCollectCheatsOnRefreshListener();
        // onRefresh runs before the listeners are attached, so the first list is requested as soon
        // as the view exists. It relies on srlMyCheats already being bound by the call above.
        myCollectCheatsOnRefreshListener.onRefresh();
        srlMyCheats.setOnRefreshListener(myCollectCheatsOnRefreshListener);
        srlMyCheats.setOnLoadListener(myCollectCheatsOnRefreshListener);
        SwipeRefreshUtil.initBasisConfiguration(srlMyCheats);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isRun = false;
        ButterKnife.unbind(this);
    }

    /**
     * A single object serves as both the refresh listener and the load listener of srlMyCheats.
     * Both therefore act on the same fragment fields.
     */
    class MyCollectCheatsOnRefreshListener implements SwipeRefreshAndLoadLayout.OnLoadListener, SwipeRefreshAndLoadLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            srlMyCheats.setRefreshing(true);
            currentPageNumber = 0;
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The Handler was created on the thread that called onRefresh, and it runs
                    // this body 1000 ms later. If onDestroyView ran during that second, isRun is
                    // false and the body is skipped.
                    if (isRun) {
                        srlMyCheats.setRefreshing(false);
                        testVo=new TestVo();
                        List<Test> testList=new ArrayList<>();
                        testList.add(new Test());
                        testList.add(new Test());
                        testList.add(new Test());
                        testList.add(new Test());
                        testList.add(new Test());
                        testVo.setContent(testList);
                        // Each refresh builds a fresh adapter rather than adding to the old one.
                        // The list therefore always shows exactly these five items.
                        myCollectCheatsAdapter = new MyCollectCheatsAdapter(getActivity().getApplicationContext(),testVo);
                        rvMyCheats.setAdapter(myCollectCheatsAdapter);
                    }
                }
            }, 1000);
        }

        @Override
        public void onLoad() {
            // The && true does not change the test. While the view is alive, a load always ends
            // immediately with a toast and the loading state cleared.
            if (isRun&&true) {
                ToastUtil.getDebugToastMeg(getActivity().getApplicationContext(),"没有数据了");
                srlMyCheats.setLoading(false);
            }
        }
    }
}
