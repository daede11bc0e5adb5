/*
 * Produces a signal by passing a one-character signal through the delegate's transformer, then
 * runs that input signal's state processing before returning the transformed result.
 */
package o;

public final class FinalizedReportsWrapper extends SignalProducer {
   private SignalProducer delegate;

   @Override
   public final Signal buildSignal() {
      Signal signal = Signal.fromChars(new char[]{'4'});
      Signal result = this.delegate.getTransformer().apply(signal, true);
      signal.state.process();
      return result;
   }

   public FinalizedReportsWrapper(SignalProducer delegate) {
      super((byte)0);
      this.delegate = delegate;
   }
}
