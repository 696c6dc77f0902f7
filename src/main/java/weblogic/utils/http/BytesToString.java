package weblogic.utils.http;

import java.io.UnsupportedEncodingException;

/**
 * Internal utility class. Performance wrapper for java.lang.String.Constructors
 * which accept a byte[]. This class has two goals:
 * <OL><LI>Isolate the use of deprecated {@link String} constructors.</LI>
 * <LI>Minimize the number of 8-bit byte to Unicode string conversions.</LI>
 * </OL>
 *
 */
public final class BytesToString {
	/**
	 * Passed as the high byte to the byte[] String constructors, so every char is 0x00 to 0xFF and
	 * equals the byte value, e.g. 0xE9 becomes U+00E9.
	 */
	private static final int HI_BYTE = 0;
	private static final boolean USE_DEPRECATED = true;
	private static final String DEFAULT_ENCODING = "ISO8859_1";

	/**
	 * Tests a character set name for 8-bit status. Used to determine if 8-bit fast path
	 * can be used.
	 * @param charset the character set name to test.
	 * @return true if charset is 8-bit, false otherwise.
	 */
	static public boolean is8BitCharset(String charset) {
		// The match ignores case and accepts only these three names; other aliases such as
		// "latin1" take the charset path.
		return "ISO-8859-1".equalsIgnoreCase(charset) || "ASCII".equalsIgnoreCase(charset) || DEFAULT_ENCODING.equalsIgnoreCase(charset);
	}

	static public String newString(byte[] bytes)
	{
		return new String(bytes, HI_BYTE);
	}

	static public String newString(byte[] bytes, int offset, int len)
	{
		return new String(bytes, HI_BYTE, offset, len);
	}

	static public String newString(byte[] bytes, String charset) throws UnsupportedEncodingException {
		if (is8BitCharset(charset)) {
			return new String(bytes,HI_BYTE);
		} else {
			// A null charset fails is8BitCharset and reaches this constructor, which throws
			// NullPointerException.
			return new String(bytes, charset);
		}
	}

	static public String newString(byte[] bytes, int offset, int len, String charset) throws UnsupportedEncodingException {
		if (is8BitCharset(charset)) {
			return new String(bytes, HI_BYTE, offset, len);
		} else {
			return new String(bytes, offset, len, charset);
		}
	}
}
