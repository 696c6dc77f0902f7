/*
 * Local-interface variant of an EJB reference, adding the local interface name to what BaseEJBRef
 * stores.
 */
package weblogic.tools.ejbgen;

public class EJBLocalRef extends BaseEJBRef {
    
    private String m_local = null;
    
    public EJBLocalRef(String name, String type, String home, String local, 
        String jndiName, String link) {
        super(name, type, home, jndiName, link);
        m_local = local;
    }

    public String getEJBRefLocal() {
        return m_local;
    }

    /**
     * Complete when name, type, home and local are all non-null; the JNDI name and link are not
     * required.
     */
    public boolean isComplete() {
        return (getEJBRefName() != null) && (getEJBRefType() != null) &&
        (getEJBRefHome() != null) && (getEJBRefLocal() != null);
    }

    public void setEJBRefLocal(String string) {
        m_local = string;
    }

    public String toString() {
        return "[ejb-local-ref name=" + getEJBRefName() + " link="
            + getEJBRefLink() + "]";
    }

}
