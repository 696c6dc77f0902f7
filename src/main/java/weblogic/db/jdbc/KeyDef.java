package weblogic.db.jdbc;

import java.sql.SQLException;

/**
 * This class defines one of several possible tables keys for use with TableDataSets.
 */
public class KeyDef
{
    /**
     * Caps a key at 16 attributes. The addAttrib message states 16 literally.
     */
    private static int maxvals = 16;
    // attributes are stored from index 1 on
    private String[] attribs = new String[maxvals + 1];
    private int numitems = 0;
    private int[] positions = null;
    private boolean locked = false;

    /**
	 * Adds an attrib to the key.
	 * @param nm name of the attribute to add
	 * @return this key definition
	 * @exception DataSetException thrown if the key is already assigned to a TableDataSet or is full.
	 */
    public KeyDef addAttrib(String nm)
        throws DataSetException
    {
        // Once a key is locked, its attributes cannot change, because positions were resolved
        // against the schema.
        if (locked)
            throw new DataSetException("Cannot add an attribute to a key after assigned to a TableDataSet");

        if (size() == maxvals)
            throw new DataSetException("KeyDef cannot contain more than 16 elements.");

        // The pre-increment keeps slot 0 empty, so the first attribute sits at index 1.
        attribs[++numitems] = nm;

        return this;
    }

    /**
     * Compares schema column indexes, which are only set by lock. With no attributes the loop does
     * not run, and the result is false.
     */
    boolean containsAttrib(int i)
    {
        for (int ii=1; ii<=size(); ii++)
        {
            if (positions[ii] == i)
                return true;
        }

        return false;
    }

    /**
	 * Determines if an attribute exists as a part of the key or not.
	 * @param s name of the attribute to check
	 * @return true if the attribute exists in the key
	 */
    public boolean containsAttrib(String s)
    {
        for (int i=1; i<=size(); i++)
        {
            // Attribute names are compared without regard to case.
            if (attribs[i].equalsIgnoreCase(s))
                return true;
        }
        return false;
    }

    /**
	 * Gives the name of the associated attribute name.
	 * @param i index of the desired attribute, starting at 1
	 * @return the name of the specific attribute
	 */
    public String getAttrib(int i)
    {
        return attribs[i];
    }

    void lock(TableDataSet dataset)
        throws DataSetException, SQLException
    {
        // The key is locked even when it is empty or when resolving a name fails below.
        locked = true;

        if (size() == 0)
            return;

        Schema schema = dataset.schema();
        positions = new int[size()+1];
        int ii=1;

        while (ii <= size())
        {
            String s = "";

            try
            {
                s = getAttrib(ii);
                // index throws DataSetException for an unknown name. The loop advances only on
                // success and exits by rethrowing with the name and table.
                positions[ii] = schema.index(s);
                ii++;
            }
            catch (DataSetException dse)
            {
                throw new DataSetException("'"+s+
                "' is not a valid attribute in table '"+dataset.tableName()+"'");
            }
        }
    }

    /**
	 * Finds out the number of attributes in the key.
	 * @return the number of attributes in the key.
	 */
    public int size() {return numitems;}
}
