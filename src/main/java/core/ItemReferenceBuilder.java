/*
 * Reads ItemReference fields from the builder's current instance. setName calls copyOnWrite first
 * and then writes the name along with its presence bit.
 */
package core;

public final class ItemReferenceBuilder extends BaseMessageBuilder {
    private ItemReferenceBuilder() {
        super(ItemReference.DEFAULT_INSTANCE);
    }

    public final boolean isGrouped() {
        return ((ItemReference) instance).isGrouped();
    }

    public final boolean hasActive() {
        return ((ItemReference) instance).hasActive();
    }

    public final boolean hasGrouped() {
        return ((ItemReference) instance).hasGrouped();
    }

    public final boolean hasPriority() {
        return ((ItemReference) instance).hasPriority();
    }

    public final boolean isActive() {
        return ((ItemReference) instance).isActive();
    }

    public final int getPriority() {
        return ((ItemReference) instance).getPriority();
    }

    public final String getName() {
        return ((ItemReference) instance).getName();
    }

    public final ItemReferenceBuilder setName(String str) {
        copyOnWrite();
        ItemReference reference = (ItemReference) instance;
        // Null is rejected, but an empty string is accepted and still sets the presence bit.
        if (str == null) {
            throw new NullPointerException();
        }
        // Bit 1 records that a name was set explicitly, even when the value equals the default.
        reference.bitField |= 1;
        reference.name = str;
        return this;
    }

    // Lets the message class create builders without the private constructor.
    ItemReferenceBuilder(AccessMarker marker) {
        this();
    }
}
