package app;

/** One of an InterfaceSpec's bindings. */
public interface Binding {
}
