/*
 * Shows the logged-in user's profile (photo, nickname, sex, birthday, signature, phone) and lets
 * each item be changed. onCreate loads the user from UserInfoPreference and fills the views
 * through initViewData. Tapping a row either starts an edit screen with startActivityForResult or,
 * for the birthday, opens a date picker whose choice is saved straight to the server.
 * onActivityResult routes each result by request code: a picked picture is cropped into outputFile
 * and then uploaded, and text results are copied into their TextViews.
 */
package com.garritia.youchi.activity.my;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apkfuns.logutils.LogUtils;
import com.bigkoo.alertview.AlertView;
import com.joooonho.SelectableRoundedImageView;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.SelectPictureActivity;
import com.garritia.youchi.activity.base.BaseActivity;
import com.garritia.youchi.activity.common.widget.Crop;
import com.garritia.youchi.activity.my.edit.MyPrivateNameActivity;
import com.garritia.youchi.activity.my.edit.MyPrivatePhoneActivity;
import com.garritia.youchi.activity.my.edit.MyPrivateSexActivity;
import com.garritia.youchi.activity.my.edit.MyPrivateSignatureActivity;
import com.garritia.youchi.popupwindow.SendPhotoPopupWindow;
import com.garritia.youchi.preferences.UserInfoPreference;
import com.garritia.youchi.utils.DateUtil;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.utils.volley.HttpResponseListener;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.MainMyLoadEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPrivateMessageActivity extends BaseActivity {
    /**
     * These start as today's values in onCreate and are overwritten by each date the user sets, so
     * the picker reopens at the last chosen date; month is zero-based, as with Calendar.MONTH.
     */
    private int year = 0;
    private int month = 0;
    private int date = 0;
    /**
     * Request code used when starting SelectPictureActivity in setllUserPhoto; its value 5 keeps
     * it apart from the codes 0 to 4 declared below.
     */
    public static final int ACTIVITY_RESULT_CAMERA = 5;
    /**
     * A single file in private app storage that the crop writes into and the upload reads from;
     * the path never changes, so each new crop replaces the previous one.
     */
    private File outputFile;

    public static final int REQUEST_USER_PHOTO = 0;//设置用户头像
    public static final int REQUEST_USER_NICKNAME = 1;//设置用户昵称
    public static final String TYPE_USER_NICKNAME = "type_user_nickname";
    public static final int REQUEST_USER_SEX = 2;
    public static final String TYPE_USER_SEX = "type_user_sex";
    public static final int REQUEST_USER_SIGNATURE = 3;//签名
    public static final String TYPE_SIGNATURE = "type_signature";
    public static final int REQUEST_USER_PHONE = 4;//用户手机
    public static final String TYPE_PHONE = "TYPE_phone";
    @Bind(R.id.ivUserPhoto)
    SelectableRoundedImageView ivUserPhoto;
    @Bind(R.id.llUserPhoto)
    LinearLayout llUserPhoto;
    @Bind(R.id.tvNickName)
    TextView tvNickName;
    @Bind(R.id.llUserName)
    LinearLayout llUserName;

    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.tvSex)
    TextView tvSex;
    @Bind(R.id.llUserSex)
    LinearLayout llUserSex;

    @Bind(R.id.tvBirth)
    TextView tvBirth;
    @Bind(R.id.llUserBirth)
    LinearLayout llUserBirth;

    @Bind(R.id.tvSign)
    TextView tvSign;
    @Bind(R.id.llUserSign)
    LinearLayout llUserSign;

    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.llUserPhone)
    LinearLayout llUserPhone;

    UserVo loginUser;
    SendPhotoPopupWindow sendPhotoPoPuWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_private_message);
        ButterKnife.bind(this);

        outputFile = new File(getFilesDir().getPath() + File.separator + "youchi_user_picture.jpg");
        Calendar c = Calendar.getInstance();
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH);
        this.date = c.get(Calendar.DAY_OF_MONTH);
        // initViewData dereferences loginUser.getAppUser() without a check, so a stored login user
        // must exist when this screen opens.
        loginUser = UserInfoPreference.getLoginUser(getApplicationContext());
        initViewData();
    }

    @Override
    protected void onDestroy() {
        loginUser = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_RESULT_CAMERA && resultCode == RESULT_OK) {

            //如果是图库进来
            List<String> mSelectPath = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            // Only the first selected path is used; setllUserPhoto limits the selection to one
            // picture through intent_max_num.
            Uri sourceUri = Uri.fromFile(new File(mSelectPath.get(0)));
            Uri destinationUri = Uri.fromFile(outputFile);

            // The crop takes the selected picture as its source and outputFile as its destination;
            // its RESULT_OK is handled by the Crop.REQUEST_CROP branch below, which uploads that
            // file.
            Crop crop = new Crop(sourceUri).output(destinationUri).asSquare();
            crop.start(this);

        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // 上传文件参数
            Map<String, Object> params = new HashMap<>();
            // The cropped file is sent as the part named imagePath, and params carries no other
            // fields. The loading dialog opened next is dismissed in both onSuccess and onFailure,
            // so every finished upload closes it.
            Map<String, String> fileParams = new HashMap<>();
            fileParams.put("imagePath", outputFile.getPath());

            // 加载动画定义
            final AlertView alertView = DialogUtil.showLoadingDialog(this, R.string.loading_data);
            // 图片上传到服务器上
            HttpEngine.getInstance(getApplicationContext())
                    .uploadRequest("my/info/saveUserPhoto.json", params, fileParams, UserVo.class, new HttpResponseListener() {
                        @Override
                        public void onLoading(long count, long current, int percent) {
                        }

                        @Override
                        public void onSuccess(Object response) {
                            UserVo userVo = (UserVo) response;
                            // Only the appUser part of the stored login user is replaced with the
                            // server's copy, and the rest is kept. The result is saved and
                            // announced with MainMyLoadEvent, and the new image path is loaded
                            // into ivUserPhoto.
                            UserVo loginUserVo = UserInfoPreference.getLoginUser(getApplicationContext());
                            loginUserVo.setAppUser(userVo.getAppUser());
                            UserInfoPreference.saveUser(getApplicationContext(), loginUserVo);
                            EventBus.getDefault().post(new MainMyLoadEvent());
                            ImageUtil.loadImageToSmall(getApplicationContext(), loginUserVo.getAppUser().getImagePath(), ivUserPhoto);
                            alertView.dismiss();
                        }

                        @Override
                        public void onFailure(int statusCode, Throwable error) {
                            ToastUtil.getToastMeg(getApplicationContext(), "发送失败， 错误代码： " + statusCode);
                            alertView.dismiss();
                            // The error is logged only when it carries a non-empty message; the
                            // toast with the status code is shown in every failure.
                            if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                                LogUtils.e(error);
                            }
                        }
                    });


        } else if (requestCode == REQUEST_USER_NICKNAME && resultCode == RESULT_OK) {
            // Only the shown text changes here; the loginUser field keeps its earlier nickname.
            String nickname = (String) data.getExtras().get(TYPE_USER_NICKNAME);
            tvNickName.setText(nickname);
        } else if (requestCode == REQUEST_USER_SEX && resultCode == RESULT_OK) {
            // Sex arrives as a code: "1" is shown as 男 and any other non-empty value as 女, while
            // an empty or missing value leaves the current text untouched.
            String sex = data.getStringExtra(TYPE_USER_SEX);
            if (!TextUtils.isEmpty(sex)) {
                if (sex.equalsIgnoreCase("1")) {
                    sex = "男";
                } else {
                    sex = "女";
                }
                tvSex.setText(sex);
            }
        } else if (requestCode == REQUEST_USER_SIGNATURE && resultCode == RESULT_OK) {
            String signature = (String) data.getExtras().get(TYPE_SIGNATURE);
            tvSign.setText(signature);
        } else if (requestCode == REQUEST_USER_PHONE && resultCode == RESULT_OK) {
            String phone = data.getStringExtra(TYPE_PHONE);
            tvPhone.setText(phone);
        }
    }

    @OnClick(R.id.ibBack)
    public void setIbBackOnClick() {
        finish();
    }

    @OnClick(R.id.llUserPhone)
    public void setllUserPhone() {
        Intent i = new Intent(getApplicationContext(), MyPrivatePhoneActivity.class);
        // Each edit screen receives its current value from loginUser, which is the copy loaded in
        // onCreate or the one returned by the last birthday save.
        i.putExtra("intent_phone", loginUser.getAppUser().getPhone());
        startActivityForResult(i, REQUEST_USER_PHONE);
    }

    @OnClick(R.id.llUserSign)
    public void setllUserSign() {
        Intent i = new Intent(getApplicationContext(), MyPrivateSignatureActivity.class);
        i.putExtra("intent_signature", loginUser.getAppUser().getSignature());
        startActivityForResult(i, REQUEST_USER_SIGNATURE);
    }

    @OnClick(R.id.llUserBirth)
    public void setllUserBirth() {
        DatePickerDialog.OnDateSetListener datelistener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                MyPrivateMessageActivity.this.year = year;
                MyPrivateMessageActivity.this.month = month;
                MyPrivateMessageActivity.this.date = dayOfMonth;

                // yyyy-MM-dd
                String birthDate;
                String strYear = String.valueOf(year);
                String strMonth;
                // Picker months run 0 to 11, so month + 1 is the shown month, and values below 9
                // get a leading zero. With month 2 and day 5, strMonth becomes "03" and strDay
                // "05", giving the form yyyy-03-05.
                if (month < 9) {
                    strMonth = "0" + (month + 1);
                } else {
                    strMonth = String.valueOf(month + 1);
                }
                String strDay;
                if (dayOfMonth <= 9) {
                    strDay = "0" + dayOfMonth;
                } else {
                    strDay = String.valueOf(dayOfMonth);
                }
                birthDate = strYear + "-" + strMonth + "-" + strDay;
                LogUtils.d("UserMessageSetActivity -> onActivityResult -> 出生日期", birthDate);


                // 请求服务，并返回
                Map<String, Object> params = new HashMap<>();
                // Only birthDay is sent. The returned UserVo replaces loginUser as a whole and is
                // saved, and tvBirth changes only after the server accepts the date, so a failed
                // save keeps the old birthday shown and raises an error toast.
                params.put("birthDay", birthDate);
                HttpEngine.getInstance(getApplicationContext())
                        .request("my/info/saveUserInfo.json", params, UserVo.class, new Response.Listener() {

                            @Override
                            public void onResponse(Object response) {
                                loginUser = (UserVo) response;
                                UserInfoPreference.saveUser(getApplicationContext(), loginUser);
                                tvBirth.setText(birthDate);
                            }

                        }, new Response.ErrorListener() {
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        };

        // The dialog opens at the fields' date, which is today on the first tap and afterwards the
        // last date that was set.
        DatePickerDialog dialog = new DatePickerDialog(this, datelistener, this.year, this.month, this.date);
        dialog.show();
        // show() returns before the user picks anything, so this logs the zero-based month field
        // as it was before the pick.
        LogUtils.d("llUserBirth", month + "");
    }

    @OnClick(R.id.llUserSex)
    public void setllUserSex() {
        Intent i = new Intent(getApplicationContext(), MyPrivateSexActivity.class);
        i.putExtra("intent_sex", loginUser.getAppUser().getSex());
        startActivityForResult(i, REQUEST_USER_SEX);
    }

    @OnClick(R.id.llUserName)
    public void setllUserName() {
        Intent i = new Intent(getApplicationContext(), MyPrivateNameActivity.class);
        i.putExtra("intent_nickname", loginUser.getAppUser().getNickName());
        startActivityForResult(i, REQUEST_USER_NICKNAME);
    }

    @OnClick(R.id.llUserPhoto)
    public void setllUserPhoto() {
        // The picked picture comes back to onActivityResult under ACTIVITY_RESULT_CAMERA, which
        // starts the crop.
        Intent i = new Intent(getApplicationContext(), SelectPictureActivity.class);

        // 设置能同时选择多少张图片
        i.putExtra("intent_max_num", 1);

        // 启动活动，并回调
        startActivityForResult(
                i,
                ACTIVITY_RESULT_CAMERA
        );
    }

    private void initViewData() {
        ImageUtil.loadImageToSmall(getApplicationContext(), loginUser.getAppUser().getImagePath(), ivUserPhoto);
        tvNickName.setText(loginUser.getAppUser().getNickName());

        // Uses the same sex mapping as onActivityResult, except that an empty stored value is
        // shown as blank text.
        String sex = "";
        if (!TextUtils.isEmpty(loginUser.getAppUser().getSex())) {
            if (loginUser.getAppUser().getSex().equalsIgnoreCase("1")) {
                sex = "男";
            } else {
                sex = "女";
            }
        }
        tvSex.setText(sex);

        // The stored birthday is formatted by DateUtil.formatterDateYYMMDD, while a newly picked
        // date is shown as the yyyy-MM-dd string built in setllUserBirth.
        tvBirth.setText(DateUtil.formatterDateYYMMDD(loginUser.getAppUser().getBirthDay()));
        tvSign.setText(loginUser.getAppUser().getSignature());
        tvPhone.setText(loginUser.getAppUser().getPhone());
    }
}
