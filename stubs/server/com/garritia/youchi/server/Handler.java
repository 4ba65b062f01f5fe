// Part of the stand-in for the app's back end (stubs/server): one endpoint.
package com.garritia.youchi.server;

/**
 * One endpoint. The returned value becomes "result" of the envelope: a Gson JsonElement as it is,
 * anything else through Gson (null gives "result":null). Throw {@link ApiError} to answer an error.
 */
public interface Handler {
    Object handle(Req req) throws Exception;
}
