// Part of the stand-in for the app's back end (stubs/server): foodie endpoints.
package com.garritia.youchi.server;

final class FoodieApi {

    private FoodieApi() {
    }

    static void register(FakeServer server) {
    }
}
