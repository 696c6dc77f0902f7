package weblogic.marathon.ejb.model;

import weblogic.management.descriptors.cmp20.ColumnMapMBean;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBean;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;

/** 
 * This interface is used to access a RelationshipRole for a Relation.
 */
public interface IRelationRoleBean
{
    /** Gets the CMR field name for this relationship role. */
    public String getCMRFieldName();

    /** Gets the CMR field type for this relationship role. */
    public String getCMRFieldType();

    /** Gets the array of ColumnMapMBeans of this relationship role. */
    public ColumnMapMBean[] getColumnMaps();

    /** Gets the foreign key table (weblogic-rdbms-relation value).  for this relationship role. */
    public String getForeignKeyTable();

    /** Gets the multiplicity value (ejb-relationship-role).  This could be Many or One. */
    public String getMultiplicity();

    /** Gets the primary key table (weblogic-rdbms-relation value).  for this relationship role. */
    public String getPrimaryKeyTable();

    /** Gets the relationship role map for this relationship role. */
    public RelationshipRoleMapMBean getRelationshipRoleMap();

    /** Gets the name of this relationship role. */
    public String getRoleName();

    /** Gets the name of the source EJB for this relationship role. */
    public String getSourceEJBName();

    /** Returns true if and only if the multiplicity is "Many" */
    public boolean isMany();

    /** Sets the CMR field name for this relationship role. */
    public void setCMRFieldName(final String name);

    /** Sets the CMR field type for this relationship role. */
    public void setCMRFieldType(final String type);

    /** Sets the array of ColumnMapMBeans of this relationship role. */
    public void setColumnMaps(ColumnMapMBean[] columnMaps);

    /** Sets the foreign key table (weblogic-rdbms-relation value).  for this relationship role. */
    public void setForeignKeyTable(final String table);

    /** Sets the multiplicity value (ejb-relationship-role).  This could be Many or One. */
    public void setMultiplicity(final String mult);

    /** Sets the primary key table (weblogic-rdbms-relation value).  for this relationship role. */
    public void setPrimaryKeyTable(final String table);

    /** Sets the relationship role map for this relationship role. */
    public void setRelationshipRoleMap(final RelationshipRoleMapMBean relationshipRoleMap);

    /** Sets the name of this relationship role. */
    public void setRoleName(final String name);

    /** Sets the name of the source EJB for this relationship role. */
    public void setSourceEJBName(final String name);

    /** Gets this model as an EJBRelationshipRoleMBean */
    public EJBRelationshipRoleMBean toRoleMBean();

    /** Gets this model as an WeblogicRelationshipRoleMBean */
    public WeblogicRelationshipRoleMBean toWlRoleMBean();
}
