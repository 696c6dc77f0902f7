package weblogic.jdbc.mssqlserver4;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.DriverManager;

import weblogic.jdbc.JDBCTextTextFormatter;

/**
 * Reads a TDS response as a sequence of packets. Each packet starts with an 8-byte header: a
 * big-endian type, a big-endian total length, then four ignored bytes. The payload is appended to
 * a linked list of 4096-byte chunks and consumed through the read methods. Bit 0 of the packet
 * type marks the final packet of a message.
 */
public class TdsInputStream extends InputStream {

    /**
     * Tail chunk that receives payload. chunkToReadFrom is the head being consumed, byteToReadFrom
     * the index into it, and available the count of unread buffered bytes across the whole list.
     */
    private Chunk    chunkToReadInto     = null;
    private Chunk    chunkToReadFrom     = null;
    private int      byteToReadFrom      = 0;
    private int      available            = 0;
    private static boolean verbose = false;

    private short    type                 = 0;
    protected DataInputStream stream                = null;
    private TdsInputStream chained            = null;
    /**
     * One pushed-back byte in 0..255, or -1 when empty.
     */
    private int      pushback             = -1;

    TdsInputStream() {
        // nothing to do.
    }

    /*
     * Append the given number of bytes to the end of the chain pointed to by
     * 'chunkToReadInto'.  If the current buffer ('chunkToReadInto')
     * is too full to accept 'count' bytes, split into two (sub)calls
     */

    private synchronized void AddBytesToBuffer(int count) throws IOException {

        // Reads count payload bytes from the socket stream into the chunk list. A read that does
        // not fit is split: fill the current chunk, link a fresh one, then recurse on the rest.
        // Example: with end 4000 and count 200, 96 bytes go here and 104 into the new chunk.
        if (count == 0) return;


        if (chunkToReadInto == null)   {
            if ((chunkToReadInto = Chunk.getChunk()) == null) {
                throw new IOException("getChunk() returns NULL(1)!");
            }
            chunkToReadInto.end = 0;
        }

        // Nothing is left to consume, so reading restarts at the chunk being filled.
        if (chunkToReadFrom == null) {
            chunkToReadFrom = chunkToReadInto;
            byteToReadFrom = 0;
            available = 0;
        }

        // chunks hold 4096 bytes
        int space = 4096 - chunkToReadInto.end;


        // The test is strict, so a read that exactly fills the chunk takes the else branch. A full
        // chunk therefore always gets a successor, and the recursive call with 0 returns at once.
        // read() relies on that successor when it steps past index 4095.
        if (count < space) {
            if (stream==null) { throw new IOException("stream is NULL(1)!"); }

            stream.readFully(chunkToReadInto.buf,
                             chunkToReadInto.end,
                             count);

            chunkToReadInto.end = chunkToReadInto.end + count;
            available += count;

        } else    {
            if (stream==null) { throw new IOException("stream is NULL(2)!"); }

            stream.readFully(chunkToReadInto.buf,
                             chunkToReadInto.end,
                             space);

            chunkToReadInto.end += space;
            available += space;

            chunkToReadInto.next = Chunk.getChunk();
            if (chunkToReadInto.next == null) {
                throw new IOException("getChunk() returns NULL(2)!");
            }
            chunkToReadInto = chunkToReadInto.next;

            AddBytesToBuffer(count - space);

        }
    }

    /**
     * Return the number of bytes that can be read from this input stream
     * without blocking.
     *
     * @return the number of bytes available to be read.
     */

    public synchronized int available() {
        // Counts buffered payload only; a pushed-back byte is not included.
        return available;
    }

    /**
     * Chain to the given stream.
     *
     * This method is package visible only.
     *
     * @param following the stream to chain.
     */

    synchronized void chain(TdsInputStream following) {
        // If the final packet has already arrived, the following stream may use the connection
        // now. It is handed the stream and woken from its wait in receivePacket; otherwise it is
        // recorded in chained and handed the stream when the final packet arrives.
        if ((type & 1) != 0)  {
            following.notify(stream);
        } else {
            chained = following;
        }
    }

    /**
     * Empty buffer.
     *
     * First skip any remaining data, then release chunks.
     */

    public synchronized void clear() throws IOException {
        // Skipping first drains the rest of the message from the connection, so the next response
        // starts at a packet header.
        skipEverything();
        // Loops until releaseChunk yields null.
        while (chunkToReadFrom != null) {
            chunkToReadFrom = Chunk.releaseChunk(chunkToReadFrom);
          }
    }

