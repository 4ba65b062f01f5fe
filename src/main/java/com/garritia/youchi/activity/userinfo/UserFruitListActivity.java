/*
 * Shows another user's recipes as a paged list with pull-to-refresh and load-more, and lets each
 * recipe be opened or shared. onCreate reads the token from the intent, then initData wires the
 * recycler view, the footer control and the listeners, and triggers the first load.
 * loadFoodieHomeList always requests page 1 and replaces the adapter. loadNextPageFoodieHomeList
 * appends later pages. Both share currentPagerNumber, which is advanced before a request is sent
 * and rolled back when it fails, and recipeVo, whose isLastPage flag decides whether another page
 * is fetched.
 */
package com.garritia.youchi.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.BaseFragmentActivityByShare;
import com.garritia.youchi.activity.producttype.ProductFruitActivity;
import com.garritia.youchi.adapter.recyclerview.UserFruitListAdapter;
import com.garritia.youchi.constants.HttpConstants;
import com.garritia.youchi.utils.FootNextPageCtrlViewCtrl;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.RecipeVo;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.serverobj.AppUser;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;

public class UserFruitListActivity extends BaseFragmentActivityByShare {

	/**
	 * Intent extra keys read by this screen. The user id is read with Bundle.getLong, which yields
	 * 0 when the key is absent or holds another type, so callers must put it as a long.
	 */
	public static final String TYPE_TOKEN = "Type_token";
	public static final String INTENT_USER_ID = "intent_user_id";
	public static final String INTENT_USER_NAME = "intent_user_name";
	public static final String INTENT_USER_PHOTO = "intent_user_photo";
	public static final String INTENT_USER_SEX = "intent_user_sex";

	@Bind(R.id.rvFoodie) UltimateRecyclerView rvFoodie;
	@Bind(R.id.tvActionBarTitle) TextView tvActionBarTitle;


