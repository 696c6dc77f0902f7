/*
 * Pairs a bean method, identified by EJB name, interface, name and parameter list, with a
 * transaction attribute and renders it as a container-transaction element. equals and hashCode use
 * those four identity fields but not the attribute, so two entries for the same method with
 * different attributes are equal.
 */
package weblogic.tools.ejbgen;

public class Transaction {
  private String m_ejbName;
  private String m_methodIntf;
  private String m_methodName;
  private Parameter[] m_parameters;
  private String m_transactionAttribute;

  public Transaction(String ejbName, String methodIntf, 
    String methodName, Parameter[] parameters, String trans) {
    m_ejbName = ejbName;
    m_methodIntf = methodIntf;
    m_methodName = methodName;
    m_parameters = parameters;
    m_transactionAttribute = trans;
  }

  /**
   * Returns false for null and, through the caught ClassCastException, for any non-Transaction
   * argument. This object's method name, EJB name and parameter array must be non-null, or the
   * comparison throws NullPointerException.
   */
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    try {
      Transaction t = (Transaction) o;
      boolean intfEqual = t.getMethodIntf() == null;
      // A null interface matches only a null interface, as hashCode keys on the interface too.
      String intf = getMethodIntf();
      if (intf != null) {
        intfEqual = getMethodIntf().equals(t.getMethodIntf());
      }
      boolean result = getMethodName().equals(t.getMethodName())  &&
        getEJBName().equals(t.getEJBName()) &&
        intfEqual &&
        getParameters().length == t.getParameters().length;
      // Parameters are compared position by position with Parameter's equals; the length check
      // above guarantees equal counts.
      if (result) {
        for (int i = 0; i < getParameters().length; i++) {
          if (!getParameters()[i].equals(t.getParameters()[i])) {
            return false;
          }
        }
      }
      return result;
    } catch (ClassCastException e) {
      return false;
    }
  }

  public String getEJBName() {
    return m_ejbName;
  }

  public String getMethodIntf() {
    return m_methodIntf;
  }

  public String getMethodName() {
    return m_methodName;
  }

  public Parameter[] getParameters() {
    return m_parameters;
  }

  public String getTransactionAttribute() {
    return m_transactionAttribute;
  }

  public int hashCode() {
    // Builds a string such as Acct@<hash of the method name>@Remote followed by a space and each
    // parameter; a null interface appears as the text null, matching the null rule in equals.
    String compositeKey = getEJBName() + "@" + getMethodName().hashCode()
      + "@" + m_methodIntf;
    for (int i = 0; i < getParameters().length; i++) {
      compositeKey += " " + getParameters()[i];
    }
    return compositeKey.hashCode();
  }

  private static void printMessage(String string) {
    System.out.println("[Transaction] " + string);
  }

  public String toDDXML() {
    StringBuffer sb = new StringBuffer();
    String sp2, sp3;
    sp2 = "    "; // Indent from Code
    sp3 = sp2 + "  "; // Indent from container

    sb.append(sp2).append("<container-transaction>\n");
    // The method block is written with an empty indent argument.
    sb.append(Utils.methodToXML("", getEJBName(), m_methodIntf, getMethodName(), m_parameters));
    sb.append(Utils.xml(sp3, "trans-attribute", getTransactionAttribute()));
    sb.append(sp2).append("</container-transaction>\n");
    return sb.toString();
  }
}
