package weblogic.marathon.ejb.model;

import weblogic.marathon.model.IBaseCMBean;

/**
 * Model interface for the DBMS mapping properties of a CMP field.
 */
public interface ICMPFieldBean extends IBaseCMBean
{
    /** Gets the DBMS Column; implementations may combine with DBMS Column Type. */
    public String getDBMSColumn();
    /** Gets the DBMS Column Type; implementations may break out from DBMS Column. */
    public String getDBMSColumnType();
    /** Gets the Default Group Name for this field; may return <code>null</code>. */
    public String getDefaultGroupName();
    /** 
     * Gets a reference to the Entity parent of this Field.
      @see EntityCMBean
    */
    public EntityCMBean getEntityBean();
    /** Gets the field name for this field. */
    public String getFieldName();
    /** Gets the array of group names this field is a part of. */
    public String[] getGroupNames();
    /** Gets the name of the database table to which this field maps. */
    public String getTableName();
    /** Sets the DBMS Column.  Could combine with DBMS Column Type */
    public void setDBMSColumn(final String dbmsColumn);
    /** Sets the DBMS Column Type.  Could break out from DBMS Column */
    public void setDBMSColumnType(String dbmsColumnType);
    /** Sets the default group name for this field. */
    public void setDefaultGroupName(String defaultGroup);
    /** Sets the field name for this field. */
    public void setFieldName(final String fieldName);
    /** Sets the array of group names this field is a part of. */
    public void setGroupNames(String[] groupNames);
    /** 
     * Sets the name of the database table to which this field maps. 
     * The scope of this method is implementation dependent.
     */
    public void setTableName(final String tableName);
}
