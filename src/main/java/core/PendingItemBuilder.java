package core;

public final class PendingItemBuilder extends BaseMessageBuilder {
    private PendingItemBuilder() {
        super(PendingItem.DEFAULT_INSTANCE);
    }

    // Lets the message class create builders without the private constructor.
    PendingItemBuilder(AccessMarker marker) {
        this();
    }
}
