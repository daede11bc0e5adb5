/*
 * Message builder whose two constructors both start from ProtoMessage's default instance and
 * ignore the token.
 */
package o;

public final class SetterlessProperty extends MessageBuilder {
    private SetterlessProperty() {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }

    SetterlessProperty(BuilderToken token) {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }
}
