/*
 * Holds a shared Provider that starts as DefaultProvider; getProvider reads the volatile field.
 */
package o;

public final class ServiceHolder {
  private static final Provider DEFAULT_PROVIDER = new DefaultProvider(null);
  
  private static volatile Provider provider = DEFAULT_PROVIDER;
  
  public static Provider getProvider() {
    return provider;
  }
}
