// Stand-in for xUtils 2's request class (no registry serves xUtils 2): only its HttpMethod enum is used.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    private HttpRequest() {
    }

    public enum HttpMethod {
        POST
    }
}
