package app;

/** Names and fixed values of the attributes a token entry holds. */
public final class TokenSchema {
    private TokenSchema() {
    }

    /** The attributes of an entry; each one's key is the name it is stored under. */
    public static final class Attributes {
        public static final SecureString id = attribute("id");
        public static final SecureString kind = attribute("kind");
        public static final SecureString secret = attribute("secret");
        public static final SecureString suite = attribute("suite");
        public static final SecureString counter = attribute("counter");
        public static final SecureString otpType = attribute("otpType");
        public static final SecureString period = attribute("period");
        public static final SecureString digits = attribute("digits");
        public static final SecureString checksum = attribute("checksum");
        public static final SecureString truncationOffset = attribute("truncationOffset");

        private static SecureString attribute(String key) {
            SecureString attribute = new SecureString(key.toCharArray());
            attribute.key = key;
            return attribute;
        }
    }

    /** What an entry is used for. */
    public static final class Kinds {
        public static final AttributeValue otp = AttributeValue.ofText("otp");
        public static final AttributeValue signature = AttributeValue.ofText("signature");
        public static final AttributeValue challengeResponse = AttributeValue.ofText("challengeResponse");
        public static final AttributeValue other = AttributeValue.ofText("other");
    }

    /** The moving factor of a one-time-code entry: an event counter or the time. */
    public enum OtpTypes {
        hotp, totp;

        public final AttributeValue value = AttributeValue.ofText(name());
    }
}
