/*
 * Edits one recipe step made of a picture and text, and returns them with the step's list index to
 * the caller. onCreate prefills from intent extras and loads the picture in one of two ways,
 * depending on whether the path starts with "/upload/". Tapping the picture either opens the
 * picture picker or offers filter and reselect. Results come back through onActivityResult in
 * sequence: the picked file goes to a rectangle crop, the crop's output becomes photoUrl, and a
 * filter edit replaces photoUrl with the path the editor reports. outputFile survives recreation
 * through the saved state so the crop result can still be read.
 */
package com.garritia.youchi.activity.send.cheats;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.SelectPictureActivity;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.common.widget.Crop;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.vo.event.CloseSendCheatsTwo;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import us.pinguo.edit.sdk.PGEditActivity;
import us.pinguo.edit.sdk.base.PGEditResult;
import us.pinguo.edit.sdk.base.PGEditSDK;

public class AddStepActivity extends BaseActivity {

    public static final String INTENT_CHEATS_NAME = "intent_cheats_name";
    public static final String INTENT_PICTURE_PATH = "intent_picture_path";
    public static final String INTENT_PICTURE_INDEX = "Intent_picture_index";
    public static final String INTENT_PICTURE_STEP_CONTENT = "INTENT_PICTURE_STEP_CONTENT";
    public static final String INENT_ACTIONBAR_TITLE = "Inent_actionbar_title";
    public static final String INTENT_IMPORTANCE = "Intent_importance";
    /**
     * Request code for the picture picker; the crop and filter results use their own codes.
     */
    private static final int RESULT_PHOTO = 1;
    private static final String STATE_OUTPUT_FILE = "state_output_file";

    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;
    @Bind(R.id.ivPicture)
    ImageView ivPicture;
    @Bind(R.id.etStepContent)
    EditText etStepContent;
    @Bind(R.id.tvCheatsName)
    TextView tvCheatsName;

    private String actionbarTitle;
    private String name;
    private String content;
    private String photoUrl;
    private boolean importance;
    /**
     * outputFile receives the crop output and filterOutputFile the filter output. outputFile is kept in
     * the saved instance state; filterOutputFile is held only in memory on this instance.
     */
    private File outputFile;
    private File filterOutputFile;

