/*
 * Describes one security role and renders it two ways: as a security-role entry carrying only the
 * name, and as a security-role-assignment that either lists the role's principals or marks the
 * role global.
 */
package weblogic.tools.ejbgen;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

public class RoleMapping {

  private String m_roleName = null;
  private String m_globalRole = null;
  private List m_principals = null;

  /**
   * Splits principals on commas without trimming, so "a, b" yields "a" and " b". Empty tokens from
   * ",," are dropped, and a null string leaves the list empty.
   */
  public RoleMapping(String roleName, String principals, String globalRole) {
    m_principals = new LinkedList();
    m_roleName = roleName;
    m_globalRole = globalRole;
    if (principals != null) {
      StringTokenizer st = new StringTokenizer(principals, ",");
      while (st.hasMoreTokens()) {
        m_principals.add(st.nextToken());
      }
    }
  }

  public StringBuffer toDDXML() {
    String sp1, sp2, sp3;
    sp1 = "    "; // Indent from Code
    sp2 = sp1 + "  ";
    sp3 = sp2 + "  ";

    StringBuffer sb = new StringBuffer();
    sb.append(sp1).append("<security-role>\n");
    sb.append(Utils.xml(sp2, "role-name", m_roleName));
    sb.append(sp1).append("</security-role>\n");
    return sb;
  }

  public StringBuffer toWLDDXML() {
    String sp1, sp2, sp3;
    sp1 = "    "; // Indent from Code
    sp2 = sp1 + "  ";
    sp3 = sp2 + "  ";

    StringBuffer sb = new StringBuffer();

    sb.append(sp1).append("<security-role-assignment>\n");
    sb.append(Utils.xml(sp2, "role-name", m_roleName));
    // Any non-null global role, whatever its value, replaces the principal list with an empty
    // global-role element.
    if (m_globalRole == null) {
      Iterator p = m_principals.iterator();
      while (p.hasNext()) {
        sb.append(Utils.xml(sp3, "principal-name", p.next().toString()));
      }
    } else {
      sb.append(sp2).append("<global-role/>\n");
    }
    sb.append(sp1).append("</security-role-assignment>\n");
    return sb;
  }
}
