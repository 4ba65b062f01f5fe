// Stand-in for xUtils 2's request parameters (no registry serves xUtils 2): text and file body parts, in the order added.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    /** One multipart body part: a text value or a file. */
    public static final class BodyPart {
        public final String name;
        public final String value;
        public final File file;

        BodyPart(String name, String value, File file) {
            this.name = name;
            this.value = value;
            this.file = file;
        }
    }

    private final List<BodyPart> bodyParts = new ArrayList<BodyPart>();

    public void addBodyParameter(String name, String value) {
        bodyParts.add(new BodyPart(name, value, null));
    }

    public void addBodyParameter(String name, File file) {
        bodyParts.add(new BodyPart(name, null, file));
    }

    public List<BodyPart> getBodyParts() {
        return bodyParts;
    }
}
