/*
 * Turns a hex string with "^" run markers into text. It expands the runs, converts digit pairs to
 * bytes, XORs them with a key computed from a base-36 table, and reverses the resulting
 * characters. An invalid hex digit raises an exception whose message is itself decoded through
 * ArrayBuildersClosure.
 */
package o;

final class StringCipher {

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
			i += 2;
			String n = "abcdefghijklmnopqrstuvwxyz01234567890";
			int ni = n.indexOf(s.charAt(i));
			for (int j = 0; j < ni; j++) {
				s2.append(c);
			}
		}
		return s2.toString();
	}

	static final byte[] xorWithDecodedKey(byte[] buf) {
		if (buf == null) {
			return null;
		}
		byte[] newBuf = new byte[buf.length];
		String da = "1kxq1vuf1kl61w9j1q361mph1lj91pxx1jeu1dwa194w1cp4166r15sh195u15721k1r17ch1fhe1gmy1sbh1gms1san1gne1s9t1gn81ffg17d91jy71568193w15rh165n1com194u1dus1jeg1pwp1lmh1mtl1q5o1w871klg1vuv1l1c";
		int dl = 90;
		byte[] decoded = new byte[dl];
		int i = 0;
		int c = 0;
		// each group of four base-36 digits yields one key byte
		while (i < 180) {
			String t = da.substring(i, i + 4);
			int d = Integer.parseInt(t, 36);
			int n = d % 256;
			n += d / 256;
			n -= 254;
			n /= 2;
			decoded[c++] = (byte) n;
			i += 4;
		}
		// Only the first c bytes become the key string, and key holds its re-encoded bytes.
		String dKey = new String(decoded, 0, c);
		byte[] key = dKey.getBytes();
		for (int j = 0; j < buf.length; j++) {
			newBuf[j] = (byte) (buf[j] ^ key[j % key.length]);
		}
		return newBuf;
	}

	public static final String decrypt(String s) {
    // Null returns null before any decoding; ArrayBuildersClosure.decrypt has no such check and
    // fails on s.length().
    if(s == null){
      return null;
    }
		byte[] eb = hexToBytes(s);
		String ekey = new String(xorWithDecodedKey(eb));
		// Reversal happens after the XOR, so the hex input encodes the text backwards.
		ekey = reverse(ekey);

		return ekey;
	}

	static final byte[] hexToBytes(String str) {
		str = expandRepeats(str);
		int slen = str.length();
		byte buf[] = new byte[slen / 2];
		for (int i = 0, j = 0; i < slen; i += 2, j++) {
			int a = hexDigitValue(str.charAt(i));
			int b = hexDigitValue(str.charAt(i + 1));
			buf[j] = (byte) (a << 4 | b);
		}
		return buf;
	}

	static final String reverse(String s) {
		if (s.isEmpty()) {
			return s;
		}
		String t = "";
		// Characters are appended from last to first, and a new String is built on each step.
		for (int i = s.length() - 1; i >= 0; i--) {
			t += s.charAt(i);
		}
		return t;
	}

	private static final int hexDigitValue(char c) {
		if ('0' <= c && c <= '9') {
			return c - '0';
		} else if ('a' <= c && c <= 'f') {
			return c - 'a' + 10;
		} else if ('A' <= c && c <= 'F') {
			return c - 'A' + 10;
		} else {
            String stringxor ="79063B182B59514838294B60565B25420F442026007A43";
            byte[] bytes = ArrayBuildersClosure.hexToBytes(stringxor);
            String xordecode = new String(ArrayBuildersClosure.xorWithKey(bytes));
            StringBuilder s = new StringBuilder();
            // The rejected character follows the decoded constant text.
            s.append(xordecode).append(c);
			throw new IllegalArgumentException(s.toString());
		}
	}
}
