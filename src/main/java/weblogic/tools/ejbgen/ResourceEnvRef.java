/*
 * Holds a resource environment reference's name, its type and the JNDI name it maps to, all
 * returned exactly as passed to the constructor.
 */
package weblogic.tools.ejbgen;

public class ResourceEnvRef {

  private String m_resEnvRefName = null;
  private String m_resEnvRefType = null;
  private String m_jndiName = null;

  public ResourceEnvRef(String resEnvRefName, String resEnvRefType, String jndiName) {
    m_resEnvRefName = resEnvRefName;
    m_resEnvRefType = resEnvRefType;
    m_jndiName = jndiName;
  }

  public String getResEnvJNDIName() {
    return m_jndiName;
  }

  public String getResEnvRefName() {
    return m_resEnvRefName;
  }

  public String getResType() {
    return m_resEnvRefType;
  }

}
