package weblogic.marathon.ejb.model;

/**
 * Implementation of a container-managed persistence field bean
 */
public class CMPFieldBeanImpl extends CMPFieldCMBean implements ICMPFieldBean {
	// -----------------------------------------------------------------------------------
	//
	// Private data members
	//
    private String m_fieldName = null;
    /**
     * Plain holder values: unlike the descriptor-backed setters in BaseEntitySessionCMBean, the
     * setters here fire no property change events.
     */
    private String m_dbmsColumn = null;
    private String m_dbmsColumnType = null;
    private String m_tableName = null;
    /**
     * Starts as an empty array rather than null, so callers can iterate getGroupNames() before any
     * set.
     */
    private String[] m_groupNames = new String[0];
    private String m_defaultGroupName = null;

	// -----------------------------------------------------------------------------------
	//
	// Ctors
	//
    public CMPFieldBeanImpl() {
    }

    public CMPFieldBeanImpl(EntityCMBean parent) {
	    // The second argument to the parent constructor is null, so this instance is built without
	    // a descriptor and keeps its values only in the fields below.
	    super(parent, null);
    }

    /**
     * Get the DBMS column corresponding to this field
     * @return DBMS column name
     */
    public String getDBMSColumn() {
		return m_dbmsColumn;
    }

    /**
     * Get the DBMS column type corresponding to this field
     * @return DBMS column type
     */
    public String getDBMSColumnType() {
		return m_dbmsColumnType;
    }

    /**
     * Get the default group name
     * @return group name
     */
    public String getDefaultGroupName() {
		return m_defaultGroupName;
    }

    /**
     * Get the field name
     * @return field name
     */
    public String getFieldName() {
		return m_fieldName;
    }

    /**
     * Get the list of group names that this field may belong to
     * @return list of group names
     */
    public String[] getGroupNames() {
		// The stored array itself is returned, so a caller editing its elements changes this
		// bean's state.
		return m_groupNames;
    }

    /**
     * Return the name of the table
     * @return name of the table
     */
    public String getTableName() {
    	return m_tableName;
    }

	// -----------------------------------------------------------------------------------
	//
	// Private methods
	//
    private static void logMessage(String message) {
	    System.out.println("[CMPFieldBeanImpl] " + message);
    }

	// -----------------------------------------------------------------------------------
	//
	// Mutators
	//
    /**
     * Set the DBMS column corresponding to this field
     * @param dbmsColumn DBMS column name
     */
    public void setDBMSColumn(String dbmsColumn) {
		String oldValue = this.m_dbmsColumn;
		this.m_dbmsColumn = dbmsColumn;
    }

    /**
     * Set the DBMS column type corresponding to this field
     * @param dbmsColumnType DBMS column type
     */
    public void setDBMSColumnType(String dbmsColumnType) {
		String oldValue = this.m_dbmsColumnType;
		this.m_dbmsColumnType = dbmsColumnType;
    }

    /**
     * Set the default group name
     * @param defaultGroupName group name
     */
    public void setDefaultGroupName(String defaultGroupName) {
		this.m_defaultGroupName = defaultGroupName;
    }

    /**
     * Set the field name
     * @param fieldName field name
     */
    public void setFieldName(String fieldName) {
		String oldValue = this.m_fieldName;
		this.m_fieldName = fieldName;
    }

    /**
     * Set the list of group names that this field may belong to
     * @param groupNames list of group names
     */
    public void setGroupNames(String[] groupNames) {
		// Keeps the caller's array as is; passing null replaces the empty default and
		// getGroupNames() will then return null.
		this.m_groupNames = groupNames;
    }

    /**
     * Set the name of the table to use
     * @param name the name of the table to use
     */
    public void setTableName(String name) {
		String oldValue = this.m_tableName;
		this.m_tableName = name;
    }

	// -----------------------------------------------------------------------------------
	//
	// Logging helpers
	//
    public String toString() {
		// Null fields appear as the text "null" in the output.
		StringBuffer str = new StringBuffer();
		str.append("[CMPFieldBeanImpl").
			append(" name:").append(this.getFieldName()).
			append(" col:").append(this.getDBMSColumn()).
			append(" type:").append(this.getDBMSColumnType()).
			append(" table:").append(this.getTableName()).
			append("]");
		return str.toString();
    }
}
