/*
 * Shows the logged-in user's messages in a paged list with pull-to-refresh and load-more. onCreate
 * sends users with no cached login to the login screen and finishes; otherwise initFoodie sets up
 * the list and fetches page one. A refresh resets the page counter and swaps in a new adapter
 * built from the reply, while load-more asks for the next page number plus the id of the first
 * shown message and appends the reply. Both loaders share currentPagerNumber and userMessageVo,
 * and the latest reply's isLastPage decides whether another page is requested.
 */
package com.garritia.youchi.activity.myhomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.adapter.listview.MyNotificationAdapter;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserMessageVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.serverobj.UserMessage;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * @Description: 我的消息
 * @FILE MyNotificationActivity.java
 */
public class MyNotificationActivity extends Activity {

	@Bind(R.id.ibBack)
	ImageButton ibBack;

	@Bind(R.id.lvNotification)
	UltimateRecyclerView lvNotification;

	@Bind(R.id.vEmptyview)
	View vEmptyview;

	// 当前加载消息列表对象
	private UserMessageVo userMessageVo;

	// 我的通知消息适配器
	private MyNotificationAdapter myNotificationAdapter;

	// 下载内容控件状态
	private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;

	/**
	 * Cached login user whose token goes with every list request, so both loaders rely on onCreate
	 * having found it non-null.
	 */
	UserVo loginUser;

	// 加载页数
	int currentPagerNumber = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_my_notification);
		ButterKnife.bind(this);

		// 获取登陆用户
		loginUser = UserInfoCache.getLoginUser(getApplicationContext());

		// With no cached login the list is never set up; the login screen opens and this activity
		// closes.
		if (loginUser == null) {
			Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(intent);
			finish();
		} else {
			initFoodie();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// References are dropped and an empty layout swapped in before the platform teardown, then
		// a garbage collection is requested.
		userMessageVo = null;
		loginUser = null;
		setContentView(R.layout.view_null);
		super.onDestroy();
		System.gc();
	}

	// 初始化程序
	private void initFoodie() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		lvNotification.setLayoutManager(linearLayoutManager);

		// Created before the listeners and the first load because both loaders call its
		// setLoadingState first.
		footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
		footNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The footer's reload tap retries the same next-page load that scrolling to the
				// end triggers.
				loadNextPageFoodieHomeList();
			}
		});
		lvNotification.enableLoadmore();
		lvNotification.enableDefaultSwipeRefresh(true);

		// 设置加载下一页
		lvNotification.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
			@Override
			public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
				loadNextPageFoodieHomeList();
			}
		});

		lvNotification.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh reloads from page one and replaces the pages already shown.
				loadNotificationList();
			}
		});

		loadNotificationList();
	}

	/**
	 * @Description: 加载通知列表
	 */
	private void loadNotificationList() {
		footNextPageCtrlViewCtrl.setLoadingState();
		// Kept so the error listener can put the counter back.
		final int previousPagerNumber = currentPagerNumber;
		// 加载页数
		currentPagerNumber = 0;
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("token", loginUser.getToken());
		// Pre-increment sends pageNo 1 and leaves the counter at 1.
		param.put("pageNo", ++currentPagerNumber);

		HttpEngine httpEngine = HttpEngine.getInstance(getApplicationContext());
		httpEngine.request(getApplicationContext(), "appUser/getMessageListByUserId.json", UserMessageVo.class, param, new Response.Listener() {
			@Override
			public void onResponse(Object response) {
				userMessageVo = (UserMessageVo) response;
				// A null reply and an empty content list both show the empty view; the adapter
				// below is still rebuilt from the reply.
				if (userMessageVo == null) {
					vEmptyview.setVisibility(View.VISIBLE);
				} else {
					if (userMessageVo.getContent() == null || userMessageVo.getContent().isEmpty()) {
						vEmptyview.setVisibility(View.VISIBLE);
					} else {
						vEmptyview.setVisibility(View.GONE);
					}
				}

				// The old adapter's list is cleared and notified before the new adapter replaces
				// it.
				if (myNotificationAdapter != null && myNotificationAdapter.getList() != null) {
					myNotificationAdapter.getList().clear();
					myNotificationAdapter.notifyDataSetChanged();
				}
				myNotificationAdapter = new MyNotificationAdapter(getApplicationContext(), userMessageVo);
				// The footer view is attached again because each refresh creates a new adapter.
				myNotificationAdapter.setCustomLoadMoreView(footNextPageCtrlViewCtrl.getNextPageCtrlView());
				lvNotification.setAdapter(myNotificationAdapter);
				myNotificationAdapter.setOnItemClickListener(new NotificationOnItemClickListener());
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// 显示错误页面
				footNextPageCtrlViewCtrl.setLoadingFail();
				// After a failed refresh the counter goes back to the pages still shown, so the
				// next load-more continues after them.
				currentPagerNumber = previousPagerNumber;
				ToastUtil.getResponseErrorMsg(getApplicationContext(), error);

				vEmptyview.setVisibility(View.VISIBLE);
			}
		});

	}

	/**
	 * @Description: 加载下一页通知列表
	 */
	private void loadNextPageFoodieHomeList() {
		footNextPageCtrlViewCtrl.setLoadingState();
		// Until a page-one reply has built the adapter's list, no request is made.
		if (this.myNotificationAdapter == null || this.myNotificationAdapter.getList() == null) {
			// 不应该有
		} else {
			footNextPageCtrlViewCtrl.setLoadingState();
			// isLastPage comes from the most recent reply, whether first or next page.
			if (userMessageVo.isLastPage()) {
				footNextPageCtrlViewCtrl.setLoadingAll();
			} else {// 准备加载下页
				HashMap<String, Object> param = new HashMap<String, Object>();
				param.put("token", loginUser.getToken());
				// The id of the topmost message shown goes out as firstId with every next-page
				// request.
				UserMessage cur = myNotificationAdapter.getList().get(0);
				param.put("firstId", cur.getId());
				// Incremented before sending; the null and error branches undo it so a retry asks
				// for the same page, e.g. counter 2 requests page 3, fails back to 2, and reload
				// requests page 3 again.
				param.put("pageNo", ++currentPagerNumber);
				HttpEngine httpEngine = HttpEngine.getInstance(getApplicationContext());
				httpEngine.request(getApplicationContext(), "appUser/getMessageListByUserId.json", UserMessageVo.class, param, new Response.Listener() {
					@Override
					public void onResponse(Object response) {
						if (response == null) {
							footNextPageCtrlViewCtrl.setLoadingFail();
							currentPagerNumber--;
							return;
						}
						footNextPageCtrlViewCtrl.setLoadingFinish();
						userMessageVo = (UserMessageVo) response;
						// The reply also replaces userMessageVo, so the next isLastPage check uses
						// this page.
						myNotificationAdapter.addRecipeList(userMessageVo);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						footNextPageCtrlViewCtrl.setLoadingFail();
						currentPagerNumber--;
						ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
					}
				});


			}
		}
	}

	/**
	 * Set on each new adapter; its click handler does nothing.
	 */
	class NotificationOnItemClickListener implements MyNotificationAdapter.OnItemClickListener {
		@Override
		public void onItemClick() {
		}
	}

	@OnClick(R.id.ibBack)
	public void ibBackOnClick(){
		finish();
	}

}
