/*
 * Models a CMP field that maps to one or more table columns and keeps a map from table name to
 * FieldMap. When no table names are given, the bean's table name is used. The map is built in the
 * constructor if tables were supplied, and otherwise on the first call to a getter. Columns and
 * tables are paired by position.
 */
package weblogic.tools.ejbgen;

import java.util.HashMap;

public class CMPField extends CMField
{
    /**
     * Filled only by init, keyed by table name.
     */
    private HashMap    m_mappings = new HashMap();
    private String[]   m_tables = null;
    private String[]   m_columns = null; // columns that this field maps to

    private EntityBean m_ejb = null;
    
    /**
     * Defaults to false until setPrimkeyField changes it.
     */
    boolean m_primkeyField = false;

    public CMPField(EntityBean entityBean, String fieldName, String fieldType, String[] columns,
                    String columnType, String orderingNumber, String[] groupNames, String[] tableNames,
                    boolean excludeFromValueObject)
    {
        super(fieldName, fieldType, columnType, orderingNumber, groupNames, 
        	  excludeFromValueObject);
        m_ejb = entityBean;
        m_columns = columns;
        m_tables = tableNames;
        if ( m_tables != null )
            init();
    }

    public FieldMap getFieldMap(String table)
    {
        // Lazy setup: m_tables is non-null after init, so init runs at most once through the
        // getters. Returns null for a table this field does not map to.
        if (m_tables == null)
            init();
        return (FieldMap) m_mappings.get(table);
    }

    public HashMap getFieldMaps()
    {
        if (m_tables == null)
            init();
        // Returns the live map, not a copy.
        return m_mappings;
    }

    public String[] getTables()
    {
        if(m_tables == null)
            init();
        return m_tables;
    }

    private void init()
    {
        if (m_tables == null)
        {
            // fall back to the bean's default table name
            m_tables = new String[] { m_ejb.getTableName() };
        }
        
        // m_columns must be non-null. Columns {"A", "B"} and tables {"T1", "T2"} give T1 mapped to
        // A and T2 to B. With counts that differ, Utils.error reports both numbers and the map
        // stays empty.
        if (m_columns.length == m_tables.length)
        {
            // each column maps to the table at the same position
            for (int i = 0; i < m_tables.length; i++)
            {
                m_mappings.put(m_tables[i],
                               new FieldMap(m_tables[i],
                                            m_columns[i], getColumnType()));
            }
        }
        else
            Utils.error(m_ejb.getEJBName(),
                        "CMP Field: " + getName() +
                        " - Mismatch between the number of columns (" +
                        m_columns.length +
                        ") and the number of tables (" +
                        m_tables.length + ")");
    }

	public boolean isPrimkeyField()
	{
		return m_primkeyField;
	}

	public void setPrimkeyField(boolean b)
	{
		m_primkeyField = b;
	}

}
