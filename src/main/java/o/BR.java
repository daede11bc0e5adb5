package o;

/**
 * Ids of the binding variables, as the bindings' setVariable methods number them.
 */
public class BR {
  public static final int viewModel = 22;
}
