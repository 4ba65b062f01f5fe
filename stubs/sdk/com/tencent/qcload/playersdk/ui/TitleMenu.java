// Stand-in for the Tencent qcloud player's title menu entry (no registry serves it): plain public fields.
package com.tencent.qcload.playersdk.ui;

public class TitleMenu {

    public int iconId;
    public PlayerActionInterface action;
}
