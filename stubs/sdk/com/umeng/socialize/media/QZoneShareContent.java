// Stand-in for the Umeng social SDK's QQ zone share content (no registry serves it): holds the content only.
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
