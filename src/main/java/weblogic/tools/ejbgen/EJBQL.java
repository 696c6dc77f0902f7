/*
 * Holds an EJB QL query string and renders it as an ejb-ql element.
 */
package weblogic.tools.ejbgen;

public class EJBQL {
    
    private String m_query;
	
    public EJBQL(String query) {
        m_query = query;
    }
    
    public String getQuery() {
        return m_query;
    }
    
    public String toString() {
        return m_query;
    }

    /**
     * Indentation is fixed at four spaces for the element and six for the CDATA line, whatever the
     * caller's nesting.
     */
    public String toXML() {
        StringBuffer buf = new StringBuffer();
        String sp1 = "    ";
        String sp2 = sp1+"  ";
        buf.append(sp1).append("<ejb-ql>\n");
        buf.append(sp2).append("<![CDATA[").append(m_query).append("]]>\n");
        buf.append(sp1).append("</ejb-ql>\n");
        return buf.toString();
    }
}
