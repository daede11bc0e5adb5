/*
 * Decodes a sequence of entries from a byte stream read strictly in order through one shared
 * reader. decodeAll reads a length block through readPayload and copies that many bytes into an
 * inner stream. It then loops while the inner stream has bytes, building each entry from a first
 * record, a one-byte type code resolved by lookup, and a second record whose store depends on that
 * type. readPayload reads a sized header, transforms it through a FileStore and splits off a
 * trailing four-byte length.
 */
package o;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class applicationContextNativeInitialize {
	private static byte[] encoded = {122, -83, -121, -12, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -40, -21,
			-1, -21, 0, 10, 16, -18, -16, 7, -14, -1, -1, -18, 40, -40, -8, -4, 16, -16, 8, -5};
	public static final int KEY = 122;
	getNativeLibraryVersionString reader;

	public applicationContextNativeInitialize(ByteArrayInputStream stream) {
		this.reader = new getNativeLibraryVersionString(stream);
	}

	// Reads a block whose last four bytes carry the payload length; short blocks are padded with random seed bytes
	private applicationContextNativeInitialize.DecodedPayload readPayload(FileStore store) {
		try {
			try {
				// The header is one byte longer than the store's size value and never shorter than
				// five bytes, so a size of 8 reads 9 bytes.
				byte[] header = new byte[Math.max(4, store.MediaBrowserCompat$CustomActionResultReceiver()) + 1];
				this.reader.IconCompatParcelizer(header);
				byte[] data = store.read(header, new byte[0]);
				byte[] lengthBytes = new byte[4];
				if (data.length < 4) {
					byte[] padded;
					SecureRandom random;
					try {
						Object[] algorithm = new Object[]{"SHA1PRNG"};
						byte classOffset = (byte)encoded[10];
						byte classLength = (byte)(-classOffset);
						Object[] className = new Object[1];
						decodeString(classOffset, classLength, (byte)classLength, className);
						Class<?> randomClass = Class.forName((String)className[0]);
						byte methodOffset = (byte)(-encoded[5]);
						byte methodLength = (byte)encoded[12];
						Object[] methodName = new Object[1];
						decodeString(methodOffset, methodLength, (byte)methodLength, methodName);
						random = (SecureRandom)randomClass.getMethod((String)methodName[0], String.class).invoke(null, algorithm);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}

						throw e;
					}

					// Pads to exactly four bytes, so content below ends up empty and all four
					// length bytes come from the original bytes plus seed bytes.
					padded = new byte[4 - data.length + data.length];
					byte[] seed = random.generateSeed(4 - data.length);
					System.arraycopy(data, 0, padded, 0, data.length);
					System.arraycopy(seed, 0, padded, data.length, seed.length);
					data = padded;
				}

				// Splits the block: for 10 data bytes, content gets bytes 0 to 5 and lengthBytes
				// gets bytes 6 to 9.
				byte[] content = new byte[data.length - 4];
				System.arraycopy(data, data.length - 4, lengthBytes, 0, 4);
				System.arraycopy(data, 0, content, 0, content.length);
				// Clears the first two of the four length bytes before the record turns them into
				// the length.
				for (int i = 0; i < 2; i++) {
					byte previous = lengthBytes[i];
					lengthBytes[i] = 0;
				}

				CrashlyticsReport$Session$Event$Builder lengthRecord = new CrashlyticsReport$Session$Event$Builder(lengthBytes);
				return new applicationContextNativeInitialize.DecodedPayload(lengthRecord.MediaBrowserCompat$CustomActionResultReceiver(), content);
			} catch (NoSuchAlgorithmException e) {
				throw new CrashlyticsReportPersistence$$ExternalSyntheticLambda3(e);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Decodes an obfuscated string from the encoded table into result[0]
	private static void decodeString(int offset, short lengthFactor, int seed, Object[] result) {
		// The first output byte is seed*3+103, and each later one subtracts the next table byte
		// and 3 from the previous one, reading the table from offset+5 onward. The string has
		// lengthFactor*15+11 bytes, so a factor of 2 yields 41. Each byte is widened to a char
		// with a zero high byte.
		int index = offset + 4;
		int length = lengthFactor * 15 + 11;
		byte[] table = encoded;
		int value = seed * 3 + 103;
		byte[] chars = new byte[length];
		int last = -1 + length;
		int position = 0;
		if (table == null) {
			value = -last + index - 3;
			position = 0;
		}

		while (true) {
			index++;
			chars[position] = (byte)value;
			if (position == last) {
				result[0] = new String(chars, 0);
				return;
			}

			value = value - table[index] - 3;
			position++;
		}
	}

	public final EntryList decodeAll(FirebaseInitProvider provider) throws IOException, CrashlyticsReportPersistence$$ExternalSyntheticLambda3 {
		EntryList entries = new EntryList();
		// This first block gives the size of the inner data that holds every entry.
		applicationContextNativeInitialize.DecodedPayload payload = this.readPayload(provider.read(BlinkCardActivity.lengthWithLocalPasswordWithoutDeviceFingerprint));
		byte[] payloadBytes = payload.bytes;
		byte[] data = new byte[payload.length];
		this.reader.RemoteActionCompatParcelizer(data, data.length);
		ByteArrayInputStream stream = new ByteArrayInputStream(data);
		applicationContextNativeInitialize decoder = new applicationContextNativeInitialize(stream);

		// Each pass consumes, from the inner stream and in this order, a first record, one type
		// byte and a second record; first is null when its length field is zero.
		while (stream.available() > 0) {
			CrashlyticsReport$Session$Event$Builder first = decoder
				.buildBuilder(provider.read(BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint), provider.read(BlinkCardActivity.lengthWithLocalPasswordWithoutDeviceFingerprint));
			onScanningDone type = lookup(decoder.reader.RemoteActionCompatParcelizer());
			body entry = new body(
				first, decoder.buildBuilder(provider.write(type), provider.IconCompatParcelizer()), type
			);
			entries.IconCompatParcelizer(entry.write, entry.RemoteActionCompatParcelizer, entry.MediaBrowserCompat$CustomActionResultReceiver, false);
		}

		return entries;
	}

	/**
	 * Reads a length block from lengthStore, then exactly that many data bytes from this decoder's
	 * reader. It hands the data, the store and the block's content bytes to a fresh builder. A
	 * zero length returns null and reads no data bytes.
	 */
	private CrashlyticsReport$Session$Event$Builder buildBuilder(FileStore store, FileStore lengthStore) throws CrashlyticsReportPersistence$$ExternalSyntheticLambda3 {
		CrashlyticsReport$Session$Event$Builder builder = new CrashlyticsReport$Session$Event$Builder();
		applicationContextNativeInitialize.DecodedPayload payload = this.readPayload(lengthStore);
		byte[] payloadBytes = payload.bytes;
		int length = payload.length;
		if (length == 0) {
			return null;
		} else {
			byte[] data = new byte[length];
			this.reader.IconCompatParcelizer(data);
			builder.IconCompatParcelizer(data, store, payloadBytes);
			return builder;
		}
	}

	// Maps a type code to its known entry; small unknown codes are rejected
	public static onScanningDone lookup(byte code) throws CrashlyticsReportPersistence$$ExternalSyntheticLambda3 {
		BlinkCardActivity[] activities = BlinkCardActivity.write();
		// BlinkCardActivity entries are searched first, so a code shared with an
		// onUnrecoverableError entry resolves to the activity.
		for (BlinkCardActivity activity : activities) {
			if (activity.RatingCompat$1 == code) {
				return activity;
			}
		}

		onUnrecoverableError[] errors = onUnrecoverableError.write();
		for (onUnrecoverableError error : errors) {
			if (error.read == code) {
				return error;
			}
		}

		// Codes from -9 to 9 that match nothing fail, so an unmatched 5 throws while an unmatched
		// 42 falls back to BlinkCardActivity.skip.
		if (code >= -9 && code <= 9) {
			throw new CrashlyticsReportPersistence$$ExternalSyntheticLambda3(-1);
		}

		return BlinkCardActivity.skip;
	}

	@Override
	protected final void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * The unchecked generic cast lets a checked Throwable leave a method that does not declare it;
	 * the return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	final class DecodedPayload {
		int length;
		byte[] bytes;

		DecodedPayload(int length, byte[] bytes) {
			this(length, bytes, (byte)0);
		}

		private DecodedPayload(int length, byte[] bytes, byte unused) {
			this.length = length;
			this.bytes = bytes;
		}
	}
}
