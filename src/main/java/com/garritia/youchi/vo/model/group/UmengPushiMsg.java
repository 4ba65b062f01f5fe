package com.garritia.youchi.vo.model.group;

/**
 * A push message body as Umeng delivers it: body holds the notification text, extra says what
 * a tap opens (originalType) and its url or id (originalAction).
 */
public class UmengPushiMsg {

    private Body body;
    private Extra extra;

    public Body getBody() {
        return body;
    }

    public Extra getExtra() {
        return extra;
    }

    public static class Body {

        private String title;
        private String text;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }

    public static class Extra {

        private int originalType;
        private String originalAction;

        public int getOriginalType() {
            return originalType;
        }

        public String getOriginalAction() {
            return originalAction;
        }
    }
}
