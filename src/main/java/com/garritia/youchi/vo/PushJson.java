package com.garritia.youchi.vo;

/**
 * Reply of an older upload: the server's result text.
 */
public class PushJson {
    private String result;

    public String getResult() {
        return result;
    }
}
