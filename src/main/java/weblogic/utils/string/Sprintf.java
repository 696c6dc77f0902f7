package weblogic.utils.string;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.utils.enumerations.ArrayEnumerator;

/**
 * Sprintf is a simple routine for formatting strings in a "C-like" notation.
 * The conversions %d, %i, %x, %X, %s and %f are formatted, %% yields a
 * literal percent sign, and "*" takes the width and/or precision from the
 * arguments. Parsed format strings are cached.
 */

public class Sprintf {

    // Cache for templates.
    private static Hashtable cache = new Hashtable();

    // Parameters for this conversion.
    private Integer width;
    /**
     * A star in the width sets this flag instead of a number, and the width is then read from the
     * arguments each time this directive is used.
     */
    private boolean widthStar = false;
    private Integer precision;
    private boolean precisionStar = false;
    private char conversion;
    private String string_value = null;

    // Modifier characters.
    private boolean leftJustified;
    private boolean showSign;
    private boolean extraSpace;
    private boolean altForm;
    private boolean zeroPadding;

    /**
     * Builds a literal segment. A non-null string_value is what marks a segment as literal text
     * rather than a directive.
     */
    private Sprintf(String string) {
        string_value = string;
    }

    private Sprintf(String flags, String field_width, char conversion) {
        this.conversion = conversion;

        // Is left justified?
        leftJustified = flags.indexOf('-') != -1;

        // Show sign with numeric value?
        showSign      = flags.indexOf('+') != -1;

        // Extra space on positive values?
        extraSpace    = flags.indexOf(' ') != -1 && showSign == false;

        // Is alternate format?
        altForm       = flags.indexOf('#') != -1;

        // Zero padding?
        zeroPadding   = flags.indexOf('0') != -1;

        String width = null;
        String precision = null;

        // Did they specify a width and/or precision?
        if (field_width.length() > 0) {
            // The field text is split at its first '.': "8.3" gives width 8 and precision 3, and
            // "8." gives width 8 and precision 0.
            int decimal_here = field_width.indexOf(".");
            if (decimal_here == -1) {
                // Only width specified.
                width = field_width;
                precision = null;
            } else if (decimal_here == 0) {
                // Only precision specified.
                width = null;
                precision = field_width.substring(1);
            } else if (decimal_here == field_width.length()-1) {
                // Both but precision missing.
                width = field_width.substring(0, decimal_here);
                precision = "0";
            } else {
                // Both specified.
                width = field_width.substring(0, decimal_here);
                precision = field_width.substring(decimal_here+1);
            }
            if (width != null) {
                if (width.equals("*")) {
                    widthStar = true;
                } else {
                    // A width that is neither digits nor "*" makes the Integer constructor throw
                    // NumberFormatException. This covers any stray character that the parser adds
                    // to the field width.
                    this.width = new Integer(width);
                }
            }
            if (precision != null) {
                if (precision.equals("*")) {
                    precisionStar = true;
                } else {
                    this.precision = new Integer(precision);
                }
            }
        }
    }

    /**
     * This method is called for doubles so that the minimum precision
     * is added.
     */
    private static StringBuffer adjDoublePrecision(Number n, int digits){

        String doubleStr = n.toString();

	String beforeDot;
        String afterDot;

	// Let's parse double string.
	int decimal_here = doubleStr.indexOf('.');
	// A value whose text has no '.', such as an Integer 5, gets a "0" fraction. With digits 2 it
	// comes out as "5.00".
	if (decimal_here == -1){
	    // Doubles w/o decimal.
	    beforeDot = doubleStr;
	    afterDot = "0";
	} else {
	    beforeDot = doubleStr.substring(0,decimal_here);
	    afterDot = doubleStr.substring(decimal_here+1);
	}

	StringBuffer d;
	int afterDotLen = afterDot.length();
	if (afterDotLen<digits){
	    // Pad zero to make it at least `digits' long
	    d = new StringBuffer(beforeDot + "." + afterDot);
	    // Zeros are added until the fraction has exactly digits places, so 2.5 with digits 3 gives
	    // "2.500".
	    for (int i = afterDotLen; i<digits; i++){
		d.append('0');
	    }
	} else if (afterDotLen>digits){
	    // Truncate or format to proper precision with rounding
	    double roundTo = Math.pow(10.0,digits);
	    double afterDotValue = Double.valueOf(beforeDot + "." +
						  afterDot).doubleValue();
	    // The value is rounded to digits places, then formatted again to pad it. For example,
	    // 3.14159 with digits 2 gives rint(314.159) = 314, then 3.14, then "3.14".
	    double d_value = Math.rint(afterDotValue*roundTo)/roundTo;
	    if (digits == 0)
		d = new StringBuffer(new java.math.BigDecimal(d_value).toBigInteger().toString());
	    else
	    d = adjDoublePrecision(new Double(d_value), digits);       
	} else {
	    d = new StringBuffer(doubleStr);
	}

	return d;
    } // End adjDoublePrecision 


