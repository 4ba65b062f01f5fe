/*
 * Shows another user's photo posts as a paged list with pull-to-refresh and load-more, after
 * checking that someone is logged in. Without a cached login user, onCreate opens the login screen
 * and finishes before any view is wired. Otherwise initFoodie sets up the list and footer and
 * loads page 1. loadFoodieHomeList replaces the adapter and toggles an empty view;
 * loadNextPageFoodieHomeList appends pages until youchiVo reports the last one. currentPagerNumber
 * is shared by both loaders, raised before each request and restored on failure.
 */
package com.garritia.youchi.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.activity.foodiehome.FoodieHomeDetailsActivity;
import com.garritia.youchi.adapter.listview.MyRandomPhotoAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.YouchiVo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 用户随手拍界面
 *
 */
public class UserRandomPhotoActivity extends Activity {

	/**
	 * Intent extra keys. The user id is read as a long, and the name is read only to build the
	 * title.
	 */
	public static final String TYPE_TOKEN = "Type_token";
	public static final String TYPE_USER_ID = "type_user_id";
	public static final String TYPE_USER_NAME = "type_user_name";

	@Bind(R.id.tvActionBarTitle) TextView tvActionBarTitle;
	@Bind(R.id.rvContent) UltimateRecyclerView rvContent;
	@Bind(R.id.vEmptyview) View vEmptyview;

