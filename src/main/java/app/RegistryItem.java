package app;

/** The base of the items an InstanceRegistry hands out by type. */
public interface RegistryItem {
}
