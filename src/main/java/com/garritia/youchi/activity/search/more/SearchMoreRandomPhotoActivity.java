/*
 * Fills the random-photo search list from data built in the code, with no request. A refresh waits
 * one second on a Handler, then shows a new adapter holding five new Test items; a load only
 * reports that there is no more data. The search field is never read. isRun, cleared in onDestroy,
 * is checked before a refresh schedules its update and before a load shows its message.
 */
package com.garritia.youchi.activity.search.more;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.adapter.recyclerView.MyCollectRandomPhotoAdapter;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.RecyclerDecorationUtil;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.vo.Test;
import com.garritia.youchi.vo.TestVo;

import java.util.ArrayList;
import java.util.List;

public class SearchMoreRandomPhotoActivity extends BaseActivity {
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.evSearchContent)
    EditText evSearchContent;
    @Bind(R.id.srlSearchRandomPhoto)
    SwipeRefreshAndLoadLayout srlSearchRandomPhoto;
    @Bind(R.id.rvSearchRandomPhoto)
    RecyclerView rvSearchRandomPhoto;

    TestVo testVo;
    MyCollectRandomPhotoAdapter myCollectRandomPhotoAdapter;
    MyCollectRandomPhotoOnRefreshListener myCollectRandomPhotoOnRefreshListener;

    /**
     * 是否运行
     */
    private boolean isRun = true;
    /**
     * 当前页
     */
    private int currentPageNumber = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more_random_photo);
        ButterKnife.bind(this);

        rvSearchRandomPhoto.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvSearchRandomPhoto.addItemDecoration(new RecyclerDecorationUtil(getApplicationContext()));
        rvSearchRandomPhoto.setHasFixedSize(true);

        myCollectRandomPhotoOnRefreshListener = new MyCollectRandomPhotoOnRefreshListener();
        // The first refresh runs directly on open, before the layout gets its listeners.
        myCollectRandomPhotoOnRefreshListener.onRefresh();
        srlSearchRandomPhoto.setOnRefreshListener(myCollectRandomPhotoOnRefreshListener);
        srlSearchRandomPhoto.setOnLoadListener(myCollectRandomPhotoOnRefreshListener);
        SwipeRefreshUtil.initBasisConfiguration(srlSearchRandomPhoto);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that later refresh or load calls skip their work.
        isRun = false;
        super.onDestroy();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    class MyCollectRandomPhotoOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {

        @Override
        public void onRefresh() {
            srlSearchRandomPhoto.setRefreshing(true);
            // The counter is reset here but never advanced, since no further pages are requested.
            currentPageNumber = 0;
            if (isRun) {
                // A Handler created here is tied to the calling thread's Looper, the main thread
                // in a refresh callback, so run executes there and may touch views.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After 1000 ms the indicator stops, and a new adapter with a TestVo of
                        // five new Test entries replaces the old one.
                        srlSearchRandomPhoto.setRefreshing(false);
                        testVo = new TestVo();
                        List<Test> testList = new ArrayList<>();
                        testList.add(new Test());
                        testList.add(new Test());
                        testList.add(new Test());
                        testList.add(new Test());
                        testList.add(new Test());
                        testVo.setContent(testList);
                        myCollectRandomPhotoAdapter = new MyCollectRandomPhotoAdapter(getApplicationContext(), testVo);
                        rvSearchRandomPhoto.setAdapter(myCollectRandomPhotoAdapter);
                    }
                }, 1000);

            }
        }

        @Override
        public void onLoad() {
            // While isRun is true, each load only shows the getDebugToastMeg message and stops the
            // loading indicator; no page is fetched.
            if (isRun) {
                ToastUtil.getDebugToastMeg(getApplicationContext(), "没有数据了");
                srlSearchRandomPhoto.setLoading(false);
            }
        }
    }

}
