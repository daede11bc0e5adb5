/*
 * Holds a byte array together with a label and a text string in final fields.
 */
package o;

final class EncodedEntry {
    final byte[] bytes;
    final String label;
    final String text;

    EncodedEntry(byte[] bytes, String label, String text) {
        this.bytes = bytes;
        this.label = label;
        this.text = text;
    }
}
