// Part of the stand-in for the app's back end (stubs/server): my endpoints.
package com.garritia.youchi.server;

final class MyApi {

    private MyApi() {
    }

    static void register(FakeServer server) {
    }
}
