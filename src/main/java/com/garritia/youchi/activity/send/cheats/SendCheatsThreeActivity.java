/*
 * Runs the final step of composing a recipe: the user picks a cover picture, which is cropped and
 * can then be passed through a filter editor. Each resulting path, with the image's width and
 * height, is written into the shared static draft StaticCheatsVo.cheatsVo, which the earlier steps
 * also use. On send, the draft's text fields, its materials and its steps go out as one multipart
 * upload to either the save endpoint or the edit endpoint. A successful upload clears the draft
 * and posts close events to this screen and the two before it. recipeFile holds the cover path;
 * outputFile and filterOutputFile are the destinations handed to the crop and filter screens.
 */
package com.garritia.youchi.activity.send.cheats;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.SelectPictureActivity;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.common.widget.Crop;
import com.garritia.youchi.activity.send.cheats.vo.StaticCheatsVo;
import com.garritia.youchi.activity.send.cheats.vo.StaticRecipeMaterialVo;
import com.garritia.youchi.activity.send.cheats.vo.StaticRecipeStepVo;
import com.garritia.youchi.ui.progressBar.RateTextCircularProgressBar;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.utils.volley.HttpResponseListener;
import com.garritia.youchi.vo.event.CloseSendCheatsOne;
import com.garritia.youchi.vo.event.CloseSendCheatsThree;
import com.garritia.youchi.vo.event.CloseSendCheatsTwo;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.pinguo.edit.sdk.PGEditActivity;
import us.pinguo.edit.sdk.base.PGEditResult;
import us.pinguo.edit.sdk.base.PGEditSDK;

public class SendCheatsThreeActivity extends BaseActivity {

	/**
	 * Request code for the picture picker started by selectPicture and matched in
	 * onActivityResult.
	 */
	private static final int REQUEST_CODE_MATERIAL = 2;

	@Bind(R.id.ivPicture)
	ImageView ivPicture;

	/**
	 * The current cover path: a value starting with "/upload/" came from the draft and is loaded
	 * as a server image, and any other value is a local file.
	 */
	private String recipeFile;

	/**
	 * Crop destination, set when the crop screen starts and read when its result arrives, so it is
	 * kept in the instance state across recreation.
	 */
	private File outputFile;
	/**
	 * Destination handed to the filter editor; the path shown afterwards comes from the edit
	 * result instead.
	 */
	private File filterOutputFile;

