package weblogic.logging;

/**
 * The names of the log severities and their numbers (those of Logger).
 */
public final class Severities {

  private static final String[] NAMES = {
    "Emergency", "Alert", "Critical", "Notice", "Error", "Warning", "Info", "Debug"
  };
  private static final int[] NUMS = {
    Logger.EMERGENCY, Logger.ALERT, Logger.CRITICAL, Logger.NOTICE, Logger.ERROR,
    Logger.WARNING, Logger.INFO, Logger.DEBUG
  };

  private Severities() {}

  /**
   * The number of a severity name, in any case ("Error" is 16); -1 for a name that is none.
   */
  public static int severityStringToNum(String name) {
    if (name != null) {
      name = name.trim();
      for (int i = 0; i < NAMES.length; i++) {
        if (NAMES[i].equalsIgnoreCase(name)) return NUMS[i];
      }
    }
    return -1;
  }

  /**
   * The name of a severity number (16 is "Error"); "Unknown" for a number that is none.
   */
  public static String severityNumToString(int num) {
    for (int i = 0; i < NUMS.length; i++) {
      if (NUMS[i] == num) return NAMES[i];
    }
    return "Unknown";
  }
}
