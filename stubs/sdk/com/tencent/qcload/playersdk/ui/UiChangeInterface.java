// Stand-in for the Tencent qcloud player's full-screen toggle callback (no registry serves it).
package com.tencent.qcload.playersdk.ui;

public interface UiChangeInterface {

    void OnChange();
}
