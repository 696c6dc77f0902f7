package weblogic.common.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import weblogic.common.WLObjectOutput;
import weblogic.kernel.Kernel;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.collections.SecondChanceCacheMap;
import weblogic.utils.io.ChunkedDataOutputStream;

public class ChunkedObjectOutputStream extends ChunkedDataOutputStream
implements WLObjectOutput, ExtraOutput
{
  private static final boolean DEBUG = false;

  private static final Map    descriptorCache = new SecondChanceCacheMap(317);
  private final ObjectOutputStream	objectStream;
  private Replacer                      replacer = null;
  private boolean                       objectStreamNeedsReset = true;

  /**
   * Constructs a ChunkedObjectOutputStream.
   */
  public ChunkedObjectOutputStream()
    throws IOException
  {
    objectStream = new NestedObjectOutputStream(this, this);
  }

  /**
   * A chance to snoop on annotateClass
   */
  protected void annotateClass(Class cl) {}

  protected void annotateProxyClass(Class cl)
    throws IOException {}

  /**
   * Finds descriptor for class using cache.
   */
  private static ObjectStreamClass lookupDescriptor(Class clazz) {

    ObjectStreamClass desc =
      (ObjectStreamClass) descriptorCache.get(clazz);

    if (desc == null) {
      desc = ObjectStreamClass.lookup(clazz);
      descriptorCache.put(clazz, desc);
    }
    return desc;
  }

  /**
   * Allows objects to replace other objects in the stream.
   * @return the replaced or original object
   */
  protected final Object replaceObject(Object obj)
    throws IOException
  {
    return (replacer == null) ? obj : replacer.replaceObject(obj);
  }

  public void reset() {
    super.reset();
    objectStreamNeedsReset = true;
  }
  public final void setReplacer(Replacer replacer) {
    this.replacer = replacer;
  }

  /**
   * Writes a String.
   * @param s The string to be written
   * @exception IOException Raised when one of the outputstream write
   * methods raised an IOException
   */
  public void
    writeAbbrevString(String s)
    throws IOException
  {
    writeString(s);
  }

  /**
   * Writes an ArrayList.
   */
  public final void writeArrayList(ArrayList objs)
    throws IOException
  {
    writeObject(objs);
  }

  /**
   * Writes an array of consistent objects.
   */
  public final void
    writeArrayOfConsistentObjects(Object[] objs)
    throws IOException
  {
    writeObject(objs);
  }

  /**
   * Writes an Object[].
   */
  public final void writeArrayOfObjects(Object[] objs)
    throws IOException
  {
    writeObject(objs);
  }

  /**
   * Writes a String.
   * @param s The string to be written
   * @exception IOException Raised when one of the outputstream write
   * methods raised an IOException
   */
  public final void writeAscii(String s)
    throws IOException
  {
    writeString(s);
  }

  /**
   * Writes an boolean[].
   */
  public final void writeBooleanArray(boolean[] array)
    throws IOException
  {
    writeObject(array);
  }

  /**
   * Writes an array of bytes.
   */
  public final void writeBytes(byte[] array)
	  throws IOException
  {
    writeObject(array);
  }

  /**
   * Writes an array of bytes.
   */
  public final void writeBytes(byte[] array, int length)
	  throws IOException {
	  writeBytes(array, 0, length);
  }

  /**
   * Writes an array of bytes.
   */
  public final void writeBytes(byte[] array, int offset, int length)
	  throws IOException {
	  byte[] bytes = new byte[length];
	  System.arraycopy(array, offset, bytes, 0, bytes.length);
	  writeObject(bytes);
  }

  /**
   * Writes an char[].
   */
  public final void writeCharArray(char[] array)
    throws IOException
  {
    writeObject(array);
  }

  /**
   * Writes an Class Descriptor
   */
  protected void writeClassDescriptor(ObjectStreamClass desc)
    throws IOException
  {
    writeUTF(desc.getName());
    writeLong(desc.getSerialVersionUID());

      // The class annotation is always written, blank if there is none.
      ClassLoader loader = desc.forClass().getClassLoader();

      if (loader instanceof GenericClassLoader) {

          GenericClassLoader gcl = (GenericClassLoader) loader;
          String annotation = gcl.getAnnotation();

          if (annotation != null)
              writeUTF(annotation); // note: this may be ""
          else
              writeUTF("");
      } else {
          writeUTF("");
      }
  }

  /**
   * Writes an Date.
   */
  public final void writeDate(Date array)
    throws IOException
  {
    writeObject(array);
  }

  /**
   * Writes an double[].
   */
  public final void writeDoubleArray(double[] array)
    throws IOException
  {
    writeObject(array);
  }

  /**
   * Writes a String.
   * @param s The string to be written
   * @exception IOException Raised when one of the outputstream write
   * methods raised an IOException
   */
  public final void writeEncodedString(String s)
    throws IOException
  {
    writeString(s);
  }

  /**
   * Writes an float[].
   */
  public final void writeFloatArray(float[] array)
    throws IOException
  {
    writeObject(array);
  }

  /**
   * Writes a Hashtable.
   */
  public final void writeHashtable(Hashtable hash)
    throws IOException
  {

    writeObject(hash);
  }

  public void
    writeImmutable(Object o)
    throws IOException
  {
    writeObject(o);
  }

  /**
   * Writes an int[].
   */
  public final void writeIntArray(int[] array)
    throws IOException
  {
    writeObject(array);
  }

  /**
   * Writes an long[].
   */
  public final void writeLongArray(long[] array)
    throws IOException
  {
    writeObject(array);
  }

  /**
   * Writes an object to the stream.
   */
  public final void writeObject(Object obj)
    throws IOException
  {
    if (!objectStreamNeedsReset)
        objectStream.flush(); // this fetches previous data out
                              // of the object stream buffer
    if (obj instanceof Externalizable) {
      Externalizable ext = (Externalizable) replaceObject(obj);

      // tag 4 marks an externalizable object
      writeByte(4);
      if (Kernel.needJavaSerialization()) {
	  if (objectStreamNeedsReset) {
	    objectStream.reset();
	    objectStreamNeedsReset = false;
	  }
	  objectStream.writeObject(obj);
      } else {
	  writeClassDescriptor(lookupDescriptor(ext.getClass()));

	  int startPos = getPosition();
	  int extLength;

	  // This will be fixed later after we write the externalizable
	  // itself, as we don't know the real length yet.
	  skip(4);

	  ext.writeExternal(this);

	  int endPos = getPosition();

	  setPosition(startPos);

	  extLength = (endPos - (startPos+4));

	  writeInt(extLength);
	  
	  setPosition(endPos);
     }
    } else {
      // tag 2 marks an object written by the nested object stream
      writeByte(2);
      if (Kernel.isApplet()) {
	if (!(obj instanceof Serializable)) obj = replaceObject(obj);
      }
      if (objectStreamNeedsReset) {
        objectStream.reset();
        objectStreamNeedsReset = false;
      }
      objectStream.writeObject(obj);
    }
  }

  public final void writeObjectWL(Object obj)
    throws IOException
  {
    writeObject(obj);
  }

  /**
   * Writes a Properties.
   */
  public final void writeProperties(Properties props)
    throws IOException
  {
    writeObject(props);
  }

  public final void
    writeRecords(Object[][] objects, int policy, int dataSize, boolean compact,
                 short[] types)
    throws IOException
  {
    writeObject(objects);
  }

  /**
   * Writes an short[].
   */
  public final void writeShortArray(short[] array)
    throws IOException
  {
    writeObject(array);
  }

  /**
   * Writes a String.
   * @param s The string to be written
   * @exception IOException Raised when one of the outputstream write
   * methods raised an IOException
   */
  public final void writeString(String s)
    throws IOException
  {
    // tag 112 marks a null string, tag 116 a non-null one
    if (s == null) {
      writeByte(112);
    } else {
      writeByte(116);
      writeUTF(s);
    }
  }

  /**
   * Writes a Vector.
   */
  public final void writeVector(Vector x)
    throws IOException
  {
    writeObject(x);
  }

  /**
   * Writes object streams back to ChunkedObjectOutputStream for encapsulation.
   */
  private final static class NestedObjectOutputStream
    extends ObjectOutputStream
    implements WLObjectOutput, ExtraOutput
  {
    private final ChunkedObjectOutputStream outer;

    NestedObjectOutputStream(ChunkedObjectOutputStream outer,
			     ChunkedObjectOutputStream out)
      throws IOException
    {
      super(out);
      this.outer = outer;

      try {
	enableReplaceObject(true);
      } catch (SecurityException e) {
	// ignore this security exception if someone
	// does not give us permission to replace objects
      }
    }

    protected void annotateClass(Class cl) throws IOException {
      outer.annotateClass(cl);
    }

    protected void annotateProxyClass(Class cl) throws IOException {
      outer.annotateProxyClass(cl);
    }

    protected Object replaceObject(Object obj)
      throws IOException
    {
      return outer.replaceObject(obj);
    }

    public void writeAbbrevString(String s)
      throws IOException {
      drain();
      outer.writeAbbrevString(s);
    }

    public void writeArrayList(ArrayList x)
      throws IOException {
      drain();
      outer.writeArrayList(x);
    }

    public void writeArrayOfConsistentObjects(Object[] x)
      throws IOException {
      drain();
      outer.writeArrayOfConsistentObjects(x);
    }

    public void writeArrayOfObjects(Object[] x)
      throws IOException {
      drain();
      outer.writeArrayOfObjects(x);
    }

    public void writeAscii(String s)
      throws IOException {
      drain();
      outer.writeAscii(s);
    }

    public void writeBooleanArray(boolean[] x)
      throws IOException {
      drain();
      outer.writeBooleanArray(x);
    }

    public void writeBytes(byte[] x)
      throws IOException {
      drain();
      outer.writeBytes(x);
    }

	  public void writeBytes(byte[] b, int len) throws IOException {
      drain();
      outer.writeBytes(b, len);
	  }

	  public void writeBytes(byte[] b, int offset, int len)
	  throws IOException {
		  drain();
		  outer.writeBytes(b, offset, len);
	  }

    public void writeCharArray(char[] x) throws IOException {
      drain();
      outer.writeCharArray(x);
    }

    protected void writeClassDescriptor(ObjectStreamClass desc)
      throws IOException
    {
      drain();
      outer.writeClassDescriptor(desc);
    }

    public void writeDate(Date x)
      throws IOException {
      drain();
      outer.writeDate(x);
    }

    public void writeDoubleArray(double[] x)
      throws IOException {
      drain();
      outer.writeDoubleArray(x);
    }

    public void writeEncodedString(String s)
      throws IOException {
      drain();
      outer.writeEncodedString(s);
    }

    public void writeFloatArray(float[] x)
      throws IOException {
      drain();
      outer.writeFloatArray(x);
    }

    public void writeHashtable(Hashtable x)
      throws IOException {
      drain();
      outer.writeHashtable(x);
    }

    public void writeImmutable(Object x)
      throws IOException {
      drain();
      outer.writeImmutable(x);
    }

    public void writeIntArray(int[] x)
      throws IOException {
      drain();
      outer.writeIntArray(x);
    }

    public void writeLength(int length) throws IOException {
      drain();
      outer.writeLength(length);
    }

    public void writeLongArray(long[] x) throws IOException {
      drain();
      outer.writeLongArray(x);
    }

    public void writeObjectWL(Object x)
      throws IOException {
      drain();
      outer.writeObjectWL(x);
    }

    public void writeProperties(Properties x)
      throws IOException {
      drain();
      outer.writeProperties(x);
    }

    public void
      writeRecords(Object[][] objects, int policy, int dataSize, boolean compact,
                   short[] types)
      throws IOException {
      drain();
      outer.writeRecords(objects, policy, dataSize, compact, types);
    }

    public void writeShortArray(short[] x)
      throws IOException {
      drain();
      outer.writeShortArray(x);
    }

    protected void writeStreamHeader()
      throws IOException {
    }

    public void writeString(String x) throws IOException {
      drain();
      outer.writeString(x);
    }

    public void writeVector(Vector x)
      throws IOException {
      drain();
      outer.writeVector(x);
    }
  }
}
