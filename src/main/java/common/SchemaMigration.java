package common;

/** A step from one schema version to another. */
public abstract class SchemaMigration {
}
