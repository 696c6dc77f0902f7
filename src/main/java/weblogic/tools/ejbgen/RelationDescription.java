/*
 * Builds deployment descriptor XML for one relationship from its two roles. toDDXML writes the
 * ejb-relation element with an ejb-relationship-role for each role. toCMPDDXML writes the
 * weblogic-rdbms-relation element, which maps each role's foreign key columns onto the other
 * bean's key columns. Roles are set through setRelation1 and setRelation2 before generation, and
 * the second may be missing: toCMPDDXML then returns an empty string and toDDXML writes a single
 * role. Options flags choose element names and whether the column maps are wrapped with table
 * names.
 */
package weblogic.tools.ejbgen;

import java.util.Iterator;

public class RelationDescription {

  /**
   * Indent strings of 2, 4, 6, 8 and 10 spaces, one for each XML nesting level.
   */
  private static final String m_sp1 = "  ";
  private static final String m_sp2 = "    ";
  private static final String m_sp3 = "      ";
  private static final String m_sp4 = "        ";
  private static final String m_sp5 = "          ";

  private RelationRole m_rel1;
  private RelationRole m_rel2;

  private void displayColMapping(RelationRole rr1, EntityBean eb2) {
    // Prints the source role's foreign key columns and the target bean's key fields one per line,
    // so a count mismatch can be compared side by side.
    Iterator r1Iter = rr1.getPKColumns().iterator();
    System.out.println(m_sp1 + "PK columns for EJB " + rr1.getBean().getEJBName());
    while (r1Iter.hasNext()) {
      System.out.println(m_sp2 + r1Iter.next());
    }
    Iterator r2Iter = eb2.getPKFields().iterator();
    System.out.println(m_sp1 + "PK fields for EJB " + eb2.getEJBName() + ":");
    while (r2Iter.hasNext()) {
      System.out.println(m_sp2 + r2Iter.next());
    }
  }

  private void displayMismatchColError(RelationRole rr1, EntityBean eb2) {
    displayColMapping(rr1, eb2);
    // With 2 key fields on the target bean and 1 column on the role, the message reads "2 PK
    // fields were declared but 1 foreign keys were found."
    Utils.error(eb2.getEJBName(), "Role in relation " + rr1.getRelationName() + ", " +
                eb2.getPKFields().size() + " PK fields were declared but " +
                rr1.getPKColumns().size() + " foreign keys were found." +
                "  Both numbers must be equal.");
  }

  private void generateCMPRole(StringBuffer sb, RelationRole rr1, RelationRole rr2, String relationName) {
    RelationRole r1 = rr1;
    RelationRole r2 = rr2;

    EntityBean eb2 = (EntityBean) r2.getBean();

    sb.append(m_sp2 + "<weblogic-relationship-role>\n");
    sb.append(Utils.xml(m_sp3, "relationship-role-name", relationName));

    Utils.verbose("Generating CMP role for relation " + rr1.getRelationName());

    // A role without key columns gets only its name and, if set, the database cascade flag.
    if (r1.getPKColumns().size() > 0) {
      if (Options.isVerbose()) {
        displayColMapping(r1, eb2);
      }

      // Columns and key fields are paired by position, so the i-th listed column maps to the i-th
      // field in the target's key list.
      if (r1.getPKColumns().size() == eb2.getPKFields().size()) {
        Iterator r1Iter = r1.getPKColumns().iterator();
        Iterator r2Iter = eb2.getPKFields().iterator();

        // With the WLS7 option, all column maps of the role sit inside one relationship-role-map,
        // and each map carries the foreign and primary key table names when they are set.
        if ( Options.isWLS7() )
          sb.append(m_sp3 + "<relationship-role-map>\n");

        while (r1Iter.hasNext()) {
          String r1ColName = (String) r1Iter.next();

          CMPField r2Field = (CMPField) r2Iter.next();
          String r2FieldName = r2Field.getName();

          String fkTable = r1.getForeignKeyTable();
          String pkTable = r1.getPrimaryKeyTable();

          String r2Table = ((EntityBean) r2.getBean()).getTableName();

          // The key column is looked up first in the role's primary key table and, if not found
          // there, in the target bean's own table.
          String r2ColName = eb2.findCMPFieldColumn(pkTable, r2FieldName);

          if (r2ColName == null) 
            r2ColName = eb2.findCMPFieldColumn(r2Table, r2FieldName);

          if ( Options.isWLS7() ) {
            if (fkTable != null) 
              sb.append(Utils.xml(m_sp4, "foreign-key-table", fkTable));
            if (pkTable != null) 
              sb.append(Utils.xml(m_sp4, "primary-key-table", pkTable));

            sb.append(m_sp4 + "<column-map>\n");

            sb.append(Utils.xml(m_sp5, "foreign-key-column", r1ColName));
            sb.append(Utils.xml(m_sp5, "key-column", r2ColName));
            sb.append(m_sp4 + "</column-map>\n");

          } else {
            sb.append(m_sp3 + "<column-map>\n");
            sb.append(Utils.xml(m_sp4, "foreign-key-column", r1ColName));
            sb.append(Utils.xml(m_sp4, "key-column", r2ColName));
            sb.append(m_sp3 + "</column-map>\n");
          }
        }

        if ( Options.isWLS7() )
          sb.append(m_sp3 + "</relationship-role-map>\n");

      } else {
        displayMismatchColError(r1, eb2);
      }
    }
        
    // db-cascade-delete is written whether or not any columns were mapped.
    if (rr1.getDBCascadeDelete()) {
      sb.append(m_sp3 + "<db-cascade-delete/>\n");
    }

    sb.append(m_sp2 + "</weblogic-relationship-role>\n");
  }

