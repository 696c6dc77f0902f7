/*
 * Holds one EJB method's signature: name, parameter types, exceptions, interface label and EJB
 * name. It can be built from a text signature, from descriptor method entries or from class-file
 * method data. Instances convert back into descriptor entries through toMethodMBean and
 * toQueryMethodMBean. Equality converts the other instance to a MethodMBean and matches it with
 * EJBMethods.methodsMatch. Of the three display formats, toString uses the long one, which
 * EJBMethodComparator relies on for sorting and dropping duplicates. Constructors assign all
 * fields through init, and afterwards only setEJBName changes one.
 */
package weblogic.marathon.ejb.utils;

import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBean;
import weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMethodMBean;
import weblogic.management.descriptors.ejb20.QueryMethodMBeanImpl;
import weblogic.utils.classfile.MethodBean;

public class EJBMethod {
  private String m_returnType = null;
  private String m_methodName = null;
  /**
   * Parameter types in declaration order. Null and an empty array print the same, but they differ
   * in the descriptor entries built from them: null gives no params element, and empty gives an
   * element with no params.
   */
  private String[] m_params = null;
  private String[] m_exceptions = null;
  /**
   * Interface label as set by EJBMethods (Home, Remote, Local, LocalHome), or null, which
   * toStringLong shows as all interfaces.
   */
  private String m_methodIntf = null;
  private String m_ejbName = null;

  /**
   * Parses a text signature by splitting at the parentheses. For example, "String foo(int a,
   * java.lang.String b)" yields the pre-paren part "String foo", whose last whitespace token "foo"
   * becomes the name. The inner part is split at commas, and the first word of each piece is kept,
   * giving params {"int", "java.lang.String"}. The return type is not taken from the text, and a
   * null or empty sig leaves every parsed value null.
   */
  public EJBMethod(String sig, String ejbName) {
    String returnType = null;
    String name = null;
    String[] params = null;

    if (sig != null && !"".equals(sig)) {
      StringTokenizer stok = new StringTokenizer(sig, "()");
      String pre = stok.nextToken();
      StringTokenizer paramStok = new StringTokenizer(pre);
      while (paramStok.hasMoreTokens()) {
        name = paramStok.nextToken();
      }

      // For "foo()" the tokenizer returns no text between the parentheses, so params stays null
      // rather than an empty array.
      if (stok.hasMoreTokens()) {
        String paramstr = stok.nextToken();
        // Blank parameter text such as "foo( )" is treated the same as empty parentheses.
        if (!paramstr.trim().equals("")) {
          paramStok = new StringTokenizer(paramstr, ",");
          Vector paramVect = new Vector();
          while (paramStok.hasMoreTokens()) {
            String param = paramStok.nextToken();
            StringTokenizer typeStok = new StringTokenizer(param);
            String type = typeStok.nextToken();
            String word = null;

            if (typeStok.hasMoreTokens()) {
              word = typeStok.nextToken();
            }
            // Only the type word is stored, so "int a" and "int b" give the same parameter entry.
            paramVect.add(type);
          }
          params = new String[paramVect.size()];
          paramVect.copyInto(params);
        }
      }
    }

    this.init(returnType, name, params, null, null, ejbName);
  }

  /**
   * Create, specifying full parameters.
   * @param returnType method return type
   * @param methodName name of method
   * @param params Java-notation type strings for params (e.g. "Object", "java.lang.String")
   * @param exceptions array of exception throws declarations
   * @param methodIntf interface to which the method belongs, or null
   * @param ejbName name of the EJB
   */
  public EJBMethod(String returnType, String methodName, String[] params,
      String[] exceptions, String methodIntf, String ejbName) {
    init(returnType, methodName, params, exceptions, methodIntf, ejbName);
  }

  /**
   * EJBMethod from the given MethodMBean
   */
  public EJBMethod(MethodMBean methodMBean) {
    // A descriptor entry carries no return type or exceptions, and its params array is null when
    // the entry has no method-params element.
    this(null, methodMBean.getMethodName(),
      (methodMBean.getMethodParams() != null) ? methodMBean.getMethodParams().getMethodParams() : null,
      null, methodMBean.getMethodIntf(), methodMBean.getEJBName());
  }

  /**
   * EJBMethod from the given QueryMethodMBean
   */
  public EJBMethod(QueryMethodMBean methodMBean) {
    // Query method entries have no EJB name, so the result has a null EJB name and equals never
    // compares EJB names for it.
    this(null, methodMBean.getMethodName(),
            (methodMBean.getMethodParams() != null) ? methodMBean.getMethodParams().getMethodParams() : null,
            null, methodMBean.getMethodIntf(), null);
  }

  /**
   * EJBMethod from the given MethodBean
   */
  public EJBMethod(MethodBean methodBean) {
    // Class-file data has no interface or EJB name, so both stay null until setEJBName or the full
    // constructor supplies them.
    this(methodBean.getReturnType(), methodBean.getName(), methodBean.getParams(),
        methodBean.getExceptions(), null, null);
  }

