/*
 * Presents the mappings of an InnerClassProperty as a set of Map.Entry objects. Size and clear go
 * straight to the map, while add, remove and contains look up the entry's key and compare the
 * value mapped to it.
 */
package o;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

final class EntrySetView extends AbstractSet
{
    final InnerClassProperty backingMap;
    
    // the marker parameter is only used to reach this constructor and is always null
    EntrySetView(final InnerClassProperty backingMap, final FieldProperty marker) {
        this.backingMap = backingMap;
    }
    
    @Override
    public final boolean add(final Object o) {
        final Map.Entry entry = (Map.Entry)o;
        // The key must be Comparable; an entry already present with an equal value returns false,
        // otherwise its value replaces any old one.
        if (!this.contains(entry)) {
            this.backingMap.putEntry((Comparable)entry.getKey(), entry.getValue());
            return true;
        }
        return false;
    }
    
    @Override
    public final void clear() {
        this.backingMap.clear();
    }
    
    @Override
    public final boolean contains(final Object key) {
        final Object value = ((Map.Entry)key).getKey();
        final Object mapped = this.backingMap.get(value);
        final Object value2 = ((Map.Entry)key).getValue();
        boolean equals = true;
        // The same reference, including both being null, counts as a match, so an entry with a
        // null value also matches a key the map lacks.
        if (mapped == value2) {
            return equals;
        }
        if (mapped == null) {
            return false;
        }
        equals = mapped.equals(value2);
        return equals;
    }
    
    @Override
    public final boolean remove(final Object o) {
        final Map.Entry entry = (Map.Entry)o;
        // The key is removed only when its mapped value matches the entry's value.
        if (this.contains(entry)) {
            this.backingMap.remove(entry.getKey());
            return true;
        }
        return false;
    }
    
    @Override
    public final int size() {
        return this.backingMap.size();
    }
    
    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.backingMap, null);
    }
}
