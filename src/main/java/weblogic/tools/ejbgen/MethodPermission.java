/*
 * Pairs a bean method with role names and renders them as one method-permission element: one
 * role-name per role, followed by the method's own XML.
 */
package weblogic.tools.ejbgen;

/** Describes one Method-permission xml element */
public class MethodPermission {
    private BeanMethod m_method = null;
    private String[] m_roles = null;
    private Bean m_ejb = null;

    public MethodPermission(BeanMethod method, String[] roleNames, Bean ejb) {
        init(ejb, method, roleNames);
    }

    /**
     * Builds a BeanMethod from just the method name and the interface name, with no parameters and
     * null for most other fields; the role names are passed to it too.
     */
    public MethodPermission(Bean ejb, final String methodName, String[] rolenames, String interfaceName) {
        BeanMethod method = new BeanMethod(ejb, null, methodName, new Parameter[0], 
                                null, null, null, interfaceName, null, null, rolenames, null,null);
        init(ejb, method, rolenames);
    }

    private void init(Bean ejb, BeanMethod method, String[] rolenames) {
        m_method = method;
        // The role array is stored as given, not copied.
        m_roles = rolenames;
        m_ejb = ejb;
    }

    public void onSetEJBName(String name) {
    }

    private static void logMessage(String s) {
        System.out.println("[MethodPermission] " + s);
    }

    public String toDDXML() {
        StringBuffer sb = new StringBuffer();
        String t1 = "      ";
        sb.append("    <method-permission>\n");
        // With null roles no role-name element is written; the method XML uses the same indent as
        // the roles.
        if(m_roles != null) {
            for(int i=0; i<m_roles.length; i++) {
                sb.append(
                    Utils.xml(t1, "role-name", m_roles[i])
                );
            }
        }
        // output the method
        sb.append(m_method.toXML(t1));
        sb.append("    </method-permission>\n");
        return sb.toString();
    }

    public String toString() {
        String retVal = null;

        // Returns null when there are no roles; for method foo with roles {"admin","user"} it
        // gives "[MethodPermission foo admin...]".
        if (m_roles != null) {
            retVal = "[MethodPermission ";
            if (m_method != null) retVal += m_method.getName();
            // Shows only the first role, if there is one.
            if (m_roles != null && m_roles.length > 0) retVal += " " + m_roles[0] + "...";
            retVal += "]";
        }

        return retVal;
    }
}
