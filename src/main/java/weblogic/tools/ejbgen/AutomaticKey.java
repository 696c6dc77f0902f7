package weblogic.tools.ejbgen;

/**
 * The automatic primary key generation of a CMP bean, from the
 * ejbgen:automatic-key-generation tag, written to weblogic-cmp-rdbms-jar.xml.
 */
public class AutomaticKey {

    private String m_type;
    private String m_name;
    private String m_cacheSize;

    public AutomaticKey(String type, String name, String cacheSize) {
        m_type = type;
        m_name = name;
        m_cacheSize = cacheSize;
    }

    /**
     * Elements left out of the tag are left out of the XML.
     */
    public String toXML(String spaces) {
        String sp2 = spaces + "  ";
        StringBuffer buf = new StringBuffer();
        buf.append(spaces).append("<automatic-key-generation>\n");
        if (m_type != null) buf.append(Utils.xml(sp2, "generator-type", m_type));
        if (m_name != null) buf.append(Utils.xml(sp2, "generator-name", m_name));
        if (m_cacheSize != null) buf.append(Utils.xml(sp2, "key-cache-size", m_cacheSize));
        buf.append(spaces).append("</automatic-key-generation>\n");
        return buf.toString();
    }
}
