/*
 * Pairs a bean method with an isolation level and writes both as WebLogic descriptor XML.
 */
package weblogic.tools.ejbgen;

public class IsolationLevel {

    /**
     * Indent strings grow by two spaces per step: four, six, eight and ten spaces.
     */
    private final static String m_sp1 = "    ";
    private final static String m_sp2 = m_sp1+"  ";
    private final static String m_sp3 = m_sp2+"  ";
    private final static String m_sp4 = m_sp3+"  ";
    
    private Bean m_ejb;
    private String m_methodIntf;
    private String m_methodName;
    private Parameter[] m_parameters;
    private String m_isolationLevel;
    
    public IsolationLevel(Bean ejb, String methodIntf, String methodName,
       Parameter[] parameters, String isolationLevel) {
        m_ejb = ejb;
        m_methodIntf = methodIntf;
        m_methodName = methodName;
        m_parameters = parameters;
        m_isolationLevel = isolationLevel;
    }
    
    /**
     * Reads the name from the bean on each call, so the bean must be non-null whenever this or
     * toWLDDXML runs.
     */
    public String getEJBName() {
        return m_ejb.getEJBName();
    }
    
    public String getIsolationLevel() {
        return m_isolationLevel;
    }
    
    public String getMethodName() {
        return m_methodName;
    }
    
    public Parameter[] getParameters() {
        return m_parameters;
    }

    public String toWLDDXML() {
        StringBuffer buf = new StringBuffer();
        buf.append(Utils.xml(m_sp1, "isolation-level", getIsolationLevel()));
        // The method description gets an empty indent prefix, while isolation-level is written at
        // four spaces.
        buf.append(Utils.methodToXML("", getEJBName(), m_methodIntf, 
        getMethodName(), m_parameters));
        return buf.toString();
    }

}
