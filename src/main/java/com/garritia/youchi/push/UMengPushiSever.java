/*
 * Receives push messages from the Umeng SDK, turns each into a system notification that opens a
 * screen chosen by the message's type, and records that notification in the local push database.
 * onMessage parses the JSON body twice, once into Umeng's UMessage for logging and click tracking
 * and once with Gson into UmengPushiMsg, and posts a ShowMyPayListEvent on the default EventBus.
 * It then calls showNotification, which builds the notification and its tap intent, and
 * addDataToDB stores the id used. Any exception on this path, from bad JSON to a non-numeric id,
 * is caught in onMessage and logged, which ends handling of that message.
 */
package com.garritia.youchi.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.garritia.youchi.R;
import com.garritia.youchi.activity.MainActivity;
import com.garritia.youchi.activity.common.web.CommonWebActivity;
import com.garritia.youchi.activity.details.CheatsDetailActivity;
import com.garritia.youchi.activity.details.RandomPhotoDetailActivity;
import com.garritia.youchi.activity.details.VideoDetailsActivity;
import com.garritia.youchi.activity.otherUser.OtherUserInfoActivity;
import com.garritia.youchi.activity.shop.coupon.CouponListActivity;
import com.garritia.youchi.activity.shop.details.ShopOrderActivity;
import com.garritia.youchi.activity.shop.details.ShopProductDetails2Activity;
import com.garritia.youchi.activity.shop.group.ShopGroupDetailsActivity;
import com.garritia.youchi.db.dao.PushDao;
import com.garritia.youchi.db.model.PushModel;
import com.garritia.youchi.vo.event.ShowMyPayListEvent;
import com.garritia.youchi.vo.model.group.UmengPushiMsg;
import com.umeng.common.message.Log;
import com.umeng.message.UTrack;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import com.garritia.youchi.constants.VoParamConstant;

public class UMengPushiSever extends UmengBaseIntentService {

    private static final String TAG = UMengPushiSever.class.getName();
    /**
     * Holds the most recently parsed message; onMessage assigns it and hands it to
     * showNotification within the same call.
     */
    private UmengPushiMsg pushMessage;

