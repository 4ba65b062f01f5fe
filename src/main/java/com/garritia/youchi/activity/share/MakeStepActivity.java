/*
 * Shows and edits the recipe step list held on the shared FruitListVo.fruitListVo object, one
 * inflated row per step. onCreate builds rows for any steps already stored and registers a
 * receiver that finishes the screen when a RECEIVER_TWO broadcast arrives. The add button opens
 * AddStepActivity, whose photo and text come back through onActivityResult and are appended both
 * to the shared list and to the layout. A long press on a row asks for confirmation, then removes
 * that step from both. Next only moves on to SendStepSecActivity once the shared list holds at
 * least one step.
 */
package com.garritia.youchi.activity.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.share.vo.FruitListVo;
import com.garritia.youchi.activity.share.vo.RecipeStepVo;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MakeStepActivity extends Activity {

	public static final int REQUEST_SETP = 1;
	public static final String RECEIVER_TWO = "Receiver_two";
	public static final String EXTRAS_PHOTO = "EXTRAS_photo";
	public static final String EXTRAS_CONTENT = "EXTRAS_Content";

	@Bind(R.id.llNotStep)
	LinearLayout llNotStep;
	@Bind(R.id.llStep)
	LinearLayout llStep;

	private LayoutInflater inflater;

	private TwSendFruitListReceiver twSendFruitListReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_makestep);
		ButterKnife.bind(this);

		// Kept in a field because both initViewDate and onActivityResult inflate step rows with
		// it; onDestroy clears it.
		inflater = LayoutInflater.from(getApplicationContext());

		initViewDate();

		/**
		 * 广播接收器 - 关闭activity
		 */
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(RECEIVER_TWO);
		twSendFruitListReceiver = new TwSendFruitListReceiver();
		// Registered here and unregistered in onDestroy, so these two calls must stay paired; any
		// broadcast with the RECEIVER_TWO action closes this screen.
		registerReceiver(twSendFruitListReceiver, intentFilter);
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

		unregisterReceiver(twSendFruitListReceiver);
		twSendFruitListReceiver = null;

		inflater = null;

		setContentView(R.layout.view_null);
		super.onDestroy();
		System.gc();
	}

	private void initViewDate() {

		// With no list stored yet, an empty ArrayList is installed on the shared object, so
		// onActivityResult can later add to it without a null check, and the empty-state layout is
		// shown.
		if (FruitListVo.fruitListVo.getRecipeStepVoList() == null) {
			ArrayList<RecipeStepVo> recipeStepVoList = new ArrayList<RecipeStepVo>();
			FruitListVo.fruitListVo.setRecipeStepVoList(recipeStepVoList);
			llNotStep.setVisibility(View.VISIBLE);
			llStep.setVisibility(View.GONE);
		} else {
			List<RecipeStepVo> recipeStepVoList = FruitListVo.fruitListVo.getRecipeStepVoList();
			// A non-empty list gets one row per step in list order, so three stored steps give
			// three rows in llStep.
			if (recipeStepVoList.size() > 0) {
				llNotStep.setVisibility(View.GONE);
				llStep.setVisibility(View.VISIBLE);
				for (int i = 0; i < recipeStepVoList.size(); i++) {
					View rootView = inflater.inflate(R.layout.layout_sendfruitlistfir_step, null);
					ViewHolder viewHolder = new ViewHolder(rootView);
					RecipeStepVo recipeStepVo = recipeStepVoList.get(i);

					ImageUtil.loadMobileImage(recipeStepVo.getFile(), viewHolder.ivPhoto);
					viewHolder.tvContent.setText(recipeStepVo.getDescription());

					// The listener holds this same list and step object, so a later delete removes
					// exactly this entry from the shared list.
					setViewHolderClickListener(rootView, recipeStepVoList, recipeStepVo);
					llStep.addView(rootView);
				}
			} else {
				llNotStep.setVisibility(View.VISIBLE);
				llStep.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed result from the AddStepActivity request adds a step; a cancelled result
		// leaves the list and layout unchanged.
		if (requestCode == REQUEST_SETP && resultCode == RESULT_OK) {
			Bundle extra = data.getExtras();
			if (extra != null) {
				String photo = extra.getString(EXTRAS_PHOTO);
				String content = extra.getString(EXTRAS_CONTENT);

				List<RecipeStepVo> recipeStepVoList = FruitListVo.fruitListVo.getRecipeStepVoList();

				RecipeStepVo recipeStepVo = new RecipeStepVo();
				recipeStepVo.setDescription(content);
				recipeStepVo.setFile(photo);
				// Appending to the shared list is what makes the new step visible to the next
				// screen, which reads the same FruitListVo object.
				recipeStepVoList.add(recipeStepVo);

				llNotStep.setVisibility(View.GONE);
				llStep.setVisibility(View.VISIBLE);

				View rootView = inflater.inflate(R.layout.layout_sendfruitlistfir_step, null);
				ViewHolder viewHolder = new ViewHolder(rootView);

				ImageUtil.loadMobileImage(photo, viewHolder.ivPhoto);
				viewHolder.tvContent.setText(content);

				setViewHolderClickListener(rootView, recipeStepVoList, recipeStepVo);
				llStep.addView(rootView);
			}
		}
	}

	public void setViewHolderClickListener(final View view, final List<RecipeStepVo> recipeStepVoList,
			final RecipeStepVo recipeStepVo) {

		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		// The long press opens a confirmation dialog; only its confirm action calls remove(Object)
		// on the list and drops the row view, so list and layout stay in step.
		view.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				String message = MakeStepActivity.this.getResources().getString(R.string.dialog_delete_foodie) + "?";
				DialogUtil.makeContentTextDialog(MakeStepActivity.this, message, null, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						recipeStepVoList.remove(recipeStepVo);
						llStep.removeView(view);
					}
				});
				// Returning true consumes the long press, so the plain click listener does not
				// also fire for it.
				return true;
			}
		});
	}

	@OnClick(R.id.ivBack)
	public void ivBackOnClick() {
		finish();
	}

	@OnClick(R.id.btnAddStep)
	public void btnAddStepOnClick() {
		Intent intent = new Intent(getApplicationContext(), AddStepActivity.class);
		// The result comes back to onActivityResult under REQUEST_SETP.
		startActivityForResult(intent, REQUEST_SETP);
	}

	@OnClick(R.id.tvNext)
	public void tvNextOnClick() {
		List<RecipeStepVo> recipeStepVoList = FruitListVo.fruitListVo.getRecipeStepVoList();
		// A null or empty list both block moving on, with a toast instead.
		if (recipeStepVoList == null || recipeStepVoList.isEmpty()) {
			ToastUtil.getToastMeg(getApplicationContext(), "至少添加一个步骤");
			return;
		}
		Intent intent = new Intent(getApplicationContext(), SendStepSecActivity.class);
		startActivity(intent);
	}

	/**
	 * Binds the photo and text views inside one inflated step row.
	 */
	static class ViewHolder {

		@Bind(R.id.ivPhoto)
		ImageView ivPhoto;
		@Bind(R.id.tvContent)
		TextView tvContent;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * An inner (non-static) class so it can call finish on the enclosing activity.
	 */
	class TwSendFruitListReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			MakeStepActivity.this.finish();
			ToastUtil.getDebugToastMeg(getApplicationContext(), "发果单 - two - 广播接收器 - 关闭activity");
		}
	}
}
