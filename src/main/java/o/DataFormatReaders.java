/*
 * Holds a list of ValueDeserializer messages and is built through ReadersBuilder. The shared
 * INSTANCE is created and registered as the default in the static block. dynamicMethod maps a
 * method code to a new builder, a new instance, message info or that default. Adding a
 * deserializer replaces an unmodifiable list with a mutable copy before appending.
 */
package o;

import java.util.List;

public final class DataFormatReaders extends GeneratedMessageBase {
    static final DataFormatReaders INSTANCE;
    MessageList deserializers;

    private DataFormatReaders() {
        super();
        this.deserializers = GeneratedMessageBase.emptyList();
    }

    public static ReadersBuilder newBuilder() {
        return (ReadersBuilder) DataFormatReaders.INSTANCE.createBuilder();
    }

    static void addDeserializer(final DataFormatReaders readers, final ValueDeserializer deserializer) {
        // rejects null
        deserializer.getClass();
        final MessageList deserializers = readers.deserializers;
        // A list that reports itself unmodifiable, such as the one set in the constructor, is
        // swapped for a mutable copy, so the append below always acts on a modifiable list.
        if (!deserializers.isModifiable()) {
            readers.deserializers = GeneratedMessageBase.mutableCopy(deserializers);
        }
        readers.deserializers.add(deserializer);
    }

    public final ValueDeserializer getDeserializer(final int n) {
        return (ValueDeserializer) this.deserializers.get(0);
    }

    public final List getDeserializerList() {
        return this.deserializers;
    }

    @Override
    protected final Object dynamicMethod(final int methodToInvoke, final Object o, final Object o2) {
        // The code is shifted down by one: code 5 reaches case 4 and returns a new ReadersBuilder,
        // code 1 reaches case 0 and returns byte 1, and code 2 reaches case 1, which has no
        // branch, so it returns null.
        switch (methodToInvoke - 1) {
            default: {
                return null;
            }
            case 4: {
                return new ReadersBuilder(null);
            }
            case 3: {
                return new DataFormatReaders();
            }
            case 2: {
                final Object[] array = {"", ValueDeserializer.class};
                return GeneratedMessageBase.newMessageInfo(DataFormatReaders.INSTANCE, "", array);
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return DataFormatReaders.INSTANCE;
            }
        }
    }

    static {
        // INSTANCE is assigned while the argument is evaluated, so it is already set when
        // registration runs and before newBuilder can use it.
        GeneratedMessageBase.registerDefaultInstance(DataFormatReaders.class, INSTANCE = new DataFormatReaders());
    }

}
