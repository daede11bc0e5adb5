package app;

/** A node of values and child nodes; IndexedNode reaches them by index. No caller uses a member. */
public interface Node {
}
