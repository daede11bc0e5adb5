/*
 * Turns a hex string, optionally compressed with "^" run markers, into text. Runs are expanded
 * first, then each digit pair becomes a byte, then the bytes are XORed with a fixed repeating key.
 */
package o;

final class ArrayBuildersClosure {

	static final byte[] hexToBytes(String str) {
		str = expandRepeats(str);
		int slen = str.length();
		byte buf[] = new byte[slen / 2];
		// The input needs an even length, or charAt(i + 1) throws; for example, "4A" gives a = 4,
		// b = 10 and byte 0x4A.
		for (int i = 0, j = 0; i < slen; i += 2, j++) {
			int a = hexDigitValue(str.charAt(i));
			int b = hexDigitValue(str.charAt(i + 1));
			buf[j] = (byte) (a << 4 | b);
		}
		return buf;
	}

	static final byte[] xorWithKey(byte[] buf) {
		if (buf == null) {
			return null;
		}
		byte[] newBuf = new byte[buf.length];
		byte[] key = "0hMyG05hPL3@53D0n'TCr@cKTH15.!!!!721IRoztaRpq".getBytes();
		for (int i = 0; i < buf.length; i++) {
			// The key index wraps, so position key.length reuses key[0].
			newBuf[i] = (byte) (buf[i] ^ key[i % key.length]);
		}
		return newBuf;
	}

	public static final String decrypt(String s) {
		byte[] eb = hexToBytes(s);
		String ekey = new String(xorWithKey(eb));

		return ekey;
	}

	private static final int hexDigitValue(char c) {
		if ('0' <= c && c <= '9') {
			return c - '0';
		} else if ('a' <= c && c <= 'f') {
			return c - 'a' + 10;
		} else if ('A' <= c && c <= 'F') {
			return c - 'A' + 10;
		} else {
			throw new IllegalArgumentException("Invalid hex character: " + c);
		}
	}

	// "^" is followed by the character to repeat and a letter whose index in the table gives the count
	private static final String expandRepeats(String s) {
		StringBuffer s2 = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c != '^') {
				s2.append(c);
				continue;
			}
			c = s.charAt(i + 1);
			// i now points at the count letter, and the loop's i++ skips it; for example, "^fd"
			// appends "fff" because 'd' has index 3.
			i += 2;
			String n = "abcdefghijklmnopqrstuvwxyz01234567890";
			int ni = n.indexOf(s.charAt(i));
			for (int j = 0; j < ni; j++) {
				s2.append(c);
			}
		}
		return s2.toString();
	}
}
