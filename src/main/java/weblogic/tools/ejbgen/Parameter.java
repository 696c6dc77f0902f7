/*
 * Holds a parameter's type and name; equals and hashCode use the type alone, so "int a" equals
 * "int b".
 */
package weblogic.tools.ejbgen;

public class Parameter {

  private String m_type;
  private String m_name;

  public Parameter(String type, String name) {
    // The type must be non-null because equals and hashCode call methods on it; the name may be
    // null.
    Debug.assertion(type != null);
    m_type = type;
    m_name = name;
  }

  public boolean equals(Object obj) {
    if (obj == null) return false;

    try {
      Parameter p = (Parameter) obj;
      return getType().equals(p.getType());
    } catch (ClassCastException cce) {
      return false;
    }
  }

  public String getName() {
    return m_name;
  }
  
  public String getType() {
    return m_type;
  }

  public int hashCode() {
    return getType().hashCode();
  }

  public String toJava() {
    return Utils.rewriteType(m_type) + " " + m_name;
  }

  public String toString() {
    return m_type + " " + m_name;
  }
}
