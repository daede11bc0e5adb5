/*
 * Pairs a mutable holder of wrapped values with a read-only LiveData view that is the same object.
 */
package o;

import androidx.lifecycle.LiveData;

public final class ValueHolder<T> {
    public final MutableValueData<ValueWrapper<T>> mutableData = new MutableValueData<>();
    public final LiveData<ValueWrapper<T>> data = (LiveData) this.mutableData;
}
