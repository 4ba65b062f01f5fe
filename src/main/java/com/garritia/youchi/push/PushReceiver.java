/*
 * Turns push broadcasts into system notifications and records each one locally. onReceive reads
 * the int action extra: for 10001 it decodes the byte payload to a string, parses it with Gson
 * into a NoticeList and passes it to showNotification, while for 10002 it only logs the client id.
 * showNotification picks a target activity from the notice's original type, posts the
 * notification, then calls addDataToDB, which stores the message type with the same notification
 * id and broadcasts a PushDataChangeEvent on EventBus. getWordName is separate from this flow and
 * is not called here.
 */
package com.garritia.youchi.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.garritia.youchi.R;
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
import com.garritia.youchi.vo.event.PushDataChangeEvent;
import com.garritia.youchi.vo.model.NoticeList;

import de.greenrobot.event.EventBus;
import com.garritia.youchi.constants.VoParamConstant;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            LogUtils.i("推送广播接受者 -> 执行的action = " + bundle.getInt("action") + "   switch=" + bundle.getInt("action"));
            // getInt returns 0 when the action key is absent, so such broadcasts fall to the
            // default branch and do nothing.
            switch (bundle.getInt("action")) {
                case 10001:
                    // 获取透传数据

                    byte[] payload = bundle.getByteArray("payload");

                    if (payload != null) {
                        // The bytes are decoded with the platform default charset before being
                        // handed to Gson.
                        String data = new String(payload);
                        // An empty payload returns from onReceive without showing anything.
                        if (TextUtils.isEmpty(data)) return;

                        // A null result from Gson is filtered out by the null check at the start
                        // of showNotification.
                        NoticeList notice = new Gson().fromJson(data, NoticeList.class);
                        LogUtils.d(notice);
                        showNotification(context, notice);
                    }
                    break;
                case 10002:
                    // 获取ClientID(CID)
                    String cid = bundle.getString("clientid");
                    Log.d("推送 -> 广播接受者 -> clientid", cid);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 显示通知
     *
     * @param context
     * @param notice
     */
    private void showNotification(Context context, NoticeList notice) {
        // Without a context there is no NotificationManager to post to, and without a notice there
        // is no title, text or type to build from.
        if (context == null || notice == null) {
            return;
        }
        // The same truncated uptime value serves as both the notification id and the PendingIntent
        // request code, so each notice gets its own PendingIntent; an uptime of 123456 ms gives id
        // 123456 for both.
        int notificationId = (int) SystemClock.uptimeMillis();
        // 点击通知之后需要跳转的页面
        Intent intent = null;
        // 创建一个通知,必须制定一个图标.否则通知显示不出来
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(context);
        notifyBuilder.setContentTitle(notice.getTitle());
        notifyBuilder.setContentText(notice.getMessage());
        notifyBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notifyBuilder.setAutoCancel(true);
        notifyBuilder.setDefaults(Notification.DEFAULT_ALL);
        // Types 0 and 6 both open the action as a web URL. Types 1–5, 7 and 9 parse it with
        // Integer.valueOf; a non-numeric action leaves intent null, as does any unlisted type.
        try {
        // The type checks run in order and the first match wins, so two constants sharing a value
        // would always resolve to the earlier branch.
        if (notice.getOriginalType() == VoParamConstant.PUSH_URL) {
            intent = new Intent(context, CommonWebActivity.class);
            intent.putExtra("intent_key_url", notice.getOriginalAction());
        }
        //用户详情页面 userid
        else if (notice.getOriginalType() == VoParamConstant.PUSH_USER) {
            intent = new Intent(context, OtherUserInfoActivity.class);
            intent.putExtra("intent_user_id", Integer.valueOf(notice.getOriginalAction()));

        }
        //攻略详情页面 cheatsid
        else if (notice.getOriginalType() == VoParamConstant.PUSH_CHEATS) {
            intent = new Intent(context, CheatsDetailActivity.class);
            intent.putExtra("intent_cheats_id", Integer.valueOf(notice.getOriginalAction()));

        }
        //随手拍详情页面 photoId
        else if (notice.getOriginalType() == VoParamConstant.PUSH_RANDOMPHOTO) {
            intent = new Intent(context, RandomPhotoDetailActivity.class);
            intent.putExtra("intent_randomphoto_id", Integer.valueOf(notice.getOriginalAction()));

        }
        else if (notice.getOriginalType() == VoParamConstant.PUSH_NEWS) {
            intent = new Intent(context, CommonWebActivity.class);
            intent.putExtra("intent_key_url", notice.getOriginalAction());
        }
        //视频详情页面 videoId
        else if (notice.getOriginalType() == VoParamConstant.PUSH_VIDEO) {
            intent = new Intent(context, VideoDetailsActivity.class);
            intent.putExtra("intent_video_id", Integer.valueOf(notice.getOriginalAction()));

        }
        //商品详情页面propertyId
        else if (notice.getOriginalType() == VoParamConstant.PUSH_SHOP) {
            intent = new Intent(context, ShopProductDetails2Activity.class);
            intent.putExtra("intent_product_id", Integer.valueOf(notice.getOriginalAction()));

        } else if (notice.getOriginalType() == VoParamConstant.PUSH_ORDER) {
            intent = new Intent(context, ShopOrderActivity.class);
            intent.putExtra("intent_order_id", Integer.valueOf(notice.getOriginalAction()));

        } else if (notice.getOriginalType() == VoParamConstant.PUSH_COUPON) {
            intent = new Intent(context, CouponListActivity.class);

        } else if (notice.getOriginalType() == 9) {
            intent = new Intent(context, ShopGroupDetailsActivity.class);
            intent.putExtra("intent_iswriteadress", ShopGroupDetailsActivity.INTENT_ISWRITEADRESS);
            intent.putExtra("intent_group_id", Integer.valueOf(notice.getOriginalAction()));

        }
        } catch (NumberFormatException e) {
            // The Intent is constructed before Integer.valueOf throws, so it has to be cleared
            // here; otherwise a tap would open the activity without its id extra.
            intent = null;
        }
        // With no intent the notification is still posted, only without a content intent to open
        // on tap.
        if (intent != null) {
            // 创建一个通知的点击事件,跳转至消息展示界面
            PendingIntent mPendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notifyBuilder.setContentIntent(mPendingIntent);
        }
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Because the id comes from uptime, a new notice normally adds a separate notification
        // instead of replacing the previous one.
        mNotificationManager.notify(notificationId, notifyBuilder.build());
        // The record stores the notice's message type, not the original type used for routing
        // above, together with the id just posted.
        addDataToDB(context, notice.getMessageType(), notificationId);

    }

    /**
     * The model is saved through a fresh PushDao before the event is posted, so subscribers
     * reacting to PushDataChangeEvent can read the new row.
     */
    public void addDataToDB(Context context, int moudle, int notificationId) {
        PushDao dao = new PushDao(context);
        PushModel model = new PushModel();
        model.setMoudle(moudle);
        model.setNotificationId(notificationId);
        dao.add(model);
        EventBus.getDefault().post(new PushDataChangeEvent());
    }


    @Deprecated
    public int getWordName() {
        // Math.random() lies in [0, 1), so the sum lies in [1, 90001) and rounding gives 1 through
        // 90001; a random value of 0.5 yields 45001.
        return (int) Math.round(Math.random() * 90000 + 1);
    }
}
