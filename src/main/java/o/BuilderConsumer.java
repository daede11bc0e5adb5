/*
 * Single-method callback that receives a builder of a BuilderBase subtype.
 */
package o;

public interface BuilderConsumer<T extends BuilderBase> {
   void accept(T builder);
}
