/*
 * Stateless singleton Supplier whose get returns whatever ObjectIdReader.createDefault produces.
 */
package o;

public final class DefaultSupplier implements Supplier {
  public final static DefaultSupplier INSTANCE = new DefaultSupplier();

  @Override
  public final Object get() {
    ParameterType type = AnnotationHolder.cachedType;
    return ObjectIdReader.createDefault();
  }

  private DefaultSupplier() {}
}
