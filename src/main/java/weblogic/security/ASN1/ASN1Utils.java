/*
 * Static helpers that pair with ASN1Header. Factories build headers for common universal types,
 * and the input methods decode a body whose header was already read. The output and length methods
 * encode integers, object identifiers and base-128 numbers. lengthASN1Integer and
 * lengthASN1ObjectID count the bytes that outputASN1Integer and outputASN1ObjectID write for
 * non-negative arcs, so a header built from them fits the body written next. Constructed strings
 * are rebuilt by reading the whole body and joining its primitive segments that carry the same
 * tag.
 */
package weblogic.security.ASN1;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Vector;

import weblogic.math.Bignum;
import weblogic.security.Utils;

public final class ASN1Utils {

    // constants

    public static final int[] rsaID
	= new int[] { 1, 2, 840, 113549 };

    /**
     * pkcsID extends rsaID by one arc, so isPrefix(rsaID, pkcsID) is true.
     */
    public static final int[] pkcsID
	= new int[] { 1, 2, 840, 113549, 1 };

    public static final int[] attrTypeID
	= new int[] { 2, 5, 4 };

    // headers

    public static ASN1Header IA5StringHeader(String s) {
	// The body length is the character count of s.
	return new ASN1Header(ASN1Header.IA5STRING, ASN1Header.UNIVERSAL, ASN1Header.PRIMITIVE, s.length());
    }

    // Input/Output ----------------------------------------------------------

    public static byte [] inputASN1BitString(ASN1Header hdr, InputStream is)
	throws IOException
    {

	byte [] data;

	// The first body byte of a BIT STRING is its unused-bits count and is dropped, so a body 00 AB
	// CD yields AB CD.
	if (hdr.method == ASN1Header.PRIMITIVE) {
	    byte [] _data = hdr.readBody(is);
	    if (_data.length < 1) {
		throw new IOException("Empty BIT STRING");
	    }
	    data = new byte[_data.length - 1];
	    System.arraycopy(_data, 1, data, 0, data.length);
	} else {
	    data = new byte[0];
	    ByteArrayInputStream bis
		= new ByteArrayInputStream(hdr.readBody(is));
	    while (bis.available() > 0) {
		ASN1Header
		    _hdr = new ASN1Header();
		_hdr.input(bis);
		// Only primitive segments carrying the outer tag are appended, in the order read.
		if (_hdr.tag == hdr.tag && _hdr.method == ASN1Header.PRIMITIVE) {
		    byte [] _data = _hdr.readBody(bis);
		    if (_data.length < 1) {
			throw new IOException("Empty BIT STRING segment");
		    }
		    // each segment starts with its unused-bits byte
		    byte [] __data = new byte[data.length + _data.length - 1];
		    System.arraycopy(data, 0, __data, 0, data.length);
		    System.arraycopy(_data, 1, __data, data.length, _data.length - 1);
		    data = __data;
		}
	    }

	}

	return data;
    }

    public static Date inputASN1Date(ASN1Header hdr, InputStream is)
	throws IOException
    {

	String s = inputASN1String(hdr, is);
	// Format of time string is YYMMDDhhmm[ss]TZ
	// where TZ is either Z or (+|-)hhmm
        
	int year = parseDateInt(s, 0);
        
	// UTCTime years have two digits: 49 becomes 149, which is 2049 counted from 1900, while 99
	// stays 1999.
	if(year < 70) {
            // Date.UTC counts years from 1900, so 2000 == 100
            year += 100;
        }
        
        int month = parseDateInt(s, 2);
	int day = parseDateInt(s, 4);
	int hour = parseDateInt(s, 6);
	int min = parseDateInt(s, 8);
	int sec = 0;

	int ndx = 10;
	// A digit at index 10 means seconds are present, which moves the zone marker to index 12.
	char ch = s.charAt(ndx);
	if (ch >= '0' && ch <= '9') {
	    // there are seconds as well
	    sec = parseDateInt(s, ndx);
	    ndx += 2;
	}

	int offset = 0;
	ch = s.charAt(ndx);
	if (ch != 'Z') {
	    // time zone offset
	    int h = parseDateInt(s, ndx + 1);
	    int m = parseDateInt(s, ndx + 3);
	    offset = 60 * h + m;
	    // The offset converts local time to UTC: +0130 gives -90 minutes and -0500 gives +300.
	    if (ch == '+') {
		offset = -offset;
	    }
	}

	long millis = offset * 60 * 1000;

	return new Date(Date.UTC(year, month - 1, day, hour, min, sec) + millis);

    }

