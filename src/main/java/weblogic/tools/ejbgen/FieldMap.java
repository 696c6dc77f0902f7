package weblogic.tools.ejbgen;

/**
 * Column mapping of one CMP field.
 */
public class FieldMap {
	private String m_tableName;
	private String m_columnName;
	private String m_columnType;

	/**
	 * Constructor for FieldMap.
	 */
	public FieldMap(String tableName, String columnName, String columnType) {
		super();
		this.m_tableName = tableName;
		this.m_columnName = columnName;
		this.m_columnType = columnType;
	}

	/**
	 * Returns the columnName.
	 * @return String
	 */
	public String getColumnName() {
		return m_columnName;
	}

	/**
	 * Returns the columnType.
	 * @return String
	 */
	public String getColumnType() {
		return m_columnType;
	}

	/**
	 * Returns the tableName.
	 * @return String
	 */
	public String getTableName() {
		return m_tableName;
	}

	/**
	 * Sets the columnName.
	 * @param columnName The columnName to set
	 */
	public void setColumnName(String columnName) {
		m_columnName = columnName;
	}

	/**
	 * Sets the columnType.
	 * @param columnType The columnType to set
	 */
	public void setColumnType(String columnType) {
		m_columnType = columnType;
	}

	/**
	 * Sets the tableName.
	 * @param tableName The tableName to set
	 */
	public void setTableName(String tableName) {
		m_tableName = tableName;
	}

    /**
     * The field name comes from the caller, not from this object. The table name is never written.
     * dbms-column-type is left out when null.
     */
    public String toXML(String spaces, String fieldName) {
        StringBuffer buf = new StringBuffer();
        String sp1 = spaces;
        String sp2 = sp1 + "  ";        
        String cmpField   = fieldName;  
        String columnName = getColumnName();
        String columnType = getColumnType();
        buf.append(sp1).append("<field-map>\n");
        buf.append(Utils.xml(sp2, "cmp-field", cmpField));
        buf.append(Utils.xml(sp2, "dbms-column", columnName));
        if (columnType != null) {
            buf.append(Utils.xml(sp2, "dbms-column-type", columnType));        
        }
        buf.append(sp1).append("</field-map>\n");   
        return buf.toString();
    }

}
