/*
 * Holds one ObjectReader in a final field for passing around.
 */
package o;

final class ObjectReaderHolder {
    final ObjectReader reader;
    ObjectReaderHolder(ObjectReader reader) {
        this.reader = reader;
    }
}
