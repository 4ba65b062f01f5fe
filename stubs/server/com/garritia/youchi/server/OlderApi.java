// Part of the stand-in for the app's back end (stubs/server): older endpoints.
package com.garritia.youchi.server;

final class OlderApi {

    private OlderApi() {
    }

    static void register(FakeServer server) {
    }
}
