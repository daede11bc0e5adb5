/*
 * Insertion-ordered map stored as a doubly linked list of Node entries, with lookup by linear
 * scan, that can be changed while it is being iterated. Each iterator returned by iterator() is
 * registered in mIterators. Before remove() unlinks a node, it calls supportRemove on every
 * registered iterator so that iterator skips the node or stops cleanly. Forward and backward
 * iterators fix their end node when they are created, so entries appended later are not visited,
 * while IteratorWithAdditions follows the live links. equals, hashCode and toString all walk the
 * entries through iterator().
 */
package o;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Node<K, V> mHead;
    /**
     * Weak keys let an iterator that callers have dropped be collected without explicit
     * unregistering; the value is always FALSE here and carries no meaning.
     */
    public WeakHashMap<SupportRemove<K, V>, Boolean> mIterators = new WeakHashMap<>();
    public int mSize = 0;
    public Node<K, V> mTail;

    /**
     * Walks from the head comparing with node.key.equals, so each lookup costs time linear in
     * size, and a null argument finds nothing.
     */
    protected Node<K, V> findNode(K name) {
        Node<K, V> node = this.mHead;
        while (node != null && !node.key.equals(name)) {
            node = node.next;
        }
        return node;
    }

    /**
     * An existing value is returned without being replaced; a new key is appended and null is
     * returned.
     */
    public V putIfAbsent(K key, V v) {
        Node<K, V> entry = findNode(key);
        if (entry != null) {
            return entry.value;
        }
        putEntry(key, v);
        return null;
    }

    /**
     * Appends at the tail without checking for duplicates, so callers must check first, as
     * putIfAbsent does; when the list is empty, head and tail both become the new node.
     */
    protected final Node<K, V> putEntry(K key, V v) {
        Node<K, V> newEntry = new Node<>(key, v);
        this.mSize++;
        if (this.mTail == null) {
            this.mHead = newEntry;
            this.mTail = this.mHead;
        } else {
            this.mTail.next = newEntry;
            newEntry.prev = this.mTail;
            this.mTail = newEntry;
        }
        return newEntry;
    }

    public V remove(K key) {
        Node<K, V> toRemove = findNode(key);
        if (toRemove == null) {
            return null;
        }
        this.mSize--;
        // Iterators are notified before unlinking because supportRemove reads the removed node's
        // prev and next links, which are cleared below.
        if (!this.mIterators.isEmpty()) {
            for (SupportRemove<K, V> iter : this.mIterators.keySet()) {
                iter.supportRemove(toRemove);
            }
        }
        // Example: removing B from A<->B<->C sets A.next to C and C.prev to A; removing the head
        // or tail moves mHead or mTail instead.
        if (toRemove.prev != null) {
            toRemove.prev.next = toRemove.next;
        } else {
            this.mHead = toRemove.next;
        }
        if (toRemove.next != null) {
            toRemove.next.prev = toRemove.prev;
        } else {
            this.mTail = toRemove.prev;
        }
        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The current head and tail become this iterator's start and end.
        ForwardIterator<K, V> iterator = new ForwardIterator<>(this.mHead, this.mTail);
        this.mIterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap<K, V> map = (SafeIterableMap) obj;
        // A size mismatch rejects early; otherwise entries are compared pairwise in order, so the
        // same entries in a different insertion order are not equal.
        if (this.mSize != map.mSize) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<Map.Entry<K, V>> iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        if (iterator1.hasNext() || iterator2.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            // Summing entry hashes makes the result independent of order.
            hashCode += i.next().hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    static final class ForwardIterator<K, V> extends SafeIterator<K, V> {
        ForwardIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        final Node<K, V> prevNode(Node<K, V> node) {
            return node.prev;
        }

        @Override
        final Node<K, V> nextNode(Node<K, V> node) {
            return node.next;
        }
    }

    public static final class Node<K, V> implements Map.Entry<K, V> {
        final K key;
        Node<K, V> next;
        public Node<K, V> prev;
        final V value;

        Node(K key2, V value2) {
            this.key = key2;
            this.value = value2;
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final V setValue(V v) {
            // Entries are immutable because value is final, so changes must go through remove and
            // put.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return ((Object) this.key) + "=" + ((Object) this.value);
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node<?, ?> entry = (Node) obj;
            if (!this.key.equals(entry.key) || !this.value.equals(entry.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // XOR of the key and value hashes, the Map.Entry formula for non-null keys and values.
            return this.key.hashCode() ^ this.value.hashCode();
        }
    }

    public static final class BackwardIterator<K, V> extends SafeIterator<K, V> {
        public BackwardIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        final Node<K, V> prevNode(Node<K, V> node) {
            // Directions are swapped, so this iterator walks prev links from start back to
            // expectedEnd.
            return node.next;
        }

        @Override
        final Node<K, V> nextNode(Node<K, V> node) {
            return node.prev;
        }
    }

    public final class IteratorWithAdditions implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {
        private boolean beforeStart = true;
        private Node<K, V> current;

        @Override
        public final void supportRemove(Node<K, V> entry) {
            // Stepping current back to the predecessor makes the next call to next() return the
            // removed node's successor; if the head was removed, current becomes null and
            // iteration restarts from the new head.
            if (entry == this.current) {
                this.current = this.current.prev;
                this.beforeStart = this.current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            boolean z = true;
            if (this.beforeStart) {
                if (SafeIterableMap.this.mHead == null) {
                    z = false;
                }
                return z;
            }
            // Because current.next is read live, entries appended after iteration began are still
            // visited.
            if (this.current == null || this.current.next == null) {
                z = false;
            }
            return z;
        }

        @Override
        public final Map.Entry<K, V> next() {
            if (this.beforeStart) {
                this.beforeStart = false;
                this.current = SafeIterableMap.this.mHead;
            } else {
                this.current = this.current != null ? this.current.next : null;
            }
            return this.current;
        }
    }

    abstract static class SafeIterator<K, V> implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {
        private Node<K, V> expectedEnd;
        private Node<K, V> next;

        abstract Node<K, V> nextNode(Node<K, V> node);

        abstract Node<K, V> prevNode(Node<K, V> node);

        SafeIterator(Node<K, V> start, Node<K, V> expectedEnd2) {
            this.expectedEnd = expectedEnd2;
            this.next = start;
        }

        @Override
        public boolean hasNext() {
            return this.next != null;
        }

        // Keeps this iterator valid when the given node is removed from the map.
        @Override
        public final void supportRemove(Node<K, V> entry) {
            // Example: with next = B and expectedEnd = C over A,B,C, removing C moves the end back
            // to B, so next() returns B and stops; removing B instead moves next on to C.
            if (this.expectedEnd == entry && entry == this.next) {
                this.next = null;
                this.expectedEnd = null;
            }
            if (this.expectedEnd == entry) {
                this.expectedEnd = prevNode(this.expectedEnd);
            }
            if (this.next == entry) {
                Node<K, V> node = null;
                // If the removed node was the last one to visit, nothing follows it, so iteration
                // ends.
                if (!(this.next == this.expectedEnd || this.expectedEnd == null)) {
                    node = nextNode(this.next);
                }
                this.next = node;
            }
        }

        @Override
        public Map.Entry<K, V> next() {
            Node<K, V> result = this.next;
            // Iteration stops at the node fixed as the end at creation, so tail nodes appended
            // later are not returned; a call after the end returns null rather than throwing.
            if (this.next == this.expectedEnd || this.expectedEnd == null) {
                this.next = null;
            } else {
                this.next = nextNode(this.next);
            }
            return result;
        }
    }

    interface SupportRemove<K, V> {
        void supportRemove(Node<K, V> node);
    }
}
