package weblogic.common.internal;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import weblogic.common.WLObjectOutput;

/**
 *  OVERRIDE
 *  writeStreamHeader
 *  We don't want the header written because there's no stream reconstruction.
 *
 */
public class WLObjectOutputStreamBase2
	extends ObjectOutputStream
	implements WLObjectOutput, ExtraOutput {

/**
 * Null until setReplacer is called. While it is null, replaceObject returns every object
 * unchanged.
 */
private Replacer replacer = null;

/**
 * If the security manager refuses enableReplaceObject, the stream still works but never calls
 * replaceObject, so a later setReplacer has no effect.
 */
public WLObjectOutputStreamBase2(OutputStream out) throws IOException {
	// The superclass constructor calls writeStreamHeader, which is empty here, so no header bytes
	// come before the data.
	super(out);
	try {
		enableReplaceObject(true);
	}
	// if we don't have permission to set this
	// just catch & continue.
	catch (SecurityException e) {
	}
}

/**
 * isHttpOutput is ignored; this behaves exactly like the one-argument constructor.
 */
public WLObjectOutputStreamBase2(OutputStream out, boolean isHttpOutput)
	throws IOException
{
	this(out);
}

protected final Object replaceObject(Object obj) throws IOException {

	if (replacer == null) {
		return obj;
	} else {
		return replacer.replaceObject(obj);
	}
}

public final void setReplacer(Replacer r) {

	replacer = r;
}

/**
 * Since Java ObjectOutput does not optimize duplicates,
 * writeAbbrevString is equivalent to writeString
 */
public void writeAbbrevString(String s) throws IOException {
	writeString(s);
}

/**
 * This method does not have to pre-tag Nulls
 */
public void writeArrayList(ArrayList list) throws IOException {
	writeObject(list);
}

public void writeArrayOfConsistentObjects(Object[] a) throws IOException {
	writeObject(a);
}

/**
 * This method does not have to pre-tag Nulls
 */
public void writeArrayOfObjects(Object[] a) throws IOException {
	writeObject(a);
}

/**
 * Since Java ObjectOutput does not avoid writing the object name,
 * writeAscii is equivalent to writeString
 */
public void writeAscii(String s) throws IOException {
	writeString(s);
}

public void writeBooleanArray(boolean[] b) throws IOException {
	writeObject(b);
}

public void writeBytes(byte[] b) throws IOException {

	writeObject(b);
}

/**
 * Java ObjectOutput must write full byte array size
 */
public void writeBytes(byte[] b, int numBytes) throws IOException {
	// Writes the first numBytes bytes of b, starting at index 0.
	writeBytes(b, 0, numBytes);
}

/**
 * Java ObjectOutput must write full byte array, starting at
 * beginning of array
 */
public void writeBytes(byte[] b, int start, int numBytes) throws IOException {
	// Copies the range into an array of exactly numBytes, so only that slice is serialized. With b
	// of length 10, start 2 and numBytes 3, a 3-byte array holding b[2..4] is written. A negative
	// numBytes, or a range past the end of b, throws before anything is written.
	byte[] temp = new byte[numBytes];
	System.arraycopy(b,start,temp,0,numBytes);
	writeObject(temp);
}

public void writeCharArray(char[] c) throws IOException {
	writeObject(c);
}

public void writeDate(Date d) throws IOException {
	writeObject(d);
}

/**
 * This method does not have to pre-tag Nulls
 */
public void writeDoubleArray(double[] d) throws IOException {
	writeObject(d);
}

/**
 * Since Java ObjectOutput does not optimize duplicates,
 * writeEncodedString is equivalent to writeString
 */
public void writeEncodedString(String s) throws IOException {
	writeString(s);
}

public void writeFloatArray(float[] v) throws IOException {
	writeObject(v);
}

/**
 * This method does not have to pre-tag Nulls
 */
public void writeHashtable(Hashtable h) throws IOException {
	writeObject(h);
}

/**
 * Java ObjectOutput is no different type
 */
public void writeImmutable(Object o) throws IOException {
	writeObject(o);
}

/**
 * This method does not have to pre-tag Nulls
 */
public void writeIntArray(int[] i) throws IOException {
	writeObject(i);
}

/**
 * Java ObjectOutput must write full array size
 */
public void writeLength(int size) throws IOException {
	writeInt(size);
}

public void writeLongArray(long[] l) throws IOException {
	writeObject(l);
}

/**
 * Java calls this method writeObject
 */
public void writeObjectWL(Object o) throws IOException {
	writeObject(o);
}

/**
 * This method does not have to pre-tag Nulls
 */
public void writeProperties(Properties properties)
	throws IOException
{
	writeObject(properties);
}

/**
 * Must write full array.
 */
public void writeRecords(Object[][] recs,
						 int numColumns, int numRows,
						 boolean unique, short[] largeCells) throws IOException
{
	// numColumns, numRows, unique and largeCells are ignored; the whole recs array is written.
	writeObject(recs);
}

/**
 * This method does not have to pre-tag Nulls
 * Must write full array.
 */
public void writeShortArray(short[] s) throws IOException {
	writeObject(s);
}

/**
 * We don't want the header written because there's no stream reconstruction
 */
protected final void writeStreamHeader() throws IOException {
}

/**
 * This method does not have to pre-tag Nulls
 */
public void writeString(String obj) throws IOException {
	flush();

	// tags match the serialization stream's null and string markers
	if (obj == null)
		writeByte(112);
	else {
		writeByte(116);
		// writeUTF adds a 2-byte length before the modified UTF-8 bytes, so "ab" takes 5 bytes
		// including the tag. A string that encodes to more than 65535 bytes fails with
		// UTFDataFormatException.
		writeUTF(obj);
	}
}

/**
 * This method does not have to pre-tag Nulls
 */
public void writeVector(Vector v) throws IOException {
	writeObject(v);
}

}
