// Stand-in for the WeChat SDK's request base (no registry serves the old com.tencent.mm.sdk API).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
