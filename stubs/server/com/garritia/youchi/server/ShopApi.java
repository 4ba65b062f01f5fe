// Part of the stand-in for the app's back end (stubs/server): shop endpoints.
package com.garritia.youchi.server;

final class ShopApi {

    private ShopApi() {
    }

    static void register(FakeServer server) {
    }
}