    /**
     * Close the stream.
     *
     * <P>This method will call clear() which will skip any
     * remaining input packets and release chunks.
     *
     * @exception IOException raised by clear().
     * @see java.io.InputStream
     */

    public synchronized void close() throws IOException {
        clear();
    }

    /**
     * Return the type of packet received.
     *
     * This method will receive packet headers if none
     * have been received yet.  It does not complete receipt
     * of the packet.
     *
     * @return the current packet type.
     */

    public synchronized short getType() throws IOException {
            // Receives a header only before anything has been read. The final-packet bit is masked
            // off, so 0x0401 and 0x0400 both report 0x0400.
            if (type == 0 && available == 0) receive();
        return (short) (type & ~1);
    }

    /**
     * Return 'true' if the final-packet flag has not been set
     * on the current (sub)packet.
     *
     * @return true if the final-packet flag is clear.
     */

    public synchronized boolean isFinished() {
        return ((type & 1) == 0);
    }

    /*
     * notify -- attach a new stream, notify all blocked threads
     *
     */

    private synchronized void notify(DataInputStream stream) {
        this.stream = stream;
        this.notify();
    }

    /**
     * Read a byte from the input stream. If no byte is available
     * to be read a packet will be received.
     *
     * @return the next byte read from the stream, or -1 if the end
     *         of stream marker is found.
     */

    public synchronized int read() throws IOException {


        int b;
        if (pushback != -1) {
            b = pushback;
            pushback = -1;
        } else {
            // The buffer is empty. Once the final packet has been seen this is the end of the
            // message; otherwise the next packet is received.
            if (available < 1) {

                if ((type & 1) != 0) return -1;
                receive();
            }

            b = chunkToReadFrom.buf[byteToReadFrom];

            ++byteToReadFrom;
            --available;

            // Stepping past a full chunk moves to its successor, which AddBytesToBuffer links
            // whenever a chunk fills.
            if  (byteToReadFrom >= 4096) {
                byteToReadFrom = 0;
                if (chunkToReadFrom.next != null) {
                    chunkToReadFrom = Chunk.releaseChunk(chunkToReadFrom);
                }
            }

        }
        // Masking keeps byte 0xFF as 255, so it cannot be mistaken for -1.
        return (b & 0xff);
    }

    /**
     * Read a block of bytes from the input stream.
     *
     * @param b the buffer into which data is read.
     * @param offset the start offset of the data.
     * @param length the maximum number of bytes to read.
     * @return the total number of bytes read into the buffer, or -1 if there is no
     *         more data because the end of the stream has been reached.
     * @see java.io.InputStream
     */

    public synchronized int read(byte b[], int offset, int length) throws IOException  {

        if (length < 1) {
            return 0;
        }

	    // The bulk copy only serves bytes already buffered. Length is clamped to available, so it
	    // never waits for another packet and may return fewer bytes than asked. A pushback or an
	    // empty buffer goes through read(), which returns one byte.
	    if (	pushback == -1 &&	available >= 1) {
	        if (available < length) {
				length = available;
	        }

            // copy chunk by chunk until the requested length is done
	        int remaining = length;
            int start = offset;

            while (remaining > 0) {
                    int chunkAvail = chunkToReadFrom.end - byteToReadFrom;

	            if (  chunkAvail >= remaining) {
					// the current chunk holds the rest
	                System.arraycopy(chunkToReadFrom.buf, byteToReadFrom, b, start, remaining);
					byteToReadFrom += remaining;
					available -= remaining;
					remaining = 0;

					// The chunk was used up exactly, so it is released now rather than at the next
					// call.
					if (byteToReadFrom == 4096 ) {
	                    chunkToReadFrom = Chunk.releaseChunk(chunkToReadFrom);
	                    byteToReadFrom = 0;
                    }
	            } else {
					// not enough on this chunk
					// copy out the rest on this chunk, then releaseChunk()

                   System.arraycopy(chunkToReadFrom.buf, byteToReadFrom, b, start, chunkAvail);
                   start += chunkAvail;
   				   byteToReadFrom += chunkAvail;
	               available -= chunkAvail;
	               remaining -= chunkAvail;

                   // remaining never exceeds available, so the bytes beyond this chunk lie in a
                   // successor.
                   if (chunkToReadFrom.next != null) {
                   		chunkToReadFrom = Chunk.releaseChunk(chunkToReadFrom);
                   		byteToReadFrom = 0;
	               }

	        	}
            }
            
            return length;

       } else {
			// fall back to byte at a time.
			int b2 = read();
			if (b2 != -1) {
			     b[offset] = (byte) b2;
			     return 1;
			} else {
				return -1;
			}
		}
    }

