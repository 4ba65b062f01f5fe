/*
 * Tests the profile screen's editors end to end. A row click starts an editor for result, the
 * editor is opened, filled and closed, and its result is handed back to the profile screen by
 * hand. Each change is then checked in three places: the profile text, the test server's user
 * record and the stored login user. Many tests also check a freshly started My tab. Birthday uses
 * a date dialog instead of an editor, and the photo goes through a picker and a crop request
 * before the upload. Every test starts logged in as user 1 with the profile screen open.
 */
package com.garritia.youchi.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.SelectPictureActivity;
import com.garritia.youchi.activity.common.widget.Crop;
import com.garritia.youchi.activity.my.MyPrivateMessageActivity;
import com.garritia.youchi.activity.my.edit.MyPrivateNameActivity;
import com.garritia.youchi.activity.my.edit.MyPrivatePhoneActivity;
import com.garritia.youchi.activity.my.edit.MyPrivateSexActivity;
import com.garritia.youchi.activity.my.edit.MyPrivateSignatureActivity;
import com.garritia.youchi.fragment.my.MainMyContainerFragment;
import com.garritia.youchi.preferences.UserInfoPreference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/** ACC-8..13: profile edits from the profile screen, seen on the My tab as the server returns them */
public class ProfileEditTest extends MyAreaTest {

    /**
     * Built anew for each test by openProfile. edit and returnResult both read its queue of
     * intents started for result.
     */
    private MyPrivateMessageActivity profile;

    @Before
    public void openProfile() {
        loginAs("13800000001", "123456");
        profile = Robolectric.buildActivity(MyPrivateMessageActivity.class).setup().get();
    }

