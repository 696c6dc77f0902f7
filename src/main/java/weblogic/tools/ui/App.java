package weblogic.tools.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The start of a desktop tool: reads its command line options into getOptions() and opens its
 * frame. "-laf name" takes a value (the look and feel); "-help" prints the options; every other
 * "-name" sets the option name to "true" ("-debug" keeps standard output on the console).
 */
public class App {

  private static final Properties options = new Properties();

  public static Properties getOptions() {
    return options;
  }

  /**
   * Puts the options of the command line into getOptions() and returns the other arguments.
   * "-help" prints the usage and exits.
   */
  public static String[] parseArgs(String[] args) {
    List rest = new ArrayList();
    for (int i = 0; i < args.length; i++) {
      String a = args[i];
      if (a.equals(AppConstants.COMMAND_LINE_HELP_FLAG)) {
        usage();
        System.exit(0);
      } else if (a.equals(AppConstants.COMMAND_LINE_LAF_OPTION) && i + 1 < args.length) {
        options.setProperty(a.substring(1), args[++i]);
      } else if (a.startsWith("-") && a.length() > 1) {
        options.setProperty(a.substring(1), "true");
      } else {
        rest.add(a);
      }
    }
    String laf = options.getProperty(AppConstants.COMMAND_LINE_LAF_OPTION.substring(1));
    if (laf != null)
      Util.initLookAndFeel(laf);
    return (String[]) rest.toArray(new String[rest.size()]);
  }

  private static void usage() {
    System.out.println(AppConstants.FULL_TITLE);
    System.out.println("  " + AppConstants.COMMAND_LINE_HELP_FLAG + "  "
                       + AppConstants.COMMAND_LINE_HELP_FLAG_MESSAGE);
    System.out.println("  " + AppConstants.COMMAND_LINE_DEBUG_FLAG + "  "
                       + AppConstants.COMMAND_LINE_DEBUG_FLAG_MESSAGE);
    System.out.println("  " + AppConstants.COMMAND_LINE_LAF_OPTION + " "
                       + AppConstants.COMMAND_LINE_LAF_OPTION_NAME + "  "
                       + AppConstants.COMMAND_LINE_LAF_OPTION_MESSAGE);
  }

  public static void main(String[] args) {
    parseArgs(args);
    AppFrame frame = new AppFrame(AppConstants.SHORT_TITLE, options);
    frame.setVisible(true);
    frame.onStartUp();
  }
}