    /**
     * Read a byte from the stream.
     *
     * @return the next byte from the stream.
     * @exception EOFException at the end of stream.
     */

    public synchronized byte readByte() throws IOException {
        int result = read();
        if (result == -1) {
            throw new EOFException("TdsInputStream.readByte");
        }
        return (byte) result;
    }

    /**
     * Read a string of the specified length.
     *
     * <PRE>
     * This method exists because the normal Java
     * read of a string does not remove the trailing
     * null ('\0') included with most strings in the TDS
     * protocol.
     * </PRE>
     *
     * @param length the expected length of the string.
     * @return the string read, or null if empty.
     * @exception IOException raised by readFully();
     */

    public synchronized String readFixedString(int length) throws IOException {
        // Trailing NUL bytes are trimmed; a zero length or an all-NUL value gives null. The String
        // constructor with hibyte 0 maps each byte to a char in 0..255.
        String data = null;
        if (length > 0)  {
            byte buffer[] = new byte[length];
            readFully(buffer, 0, length);
            while (length > 0 && buffer[length - 1] == 0) length--;
            if (length > 0) {
                data = new String(buffer, 0, 0, length);
            }
        }
        return data;
    }

    /**
     * Read a little-endian two-byte character string of the
     * specified length.
     *
     * @param length the expected length of the string in characters.
     * @return the string read, or null if the length is not positive.
     * @exception IOException raised by readFully();
     */

    public synchronized String readFixedUnicodeString(int length) throws IOException {
        String data = null;
        char cdata [] = null;
        if (length > 0)  {
            // we need to read in 2 bytes for every one we want
            byte buffer[] = new byte[length*2];
            readFully(buffer, 0, length*2);

            cdata = new char[length];
            // Each character is two bytes, low byte first: 0x41 0x00 gives 'A', and 0x00 0x01
            // gives U+0100. Length counts characters, so 2*length bytes are read.
            for ( int i = 0; i < buffer.length; i += 2) {
                    cdata[i/2] = (char) buffer[i+1];
                    cdata[i/2] &= 0xff;

                    cdata[i/2] <<= (char) 8;

                    cdata[i/2] |= (char) (buffer[i] & 0xff);

            }
            data = new String(cdata);
        }
        return data;
    }

    /**
     * Reads length bytes from the stream into the buffer.
     *
     * @param b the buffer into which data is copied.
     * @param offset the start offset of the data.
     * @param length the number of bytes to read.
     * @exception IOException raised by read().
     */

    public synchronized void readFully(byte b[], int offset, int length) throws IOException {
        int n;
        // For a positive length, read returns at least one byte or -1, so each pass either
        // advances or throws.
        while (length > 0) {
            n = read(b ,offset, length);
            if (	n < 0) throw new EOFException("TdsInputStream.readFully - len " + length);

			offset += n;
			length -= n;
        }
    }

    /**
     * Read a 32 bit value from the stream.
     *
     * @return the 32 bit value read.
     * @exception EOFException at the end of the stream.
     */

    public synchronized int readLsbInt() throws IOException {
        int b0 = read();
        int b1 = read();
        int b2 = read();
        int b3 = read();
        // Only the last byte is tested. After the end, read() keeps returning -1, so an earlier
        // end also leaves b3 at -1. Bytes 01 02 03 04 give 0x04030201.
        if (b3 == -1) {
            throw new EOFException("TdsInputStream.readLsbInt");
        }
        return b0 | b1 << 8 | b2 << 16 | b3 << 24;
    }

    /**
     * Read a 16 bit short value from the stream.
     *
     * @return the 16 bit signed short.
     * @exception EOFException at the end of the stream.
     */

    public synchronized short readLsbShort() throws IOException {
        int b0 = read();
        int b1 = read();
        if (b1 == -1) {
            throw new EOFException("TdsInputStream.readLsbShort");
        }
        // The cast makes the result signed: FF FF gives -1, while readUnsignedLsbShort gives 65535
        // for the same bytes.
        return (short) (b0 | b1 << 8);
    }

    /**
     * Read a pascal string
     *
     * @return the string read
     */


    public synchronized String readPascalString() throws IOException {
        // The length byte counts two-byte characters; zero gives null without reading further.
        int len = readUnsignedByte();
        return ((len > 0) ? readFixedUnicodeString(len) : null);
    }


    /**
     * Read a unsigned byte value from the stream.
     *
     * @return the 8 bit unsigned value read.
     * @exception EOFException at the end of the stream.
     */