    public static final String INTENT_CHEATS_NAME = "intent_cheats_name";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_send_cheats);

		ButterKnife.bind(this);
		// Restores the crop destination, so a crop result that arrives after the activity is
		// recreated still finds its file.
		if (savedInstanceState != null && savedInstanceState.getString("state_output_file") != null) {
			outputFile = new File(savedInstanceState.getString("state_output_file"));
		}
		// Registration lets onEventMainThread receive CloseSendCheatsThree; onDestroy undoes it.
		EventBus.getDefault().register(this);


		// The draft must already exist, having been filled by the earlier steps; a null cheatsVo
		// throws here.
		recipeFile = StaticCheatsVo.cheatsVo.getRecipeFile();
		if (!TextUtils.isEmpty(recipeFile)) {
			// Server paths go through loadImageToMedium and local paths through loadMobileImage.
			if (StaticCheatsVo.cheatsVo.getRecipeFile().startsWith("/upload/")) {
				setImageLoadLocal();
			} else {
				setImageLoadNewWork();
			}
		}
	}

	/**
	 * Finishes on any posted CloseSendCheatsThree, including the one this activity posts after a
	 * successful upload.
	 */
	public void onEventMainThread(CloseSendCheatsThree event) {
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved only once a crop has been started, because before that outputFile is still null.
		if (outputFile != null) {
			outState.putString("state_output_file", outputFile.getPath());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For a pick result, this block shows the raw picture and stores it in the draft, and the
		// next block, which has the same condition, then starts cropping that picture.
		if (requestCode == REQUEST_CODE_MATERIAL && resultCode == RESULT_OK) {
			// The picker returns a list of paths; selectPicture limits it to one, and only the
			// first is used.
			List<String> newSelectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
			recipeFile = newSelectedPicture.get(0);
			setImageLoadNewWork();
			saveImage(recipeFile);
		}

		if (requestCode == REQUEST_CODE_MATERIAL && resultCode == RESULT_OK) {
			List<String> newSelectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");

			// The crop target is a new file named with the current millis in the app's files
			// directory, for example "<filesDir>/<millis>.jpg".
			outputFile = new File(getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg");
			Uri sourceUri = Uri.fromFile(new File(newSelectedPicture.get(0)));
			Uri destinationUri = Uri.fromFile(outputFile);
			new Crop(sourceUri).output(destinationUri).asRectangle().start(this);
		} else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
			// result of the crop screen
			recipeFile = outputFile.getPath();
			setImageLoadNewWork();
			// saveImage runs again after a crop or filter edit, so the shared draft holds the
			// processed file rather than the raw pick.
			saveImage(recipeFile);

		} else if (requestCode == 50016 && resultCode == RESULT_OK) {
			// result of the filter editor
			PGEditResult pgEditResult = PGEditSDK.instance().handleEditResult(data);
			// The displayed and stored path is the one the editor reports, not filterOutputFile.
			recipeFile = pgEditResult.getReturnPhotoPath();
			setImageLoadNewWork();
			saveImage(recipeFile);
			LogUtils.i("filterOutputFile =" + filterOutputFile + "; photoUrl=" + recipeFile);
			LogUtils.i("_______________编辑后获取图片 = " + recipeFile);
		}
	}

	/**
	 * FIT_XY stretches the image to fill the view, so its aspect ratio is not kept.
	 */
	private void setImageLoadNewWork() {
		ivPicture.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageUtil.loadMobileImage(recipeFile, ivPicture);
	}

	private void setImageLoadLocal() {
		ivPicture.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageUtil.loadImageToMedium(getApplicationContext(), recipeFile, ivPicture);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@OnClick(R.id.ibBack)
	public void ibBackOnClick() {
		finish();
	}

	/**
	 * With no cover or a server cover, the picker opens at once; a local cover opens a dialog
	 * where item 0 starts the filter editor and item 1 picks again.
	 */
	@OnClick(R.id.ivPicture)
	public void ivPictureOnClick() {
		if (TextUtils.isEmpty(recipeFile)) {
			selectPicture();
        } else if (recipeFile.startsWith("/upload/")) {
            selectPicture();
        } else {
            DialogUtil.OnItemListener listener = new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int position) {
                    switch (position) {
                        case 0:
                            // Each filter run writes to a new timestamped file, so earlier edits
                            // are not overwritten.
                            filterOutputFile = new File(getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg");
                            PGEditSDK.instance().startEdit(SendCheatsThreeActivity.this, PGEditActivity.class, recipeFile, filterOutputFile.getPath());
                            break;

                        case 1:
                            selectPicture();
                            break;
                    }
                }
            };
            // The order of the labels sets the positions that the switch above handles.
            DialogUtil.showSingleChoiceDialog(this, null, new String[]{"滤镜", "重新加载图片"}, listener);
        }
	}

	@OnClick(R.id.btnSend)
	public void btnSendOnClick() {
		// A cover is required; without one only a toast is shown and nothing is sent.
		if (TextUtils.isEmpty(recipeFile)) {
			ToastUtil.getDebugToastMeg(getApplicationContext(), "封面照不能为空");

		} else {
			LogUtils.i(StaticCheatsVo.cheatsVo);
			LogUtils.i(StaticCheatsVo.cheatsVo.getRecipeMaterialVoList());
			LogUtils.i(StaticCheatsVo.cheatsVo.getRecipeStepVoList());
			// The draft's update flag picks between editing an existing recipe and saving a new
			// one.
			if (StaticCheatsVo.cheatsVo.isUpadateState()) {
				sendUpdateCheats();
			} else {
				sendNewsCheats();
			}
		}
	}

	/**
	 * Records the path and its measured width and height in the draft, which the upload methods
	 * later read.
	 */
	private void saveImage(String path) {
		StaticCheatsVo.cheatsVo.setRecipeFile(path);

		Map<String, Integer> imageInfo = ImageUtil.getImageInfo(path);
		StaticCheatsVo.cheatsVo.setRecipeFileWidth(imageInfo.get("key_Image_width"));
		StaticCheatsVo.cheatsVo.setRecipeFileHeight(imageInfo.get("key_image_height"));
	}

	/**
	 * Text fields go into dataMap and local file paths go into fileMap, each keyed by its form
	 * field name; the cover and every step image are always attached here.
	 */
	private void sendNewsCheats() {
		StaticCheatsVo cheatsVo = StaticCheatsVo.cheatsVo;

		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("name", cheatsVo.getName());
		dataMap.put("youchiId", cheatsVo.getYouchiId());
        dataMap.put("minSpendTime", cheatsVo.getMinSpendTime());
        dataMap.put("maxSpendTime", cheatsVo.getMaxSpendTime());
		dataMap.put("description", cheatsVo.getDescription());
		dataMap.put("difficulty", cheatsVo.getDifficulty());

		Map<String, String> fileMap = new HashMap<String, String>();
        fileMap.put("recipeFile", cheatsVo.getRecipeFile());

		// 设置用料列表
		for (int i = 0; i < cheatsVo.getRecipeMaterialVoList().size(); i++) {
			StaticRecipeMaterialVo recipeMaterialVo = cheatsVo.getRecipeMaterialVoList().get(i);
			// The form indices are 1-based, and materialId is simply the position; for example,
			// the second material becomes "recipeMaterial[2].materialName".
			dataMap.put("recipeMaterial[" + (i + 1) + "].materialId",i + 1);
			dataMap.put("recipeMaterial[" + (i + 1) + "].materialName", recipeMaterialVo.getMaterialName());
			dataMap.put("recipeMaterial[" + (i + 1) + "].quantity", recipeMaterialVo.getQuantity());
		}

		// 设置步骤列表
		for (int i = 0; i < cheatsVo.getRecipeStepVoList().size(); i++) {
			StaticRecipeStepVo recipeStepVo = cheatsVo.getRecipeStepVoList().get(i);
			// seqNo repeats the 1-based index, so steps are numbered in list order.
			dataMap.put("recipeStep[" + (i + 1) + "].seqNo", i + 1);
			dataMap.put("recipeStep[" + (i + 1) + "].description", recipeStepVo.getDescription());

            // Every step contributes a file entry, so each step is expected to carry an image
            // path.
            fileMap.put("recipeStep[" + (i + 1) + "].file", recipeStepVo.getFile());
		}

		// The bar runs from 0 to 100 and is driven by the percent value in onLoading.
		RateTextCircularProgressBar rateTextCircularProgressBar = DialogUtil.getLoadingProgressBar(this, 100, 0);
		final AlertView dialog = DialogUtil.showLoadingDialog(this, "正在发送新的秘籍信息..", rateTextCircularProgressBar);

        HttpEngine.getInstance(getApplicationContext())
				.uploadRequest("upload/recipe/saveRecipe.json", dataMap, fileMap,Object.class , new HttpResponseListener() {

					@Override
					public void onSuccess(Object obj) {
						ToastUtil.getToastMeg(getApplicationContext(), "发送成功");
						// The shared draft is dropped before the close events, so none of the
						// closing screens can reuse the sent data.
						StaticCheatsVo.cheatsVo = null;
						dialog.dismiss();

                        // One event is posted per step screen, closing the whole compose flow,
                        // this activity included.
                        EventBus.getDefault().post(new CloseSendCheatsOne(false));
						EventBus.getDefault().post(new CloseSendCheatsTwo());
						EventBus.getDefault().post(new CloseSendCheatsThree());
					}

					@Override
					public void onFailure(int statusCode, Throwable throwable) {
						LogUtils.e(throwable);
						ToastUtil.getToastMeg(getApplicationContext(), "发送失败， 错误代码： " + statusCode);
						dialog.dismiss();
					}

					@Override
					public void onLoading(long bytesWritten, long totalSize, int percent) {
                        // Both calls take the same percent, so the bar and its text stay in step.
                        rateTextCircularProgressBar.setProgress(percent);
                        rateTextCircularProgressBar.onChange(0, 0, percent);
					}
				});
	}

	/**
	 * Unlike sendNewsCheats, this sends recipeId and step ids instead of youchiId, and it attaches
	 * only images whose paths do not start with "/upload/", so pictures loaded from the server are
	 * not uploaded again.
	 */
	private void sendUpdateCheats() {
		
		StaticCheatsVo cheatsVo = StaticCheatsVo.cheatsVo;

		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("name", cheatsVo.getName());
		dataMap.put("recipeId",cheatsVo.getCheatsId());
        dataMap.put("minSpendTime", cheatsVo.getMinSpendTime());
        dataMap.put("maxSpendTime", cheatsVo.getMaxSpendTime());
		dataMap.put("description", cheatsVo.getDescription());
		dataMap.put("difficulty", cheatsVo.getDifficulty());

		String serverInfoPrefix = "/upload/";

		Map<String, String> fileMap = new HashMap<String, String>();
        // The cover is attached only when it was replaced by a local file in this session.
        if (!cheatsVo.getRecipeFile().startsWith(serverInfoPrefix)) {
            fileMap.put("recipeFile", cheatsVo.getRecipeFile());
		}

		// 设置用料列表
		for (int i = 0; i < cheatsVo.getRecipeMaterialVoList().size(); i++) {
			StaticRecipeMaterialVo recipeMaterialVo = cheatsVo.getRecipeMaterialVoList().get(i);
            dataMap.put("recipeMaterial[" + (i + 1) + "].materialId",i + 1);
			dataMap.put("recipeMaterial[" + (i + 1) + "].materialName", recipeMaterialVo.getMaterialName());
			dataMap.put("recipeMaterial[" + (i + 1) + "].quantity", recipeMaterialVo.getQuantity());
		}

		// 设置步骤列表
		for (int i = 0; i < cheatsVo.getRecipeStepVoList().size(); i++) {
			StaticRecipeStepVo recipeStepVo = cheatsVo.getRecipeStepVoList().get(i);
			dataMap.put("recipeStep[" + (i + 1) + "].seqNo", i + 1);
            // The step id is sent with each step; a step with a server-side image sends no file
            // entry.
            dataMap.put("recipeStep[" + (i + 1) + "].id", recipeStepVo.getId());
			dataMap.put("recipeStep[" + (i + 1) + "].description", recipeStepVo.getDescription());

            // getFile must be non-null here, or startsWith throws.
            if (!recipeStepVo.getFile().startsWith(serverInfoPrefix)) {
				fileMap.put("recipeStep[" + (i + 1) + "].file", recipeStepVo.getFile());
			}
		}

        RateTextCircularProgressBar rateTextCircularProgressBar = DialogUtil.getLoadingProgressBar(this, 100, 0);
        final AlertView dialog = DialogUtil.showLoadingDialog(this, "正在发送更新后的秘籍信息..", rateTextCircularProgressBar);

        HttpEngine.getInstance(getApplicationContext())
				.uploadRequest("upload/recipe/editRecipe.json", dataMap, fileMap,Object.class, new HttpResponseListener() {

					@Override
					public void onSuccess(Object obj) {
						ToastUtil.getToastMeg(getApplicationContext(), "修改成功");
						StaticCheatsVo.cheatsVo = null;
						dialog.dismiss();

                        EventBus.getDefault().post(new CloseSendCheatsOne(false));
                        EventBus.getDefault().post(new CloseSendCheatsTwo());
                        EventBus.getDefault().post(new CloseSendCheatsThree());
					}

					@Override
					public void onFailure(int statusCode, Throwable throwable) {
						// Unlike the save path, the failure toast shows the throwable's message
						// together with the status code.
						ToastUtil.getToastMeg(getApplicationContext(), throwable.getMessage() + "， 错误代码： " + statusCode);
						dialog.dismiss();
					}

					@Override
					public void onLoading(long bytesWritten, long totalSize, int percent) {
                        rateTextCircularProgressBar.setProgress(percent);
                        rateTextCircularProgressBar.onChange(0, 0, percent);
					}
				});
	}

	/**
	 * Opens the picture chooser limited to one picture; the result returns under
	 * REQUEST_CODE_MATERIAL.
	 */
	private void selectPicture() {
		Intent intent = new Intent(getApplicationContext(), SelectPictureActivity.class);
		intent.putExtra("intent_max_num", 1);
		startActivityForResult(intent, REQUEST_CODE_MATERIAL);
	}
}
