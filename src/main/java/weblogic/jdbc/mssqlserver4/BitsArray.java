/*
 * Packs values bit by bit into a byte array, least significant bit first, starting at bit 0 of
 * byte 0. Reads and writes share one cursor (position plus mask), so an instance is filled or
 * consumed from its start.
 */
package weblogic.jdbc.mssqlserver4;

public final class BitsArray
{
	private byte[] buffer = null;
	private int    position = 0;
	private int    mask = 1;


	public BitsArray()
	{
		buffer = new byte[1024];
		for (int i=0; i < buffer.length; i++) buffer[i] = 0;
	}

	public BitsArray(byte[] buffer)
	{
		this.buffer = buffer;
	}

	public BitsArray(byte[] buf, int offset, int length)
	{
		buffer = new byte[length];
		System.arraycopy(buf, offset, buffer, 0, length);
	}

	public int getPosition()
	{
		// Counts every byte touched, counting a partly used byte; after writing 10 bits position
		// is 1 and mask is 4, giving 2.
		return position + ((mask == 1) ? 0 : 1);
	}

	public int read(int bitscount)
	{
		int result = 0;
		// When mask shifts past 0x80 its low byte is zero, so the cursor moves to the next byte;
		// reading 3 bits of a byte holding 0b101 yields 5.
		for (int i = 1; bitscount-- > 0; i <<= 1, mask <<= 1) {
			if ((mask & 0xff) == 0) {
				++position;
				mask = 1;
			}

			if ((buffer[position] & mask) != 0) result = result | i;
		}

		return result;
	}

	public byte[] toByteArray()
	{
		int length = getPosition();
		byte[] result = new byte[length];
		System.arraycopy(buffer, 0, result, 0, length);

		return result;
	}

	public void write(int bitscount, int newvalue)
	{
		for (; bitscount-- > 0; mask <<= 1, newvalue >>= 1) {
			if ((mask & 0xff) == 0) {
				if (++position >= buffer.length) {
					// Enlarge buffer
					byte[] newb = new byte[buffer.length + 2048];
					System.arraycopy(buffer, 0, newb, 0, buffer.length);
					for (int j=buffer.length; j < newb.length; j++) newb[j]=0;

					buffer = newb;
				}
				mask = 1;
			}

			// Bits are only ever set, never cleared, so the target bits must start at zero.
			if ((newvalue & 1) != 0) buffer[position] |= mask;
		}
	}

}
