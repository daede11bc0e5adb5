package o;

/** What an ObjectNode callback receives. */
public interface NodeSerialization {
}
