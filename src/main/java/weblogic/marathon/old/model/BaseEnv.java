package weblogic.marathon.old.model;

/**
 * BaseEnv
 *      +-EnvEntry
 */
public class BaseEnv
{
    /** Member vars */
    private String m_name = null;
    /**
     * Both fields are only set by the constructor and may be null; toString() then prints "null".
     */
    private String m_type = null;

    /** Constructor */
    public BaseEnv( String name, String type )
    {
        m_name = name;
        m_type = type;
    }

    /**
     * Get the name of the environment variable
     * @return the name
     */
    public String getName()
    {
        return m_name;
    }

    /**
     * Get the type of the environment variable
     * @return the type
     */
    public String getType()
    {
        return m_type;
    }

    /** log a message  */
    private static void logMessage(String s)
    {
        System.out.println("[BaseEnv] " + s);
    }

    /** Overriding Object: Return a String representation */
    public String toString()
    {
        // The label is written out as text, so subclasses such as EnvEntry also print "BaseEnv"
        // and leave out their own fields.
        return "["+"BaseEnv"+" name:"+getName()+" type:"+getType()+"]";
    }

}// EOF class
