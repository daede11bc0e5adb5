/*
 * Edits an ItemBundle held in the inherited instance field, starting from the shared default. Each
 * mutator calls copyOnWrite first and then changes fields of instance directly. Readers delegate
 * to instance and wrap the lists they return as read-only.
 */
package core;

import java.util.Collections;
import java.util.List;

public final class ItemBundleBuilder extends BaseMessageBuilder {
    private ItemBundleBuilder() {
        super(ItemBundle.DEFAULT_INSTANCE);
    }

    public final int getReferencesCount() {
        return ((ItemBundle) instance).getReferencesCount();
    }

    /**
     * The index must already exist in references. The built reference is checked for null before
     * the list is touched.
     */
    public final ItemBundleBuilder setReference(int i, ItemReferenceBuilder referenceBuilder) {
        copyOnWrite();
        ItemBundle bundle = (ItemBundle) instance;
        ItemReference reference = (ItemReference) referenceBuilder.build();
        if (reference == null) {
            throw new NullPointerException();
        }
        Object placeholder = bundle.references;
        // A list that is not modifiable is swapped for a mutable copy, so the old list object is
        // not changed in place.
        if (!((MessageList) placeholder).isModifiable()) {
            placeholder = BaseMessage.mutableCopy((MessageList) placeholder);
            bundle.references = (MessageList) placeholder;
        }
        ((MessageList) placeholder).set(i, reference);
        return this;
    }

    // Lets the message class create builders without the private constructor.
    ItemBundleBuilder(AccessMarker marker) {
        this();
    }

    public final List getExtraItems() {
        return Collections.unmodifiableList(((ItemBundle) instance).getExtraItems());
    }

    public final String getDescription() {
        return ((ItemBundle) instance).getDescription();
    }

    public final ItemBundleBuilder clearExtraItems() {
        copyOnWrite();
        ((ItemBundle) instance).extraItems = BaseMessage.emptyMessageList();
        return this;
    }

    public final List getPendingItems() {
        return Collections.unmodifiableList(((ItemBundle) instance).getPendingItems());
    }

    public final ItemReference getReference(int i) {
        return ((ItemBundle) instance).getReference(i);
    }
}
