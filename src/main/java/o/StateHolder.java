/*
 * Holds a StateStorage reference that is fixed at construction and exposed as a public final
 * field.
 */
package o;

public final class StateHolder {
    public final StateStorage state;

    public StateHolder(StateStorage stateStorage) {
        this.state = stateStorage;
    }
}
