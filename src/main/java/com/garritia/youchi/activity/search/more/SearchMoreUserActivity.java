/*
 * Shows a back button, a search text field and a refreshable list of fan users. onCreate binds the
 * views, sets up the list, runs one refresh straight away, and registers a single inner listener
 * for both pull-to-refresh and load-more. A refresh shows the spinner, then after one second
 * replaces the list contents with a new adapter. Load-more adds nothing; it only shows a message
 * and ends the loading state.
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
import com.garritia.youchi.adapter.recyclerView.MyFansAdapter;
import com.garritia.youchi.ui.swiperefreshload.SwipeRefreshAndLoadLayout;
import com.garritia.youchi.utils.SwipeRefreshUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.vo.FansVo;
import com.garritia.youchi.vo.model.FansUser;

import java.util.ArrayList;
import java.util.List;

public class SearchMoreUserActivity extends BaseActivity {

    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.evSearchContent)
    EditText evSearchContent;
    @Bind(R.id.rvMyFans)
    RecyclerView rvMyFans;
    @Bind(R.id.srlMyFansContainer)
    SwipeRefreshAndLoadLayout srlMyFansContainer;

    private MyFansAndFollowOnRefreshListener myFansAndFollowOnRefreshListener;
    private FansVo fansVo;
    private MyFansAdapter myFansAdapter;

    private boolean isRun = true;

    private int currentPageNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more_user);
        ButterKnife.bind(this);

        // A vertical LinearLayoutManager is needed before the RecyclerView can lay out any rows;
        // setHasFixedSize tells it adapter changes do not resize the view itself.
        rvMyFans.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvMyFans.setHasFixedSize(true);

        myFansAndFollowOnRefreshListener = new MyFansAndFollowOnRefreshListener();
        // Calling onRefresh directly fills the list on first open without a swipe gesture; the
        // same listener object is then registered for later swipes and loads.
        myFansAndFollowOnRefreshListener.onRefresh();
        srlMyFansContainer.setOnRefreshListener(myFansAndFollowOnRefreshListener);
        srlMyFansContainer.setOnLoadListener(myFansAndFollowOnRefreshListener);
        SwipeRefreshUtil.initBasisConfiguration(srlMyFansContainer);
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    /**
     * 下拉刷新
     */
    class MyFansAndFollowOnRefreshListener implements SwipeRefreshAndLoadLayout.OnRefreshListener, SwipeRefreshAndLoadLayout.OnLoadListener {

        @Override
        public void onRefresh() {
            srlMyFansContainer.setRefreshing(true);
            currentPageNumber = 0;


            // The Handler is bound to the Looper of the thread that creates it, which is the main
            // thread when this runs from onCreate, so the delayed runnable may touch the views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    srlMyFansContainer.setRefreshing(false);


                    // Each refresh builds a fresh FansVo and adapter holding eight FansUser
                    // objects made with the no-argument constructor, replacing whatever the list
                    // showed before instead of appending to it.
                    fansVo = new FansVo();
                    List<FansUser> testList = new ArrayList<>();
                    testList.add(new FansUser());
                    testList.add(new FansUser());
                    testList.add(new FansUser());
                    testList.add(new FansUser());
                    testList.add(new FansUser());
                    testList.add(new FansUser());
                    testList.add(new FansUser());
                    testList.add(new FansUser());
                    fansVo.setFansUserList(testList);
                    myFansAdapter = new MyFansAdapter(getApplicationContext(), fansVo);
                    rvMyFans.setAdapter(myFansAdapter);
                }
            }, 1000);


        }

        @Override
        public void onLoad() {
            // No page is fetched here; setLoading(false) must follow so the load-more indicator
            // does not stay visible.
            ToastUtil.getDebugToastMeg(getApplicationContext(), "没有数据了");

            srlMyFansContainer.setLoading(false);
        }
    }
}
