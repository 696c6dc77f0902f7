package weblogic.management.console.applets;

/**
 * Basic macro support of tracing & debugging
 */
final class Debug
{
  //
  // Static constants
  //

  // Enable debug output
  private static final boolean ALWAYS_DEBUG = true;

  //
  // Static instance variables
  //
  private static boolean mEnabled = false;

  //
  // Static methods
  //

  //
  // Blather back a string
  //
  static void say (String what)
  {
    // ALWAYS_DEBUG is true, so output is printed whatever setEnabled was given.
    if (ALWAYS_DEBUG || mEnabled)
    {
      System.out.println(what);
    }
  }
  //
  // Set the status of debugging output
  //
  static void setEnabled (boolean status)
  {
    mEnabled = status;
  }
}
