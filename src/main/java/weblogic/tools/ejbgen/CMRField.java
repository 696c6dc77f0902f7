/*
 * Models a container-managed relationship field, adding a relation name and a column to CMField.
 * The relation name is fixed at construction, while the column can be replaced later through
 * setColumn.
 */
package weblogic.tools.ejbgen;

public class CMRField extends CMField
{
    private String m_relationName = null;
    private String m_column = null;
    
    public CMRField(String name, String type, String column, String columnType,
                    String relationName, String orderingNumber, String[] groupNames,
                    boolean excludeFromValueObject)
    {
        super(name, type, columnType, orderingNumber, groupNames, 
        	  excludeFromValueObject);
        m_relationName = relationName;
        m_column = column;
    }

    public String getColumn()
    {
        return m_column;
    }

    public String getRelationName()
    {
        return m_relationName;
    }

    public void setColumn(String column)
    {
        m_column = column;
    }
}
