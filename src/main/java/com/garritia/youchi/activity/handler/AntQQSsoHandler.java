/*
 * Replaces the QQ sign-on handler's user-info lookup with its own version. It asks the QQ SDK for
 * the signed-in user's profile and turns the JSON reply into a flat map of strings. Every outcome
 * reaches the caller's listener as a status code plus a map, and the map is null in every case
 * except a successfully parsed reply.
 */
package com.garritia.youchi.activity.handler;

import android.app.Activity;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.UMQQSsoHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AntQQSsoHandler extends UMQQSsoHandler {

    public AntQQSsoHandler(Activity activity, String appId, String appKey) {
        super(activity,appId,appKey);
    }

    @Override
    public void getUserInfo(final SocializeListeners.UMDataListener listener) {

        // With no SDK client there is no token to query, so the caller gets -101 at once.
        if (this.mTencent == null) {
            listener.onComplete(-101, null);
        } else {
            // Uses the token from the current SDK session, so it can only return profile data
            // after sign-in.
            UserInfo userInfo = new UserInfo(this.mActivity, this.mTencent.getQQToken());
            userInfo.getUserInfo(new IUiListener() {
                @Override
                public void onCancel() {
                    // A cancelled request reports 40000 with no data.
                    listener.onComplete(40000, null);
                }

                @Override
                public void onComplete(Object obj) {
                    if(obj == null) {
                        // An empty reply, a reply that is not valid JSON and an SDK error each
                        // report 40002 with no map.
                        listener.onComplete(40002, null);
                    } else {
                        try {
                            JSONObject json = new JSONObject(obj.toString());
                            HashMap map = new HashMap();

                            // optString returns an empty string for a missing key, so each of
                            // these keys is in the map even when the reply lacks it.
                            map.put("screen_name", json.optString("nickname"));
                            map.put("open_id", json.optString("openid"));
                            map.put("gender", json.optString("gender"));
                            String src = json.optString("figureurl_qq_2");
                            map.put("profile_image_url", json.optString("figureurl_qq_2"));
                            // uid is the second-to-last path segment of the avatar url
                            if (src != null && src.lastIndexOf("/") >= 0) {
                                // Worked example: for "a/b/ABC/100" the text before the last slash
                                // is "a/b/ABC", and the text after that string's last slash,
                                // "ABC", becomes uid. A url with no slash adds no uid key.
                                String newSrc = new String(src.substring(0, src.lastIndexOf("/")));
                                String uid = newSrc.substring(newSrc.lastIndexOf("/") + 1);
                                map.put("uid", uid);
                            }
                            map.put("is_yellow_year_vip", json.optString("is_yellow_year_vip"));
                            map.put("yellow_vip_level", json.optString("yellow_vip_level"));
                            map.put("msg", json.optString("msg"));
                            map.put("city", json.optString("city"));
                            map.put("vip", json.optString("vip"));
                            map.put("level", json.optString("level"));
                            map.put("province", json.optString("province"));
                            map.put("is_yellow_vip", json.optString("is_yellow_vip"));

                            // Status 200 and the filled map are sent only after the whole reply
                            // has parsed.
                            listener.onComplete(200, map);
                        } catch (JSONException e) {
                            listener.onComplete(40002, null);
                        }

                    }
                }

                @Override
                public void onError(UiError arg0) {
                    listener.onComplete(40002, null);
                }
            });
        }
    }
}
