/*
 * Shows the logged-in user's profile, read from UserInfoCache, and lets the user edit each field:
 * avatar, nickname, sex, birth date, signature, email and phone. The text fields open child
 * screens through startActivityForResult, and onActivityResult dispatches on the request code to
 * post the returned value with the user's token to appUser/savePersonalInfo.json. The birth date
 * is chosen in a DatePickerDialog and posted the same way. The avatar goes through a gallery pick,
 * a square crop into a fixed temp file and a confirmed multipart upload. On success each path
 * caches the returned UserVo and refreshes only the view it changed.
 */
package com.garritia.youchi.activity.setting;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.common.widget.Crop;
import com.garritia.youchi.activity.myhomepage.MyPrivateEmailActivity;
import com.garritia.youchi.activity.myhomepage.MyPrivateNameActivity;
import com.garritia.youchi.activity.myhomepage.MyPrivatePhoneActivity;
import com.garritia.youchi.activity.myhomepage.MyPrivateSexActivity;
import com.garritia.youchi.activity.myhomepage.MySigntureActivity;
import com.garritia.youchi.cache.UserInfoCache;
import com.garritia.youchi.utils.CompressPic;
import com.garritia.youchi.utils.DateUtils;
import com.garritia.youchi.utils.DialogUtil;
import com.garritia.youchi.utils.ImageUtil;
import com.garritia.youchi.utils.LogUtil;
import com.garritia.youchi.utils.ToastUtil;
import com.garritia.youchi.utils.volley.HttpEngine;
import com.garritia.youchi.vo.UserVo;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 我的个人信息界面
 */
public class UserMessageSetActivity extends Activity {
    /**
     * Request codes 1 to 7 each tag one child screen, and onActivityResult dispatches on them. The
     * crop result arrives under Crop.REQUEST_CROP, so none of these may take that value.
     */
    public static final int REQUEST_USER_PHOTO = 1;//获取图片
    public static final int REQUEST_USER_NICKNAME = 2;//修改姓名
    /**
     * 要修改的传递值的名称
     */
    public static final String TYPE_USER_NICKNAME = "type_user_nickname";
    public static final String TYPE_USER_SEX = "type_user_sex";

