package o;

/** A builder that a BuilderConsumer configures. */
public interface BuilderBase {
}
