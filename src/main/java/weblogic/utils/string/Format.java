package weblogic.utils.string;

import java.util.Vector;

/**
 * A class that specifies the way that Strings are divvied up for formatting.
 */

public interface Format {
    /**
     * Format a given object.
     */
    String format(Object o);
    /**
     * Returns the formatting strings and string literals that are contained in the formatString
     */
    Vector parseFormatString(String formatString);
}
