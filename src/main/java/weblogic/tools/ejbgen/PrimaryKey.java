/*
 * Stores the name of a primary key class, set once at construction and read back unchanged.
 */
package weblogic.tools.ejbgen;

public class PrimaryKey {

  private String m_pkClass;

  public PrimaryKey(String pkClass) {
    m_pkClass = pkClass;
  }

  public String getPKClass() {
    return m_pkClass;
  }
}
