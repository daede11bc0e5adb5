/*
 * Produces a signal by running a one-character input through the wrapped source's processor. It
 * then wipes the input's buffer and returns only the processed result.
 */
package o;

public final class SignalSourceImpl extends SignalSourceBase {

	@Override
	public final Signal getSignal() {
		Signal signal = Signal.of(new char[] {
				'l'
		});
		Signal processed = this.source.createProcessor().process(signal, true);
		// clear the input signal's data once it has been processed
		SignalBuffer buffer = signal.buffer;
		byte[] bytes = buffer.bytes;
		if (bytes != null) {
			SignalBuffer.clear(bytes);
			buffer.bytes = null;
		}
		// The buffer is marked cleared even when its byte array was already null.
		buffer.cleared = true;
		return processed;
	}

	public SignalSourceImpl(SignalSourceBase source) {
		super((byte) 0);
		this.source = source;
	}

    private SignalSourceBase source;

}