    public static Bignum inputASN1Integer(ASN1Header hdr, InputStream is)
	throws IOException
    {
	// Reads exactly bodyLength content bytes and passes them to Bignum as stored.
	return new Bignum(readBytes(hdr.bodyLength, is));
    }

    private static byte [] readBytes(int length, InputStream is)
	throws IOException
    {
	if (length < 0) {
	    throw new IOException("Length is negative: " + length);
	}
	// The capacity cap avoids allocating for the declared length before the bytes arrive.
	ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.min(length, 8192));
	for (int i = 0; i < length; i++) {
	    bos.write(Utils.inputByte(is));
	}
	return bos.toByteArray();
    }

    public static int[] inputASN1ObjectID(ASN1Header hdr, InputStream is)
	throws IOException
    {
	ByteArrayInputStream bis = new ByteArrayInputStream(hdr.readBody(is));
	Vector v = new Vector();
	byte id = Utils.inputByte(bis);
	// The first byte packs the first two arcs as 40*a+b, so 0x2A gives 1 and 2.
	v.addElement(new Integer(id / 40));
	v.addElement(new Integer(id % 40));

	// The remaining bytes are base-128 arcs; 0x86 0x48 gives 840.
	while (bis.available() > 0) {
	    int i = inputBase128(bis);
	    v.addElement(new Integer(i));
	}
	int [] ids = new int[v.size()];
	for (int i = 0; i < ids.length; i++) {
	    ids[i] = ((Integer) v.elementAt(i)).intValue();
	}
	return ids;
    }

    public static byte [] inputASN1OctetString(ASN1Header hdr, InputStream is)
	throws IOException
    {
	if (hdr.method == ASN1Header.PRIMITIVE) {
	    return hdr.readBody(is);
	}

	byte [] data = new byte[0];
	ByteArrayInputStream bis
	    = new ByteArrayInputStream(hdr.readBody(is));
	while(bis.available() > 0) {
	    ASN1Header
		_hdr = new ASN1Header();
	    _hdr.input(bis);
	    // Segments are joined unchanged, because an OCTET STRING has no leading byte.
	    if ((_hdr.tag == hdr.tag) && (_hdr.method == ASN1Header.PRIMITIVE)) {
		byte [] _data = _hdr.readBody(bis);
		byte [] __data = new byte[data.length + _data.length];
		System.arraycopy(data, 0, __data, 0, data.length);
		System.arraycopy(_data, 0, __data, data.length, _data.length);
		data = __data;
	    }
	}

	return data;
    }

    public static String inputASN1String(ASN1Header hdr, InputStream is)
	throws IOException
    {
	if (hdr.method == ASN1Header.PRIMITIVE) {
	    byte [] data = hdr.readBody(is);
	    switch (hdr.tag) {
	    default:
		// The tag chooses the charset: T61String is read as ISO-8859-1, BMPString as big-endian
		// UTF-16 without a byte order mark, and any other tag as UTF-8.
		return new String(data, "UTF8");
	    case ASN1Header.T61STRING:
		return new String(data, "8859_1");
	    case ASN1Header.BMP_STRING:
		return new String(data, "UnicodeBigUnmarked");
	    }
	}

	StringBuffer s = new StringBuffer();
	ByteArrayInputStream bis
	    = new ByteArrayInputStream(hdr.readBody(is));

	while(bis.available() > 0) {
	    ASN1Header
		_hdr = new ASN1Header();
	    _hdr.input(bis);
	    if ((_hdr.tag == hdr.tag) && (_hdr.method == ASN1Header.PRIMITIVE)) {
		// Each segment is decoded by recursion with its own tag's charset, and the results are
		// joined.
		String _s = ASN1Utils.inputASN1String(_hdr, bis);
		s.append(_s);
	    }
	}

	return s.toString();
    }

    public static int inputBase128(InputStream is) throws IOException {
	int i = 0;
	byte b;
	do {
	    b = Utils.inputByte(is);
	    // Each byte adds seven bits, and its top bit says another byte follows: 0x86 0x48 is
	    // 6*128+72 = 840.
	    i = (i << 7) | (b & 0x7f);
	} while ((b & 0x80) != 0);
	return i;
    }

    public static ASN1Header integerHeader(int i) {
	return new ASN1Header(ASN1Header.INTEGER, ASN1Header.UNIVERSAL, ASN1Header.PRIMITIVE, lengthASN1Integer(new Bignum(i)));
    }

    public static ASN1Header integerHeader(Bignum bn) {
	return new ASN1Header(ASN1Header.INTEGER, ASN1Header.UNIVERSAL, ASN1Header.PRIMITIVE, lengthASN1Integer(bn));
    }

    // Lengths ----------------------------------------------------------------

    public static boolean isPrefix(int [] prefix, int [] ids) {
	// An empty prefix matches any array.
	if (prefix.length > ids.length) {
	    return false;
	}
	for (int i = 0; i < prefix.length; i++) {
	    if (prefix[i] != ids[i]) {
		return false;
	    }
	}
	return true;
    }

    public static int lengthASN1Integer(Bignum bn) {
	// Counts the same bytes that outputASN1Integer writes, so integerHeader matches the body.
	return bn.toBytes().length;
    }

    public static int lengthASN1ObjectID(int [] ids) {
	// For {1,2,840,113549} this gives 1 + 2 + 3 = 6 bytes.
	int len = 1; // one for combination of ids[0] and ids[1]
	for (int i = 2; i < ids.length; i++) {
	    len += lengthBase128(ids[i]);
	}
	return len;
    }

    public static int lengthBase128(int i) {
	// Seven bits per byte: 127 needs 1 byte, 128 needs 2, and 16384 needs 3.
	return
	    (i >= 0x10000000) ? 5 :
	    (i >= 0x200000) ? 4 :
	    (i >= 0x4000) ? 3 :
	    (i >= 0x80) ? 2 :
	    1;
    }


    public static int lengthBase256(int i) {
	// Bytes needed for a big-endian value, the same count that ASN1Header.outputLength writes.
	return
	    (i >= 0x1000000) ? 4 :
	    (i >= 0x10000) ? 3 :
	    (i >= 0x100) ? 2 :
	    1;
    }

    public static ASN1Header nullHeader() {
	return new ASN1Header(ASN1Header.NULL, ASN1Header.UNIVERSAL, ASN1Header.PRIMITIVE, 0);
    }

    public static ASN1Header objectIDHeader(int [] ids) {
	return new ASN1Header(ASN1Header.OBJECT_IDENTIFIER, ASN1Header.UNIVERSAL, ASN1Header.PRIMITIVE, lengthASN1ObjectID(ids));
    }

    public static ASN1Header octetStringHeader(byte [] bs) {
	return new ASN1Header(ASN1Header.OCTET_STRING, ASN1Header.UNIVERSAL, ASN1Header.PRIMITIVE, bs.length);
    }

    // Output ----------------------------------------------------------------

    public static void outputASN1Integer(int i, OutputStream os)
        throws IOException
    {
	outputASN1Integer(new Bignum(i), os);
    }

    public static void outputASN1Integer(Bignum bn, OutputStream os)
        throws IOException
    {
	os.write(bn.toBytes());
    }

    public static void outputASN1ObjectID(int [] ids, OutputStream os)
	throws IOException
    {
	// Needs at least two arcs; 1.2 gives 42.
	os.write(40 * ids[0] + ids[1]);

	for (int i = 2; i < ids.length; i++) {
	    outputBase128(ids[i], os);
	}
    }

    public static void outputBase128(int i, OutputStream os) throws IOException {
	// skip only leading zero groups; the last group is always written
	boolean started = false;
	// Shifts from 28 down to 0 cover 35 bits in seven-bit groups, and every group but the last
	// gets 0x80. 840 writes 0x86 then 0x48, and 0 writes a single 0x00.
	for (int shift = 28; shift >= 0; shift -= 7) {
	    int part = ((i >> shift) & 0x7f);
	    if (part != 0 || started || shift == 0) {
		if (shift != 0) {
		    part |= 0x80;
		}
		os.write(part);
		started = true;
	    }
	}
    }

    // parseDate

    static int parseDateInt(String s, int ndx) {
	// Two ASCII digits at ndx and ndx+1 give a value from 0 to 99; the characters are not checked.
	return 10 * (s.charAt(ndx) - '0') + (s.charAt(ndx + 1) - '0');
    }

    public static ASN1Header setHeader(int bodyLength) {
	// Definite constructed, so the 0x20 bit is set and bodyLength is written out; the caller
	// passes the encoded size of the contents.
	return new ASN1Header(ASN1Header.SET, ASN1Header.UNIVERSAL, ASN1Header.CONSTRUCTED_DEFINITE, bodyLength);
    }

    public static ASN1Header structHeader(int bodyLength) {
	return new ASN1Header(ASN1Header.SEQUENCE, ASN1Header.UNIVERSAL, ASN1Header.CONSTRUCTED_DEFINITE, bodyLength);
    }

}
