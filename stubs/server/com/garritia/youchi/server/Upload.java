// Part of the stand-in for the app's back end (stubs/server): a file sent in a multipart request.
package com.garritia.youchi.server;

/**
 * A file part of a multipart/form-data request (or a stored upload).
 */
public final class Upload {

    /** form field name */
    public final String field;
    public final String fileName;
    public final String contentType;
    public final byte[] bytes;

    public Upload(String field, String fileName, String contentType, byte[] bytes) {
        this.field = field;
        this.fileName = fileName;
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
