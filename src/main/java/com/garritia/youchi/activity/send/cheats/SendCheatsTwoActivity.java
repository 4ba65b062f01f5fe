/*
 * Second screen of the cheats form, which shows the steps held in the shared StaticCheatsVo as a
 * two-column grid and lets the user add, edit or delete them. Steps are added or edited by
 * starting AddStepActivity for a result. onActivityResult then builds or updates a
 * StaticRecipeStepVo from the returned image path, image size and text, and hands the list back to
 * the adapter. After onCreate the activity's list and the holder's list are the same object, so
 * every change reaches both. A CloseSendCheatsTwo event posted through EventBus finishes the
 * screen.
 */
package com.garritia.youchi.activity.send.cheats;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.send.cheats.vo.StaticCheatsVo;
import com.garritia.youchi.activity.send.cheats.vo.StaticRecipeStepVo;
import com.garritia.youchi.adapter.recyclerView.SendCheatsStepAdapter;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.vo.event.CloseSendCheatsTwo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class SendCheatsTwoActivity extends BaseActivity {

	/**
	 * Extra key that carries the name on every intent started from this screen.
	 */
	public static final String INTENT_CHEATS_NAME = "intent_cheats_name";

	/**
	 * Request codes that let onActivityResult tell an added step from an edited one.
	 */
	private static final int REQUEST_CODE_STEP = 1;

	private static final int REQUEST_CODE_UPDATE_STEP = 2;

	/**
	 * Keys read from the result data in onActivityResult.
	 */
	public static final String RESULT_PICTURE_PATH = "result_picture_path";

	public static final String RESULT_PICTURE_STEP_CONTENT = "RESULT_PICTURE_Step_Content";

	public static final String RESULT_PICTURE_STEP_INDEX = "RESULT_PICTURE_STEP_INDEX";

	@Bind(R.id.rvStep)
	RecyclerView rvStep;

	/**
	 * The same object as the holder's step list, whether it was taken from the holder or newly
	 * created and stored there in onCreate.
	 */
	private List<StaticRecipeStepVo> recipeStepVoList;

	private SendCheatsStepAdapter sendCheatsStepAdapter;

	private String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_cheats_two);
		ButterKnife.bind(this);
		// Registering lets onEventMainThread receive events; onDestroy must unregister, or the bus
		// keeps holding this finished activity.
		EventBus.getDefault().register(this);// 注册

		// Precondition: the starting intent must carry extras, or getExtras returns null and this
		// line throws.
		name = getIntent().getExtras().getString(INTENT_CHEATS_NAME);

		// Precondition: StaticCheatsVo.getCheatsVo() must already hold an instance, since a null
		// holder throws here.
		recipeStepVoList = StaticCheatsVo.getCheatsVo().getRecipeStepVoList();
		rvStep.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
		rvStep.setHasFixedSize(true);

		// A null or empty list is replaced by a new one stored in the holder, and the add-step
		// screen opens at once so the user starts with a first step.
		if (recipeStepVoList == null || recipeStepVoList.isEmpty()) {
			recipeStepVoList = new ArrayList<>();
			StaticCheatsVo.getCheatsVo().setRecipeStepVoList(recipeStepVoList);

			Intent intent = new Intent(getApplicationContext(), AddStepActivity.class);
			intent.putExtra(INTENT_CHEATS_NAME, name);
			// This flag is sent only on this automatic first launch, not when the add button is
			// used.
			intent.putExtra("Intent_importance", true);
			startActivityForResult(intent, REQUEST_CODE_STEP);
		}

		// The adapter gets the same list object that the result and delete handlers change.
		sendCheatsStepAdapter = new SendCheatsStepAdapter(getApplicationContext(), recipeStepVoList);
		sendCheatsStepAdapter.setOnItemClick(new SendCheatsStepAdapterListener());
		rvStep.setAdapter(sendCheatsStepAdapter);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(CloseSendCheatsTwo closeSendCheatsTwoEvent) {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, so a cancelled add or edit leaves the list unchanged.
		if (requestCode == REQUEST_CODE_STEP && resultCode == RESULT_OK) { // 添加数据
			String path = data.getExtras().getString(RESULT_PICTURE_PATH);
			String content = data.getExtras().getString(RESULT_PICTURE_STEP_CONTENT);

			StaticRecipeStepVo recipeStepVo = new StaticRecipeStepVo();
			recipeStepVo.setFile(path);

			// The width and height keys are looked up exactly as written, so their case must match
			// the keys in ImageUtil's map.
			Map<String, Integer> imageInfo = ImageUtil.getImageInfo(path);
			recipeStepVo.setFileWidth(imageInfo.get("key_Image_width"));
			recipeStepVo.setFileHeight(imageInfo.get("key_image_height"));

			recipeStepVo.setDescription(content);
			recipeStepVoList.add(recipeStepVo);
			sendCheatsStepAdapter.setList(recipeStepVoList);
		} else if (requestCode == REQUEST_CODE_UPDATE_STEP && resultCode == RESULT_OK) { // 修改数据
			String path = data.getExtras().getString(RESULT_PICTURE_PATH);
			String content = data.getExtras().getString(RESULT_PICTURE_STEP_CONTENT);
			// Bundle.getInt returns 0 when the key is absent, so a result without an index would
			// overwrite the first step.
			int index = data.getExtras().getInt(RESULT_PICTURE_STEP_INDEX);
			// The step is changed in place, so it keeps its position in the grid.
			StaticRecipeStepVo recipeStepVo = recipeStepVoList.get(index);
			recipeStepVo.setFile(path);

			Map<String, Integer> imageInfo = ImageUtil.getImageInfo(path);
			recipeStepVo.setFileWidth(imageInfo.get("key_Image_width"));
			recipeStepVo.setFileHeight(imageInfo.get("key_image_height"));

			recipeStepVo.setDescription(content);

			sendCheatsStepAdapter.setList(recipeStepVoList);
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy so that no event reaches a destroyed activity.
		EventBus.getDefault().unregister(this);// 销毁
		super.onDestroy();
	}

	@OnClick(R.id.ibBack)
	public void ibBackOnClick() {
		finish();
	}

	@OnClick(R.id.btnNext)
	public void btnNextOnClick() { // 跳至第三步
		// Moving to the next screen is blocked with a toast while there are no steps.
		if (recipeStepVoList == null || recipeStepVoList.isEmpty()) {
			ToastUtil.getToastMeg(getApplicationContext(), "步骤不能为空");
			return;
		}

		Intent intent = new Intent(getApplicationContext(), SendCheatsThreeActivity.class);
		intent.putExtra(INTENT_CHEATS_NAME, name);
		startActivity(intent);
	}

	@OnClick(R.id.btAddStep)
	public void btAddStepOnClick() { // 添加步骤
		Intent intent = new Intent(getApplicationContext(), AddStepActivity.class);
		intent.putExtra(INTENT_CHEATS_NAME, name);
		startActivityForResult(intent, REQUEST_CODE_STEP);
	}

	class SendCheatsStepAdapterListener implements SendCheatsStepAdapter.OnItemClickListener {

		/**
		 * Each tap opens a two-option dialog in which choice 0 edits the tapped step and choice 1
		 * deletes it.
		 */
		public void clickItem(final StaticRecipeStepVo recipeStepVo, final int position) {
			String[] data = new String[] { "修改", "删除" };
			DialogUtil.showSingleChoiceDialog(SendCheatsTwoActivity.this, null, data,
					new DialogUtil.OnItemListener() {
						public void onItemClick(int which) {
							switch (which) {
								case 0: // 修改
									Intent intent = new Intent(getApplicationContext(), AddStepActivity.class);
									intent.putExtra(INTENT_CHEATS_NAME, name);
									// The position goes with the edit request; onActivityResult
									// takes the step to replace from RESULT_PICTURE_STEP_INDEX in
									// the result.
									intent.putExtra("Intent_picture_index", position);
									intent.putExtra("intent_picture_path", recipeStepVo.getFile());
									intent.putExtra("INTENT_PICTURE_STEP_CONTENT", recipeStepVo.getDescription());

									startActivityForResult(intent, REQUEST_CODE_UPDATE_STEP);
									break;
								case 1:// 删除
									// Later steps shift down by one; for example, removing
									// position 1 from [A, B, C] leaves [A, C].
									recipeStepVoList.remove(position);
									sendCheatsStepAdapter.setList(recipeStepVoList);
									// The list is stored in the holder again, which keeps the
									// holder pointing at this list.
									StaticCheatsVo.getCheatsVo().setRecipeStepVoList(recipeStepVoList);
									break;
							}
						}
					});
		}
	}
}
