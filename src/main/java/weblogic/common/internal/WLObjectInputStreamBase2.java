package weblogic.common.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import weblogic.common.WLObjectInput;

public class WLObjectInputStreamBase2 extends ObjectInputStream
    implements WLObjectInput, ExtraInput
{
    private Replacer replacer = null;

    public WLObjectInputStreamBase2(InputStream in) throws IOException {
        super(in);
        try {
            enableResolveObject(true);
        } catch (SecurityException se) {
        }
    }

    public WLObjectInputStreamBase2(InputStream in, boolean useReplace)
        throws IOException
    {
        this(in);
    }

    public void close() throws IOException {}

    public void init(InputStream in, boolean useReplace) {}

    public String       readAbbrevString() throws IOException {return readString();}

    public ArrayList    readArrayList() throws IOException, ClassNotFoundException {return (ArrayList)readObject();}

    public Object[]     readArrayOfConsistentObjects() throws IOException, ClassNotFoundException {return (Object[])readObject();}

    public Object[]     readArrayOfObjects() throws IOException, ClassNotFoundException {return (Object[])readObject();}

    public String       readAscii() throws IOException {return readString();}

    public boolean[]    readBooleanArray() throws IOException {try { return (boolean[])readObject();} catch (ClassNotFoundException cnfe) {throw new weblogic.utils.AssertionError("Couldn't find class", cnfe);}}

    public byte[]       readBytes() throws IOException       {try { return (byte[])readObject();}    catch (ClassNotFoundException cnfe) {throw new weblogic.utils.AssertionError("Couldn't find class", cnfe);}}

    public char[]       readCharArray() throws IOException    {try { return (char[])readObject();}    catch (ClassNotFoundException cnfe) {throw new weblogic.utils.AssertionError("Couldn't find class", cnfe);}}

    public Date         readDate() throws IOException       {try { return (Date)readObject();}      catch (ClassNotFoundException cnfe) {throw new weblogic.utils.AssertionError("Couldn't find class", cnfe);}}

    public double[]     readDoubleArray() throws IOException   {try { return (double[])readObject();}  catch (ClassNotFoundException cnfe) {throw new weblogic.utils.AssertionError("Couldn't find class", cnfe);}}

    public String       readEncodedString() throws IOException {return readString();}

    public float[]      readFloatArray() throws IOException   {try { return (float[])readObject();}   catch (ClassNotFoundException cnfe) {throw new weblogic.utils.AssertionError("Couldn't find class", cnfe);}}

    public Hashtable    readHashtable() throws IOException, ClassNotFoundException          {return (Hashtable)readObject();}

    public Object       readImmutable() throws IOException, ClassNotFoundException {return readObject();}

    public int[]        readIntArray() throws IOException     {try { return (int[])readObject();}     catch (ClassNotFoundException cnfe) {throw new weblogic.utils.AssertionError("Couldn't find class", cnfe);}}

    public int          readLength() throws IOException {return readInt();}

    public long[]       readLongArray() throws IOException    {try { return (long[])readObject();}    catch (ClassNotFoundException cnfe) {throw new weblogic.utils.AssertionError("Couldn't find class", cnfe);}}

    public Object       readObjectWL() throws IOException, ClassNotFoundException {return readObject();}

    public Properties   readProperties() throws IOException   {try { return (Properties)readObject();} catch (ClassNotFoundException cnfe) {throw new weblogic.utils.AssertionError("Couldn't find class", cnfe);}}

    public Object[][]   readRecords(short[] formatString) throws IOException, ClassNotFoundException {return (Object[][])readObject();}

    public short[]      readShortArray() throws IOException   {try { return (short[])readObject();}   catch (ClassNotFoundException cnfe) {throw new weblogic.utils.AssertionError("Couldn't find class", cnfe);}}

    protected void      readStreamHeader() throws IOException {}

    public String       readString() throws IOException {if (this.readByte()==112) {return null;} else {return this.readUTF();}}

    public Vector       readVector() throws IOException, ClassNotFoundException    {return (Vector)readObject();}

    public void         reset() throws IOException {}

    protected Object resolveObject(Object obj) throws IOException
    {
        if (replacer==null) {
            return obj;
        }
        return replacer.resolveObject(obj);
    }

    public void setReplacer(Replacer r) {replacer = r;}
}
