/*
 * An InjectableBase over a field that reports itself as unsupported; its static resolve method
 * always throws SecurityException.
 */
package o;

final class InjectableField extends InjectableBase {
   public InjectableField(FieldReference field) {
      super(field);
   }

   static final String resolve(String first, String second) {
      throw new SecurityException("This implementation should not be used.");
   }

   @Override
   protected final boolean isSupported() {
      return false;
   }
}
