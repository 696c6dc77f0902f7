/*
 * Encodes and decodes the big-endian unsigned integers and length-prefixed byte vectors used in
 * record and handshake messages. The to* methods build byte arrays, the write* methods send those
 * arrays to an OutputStream, and the read* methods build wider values from successive single-byte
 * reads, most significant byte first.
 */
package com.zalmerix.tls.record;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

public final class Util {
	/**
	 * BigInteger.toByteArray adds a leading zero byte when the top bit of the magnitude is set, to
	 * keep the value positive, and that byte is dropped here. Example: 255 gives {0x00, 0xFF},
	 * returned as {0xFF}. Zero gives {0x00} and so returns an empty array.
	 */
	public static byte[] toUnsignedInteger(BigInteger b) {
		byte[] unsignedIntArray = b.toByteArray();

		if (unsignedIntArray[0] == 0) {
			byte[] trimmedArray = new byte[unsignedIntArray.length - 1];

			System.arraycopy(unsignedIntArray, 1, trimmedArray, 0, trimmedArray.length);

			unsignedIntArray = trimmedArray;
		}

		return unsignedIntArray;
	}

	public static byte[] toUInt8(int i) {
		return new byte[] { (byte) i };
	}

	/**
	 * Only the low 16 bits are kept, and higher bits are lost. Example: 300 gives {0x01, 0x2C}.
	 */
	public static byte[] toUInt16(int i) {
		return new byte[] { (byte) (i >> 8), (byte) (i) };
	}

	public static byte[] toUInt24(int i) {
		return new byte[] { (byte) (i >> 16), (byte) (i >> 8), (byte) (i) };
	}

	public static byte[] toUInt32(int i) {
		return new byte[] { (byte) (i >> 24), (byte) (i >> 16), (byte) (i >> 8), (byte) (i) };
	}

	public static byte[] toUInt64(long i) {
		return new byte[] { (byte) (i >> 56), (byte) (i >> 48), (byte) (i >> 40), (byte) (i >> 32), (byte) (i >> 24), (byte) (i >> 16), (byte) (i >> 8), (byte) i };
	}

	/**
	 * Each byte is masked with 0xff before shifting because Java bytes are signed and would
	 * otherwise sign-extend. Example: {0x00, 0x00, 0x01, 0xFF} gives 511. The array must hold at
	 * least four bytes.
	 */
	public static int toUInt32(byte[] bytes) {
		return ((0) 
			   | (bytes[0] & 0xff) << 24 
			   | (bytes[1] & 0xff) << 16 
			   | (bytes[2] & 0xff) <<  8 
			   | (bytes[3] & 0xff) <<  0);
	}

	public static void writeUInt8(int i, OutputStream out) throws IOException {
		out.write(toUInt8(i));
	}

	public static void writeUInt16(int i, OutputStream out) throws IOException {
		out.write(toUInt16(i));
	}

	public static void writeUInt24(int i, OutputStream out) throws IOException {
		out.write(toUInt24(i));
	}

	public static void writeUInt32(int i, OutputStream out) throws IOException {
		out.write(toUInt32(i));
	}

	public static void writeUInt64(int i, OutputStream out) throws IOException {
		out.write(toUInt64(i));
	}

	/**
	 * A null array is written as a zero length, the same as an empty one. The length must fit in
	 * one byte, since only its low 8 bits are written.
	 */
	public static void writeBytesLength8(byte[] bytes, OutputStream out) throws IOException {
		if (bytes == null) {
			writeUInt8(0, out);
		} else {
			writeUInt8(bytes.length, out);
			out.write(bytes, 0, bytes.length);
		}
	}

	public static void writeBytesLength16(byte[] bytes, OutputStream out) throws IOException {
		if (bytes == null) {
			writeUInt16(0, out);
		} else {
			writeUInt16(bytes.length, out);
			out.write(bytes, 0, bytes.length);
		}
	}

	public static void writeBytesLength24(byte[] bytes, OutputStream out) throws IOException {
		if (bytes == null) {
			writeUInt24(0, out);
		} else {
			writeUInt24(bytes.length, out);
			out.write(bytes, 0, bytes.length);
		}
	}

	public static int readUInt8(InputStream in) throws IOException {
		int b = 0;

		b = in.read();

		return b;
	}

	public static int readUInt16(InputStream in) throws IOException {
		int b = (readUInt8(in) << 8) + readUInt8(in);
		
		return b;
	}

	public static int readUInt24(InputStream in) throws IOException {
		return (readUInt16(in) << 8) + readUInt8(in);
	}

	public static int readUInt32(InputStream in) throws IOException {
		return (readUInt16(in) << 16) + readUInt16(in);
	}

	/**
	 * The low word is masked with 0xFFFFFFFFL because readUInt32 returns a negative int when its
	 * top bit is set, and adding that sign-extended value would subtract from the high word.
	 * Example: a low word of 0x80000000 adds 2147483648, not -2147483648.
	 */
	public static long readUInt64(InputStream in) throws IOException {
		return ((long) readUInt32(in) << 32) + (readUInt32(in) & 0xFFFFFFFFL);
	}
	
	public static byte[] readBytesLength8(InputStream in) throws IOException {
		byte[] bytes = new byte[readUInt8(in)];
		
		readFully(bytes, in);

		return bytes;
	}
	
	public static byte[] readBytesLength16(InputStream in) throws IOException {
		byte[] bytes = new byte[readUInt16(in)];

		readFully(bytes, in);

		return bytes;
	}

	public static final byte[] readBytesLength24(InputStream in) throws IOException {
		byte[] bytes = new byte[readUInt24(in)];

		readFully(bytes, in);

		return bytes;
	}
	

	/**
	 * Loops because InputStream.read may return fewer bytes than asked. A negative count means the
	 * stream ended early and raises EOFException.
	 */
	public static void readFully(byte[] b, int length, InputStream in) throws IOException {
		int count = 0;

		while (count < length) {
			int n = in.read(b, count, b.length-count);

			if (n < 0) {
				throw new EOFException();
			}

			count += n;
		}
	}

	public static void readFully(byte[] b, InputStream in) throws IOException {
		readFully(b, b.length, in);
	}
}
