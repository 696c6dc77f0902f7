package weblogic.tools.ejbgen;

/**
 * What an ejb-ref and an ejb-local-ref share: the reference's name, the bean type (Entity or
 * Session), the home interface, the JNDI name it is bound to in weblogic-ejb-jar.xml and the
 * linked EJB name.
 */
public abstract class BaseEJBRef {

    private String m_name;
    private String m_type;
    private String m_home;
    private String m_jndiName;
    private String m_link;

    public BaseEJBRef(String name, String type, String home, String jndiName, String link) {
        m_name = name;
        m_type = type;
        m_home = home;
        m_jndiName = jndiName;
        m_link = link;
    }

    public abstract boolean isComplete();

    public String getEJBRefName() {
        return m_name;
    }

    public void setEJBRefName(String name) {
        m_name = name;
    }

    public String getEJBRefType() {
        return m_type;
    }

    public void setEJBRefType(String type) {
        m_type = type;
    }

    public String getEJBRefHome() {
        return m_home;
    }

    public void setEJBRefHome(String home) {
        m_home = home;
    }

    public String getEJBRefLink() {
        return m_link;
    }

    public String getEJBRefJNDIName() {
        return m_jndiName;
    }

    public void setEJBRefJNDIName(String jndiName) {
        m_jndiName = jndiName;
    }
}
