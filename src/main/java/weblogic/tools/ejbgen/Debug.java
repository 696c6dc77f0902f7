package weblogic.tools.ejbgen;

/**
 * This class is used to factor-out some common utility code used when debugging.
 *
 */
public class Debug
  {
    public static void assertion(boolean assertion)
      {
        assertion(assertion, "");
      }

    /**
     * This throws instead of using the Java assert statement, so the check runs whether or not
     * assertions are enabled.
     */
    public static void assertion(boolean assertion, String message)
      {
        if (!assertion)
          throw new EJBGenException("Assertion violated:" + message);
      }

    public static void p(String message)
      {
        System.out.println("@@@ " + message);
      }

    public static void say(String message)
      {
        System.out.println("    " + message);
      }
  }
