/*
 * Models one side of a container-managed relationship: the bean, relation and role names, the CMR
 * field, multiplicity, key columns, join table and cascade flags. The constructor fills every
 * field and derives a target name from the bean and CMR field when none is given. It splits the
 * comma-separated key column list and builds a default role name last, because that name reads the
 * bean, target, field and multiplicity set before it. After construction the object is only read
 * through its getters.
 */
package weblogic.tools.ejbgen;

import java.util.Collection;
import java.util.LinkedList;
import java.util.StringTokenizer;

/**
 * RelationRole - This is the representation of a single role from a relationship.
 */
public class RelationRole {
  private Bean m_bean = null;
  private String m_relationName = null;
  private String m_roleName = null;
  private String m_targetEJBName = null;
  private CMRField m_cmrField = null;
  private String m_multiplicity = null;

  /**
   * The columns from the source table that hold the pk's of the target,
   * if present.
   */
  private Collection m_pkColumns = new LinkedList();

  /**
   * The name of the joint table for this relation, if any.
   */
  private String m_jointTable = null;

  private boolean m_cascadeDelete = false;
  private boolean m_dbCascadeDelete = false;

  private String  m_foreignKeyTable = null;  
  private String  m_primaryKeyTable = null;  

  public RelationRole(Bean ejbName, String relationName,
                      String targetEJBName, CMRField field,
                      String multiplicity, String pkColumns,
                      String jointTable, boolean cascadeDelete,
                      String roleName, boolean dbCascadeDelete,
                      String primaryKeyTable, String foreignKeyTable)
  {
    m_bean = ejbName;

    m_relationName = relationName;
    m_roleName = roleName;
    // Without an explicit target name the field must be non-null; bean "order" with field
    // "customer" gets target "order-customer".
    m_targetEJBName = (targetEJBName != null) ? targetEJBName : generateTargetName(ejbName, field);
    m_cmrField = field;
    m_multiplicity = multiplicity;

    m_jointTable = jointTable;

    if (pkColumns != null) {
      // With a null list the role keeps the empty list set at the field, so getPKColumns never
      // returns null.
      m_pkColumns = parseColumns(pkColumns);
    }

    m_cascadeDelete = cascadeDelete;
    m_dbCascadeDelete = dbCascadeDelete;

    m_foreignKeyTable = foreignKeyTable;
    m_primaryKeyTable = primaryKeyTable;

    // Runs last so that makeRoleName sees the final target, field and multiplicity.
    if (m_roleName == null) {
      m_roleName = makeRoleName("");
    }
  }

  private String generateTargetName(Bean ejbName, CMRField field) {
    return ejbName.getEJBName() + "-" + field.getName();
  }
  
  public Bean getBean() {
    return m_bean;
  }

  public CMRField getCMRField() {
    return m_cmrField;
  }

  public boolean getCascadeDelete() {
    return m_cascadeDelete;
  }

  public boolean getDBCascadeDelete() {
    return m_dbCascadeDelete;
  }

  public String getForeignKeyTable() {
    return(m_foreignKeyTable);
  }
 
  public String getJointTable() {
    return m_jointTable;
  }

  public String getMultiplicity() {
    return m_multiplicity;
  }

  public Collection getPKColumns() {
    return m_pkColumns;
  }

  public String getPrimaryKeyTable() {
    return(m_primaryKeyTable);
  }
  
  public String getRelationName() {
    return m_relationName;
  }

  public String getRoleName() {
    return m_roleName;
  }

  public String getSourceEJBName() {
    return m_bean.getEJBName();
  }

  public String getTargetEJBName() {
    return m_targetEJBName;
  }

  public boolean isMany() {
    // Multiplicity must be non-null; "many" in any letter case counts as many, and any other value
    // does not.
    return "many".equals(getMultiplicity().toLowerCase());
  }

  // The naming algorithm for roles is:
  //   <multiplicity>-<sourceEJB>@<fieldname>-\w+-<targetEJB>
  // eg. one-order@customer-Has-orderCustomer or
  //            many-orderProduct-Have-ordersOfProduct

  private String makeRoleName(String label) {
    // Multiplicity "One", bean "order", field "customer" and target "orderCustomer" give
    // "One-order@customer-Has-orderCustomer"; "many" in any case switches the middle part to
    // "-Have-".
    String src = getBean().getEJBName();
    String otherSide = getTargetEJBName();

    String result = label + getMultiplicity() + "-" + src;

    // Only the control side will have a field name
    if (getCMRField() != null) {
      result += "@" + getCMRField().getName();
    }

    String hasHave = "-Has-";

    if ("many".equalsIgnoreCase(getMultiplicity())) {
      hasHave = "-Have-";
    } 

    Debug.assertion(src != null);
    Debug.assertion(otherSide != null);

    result += hasHave;
    result += otherSide;

    return result;
  }

  private Collection parseColumns(String colList) {
    Collection c = new LinkedList();
    // StringTokenizer drops empty entries but keeps spaces, so "a,,b" gives [a, b] and "a, b"
    // gives ["a", " b"].
    StringTokenizer st = new StringTokenizer(colList, ",");

    while (st.hasMoreTokens()) {
      c.add(st.nextToken());
    }

    return c;
  }

  private static void ppp(String msg) {
    System.out.println("[RelationRole] " + msg);
  }
  
  public String toString() {
    return "[RelationRole " + getRoleName() + " rel:" + getRelationName() + " to:" + getTargetEJBName() + "]";
  }
}
