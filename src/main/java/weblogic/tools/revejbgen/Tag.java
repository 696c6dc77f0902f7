package weblogic.tools.revejbgen;

import java.util.Enumeration;
import java.util.Properties;

/**
 * A named tag with attributes, rendered as a Javadoc tag
 */
public class Tag {

    private String m_name;
    private Properties m_attributes = new Properties();

    /**
     *  Constructor
     *
     * @param tagName  The tag name
     */
    public Tag(String tagName) {

        m_name = tagName;
    }

    /**
     * Add an attribute of this tag
     *
     * @param propname  The attribute name
     * @param propvalue The attribute value
     */
    public void addProperty(String propname, String propvalue) {

        // setProperty replaces any earlier value stored under the same attribute name.
        m_attributes.setProperty(propname, propvalue);
    }


    /**
     * Gets the attributes - tag properties - of this tag
     *
     * @return  The attributes value
     */
    public Properties getAttributes() {

        return m_attributes;
    }


    /**
     * Gets the name of this tag
     *
     * @return  The name value
     */
    public String getName() {

        return m_name;
    }


    /**
     * Log a message
     *
     * @param message  The message to print
     */
    private static void logTagMessage(String message) {
        
        System.out.println("[Tag] "+message);
    }

    public String toJava()
    {
        StringBuffer buf = new StringBuffer();
        buf.append(" * @").append(getName()).append("\n");
        
        Properties atts = getAttributes();

        for (Enumeration e = atts.propertyNames(); e.hasMoreElements(); )
        {
            String name = (String)e.nextElement();
            String value = atts.getProperty(name);
            buf.append(" *   ").append(name).append(" = ").append(value).append("\n");
        }
        buf.append(" *\n");

        return buf.toString();
    }

    /**
     * Same layout as toJava but without the comment prefix, for logging.
     */
    public String toString()
    {
        String str = "@" + getName()+"\n";
        for (Enumeration e= m_attributes.propertyNames(); e.hasMoreElements(); )
        {
            String name = (String)e.nextElement();
            String value = m_attributes.getProperty(name);
            str = str+"  "+name+" = "+value+"\n";
        }
        return str;
    }
}
