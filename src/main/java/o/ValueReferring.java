package o;

/**
 * Resolves a value to its context.
 */
interface ValueReferring {

  /**
   * @param value the value to resolve.
   * @return the context for the value.
   */
  Context toContext(Value value);

}
