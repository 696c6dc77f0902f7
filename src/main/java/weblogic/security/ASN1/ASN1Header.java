/*
 * Reads and writes the identifier and length octets of one ASN.1 BER/DER element, and collects or
 * moves past its body. input reads the tag and then the length, and output writes them back in the
 * same order. length and totalLength predict how many bytes output and the body take. readBody and
 * skipBody use the fields that input set. For an indefinite length they loop over nested headers,
 * handling each one the same way, until a universal tag 0 header of length 0 ends the contents.
 */
package weblogic.security.ASN1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.Streamable;
import weblogic.security.Utils;

public final class ASN1Header implements Streamable
{
    /**
     * All fields stay 0, a universal primitive tag 0 of length 0, until input fills them.
     */
    public ASN1Header()
    {
    }

    public ASN1Header(int tag, int tagClass)
    {
	// The indefinite form writes 0x80 as its length, so bodyLength 0 here is only a placeholder.
	this(tag, tagClass, CONSTRUCTED_INDEFINITE, 0);
    }

    public ASN1Header(
	int tag, int tagClass, int method, int bodyLength)
    {
	this.tag = tag;
	this.tagClass = tagClass;
	this.method = method;
	this.bodyLength = bodyLength;
    }

    // Length

    int bodyLengthLength() {
	// Short form fits lengths below 128 in one byte; longer ones take a count byte plus base-256
	// digits, so 300 takes 1 + 2 = 3 bytes (0x82 0x01 0x2C). An indefinite header with bodyLength
	// 0 also takes one byte, matching its single 0x80.
	return 1 + ((bodyLength < 128) ? 0 : ASN1Utils.lengthBase256(bodyLength));
    }

    // input/output ----------------------------------------------------------

    public void input(InputStream is)
	throws IOException
    {
	// The tag must come first: inputTag sets method from the constructed bit, and inputLength then
	// overrides it to indefinite when it sees 0x80.
	inputTag(is);
	inputLength(is);
    }

    void inputLength(InputStream is) throws IOException {
	int ch = Utils.inputByte(is) & 0xff;
	if (ch < 128) {
	    bodyLength = ch;
	} else if (ch == 128) {
	    method = CONSTRUCTED_INDEFINITE;
	    bodyLength = 0;
	} else {
	    int n = ch & 0x7f; // number of length bytes that follow
	    // More than four length bytes cannot fit in an int.
	    if (n > 4) {
		throw new IOException(
		    "Length is too big: takes " + n + " bytes");
	    }
	    bodyLength = 0;
	    for (int i = 0; i < n; i++) {
		bodyLength <<= 8;
		bodyLength |= Utils.inputByte(is) & 0xff;
	    }
	    // A four-byte length with its top bit set wraps to a negative int.
	    if (bodyLength < 0) {
		throw new IOException("Length is negative: " + bodyLength);
	    }
	}
    }

    void inputTag(InputStream is) throws IOException {
	int b = Utils.inputByte(is) & 0xff;
	tagClass = (b >> 6);
	// Bit 0x20 marks constructed; definite is assumed until the length byte is read.
	method = ((b & 0x20) == 0) ? PRIMITIVE : CONSTRUCTED_DEFINITE;
	tag = b & 31;
	// A value of 31 in the low five bits means the real tag number follows in base-128 bytes.
	if (tag == 31) {
	    tag = ASN1Utils.inputBase128(is);
	}
    }

    public int length() {
	return tagLength() + bodyLengthLength();
    }

    public void output(OutputStream os)
	throws IOException
    {
	outputTag(os);
	outputLength(os);
    }

    void outputLength(OutputStream os) throws IOException {
	if (method == CONSTRUCTED_INDEFINITE) {
	    // indefinite length marker
	    os.write(0x80);
	} else if (bodyLength < 128) {
	    os.write(bodyLength);
	} else {
	    int n;
	    // n agrees with ASN1Utils.lengthBase256, so the bytes written match bodyLengthLength.
	    if (bodyLength >= 0x1000000) {
		n = 4;
	    } else if (bodyLength >= 0x10000) {
		n = 3;
	    } else if (bodyLength >= 0x100) {
		n = 2;
	    } else {
		n = 1;
	    }
	    os.write(0x80 | n); // long form: number of length bytes
	    while (--n >= 0) {
		os.write((bodyLength >> (n * 8)) & 0xff);
	    }
	}
    }

