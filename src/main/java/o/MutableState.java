/*
 * Lite message holding an int, two MatchValue fields and a flag, each tied to a presence bit in
 * bitField0_. The static access methods set a field and its bit, the has methods test the bits,
 * and the match getters substitute MatchValue's default instance for null. dynamicMethod answers
 * numbered requests with a builder, a new instance, the default instance or the message info.
 */
package o;

public final class MutableState extends LiteMessage {
    static final MutableState DEFAULT_INSTANCE = new MutableState();
    /**
     * Presence bits: 1 for cachedValue_, 2 for match_, 4 for secondMatch_, 8 for flag_. Every
     * setter ORs its bit in, and nothing here clears one.
     */
    int bitField0_;
    int cachedValue_;
    MatchValue match_;
    MatchValue secondMatch_;
    boolean flag_;

    static {
        // Static initialisers run in order, so DEFAULT_INSTANCE is already built when it is
        // registered.
        LiteMessage.registerDefaultInstance(MutableState.class, DEFAULT_INSTANCE);
    }

    private MutableState() {
    }

    static void access$1900(MutableState state, MatchValue value) {
        // The getClass call throws NullPointerException on a null value before any field or bit
        // changes.
        value.getClass();
        state.match_ = value;
        state.bitField0_ |= 2;
    }

    public static MutableStateBuilder getDefaultInstance() {
        // Returns a new builder made from the default instance.
        return (MutableStateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final MatchValue getMatch() {
        MatchValue matchValue = this.match_;
        return matchValue == null ? MatchValue.getDefaultInstance() : matchValue;
    }

    public final MatchValue getSecondMatch() {
        MatchValue matchValue = this.secondMatch_;
        return matchValue == null ? MatchValue.getDefaultInstance() : matchValue;
    }

    @Override // app.LiteMessage
    protected final Object dynamicMethod(int i, Object obj, Object obj2) {
        Object[] objArr;
        // The selector is shifted down by one. For example, i=4 gives i2=3 and a new MutableState,
        // i=1 gives byte 1, i=3 the message info, i=5 a builder, i=6 DEFAULT_INSTANCE, and i=2 or
        // any other value gives null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MutableStateBuilder(null);
                }
                return new MutableState();
            }
            objArr = new Object[]{"", "", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }

    static void access$2000(MutableState state, int value) {
        state.bitField0_ |= 1;
        state.cachedValue_ = value;
    }

    static void access$2200(MutableState state, MatchValue value) {
        state.secondMatch_ = value;
        state.bitField0_ |= 4;
    }

    static void access$2400(MutableState state, boolean value) {
        state.bitField0_ |= 8;
        state.flag_ = value;
    }

    public final boolean hasSecondMatch() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasFlag() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasCachedValue() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean getFlag() {
        return this.flag_;
    }

    public final int getCachedValue() {
        return this.cachedValue_;
    }
}