  private static String generateRole(boolean b, RelationRole r) {
    StringBuffer sb = new StringBuffer();

    // The PFD1 option selects a different element name for the role source.
    String ejbRelSource =
      Options.isPFD1() ? "role-source" : "relationship-role-source";

    sb.append(m_sp2 + "<ejb-relationship-role>\n");
    sb.append(Utils.xml(m_sp3, "ejb-relationship-role-name", r.getRoleName()));
    sb.append(Utils.xml(m_sp3, "multiplicity", getMultiplicity(r)));

    if (r.getCascadeDelete())
      sb.append(m_sp3 + "<cascade-delete/>\n");

    sb.append(m_sp3 + "<" + ejbRelSource + ">\n");
    sb.append(Utils.xml(m_sp4, "ejb-name", getRoleSource(r)));
    sb.append(m_sp3 + "</" + ejbRelSource + ">\n");

    if (getCMRFieldName(r) != null) {
      sb.append(m_sp3 + "<cmr-field>\n");
      sb.append(Utils.xml(m_sp4, "cmr-field-name", getCMRFieldName(r)));

      String cmrfieldType = getCMRFieldType(r);
      // cmr-field-type is written only for Collection or Set types; any other field gets just its
      // name.
      if (cmrfieldType.indexOf("java.util.Collection") != -1 ||
          cmrfieldType.indexOf("java.util.Set") != -1)
        {
          sb.append(Utils.xml(m_sp4, "cmr-field-type", getCMRFieldType(r)));
        }
      
      sb.append(m_sp3 + "</cmr-field>\n");
    }

    sb.append(m_sp2 + "</ejb-relationship-role>\n");

    return sb.toString();
  }

  private static String getCMRFieldName(RelationRole r) {
    String cmrFieldName = null;
    
    if (r.getCMRField() != null) {
      cmrFieldName = r.getCMRField().getName();
    }

    return cmrFieldName;
  }

  private static String getCMRFieldType(RelationRole r) {
    // Callers must first check that the role has a CMR field, as generateRole does through
    // getCMRFieldName.
    String cmrFieldType = r.getCMRField().getType();
    return(cmrFieldType);
  }

  private static String getMultiplicity(RelationRole r) {
    return r.getMultiplicity();
  }

  public RelationRole getRelation1() {
    return m_rel1;
  }

  public RelationRole getRelation2() {
    return m_rel2;
  }

  private static String getRoleSource(RelationRole r) {
    return r.getSourceEJBName();
  }

  public void setRelation1(RelationRole r) {
    m_rel1 = r;
  }

  public void setRelation2(RelationRole r) {
    m_rel2 = r;
  }

  public String toCMPDDXML() {
    StringBuffer sb = new StringBuffer("");
    Debug.assertion(m_rel1 != null);

    RelationRole r1 = m_rel1;
    RelationRole r2 = m_rel2;

    // If the first role lists no key columns the two roles are swapped, which puts the foreign key
    // holder first when only one side has columns.
    if (r1.getPKColumns().size() == 0) {
      r1 = m_rel2;
      r2 = m_rel1;
    }

    if (m_rel2 != null) {
      sb.append(m_sp1 + "<weblogic-rdbms-relation>\n");
      sb.append(Utils.xml(m_sp2, "relation-name", r1.getRelationName()));
      if (r1.getJointTable() != null) {
        sb.append(Utils.xml(m_sp2, "table-name", r1.getJointTable()));
      }

      // A many-to-many relation writes both roles, each mapped onto the other role's bean and
      // named after the other role. Otherwise the second role is written only when it has columns
      // or database cascade delete.
      if (r1.isMany() && r2.isMany()) {
        generateCMPRole(sb, r2, r1, r1.getRoleName());
        generateCMPRole(sb, r1, r2, r2.getRoleName());
      } else {
        generateCMPRole(sb, r1, r2, r1.getRoleName());
        if (r2.getPKColumns().size() > 0 || r2.getDBCascadeDelete()) {
          generateCMPRole(sb, r2, r1, r2.getRoleName());
        }
      }
      sb.append(m_sp1 + "</weblogic-rdbms-relation>\n");
    }

    return sb.toString();
  }
  
  public String toDDXML() {
    StringBuffer sb = new StringBuffer(m_sp1 + "<ejb-relation>\n");
    RelationRole r1 = getRelation1();
    sb.append(Utils.xml(m_sp2, "ejb-relation-name", r1.getRelationName()));
    sb.append(generateRole(true, getRelation1()));

    if (getRelation2() != null) {
      sb.append(generateRole(false, getRelation2()));
    } else {
      // A missing second role is only logged in verbose output, and the relation is still written
      // with one role.
      Utils.verbose("Couldn't find a second role for " + r1.getRelationName());
    }

    sb.append(m_sp1 + "</ejb-relation>\n");
    return sb.toString();
  }

  public String toString() {
    // Requires the first role to be set.
    String s = "[RelationDesc " + m_rel1.getSourceEJBName();
    if (m_rel2 != null) {
      s += " " + m_rel2.getSourceEJBName();
    }
    return s + "]";
  }
}