    void outputTag(OutputStream os) throws IOException {
	// Tags of 31 and above put 31 in the first byte and the number in base 128 after it, as
	// tagLength counts.
	int _tag = tag < 31 ? tag : 31;
	int b = (tagClass << 6) | _tag;
	if (method != PRIMITIVE) {
	    b |= 0x20;
	}
	os.write(b);
	if (tag >= 31) {
	    ASN1Utils.outputBase128(tag, os);
	}
    }

    // Body ------------------------------------------------------------------

    public byte [] readBody(InputStream is)
	throws IOException
    {

	byte [] buf;

	if (method != CONSTRUCTED_INDEFINITE) {
	    // grow with the bytes actually read rather than the declared length
	    ByteArrayOutputStream bos
		= new ByteArrayOutputStream(Math.max(0, Math.min(bodyLength, 8192)));
	    for (int i = 0; i < bodyLength; i++) {
		bos.write(Utils.inputByte(is));
	    }
	    buf = bos.toByteArray();
	} else {

	    ByteArrayOutputStream os = new ByteArrayOutputStream();

	    while(true) {
		ASN1Header _hdr = new ASN1Header();
		_hdr.input(is);
		// Nested headers are re-encoded into the result. The end-of-contents header is written
		// before the loop stops, so it is part of the returned bytes.
		_hdr.output(os);
		if (_hdr.tagClass == 0 && _hdr.tag == 0 && _hdr.bodyLength == 0)
		    break;
		os.write(_hdr.readBody(is));
	    }
	    buf = os.toByteArray();

	}

	return buf;
    }

    public void skipBody(InputStream is)
	throws IOException
    {

	if (method != CONSTRUCTED_INDEFINITE) {
	    for(int i = 0; i < bodyLength; i++) {
		Utils.inputByte(is);
	    }
	} else {
	    while(true) {
		ASN1Header _hdr = new ASN1Header();
		_hdr.input(is);
		if (_hdr.tagClass == 0 && _hdr.tag == 0 && _hdr.bodyLength == 0)
		    break;
		// Recursion handles indefinite elements nested inside this one.
		_hdr.skipBody(is);
	    }
	}

    }

    // Length

    int tagLength() {
	return 1 + ((tag < 31) ? 0 : ASN1Utils.lengthBase128(tag));
    }

    // Extras

    public String toString() {
	String [] tagClasses = { "universal", "application", "context-specific", "private"};

	String [] typeAbbrevs = {
		"", "", "INTEGER", "BIT STRING", "OCTET STRING", "NULL",
		"OBJECT IDENTIFIER", "", "", "", "",
		"", "", "", "", "",
		"SEQUENCE", "SET", "", "PrintableString", "T61String",
		"", "IA5String", "UTCTime", "", "",
		"", "", "", "", "BMP STRING", };

	String [] units = { "primitive", "constructed", "constructed"};

	// A universal tag with a known name prints the name, and other tags print the number. method
	// indexes units, so both constructed forms print as constructed.
	return new StringBuffer().
	    append(tagClasses[tagClass]).
	    append(" ").append((tagClass == 0 && tag < typeAbbrevs.length) ? typeAbbrevs[tag] : Integer.toString(tag)).
	    append(" ").append(units[method]).
	    append(" ").append("length=").append(
		(method == CONSTRUCTED_INDEFINITE) ? "unknown" : Integer.toString(bodyLength)).
	    toString();

    }

    /**
     * Header bytes plus body. For an indefinite header read by input, bodyLength is 0, so only the
     * header is counted.
     */
    public int totalLength() {
	return length() + bodyLength;
    }

    public static final int UNIVERSAL = 0;
    public static final int APPLICATION = 1;
    public static final int CONTEXT_SPECIFIC = 2;
    public static final int PRIVATE = 3;

    /**
     * Holds the top two identifier bits, 0 to 3, as in the class constants above.
     */
    public int tagClass;

    // universal class tags

    public static final int INTEGER = 2;
    public static final int BIT_STRING = 3;
    public static final int OCTET_STRING = 4;
    public static final int NULL = 5;
    public static final int OBJECT_IDENTIFIER = 6;
    public static final int UTF8_STRING = 12;
    public static final int SEQUENCE = 16;
    public static final int SET = 17;
    public static final int PRINTABLE_STRING = 19;
    public static final int T61STRING = 20;
    public static final int IA5STRING = 22;
    public static final int UTCTIME = 23;
    public static final int BMP_STRING = 30;

    public int tag;

    // method

    public static final int PRIMITIVE = 0;
    /**
     * Both constructed methods set bit 0x20; only their length encoding differs.
     */
    public static final int CONSTRUCTED_DEFINITE = 1;
    public static final int CONSTRUCTED_INDEFINITE = 2;

    public int method;

    // bodyLength

    public int bodyLength;

}
