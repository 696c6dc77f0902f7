package weblogic.jdbc.mssqlserver4;

public final class Chunk 
{
	public static final int SIZE_OF_INT   = 4;
	public static final int CHUNK_SIZE = 4096;
	static final int CHUNK_POOL_SIZE = 4096;

	/**
	 * The pool is a LIFO stack of at most 4096 chunks. chunkPoolSP counts the pooled entries.
	 */
	private static Chunk   [] chunkPool   = new Chunk[CHUNK_POOL_SIZE];
	private static int     chunkPoolSP = 0; // 0 == empty pool

	// lock guarding the pool and its stack pointer
	private static Object  chunkPoolSP_lock_object = new Object();

	public Chunk     next = null;
	public byte [] buf;
	public int     end;

	private Chunk ()
	{
		buf = new byte[CHUNK_SIZE];
		end = 0;
		next = null;
	}

	/**
	 * Returns a Chunk object, reusing a pooled one when available and
	 * creating a new one otherwise.
	 */
	public synchronized static Chunk getChunk() 
	{
		Chunk c;

		synchronized(chunkPoolSP_lock_object) {
			if (chunkPoolSP == 0) {
				c = new Chunk();
			} else {
				c = chunkPool[--chunkPoolSP];
				// Clears the slot so the pool holds no reference to a chunk in use. A reused chunk
				// has end 0 and next null, but its bytes are not cleared.
				chunkPool[chunkPoolSP] = null;
			}
		}

		return c;
	}

	/**
	 * Returns a <code>Chunk</code> element to the pool unless the pool is full.
	 * This method complements <code>getChunk()</code>
	 *
	 * @param p <code>Chunk</code> being released.
	 * @return the <code>Chunk</code> that followed the released one.
	 */
	public synchronized static Chunk releaseChunk(Chunk p) 
	{
		// next is read before being reset so callers can release a chain link by link. When the
		// pool is full, the chunk is not pooled and its fields stay as they are.
		Chunk rv = p.next;
		synchronized(chunkPoolSP_lock_object) {
			if (chunkPoolSP != CHUNK_POOL_SIZE) {
				chunkPool[chunkPoolSP++] = p;
				p.next = null;
				p.end  = 0;
			}
		}

		return rv;
	}
}
