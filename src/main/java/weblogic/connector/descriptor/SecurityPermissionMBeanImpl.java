/*
 * Represents one security-permission element of a resource adapter descriptor: an optional
 * description and a permission spec. It is filled from a parsed element table or through setters
 * that report each change via checkChange. toXML writes the element back with RAMBeanImpl's
 * element helper, and equality and hashing depend only on the spec.
 */
package weblogic.connector.descriptor;

import java.util.Hashtable;

import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.connector.SecurityPermissionMBean;
import weblogic.management.tools.ToXML;

public final class SecurityPermissionMBeanImpl extends XMLElementMBeanDelegate
        implements SecurityPermissionMBean
{

    private static final long serialVersionUID = -7834731758254403298L;
   private String Description;
  /**
   * Public, and read directly by equals on the other bean as well as by hashCode.
   */
  public String SecurityPermissionSpec;


    public SecurityPermissionMBeanImpl() {
    }

    /**
     * Reads the description and security-permission-spec keys of a parsed element. A missing key
     * leaves the field null, and a non-String value raises ClassCastException.
     */
    SecurityPermissionMBeanImpl(Hashtable table) {
      this.Description = (String) table.get("description");
      this.SecurityPermissionSpec = (String) table.get("security-permission-spec");
    }

    /**
     * Equality uses only the permission spec, and the description is ignored. A bean is
     * always equal to itself. Otherwise a null, a
     * non-SecurityPermissionMBeanImpl argument or a null spec on the other side raises an
     * exception, which is printed, and the result is false.
     */
    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        try {
            return ((SecurityPermissionMBeanImpl) obj ).SecurityPermissionSpec.equals(SecurityPermissionSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public int hashCode()
    {
        // Matches equals by using the spec alone; a null spec hashes to 0.
        return SecurityPermissionSpec == null ? 0 : SecurityPermissionSpec.hashCode();
    }


    public String getDescription() {
        return Description;
    }

    public String getSecurityPermissionSpec() {
      return SecurityPermissionSpec;
    }

    public void setDescription(String description) {
        String old = Description;
        Description = description;
        // checkChange receives the old and new values after the field has already been updated.
        checkChange("Description", old, Description);
    }

    public void setSecurityPermissionSpec(String securitypermissionspec) {
         String old = SecurityPermissionSpec;
        SecurityPermissionSpec = securitypermissionspec;
        checkChange("SecurityPermissionSpec", old, securitypermissionspec);
    }

    public String toXML(int indent)
    {
        StringBuffer buf = new StringBuffer();

      buf.append(ToXML.indent(indent)).append("<security-permission>\n");
      // The description element is written only when present, but the spec is always passed to
      // addElement, even when it is null.
      if( Description != null )
        RAMBeanImpl.addElement( "description", Description, buf, indent + 2);
      RAMBeanImpl.addElement("security-permission-spec", SecurityPermissionSpec, buf, indent + 2);

      buf.append(ToXML.indent(indent)).append("</security-permission>\n");

      return buf.toString();
    }
}
