/*
 * Holds a message with a name, a priority and two booleans, and bitField records which of them
 * were set, as read by the has methods. ItemReferenceBuilder writes the package-private name and
 * bitField. A default instance is registered when the class loads.
 */
package core;

public final class ItemReference extends BaseMessage {
    static final ItemReference DEFAULT_INSTANCE;
    /**
     * Bits: 1 marks the name, 2 active, 4 grouped and 8 priority as set.
     */
    int bitField;
    private boolean active;
    private boolean grouped;
    private int priority;
    String name;

    private ItemReference() {
        this.name = "";
    }

    // Operation codes from the base class are one-based.
    @Override
    protected final Object handleOperation(int i, Object obj, Object obj2) {
        // Same dispatch as ItemBundle: zero-based code 0 returns 1, 2 the layout, 3 a new
        // instance, 4 a builder, 5 the shared default, and anything else returns null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = new Object[]{"", "", "", "", ""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ItemReference();
            case 4:
                return new ItemReferenceBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isGrouped() {
        return this.grouped;
    }

    public final boolean hasPriority() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasGrouped() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasActive() {
        return (this.bitField & 2) != 0;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final int getPriority() {
        return this.priority;
    }

    static {
        DEFAULT_INSTANCE = new ItemReference();
        BaseMessage.registerDefaultInstance(ItemReference.class, DEFAULT_INSTANCE);
    }
}