	private MyRandomPhotoAdapter myRandomPhotoAdapter;
	private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;
	private YouchiVo youchiVo;
	private String token;
	/**
	 * Last requested page number: 0 before loading, 1 after a refresh.
	 */
	private int currentPagerNumber = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_random_photo);
		ButterKnife.bind(this);
		token = getIntent().getStringExtra(TYPE_TOKEN);
		// The login check returns early, so initFoodie never runs and no request is sent for a
		// logged-out user.
		UserVo userVo = UserInfoCache.getLoginUser(getApplicationContext());
		if (userVo == null) {
			Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(loginIntent);
			finish();
			return;
		}
		initFoodie();
	}

	/**
	 * 连接开始时间
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * 连接结束时间
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 释放内存防止内存溢出
	 */
	@Override
	protected void onDestroy() {
		// Drops the token and the last response and swaps in an empty layout before the superclass
		// teardown; System.gc is only a request.
		token = null;
		youchiVo = null;
		setContentView(R.layout.view_null);
		super.onDestroy();
		System.gc();
	}

	/**
	 * 初始化数据
	 */
	private void initFoodie() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvContent.setLayoutManager(linearLayoutManager);

		//底部加载更多事件
		footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
		// A footer tap retries the next page. Since failures decrement the counter, it repeats the
		// same page number.
		footNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadNextPageFoodieHomeList();
			}
		});

		//下拉刷新，上拉加载更多事件
		rvContent.enableLoadmore();
		rvContent.enableDefaultSwipeRefresh(true);

		rvContent.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
			@Override
			public void loadMore(int itemsCount, int maxLastVisiblePosition) {
				loadNextPageFoodieHomeList();
			}
		});

		rvContent.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadFoodieHomeList();
			}
		});

		//初加载数据
		loadFoodieHomeList();
	}

	/**
	 * 加载数据
	 */
	private void loadFoodieHomeList() {
		footNextPageCtrlViewCtrl.setLoadingState();
		// The counter is saved, reset and pre-incremented, so a refresh always sends pageNo 1; for
		// example 4 → 0 → 1, restored to 4 if the call fails.
		final int previousPagerNumber = currentPagerNumber;
		currentPagerNumber = 0;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("token", token);
		map.put("otherUserId", getIntent().getExtras().getLong(TYPE_USER_ID));
		map.put("pageNo", ++currentPagerNumber);
		HttpEngine.getInstance(getApplicationContext())
				.request(getApplicationContext(), "appUser/getReadilyBeatByOtherUserId", YouchiVo.class, map, new Response.Listener() {
					@Override
					public void onResponse(Object response) {
						tvActionBarTitle.setText(getIntent().getExtras().getString(TYPE_USER_NAME) + "的随手拍");
						footNextPageCtrlViewCtrl.setLoadingFinish();
						youchiVo = (YouchiVo) response;
						// The empty view stays visible when the response is null or its content is
						// null or empty, and is hidden only when at least one item came back.
						if (youchiVo == null) {
							vEmptyview.setVisibility(View.VISIBLE);
						} else if (youchiVo.getContent() != null && !youchiVo.getContent().isEmpty()) {
							vEmptyview.setVisibility(View.GONE);
						} else {
							vEmptyview.setVisibility(View.VISIBLE);
						}
						// Rows of the old adapter are cleared and notified before it is replaced.
						if (myRandomPhotoAdapter != null && myRandomPhotoAdapter.getList() != null) {
							myRandomPhotoAdapter.getList().clear();
							myRandomPhotoAdapter.notifyDataSetChanged();
						}
						// A new adapter is built even when the response is null, so youchiVo may
						// be null afterwards and later isLastPage calls depend on it.
						myRandomPhotoAdapter = new MyRandomPhotoAdapter(getApplicationContext(), youchiVo, false);
						myRandomPhotoAdapter.setCustomLoadMoreView(footNextPageCtrlViewCtrl.getNextPageCtrlView());
						rvContent.setAdapter(myRandomPhotoAdapter);
						myRandomPhotoAdapter.setOnItemClickListener(new MyAdapterListener());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						footNextPageCtrlViewCtrl.setLoadingFail();
						currentPagerNumber = previousPagerNumber;
						ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
						// A failed refresh shows the empty view even though the previous rows
						// remain in the list.
						vEmptyview.setVisibility(View.VISIBLE);
					}
				});
	}

	/**
	 * 加载下一页数据
	 */
	private void loadNextPageFoodieHomeList() {
		// The footer enters its loading state first, then the method returns with no request if
		// the first page has not produced an adapter yet.
		footNextPageCtrlViewCtrl.setLoadingState();
		if (!(myRandomPhotoAdapter != null && myRandomPhotoAdapter.getList() != null)) {
			return;
		}
		footNextPageCtrlViewCtrl.setLoadingState();
		// youchiVo is the latest successful page. When it reports the last page, the footer shows
		// that everything has loaded.
		if (youchiVo.isLastPage()) {
			footNextPageCtrlViewCtrl.setLoadingAll();
		} else {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("token", token);
			map.put("otherUserId", getIntent().getExtras().getLong(TYPE_USER_ID));
			// Unlike the recipe list, only the page number and user id are sent here. After page 1
			// this sends 2.
			map.put("pageNo", ++currentPagerNumber);
			HttpEngine.getInstance(getApplicationContext())
					.request(getApplicationContext(), "appUser/getReadilyBeatByOtherUserId", YouchiVo.class, map, new Response.Listener() {
						@Override
						public void onResponse(Object response) {
							// A null response is handled like an error and undoes the increment,
							// so the retry repeats the same page.
							if (response == null) {
								footNextPageCtrlViewCtrl.setLoadingFail();
								--currentPagerNumber;
								return;
							}
							footNextPageCtrlViewCtrl.setLoadingFinish();
							youchiVo = (YouchiVo) response;
							// The new page is appended, and youchiVo now carries its isLastPage
							// flag for the next call.
							myRandomPhotoAdapter.addList(youchiVo);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							footNextPageCtrlViewCtrl.setLoadingFail();
							--currentPagerNumber;
							ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
						}
					});
		}

	}

	/**
	 * 退出点击事件
	 */
	@OnClick(R.id.ibBack)
	public void ibBackOnClick() {
		finish();
	}


	/**
	 * Row taps open the post's detail screen, passing the id under "foodie_home_id".
	 */
	class MyAdapterListener implements MyRandomPhotoAdapter.OnItemClickListener {

		@Override
		public void onItemClick(long foodieHomeId) {
			Intent intent = new Intent(getApplicationContext(), FoodieHomeDetailsActivity.class);
			intent.putExtra("foodie_home_id", foodieHomeId);
			startActivity(intent);
		}

		@Override
		public void onItemDelete(long foodieHomeId, int position) {}
	}
}
