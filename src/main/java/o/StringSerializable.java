/*
 * Interface for types that give a String form through asString.
 */
package o;

public interface StringSerializable {
    String asString();
}
