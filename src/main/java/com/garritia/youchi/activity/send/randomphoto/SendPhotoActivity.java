/*
 * Screen for composing a photo post with a name, a description, a city and up to a fixed number of
 * local photos, which it uploads together. photoUrl is the shared list of local paths: the grid
 * adapter shows it, and pick-and-crop, filter, delete and view results all change it by index.
 * Results from the picker, cropper, photo editor and location screen all return through
 * onActivityResult. Leaving with unsent input offers to store a draft in ACache, and the next
 * onCreate loads that draft and then deletes it.
 */
package com.garritia.youchi.activity.send.randomphoto;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.LocationManagerProxy;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.SelectPictureActivity;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.common.picture.ImageViewerActivity;
import com.garritia.youchi.activity.common.widget.Crop;
import com.garritia.youchi.adapter.gridview.SendPhotoAdapter;
import com.garritia.youchi.popupwindow.ChangePhotoPopupWindow;
import com.garritia.youchi.ui.progressBar.RateTextCircularProgressBar;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.FileUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.utils.volley.HttpResponseListener;
import com.garritia.youchi.vo.cache.RandromPhotoCach;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.afinal.simplecache.ACache;

import us.pinguo.edit.sdk.PGEditActivity;
import us.pinguo.edit.sdk.base.PGEditResult;
import us.pinguo.edit.sdk.base.PGEditSDK;

public class SendPhotoActivity extends BaseActivity {

    @Bind(R.id.evName)
    EditText evName;
    @Bind(R.id.evContent)
    EditText evContent;
    @Bind(R.id.llLocation)
    LinearLayout llLocation;
    @Bind(R.id.tvLocation)
    TextView tvLocation;
    @Bind(R.id.ibBack)
    ImageButton ibBack;
    @Bind(R.id.btnSend)
    Button btnSend;

