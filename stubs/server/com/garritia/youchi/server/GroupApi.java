// Part of the stand-in for the app's back end (stubs/server): group endpoints.
package com.garritia.youchi.server;

final class GroupApi {

    private GroupApi() {
    }

    static void register(FakeServer server) {
    }
}
