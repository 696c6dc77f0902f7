package weblogic.marathon.ejb.model;

import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBean;
import weblogic.marathon.model.IBaseCMBean;
import weblogic.tools.ui.Cleanable;

/**
 * Model interface for a CMP relationship.
 */
public interface IRelationBean extends IBaseCMBean, Cleanable
{

    /** Commits all the data changes. */
    public void commit(Object parent);

    /** Returns whether the relationship is bidirectional */
    public Boolean getBidirectional();

    /** Returns the value for the CMR Field Name for the first ROLE */
    public String getCMR1Name();

    /** Returns the value for the CMR Field Type for the first ROLE */
    public String getCMR1Type();

    /** Returns the value for the CMR Field Name for the second ROLE */
    public String getCMR2Name();

    /** Returns the value for the CMR Field Type for the second ROLE */
    public String getCMR2Type();

    /** Gets a descriptive "and" between the two EJB names. */
    public String getEJBAnd();

    /** Gets a descriptive "between" phrase. */
    public String getEJBBetween();

    /** Returns the value for the Foreign Key Table for the first ROLE */
    public String getForeignKeyTable1();

    /** Returns the value for the Foreign Key Table for the second ROLE */
    public String getForeignKeyTable2();

    /** Gets the RoleMap for ROLE1 */
    public RelationshipRoleMapMBean getMapping1();

    /** Gets the RoleMap for ROLE2 */
    public RelationshipRoleMapMBean getMapping2();

    /** Gets a multiplicity "and" description. */
    public String getMultiplicityAnd();

    /** Gets a multiplicity "between" description. */
    public String getMultiplicityBetween();

    /** Gets the relationship name */
    public String getRelationName();

    /** Returns the original name of the relation, so it can still be found after being renamed */
    public String getRelationOriginalName();

    /** Gets the first ROLE */
    public IRelationRoleBean getRole1();

    /** Returns the value for the Role1 Field */
    public String getRole1Name();

    /** Gets the second ROLE */
    public IRelationRoleBean getRole2();

    /** Returns the value for the Role2 Field */
    public String getRole2Name();

    /** Gets the source role */
    public IRelationRoleBean getSourceRole();

    /** Gets the table name */
    public String getTableName();

    /** Gets the target role */
    public IRelationRoleBean getTargetRole();

    /**
     * Initializes the roles of a newly created relation.
     */
    public void initializeNewRelation();

    /** Returns true/false for the :Relationship Dirty: flag */
    public boolean isDirty();

    /** Returns true/false for the :Should Initialize: flag */
    public boolean isNewRelation();

    /** Called if this relationship is being deleted */
    public void onDelete();

    /** Sets whether the relationship is bidirectional */
    public void setBidirectional(final Boolean bool);

    /** Sets the value for the CMR Field Name for the first ROLE */
    public void setCMR1Name(final String name);

    /** Sets the value for the CMR Field Type for the first ROLE */
    public void setCMR1Type(final String type);

    /** Sets the value for the CMR Field Name for the second ROLE */
    public void setCMR2Name(final String name);

    /** Sets the value for the CMR Field Type for the second ROLE */
    public void setCMR2Type(final String type);

    /** Sets the descriptive "and" for the two EJB names */
    public void setEJBAnd(final String firstEJB);

    /** Sets the descriptive "between" for the two EJB names */
    public void setEJBBetween(final String secondEJB);

    /** Sets the value for the Foreign Key Table for the first ROLE */
    public void setForeignKeyTable1(final String table);

    /** Sets the value for the Foreign Key Table for the second ROLE */
    public void setForeignKeyTable2(final String table);

    /** Sets the value for the Dirty Flag */
    public void setIsDirty(final boolean bool);

    /** Sets the RoleMap data from the first Selected Role */
    public void setMapping1(final RelationshipRoleMapMBean role1);

    /** Sets the RoleMap data from the second Selected Role */
    public void setMapping2(final RelationshipRoleMapMBean role2);

    /** Sets a multiplicity "and" description. */
    public void setMultiplicityAnd(final String multip);

    /** Sets a multiplicity "between" description. */
    public void setMultiplicityBetween(final String multip);

    /** Sets the value for the relationship name */
    public void setRelationName(final String name);

    /** Sets the data from the first Selected Role */
    public void setRole1(final IRelationRoleBean role1);

    /** Sets the name of the first selected role */
    public void setRole1Name(final String role1);

    /** Sets the data from the second Selected Role */
    public void setRole2(final IRelationRoleBean role2);

    /** Sets the name of the second selected role */
    public void setRole2Name(final String role2);

    /** Sets the table name */
    public void setTableName(final String tableName);

}
