// Stand-in for the Umeng social SDK's WeChat chat share content (no registry serves it): holds the content only.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
