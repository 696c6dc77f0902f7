/*
 * Holds one environment entry's name, type and value and writes it as an env-entry element for the
 * deployment descriptor.
 */
package weblogic.tools.ejbgen;

public class EnvEntry {

    private String m_name;
    private String m_type;
    private String m_value;
    
    public EnvEntry(String name, String type, String value) {
        m_name = name;
        m_type = type;
        m_value = value;
    }
    
    public String toDDXML() {
           
        // The element is indented six spaces and its three children eight; unlike EntityCacheRef,
        // no child is skipped when its value is null.
        String sp1 = "      ";
        String sp2 = sp1+"  ";
        
        StringBuffer buf = new StringBuffer();
        
        buf.append(sp1).append("<env-entry>\n");
        buf.append(Utils.xml(sp2, "env-entry-name", m_name));
        buf.append(Utils.xml(sp2, "env-entry-type", m_type));
        buf.append(Utils.xml(sp2, "env-entry-value", m_value));
        buf.append(sp1).append("</env-entry>\n");        

        return buf.toString();
        
    }
    
}