    private String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** clicks a row of the profile screen and opens the editor it starts */
    private <A extends Activity> A edit(int row, Class<A> editor) {
        click(profile, row);
        // Peeking leaves the intent queued, so returnResult can take it off later and pass it back
        // with the editor's answer.
        Intent intent = shadowOf(profile).peekNextStartedActivityForResult().intent;
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** hands the editor's answer back to the profile screen, as Android does when it closes */
    private void returnResult(Activity editor) {
        waitFor("editor closes", editor::isFinishing);
        // The profile screen sees the answer only through receiveResult. Taking the request off
        // the queue here keeps the next edit's peek on the next row's intent.
        Intent request = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** the My tab opened afresh, once it shows the server's answer */
    private MainMyContainerFragment myTab(String nickName) {
        // A new fragment on each call, so the name must come from a fresh load. The wait ends once
        // the shown name equals the expected one.
        MainMyContainerFragment tab = startFragment(new MainMyContainerFragment());
        waitFor("My tab", () -> nickName.equals(((TextView) tab.getView().findViewById(R.id.tvUserName)).getText().toString()));
        return tab;
    }

    @Test
    public void acc10_changesNickname() {
        MyPrivateNameActivity editor = edit(R.id.llUserName, MyPrivateNameActivity.class);
        assertEquals("吃货小满", shown(editor, R.id.etNickName));
        // The surrounding spaces are typed on purpose: the profile, the server and the stored user
        // are all expected to hold the trimmed name.
        type(editor, R.id.etNickName, "  小满爱吃肉 ");
        click(editor, R.id.btnOk);
        returnResult(editor);
        assertEquals("小满爱吃肉", shown(profile, R.id.tvNickName));
        assertEquals("小满爱吃肉", serverUser(1).get("nickName").getAsString());
        assertEquals("小满爱吃肉", UserInfoPreference.getLoginUser(context()).getAppUser().getNickName());
        myTab("小满爱吃肉");
    }

    @Test
    public void acc10_acc13_emptyValueIsRefused() {
        MyPrivateNameActivity name = edit(R.id.llUserName, MyPrivateNameActivity.class);
        type(name, R.id.etNickName, "   ");
        click(name, R.id.btnOk);
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        // The refused editor never closes, so its queued request is removed here. Otherwise the
        // next edit would peek the name editor's intent and fail its class check.
        shadowOf(profile).getNextStartedActivityForResult();

        MyPrivateSignatureActivity signature = edit(R.id.llUserSign, MyPrivateSignatureActivity.class);
        type(signature, R.id.etSignature, "");
        click(signature, R.id.btnOk);
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(signature.isFinishing());
        // Both server fields still hold their starting values, so neither refusal changed the
        // record.
        assertEquals("吃货小满", serverUser(1).get("nickName").getAsString());
        assertEquals("唯美食与爱不可辜负", serverUser(1).get("signature").getAsString());
    }

    @Test
    public void acc13_editsSignature() {
        MyPrivateSignatureActivity editor = edit(R.id.llUserSign, MyPrivateSignatureActivity.class);
        assertEquals("唯美食与爱不可辜负", shown(editor, R.id.etSignature));
        type(editor, R.id.etSignature, "今天也要好好吃饭");
        click(editor, R.id.btnOk);
        returnResult(editor);
        assertEquals("今天也要好好吃饭", shown(profile, R.id.tvSign));
        assertEquals("今天也要好好吃饭", serverUser(1).get("signature").getAsString());
        MainMyContainerFragment tab = myTab("吃货小满");
        waitFor("signature", () -> "今天也要好好吃饭".equals(((TextView) tab.getView().findViewById(R.id.tvUserSign)).getText().toString()));
    }

    @Test
    public void acc12_setsSex() {
        MyPrivateSexActivity editor = edit(R.id.llUserSex, MyPrivateSexActivity.class);
        // User 1 starts with the girl button checked. Choosing man alone closes the editor, with
        // no OK press.
        assertTrue(((android.widget.RadioButton) editor.findViewById(R.id.rbGirl)).isChecked());
        click(editor, R.id.rbMan);
        returnResult(editor);
        assertEquals("男", shown(profile, R.id.tvSex));
        // The server and the stored user keep sex as the string "1" for man, while the profile
        // shows the label.
        assertEquals("1", serverUser(1).get("sex").getAsString());
        assertEquals("1", UserInfoPreference.getLoginUser(context()).getAppUser().getSex());
        MainMyContainerFragment tab = myTab("吃货小满");
        // This ImageView is kept, so the second half can watch the same view change without
        // reopening the tab.
        ImageView sex = (ImageView) tab.getView().findViewById(R.id.ivUserSex);
        assertEquals(R.mipmap.icon_my_sex_man, shadowOf(sex.getDrawable()).getCreatedFromResId());

        // and back to 女: the open My tab follows
        editor = edit(R.id.llUserSex, MyPrivateSexActivity.class);
        click(editor, R.id.rbGirl);
        returnResult(editor);
        waitFor("My tab shows 女", () -> shadowOf(sex.getDrawable()).getCreatedFromResId() == R.mipmap.icon_my_sex_woman);
    }

    @Test
    public void acc11_changesPhoneWithSmsCode() {
        MyPrivatePhoneActivity editor = edit(R.id.llUserPhone, MyPrivatePhoneActivity.class);
        assertEquals("13800000001", shown(editor, R.id.etPhoto));
        type(editor, R.id.etPhoto, "13900000011");
        click(editor, R.id.btnOk);
        // Pressing OK before any code is requested is refused on the click itself, so the latest
        // toast is read without waiting.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(editor, R.id.btnGetSmsCode);
        waitForToast("验证码已发送");
        // Once a code is sent, the get-code button stops being clickable.
        assertFalse(editor.findViewById(R.id.btnGetSmsCode).isClickable());
        // The code comes from the test server for the new number, the same number the request just
        // used.
        type(editor, R.id.etSmsCode, server.smsCodeFor("13900000011"));
        click(editor, R.id.btnOk);
        returnResult(editor);
        assertEquals("13900000011", shown(profile, R.id.tvPhone));
        assertEquals("13900000011", serverUser(1).get("phone").getAsString());
        assertEquals("13900000011", UserInfoPreference.getLoginUser(context()).getAppUser().getPhone());
    }

    @Test
    public void acc11_phoneAndCodeAreChecked() {
        MyPrivatePhoneActivity editor = edit(R.id.llUserPhone, MyPrivatePhoneActivity.class);
        type(editor, R.id.etPhoto, "");
        click(editor, R.id.btnGetSmsCode);
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        click(editor, R.id.btnOk);
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.etPhoto, "13900000011");
        // No code was requested for this number, so the server refuses it: the screen stays open
        // and the phone keeps its old value.
        type(editor, R.id.etSmsCode, "000000");
        click(editor, R.id.btnOk);
        waitForToast("验证码错误");
        assertFalse(editor.isFinishing());
        assertEquals("13800000001", serverUser(1).get("phone").getAsString());
    }

    @Test
    public void acc9_setsBirthday() {
        click(profile, R.id.llUserBirth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 0 is January and the screen shows 1993-01-05.
        picker.updateDate(1993, 0, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("birthday", () -> "1993-01-05".equals(shown(profile, R.id.tvBirth)));
        assertEquals("1993-01-05", serverUser(1).get("birthDay").getAsString());
        // A freshly built profile screen reads the date back, showing it was saved and not only
        // set on the open view.
        MyPrivateMessageActivity reopened = Robolectric.buildActivity(MyPrivateMessageActivity.class).setup().get();
        assertEquals("1993-01-05", shown(reopened, R.id.tvBirth));
    }

    /** picks a picture and crops it, as the picker and the crop screen answer; returns the cropped file */
    private File pickAndCrop() throws Exception {
        click(profile, R.id.llUserPhoto);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(SelectPictureActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is asked for a single picture.
        assertEquals(1, pick.getIntExtra("intent_max_num", 0));

        // the picker answers the chosen file's path
        File picked = new File(context().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 40 by 30 PNG is written so the path handed back points to a readable image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getPath());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("intent_selected_picture", paths));

        // the crop screen gets the picture and writes the square crop to the output Uri
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        // The crop request carries the picked file as its data and names its output file in the
        // "output" extra. The test plays the crop screen by writing to that file.
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        File cropped = new File(((Uri) crop.intent.getParcelableExtra("output")).getPath());
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            // The 30 by 30 JPEG written here is what the upload must send, byte for byte.
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An empty result intent is enough here, because the cropped image is already at the
        // output Uri the profile screen chose.
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        return cropped;
    }

    @Test
    public void acc8_uploadsCroppedPhoto() throws Exception {
        File cropped = pickAndCrop();
        // The wait ends once the server record points at a key under upload/. That key is then
        // used to compare the stored bytes with the cropped file.
        waitFor("upload", () -> serverUser(1).get("imagePath").getAsString().startsWith("upload/"));
        String key = serverUser(1).get("imagePath").getAsString();
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), server.store().upload(key).bytes);
        waitFor("stored user", () -> key.equals(UserInfoPreference.getLoginUser(context()).getAppUser().getImagePath()));

        MainMyContainerFragment tab = myTab("吃货小满");
        click(tab.getView().findViewById(R.id.ivUserPhoto));
        // Tapping the photo on the My tab starts an activity whose image url extra is the new key.
        assertEquals(key, shadowOf(tab.getActivity()).getNextStartedActivity().getStringExtra("intent_image_url"));
    }

    @Test
    public void acc8_refusedUploadShowsFailureAndKeepsPhoto() throws Exception {
        // With the login token dropped from the test server, the upload is refused and the screen
        // shows the failure toast with code 0.
        server.store().dropToken(UserInfoPreference.getLoginUser(context()).getToken());
        pickAndCrop();
        waitForToast("发送失败， 错误代码： 0");
        // Both the server record and the stored login user keep the starting photo path.
        assertEquals("user/u1.png", serverUser(1).get("imagePath").getAsString());
        assertEquals("user/u1.png", UserInfoPreference.getLoginUser(context()).getAppUser().getImagePath());
    }
}
