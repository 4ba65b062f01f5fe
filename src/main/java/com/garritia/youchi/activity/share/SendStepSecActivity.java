/*
 * Second step of sharing a recipe. The user picks one cover photo and writes a description. On
 * send, the screen collects the recipe held in the static FruitListVo, which earlier steps fill,
 * into indexed form fields. An AsyncTask then compresses the cover and each step image into the
 * cache directory, and the result is uploaded as one multipart request. The isSending and
 * uploadIsCancel flags coordinate the send button, the back key on the progress dialog and the
 * background task. On success the screen sends two broadcasts, opens the new recipe by its
 * returned id and clears the shared static.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.SelectPictureActivity;
import com.garritia.youchi.activity.producttype.ProductFruitActivity;
import com.garritia.youchi.activity.share.vo.FruitListVo;
import com.garritia.youchi.activity.share.vo.RecipeMaterialVo;
import com.garritia.youchi.activity.share.vo.RecipeStepVo;
import com.garritia.youchi.utils.CompressPic;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.asynchttpclient.SimpleHttpUtil;
import com.garritia.youchi.vo.PushJson;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendStepSecActivity extends Activity {
    @Bind(R.id.btnSend)
    Button btnSend;
    @Bind(R.id.ivPhoto)
    ImageView ivPhoto;
    @Bind(R.id.etContent)
    EditText etContent;

    /**
     * Request code that onActivityResult matches to recognise the picture picker's result.
     */
    private static final int REQUEST_PICK = 1;
    /**
     * Blocks a second upload while one is running. The response callbacks and a cancelled upload
     * clear it.
     */
    private boolean isSending = false;
    /**
     * Set by the back key on the progress dialog while images compress. Read in onPostExecute to
     * skip the upload. Reset at each send and after a skipped upload.
     */
    private boolean uploadIsCancel = false;
    /**
     * Local path of the picked picture; it is also copied into the recipe file, which is what the
     * send check reads.
     */
    private String photoUrl;
    /**
     * Shared recipe built by earlier screens; this screen writes its recipe file and description
     * and reads the rest.
     */
    private FruitListVo fruitListVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addstep_sec);
        ButterKnife.bind(this);
        // Expects the earlier step to have set the static, since every handler below dereferences
        // this field.
        fruitListVo = FruitListVo.fruitListVo;
    }

    @Override
    public void onResume() {
        super.onResume();//[(必须)]统计时长
        // Paired with MobclickAgent.onPause so each visit is timed as one session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//[(必须)]统计时长
    }

    @Override
    protected void onDestroy() {
        // Drops the references and swaps in an empty layout before super, releasing views and the
        // loaded image; the background task keeps its own local copy of the recipe.
        photoUrl = null;
        fruitListVo = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns a list of paths; intent_max_num of 1 limits it to one, so
                // only the first entry is used.
                List<String> newSelectedPicture = (ArrayList) data.getSerializableExtra("intent_selected_picture");
                // An empty list keeps any previously chosen photo.
                if (newSelectedPicture.size() > 0) {
                    photoUrl = newSelectedPicture.get(0);
                    fruitListVo.setRecipeFile(photoUrl);
                    ImageUtil.loadMobileImage(photoUrl, ivPhoto);
                }


            }
        }
    }

    @OnClick(R.id.ivPhoto)
    public void ivPhotoOnClick() {
        Intent mIntent = new Intent(getApplicationContext(), SelectPictureActivity.class);
        mIntent.putExtra("intent_max_num", 1);
        startActivityForResult(mIntent, REQUEST_PICK);
    }

    @OnClick(R.id.btnSend)
    public void btnSendOnClick() {
        // Checks run in order: photo, then description, then the in-flight guard, so validation
        // toasts still appear during a send.
        if (TextUtils.isEmpty(fruitListVo.getRecipeFile())) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_photo_not_null);
            return;
        }

        // Trimmed so a description of only spaces counts as empty.
        fruitListVo.setDescription(etContent.getText().toString().trim());
        if (TextUtils.isEmpty(fruitListVo.getDescription())) {
            ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_content_not_null);
            return;
        }

        if (isSending){
            return;
        }
        isSending = true;
        // Clears a cancel flag that an earlier back press may have left set.
        uploadIsCancel = false;
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage(getResources().getString(R.string.dialog_compress_info));
        progressDialog.setProgress(0);
        progressDialog.setIndeterminate(false);
        // Cancelable lets back close the dialog; the key listener below records that press as a
        // cancel.
        progressDialog.setCancelable(true);
        progressDialog.show();

        // Final so the task and the response callbacks fill the same maps: text fields in params,
        // part name to file in uploadFiles.
        final HashMap<String, Object> params = new HashMap<String, Object>();
        final HashMap<String, File> uploadFiles = new HashMap<String, File>();


        params.put("token", fruitListVo.getUserToken());
        params.put("name", fruitListVo.getName());
        params.put("difficulty", fruitListVo.getDifficulty());
        params.put("effect", fruitListVo.getEffect());
        params.put("minSpendTime", fruitListVo.getMinSpendTime());
        params.put("maxSpendTime", fruitListVo.getMaxSpendTime());
        params.put("categoryId", fruitListVo.getCategoryId());
        params.put("categoryName", fruitListVo.getCategoryName());
        params.put("suitableFor", fruitListVo.getSuitableFor());
        params.put("description", fruitListVo.getDescription());


        //Map (食材)
        List<RecipeMaterialVo> recipeMaterialVoList = fruitListVo.getRecipeMaterialVoList();
        // Indices are 1-based: the first material becomes recipeMaterial[1].materialName and
        // recipeMaterial[1].quantity.
        for (int i = 0; i < recipeMaterialVoList.size(); i++) {
            RecipeMaterialVo recipeMaterialVo = recipeMaterialVoList.get(i);
            String keyMaterialName = "recipeMaterial[" + (i + 1) + "].materialName";
            String keyQuantity = "recipeMaterial[" + (i + 1) + "].quantity";
            params.put(keyMaterialName, recipeMaterialVo.getMaterialName());
            params.put(keyQuantity, recipeMaterialVo.getQuantity());
        }
        progressDialog.setProgress(0);
        // Compression runs off the UI thread so the dialog stays responsive.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // The recipe as it is now: onDestroy nulls the field while this may still run.
                final FruitListVo fruitListVo = SendStepSecActivity.this.fruitListVo;
                //按返回取消上传
                progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            uploadIsCancel = true;
                        }
                        // Returning false leaves the dialog's own back handling in place, so it
                        // still closes.
                        return false;
                    }
                });

                //封面图片
                String tmpRecipeFileName = getCacheDir().getPath()
                        + File.separator + "tmpUpload"
                        + "C" + fruitListVo.getRecipeFile().substring(fruitListVo.getRecipeFile().lastIndexOf("."), fruitListVo.getRecipeFile().length());
                // If compression fails, the original file is uploaded unchanged. Example:
                // /sd/a.jpg compresses to <cache>/tmpUploadC.jpg, where the C keeps it apart from
                // step files named by index.
                if (CompressPic.transImage(fruitListVo.getRecipeFile(), tmpRecipeFileName, 100)) {
                    uploadFiles.put("recipeFile", new File(tmpRecipeFileName));
                } else {
                    uploadFiles.put("recipeFile", new File(fruitListVo.getRecipeFile()));
                }

                //步骤
                List<RecipeStepVo> recipeStepVoList = fruitListVo.getRecipeStepVoList();

                // Only steps count toward the bar's maximum, so it advances one unit per step
                // image and the cover is not counted.
                progressDialog.setMax(recipeStepVoList.size());

                for (int i = 0; i < recipeStepVoList.size(); i++) {
                    // For i = 0 the keys are recipeStep[1].seqNo with value 1,
                    // recipeStep[1].description and recipeStep[1].file. The temp file is then
                    // <cache>/tmpUpload0 plus the original extension, so each send overwrites the
                    // previous temp files.
                    String keySeqNo = "recipeStep[" + (i + 1) + "].seqNo";
                    String keyDescription = "recipeStep[" + (i + 1) + "].description";
                    String keyFile = "recipeStep[" + (i + 1) + "].file";
                    RecipeStepVo recipeStepVo = recipeStepVoList.get(i);
                    params.put(keySeqNo, i + 1);
                    params.put(keyDescription, recipeStepVo.getDescription());

                    // compress start
                    String tmpFileName = getCacheDir().getPath()
                            + File.separator + "tmpUpload"
                            + i + recipeStepVo.getFile().substring(recipeStepVo.getFile().lastIndexOf("."), recipeStepVo.getFile().length());
                    if (CompressPic.transImage(recipeStepVo.getFile(), tmpFileName, 100)) {
                        uploadFiles.put(keyFile, new File(tmpFileName));
                    } else {
                        uploadFiles.put(keyFile, new File(recipeStepVo.getFile()));
                    }
                    progressDialog.setProgress(i + 1);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Cancel is seen only here, after all compression has finished; a back press does
                // not stop compression but skips the upload.
                if (!uploadIsCancel) {
                    progressDialog.setProgress(0);
                    // The dialog is reset to 0 and passed to the upload helper along with the
                    // callbacks.
                    SimpleHttpUtil.uploadFile(SendStepSecActivity.this, "recipe/newRecipe.json", params, uploadFiles,
                            new SimpleHttpUtil.HttpResponseListener() {
                                @Override
                                public void successResponse(String responseBody) {
                                    isSending = false;

                                    progressDialog.dismiss();
                                    finish();

                                    isSending = false;
                                    ToastUtil.getToastMeg(getApplicationContext(), R.string.foodie_add_success);
                                    assert progressDialog != null;
                                    progressDialog.dismiss();



                                    // Notifies receivers registered for the Receiver_One and
                                    // Receiver_two actions that a recipe was added.
                                    Intent oneIntent = new Intent();
                                    oneIntent.setAction("Receiver_One");
                                    sendBroadcast(oneIntent);


                                    Intent twoIntent = new Intent();
                                    twoIntent.setAction("Receiver_two");
                                    sendBroadcast(twoIntent);


                                    //上传的返回值:recipeId(recipe的id)
                                    Gson gson = new Gson();
                                    // The response is parsed into PushJson; its result carries the
                                    // new recipe id, which is passed to the detail screen.
                                    PushJson pushJson = gson.fromJson(responseBody, PushJson.class);
                                    LogUtil.d("hugo",pushJson.toString());
                                    long resultId = Long.valueOf(pushJson.getResult());
                                    LogUtil.d("hugo", "Result : " + resultId);


                                    Intent intent = new Intent(getApplicationContext(), ProductFruitActivity.class);
                                    intent.putExtra("Type_recipeId", resultId);
                                    // The title is read from the static before the next line
                                    // clears it, so these two lines must stay in this order.
                                    intent.putExtra("key_actionbar_title", FruitListVo.fruitListVo.getName());
                                    startActivity(intent);
                                    // Clearing the static ends the shared recipe session, so a
                                    // later share starts empty.
                                    FruitListVo.fruitListVo = null;
                                    // 关闭添加步骤2
                                    finish();
                                }

                                @Override
                                public void failResponse(String responseBody) {
                                    // Resetting the flag allows a retry with the same recipe data.
                                    isSending = false;
                                    Toast.makeText(getApplicationContext(), "发送失败", Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();
                                }
                            }, progressDialog);

                } else {
                    // A skipped upload clears both flags so the next tap starts a fresh send.
                    isSending = false;
                    uploadIsCancel = false;
                }
            }
        }.execute();
    }
}
