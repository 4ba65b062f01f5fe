/*
 * Loads a recipe by id from the server and shows it as swipeable pages: an ingredient list, one
 * page per cooking step, and a final page for posting the user's own attempt. onCreate requests
 * the recipe, and its success callback stores it and calls initDate to build the pages. On the
 * last page, tapping the photo opens a picker whose result lands in onActivityResult, which fills
 * photoUrl and showPhoto. The send button checks photoUrl and the typed text, compresses the photo
 * on a background thread, then uploads it with token and recipeId.
 */
package com.garritia.youchi.activity.followdo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.SelectPictureActivity;
import com.garritia.youchi.adapter.listview.FollowDoMaterialAdapter;
import com.garritia.youchi.adapter.viewpager.FollowDoStepAdapter;
import com.garritia.youchi.utils.CompressPic;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.asynchttpclient.SimpleHttpUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.view.touchimage.TouchImageView;
import com.garritia.youchi.vo.serverobj.Recipe;
import com.garritia.youchi.vo.serverobj.RecipeStep;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowDoStepActivity extends Activity {

    /**
     * Intent extra keys read in onCreate; the caller must put both, because getExtras() is used
     * without a null check.
     */
    public static final String TYPE_RECIPEID = "Type_recipeId";
    public static final String TYPE_TOKEN = "type_token";
    /**
     * Request code passed to the picture picker and matched again in onActivityResult.
     */
    private static final int REQUEST_PICK = 1;

    @Bind(R.id.vpStep)
    ViewPager vpStep;

    @Bind(R.id.tvActionbarTitle)
    TextView tvActionbarTitle;

    private long recipeId;
    private String token;
    private Recipe recipe;
    private FollowDoMaterialAdapter materialAdapter;
    private FollowDoStepAdapter followDoStepAdapter;
    private List<View> viewContainer;
    /**
     * Local path of the chosen picture, set only by onActivityResult; sending is refused while it
     * is null or empty.
     */
    private String photoUrl;

    /**
     * Photo view of the send page, assigned in initDate so onActivityResult can show the chosen
     * picture in it.
     */
    ImageView showPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followdo_step);
        ButterKnife.bind(this);
        tvActionbarTitle.setText("正在加载信息..");
        // getLong gives 0 when the key is absent, and that 0 would then be sent as the recipe id.
        this.recipeId = getIntent().getExtras().getLong(TYPE_RECIPEID);
        this.token=getIntent().getExtras().getString(TYPE_TOKEN);
        Map<String, Object> params = new HashMap<>();
        params.put("recipeId", this.recipeId);
        // On success the recipe is stored and the pages are built; on error only a toast appears,
        // and the title keeps its loading text with no pages shown.
        HttpEngine.getInstance(getApplicationContext()).<Recipe>request(getApplicationContext(), "recipe/details.json", Recipe.class, params, new Response.Listener<Recipe>() {

            @Override
            public void onResponse(Recipe response) {
                recipe = response;
                tvActionbarTitle.setText("跟做" + recipe.getName());
                initDate();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
            }
        });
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
        // References are dropped and a different layout is set before super.onDestroy, so the
        // pages and their images are no longer held by this activity.
        recipe = null;
        this.viewContainer = null;
        this.photoUrl = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        System.gc();
    }


    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    /**
     * Page order is fixed: ingredients first, then one page per step, then the send page, so a
     * recipe with 3 steps gives 5 pages with steps at positions 1 to 3. This needs recipe to be
     * set, so it is only called from the details response.
     */
    public void initDate() {
        viewContainer = new ArrayList<>();

        View layoutMaterial = LayoutInflater.from(FollowDoStepActivity.this).inflate(R.layout.layout_followdo_material, null);
        MaterialViewHolder materialViewHolder = new MaterialViewHolder(layoutMaterial);
        materialAdapter = new FollowDoMaterialAdapter(getApplicationContext(), recipe.getRecipeMaterialList());
        materialViewHolder.lvMaterial.setAdapter(materialAdapter);
        viewContainer.add(layoutMaterial);

        List<RecipeStep> recipeStepList = recipe.getRecipeStepList();
        for (int i = 0; i < recipeStepList.size(); i++) {
            RecipeStep recipeStep = recipeStepList.get(i);

            View layoutStep = LayoutInflater.from(FollowDoStepActivity.this).inflate(R.layout.layout_followdo_step_item, null);
            SetViewHolder setViewHolder = new SetViewHolder(layoutStep);
            // A failed image load is swallowed so that one bad step image does not stop the
            // remaining pages from being built.
            try{
                ImageUtil.loadImageToMedium(getApplicationContext(), recipeStep.getImagePath(), setViewHolder.ivPhoto);
            }catch (Exception e){}

            // Evaluated left to right, so i + 1 is added as a number before the strings are
            // joined; for i = 0 of 3 steps the label is "1 / 3".
            setViewHolder.tvStep.setText(i + 1 + " / " + recipeStepList.size());
            setViewHolder.tvDescription.setText(recipeStep.getDescription());
            viewContainer.add(layoutStep);
        }

        View layoutSend = LayoutInflater.from(FollowDoStepActivity.this).inflate(R.layout.layout_followdo_send, null);
        final SendViewHolder sendViewHolder = new SendViewHolder(layoutSend);
        // Kept in a field because onActivityResult runs later and has no access to this holder.
        showPhoto = sendViewHolder.ivPhoto;

        sendViewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SelectPictureActivity.class);
                // Limits the picker to one picture, which matches onActivityResult reading only
                // index 0.
                intent.putExtra("intent_max_num", 1);
                startActivityForResult(intent, REQUEST_PICK);
            }
        });


        sendViewHolder.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo is checked before the text, so with both missing only the photo
                // message is shown.
                if (TextUtils.isEmpty(photoUrl)) {
                    ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_photo_not_null);
                    return;
                }

                final String content = sendViewHolder.etContent.getText().toString().trim();

                if (TextUtils.isEmpty(content)) {
                    ToastUtil.getToastMeg(getApplicationContext(), R.string.verify_content_not_null);
                    return;
                }
                //进行文件压缩
                AsyncTask<Void, Void, Map<String, File>> uploadTask = new AsyncTask<Void, Void, Map<String, File>>() {
                    // Compression runs off the UI thread and the upload starts in onPostExecute,
                    // which is back on the UI thread and can therefore show a dialog.
                    @Override
                    protected Map<String, File> doInBackground(Void... ps) {
                        // The photo as it is now: onDestroy nulls the field while this may still
                        // run.
                        final String photoUrl = FollowDoStepActivity.this.photoUrl;
                        Map<String, File> uploadFiles = new HashMap<>();
                        // The temporary name keeps the extension after the last dot, e.g. a path
                        // ending "b.jpg" gives cacheDir/tmpUploadC.jpg; the name is the same for
                        // every send, so each upload overwrites the previous temporary file.
                        String tmpRecipeFileName = getCacheDir().getPath() + File.separator + "tmpUploadC" + photoUrl.substring(photoUrl.lastIndexOf("."), photoUrl.length());
                        // If compression reports failure, the original picture is uploaded under
                        // the same "sharePhoto" key.
                        if (CompressPic.transImage(photoUrl, tmpRecipeFileName, 100)) {
                            uploadFiles.put("sharePhoto", new File(tmpRecipeFileName));
                        } else {
                            uploadFiles.put("sharePhoto", new File(photoUrl));
                        }

                        return uploadFiles;
                    }

                    @Override
                    protected void onPostExecute(Map<String, File> uploadFiles) {
                        // token and recipeId come from the launching intent and content from the
                        // text box, captured when the button was pressed.
                        Map<String, Object> params = new HashMap<>();
                        params.put("token", token);
                        params.put("recipeId", recipeId);
                        params.put("description", content);
                        // The same dialog is also passed to uploadFile as its last argument.
                        final ProgressDialog loadingDialog = ProgressDialog.show(FollowDoStepActivity.this, null, getString(R.string.dialog_loading_upload_info));
                        SimpleHttpUtil.uploadFile(FollowDoStepActivity.this, "recipe/followRecipe.json", params, uploadFiles, new SimpleHttpUtil.HttpResponseListener() {
                            @Override
                            public void successResponse(String responseBody) {
                                ToastUtil.getToastMeg(getApplicationContext(), R.string.dialog_load_success);
                                assert loadingDialog != null;
                                // Errors from dismissing the dialog are swallowed so that finish()
                                // still runs after a successful upload.
                                try{
                                    loadingDialog.dismiss();
                                }catch (Exception e){}
                                finish();
                            }

                            @Override
                            public void failResponse(String responseBody) {
                                // After a failure the activity stays open, so the user can press
                                // send again with the same photo and text.
                                loadingDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
                            }
                        }, loadingDialog);
                    }
                };
                uploadTask.execute();
            }
        });
        // The send page is added last, so it is the final page of the pager.
        viewContainer.add(layoutSend);


        // The adapter gets the assembled page list; the pager's pages come from the views
        // collected above.
        followDoStepAdapter = new FollowDoStepAdapter(getApplicationContext(), viewContainer);
        vpStep.setAdapter(followDoStepAdapter);
    }


    /**
     * Binds the ingredient list view inside the inflated ingredient page.
     */
    static class MaterialViewHolder {
        @Bind(R.id.lvMaterial)
        ListView lvMaterial;

        MaterialViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the zoomable photo, the "n / total" label and the description inside one step page.
     */
    static class SetViewHolder {
        @Bind(R.id.ivPhoto)
        TouchImageView ivPhoto;
        @Bind(R.id.tvStep)
        TextView tvStep;
        @Bind(R.id.tvDescription)
        TextView tvDescription;

        SetViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the photo, text box and send button inside the send page; its ivPhoto id matches the
     * step pages' id but is bound against a different inflated view.
     */
    static class SendViewHolder {
        @Bind(R.id.ivPhoto)
        ImageView ivPhoto;
        @Bind(R.id.etContent)
        EditText etContent;
        @Bind(R.id.btnSend)
        Button btnSend;

        SendViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled pick, leaves photoUrl and the shown picture
        // unchanged.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            List<String> photoArrayList = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            photoUrl = photoArrayList.get(0);
            ImageUtil.loadMobileImage(photoUrl, showPhoto);
        }
    }
}
