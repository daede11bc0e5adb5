/*
 * Produces text by having the delegate's writer write into a new empty buffer, then completes that
 * buffer's backing store and returns what the writer returned.
 */
package app;

public final class DelegatingTextProducer extends TextProducer {
   private TextProducer delegate;

   @Override
   public final TextBuffer produce() {
      TextBuffer buffer = TextBuffer.wrap(new char[]{});
      TextBuffer result = this.delegate.getWriter().writeTo(buffer, true);
      buffer.backing.complete();
      return result;
   }

   public DelegatingTextProducer(TextProducer delegate) {
      super((byte)0);
      this.delegate = delegate;
   }
}
