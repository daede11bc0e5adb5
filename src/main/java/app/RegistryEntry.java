package app;

/** What an InstanceRegistry holds under a name. */
public interface RegistryEntry {
}
