package common;

/** Hooks for an automatic schema migration. */
public interface MigrationSpec {
}
