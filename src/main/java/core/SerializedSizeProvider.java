/*
 * Contract for objects that report their serialized size as an int.
 */
package core;

public interface SerializedSizeProvider {
    int getSerializedSize();
}
