package o;

/**
 * The property o.PropertyIndex pairs with an index; no caller uses a member.
 */
interface PropertyKey {
}
