// Stand-in for the Tencent qcloud player's stream description (no registry serves it): plain public fields.
package com.tencent.qcload.playersdk.util;

public class VideoInfo {

    public enum VideoType {
        MP4
    }

    public String description;
    public String url;
    public VideoType type;
}
