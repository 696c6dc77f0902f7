/*
 * Renders one security-role-ref element holding a role name and, only when a link is set, a
 * role-link.
 */
package weblogic.tools.ejbgen;

public class SecurityRoleRef {

  private String m_roleName = null;
  private String m_roleLink = null;

  public SecurityRoleRef(String roleName, String roleLink) {
    m_roleName = roleName;
    m_roleLink = roleLink;
  }

  /**
   * s2 indents the wrapper tags; the child elements sit two spaces deeper.
   */
  public StringBuffer toXML(String s2) {
    String s3 = s2 + "  ";

    StringBuffer sb = new StringBuffer();
    sb.append(s2).append("<security-role-ref>\n");
    sb.append(Utils.xml(s3, "role-name", m_roleName));
    if (m_roleLink != null) {
      sb.append(Utils.xml(s3, "role-link", m_roleLink));
    }
    sb.append(s2).append("</security-role-ref>\n");
    return sb;
  }

}