    /**
     * getInt defaults to 0 when the extra is absent, so a missing index returns 0 to the caller.
     */
    private int listIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_cheats_add_step);
        ButterKnife.bind(this);

        // Restoring the crop path matters when the activity is recreated while the crop screen is
        // open; without it outputFile would be null when the crop result arrives.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_OUTPUT_FILE) != null) {
            outputFile = new File(savedInstanceState.getString(STATE_OUTPUT_FILE));
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString(INTENT_CHEATS_NAME);
            photoUrl = bundle.getString(INTENT_PICTURE_PATH);
            content = bundle.getString(INTENT_PICTURE_STEP_CONTENT);
            actionbarTitle = bundle.getString(INENT_ACTIONBAR_TITLE);
            importance = bundle.getBoolean(INTENT_IMPORTANCE, false);
            listIndex = bundle.getInt(INTENT_PICTURE_INDEX);
        }

        if (!TextUtils.isEmpty(actionbarTitle)) {
            tvActionbarTitle.setText(actionbarTitle);
        }

        // A "/upload/" path goes through loadImageToMedium and any other path through
        // loadMobileImage; the same prefix check in ivPicture decides whether the filter option is
        // offered.
        if (!TextUtils.isEmpty(photoUrl)) {
            if (photoUrl.startsWith("/upload/")) {
                setImageLoadLocal();
            } else {
                setImageLoadNewWork();
            }
        }

        if (!TextUtils.isEmpty(content)) {
            etStepContent.setText(content);
        }

        if (!TextUtils.isEmpty(name)) {
            tvCheatsName.setText(name);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only outputFile is saved; filterOutputFile and photoUrl are not written here, and
        // onCreate reads photoUrl again from the intent extras.
        if (outputFile != null) {
            outState.putString(STATE_OUTPUT_FILE, outputFile.getPath());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The first back-key press runs the same close path as the back button; repeats and other
        // keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            result = true;
            ibBackOnClick();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RESULT_PHOTO && resultCode == RESULT_OK) {
            // The picker is asked for one picture, and only element 0 is used; the list must be
            // non-empty here.
            List<String> picture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            // The crop target is a new file in the app's files directory named by the current
            // millisecond time, e.g. "<files dir>/<millis>.jpg", so separate picks write to
            // different files.
            outputFile = new File(getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg");
            Uri source = Uri.fromFile(new File(picture.get(0)));
            Uri destination = Uri.fromFile(outputFile);
            Crop crop = new Crop(source);
            crop.output(destination).asRectangle().start(this);
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // result of the crop screen
            photoUrl = outputFile.getPath();
            // photoUrl now points at the crop file set in the RESULT_PHOTO branch (restored from
            // saved state if recreated), so it is no longer a "/upload/" path.
            setImageLoadNewWork();
        } else if (requestCode == 50016 && resultCode == RESULT_OK) {
            // result of the filter editor
            PGEditResult pgEditResult = PGEditSDK.instance().handleEditResult(data);
            // The path the editor SDK reports replaces photoUrl. filterOutputFile is only logged here.
            photoUrl = pgEditResult.getReturnPhotoPath();
            // The edited path does not start with "/upload/", so the image loads through
            // loadMobileImage and later taps on the picture offer the filter dialog.
            setImageLoadNewWork();

            LogUtils.i("filterOutputFile =" + filterOutputFile + "; photoUrl=" + photoUrl);
            LogUtils.i("_______________编辑后获取图片 = " + photoUrl);
        }
    }

    private void setImageLoadNewWork() {
        // Both loaders stretch the image with FIT_XY, so it fills the view whatever its aspect
        // ratio.
        ivPicture.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageUtil.loadMobileImage(photoUrl, ivPicture);
    }

    private void setImageLoadLocal() {
        ivPicture.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageUtil.loadImageToMedium(this.getApplicationContext(), photoUrl, ivPicture);
    }


    @OnClick(R.id.ivPicture)
    public void ivPicture() {
        // An empty path or a "/upload/" path goes straight to the picker; only any other path gets
        // the filter option.
        if (TextUtils.isEmpty(photoUrl)) {
            selectPicture();
        } else if (photoUrl.startsWith("/upload/")) {
            selectPicture();
        } else {
            DialogUtil.showSingleChoiceDialog(this, null, new String[]{"滤镜", "重新加载图片"}, new DialogUtil.OnItemListener() {
                @Override
                public void onItemClick(int item) {
                    // Item 0 starts the filter editor on the current photo and writes to a new
                    // millisecond-named file; its result comes back through onActivityResult. Item
                    // 1 reopens the picker.
                    switch (item) {
                        case 0:
                            filterOutputFile = new File(getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg");
                            PGEditSDK.instance().startEdit(AddStepActivity.this, PGEditActivity.class, photoUrl, filterOutputFile.getPath());
                            break;
                        case 1:
                            selectPicture();
                            break;
                    }
                }
            });

        }
    }


    @OnClick(R.id.btnOk)
    public void btnOkOnClick() {
        // The step text is trimmed, so text made only of spaces counts as empty.
        String sContent = etStepContent.getText().toString().trim();

        // Text is checked before the picture, so with both missing only the text message shows.
        if (TextUtils.isEmpty(sContent)) {
            ToastUtil.getToastMeg(getApplicationContext(), "步骤内容不能为空");
        } else if (TextUtils.isEmpty(photoUrl)) {
            ToastUtil.getToastMeg(getApplicationContext(), "步骤图片不能为空");
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // photoUrl may be the original "/upload/" path from the intent, or a local crop or
            // filter result path.
            bundle.putString("result_picture_path", photoUrl);
            bundle.putString("RESULT_PICTURE_Step_Content", sContent);
            bundle.putInt("RESULT_PICTURE_STEP_INDEX", listIndex);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        // When importance is set, a close event is posted before finishing; no result is set, so
        // the caller gets RESULT_CANCELED.
        if (importance)
            EventBus.getDefault().post(new CloseSendCheatsTwo());
        finish();
    }

    public void selectPicture() {
        Intent intent = new Intent(getApplicationContext(), SelectPictureActivity.class);
        // The picker is limited to one picture, which matches the single element read in
        // onActivityResult.
        intent.putExtra("intent_max_num", 1);
        startActivityForResult(intent, RESULT_PHOTO);
    }

}
