// Stand-in for the Tencent qcloud player's menu action interface (no registry serves it).
package com.tencent.qcload.playersdk.ui;

public interface PlayerActionInterface {

    void action();
}
