// Part of the stand-in for the app's back end (stubs/server): order endpoints.
package com.garritia.youchi.server;

final class OrderApi {

    private OrderApi() {
    }

    static void register(FakeServer server) {
    }
}
