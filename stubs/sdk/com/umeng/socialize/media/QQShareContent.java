// Stand-in for the Umeng social SDK's QQ share content (no registry serves it): holds the content only.
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
