package weblogic.common.internal;

import java.io.EOFException;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import weblogic.common.WLObjectInput;
import weblogic.kernel.Kernel;
import weblogic.utils.Debug;
import weblogic.utils.collections.Stack;
import weblogic.utils.io.Chunk;
import weblogic.utils.io.ChunkedDataInputStream;

public class ChunkedObjectInputStream extends ChunkedDataInputStream
	implements WLObjectInput, ExtraInput, ClusterInfoable
{

	private static final boolean DEBUG = false;

        protected Class	        lastClass;
	private final ObjectInputStream  objectStream;
	private Replacer        replacer;

	/* Externalizable support */
	private int		curEndEnvelope = -1;
	private String		curExternalizableName;
	private final Stack		externalizableInfos;

	/**
	* Constructs a ChunkedObjectInputStream.
	*/
	public ChunkedObjectInputStream()
		throws IOException
	{
		objectStream = new NestedObjectInputStream(this, this);
		externalizableInfos = new Stack();
	}

	private void checkIfReadPastEnvelope(int length) throws EOFException {
		if (curEndEnvelope > 0 &&
		    (pos()+length) > curEndEnvelope)
		    throw new EOFException("Externalizable (" +
					   curExternalizableName +
					   ") reads too much data.");
	}

	public ClusterInfo getClusterInfo() {
		return null;
	}

	/**
	 * @return the codebase URL for the data.
	 */
	public String getCodebase() {
		return null;
	}

	/**
	* Resets for new use.
	*/
	public final void init(Chunk buf, int len) {
		super.init(buf, len);
		lastClass = null;
	}

	private void popExternalizableInfo() {
	    if (externalizableInfos.isEmpty()) {
		curEndEnvelope = -1;
		curExternalizableName = null;
	    } else {
		ExternalizableInfo info = (ExternalizableInfo)externalizableInfos.pop();
		curEndEnvelope = info.endEnvelope;
		curExternalizableName = info.name;
	    }
	}

	private void pushExternalizableInfo(int endEnvelope, 
					    String name) {

	    if (curEndEnvelope != -1)
		externalizableInfos.push(
					 new ExternalizableInfo(curEndEnvelope,
								curExternalizableName));
	    curEndEnvelope = endEnvelope;
	    curExternalizableName = name;
	}

	public final int read() throws IOException {
		checkIfReadPastEnvelope(1);

		return super.read();
	}

	public final int read(byte[] b, int off, int len) throws IOException {
		checkIfReadPastEnvelope(len);

		return super.read(b, off, len);
	}

	/**
	* Reads a String.
	* @return A String corresponding to the data read.
	* @exception IOException One of the read/skip methods on the underlying
	*                        InputStream raised an IOException
	*/
	public String readAbbrevString() throws IOException {
		return readString();
	}

	/**
	* Reads an ArrayList.
	*/
	public final ArrayList readArrayList()
		throws IOException, ClassNotFoundException
	{
		return (ArrayList) readObject();
	}

	public final Object[]
	readArrayOfConsistentObjects()
		throws IOException, ClassNotFoundException {
		return (Object[]) readObject();
	}

	/**
	* Reads an Object[].
	*/
	public final Object[]
	readArrayOfObjects()
		throws IOException, ClassNotFoundException
	{
	  return (Object[]) readObject();
	}

	/**
	* Reads a String.
	* @return A String corresponding to the data read.
	* @exception IOException One of the read/skip methods on the underlying
	*                        InputStream raised an IOException
	*/
	public final String
	readAscii()
		throws IOException
	{
		return readString();
	}

	/**
	* Reads an boolean[].
	*/
	public final boolean[] readBooleanArray()
		throws IOException
	{
		try { return (boolean[]) readObject(); }
		catch (ClassNotFoundException e) {
			throw new weblogic.utils.AssertionError("Couldn't find class", e);
		}
	}

        /**
         * Reads an array of bytes.
         */
        public final byte[] readBytes()
            throws IOException {
            try {
                return (byte[]) readObject();
            } catch (ClassNotFoundException cnfe) {
                throw new weblogic.utils.AssertionError("Couldn't find class", cnfe);
            }
        }

	/**
	* Read a char value.
	* @return the char read.
	* @exception IOException One of the read methods on the underlying
	*                        InputStream raised an IOException
	*/
	public final char readChar()
		throws IOException
	{
		checkIfReadPastEnvelope(2);

		return super.readChar();
	}

	/**
	* Reads an char[].
	*/
	public final char[] readCharArray()
		throws IOException
	{
		try { return (char[]) readObject(); }
		catch (ClassNotFoundException e) {
			throw new weblogic.utils.AssertionError("Couldn't find class", e);
		}
	}

	/**
	* Reads a class descriptor from the stream.
	* @return the descriptor of the local class
	*/
	protected ObjectStreamClass readClassDescriptor()
		throws IOException, ClassNotFoundException
	{
		String className = readUTF();
		long uid = readLong();
		// class annotation, not used here
		readUTF();

		// Validate that the local class has the same UID.
		ObjectStreamClass desc = ObjectStreamClass.lookup(Class.forName(className));
		if (desc.getSerialVersionUID() != uid) {
                    throw new InvalidClassException(className,
                                                    "Expected uid: '" + uid +
                                                    ", found uid: '" +
                                                    desc.getSerialVersionUID()+ "'");

		}
		lastClass = desc.forClass();
		return desc;
	}

	/**
	* Reads an Date.
	*/
	public final Date readDate()
		throws IOException
	{
		try { return (Date) readObject(); }
                catch (ClassNotFoundException e) {
                    throw new weblogic.utils.AssertionError("Couldn't find class", e);
		}
	}

	/**
	* Reads an double[].
	*/
	public final double[] readDoubleArray()
		throws IOException
	{
		try { return (double[]) readObject(); }
		catch (ClassNotFoundException e) {
			throw new weblogic.utils.AssertionError("Couldn't find class", e);
		}
	}

	public final String readEncodedString() throws IOException {
		return readString();
	}

	/**
	* Reads an float[].
	*/
	public final float[] readFloatArray() throws IOException {
		try {
			return (float[]) readObject();
		} catch (ClassNotFoundException e) {
			throw new weblogic.utils.AssertionError("Couldn't find class", e);
		}
	}

	/**
	* Reads a Hashtable.
	*/
	public final Hashtable readHashtable()
		throws IOException, ClassNotFoundException
	{

		return (Hashtable) readObject();
	}

	public Object readImmutable()
	    throws IOException, ClassNotFoundException
	{
	    return readObject();
	}

	/**
	* Read an int value.
	* @return the int read.
	* @exception IOException One of the read methods on the underlying
	*                        InputStream raised an IOException
	*/
	public final int readInt()
	    throws IOException
	{
		checkIfReadPastEnvelope(4);

		return super.readInt();
	}

	/**
	* Reads an int[].
	*/
	public final int[] readIntArray()
		throws IOException
	{
		try { return (int[]) readObject(); }
		catch (ClassNotFoundException e) {
			throw new weblogic.utils.AssertionError("Couldn't find class", e);
		}
	}

	/**
	* Reads an long[].
	*/
	public final long[] readLongArray()
		throws IOException
	{
		try { return (long[]) readObject(); }
		catch (ClassNotFoundException e) {
			throw new weblogic.utils.AssertionError("Couldn't find class", e);
		}
	}

	/**
	* Reads an object from the stream.
	* @return the object read
	*/
	public final Object readObject()
		throws IOException, ClassNotFoundException
	{
	    // tag 4 marks an externalizable object
	    if (readByte() == 4) {
		if (Kernel.needJavaSerialization()) {
		    return objectStream.readObject();
		} else {
		    Class clazz = resolveClass(readClassDescriptor());
		    if (!Externalizable.class.isAssignableFrom(clazz))
			throw new InvalidClassException(clazz.getName(), "not Externalizable");

		    Externalizable obj = null;

		    try {
			obj = (Externalizable) clazz.newInstance();
		    } catch (IllegalAccessException iae) {
			throw new InvalidClassException(clazz.getName(),
							"IllegalAccessException");
		    } catch (InstantiationException ie) {
			throw new InvalidClassException(clazz.getName(),
						    "InstantiationException");
		    }
		    int externalizableLength = readInt();
		    pushExternalizableInfo(pos() + externalizableLength, 
					   clazz.getName());
		    try {
			obj.readExternal( this );
		    } finally {
			int remains = (curEndEnvelope - pos());

			popExternalizableInfo();
			
			Debug.assertion(remains >= 0);

			skip(remains);
		    }

		    return resolveObject(obj);
		}
	    }
	    return objectStream.readObject();
	}

	public final Object readObjectWL()
		throws IOException, ClassNotFoundException
	{
		return readObject();
	}

	/**
	* Reads a Properties.
	*/
	public final Properties readProperties()
		throws IOException
	{
		try { return (Properties) readObject(); }
		catch (ClassNotFoundException e) {
			throw new weblogic.utils.AssertionError("Couldn't find class", e);
		}
	}

	public final Object[][] readRecords(short[] types)
	    throws IOException, ClassNotFoundException {

	    return (Object[][]) readObject();

	}

	/**
	* Read an short value.
	* @return the short read.
	* @exception IOException One of the read methods on the underlying
	*                        InputStream raised an IOException
	*/
	public final short readShort()
		throws IOException
	{
		checkIfReadPastEnvelope(2);

		return super.readShort();
	}

	/**
	* Reads an short[].
	*/
	public final short[] readShortArray()
		throws IOException
	{
		try { return (short[]) readObject(); }
		catch (ClassNotFoundException e) {
			throw new weblogic.utils.AssertionError("Couldn't find class", e);
		}
	}

	/**
	* Reads a String.
	* @return A String corresponding to the data read.
	* @exception IOException One of the read methods on the underlying
	*                        InputStream raised an IOException
	*/
	public final String readString()
		throws IOException
	{
		// tag 112 marks a null string
		return (readByte() == 112) ? null : readUTF();
	}

        public final int readUnsignedShort()
            throws IOException {
            checkIfReadPastEnvelope(2);

            return super.readUnsignedShort();
        }

	/**
	* Reads an Vector.
	*/
	public final Vector readVector()
		throws IOException, ClassNotFoundException
	{
		return (Vector) readObject();
	}


        /**
         * Loads descriptor's class.
         */
	protected Class resolveClass(ObjectStreamClass desc)
	    throws IOException, ClassNotFoundException
	{
		return lastClass;
	}

	protected Object resolveObject(Object obj)
		throws IOException
	{
		return (replacer == null) ? obj : replacer.resolveObject(obj);
	}

        protected Class resolveProxyClass(String[] interfaces)
            throws IOException, ClassNotFoundException {

	    return ProxyClassResolver.resolveProxyClass(interfaces);
        }

        public final void setReplacer(Replacer replacer) {
	    this.replacer = replacer;
	}

	/**
	* Skip bytes in the input stream.
	* @param n the number of bytes to skip.
	* @return the number of bytes actually skipped.
	*/
		public final long skip(long n)
				throws IOException
		{
		 checkIfReadPastEnvelope((int)n);

		 return super.skip(n);
		}

	private static final class NestedObjectInputStream
		extends ObjectInputStream
		implements WLObjectInput, ExtraInput, CodeBaseInfo, ClusterInfoable
	{
		private final ChunkedObjectInputStream outer;
		private ChunkedObjectInputStream     in;

		NestedObjectInputStream(ChunkedObjectInputStream outer,
							    ChunkedObjectInputStream in)
				throws IOException
		{
			super(in);
			this.outer = outer;
			this.in    = in;

			try {
				enableResolveObject(true);
			} catch (SecurityException e) {
				// ignore this security exception if someone
				// does not give us permission to resolve objects
			}
		}

		public ClusterInfo getClusterInfo() {
			return outer.getClusterInfo();
		}

		/**
		 * @return the codebase URL for the data.
		 */
		public String getCodebase() {
			return in.getCodebase();
		}

		public String readAbbrevString() throws IOException {
			return outer.readAbbrevString();
		}

		public ArrayList readArrayList()
			throws IOException, ClassNotFoundException
		{
			return outer.readArrayList();
		}

		public Object[]
		readArrayOfConsistentObjects()
			throws IOException, ClassNotFoundException
		{
			return outer.readArrayOfConsistentObjects();
		}

		public Object[] readArrayOfObjects()
			throws IOException, ClassNotFoundException
		{
			return outer.readArrayOfObjects();
		}

		public String readAscii() throws IOException {
			return outer.readAscii();
		}

		public boolean[] readBooleanArray() throws IOException {
			return outer.readBooleanArray();
		}

		public byte[] readBytes() throws IOException {
			return outer.readBytes();
		}

		public char[] readCharArray() throws IOException {
			return outer.readCharArray();
		}

		protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
			return outer.readClassDescriptor();
		}

		public Date readDate() throws IOException {
			return outer.readDate();
		}

		public double[] readDoubleArray() throws IOException {
			return outer.readDoubleArray();
		}

		public String readEncodedString() throws IOException {
			return outer.readEncodedString();
		}

		public float[] readFloatArray() throws IOException {
			return outer.readFloatArray();
		}

		public Hashtable readHashtable()
			throws IOException, ClassNotFoundException
		{
			return outer.readHashtable();
		}

		public Object readImmutable()
		    throws IOException, ClassNotFoundException
		{
		    return outer.readImmutable();
		}

		public int[] readIntArray() throws IOException {
			return outer.readIntArray();
		}

		public int readLength() throws IOException {
		    return outer.readLength();
                }

		public long[] readLongArray() throws IOException {
			return outer.readLongArray();
		}

		public Object readObjectWL()
			throws IOException, ClassNotFoundException
		{
			return outer.readObjectWL();
		}

		public Properties readProperties() throws IOException {
			return outer.readProperties();
		}

		public Object[][] readRecords(short[] types)
		    throws IOException, ClassNotFoundException {
		    return outer.readRecords(types);
		}

		public short[] readShortArray() throws IOException {
			return outer.readShortArray();
		}

		public String readString() throws IOException {
			return outer.readString();
		}

		protected void readStreamHeader() throws IOException {}

		public Vector readVector() throws IOException, ClassNotFoundException {
			return outer.readVector();
		}

		protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			return outer.resolveClass(desc);
		}

		protected Object resolveObject(Object obj) throws IOException {
			return outer.resolveObject(obj);
		}

		protected Class resolveProxyClass(String[] interfaces)
		    throws IOException, ClassNotFoundException {
		    return outer.resolveProxyClass(interfaces);
		}

	}

	private final class ExternalizableInfo {
	    final int endEnvelope;
	    final String name;
	    
	    ExternalizableInfo(int end, String n) {
		endEnvelope = end;
		name = n;
	    }
	}

}