	private RecipeVo recipeVo;
	private UserFruitListAdapter userFruitListAdapter;
	private FootNextPageCtrlViewCtrl footNextPageCtrlViewCtrl;
	private String token;
	/**
	 * Number of the last page requested. It is 0 before any load and 1 after a refresh; each
	 * next-page request raises it by one.
	 */
	private int currentPagerNumber = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_fruit_list);
		ButterKnife.bind(this);
		token = getIntent().getStringExtra(TYPE_TOKEN);
		initData();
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
		// Drops the token and the last response and swaps in the view_null layout before the
		// superclass teardown; System.gc only requests a collection.
		token = null;
		recipeVo = null;
		setContentView(R.layout.view_null);
		super.onDestroy();
		System.gc();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvFoodie.setLayoutManager(linearLayoutManager);

		// 底部加载更多事件
		footNextPageCtrlViewCtrl = new FootNextPageCtrlViewCtrl(getApplicationContext());
		// Tapping the footer retries through the next-page loader. Because a failed page
		// decrements the counter, the retry asks for the same page number again.
		footNextPageCtrlViewCtrl.setReloadOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadNextPageFoodieHomeList();
			}
		});

		// 下拉刷新，上拉加载更多事件
		rvFoodie.enableLoadmore();
		rvFoodie.enableDefaultSwipeRefresh(true);

		// Scrolling to the end and pulling down both feed the two loaders below, so either may run
		// while a request is still pending.
		rvFoodie.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
			@Override
			public void loadMore(int itemsCount, int maxLastVisiblePosition) {
				loadNextPageFoodieHomeList();
			}
		});

		rvFoodie.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadFoodieHomeList();
			}
		});

		//数据加载
		loadFoodieHomeList();
	}

	/**
	 * 加载数据
	 */
	private void loadFoodieHomeList() {
		footNextPageCtrlViewCtrl.setLoadingState();
		// The old counter is kept for the error path. For example, with 3 pages loaded the counter
		// goes 3 → 0, the pre-increment sends pageNo 1, and a failure puts it back to 3.
		final int previousPagerNumber = currentPagerNumber;
		currentPagerNumber = 0;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("token", token);
		// getExtras() must be non-null here, so the intent has to carry extras.
		params.put("otherUserId", getIntent().getExtras().getLong(INTENT_USER_ID));
		params.put("pageNo", ++currentPagerNumber);
		HttpEngine.getInstance(getApplicationContext())
				.request(getApplicationContext(), "recipe/getRecipeListByOtherUserId", RecipeVo.class, params, new Response.Listener() {
					@Override
					public void onResponse(Object response) {
						footNextPageCtrlViewCtrl.setLoadingFinish();
						recipeVo = (RecipeVo) response;
						// The title is set only once a response arrives, built from the name
						// extra.
						tvActionBarTitle.setText(getIntent().getStringExtra(INTENT_USER_NAME) + "的秘籍");
						// The previous adapter's list is emptied and notified before a fresh
						// adapter replaces it, so the old rows are cleared first.
						if (userFruitListAdapter != null && userFruitListAdapter.getList() != null) {
							userFruitListAdapter.getList().clear();
							userFruitListAdapter.notifyDataSetChanged();
						}
						// The user shown with the list is built from the intent extras, not from
						// the response.
						UserVo userVo = new UserVo();
						AppUser appUser = new AppUser();
						appUser.setId(getIntent().getExtras().getLong(INTENT_USER_ID));
						appUser.setImagePath(getIntent().getStringExtra(INTENT_USER_PHOTO));
						appUser.setNickName(getIntent().getStringExtra(INTENT_USER_NAME));
						appUser.setSex(getIntent().getStringExtra(INTENT_USER_SEX));
						userVo.setRegedAppUser(appUser);
						// The adapter receives the footer controller, and the footer's view is
						// installed as the load-more view so it appears under the last row.
						userFruitListAdapter = new UserFruitListAdapter(getApplicationContext(), recipeVo, userVo, footNextPageCtrlViewCtrl);
						userFruitListAdapter.setCustomLoadMoreView(footNextPageCtrlViewCtrl.getNextPageCtrlView());
						rvFoodie.setAdapter(userFruitListAdapter);
						userFruitListAdapter.setOnItemClickListener(new UserFruitListActivity.UserFruitListAdapterListener());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						footNextPageCtrlViewCtrl.setLoadingFail();
						// After a failed refresh the counter returns to its previous value, so
						// the next page load continues the current list, which stays.
						currentPagerNumber = previousPagerNumber;
						ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
					}
				});
	}

	/**
	 * 加载数据
	 */
	private void loadNextPageFoodieHomeList() {
		// The footer is put into its loading state before the guard. If the first page has not
		// arrived yet, the method returns without sending any request.
		footNextPageCtrlViewCtrl.setLoadingState();
		if (!(userFruitListAdapter != null && userFruitListAdapter.getList() != null)) {
			return;
		}
		footNextPageCtrlViewCtrl.setLoadingState();
		// recipeVo holds the last successful response. When it marks the last page, the footer
		// shows that everything has loaded and no request is made.
		if (recipeVo.isLastPage()) {
			footNextPageCtrlViewCtrl.setLoadingAll();
		} else {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("token", token);
			params.put("otherUserId", getIntent().getExtras().getLong(INTENT_USER_ID));
			// The id of the first item currently listed goes with every page request; get(0) needs
			// a non-empty list.
			params.put("firstId", userFruitListAdapter.getList().get(0).getId());
			// Pre-increment: after page 1 the request sends 2, and the counter is already 2 while
			// the call is in flight.
			params.put("pageNo", ++currentPagerNumber);
			HttpEngine.getInstance(getApplicationContext())
					.request(getApplicationContext(), "recipe/getRecipeListByOtherUserId", RecipeVo.class, params, new Response.Listener() {
						@Override
						public void onResponse(Object response) {
							// A null response counts as a failure and undoes the increment, so 2
							// goes back to 1 and the next attempt asks for 2 again.
							if (response == null) {
								footNextPageCtrlViewCtrl.setLoadingFail();
								--currentPagerNumber;
								return;
							}
							footNextPageCtrlViewCtrl.setLoadingFinish();
							recipeVo = (RecipeVo) response;
							// New rows are appended, and recipeVo now carries this page's
							// isLastPage for the next call.
							userFruitListAdapter.addList(recipeVo);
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
	 * 点击退出事件
	 **/
	@OnClick(R.id.ibBack)
	public void ibBack() {
		finish();
	}


	/**
	 * Handles row taps and share taps from the adapter. A row tap opens the recipe's detail screen
	 * with its id under "Type_recipeId".
	 */
	class UserFruitListAdapterListener implements UserFruitListAdapter.OnItemClickListener {

		@Override
		public void onItemClick(Recipe recipe, int position) {
			Intent intent = new Intent(getApplicationContext(), ProductFruitActivity.class);
			intent.putExtra("Type_recipeId", recipe.getId());
			startActivity(intent);
		}

		@Override
		public void onItemShareClick(final Recipe recipe, final int position) {
			// Sharing relies on the base class's configPlatforms, setShareContent and mController,
			// called in that order before the share panel opens.
			configPlatforms();
			String title = recipe.getName();
			// The image URL joins the image server base with the recipe's image path after
			// ImageUtil.changeUrl applies "/medium/".
			UMImage image = new UMImage(getApplication(),HttpConstants.API_HTTP_IMAGE_SERVER + ImageUtil.changeUrl(recipe.getImagePath(), "/medium/"));
			String shareUrl = HttpConstants.H5_HTTP_SERVER + "shop/kuaiyi/app/guodan.html?id=" + recipe.getId();
			setShareContent(image,title,shareUrl,recipe.getName());
			mController.openShare(UserFruitListActivity.this, new SocializeListeners.SnsPostListener() {
				@Override
				public void onStart() {}
				@Override
				public void onComplete(SHARE_MEDIA share_media, int stCode, SocializeEntity socializeEntity) {
					// The server is notified only when the status code is 200. The request sends
					// no parameters, shows a toast on success and ignores errors.
					if (stCode == 200) {
						HashMap<String, Object> params = new HashMap<String, Object>();
						HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(), "appUser/shareSuccess", Object.class, params, new Response.Listener() {
							@Override
							public void onResponse(Object response) {
								Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {}
						});
					}
				}
			});
		}
	}
}
