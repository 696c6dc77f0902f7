/*
 * Reads and writes a fixed-layout header in this order: magic, salted state, header checksum,
 * version, body length and body checksum, so the state int starts at byte STATE_OFFSET.
 */
package weblogic.jms.store;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.StreamCorruptedException;

/**
 * Persistent header of data in data files
 */
class FileIOHeader {
	final static long MAGIC = 1370321247807281150L;
	final static int MAXSIZE = 50;
	final static int STATE_OFFSET = 8;
	final static int STATE_SALT = 0xF8A432EB;

	int state;
	long headerChecksum;
	byte version;
	int length;
	long bodyChecksum;

	void read(DataInput in) throws IOException {
		if (in.readLong() != MAGIC) {
			throw new StreamCorruptedException("bad magic, disk corruption detected");
		}
		// State is stored plus STATE_SALT with int wraparound, and subtracting undoes it; only 0
		// to 7 is accepted.
		state = in.readInt() - STATE_SALT;
		if (state > 0x07 || state < 0x00) {
			throw new StreamCorruptedException("bad state, state=" + state + ", disk corruption detected");
		}
		headerChecksum = in.readLong();
		version = in.readByte();
		length = in.readInt();
		bodyChecksum = in.readLong();
		if (headerChecksum != version + length + bodyChecksum) {
			throw new StreamCorruptedException("bad checksum, disk corruption detected");
		}
	}

	/**
	 * headerChecksum is written as given, so callers must set it to version + length +
	 * bodyChecksum or read rejects it.
	 */
	void write(DataOutput out) throws IOException {
		out.writeLong(MAGIC);
		out.writeInt(state + STATE_SALT);
		out.writeLong(headerChecksum);
		out.writeByte(version);
		out.writeInt(length);
		out.writeLong(bodyChecksum);
	}
}