    /**
     * Request codes that tell the picker result apart from the location result in
     * onActivityResult.
     */
    private static final int REQUEST_PICK = 0x0000;
    private static final int REQUEST_LOCATION = 0x0001;
    /**
     * Passed to SendPhotoAdapter as its photo limit.
     */
    private static final int MAX_NUMBER = 6;
    @Bind(R.id.gvPhoto)
    GridView gvPhoto;
    private  AlertView backPromptDilog;
    private AlertView pictureOperationDialog;
    private LocationManagerProxy aMapManager;
    /**
     * Ordered local file paths; grid positions, updateIndex and the viewer's image_index all index
     * into this list.
     */
    private List<String> photoUrl = new ArrayList<>();
    private SendPhotoAdapter sendPhotoAdapter;
    ChangePhotoPopupWindow changePhotoPopupWindow;
    /**
     * Destination of the current crop. It is set when a picture is picked, read when the crop
     * returns, and saved across recreation because the activity may be rebuilt while the cropper
     * runs.
     */
    private File outputFile;
    private File filterOutputFile;
    private String location;
    /**
     * 0.0 means no coordinates were chosen; btnSendOnClick leaves out longitude and latitude when
     * either is zero.
     */
    private Double geoLng =0.0;
    private Double geoLat =0.0;
    /**
     * Grid position chosen for filtering, kept so the edit result replaces that same entry.
     */
    private int updateIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_photo);
        ButterKnife.bind(this);
        if (savedInstanceState != null && savedInstanceState.getString("state_output_file") != null) {
            outputFile = new File(savedInstanceState.getString("state_output_file"));
        }

        // Draft written by back() when the user chose to keep their input.
        RandromPhotoCach randromPhotoCach = (RandromPhotoCach)ACache.get(getApplicationContext()).getAsObject("cache_key_randromPhoto_vo");
        if(randromPhotoCach!=null){
            evName.setText(randromPhotoCach.getName());
            evContent.setText(randromPhotoCach.getDescription());
            location =  randromPhotoCach.getCity();
            if(randromPhotoCach.getPhotoUrl()!=null) {
                // Drops cached paths whose files are gone. x-- makes the loop re-check the slot
                // after a removal: for [a,b,c] with b missing, removing at x=1 shifts c to index
                // 1, x becomes 0, and the increment brings it back to 1 to test c.
                for (int x = 0; x < randromPhotoCach.getPhotoUrl().size(); x++) {
                    if(!FileUtil.fileIsExists(randromPhotoCach.getPhotoUrl().get(x))){
                        randromPhotoCach.getPhotoUrl().remove(x);
                        x--;
                    }
                }
                // From here photoUrl refers to the draft's own list, so later edits change that
                // object.
                photoUrl = randromPhotoCach.getPhotoUrl();
            }
            // The draft is read only once; back() writes it again if the user saves.
            ACache.get(getApplicationContext()).remove("cache_key_randromPhoto_vo");
        }else{
            //默认广州市
            location ="广州市";
        }

        tvLocation.setText(location);

        // Must run after photoUrl's last reassignment, because the adapter is built with this list
        // reference.
        initgvPhoto();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always reported as handled. It closes an open dialog first and only
        // otherwise goes through back().
        boolean isKeyDown =true;
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(backPromptDilog!=null && backPromptDilog.isShowing()){
                backPromptDilog.dismiss();
            }else if(pictureOperationDialog!=null && pictureOperationDialog.isShowing()){
                pictureOperationDialog.dismiss();
            }else{
                back();
            }
        }else {
            isKeyDown = super.onKeyDown(keyCode, event);
        }
        return isKeyDown;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outputFile != null) {
            outState.putString("state_output_file", outputFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {

            // The picker is launched with a maximum of 1, so only the first path is used.
            List<String> newSelectedPicture = (ArrayList<String>)data.getSerializableExtra("intent_selected_picture");
            // The timestamp in the name gives each crop its own file in the app's files directory.
            outputFile = new File(this.getFilesDir().getPath()+ File.separator+ System.currentTimeMillis()+".jpg");
            Uri inputUri = Uri.fromFile(new File(newSelectedPicture.get(0)));
            Uri outputUri = Uri.fromFile(outputFile);
            // The cropper reports back under Crop.REQUEST_CROP.
            new Crop(inputUri).output(outputUri).asRectangle().start(this);


        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {

            // outputFile is set in the REQUEST_PICK branch and kept across recreation through the
            // saved instance state.
            photoUrl.add(outputFile.getPath());
            sendPhotoAdapter.setPhotoUrl(photoUrl);
        }else if (requestCode == 50016 && resultCode == RESULT_OK) {
            PGEditResult editResult = PGEditSDK.instance().handleEditResult(data);
            // The entry is removed and the edited path inserted at the same index, so the photo
            // order is kept.
            photoUrl.remove(updateIndex);
            photoUrl.add(updateIndex, editResult.getReturnPhotoPath());
            sendPhotoAdapter. setPhotoUrl(photoUrl);
        }else if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK) {
            location = data.getExtras().getString("intent_selected_location");
            tvLocation.setText(location);
            // A missing extra gives 0, which the send step treats as no coordinates.
            geoLng = data.getDoubleExtra("intent_selected_longitude",0);
            geoLat = data.getDoubleExtra("intent_selected_latitude",0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatchTouchEvent;
        // On the first touch of a gesture, the soft keyboard is hidden when the focused view is an
        // EditText and the touch falls outside it; the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            dispatchTouchEvent =super.dispatchTouchEvent(ev);
        } else {
            // Other actions follow the usual activity order: the window gets the event first, and
            // onTouchEvent runs only if the window did not consume it.
            dispatchTouchEvent = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        return dispatchTouchEvent;
    }

    @OnClick(R.id.btnSend)
    public void btnSendOnClick(){

        final String name = evName.getText().toString().trim();
        final String content = evContent.getText().toString().trim();
        // The checks run in order and only the first failing one shows its toast, so nothing is
        // uploaded while any field is missing.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.getToastMeg(this.getApplicationContext(), "食材名称不能为空");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtil.getToastMeg(this.getApplicationContext(), "随手拍内容不能为空");
        }else if (photoUrl.size()<1) {
            ToastUtil.getToastMeg(this.getApplicationContext(), "请添加照片");
        }else if (TextUtils.isEmpty(location)) {
            ToastUtil.getToastMeg(this.getApplicationContext(), "定位获取，无法完成");
        } else {

            Map<String, Object> params = new HashMap<>();
            params.put("materialName", name);
            params.put("city", location);
            params.put("description", content);

            // Coordinates are sent only when both are nonzero.
            if(geoLng!=0&& geoLat!=0){
                params.put("longitude", geoLng);
                params.put("latitude", geoLat);
            }

            Map<String, String> fileParams = new HashMap<>();
            // File keys are numbered from 1, so three photos go as file1, file2 and file3.
            for(int x=0;x<photoUrl.size();x++){
                String picturePath = photoUrl.get(x);
                fileParams.put("file"+(x+1), picturePath);
            }

            // The progress bar has a maximum of 100 and starts at 0; onLoading feeds it
            // currentProgress while the upload runs.
            RateTextCircularProgressBar progressBar=DialogUtil.getLoadingProgressBar(SendPhotoActivity.this, 100, 0);
            final AlertView  dialog = DialogUtil.showLoadingDialog(SendPhotoActivity.this,"正在上传信息..",progressBar);

            HttpEngine.getInstance(getApplicationContext()).uploadRequest("upload/youchi.json", params, fileParams, Object.class, new HttpResponseListener() {
                @Override
                public void onSuccess(Object obj) {
                    ToastUtil.getToastMeg(SendPhotoActivity.this.getApplicationContext(), "发送成功");
                    dialog.dismiss();
                    // The screen closes only on success. On failure the dialog is dismissed and
                    // the form stays filled so the user can retry.
                    SendPhotoActivity.this.finish();
                }

                @Override
                public void onFailure(int statusCode, Throwable error) {
                    LogUtils.e(error.toString());
                    LogUtils.e("发送失败， 错误代码： " +statusCode);
                    ToastUtil.getToastMeg(getApplicationContext(), "发送失败， 错误代码： " +statusCode);
                    dialog.dismiss();
                }

                @Override
                public void onLoading(long count, long current, int currentProgress) {
                    progressBar.setProgress(currentProgress);
                    progressBar.onChange(0, 0,currentProgress);
                }
            });
        }
    }


    @OnClick(R.id.llLocation)
    public void llLocationOnClick(){
        Intent intent = new Intent(SendPhotoActivity.this.getApplicationContext(), AddressActivity.class);
        intent.putExtra("intent_selected_location", location);
        startActivityForResult(intent, REQUEST_LOCATION);
    }

    @OnClick(R.id.ibBack)
    public void setIbBackOnClick(){
        back();
    }
    private void back(){
        final String name = evName.getText().toString().trim();
        final String content = evContent.getText().toString().trim();
        // Leaves without asking only when name, content and photos are all empty.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(content) && photoUrl.isEmpty()&&photoUrl.size()<=0) {
            this.finish();
        }else{
          // Save stores the name, city, description and photo paths, but not the coordinates, then
          // closes. Cancel deletes any stored draft and closes as well.
          backPromptDilog =   DialogUtil.showSingleOptionDialog(this, "是否把数据保存为草稿?", new DialogUtil.OnPositiveListener() {
                @Override
                public void onPositiveClick(AlertView alertView) {
                    RandromPhotoCach randromPhotoCach =new RandromPhotoCach();
                    randromPhotoCach.setName(name);
                    randromPhotoCach.setCity(location);
                    randromPhotoCach.setDescription(content);
                    randromPhotoCach.setPhotoUrl(photoUrl);
                    ACache.get(getApplicationContext()).put("cache_key_randromPhoto_vo", randromPhotoCach);
                    SendPhotoActivity.this.finish();
                }
            }, new DialogUtil.OnCancelListener() {
                @Override
                public void onCancelClick(AlertView alertView) {
                    ACache.get(getApplicationContext()).remove("cache_key_randromPhoto_vo");
                    SendPhotoActivity.this.finish();
                }
            });
            backPromptDilog.setCancelable(true);
        }

    }
    /**
     * Returns true only when v is an EditText and the touch lies strictly outside its bounds,
     * taken from its window position plus its size. For example, a field at left 20 and width 100
     * spans 20 to 120, so a touch at x=150 returns true. A touch exactly on an edge counts as
     * outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean isHide = false;

        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                isHide = false;
            } else {
                isHide = true;
            }
        }
        return isHide;
    }


    /**
     * The adapter shows photoUrl up to MAX_NUMBER. A footer click adds a photo and a long press on
     * a photo opens the operations dialog.
     */
    private void initgvPhoto() {
        sendPhotoAdapter = new SendPhotoAdapter(getApplicationContext(),photoUrl,MAX_NUMBER);
        gvPhoto.setAdapter(sendPhotoAdapter);
        sendPhotoAdapter.setOnItemClickListener(new SendPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(final int position) {
                // The option index maps to 0 filter, 1 delete and 2 view, in the order of the
                // array.
                pictureOperationDialog =  DialogUtil.showSingleChoiceDialog(SendPhotoActivity.this, "对图片进行操作", new String[]{"滤镜", "删除", "查看"}, new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int index) {
                        switch (index) {

                            case 0:
                                filterOutputFile = new File(SendPhotoActivity.this.getFilesDir().getPath()+ File.separator+ System.currentTimeMillis()+".jpg");
                                // Set before the editor starts so the edit-result branch in
                                // onActivityResult replaces this position.
                                updateIndex =position;
                                //调用SDK开始修图
                                PGEditSDK.instance().startEdit(SendPhotoActivity.this, PGEditActivity.class,photoUrl.get(position),filterOutputFile.getPath());
                                break;
                            case 1:
                                // Removing shifts later photos down one index; setPhotoUrl then
                                // refreshes the grid.
                                photoUrl.remove(position);
                                sendPhotoAdapter.setPhotoUrl(photoUrl);
                                break;

                            case 2:
                                Intent intent = new Intent(SendPhotoActivity.this.getApplicationContext(), ImageViewerActivity.class);
                                // The viewer gets the whole list plus the tapped index, and the
                                // flag marks the paths as local files.
                                intent.putExtra("image_url_list", (Serializable) photoUrl);
                                intent.putExtra("image_index", position);
                                intent.putExtra("intent_is_locality_picture", true);
                                SendPhotoActivity.this.startActivity(intent);
                                break;
                        }
                    }
                });
                pictureOperationDialog.setCancelable(true);

            }
            @Override
            public void onFooterItemClick(int position) {
                Intent intent = new Intent(SendPhotoActivity.this.getApplicationContext(), SelectPictureActivity.class);
                // One picture per pick matches onActivityResult reading only the first selected
                // path.
                intent.putExtra("intent_max_num", 1);
                startActivityForResult(intent, REQUEST_PICK);
            }
        });
    }

}
