package weblogic.utils.io;

/**
 * NullOutputStream provides an OutputStream that redirects all output to /dev/null
 */

public final class NullOutputStream extends java.io.OutputStream
{
    public NullOutputStream() 
    {
    }
    
    /**
     * Discards the bytes without looking at offset or len, so a null or out-of-range array never
     * throws here.
     */
    public void write(byte[] b, int offset, int len)
    {
    }
    
    public void write(int b) 
    {
    }
    
}