    public static final int REQUEST_USER_SEX = 3;//获取性别
    public static final int REQUEST_USER_SIGNATURE = 4;//获取个性签名
    /**
     * Extra keys under which the signature, email and phone screens return their edited values;
     * TYPE_EMAIL is also the key used to send the current email out to its screen.
     */
    public static final String TYPE_SIGNATURE = "type_signature";
    public static final String TYPE_EMAIL = "TYPE_email";
    public static final String TYPE_PHONE = "TYPE_phone";
    public static final int REQUEST_USER_EMAIL = 5;
    public static final int REQUEST_USER_PHONE = 6;
    public static final int REQUEST_USER_PHOTO_CUTED = 7;
    public static final int NUMBER_MAX = 1;
    @Bind(R.id.ivUserPhoto)
    ImageView ivUserPhoto;
    @Bind(R.id.tvNickName)
    TextView tvNickName;
    @Bind(R.id.tvSex)
    TextView tvSex;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.tvBirth)
    TextView tvBirth;
    @Bind(R.id.tvSign)
    TextView tvSign;
    @Bind(R.id.tvEmail)
    TextView tvEmail;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    /**
     * Date shown when the birth picker opens, with month zero-based as in Calendar.MONTH; onCreate
     * seeds it with today and onDateSet overwrites it, so reopening the picker starts on the last
     * date chosen.
     */
    private int year = 0, month = 0, date = 0;
    /**
     * Current user, shared by every click handler and callback; most successful saves replace it
     * with the server's UserVo, so later taps pass the updated values to the child screens.
     */
    UserVo loginUser = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myprivate_message);
        // Binding must follow setContentView so the @Bind fields resolve, and must come before
        // initViewData, which writes to those views.
        ButterKnife.bind(this);
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.date = calendar.get(Calendar.DAY_OF_MONTH);

        // initViewData and every request below dereference this without a null check, so the
        // activity expects a cached logged-in user.
        loginUser = UserInfoCache.getLoginUser(getApplicationContext());
        initViewData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page start to Umeng analytics; it is paired with the onPause call so the
        // session is measured between them.
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        // Clears the user reference and swaps in the view_null layout before super.onDestroy, so
        // the bound views are no longer attached to the window.
        loginUser = null;
        setContentView(R.layout.view_null);
        super.onDestroy();
        // This only requests a collection; the runtime may ignore it.
        System.gc();
    }

    /**
     * Fills every row from the cached user. Each getter is read through getRegedAppUser, so that
     * object must be present.
     */
    private void initViewData() {
        //个人头像：点击可以修改
        ImageUtil.loadImageToSmall(getApplicationContext(), loginUser.getRegedAppUser().getImagePath(), ivUserPhoto);
        //个人昵称：点击可以修改
        tvNickName.setText(loginUser.getRegedAppUser().getNickName());
        //性别：点击可以修改．这是icon控件
        LogUtil.d("UserMessageSetActivity -> 初始化参数 -> 性别", loginUser.getRegedAppUser().getSex());
        String sex;
        // Sex code "1" shows 男 with the man icon. Any other code, including null or empty
        // (TextUtils.isEmpty covers both), shows 女 with the lady icon, so "2", "0" and "" all
        // render as female.
        if (!TextUtils.isEmpty(loginUser.getRegedAppUser().getSex())) {
            if (loginUser.getRegedAppUser().getSex().equalsIgnoreCase("1")) {
                sex = "男";
                ivSex.setImageResource(R.drawable.icon_sex_man);

            }
            else {
                sex = "女";
                ivSex.setImageResource(R.drawable.icon_sex_lady);
            }
        }
        else {
            sex = "女";
            ivSex.setImageResource(R.drawable.icon_sex_lady);
        }
        tvSex.setText(sex);

        //出生日期
        tvBirth.setText(DateUtils.formatterDateYYMMDD(loginUser.getRegedAppUser().getBirthDay()));
        //用户签名
        tvSign.setText(loginUser.getRegedAppUser().getSignature());
        //邮箱
        tvEmail.setText(loginUser.getRegedAppUser().getEmail());
        //手机号
        tvPhone.setText(loginUser.getRegedAppUser().getPhone());
    }

    @OnClick(R.id.ibBack)
    public void ibBackOnClick() {
        finish();
    }

    //点击更改用户图标
    @OnClick(R.id.llUserPhoto)
    public void llUserPhotoOnClick() {
        // ACTION_PICK on the external image store opens a gallery chooser; the chosen image URI
        // comes back in onActivityResult under REQUEST_USER_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(intent, REQUEST_USER_PHOTO);
    }

    //点击更改用户昵称
    @OnClick(R.id.llUserName)
    public void llUserName() {
        Intent intent = new Intent(getApplicationContext(), MyPrivateNameActivity.class);
        // The current nickname is sent so the child screen can prefill it; the edited value comes
        // back under TYPE_USER_NICKNAME.
        intent.putExtra("type_nicname", loginUser.getRegedAppUser().getNickName());
        startActivityForResult(intent, REQUEST_USER_NICKNAME);
    }

    //点击更改用户性别
    @OnClick(R.id.llUserSex)
    public void llUserSex() {
        Intent intent = new Intent(getApplicationContext(), MyPrivateSexActivity.class);
        intent.putExtra("type_sex", loginUser.getRegedAppUser().getSex());
        startActivityForResult(intent, REQUEST_USER_SEX);
    }

    //点击更改用户出生日期
    @OnClick(R.id.llUserBirth)
    public void llUserBirth() {
        // Runs when the user confirms a date: it stores the choice, formats it as yyyy-MM-dd and
        // saves it on the server without leaving this screen.
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Storing the picked values makes the next dialog open on this date even if the
                // request below fails.
                UserMessageSetActivity.this.year = year;
                UserMessageSetActivity.this.month = month;
                UserMessageSetActivity.this.date = dayOfMonth;
                String yearString = String.valueOf(year);
                // DatePicker months are zero-based, so one is added, and a zero is prefixed only
                // when the result is a single digit: month 8 gives "09", month 9 gives "10".
                String monthOfYear = month < 9 ? "0" + (month + 1) : String.valueOf(month + 1);
                // Days are already one-based; 5 becomes "05" and 10 stays "10", so 2001, month 0,
                // day 5 yields "2001-01-05".
                String dayOfMonthString = dayOfMonth <= 9 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                final String birthDate = yearString + "-" + monthOfYear + "-" + dayOfMonthString;
                LogUtil.d("UserMessageSetActivity -> onActivityResult -> 出生日期", birthDate);
                HashMap<String, Object> body = new HashMap<>();
                // Each save to savePersonalInfo.json sends the token plus the one changed field.
                body.put("token", loginUser.getToken());
                body.put("birthDay", birthDate);
                HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                        "appUser/savePersonalInfo.json", UserVo.class, body, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                UserVo newUserVo = (UserVo) response;
                                // The returned user goes to the cache, and the view shows the
                                // locally formatted string rather than a value read back from the
                                // response.
                                UserInfoCache.saveUser(getApplicationContext(), newUserVo);
                                tvBirth.setText(birthDate);
                                ToastUtil.getToastMeg(getApplicationContext(), "出生日期修改成功");
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }

        };
        // The dialog opens on the stored year, month and day, which is today until a date has been
        // picked.
        DatePickerDialog dpDialog = new DatePickerDialog(this, dateListener, year, month, date);
        dpDialog.show();
        LogUtil.d("llUserBirth", month + "");
    }

    //点击更改用户签名
    @OnClick(R.id.llUserSign)
    public void llUserSign() {
        Intent intent = new Intent(getApplicationContext(), MySigntureActivity.class);
        intent.putExtra("type_signature", loginUser.getRegedAppUser().getSignature());
        startActivityForResult(intent, REQUEST_USER_SIGNATURE);
    }

    //点击更改用户邮箱
    @OnClick(R.id.llUserEmail)
    public void llUserEmail() {
        Intent intent = new Intent(getApplicationContext(), MyPrivateEmailActivity.class);
        // Email is the only outgoing extra keyed by a class constant; the other child screens
        // receive literal keys.
        intent.putExtra(TYPE_EMAIL, loginUser.getRegedAppUser().getEmail());
        startActivityForResult(intent, REQUEST_USER_EMAIL);
    }

    //点击更改用户手机
    @OnClick(R.id.llUserPhone)
    public void llUserPhone() {
        Intent intent = new Intent(getApplicationContext(), MyPrivatePhoneActivity.class);
        intent.putExtra("type_phone", loginUser.getRegedAppUser().getPhone());
        startActivityForResult(intent, REQUEST_USER_PHONE);


    }

    /**
     * 将本地图片选取
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch acts only on RESULT_OK; a cancelled child screen leaves the cache and views
        // unchanged.
        if (requestCode == REQUEST_USER_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {//点击了图片
                // Crop output always goes to the same file in the app's private files directory,
                // so each new crop overwrites the previous one.
                File mCurrentPhotoFile = new File(getFilesDir().getPath() + File.separator, "tmpUserPic.jpg");
                // With RESULT_OK from ACTION_PICK, the picked image's content URI is carried in
                // the result data.
                Uri uri = data.getData();
                Uri output = Uri.fromFile(mCurrentPhotoFile);
                // Crops to a square and writes the result over the fixed temp file. The result
                // comes back under Crop.REQUEST_CROP, handled below.
                new Crop(uri).output(output).asSquare().start(this);
            }
        }
        else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {// 裁剪完成
            // Rebuilds the same temp path the crop was told to write to; the two must match or the
            // upload would send a stale file.
            File mCurrentPhotoFile = new File(getFilesDir().getPath() + File.separator, "tmpUserPic.jpg");
            // The temp path is passed to CompressPic.transImage both as first and second argument,
            // and the same path is then handed to uploadUserPic.
            CompressPic.transImage(mCurrentPhotoFile.getPath(), mCurrentPhotoFile.getPath(), 300, 300, 100);
            Log.i("[UImagePath]",
                    ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + mCurrentPhotoFile.getPath());
            uploadUserPic(mCurrentPhotoFile.getPath());
        }
        else if (requestCode == REQUEST_USER_NICKNAME) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned value is captured as final so the async callback can display it
                // after the server confirms.
                final String nickname = data.getStringExtra(TYPE_USER_NICKNAME);
                LogUtil.d("UserMessageSetActivity -> onActivityResult -> 用户名", nickname);
                HashMap<String, Object> body = new HashMap<>();
                body.put("token", loginUser.getToken());
                body.put("nickName", nickname);
                HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                        "appUser/savePersonalInfo.json", UserVo.class, body, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                ToastUtil.getToastMeg(getApplicationContext(), "昵称修改成功");
                                // Replacing loginUser here keeps the token and the values passed
                                // to child screens in step with the server's copy.
                                loginUser = (UserVo) response;
                                UserInfoCache.saveUser(getApplicationContext(), loginUser);
                                tvNickName.setText(nickname);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }
        else if (requestCode == REQUEST_USER_SEX) {
            if (resultCode == Activity.RESULT_OK) {
                // The sex code from the child screen is both posted and used after success to
                // choose the label and icon.
                final String sex = data.getStringExtra(TYPE_USER_SEX);
                LogUtil.d("UserMessageSetActivity -> onActivityResult -> 性别", sex);
                HashMap<String, Object> body = new HashMap<>();
                body.put("token", loginUser.getToken());
                body.put("sex", sex);
                HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                        "appUser/savePersonalInfo.json", UserVo.class, body, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                ToastUtil.getToastMeg(getApplicationContext(), "性别修改成功");
                                loginUser = (UserVo) response;
                                UserInfoCache.saveUser(getApplicationContext(), loginUser);
                                // Same mapping as initViewData: "1" is male, any other code is
                                // female.
                                if (sex.equalsIgnoreCase("1")) {
                                    tvSex.setText("男");
                                    ivSex.setImageResource(R.drawable.icon_sex_man);

                                }
                                else {
                                    tvSex.setText("女");
                                    ivSex.setImageResource(R.drawable.icon_sex_lady);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }
        else if (requestCode == REQUEST_USER_SIGNATURE) {
            if (resultCode == Activity.RESULT_OK) {
                final String signature = data.getStringExtra(TYPE_SIGNATURE);
                LogUtil.d("UserMessageSetActivity -> onActivityResult -> 个人签名", signature);
                HashMap<String, Object> body = new HashMap<>();
                body.put("token", loginUser.getToken());
                body.put("signature", signature);
                HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                        "appUser/savePersonalInfo.json", UserVo.class, body, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                ToastUtil.getToastMeg(getApplicationContext(), "个人签名修改成功");
                                loginUser = (UserVo) response;
                                UserInfoCache.saveUser(getApplicationContext(), loginUser);
                                tvSign.setText(signature);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }
        else if (requestCode == REQUEST_USER_EMAIL) {
            if (resultCode == Activity.RESULT_OK) {
                final String email = data.getStringExtra(TYPE_EMAIL);
                LogUtil.d("UserMessageSetActivity -> onActivityResult -> 邮箱", email);
                HashMap<String, Object> body = new HashMap<>();
                body.put("token", loginUser.getToken());
                body.put("email", email);
                HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                        "appUser/savePersonalInfo.json", UserVo.class, body, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                ToastUtil.getToastMeg(getApplicationContext(), "邮箱修改成功");
                                loginUser = (UserVo) response;
                                UserInfoCache.saveUser(getApplicationContext(), loginUser);
                                tvEmail.setText(email);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }
        else if (requestCode == REQUEST_USER_PHONE) {
            if (resultCode == Activity.RESULT_OK) {
                final String phone = data.getStringExtra(TYPE_PHONE);
                LogUtil.d("UserMessageSetActivity -> onActivityResult -> 手机", phone);
                HashMap<String, Object> body = new HashMap<>();
                body.put("token", loginUser.getToken());
                body.put("phone", phone);
                HttpEngine.getInstance(getApplicationContext()).request(getApplicationContext(),
                        "appUser/savePersonalInfo.json", UserVo.class, body, new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                ToastUtil.getToastMeg(getApplicationContext(), "手机修改成功");
                                loginUser = (UserVo) response;
                                UserInfoCache.saveUser(getApplicationContext(), loginUser);
                                tvPhone.setText(phone);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                            }
                        });
            }
        }
    }

    /**
     * Shows a confirmation dialog; nothing is sent unless the user confirms. The file at userPhoto
     * is uploaded as the personalPhoto part together with the token, and on success the cache and
     * the avatar view are refreshed from the returned UserVo.
     */
    public void uploadUserPic(final String userPhoto) {
        DialogUtil.makeContentTextDialog(this, R.string.is_upload_userphoto, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The token travels as a normal parameter, while the files map pairs the
                        // field name personalPhoto with a local file path.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("token", loginUser.getToken());
                        HashMap<String, String> files = new HashMap<>();
                        files.put("personalPhoto", userPhoto);
                        // The progress dialog is created before the request starts so that both
                        // callbacks can dismiss it.
                        final ProgressDialog progressDialog = ProgressDialog.show(UserMessageSetActivity.this, null,
                                getString(R.string.dialog_loading_upload_info));
                        HttpEngine.getInstance(getApplicationContext()).upload(getApplicationContext(),
                                "appUser/savePersonalPhoto.json", UserVo.class,
                                params, files, new Response.Listener() {
                                    @Override
                                    public void onResponse(Object response) {
                                        // The new image path exists only in the server's response,
                                        // so the avatar is reloaded from it rather than from the
                                        // local file.
                                        loginUser = (UserVo) response;
                                        assert progressDialog != null;
                                        progressDialog.dismiss();
                                        ToastUtil.getToastMeg(getApplicationContext(), R.string.upload_userphoto_success);
                                        // 更新缓存
                                        UserInfoCache.saveUser(getApplicationContext(),
                                                loginUser);
                                        // Loads the uploaded image through the same small-image
                                        // loader that initViewData uses, so the avatar looks the
                                        // same as on first display.
                                        ImageUtil.loadImageToSmall(getApplicationContext(),
                                                loginUser.getRegedAppUser().getImagePath(),
                                                ivUserPhoto);
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // The error callback dismisses the progress dialog before
                                        // showing the error, so the screen is not left blocked
                                        // after a failed upload.
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }
                                        ToastUtil.getResponseErrorMsg(getApplicationContext(), error);
                                    }
                                });

                    }
                });

    }

}
