package weblogic.utils.io;

/**
 * A buffer of bytes in a linked list of buffers, as the socket readers and the message streams
 * pass data around: buf holds the bytes, end is how many of them are used, next is the next
 * buffer. Released buffers are kept in a pool for getChunk to give out again.
 */
public final class Chunk {

  /** The size of each buffer: -Dweblogic.Chunksize, else 4080 bytes. */
  public static final int CHUNK_SIZE = Integer.getInteger("weblogic.Chunksize", 4080).intValue();

  private static final int MAX_POOL = Integer.getInteger("weblogic.utils.io.chunkpoolsize", 2048).intValue();
  private static Chunk pool;
  private static int poolSize;

  public final byte[] buf;
  public int end;
  public Chunk next;

  private Chunk() {
    buf = new byte[CHUNK_SIZE];
  }

  /** An empty buffer (end 0, no next), from the pool when there is one. */
  public static Chunk getChunk() {
    synchronized (Chunk.class) {
      if (pool != null) {
        Chunk c = pool;
        pool = c.next;
        poolSize--;
        c.next = null;
        c.end = 0;
        return c;
      }
    }
    return new Chunk();
  }

  /** Gives one buffer back to the pool. */
  public static void releaseChunk(Chunk c) {
    if (c == null) return;
    synchronized (Chunk.class) {
      if (poolSize >= MAX_POOL) return;
      c.end = 0;
      c.next = pool;
      pool = c;
      poolSize++;
    }
  }
}
