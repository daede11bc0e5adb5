package o;

/** A serialized form backed by a byte array, as LazyValueInstantiator.size reads it. */
public final class ArraySerializedForm extends SerializedForm {
    public final byte[] array;

    public ArraySerializedForm(byte[] array) {
        this.array = array;
    }
}
