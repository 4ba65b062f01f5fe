/*
 * Collects a description and up to MAX_NUMBER photos, compresses the photos in the background,
 * then uploads them together with the description and a token. The grid adapter lists the chosen
 * paths; its footer opens SelectPictureActivity with the number of free slots, and the chosen
 * paths are appended in onActivityResult. btnSendOnClick validates the input, shows one progress
 * dialog, and starts an AsyncTask that writes compressed copies into the cache directory.
 * onPostExecute reuses that dialog for the upload through SimpleHttpUtil; on success it posts a
 * FoodieHomeEvent and finishes. The back key on the dialog sets flags that the background loop and
 * onPostExecute both read, which is how a send is abandoned.
 */
package com.garritia.youchi.activity.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.SelectPictureActivity;
import com.garritia.youchi.adapter.gridview.PhotoSecAdapter;
import com.garritia.youchi.utils.CompressPic;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.asynchttpclient.SimpleHttpUtil;
import com.garritia.youchi.vo.PushJson;
import com.garritia.youchi.vo.event.FoodieHomeEvent;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoSecActivity extends Activity {

	private static final int REQUEST_PICK = 1;
	/**
	 * Caps the total photo count; it is given to the adapter and also used to work out how many
	 * more can be picked.
	 */
	private static final int MAX_NUMBER = 10;
	/**
	 * Intent extra key for the token, read in onCreate and sent as the "token" upload parameter.
	 */
	public static final String TYPE_TOKEN = "Type_token";

	@Bind(R.id.etContent)
	EditText etContent;
	@Bind(R.id.gvPhoto)
	GridView gvPhoto;

	private List<String> photoUrl = new ArrayList<String>();

	private PhotoSecAdapter photoSecAdapter;
	private String token = "";
	/**
	 * Set by the back key on the progress dialog and read in onPostExecute to decide whether to
	 * upload.
	 */
	private boolean uploadIsCancel = false;
	ProgressDialog progressDialog = null;
	private AsyncTask<Void, Void, HashMap<String, File>> task;

	private boolean isSending = false;

	/**
	 * Cleared by the back key; the compression loop checks it before each photo and stops at the
	 * next one.
	 */
	private boolean accessCompressing = true;
	private boolean isCompressFinish = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_sec);
		ButterKnife.bind(this);

		initgGvPhoto();
		// getStringExtra gives null when the caller passed no token.
		token = this.getIntent().getStringExtra(TYPE_TOKEN);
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
		if (progressDialog != null)
			progressDialog.dismiss();
		// cancel(true) interrupts the background thread, and the compression loop stops at the next
		// photo.
		if (task != null) {
			task.cancel(true);
			task = null;
		}
		token = null;

		photoUrl = null;
		setContentView(R.layout.view_null);
		super.onDestroy();
		System.gc();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any RESULT_OK is taken as a picture selection, since REQUEST_PICK is the only request
		// this screen starts. New paths are appended, so 4 existing plus 3 picked gives 7.
		if (resultCode == RESULT_OK) {
			List<String> newSelectedPicture = (ArrayList<String>) data.getSerializableExtra(
					"intent_selected_picture");
			photoUrl.addAll(newSelectedPicture);
			photoSecAdapter.setPhotoUrl(photoUrl);
		}
	}

	private void initgGvPhoto() {
		photoSecAdapter = new PhotoSecAdapter(getApplicationContext(), photoUrl, MAX_NUMBER);
		gvPhoto.setAdapter(photoSecAdapter);
		photoSecAdapter.setOnItemClickListener(new PhotoSecAdapter.OnItemClickListener() {

			@Override
			public void onItemLongClick(final int position) {
				DialogUtil.makeContentTextDialog(PhotoSecActivity.this, R.string.dialog_delete, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The adapter position indexes photoUrl directly, then the adapter is
						// refreshed with the shortened list.
						photoUrl.remove(position);
						photoSecAdapter.setPhotoUrl(photoUrl);
					}
				});
			}

			@Override
			public void onFooterItemClick(int position) {
				// Free slots left, e.g. 7 chosen gives 3; clamped so the picker never gets a
				// negative count.
				int optionaNumber = MAX_NUMBER - (photoUrl != null ? photoUrl.size() : 0);
				if (optionaNumber <= 0)
					optionaNumber = 0;
				Intent intent = new Intent(getApplicationContext(), SelectPictureActivity.class);
				intent.putExtra("intent_max_num", optionaNumber);
				startActivityForResult(intent, REQUEST_PICK);
			}
		});
	}

	@OnClick(R.id.ivBack)
	public void ivBackOnClick() {
		this.finish();
	}

	@OnClick(R.id.btnSend)
	public void btnSendOnClick() {
		// Text is trimmed, so input made only of spaces counts as empty; it is checked before the
		// photos.
		if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
			ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_content_not_null);
			return;
		} else if (photoUrl.size() < 1) {
			ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_photo_not_null);
			return;
		} else {
			// isSending blocks a second send while one is in progress. The upload callbacks, or a
			// cancelled compression, set it back to false.
			if (isSending)
				return; // 正在发送
			else
				isSending = true;

			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setTitle("提示信息");
			progressDialog.setMessage(getResources().getString(R.string.dialog_compress_info));
			progressDialog.setProgress(0);//设置进度条的初始进度值
			progressDialog.setIndeterminate(false);//设置进度条是否为不明确
			progressDialog.setCancelable(true);//设置进度条是否可以按退回按键取消 
			progressDialog.show();
			// onKey returns false, so the default handling still runs and, with
			// setCancelable(true), back also closes the dialog.
			progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						accessCompressing = false;
						uploadIsCancel = true;
					}
					return false;
				}
			});

			// Reset before each run so a back press from an earlier send does not stop this one.
			accessCompressing = true;
			task = new AsyncTask<Void, Void, HashMap<String, File>>() {

				@Override
				protected HashMap<String, File> doInBackground(Void... arg0) {
					// The list as it is now: onDestroy nulls the field while this may still run.
					final List<String> photoUrl = PhotoSecActivity.this.photoUrl;
					uploadIsCancel = false;
					HashMap<String, File> uploadFiles = new HashMap<String, File>();
					progressDialog.setMax(photoUrl.size());
					for (int i = 0; i < photoUrl.size(); i++) {
						System.gc();
						if (!accessCompressing || isCancelled())
							break;
						// Keys run file1..fileN in list order, so the third photo is sent as
						// "file3".
						String key = "file" + (i + 1);
						// The temp name joins the cache dir, "tmpUpload", the index and the
						// original extension, so "/sd/a.jpg" at index 0 becomes
						// cacheDir/tmpUpload0.jpg.
						String tmpFileName = PhotoSecActivity.this.getCacheDir().getPath() + File.separator
								+ "tmpUpload" + i + photoUrl.get(i).substring(photoUrl.get(i).lastIndexOf("."), photoUrl.get(i).length());
						// A successful compression uploads the cached copy; otherwise the original
						// file is sent under the same key.
						if (CompressPic.transImage(photoUrl.get(i), tmpFileName, 100)) {
							uploadFiles.put(key, new File(tmpFileName));
						} else {
							uploadFiles.put(key, new File(photoUrl.get(i)));
						}
						// Progress counts photos done out of the max set above, e.g. 2 of 5 after
						// the second photo.
						progressDialog.setProgress(i + 1);
					}

					if (!accessCompressing)
						isCompressFinish = true;
					else
						isCompressFinish = false;

					return uploadFiles;
				}

				@Override
				protected void onPostExecute(HashMap<String, File> uploadFiles) {
					// The same dialog switches to the upload stage with progress reset and
					// back-key cancelling turned off.
					progressDialog.setMessage(getString(R.string.dialog_loading_upload_info));
					progressDialog.setProgress(0);
					progressDialog.setCancelable(false);// 界面无法自动取消了

					// If back was pressed during compression, nothing is uploaded, and send may be
					// tapped again.
					isSending = !uploadIsCancel;
					if (!uploadIsCancel) {
						HashMap<String, Object> params = new HashMap<String, Object>();
						params.put("token", token);
						// The description is sent as typed, untrimmed, alongside the token and the
						// file map.
						params.put("description", etContent.getText().toString()); //发果单 图片描述
						System.gc();
						try {
							SimpleHttpUtil.uploadFile(PhotoSecActivity.this, "youchi/youchiPhotograph.json",
									params, uploadFiles,
									new SimpleHttpUtil.HttpResponseListener() {

										@Override
										public void successResponse(String json) {
											System.gc();
											isSending = false;
											progressDialog.dismiss();
											Toast.makeText(getApplicationContext(), "发送成功", Toast.LENGTH_SHORT).show();

											Gson gson = new Gson();

											PushJson pushJson = gson.fromJson(json, PushJson.class);
											// The response's result field is parsed as a long and
											// only logged.
											long id = Long.valueOf(pushJson.getResult());
											LogUtil.d("hugo", pushJson.toString());
											LogUtil.d("hugo", "Result : " + id);
											
											// FoodieHomeEvent is posted to EventBus subscribers
											// before this screen closes.
											EventBus.getDefault().post(new FoodieHomeEvent());
											
											PhotoSecActivity.this.finish();
											
										}

										@Override
										public void failResponse(String statusCode) {
											// Failure clears the flag and keeps the screen open
											// with the text and photos, so send can be tapped
											// again.
											isSending = false;
											Toast.makeText(getApplicationContext(), "发送失败", Toast.LENGTH_SHORT).show();
											progressDialog.dismiss();
										}
									}, progressDialog);
							// Replacing the key listener after the upload starts means back no
							// longer sets the cancel flags during the upload.
							progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

								@Override
								public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									return false;
								}
							});
						} catch (Exception e) {
							// An exception while starting the upload is only printed.
							e.printStackTrace();
						}
					}
				}
			};
			task.execute();
		}
	}

}
