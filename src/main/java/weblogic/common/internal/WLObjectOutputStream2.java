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
 * An ObjectOutputStream subclass which is backed by another WLObjectOutput.
 * Serialized data goes through a ResetableOutputStream to the delegate;
 * the WebLogic-specific write methods drain pending data and then forward
 * to the delegate. Instances are pooled.
 */

public class WLObjectOutputStream2 extends ObjectOutputStream
    implements WLObjectOutput, ExtraOutput
{
    private static boolean alreadyWarned = false;
    private static int MAX_POOL_SIZE = 5;
    private static Vector pool = new Vector();

    /**
     * The target the WebLogic-specific write methods are forwarded to.
     */
    private WLObjectOutput delegate;
    private ResetableOutputStream ros;

    /**
     *  Cached class reference for ObjectOutputStream.
     */
    static Class objectOutputStreamClass;

    public WLObjectOutputStream2(WLObjectOutput delegate)
        throws IOException
    {
        this(delegate, new ResetableOutputStream((OutputStream)delegate));
    }

    private WLObjectOutputStream2(WLObjectOutput delegate, ResetableOutputStream ros)
        throws IOException
    {
        super(ros);
        this.ros = ros;
        this.delegate = delegate;

        try {
            enableReplaceObject(true);
        } catch (SecurityException se) {
            // don't complain if already warned
            if (alreadyWarned) {
                return;
            }
            System.out.println("EnableReplaceObject failed.");
            System.out.println("RMI implementations hosted by this VM should not be buried in java.io.Serializable data.");
            alreadyWarned = true;
        }

        try {
                      (objectOutputStreamClass != null ?
                       objectOutputStreamClass :
                       (objectOutputStreamClass =
                        classForName("java.io.ObjectOutputStream"))).getMethod("useProtocolVersion", new Class[]{Integer.TYPE}).invoke(this,new Object[]{new Integer(1)});
        } catch (Exception e) {
            // if this fails there's not much to do.
        }
    }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

    private final WLObjectOutput getDelegate() throws IOException {
        drain();
        return delegate;
    }

    /**
     * Takes a pooled stream, or creates one, and binds it to the given delegate.
     */
    public static WLObjectOutputStream2 getWLObjectOutputStream2(WLObjectOutput d)
        throws IOException
    {
        WLObjectOutputStream2 wloos2 = null;

        synchronized(pool) {
            int size = pool.size();
            if (size > 0) {
                wloos2 = (WLObjectOutputStream2)pool.elementAt(--size);
                pool.removeElementAt(size);
            }
        }

        if(wloos2==null) {
            wloos2 = new WLObjectOutputStream2(d);
        }

        wloos2.reset(d);

        return wloos2;
    }

    public static void releaseWLObjectOutputStream2(WLObjectOutputStream2 o) {

        /**
         * remove the previous delegate so we don't pin the memory
         * while the WLOOS2 is in the pool.
         */

        o.setDelegate(null);

        if(pool.size() < MAX_POOL_SIZE) {
            synchronized(pool) {
                if(pool.size() < MAX_POOL_SIZE) {
                    pool.addElement(o);
                }
            }
        }
    }

    /**
     * Object replacement is passed to the delegate.
     */
    public Object replaceObject(Object o) throws IOException {
        return ((ObjectReplacer)delegate).replaceObject(o);
    }

    public void reset(WLObjectOutput delegate) throws IOException {
        setDelegate(delegate);

        super.reset();

        try {
            enableReplaceObject(true);
        } catch (SecurityException se) {}
    }

    private void setDelegate(WLObjectOutput delegate) {
        ros.setOutputStream((OutputStream)delegate);
        this.delegate = delegate;
    }

    public void writeAbbrevString(String s)
        throws IOException
    {
        getDelegate().writeAbbrevString(s);
    }

    public void writeArrayList(ArrayList v)
        throws IOException
    {
        getDelegate().writeArrayList(v);
    }

    public void writeArrayOfConsistentObjects(Object[] obj)
        throws IOException
    {
        getDelegate().writeArrayOfConsistentObjects(obj);
    }

    public void writeArrayOfObjects(Object[] obj)
        throws IOException
    {
        getDelegate().writeArrayOfObjects(obj);
    }

    public void writeAscii(String s)
        throws IOException
    {
        getDelegate().writeAscii(s);
    }

    public void writeBooleanArray(boolean[] obj)
        throws IOException
    {
        getDelegate().writeBooleanArray(obj);
    }

    public void writeBytes(byte[] buffer)
        throws IOException
    {
        getDelegate().writeBytes(buffer);
    }

    public void writeBytes(byte[] buffer, int bufferLen)
        throws IOException
    {
        getDelegate().writeBytes(buffer, bufferLen);
    }

    public void writeCharArray(char[] obj)
        throws IOException
    {
        getDelegate().writeCharArray(obj);
    }

    public void writeDate(Date obj)
        throws IOException
    {
        getDelegate().writeDate(obj);
    }

    public void writeDoubleArray(double[] obj)
        throws IOException
    {
        getDelegate().writeDoubleArray(obj);
    }

    public void writeEncodedString(String s)
        throws IOException
    {
        ((ExtraOutput)getDelegate()).writeEncodedString(s);
    }

    public void writeFloatArray(float[] obj)
        throws IOException
    {
        getDelegate().writeFloatArray(obj);
    }

    public void writeHashtable(Hashtable h)
        throws IOException
    {
        getDelegate().writeHashtable(h);
    }

    public void writeImmutable(Object obj)
        throws IOException
    {
        getDelegate().writeObject(obj);
    }

    public void writeIntArray(int[] obj)
        throws IOException
    {
        getDelegate().writeIntArray(obj);
    }

    public void writeLength(int length)
        throws IOException
    {
        ((ExtraOutput)getDelegate()).writeLength(length);
    }

    public void writeLongArray(long[] obj)
        throws IOException
    {
        getDelegate().writeLongArray(obj);
    }

    public void writeObjectWL(Object o)
        throws IOException
    {
        getDelegate().writeObjectWL(o);
    }

    public void writeProperties(Properties o)
        throws IOException
    {
        getDelegate().writeProperties(o);
    }

    public void writeRecords(Object[][] data, int h, int w, boolean requiresCopy, short[] formatString)
        throws IOException
    {
        ((ExtraOutput)getDelegate()).writeRecords(data, h, w, requiresCopy, formatString);
    }

    public void writeShortArray(short[] obj)
        throws IOException
    {
        getDelegate().writeShortArray(obj);
    }

    protected void writeStreamHeader() throws IOException {}

    public void writeString(String s)
        throws IOException
    {
        getDelegate().writeString(s);
    }

    public void writeVector(Vector v)
        throws IOException
    {
        getDelegate().writeVector(v);
    }
}