    private final void format_d(Object o, StringBuffer dest) {
        int start = dest.length();

        Number n = (Number) o;
        dest.append(n.toString());

        // Handle width.
        int minSize = getValue(width, 0);
        // For %d, precision is the minimum number of characters, and the default of 1 keeps a zero
        // value visible.
        int target_size = getValue(precision, 1); // atleast 1 for 0
        int currentSize = dest.length() - start;

        /**
         * See if we need to pad the beginning (or default is to pad the
         * end).
         */
        int neg = dest.charAt(start) == '-' ? 1 : 0;
        int sz = target_size - (currentSize - neg);
        // Precision padding for %d uses zeros after any minus sign, so "%.5d" of 42 gives "00042".
        if (sz > 0) {
            for (int i = 0; i < sz; i++) {
                dest.insert(start + neg, '0');
            }
        }

        if (showSign) {
            if (n.intValue() >= 0) dest.insert(start, '+');
        } else if (extraSpace) {
            if (n.intValue() >= 0) dest.insert(start, ' ');
        }

        // Does it look like they really want width which is > minSize
        minSize = Math.max(minSize, target_size);

        if (minSize > dest.length() - start) {
            // Need to pad up.

            // Justification flag precedes this.
            if (leftJustified) {
                for (int i = dest.length() - start; i < minSize; i++) {
                    dest.append(' ');
                }
            } else {
                int sp = minSize - (dest.length() - start);
                // Zero padding applies only when no precision was given. The zeros go after a
                // leading sign or space, so "%+05d" of 42 pads to "+0042".
                if (zeroPadding && precision == null) {
                    int pos = start;
                    if (showSign || extraSpace || dest.charAt(start) == '-') {
                        pos = start+1;
                    }
                    for (int i = 0; i < sp; i++) {
                        dest.insert(pos, '0');
                    }
                } else {
                    for (int i = 0; i < sp; i++) {
                        dest.insert(start, ' ');
                    }
                }
            }
        }
    }

    private final void format_f(Object o, StringBuffer dest) {
        int start = dest.length();

        Number n = (Number) o;
        // Precision defaults to 6 fraction digits, as C's %f does.
        int sz = getValue(precision, 6);
        int minSize = getValue(width, 0);

	StringBuffer d = adjDoublePrecision(n, sz);
        dest.append(d);

	sz -= dest.length()-start;
        if (showSign) {
            if (n.doubleValue() >= 0) dest.insert(start, '+');
        } else if (extraSpace) {
            if (n.doubleValue() >= 0) dest.insert(start, ' ');
        }

        if (minSize > dest.length() - start) {
            // Need to pad up.

            // Justification flag precedes this.
            if (leftJustified) {
                for (int i = dest.length() - start; i < minSize; i++) {
                    dest.append(' ');
                }
            } else {
                int j = minSize - (dest.length() - start);

                if (zeroPadding) {
                    int pos = start;
                    if (showSign || extraSpace || dest.charAt(start) == '-') {
                        pos = start+1;
                    }
                    for (int k = 0; k < j; k++) {
                        dest.insert(pos, '0');
                    }
                } else {
                    for (int k = 0; k < j; k++) {
                        dest.insert(start, ' ');
                    }
                }
            }
        }
    }

    private final void format_s(Object o, StringBuffer dest) {
        int start = dest.length();

        dest.append(o.toString());

        // Precision truncates, width pads.
        int max = Math.min(getValue(precision, dest.length() - start), dest.length() - start);
        // Precision cuts the text and width pads it. "%5.2s" of "hello" keeps "he" and adds 3
        // spaces to give "   he". A negative pad count adds nothing.
        int left = getValue(width, 0) - max;
        dest.setLength(start + max);

        if (leftJustified) {
            for (int i = 0; i < left; i++) {
                dest.append(' ');
            }
        } else {
            for (int i = 0; i < left; i++) {
                dest.insert(start, ' ');
            }
        }
    }

