// Part of the stand-in for the app's back end (stubs/server): find endpoints.
package com.garritia.youchi.server;

final class FindApi {

    private FindApi() {
    }

    static void register(FakeServer server) {
    }
}
