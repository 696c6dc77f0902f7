/*
 * Holds one resource reference's name, type, authentication, sharing scope and JNDI name. They are
 * set once in the constructor and returned unchanged by the getters; there are no setters, so
 * nothing changes after construction.
 */
package weblogic.tools.ejbgen;

public class ResourceRef {

  private String m_resRefName = null;
  private String m_resType = null;
  private String m_resAuth = null;
  private String m_resSharingScope = null;
  private String m_resJNDIName = null;

  public ResourceRef(String resRefName, String resType, String resAuth, String resSharingScope, String resJNDIName) {
    m_resRefName = resRefName;
    m_resType = resType;
    m_resAuth = resAuth;
    m_resSharingScope = resSharingScope;
    m_resJNDIName = resJNDIName;
  }

  public String getResAuth() {
    return m_resAuth;
  }

  public String getResJNDIName() {
    return m_resJNDIName;
  }

  public String getResRefName() {
    return m_resRefName;
  }

  public String getResSharingScope() {
    return m_resSharingScope;
  }

  public String getResType() {
    return m_resType;
  }

}