    private final void format_x(Object o, StringBuffer dest,
                                boolean lowerCaseNotUpperCase) {
        int start = dest.length();

        // %x and %X need an Integer argument, or the cast throws ClassCastException. Negative
        // values print in two's complement, so -1 gives "ffffffff".
        int n = ((Integer) o).intValue();

        if (lowerCaseNotUpperCase) {
            dest.append(Integer.toHexString(n));
        } else {
            dest.append(Integer.toHexString(n).toUpperCase());
        }

        // Handle width.
        int minSize = getValue(width, 0);
        int target_size = getValue(precision, 1); // atleast 1 for 0
        int currentSize = dest.length() - start;

        /**
         * See if we need to pad the beginning (or default is to pad the
         * end).
         */
        int sz = target_size - currentSize;
        if (sz > 0) {
            for (int i = 0; i < sz; i++) {
                // As for %d, hex precision pads with zeros, so "%.4x" of 255 gives "00ff".
                dest.insert(start, '0');
            }
        }

        // Does it look like they really want width, set it to be target_size
        minSize = Math.max(minSize, target_size);

        if (minSize > dest.length() - start) {
            // Need to pad up.

            // Justification flag precedes this.
            if (leftJustified) {
                for (int i = dest.length() - start; i < minSize; i++) {
                    dest.append(' ');
                }
            } else {
                int sp = minSize - (dest.length() - start);
                if (zeroPadding && precision == null) {
                    int pos = start;
                    for (int i = 0; i < sp; i++) {
                        dest.insert(pos, '0');
                    }
                } else {
                    for (int i = 0; i < sp; i++) {
                        dest.insert(start, ' ');
                    }
                }
            }
        }
    }

    private static int getValue(Integer i, int def) {
        if (i == null) {
            return def;
        } else {
            return i.intValue();
        }
    }

    /**
     * Answer the number of stars in the format string.
     */
    public int numStars() {
        int result = 0;

        if (widthStar) {
            result++;
        }

        if (precisionStar) {
            result++;
        }

        return result;
    }

    /**
     * Parse given format string into formatting strings and string
     * literals.
     */
    public static Sprintf[] parseFormatString(String formatString) {
        Vector formats = new Vector();

        // A two-state scanner. State 0 copies literal text, and state 1 collects flags and the
        // field width until a conversion character or '%' ends the directive.
        int state = 0;          // 0 == copy, 1 == directive

        int pos = 0;
        char ch;
        String literal = "";
        String flags, field_width;        // continued...
        flags = field_width = "";

        while (pos < formatString.length()) {
            ch = formatString.charAt(pos++);
            switch (state) {
            case 0:                  // copy
                if (ch == '%') {
                    // Flags and width are reset at every '%', so nothing carries over from the
                    // previous directive.
                    flags = field_width = "";
                    state = 1;        // flags
                } else {
                    literal += ch;
                }
                break;
            case 1:                  // directive
                switch (ch) {
                case '-':             // flag
                case '+':             // flag
                case ' ':             // flag
                case '#':             // flag
                    flags += ch;
                    break;
                case '0':
                    // '0' counts as a flag only before any width character. "%05d" sets zero
                    // padding, while "%10d" has width 10.
                    if (field_width.equals("")) { // 0 flag
                        flags += ch;
                    } else {        // 0 field width
                        field_width += ch;
                    }
                    break;
                case '1':             // field width
                case '2':             // field width
                case '3':             // field width
                case '4':             // field width
                case '5':             // field width
                case '6':             // field width
                case '7':             // field width
                case '8':             // field width
                case '9':             // field width
                case '.':             // field width
                case '*':             // field width
                    field_width += ch;
                    break;
                    // Any of these end the directive.
                case '%':               // Literal, not directive!!!
                    // "%%" adds one '%' to the pending literal and returns to copy state without
                    // creating a directive.
                    literal += ch;
                    state = 0;
                    break;
                case 'c':               // character
                case 'd':               // signed decimal integer
                case 'i':               // signed decimal integer
                case 'o':               // unsigned octal integer
                case 'u':               // unsigned decimal integer
                case 'x':               // unsigned lower case hex integer
                case 'X':               // unsigned upper case hex integer
                case 'e':               // [-]d.ddde-dd
                case 'E':               // [-]d.dddE-dd
                case 'f':               // real (with . before precision)
                case 'g':               // %e or %f - depending on size.
                case 'G':               // %E or %f - same
                case 's':               // string
                    // Pending literal text is flushed before the directive so that output order
                    // follows the format string.
                    if (!literal.equals("")) {
                        formats.addElement(new Sprintf(literal));
                        literal = new String("");
                    }
                    formats.addElement(new Sprintf(flags, field_width, ch));
                    state = 0;
                    break;
                default:
                    // Any other character is taken as part of the field width.
                    field_width += ch;
                    break;
                }
                break;
            }
        }

        // Add trailing literal if appropriate.
        if (!literal.equals("")) {
            formats.addElement(new Sprintf(literal));
        }

        Sprintf [] result = new Sprintf[formats.size()];
        formats.copyInto(result);
        return result;
    }

