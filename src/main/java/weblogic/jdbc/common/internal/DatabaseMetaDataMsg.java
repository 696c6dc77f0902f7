/*
 * Carries the arguments of one metadata request as public fields and serializes them one by one
 * through WebLogic's object streams. The verb methods set the request code and an optional column
 * number. The constructor or the field assignments fill in the arguments. writeExternal and
 * readExternal must handle the fields in the same order for the message to rebuild correctly on
 * the other side. initialize and destroy return most fields to their defaults so an instance can
 * be reused or released. executeClassName gives the dispatcher the class to construct for handling
 * the message.
 */
package weblogic.jdbc.common.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;

/**
 * DatabaseMetaDataMsg instances are over the wire 
 * representations of DatabaseMetaData method calls.
 */
public final class DatabaseMetaDataMsg 
implements Msg, Externalizable
{
    /**
     * A fixed ID keeps the serialized form of both sides compatible; changing it makes
     * deserialization fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6330893075078115504L;
    //---------- Instance Data ----------------------------------------

    public short method                 = -1;
    /**
     * A value of -1 means the request has no column; the one-argument verb resets it to this
     * value.
     */
    public int columnnum                = -1;
    public String conncontextid         = null;
    public int fromtype                 = -1;
    public int totype                   = -1;
    public String catalog               = null;
    public String schema                = null;
    public String miscstr1                 = null;
    public String miscstr2                 = null;
    public String miscstr3                 = null;
    public String miscstr4                 = null;
    public String[] typearray           = null;
    public boolean miscbool1                = false;
    public boolean miscbool2                = false;
    public Object miscobj1              = null;

    /**
     * Default Constructor (required for unmarshalling). 
     */
    public DatabaseMetaDataMsg()
    {
    }

    /**
     * Construct a DatabaseMetaDataMsg for the given Connection Id. 
     */
    public DatabaseMetaDataMsg(String conncontextid)
    {
        // Only the connection id is set; the request code stays -1 until verb is called.
        this.conncontextid = conncontextid;
    }

   
    /**
     * Prepare this instance for the garbage collector.
     */
    public void destroy()
    {
        // The booleans are left as they are here and in initialize.
        method = -1;
        conncontextid = null;
        columnnum = -1;
        fromtype = -1;
        totype = -1;
        catalog = null;
        schema = null;
        miscstr1 = null;
        miscstr2 = null;
        miscstr3 = null;
        miscstr4 = null;
	typearray = null;
        miscobj1 = null;
    }

    /**
     * The execute dispatcher uses this method to find out how
     * to construct a DatabaseMetaDataProxy.
     *
     * @return the full name of the appropriate DatabaseMetaDataProxy class.
     */
    public String executeClassName()
    {
        return "weblogic.jdbc.common.internal.DatabaseMetaDataProxy";
    }

    /**
     * Reset instance for reuse.
     */
    public void initialize()
    {
        method = -1;
        conncontextid = null;
        columnnum = -1;
        fromtype = -1;
        totype = -1;
        catalog = null;
        schema = null;
        miscstr1 = null;
        miscstr2 = null;
        miscstr3 = null;
        miscstr4 = null;
	typearray = null;
        miscobj1 = null;
    }

    public void readExternal(ObjectInput inp)
    throws IOException, ClassNotFoundException
    {
		// The cast fails with ClassCastException unless the stream is a WLObjectInput; fields must
		// be read in exactly the order writeExternal writes them.
		WLObjectInput oi = (WLObjectInput) inp;
        method = oi.readShort();
        conncontextid = oi.readString();
        columnnum = oi.readInt();
        fromtype = oi.readInt();
        totype = oi.readInt();
        catalog = oi.readString();
        schema = oi.readString();
        miscstr1 = oi.readString();
        miscstr2 = oi.readString();
        miscstr3 = oi.readString();
        miscstr4 = oi.readString();

        // this is an array of Strings, sent as an array of objects
	Object[] vv = oi.readArrayOfObjects();
	// A null array that was written is restored as null, not as an empty array.
	if (vv != null) {
            int count = vv.length;
            // The array arrives as Object[], so each element is cast into a new String[]; a
            // non-string element throws ClassCastException.
            typearray = new String[count];
            for (int ii=0; ii<count; ii++) {
                typearray[ii] = (String)vv[ii];
            }
	} else {
            typearray = null;
	}

        miscbool1 = oi.readBoolean();
        miscbool2 = oi.readBoolean();
        miscobj1 = oi.readObjectWL();
    }

    public String toString()
    {
        // Only the request code is shown, e.g. method 5 gives "DatabaseMetaDataMsg 5".
        return "DatabaseMetaDataMsg " + method;
    }

    public void verb(short verb)
    {
        this.method = verb;
	// Clearing the column keeps a column number from an earlier request from carrying into one
	// that has none.
	this.columnnum = -1;
    }

    public void verb(short verb, int columnnum)
    {
    	// The one-argument form sets the column to -1 first, then it is overwritten; verb(7, 3)
    	// leaves method 7 and column 3.
    	verb(verb);
        this.columnnum = columnnum;
    }

    public void writeExternal(ObjectOutput outp)
    throws IOException
    {
		// As in readExternal, this only works with a WLObjectOutput stream.
		WLObjectOutput oo = (WLObjectOutput) outp;
        oo.writeShort(method);
        oo.writeString(conncontextid);
        oo.writeInt(columnnum);
        oo.writeInt(fromtype);
        oo.writeInt(totype);
        oo.writeString(catalog);
        oo.writeString(schema);
        oo.writeString(miscstr1);
        oo.writeString(miscstr2);
        oo.writeString(miscstr3);
        oo.writeString(miscstr4);
	// The String[] is written as an object array, and readExternal converts it back element by
	// element.
	oo.writeArrayOfObjects(typearray);
        oo.writeBoolean(miscbool1);
        oo.writeBoolean(miscbool2);
        // This is the last field on both sides.
        oo.writeObjectWL(miscobj1);
    }
}
