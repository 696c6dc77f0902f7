package weblogic.marathon.old.model;

/**
 * Simple assertion and debug output helpers.
 */
public class Debug
{
    /**
     * Assert that the given statement is true
     */
    public static void assertion ( boolean test )
    {
        assertion(test, "");
    }

    /**
     * Assert that the given statement is true
     */
    public static void assertion ( boolean test, String msg )
    {
        if ( ! test )
        {
            // Unchecked, so callers need no throws clause. An empty message gives "Assertion
            // violated:" with nothing after it.
            throw new RuntimeException("Assertion violated:"+msg);
        }
    }

    /**
     * Print some debug info to stdout
     */
    public static void p ( String s )
    {
        // The "@@@ " prefix marks debug lines; say() indents instead, so it can be used for
        // follow-on output.
        System.out.println("@@@ "+s);
    }

    public static void say ( String s )
    {
        System.out.println("    "+s);
    }

}// EOF class