  /**
   * Returns a query entry that already has an empty ejb20 params element, so the result of
   * toQueryMethodMBean has a params element even when m_params is null.
   */
  private static QueryMethodMBean createQueryMethodMBean() {
    QueryMethodMBean qb = new QueryMethodMBeanImpl();
    qb.setMethodParams(new MethodParamsMBeanImpl());
    return qb;
  }
  //
  //-- public methods
  //
  /**
   * Equal if the full method info matches; otherwise, if the method names match,
   * the EJB names (when both are known) decide.
   */
  public boolean equals(Object arg) {
    if (arg == null) {
      return false;
    }
    if (this == arg) {
      return true;
    }
    try {
      EJBMethod first = this;
      // Converts the other instance to a MethodMBean, which drops its return type and exceptions,
      // and matches it against this one's fields. An argument that is not an EJBMethod fails the
      // cast and is caught below as unequal.
      MethodMBean other = ((EJBMethod) arg).toMethodMBean();
      boolean theyMatch = EJBMethods.methodsMatch(other,
        first.m_methodName, first.m_params, first.m_exceptions, first.m_methodIntf,
        first.m_ejbName);
      // The fallback needs only equal names, plus equal EJB names when both are known. Any full
      // match also passes this test, so equality in effect ignores params and interface: foo(int)
      // on Home equals foo(String) on Remote for the same EJB.
      if (!theyMatch) {
        theyMatch = other.getMethodName().equals(first.m_methodName);
        if (theyMatch && first.m_ejbName != null && other.getEJBName() != null) {
          theyMatch = other.getEJBName().equals(first.m_ejbName);
        }
      }
      return theyMatch;
    }
    catch (ClassCastException ce) {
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
  public String[] getMethodParams() {
    return m_params;
  }
  /**
   * Builds an ejb11 params element in parameter order. It is null when no params were recorded,
   * and an element with no entries for an empty array.
   */
  public MethodParamsMBean getMethodParamsMBean() {
    MethodParamsMBean mpb = null;
    if (m_params != null) {
      mpb = new weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl();
      for (int i=0 ; i< m_params.length ; i++) {
        mpb.addMethodParam(m_params[i]);
      }
    }
    return mpb;
  }

  /**
   * Single assignment point for the constructors. Arrays are stored as passed, not copied.
   */
  private void init(String returnType, String methodName, String[] params,
    String[] exceptions, String methodIntf, String ejbName) {
    m_returnType = returnType;
    m_methodName = methodName;
    m_params = params;
    m_exceptions = exceptions;
    m_methodIntf = methodIntf;
    m_ejbName = ejbName;
  }
  /**
   * Debug entry point: parses args[0] as a signature for a fixed EJB name and prints the long
   * form.
   */
  static void main(String[] args) {
      EJBMethod method = new EJBMethod(args[0], "ArtistEJB");
      ppp("METHOD:" + method.toString());
  }
  private static void ppp(String str) {
    System.out.println("[EJBMethod] " + str);
  }
  /**
   * Replacing the EJB name changes the results of equals and toMethodMBean, but no display string
   * includes it.
   */
  public void setEJBName(String name) {
      m_ejbName = name;
  }
  /**
   * The params element is created only when params exist. methodsMatch then lets an entry without
   * one match a null or empty params array. Return type and exceptions are not carried over.
   */
  public MethodMBean toMethodMBean() {
    MethodMBean mb = new MethodMBeanImpl();
    mb.setMethodName(m_methodName);
    if (m_params != null) {
      mb.setMethodParams(new weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl());
      mb.getMethodParams().setMethodParams(m_params);
    }
    mb.setMethodIntf(m_methodIntf);
    mb.setEJBName(m_ejbName);
    return mb;
  }
  public QueryMethodMBean toQueryMethodMBean() {
    QueryMethodMBean qb = createQueryMethodMBean();
    qb.setMethodName(m_methodName);
    // Replaces the empty element from createQueryMethodMBean with one holding the params. No EJB
    // name is set because query entries in this class never carry one.
    if (m_params != null) {
      weblogic.management.descriptors.ejb20.MethodParamsMBean mp = new MethodParamsMBeanImpl();
      mp.setMethodParams(m_params);
      qb.setMethodParams(mp);
    }
    qb.setMethodIntf(m_methodIntf);
    return qb;
  }
  public String toString() {
    return toStringLong();
  }
  /**
   * Format method signature for display, including interface (if given), params, etc.
   */
  public String toStringLong() {
    // Example: name foo, params {"int", "java.lang.String"}, interface Home gives "foo(int,
    // java.lang.String) [Home]". A null name gives the empty string.
    StringBuffer buf = new StringBuffer();
    if (m_methodName != null) {
      buf = new StringBuffer(m_methodName).append("(");
      if (m_params != null) {
        for (int i=0 ; i< m_params.length ; i++) {
          if (i > 0) buf.append(", ");
          buf.append(m_params[i]);
        }
      }
      buf.append(")");
      if (m_methodIntf != null) {
        buf.append(" [").append(m_methodIntf).append("]");
      }
      // With no interface the label is appended without a leading space, giving "foo()[all
      // interfaces]".
      if (m_methodIntf == null) {
        buf.append("[all interfaces]");
      }
    }
    return buf.toString();
  }
  /**
   * Format method signature for display, including params but without
   * the interface.
   */
  public String toStringMethodAndParams() {
    // Same text as the long form up to the closing parenthesis, so "foo(int, java.lang.String)"
    // for the earlier example.
    StringBuffer buf = new StringBuffer();
    if (m_methodName != null) {
      buf = new StringBuffer(m_methodName).append("(");
      if (m_params != null) {
        for (int i=0 ; i< m_params.length ; i++) {
          if (i > 0) buf.append(", ");
          buf.append(m_params[i]);
        }
      }
      buf.append(")");
    }
    return buf.toString();
  }
  public String toStringShort() {
    // Requires a non-null method name, since the StringBuffer(String) constructor throws
    // NullPointerException on null. Any params collapse to "...", so foo(int) on Home prints
    // "foo(...) [Home]".
    StringBuffer buf = new StringBuffer(m_methodName).append("(");
    if (m_params != null && m_params.length > 0) {
      buf.append("...");
    }
    buf.append(")");
    if (m_methodIntf != null) {
      buf.append(" [").append(m_methodIntf).append("]");
    }
    return buf.toString();
  }
}
