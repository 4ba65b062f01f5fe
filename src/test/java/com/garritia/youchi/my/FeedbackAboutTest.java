/*
 * Checks the feedback form and the about screen: a sent feedback must reach the server's store
 * with the user's phone and device in its title, missing fields must stop sending with a toast,
 * and the contact row must lead through a confirmation dialog to a phone call.
 */
package com.garritia.youchi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garritia.youchi.R;
import com.garritia.youchi.activity.my.AboutOutActivity;
import com.garritia.youchi.activity.my.SendSuggestActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** MY-7 feedback, MY-8 about and customer service */
public class FeedbackAboutTest extends MyAreaTest {

    @Test
    public void my7_sendsFeedbackWithPhoneAndDevice() {
        loginAs("13800000001", "123456");
        SendSuggestActivity activity = Robolectric.buildActivity(SendSuggestActivity.class).setup().get();
        type(activity, R.id.etContent, "希望多一些川菜秘籍");
        type(activity, R.id.etPhone, "13800000001");
        click(activity, R.id.btnSend);
        // The thank-you toast comes after the server answers, so the test waits for it before
        // checking that the form closed.
        waitForToast("感谢您对我们友吃App的意见反馈");
        assertTrue(activity.isFinishing());
        List<JsonObject> feedbacks = server.store().all("feedbacks");
        assertEquals(1, feedbacks.size());
        assertEquals("希望多一些川菜秘籍", feedbacks.get(0).get("description").getAsString());
        // Only the title's start is fixed: the phone number, then the system version text that
        // follows it.
        assertTrue(feedbacks.get(0).get("title").getAsString().startsWith("手机号码:13800000001; 系统版本:"));
        assertEquals(1, feedbacks.get(0).get("userId").getAsInt());
    }

    @Test
    public void my7_contentAndPhoneAreRequired() {
        SendSuggestActivity activity = Robolectric.buildActivity(SendSuggestActivity.class).setup().get();
        type(activity, R.id.etPhone, "13800000001");
        click(activity, R.id.btnSend);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.etContent, "好用");
        // A phone made only of a space counts as empty, so the form checks trimmed input.
        type(activity, R.id.etPhone, " ");
        click(activity, R.id.btnSend);
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Neither refused attempt may leave a feedback row on the server.
        assertTrue(server.store().all("feedbacks").isEmpty());
    }

    @Test
    public void my8_contactRowCallsCustomerServiceAfterConfirm() {
        AboutOutActivity activity = Robolectric.buildActivity(AboutOutActivity.class).setup().get();
        click(activity, R.id.llConnect);
        pressDialogButton("拨打");
        Intent call = started(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Confirming the dialog dials the customer service number directly with ACTION_CALL.
        assertEquals("tel:4000000000", call.getDataString());
    }
}
