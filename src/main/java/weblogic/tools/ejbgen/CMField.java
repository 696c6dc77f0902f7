/*
 * Models a container-managed field: name, type, column type, ordering number, group names and
 * whether it is left out of the value object. The value type starts equal to the type and changes
 * only through setValuePackage. Compare orders fields by the same rule as BeanMethod.Compare.
 */
package weblogic.tools.ejbgen;

import java.util.Comparator;

public class CMField
{
    private String m_name;
    private String m_type;
    private String m_valueType;
    private String m_columnType;
    /**
     * Null when no ordering number was given; otherwise Compare parses it as an int.
     */
    private String m_orderingNumber;
    private String[] m_groupNames;
    
    private boolean m_excludeFromValueObject = false;
    
    /**
     * Same ordering rule as BeanMethod.Compare: by name, unless both have an ordering number other
     * than -1; a field with such a number precedes one without.
     */
    public static Comparator Compare = new Comparator() {
	    public int compare(Object obj1, Object obj2) {
		CMField f1 = (CMField)obj1;
		CMField f2 = (CMField)obj2;
		// compare names first
		int c = f1.getName().compareTo(f2.getName());
		// then order number
		// note, order == null means no order number was specified
		{
		    // parseInt throws NumberFormatException on a non-numeric ordering string, and "-1"
		    // counts as no number. Example: ordering numbers "3" and "10" give c = -1, whatever
		    // the names are.
		    int order1 = f1.getOrderingNumber() != null ? Integer.parseInt(f1.getOrderingNumber()) : -1;
		    int order2 = f2.getOrderingNumber() != null ? Integer.parseInt(f2.getOrderingNumber()) : -1;
		    if (order1 != -1 && order2 != -1) {
			c = order1 < order2 ? -1 : (order1 == order2 ? 0 : 1);
		    } else if (order1 != -1) {
			c = -1;
		    } else if (order2 != -1) {
			c = 1;
		    }
		}
		return c;
	    }
	};

    public CMField(String name, String type, String columnType, String orderingNumber)
    {
	// No groups (null) and the field is included in the value object.
	init(name, type, columnType, orderingNumber, null, false);
    }

    public CMField(String name, String type, String columnType, String orderingNumber,
    		   String[] groupNames, boolean excludefromValueObject) 
    {
	init(name, type, columnType, orderingNumber, groupNames, 
	     excludefromValueObject);
    }

    public String getColumnType()
    {
        return m_columnType;
    }

    public boolean getExcludeFromValueObject() {
	return m_excludeFromValueObject;
    }

    public String[] getGroupNames() {
        return m_groupNames;
    }

    public String getName()
    {
        return m_name;
    }

    public String getOrderingNumber() 
    {
	return m_orderingNumber;
    }

    public String getType()
    {
        return m_type;
    }

    public String getValuePackage()
    {
        return m_valueType;
    }

    private void init(String name, String type, String colType, String orderingNumber, 
    		      String[] groupNames, boolean excludeFromValueObject)
    {
        m_name = name;
        m_type = type;
        // The value type is copied from the type only here, so a later setType leaves it
        // unchanged.
        m_valueType = type;
        m_columnType = colType;
        m_orderingNumber = orderingNumber;
        m_groupNames = groupNames;
        m_excludeFromValueObject = excludeFromValueObject;
    }

    public void setColumnType(String type)
    {
        m_columnType = type;
    }

    /**
     * Replaces the whole group array rather than adding to it.
     */
    public void setGroupName(String[] groupNames) 
    {
        m_groupNames = groupNames;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public void setType(String type)
    {
        m_type = type;
    }

    public void setValuePackage(String type)
    {
        // A null argument is ignored, and the previous value type is kept.
        if ( type != null )
        {
            m_valueType = type;
        }
    }

    public String toString()
    {
        return "[CMField name:" + m_name + " type:" + m_type + "]";
    }
}
