/*
 * Holds a message with a timestamp, a sequence number, a flag, three strings and five message
 * lists, all read through getters. Changes go through ItemBundleBuilder, which writes the
 * package-private references and extraItems lists directly. A shared default instance is created
 * and registered with BaseMessage when the class loads. newBuilder and handleOperation both work
 * from that instance.
 */
package core;

import java.util.List;

public final class ItemBundle extends BaseMessage {
    static final ItemBundle DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 marks the timestamp as set and 2 marks the name as set, as read by
     * hasTimestamp and hasName.
     */
    private int bitField;
    private long timestamp;
    private int sequence;
    private boolean enabled;
    private String name;
    private MessageList items;
    MessageList references;
    MessageList extraItems;
    private String label;
    private MessageList readOnlyItems;
    private MessageList pendingItems;
    private String description;

    /**
     * Strings and lists start empty rather than null, and DEFAULT_INSTANCE is built through this
     * constructor.
     */
    private ItemBundle() {
        this.name = "";
        this.items = BaseMessage.emptyMessageList();
        this.references = BaseMessage.emptyMessageList();
        this.extraItems = BaseMessage.emptyMessageList();
        this.label = "";
        this.readOnlyItems = BaseMessage.emptyMessageList();
        this.pendingItems = BaseMessage.emptyMessageList();
        this.description = "";
    }

    /**
     * The builder comes from the shared default instance through createBuilder.
     */
    public static ItemBundleBuilder newBuilder() {
        return (ItemBundleBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getReadOnlyItemsCount() {
        return this.readOnlyItems.size();
    }

    public final ItemReference getReference(int i) {
        return (ItemReference) this.references.get(i);
    }

    public final int getReferencesCount() {
        return this.references.size();
    }

    // Operation codes from the base class are one-based.
    @Override
    protected final Object handleOperation(int i, Object obj, Object obj2) {
        // After the shift to zero-based codes, case 0 returns 1, case 2 the field layout, case 3 a
        // new empty bundle, case 4 a builder and case 5 the shared default. Any other code,
        // including 1, returns null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[]{"", "", "", "", "", Item.class, "", ItemReference.class, "", ExtraItem.class, "", "", "", ReadOnlyItem.class, "", PendingItem.class, ""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ItemBundle();
            case 4:
                return new ItemBundleBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ItemBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the live list itself, and ItemBundleBuilder wraps such lists in unmodifiableList
     * before handing them out.
     */
    public final List getPendingItems() {
        return this.pendingItems;
    }

    public final List getExtraItems() {
        return this.extraItems;
    }

    public final List getItems() {
        return this.items;
    }

    public final boolean hasName() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 1) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final List getReadOnlyItems() {
        return this.readOnlyItems;
    }

    static {
        // Must exist before any builder is made, because every builder constructor passes
        // DEFAULT_INSTANCE to its superclass.
        DEFAULT_INSTANCE = new ItemBundle();
        BaseMessage.registerDefaultInstance(ItemBundle.class, DEFAULT_INSTANCE);
    }
}
