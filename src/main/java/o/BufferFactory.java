package o;

public final class BufferFactory implements ObjectFactory {
   /**
    * Singleton ObjectFactory: the private constructor leaves INSTANCE as the only instance, and
    * each create() returns what Buffers.obtain() yields.
    */
   public static final BufferFactory INSTANCE = new BufferFactory();

   @Override
   public final Object create() {
      ParameterType type = ParameterTypes.DEFAULT;
      return Buffers.obtain();
   }

   private BufferFactory() {
   }
}
