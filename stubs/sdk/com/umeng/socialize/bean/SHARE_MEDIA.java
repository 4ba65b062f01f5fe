// Stand-in for the Umeng social SDK's platform enum (no registry serves it).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
