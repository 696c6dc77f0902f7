/*
 * Holds an SSL session identifier of up to 32 bytes and reads or writes it as a one-byte length
 * followed by the bytes. Two IDs with the same bytes are equal and hash alike. An ID made from a
 * random source is a 4-byte seconds timestamp plus 28 random bytes.
 */
package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.MessageDigestUtils;
import weblogic.security.RandomBitsSource;
import weblogic.security.Streamable;
import weblogic.security.Utils;

final class SessionID implements Streamable {
    public byte[] id;

    public SessionID() {
        // An empty ID is written as the single length byte 0.
        id = new byte[0];
    }

    public SessionID(RandomBitsSource rng) {
        id = new byte[32];
        
        // get the gmt unix time
        System.arraycopy(
            Utils.wordToBytes((int)(System.currentTimeMillis() / 1000)),
            0, id, 0, 4
        );
            
        // fill the remaining 28 bytes with random data
        byte newid[] = new byte[28];
        rng.randomBytes(newid);
        System.arraycopy(newid, 0, id, 4, 28);
    }

    public SessionID(byte[] id) {
        // Keeps the given array itself, so later changes to that array change this ID.
        this.id = id;
    }

    public boolean equals(Object obj) {
        // null or wrong type
        if (!(obj instanceof SessionID)) 
            return false;

        return MessageDigestUtils.isEqual(id, ((SessionID)obj).id);
    }

	public int hashCode() {
		// Folds each byte in after Utils.rotl by 8; the byte is sign-extended to int first. The
		// result depends only on the bytes and their order, so IDs that equals accepts get the
		// same hash.
		int hashCode = 0;
		for (int i = 0; i < id.length; i++)
			hashCode = Utils.rotl(hashCode, 8) ^ id[i];
		return hashCode;
	}

	public void input(InputStream in) 
		throws IOException
	{
		int length = Utils.inputByte(in) & 0xff;
		// The length byte is masked to 0-255, and anything above 32 is rejected before the array
		// is allocated.
		if (length > 32)
			throw new IOException("Session ID too long: " + length);

		id = new byte[length];

		Utils.inputByteArray(id, in);
	}

	public int length() {
		return 1+id.length;
	}

	public void output(OutputStream out)
		throws IOException
	{
		// Only the low 8 bits of the length are written; input accepts at most 32.
		out.write((byte)id.length);
		out.write(id);
	}

	public String toString() {
		return "Length = " + id.length + " " + Utils.toHexString(id);
	}
}
