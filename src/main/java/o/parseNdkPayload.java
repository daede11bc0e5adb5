/*
 * Wraps another setUuidFromUtf8Bytes. resolve runs the delegate's transform on a new empty input
 * with the flag true, then releases that input's buffer.
 */
package o;

public final class parseNdkPayload extends setUuidFromUtf8Bytes {
  private setUuidFromUtf8Bytes delegate;
  
  public parseNdkPayload(setUuidFromUtf8Bytes delegate) {
    this.delegate = delegate;
    super((byte) 0);
  }
  
  @Override
  public final parseEventSignal resolve() {
    parseEventSignal input = parseEventSignal.fromChars(new char[0]);
    parseEventSignal result = this.delegate.transform().apply(input, true);
    input.buffer.release();
    return result;
  }
}
