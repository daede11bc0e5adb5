/*
 * Stores a small message record on the LiteMessage runtime: a title, a label, a timestamp, an
 * amount and a list of child nodes. A bitmask records which scalar fields are present. Static
 * mutators take the target instance as an argument. The title, label, timestamp and amount setters
 * set that field's bit, and the clear methods reset it. Getters and has-methods only read. The
 * child list starts as the empty list and is swapped for a mutable copy before any add. A single
 * registered default instance backs label resets and builder creation.
 */
package common;

import java.util.List;

public final class ValueNode extends LiteMessage {
    /**
     * Presence bits: 1 title, 2 label, 4 timestamp, 8 read by hasBit8, 16 amount.
     */
    int bitField;
    private float ratio;
    String title = "";
    String label = "";
    long timestamp;
    MessageList items;
    double amount;
    static final ValueNode DEFAULT_INSTANCE;

    private ValueNode() {
        items = emptyList();
    }

    /**
     * Both add paths call this first, so the empty list set at construction or by clearItems is
     * replaced by a mutable copy before anything is added.
     */
    final void ensureItemsMutable() {
        if (!items.isMutable())
            items = LiteMessage.mutableCopy(items);
    }

    static void setTitle(ValueNode _this, String value) {
        // A null value throws NullPointerException here, before the bit or the field changes.
        value.getClass();
        _this.bitField |= 1;
        _this.title = value;
    }

    static void addAllItems(ValueNode _this, Iterable values) {
        _this.ensureItemsMutable();
        MessageLists.addAll(values, _this.items);
    }

    static void setLabel(ValueNode _this, String value) {
        value.getClass();
        _this.bitField |= 2;
        _this.label = value;
    }

    static void addItems(ValueNode _this, ValueNode value) {
        value.getClass();
        _this.ensureItemsMutable();
        _this.items.add(value);
    }

    static void clearItems(ValueNode _this) {
        // Resets the list without touching bitField, because the list has no presence bit.
        _this.items = emptyList();
    }

    static void clearAmount(ValueNode _this) {
        // -17 is ~16, so only the amount bit drops: bitField 19 (0b10011) becomes 3 (0b00011).
        _this.bitField &= -17;
        _this.amount = 0.0;
    }

    static void setAmount(ValueNode _this, double d) {
        _this.bitField |= 16;
        _this.amount = d;
    }

    static void clearLabel(ValueNode _this) {
        // -3 is ~2, which clears only the label bit; the value is taken from the default instance.
        _this.bitField &= -3;
        _this.label = DEFAULT_INSTANCE.label;
    }

    static void setTimestamp(ValueNode _this, long value) {
        _this.bitField |= 4;
        _this.timestamp = value;
    }

    static void clearTimestamp(ValueNode _this) {
        // -5 is ~4, which clears only the timestamp bit.
        _this.bitField &= -5;
        _this.timestamp = 0L;
    }

    static {
        // Must exist before registration and before any clearLabel or builder call, because those
        // calls read it.
        DEFAULT_INSTANCE = new ValueNode();
        LiteMessage.registerDefaultInstance(ValueNode.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime's requests, selected by the one-based method number.
    @Override
    protected final Object invokeMethod(int i, Object obj, Object obj1) {
        // Shifts the number to a zero-based case. Case 0 returns 1, case 2 returns field metadata,
        // case 3 a fresh instance, case 4 a builder and case 5 the default instance. Every other
        // number, including 1, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", ValueNode.class};
                return createMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ValueNode();
            case 4:
                return new ValueNodeBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getItemCount() {
        return items.size();
    }

    public final List getItems() {
        return this.items;
    }

    public final boolean hasTitle() {
        // Returns true only when bit 1 is set; the other has-methods follow the same pattern with
        // their own bit.
        boolean flag = true;
        int i = bitField;
        if ((i & 1) == 0)
            flag = false;
        return flag;
    }

    public final String getTitle() {

        return title;
    }

    public final boolean hasLabel() {
        boolean flag = true;
        if ((bitField & 2) == 0)
            flag = false;
        return flag;
    }

    public final String getLabel() {

        return label;
    }

    public final boolean hasTimestamp() {
        boolean flag = true;
        if ((bitField & 4) == 0)
            flag = false;
        return flag;
    }

    public final long getTimestamp() {

        return timestamp;
    }

    public final boolean hasBit8() {
        boolean flag = true;
        if ((bitField & 8) == 0)
            flag = false;
        return flag;
    }

    public final float getRatio() {

        return ratio;
    }

    public final boolean hasAmount() {
        boolean flag = true;
        if ((bitField & 16) == 0)
            flag = false;
        return flag;
    }

    public final double getAmount() {

        return amount;
    }

    /**
     * Despite its name, returns a new builder made from the default instance, cast to
     * ValueNodeBuilder.
     */
    public static ValueNodeBuilder getDefaultInstance() {

        return (ValueNodeBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
