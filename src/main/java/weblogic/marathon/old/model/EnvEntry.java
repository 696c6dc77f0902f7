/*
 * Holds one environment entry: the name and type kept by BaseEnv plus a value, all set only at
 * construction.
 */
package weblogic.marathon.old.model;

public class EnvEntry extends BaseEnv
{
    private String m_value = null;         // a java.lang.String value

    /**
     * Constructor
     */
    public EnvEntry( String name, String type, String value )
    {
        super(name, type);
        m_value = value;
    }

    /**
     * Returns the value exactly as passed in, possibly null.
     */
    public String getValue()
    {
        return m_value;
    }

    /** log a message  */
    private static void logMessage(String s)
    {
        System.out.println("[EnvEntry] " + s);
    }

}// EOF class
