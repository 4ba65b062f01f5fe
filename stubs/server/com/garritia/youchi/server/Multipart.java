// Part of the stand-in for the app's back end (stubs/server): a small multipart/form-data parser.
package com.garritia.youchi.server;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

/**
 * Splits a multipart/form-data body into text fields and file parts (RFC 7578). A part with a
 * filename parameter is a file; any other part is text, decoded with the part's charset or UTF-8.
 */
final class Multipart {

    private Multipart() {
    }

    static void parse(byte[] body, String contentType, Map<String, String> params, Map<String, Upload> files) {
        String boundary = headerParam(contentType, "boundary");
        if (boundary == null || boundary.isEmpty()) {
            throw ApiError.fail("上传格式错误");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) {
            throw ApiError.fail("上传格式错误");
        }
        pos += delimiter.length;
        while (true) {
            // "--" after a delimiter closes the body
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') {
                return;
            }
            pos = skipLineEnd(body, pos);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headerEnd < 0) {
                return;
            }
            String headers = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = indexOf(body, nextDelimiter, contentStart);
            if (contentEnd < 0) {
                throw ApiError.fail("上传格式错误");
            }
            addPart(headers, body, contentStart, contentEnd, params, files);
            pos = contentEnd + nextDelimiter.length;
        }
    }

    private static void addPart(String headers, byte[] body, int start, int end,
                                Map<String, String> params, Map<String, Upload> files) {
        String disposition = null;
        String partType = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (name.equals("content-disposition")) {
                disposition = value;
            } else if (name.equals("content-type")) {
                partType = value;
            }
        }
        String field = headerParam(disposition, "name");
        if (field == null) {
            return;
        }
        String fileName = headerParam(disposition, "filename");
        byte[] bytes = new byte[end - start];
        System.arraycopy(body, start, bytes, 0, bytes.length);
        if (fileName != null) {
            if (fileName.isEmpty() && bytes.length == 0) {
                return; // an empty file input
            }
            files.put(field, new Upload(field, fileName,
                    partType != null ? partType : "application/octet-stream", bytes));
        } else {
            String charset = headerParam(partType, "charset");
            // Text parts without a charset parameter are read as UTF-8. A _charset_ field, which
            // RFC 7578 lets a form send to set that default, is kept here as a plain field and
            // changes nothing.
            Charset cs = StandardCharsets.UTF_8;
            if (charset != null && Charset.isSupported(charset)) {
                cs = Charset.forName(charset);
            }
            params.put(field, new String(bytes, cs));
        }
    }

    /** value of a ;-separated header parameter such as boundary=, name="..", filename=".." */
    static String headerParam(String header, String param) {
        if (header == null) {
            return null;
        }
        // The header is split at every semicolon and a value only loses its outer quotes, whereas
        // RFC 7578 names and filenames are quoted-strings that may hold a semicolon or backslash
        // escapes.
        for (String piece : header.split(";")) {
            int eq = piece.indexOf('=');
            if (eq < 0) {
                continue;
            }
            if (piece.substring(0, eq).trim().equalsIgnoreCase(param)) {
                String value = piece.substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] body, int pos) {
        while (pos < body.length && (body[pos] == ' ' || body[pos] == '\t')) {
            pos++;
        }
        if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') {
            return pos + 2;
        }
        return pos;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
