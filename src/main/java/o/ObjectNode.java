/*
 * Callback contract with a single method that receives a node serialization.
 */
package o;

public interface ObjectNode {
    void accept(NodeSerialization node);
}
