/*
 * Collects one recipe step, a single picture and a text description, and hands both back to the
 * caller as result extras. Tapping the photo opens SelectPictureActivity limited to one picture;
 * onActivityResult stores the first returned path in recipeStepVo and shows it. The finish button
 * checks the photo first, then the description, and returns both only when neither is empty.
 */
package com.garritia.youchi.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.SelectPictureActivity;
import com.garritia.youchi.activity.share.vo.RecipeStepVo;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AddStepActivity extends Activity {

    @Bind(R.id.ivPhoto)
    ImageView ivPhoto;//图片
    @Bind(R.id.etContent)
    EditText etContent;//内容描述
    private String photoUrl;//图片地址
    /**
     * Request code for the picture picker, matched again in onActivityResult.
     */
    private static final int REQUEST_PICK = 0x01;
    /**
     * Accumulates the step as it is built: the file path is set on picking, the description only
     * on finish.
     */
    private RecipeStepVo recipeStepVo = new RecipeStepVo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addstep);
        ButterKnife.bind(this);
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
        photoUrl = null;
        recipeStepVo = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    @OnClick(R.id.ibBack)
    public void ivBackOnClick() {
        finish();
    }

    @OnClick(R.id.btnFinish)
    public void btnFinishOnClick() {
        // Reads the path from recipeStepVo, so a step without a successfully picked picture is
        // always rejected here.
        if(TextUtils.isEmpty(recipeStepVo.getFile())){
            ToastUtil.getToastMeg(getApplicationContext(),R.string.verify_photo_not_null);
            return;
        }
        if(TextUtils.isEmpty(etContent.getText().toString().trim())){
            ToastUtil.getToastMeg(getApplicationContext(),R.string.verify_content_not_null);
            return;
        }
        recipeStepVo.setDescription(etContent.getText().toString().trim());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRAS_photo",recipeStepVo.getFile());
        bundle.putString("EXTRAS_Content",recipeStepVo.getDescription());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, leaving any previously chosen picture in place.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {// 标识操作成功
            List<String> newSelectedPicture = (ArrayList<String>) data
                    .getSerializableExtra("intent_selected_picture");
            // An empty selection also keeps the earlier picture; with the one-picture limit only
            // index 0 is used.
            if (newSelectedPicture.size() > 0) {
                photoUrl = newSelectedPicture.get(0);
                recipeStepVo.setFile(photoUrl);
                ImageUtil.loadMobileImage(photoUrl, ivPhoto);
            }
        }
    }


    @OnClick(R.id.ivPhoto)
    public void ivPhotoOnClick() {
        Intent intent = new Intent(getApplicationContext(), SelectPictureActivity.class);
        intent.putExtra("intent_max_num", 1);// 最大图片选择数量
        startActivityForResult(intent, REQUEST_PICK);
    }
}
