package o;

/**
 * Empty interface; implementing it adds no methods to a class.
 */
public interface Resolvable {}
