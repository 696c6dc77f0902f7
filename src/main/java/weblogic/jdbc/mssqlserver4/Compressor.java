package weblogic.jdbc.mssqlserver4;

/**
 * <p>
 * A compressor class that can be used with the stream operations.  
 * This class does no compression, subclass to implement a compression 
 * algorithm.
 * </p> 
 *  
 * <p>
 * Sub-classes should override the compress and expand methods.
 * </p>
 *
 * <p>
 * The Compress & Compressor classes are used in this package 
 * by the CompressedOutputStream & CompressedInputStream classes.
 * </p>
 *
 * <p>This Class is thread safe.</p>
 *
 * @see LzssCompressor
 * @see CompressedInputStream
 * @see CompressedOutputStream
 */
public class Compressor
{

  public byte[] compress (byte[] input)
  {
    return compress (input, 0, input.length);
  }

  /**
   * Returning null means no compression, and CompressedOutputStream then sends the bytes as they
   * were.
   */
  public byte[] compress (byte[] input, int offset, int length)
  {
    return null;
  }

  public byte[] expand (byte[] input)
  {
    return expand (input, 0, input.length);
  }

  /**
   * Called only for frames flagged as compressed, so a subclass that compresses must also override
   * this.
   */
  public byte[] expand (byte[] input, int offset, int length)
  {
    return null;
  }
}
