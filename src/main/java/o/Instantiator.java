package o;

/** A value that LazyValueInstantiator holds before its serialized form is built. */
public interface Instantiator extends InstantiatorFactory {
    SerializedForm toSerializedForm();

    int getSerializedSize();
}
