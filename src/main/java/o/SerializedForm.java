package o;

/** The serialized form of an Instantiator's value; EMPTY holds no bytes. */
public abstract class SerializedForm {
    public static final SerializedForm EMPTY = new ArraySerializedForm(new byte[0]);
}
