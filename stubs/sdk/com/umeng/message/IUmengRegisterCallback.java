// Stand-in for the Umeng push registration callback interface (no registry serves it).
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onRegistered(String registrationId);
}
