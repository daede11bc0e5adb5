package o;

import java.util.Iterator;

/** The iterator of the read-only collection EnumSetDeserializer; its remove is Iterator's, which throws. */
public interface ReadOnlyIterator extends Iterator {
}