    public synchronized int readUnsignedByte() throws IOException {
        int value = read();
        if (value == -1) {
            throw new EOFException("TdsInputStream.readUnsignedByte");
        }
        return value;
    }

    /**
     * Read a 16 bit unsigned short value from the stream.
     *
     * @return the 16 bit unsignedshort.
     * @exception EOFException at the end of the stream.
     */

    public synchronized int readUnsignedLsbShort() throws IOException {
        int b0 = read();
        int b1 = read();
        if (b1 == -1) {
            throw new EOFException("TdsInputStream.readUnsignedLsbShort");
        }
        return b0 | (b1 << 8);
    }

    /**
     * Read a 32 bit unsigned  word from the stream.
     *
     * @return the 32 bit unsigned  word.
     * @exception EOFException at the end of the stream.
     */

    public synchronized long readUnsignedLsbWord() throws IOException {
        int b0 = read();
        int b1 = read();
        int b2 = read();
        int b3 = read();
        if (b3 == -1) {
            throw new EOFException("TdsInputStream.readUnsignedLsbWord");
        }
        // The long mask keeps the value unsigned: FF FF FF FF gives 4294967295 rather than -1.
        return (b0 | b1 << 8 | b2 << 16 | b3 << 24) & 0xffffffffL;
    }

    /*
     * receive -- receive a new packet
     *
     * This routine ensures that a packet has been received.
     */

    private synchronized void receive() throws IOException {
        receivePacket();

    }

    protected synchronized void receiveEverything() throws IOException {
        // Buffers every remaining packet of the message in memory.
        while ((type & 1) == 0) {
            receivePacket();
          }
    }

    /*
     * Wait for a stream, then read the packet header and its payload.
     */

    private synchronized void receivePacket() throws IOException {

        // No packet follows the final one of a message.
        if ((type & 1) != 0)  return;

        // The stream arrives through chain() or notify() from the preceding stream. An interrupt
        // is logged and the wait resumes.
        while (stream==null) {
            try { this.wait(); }
            catch  (InterruptedException e) {
                DriverManager.println((new JDBCTextTextFormatter()).readSleepingError(e.toString()));
            }
        }

        // The header is big-endian, unlike the little-endian payload fields. The new type replaces
        // the old, so the final bit always reflects the latest packet.
        type = stream.readShort();

        // The header length includes its own 8 bytes, so 0x0208 (520) leaves 512 bytes of payload.
        // The next four header bytes are read and dropped.
        int length = stream.readShort() - 8;
        stream.readInt();
        if (length > 0) {
            AddBytesToBuffer(length);
        }

        // Once the final packet is in, the connection passes to the chained stream.
        if ((type & 1) != 0 && chained != null) {
            chained.notify(stream);
            chained = null;
        }

    }


    /**
     * skip a single byte
     */

    public synchronized void skipByte(int n) throws IOException {
        // Consumes exactly one byte, or throws EOFException if the message has ended.
        int n_out = read();
        if (n_out == -1) throw new EOFException("Trying to skip a single byte, reached EOF instead.");
    }


    /**
     * Skip bytes in the input stream.
     *
     * @param n the number of bytes to skip.
     * @return the total number of bytes skipped.
     * @see java.io.InputStream
     */

    public synchronized int skipBytes(int n) throws IOException {
        int remaining = n;
        // A pushed-back byte counts as the first skipped byte. Ending early throws EOFException
        // through readByte, so a normal return always equals n.
        if (remaining > 0 && pushback != -1) {
            pushback = -1;
            --remaining;
        }

        for (; remaining > 0; --remaining)  {
            readByte();
        }
        return n;
    }

    /**
     * Skip packets until the final-packet flag is set.
     */

    protected synchronized void skipEverything() throws IOException {
        // Skips whole records, so the final-packet bit is checked only between records. A record
        // that spans packets has its packets received as it is read.
        while ((type & 1) == 0) {
            skipPacket();
        }
    }


    /**
     * Skip to the next packet.
     */

    public synchronized void skipPacket() throws IOException {
        // One record is a tag byte, a little-endian two-byte length, then that many bytes; 0xAB
        // 0x05 0x00 skips five more bytes.
        readUnsignedByte();
        int nbytes = readUnsignedLsbShort();

        skipBytes(nbytes);
    }

    /**
     * Pushback a byte in the inputstream
     *
     * @param b - the value to push back.
     * @exception IOException only one pushback supported.
     */

    public synchronized void unread(int b) throws IOException {
        if (pushback != -1) {
            throw new IOException("Can't push back more than one character.");
        }
        // Masked so that unread(-1) stores 255 and cannot clear the slot.
        pushback = (b & 0xff);
    }
}
