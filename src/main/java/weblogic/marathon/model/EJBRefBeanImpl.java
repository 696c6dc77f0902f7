package weblogic.marathon.model;

/**
 * Holds the three EJB reference values. The setters store values as given, without firing property
 * changes or converting "" to null.
 */
public class EJBRefBeanImpl extends BaseCMBean {
  private String m_ejbLink = null;
  private String m_jndiName = null;
  private String m_ejbRefType = null;

  /**
   * @return   the m_ejbLink
   */
  public String getEJBLink() {
        return m_ejbLink;
    }

  /**
   * @return   the m_ejbRefType
   */
  public String getEJBRefType() {
        return m_ejbRefType;
    }

  /**
   * @return   the m_jndiName
   */
  public String getJNDIName() {
        return m_jndiName;
    }

  public static void main(String[] args)
        {
    }

  /**
   * @param link   the m_ejbLink to set
   */
  public void setEJBLink(String link) {
        m_ejbLink = link;
    }

  /**
   * @param type   the m_ejbRefType to set
   */
  public void setEJBRefType(String type) {
        m_ejbRefType = type;
    }

  /**
   * @param name   the m_jndiName to set
   */
  public void setJNDIName(String name) {
        m_jndiName = name;
    }

}
