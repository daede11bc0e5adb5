/*
 * Holds a value either as an instantiator or as a serialized form that is built lazily and cached
 * on first read. setValueInstantiator accepts only the first instantiator and resets the cached
 * form to EMPTY. Equality compares instantiators whenever either side has one, and fills in the
 * missing side first if needed.
 */
package o;

public class LazyValueInstantiator {
    private static final ParseRegistry UNSET = ParseRegistry.DEFAULT;
    protected volatile Instantiator valueInstantiator;
    private volatile SerializedForm instance;

    // Builds the serialized form once, using double-checked locking.
    public final SerializedForm get() {
        if (this.instance != null) {
            return this.instance;
        } else {
            synchronized (this) {
                if (this.instance != null) {
                    SerializedForm current = this.instance;
                    return current;
                }
                // With no instantiator, the empty form is what gets cached and returned.
                if (this.valueInstantiator == null) {
                    this.instance = SerializedForm.EMPTY;
                } else {
                    this.instance = this.valueInstantiator.toSerializedForm();
                }
                SerializedForm created = this.instance;
                return created;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LazyValueInstantiator)) {
            return false;
        }
        LazyValueInstantiator other = (LazyValueInstantiator) o;
        Instantiator mine = valueInstantiator;
        Instantiator theirs = other.valueInstantiator;
        if (mine == null && theirs == null) {
            // When neither side is set, the cached serialized forms decide equality.
            return get().equals(other.get());
        }
        // When only one side is set, the other side is filled in before comparing.
        if (mine == null || theirs == null) {
            if (mine != null) {
                // The other side receives an instantiator created from this one;
                // setValueInstantiator ignores it if that side was set in the meantime.
                other.setValueInstantiator(mine.createInstantiator());
                return mine.equals(other.valueInstantiator);
            } else {
                setValueInstantiator(theirs.createInstantiator());
                return valueInstantiator.equals(theirs);
            }
        } else {
            return mine.equals(theirs);
        }
    }

    // Constant, since equal instances may hold their value in different forms.
    @Override
    public int hashCode() {
        return 1;
    }

    public final int size() {
        // A cached form is read as an array form and its length is counted; otherwise the
        // instantiator reports the size, and the result is 0 when neither exists.
        if (instance != null) {
            return ((ArraySerializedForm) instance).array.length;
        }
        if (valueInstantiator != null) {
            return valueInstantiator.getSerializedSize();
        } else {
            return 0;
        }
    }

    protected final void setValueInstantiator(Instantiator value) {
        // A fast check without the lock, repeated under the lock, makes the first value win; later
        // calls change nothing.
        if (valueInstantiator != null) {
            return;
        }
        synchronized (this) {
            if (valueInstantiator == null) {
                try {
                    if (false) {
                        throw (ValueParseException) null;
                    }
                    valueInstantiator = value;
                    instance = SerializedForm.EMPTY;
                } catch (ValueParseException e) {
                    valueInstantiator = value;
                    instance = SerializedForm.EMPTY;
                }
                return;
            }
            return;
        }
    }
}