    @Override
    protected void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);
        try {
            String message = intent.getStringExtra("body");
            // UMessage needs a JSONObject, so the raw body is parsed here; invalid JSON throws and
            // jumps to the catch block before any tracking or notification happens.
            UMessage msg = new UMessage(new JSONObject(message));
            Log.d(TAG, "message=" + message);    // 消息体
            Log.d(TAG, "custom=" + msg.custom);  // 自定义消息内容
            Log.d(TAG, "title=" + msg.title);    //标题
            Log.d(TAG, "text=" + msg.text);      // 内容
            if (message != null) {
                // Gson maps the same body onto UmengPushiMsg, whose body supplies the notification
                // title and text and whose extra supplies the type and action used for routing in
                // showNotification.
                pushMessage = new Gson().fromJson(message, UmengPushiMsg.class);
                Log.d("ajsdasdasdasd", "启动了" + pushMessage);

                // Subscribers on the default EventBus get this event for every parsed message,
                // whatever its type.
                EventBus.getDefault().post(new ShowMyPayListEvent());

            }
            boolean isClickOrDismissed = true;
            if (isClickOrDismissed) {
                //自定义消息的点击统计
                UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
            } else {
                //自定义消息的忽略统计
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
            }
            showNotification(context, pushMessage);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void showNotification(Context context, UmengPushiMsg pushMessage) {
        // Nothing is shown without a context or a parsed message.
        if (context == null || pushMessage == null) return;
        // Uptime in milliseconds truncated to int gives a value that differs between messages
        // arriving at different moments; it serves as the notification id, the PendingIntent
        // request code and the id stored in the database, which keeps the three linked.
        int count = (int) SystemClock.uptimeMillis();
        Intent in = null;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(pushMessage.getBody().getTitle());
        mBuilder.setContentText(pushMessage.getBody().getText());
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setAutoCancel(true);
        // 声音/振动/呼吸灯/默认
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        // Each branch compares the type with a constant and picks the target activity; for numeric
        // targets the action string goes through Integer.valueOf, e.g. action "42" becomes the int
        // extra 42, while "abc" throws NumberFormatException and ends the call in onMessage's
        // catch. The URL and news types pass the action string unchanged as the URL.
        if (pushMessage.getExtra().getOriginalType() == VoParamConstant.PUSH_URL) {
            in = new Intent(context, CommonWebActivity.class);
            in.putExtra("intent_key_url", pushMessage.getExtra().getOriginalAction());
        } else if (pushMessage.getExtra().getOriginalType() == VoParamConstant.PUSH_USER) {
            in = new Intent(context, OtherUserInfoActivity.class);
            in.putExtra("intent_user_id", Integer.valueOf(pushMessage.getExtra().getOriginalAction()));
        } else if (pushMessage.getExtra().getOriginalType() == VoParamConstant.PUSH_CHEATS) {
            Log.d("pushi", "2");
            in = new Intent(context, CheatsDetailActivity.class);
            in.putExtra("intent_cheats_id", Integer.valueOf(pushMessage.getExtra().getOriginalAction()));
        } else if (pushMessage.getExtra().getOriginalType() == VoParamConstant.PUSH_RANDOMPHOTO) {
            in = new Intent(context, RandomPhotoDetailActivity.class);
            in.putExtra("intent_randomphoto_id", Integer.valueOf(pushMessage.getExtra().getOriginalAction()));
        } else if (pushMessage.getExtra().getOriginalType() == VoParamConstant.PUSH_NEWS) {
            in = new Intent(context, CommonWebActivity.class);
            in.putExtra("intent_key_url", pushMessage.getExtra().getOriginalAction());
        } else if (pushMessage.getExtra().getOriginalType() == VoParamConstant.PUSH_VIDEO) {
            in = new Intent(context, VideoDetailsActivity.class);
            in.putExtra("intent_video_id", Integer.valueOf(pushMessage.getExtra().getOriginalAction()));
        } else if (pushMessage.getExtra().getOriginalType() == VoParamConstant.PUSH_SHOP) {
            in = new Intent(context, ShopProductDetails2Activity.class);
            in.putExtra("intent_product_id", Integer.valueOf(pushMessage.getExtra().getOriginalAction()));
        } else if (pushMessage.getExtra().getOriginalType() == VoParamConstant.PUSH_ORDER) {
            in = new Intent(context, ShopOrderActivity.class);
            in.putExtra("intent_order_id", Integer.valueOf(pushMessage.getExtra().getOriginalAction()));
        } else if (pushMessage.getExtra().getOriginalType() == VoParamConstant.PUSH_COUPON) {
            in = new Intent(context, CouponListActivity.class);
        } else if (pushMessage.getExtra().getOriginalType() == 9) {
            in = new Intent(context, ShopGroupDetailsActivity.class);
            // Two extras are set for this target: a flag taken from ShopGroupDetailsActivity's own
            // constant, then the group id parsed from the action.
            in.putExtra("intent_iswriteadress", ShopGroupDetailsActivity.INTENT_ISWRITEADRESS);
            in.putExtra("intent_group_id", Integer.valueOf(pushMessage.getExtra().getOriginalAction()));
        } else if (pushMessage.getExtra().getOriginalType() == VoParamConstant.PUSH_START) {
            in = new Intent(context, MainActivity.class);
        } else if (pushMessage.getExtra().getOriginalType() == VoParamConstant.PUSH_NOTHCH) {
        }
        // When no branch built an intent, the notification is still posted, only without a content
        // intent.
        PendingIntent intent = null;
        if (in != null) {
            // The notification id serves as request code, so each notification keeps its own
            // PendingIntent and extras.
            intent = PendingIntent.getActivity(context, count, in, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(intent);
        }
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(count, mBuilder.build());
        // 将通知信息存入数据库
        addDataToDB(context, VoParamConstant.PUSH_MOUDLE_COMMENT, count);
    }

    /**
     * 添加推送通知数据到数据库
     *
     * @param context     上下文环境
     * @param mold        推送消息的模块类型
     * @param notCount    生成的推送id的值
     */
    public void addDataToDB(Context context, int mold, int notCount) {
        // A new PushDao is built on each call; each stored row holds the module passed in plus the
        // notification id, and showNotification always passes PUSH_MOUDLE_COMMENT as the module.
        PushDao dao = new PushDao(context);
        PushModel model = new PushModel();
        model.setMoudle(mold);
        model.setNotificationId(notCount);
        dao.add(model);
    }
}