    public static String sprintf(String pattern, Object param) {
        StringBuffer buddy = new StringBuffer();

        sprintf(pattern, new Object [] { param }, buddy);

        return buddy.toString();
    }

    public static void sprintf(String pattern, Object param, StringBuffer buddy) {
        sprintf(pattern, new Object [] { param }, buddy);
    }


    public static String sprintf(String format, Enumeration e) {
        StringBuffer buf = new StringBuffer();
        sprintf(format, e, buf);
        return buf.toString();
    }

    public static void sprintf(String format, Enumeration e, StringBuffer dest) {

        // Parsed format strings are cached so each format is only parsed
        // once. The array overloads convert their arguments to an
        // Enumeration and end up here.

        Sprintf[] stored = (Sprintf[]) cache.get(format);

        if (stored == null) {
            stored = Sprintf.parseFormatString(format);
            cache.put(format, stored);
        }

        Sprintf fmt = null;

        // Literal segments are copied as they are. Each directive reads its value as the next
        // element of e, after any star arguments.
        for (int idx = 0; idx < stored.length; idx++) {
            fmt = stored[idx];

            if (fmt.string_value != null) {
                dest.append(fmt.string_value);
            } else synchronized (fmt) {
                // Handle the stars (if any)
                switch (fmt.numStars()) {
                case 2:
                    // With two stars, the width and then the precision are read from the arguments
                    // before the value. Each must be an Integer, or the cast throws
                    // ClassCastException.
                    fmt.width = (Integer) e.nextElement();
                    fmt.precision = (Integer) e.nextElement();
                    break;
                case 1:
                    // A single star reads one argument, stored as the width or the precision.
                    if (fmt.widthStar) {
                        fmt.width = (Integer) e.nextElement();
                    } else {
                        fmt.precision = (Integer) e.nextElement();
                    }
                    break;
                case 0:
                default:
                    // do nothing
                    break;
                }

                switch (fmt.conversion) {
                case 'd':               // signed decimal integer
                case 'i':               // signed decimal integer
                    fmt.format_d(e.nextElement(), dest);
                    break;
                case 'X':               // unsigned upper case hex integer
                    fmt.format_x(e.nextElement(), dest, false);
                    break;
                case 'x':               // unsigned lower case hex integer
                    fmt.format_x(e.nextElement(), dest, true);
                    break;
                case 's':               // string
                    fmt.format_s(e.nextElement(), dest);
                    break;
                case 'f':               // Real.
                    fmt.format_f(e.nextElement(), dest);
                    break;
                // Conversions that are parsed but not formatted here (c, o, u, e, E, g and G)
                // produce no output and read no argument.
                default:
                    break;
                }
            }
        }
    }

    public static String sprintf(String pattern, Object [] params) {
        StringBuffer buddy = new StringBuffer();

        sprintf(pattern, params, buddy);

        return buddy.toString();
    }

    public static void sprintf(String pattern, Object [] params, StringBuffer buddy) {
        // The array forms wrap their arguments in an Enumeration so that one routine does all the
        // formatting.
        Enumeration e = new ArrayEnumerator(params);
        sprintf(pattern, e, buddy);
    }

}
