package weblogic.utils.string;

import java.util.Vector;

/**
 * A single directive or literal of a C-style format string.
 */

public class UnixFormat{

    /**
     * Width is the minimum width of the field
     */
    protected Integer width;
    protected boolean widthStar = false;

    /**
     * Precision is:
     * <UL>
     * <LI>The number of digits after the radix point for %f</LI>
     * <LI>The maximum number of characters for %s</LI>
     * <LI>The minimum number of characters for d, i, x and X</LI>
     * </UL>
     */
    protected Integer precision;
    protected boolean precisionStar = false;

    /**
     * The actual conversion character
     */
    protected char conversion;
    protected String string_value = null;

    /**
     * The modifier characters
     */
    protected boolean leftJustified;
    protected boolean showSign;
    protected boolean extraSpace;
    protected boolean altForm;
    protected boolean zeroPadding;

    /**
     * Builds a literal segment. A non-null string_value marks the segment as text to copy.
     */
    private UnixFormat(String string) {
        string_value = string;
    }

    private UnixFormat(String flags, String field_width, char conversion) {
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
            // The field splits at its first '.': "6.2" gives width 6 and precision 2, and "6."
            // gives width 6 and precision 0.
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
                    // A width other than digits or "*" throws NumberFormatException here.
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
    protected static StringBuffer adjDoublePrecision(Double d, int digits){
        String doubleStr = d.toString();
        String beforeDot;
        String afterDot;

        // Let's parse double string.
        int decimal_here = doubleStr.indexOf('.');
        // Text without a '.' is treated as having a "0" fraction before padding.
        if (decimal_here == -1){
            // Doubles w/o decimal.
            beforeDot = doubleStr;
            afterDot = "0";
        } else {
            beforeDot = doubleStr.substring(0,decimal_here);
            afterDot = doubleStr.substring(decimal_here+1);
        }

        // A fraction no longer than digits is padded with zeros, so 2.5 with digits 3 gives
        // "2.500".
        if (afterDot.length()<=digits){
            // Pad zero to make it at least `digits' long
            StringBuffer result = new StringBuffer(beforeDot + "." + afterDot);
            for (int i = 0; i<digits-afterDot.length(); i++){
                result.append('0');
            }
            return result;
        } else {
            // Truncate or format to proper precision with rounding
            double roundTo = Math.pow(10.0,digits);
            double afterDotValue = Double.valueOf(beforeDot + "." +
                                                  afterDot).doubleValue();
            // A longer fraction is rounded to digits places and returned as Double.toString of the
            // result. For example, 3.14159 with digits 2 gives rint(314.159) / 100 = 3.14, and
            // then "3.14".
            double roundedAfterDotValue = Math.rint(afterDotValue*roundTo)/roundTo;
            return new StringBuffer(Double.toString(roundedAfterDotValue));
        }

    } // End adjDoublePrecision


    /**
     * Adds the object into the string buffer, using the original format.
     */
    public void format(Object o, StringBuffer dest) {
        // Conversions other than d, i, x, X, s and f append nothing.
        switch (conversion) {
            case 'd':               // signed decimal integer
            case 'i':               // signed decimal integer
            format_d(o, dest);
            break;
            case 'X':               // unsigned upper case hex integer
            format_x(o, dest, false);
            break;
            case 'x':               // unsigned lower case hex integer
            format_x(o, dest, true);
            break;
            case 's':               // string
            format_s(o, dest);
            break;
            case 'f':               // Real.
            format_f(o, dest);
            break;
            default:
            break;
        }
    }

    private void format_d(Object o, StringBuffer dest) {
        int start = dest.length();

        // %d and %i need an Integer argument here, not just any Number.
        Integer i = (Integer) o;
        dest.append(i.toString());

        // Handle width.
        int minSize = getValue(width, 0);
        int target_size = getValue(precision, 1); // atleast 1 for 0
        int currentSize = dest.length() - start;

        /**
         * See if we need to pad the beginning (or default is to pad the
         * end).
         */
        int sz = target_size - (currentSize - (i.intValue() < 0 ? 1 : 0));
        // Precision padding for %d uses zeros after any minus sign, so "%.5d" of 42 gives "00042".
        if (sz > 0) {
            for (int j = 0; j < sz; j++) {
                dest.insert((i.intValue() < 0 ? start + 1 : start), '0');
            }
        }

        if (this.showSign) {
            dest.insert(start, (i.intValue() >= 0 ? "+" : ""));
        } else if (this.extraSpace) {
            dest.insert(start, (i.intValue() >= 0 ? " " : ""));
        }

        // Does it look like they really want width which is > minSize
        minSize = Math.max(minSize, target_size);

        if (minSize > dest.length() - start) {
            // Need to pad up.

            // Justification flag precedes this.
            if (this.leftJustified) {
                for (int j = dest.length() - start; j < minSize; j++) {
                    dest.append(' ');
                }
            } else {
                int j = minSize - (dest.length() - start);
                // Zeros are used only when no precision was given, and they are placed after a
                // sign or space character. For example, "%+05d" of 42 gives "+0042".
                if (this.zeroPadding && precision == null) {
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

    private void format_f(Object o, StringBuffer dest) {
        int start = dest.length();

        // %f needs a Double argument, or the cast throws ClassCastException.
        Double d = (Double) o;
        // The default of 6 fraction digits matches C's %f.
        int sz = getValue(precision, 6);
        int minSize = getValue(width, 0);

        StringBuffer sbDouble = adjDoublePrecision(d, sz);
        dest.append(sbDouble);

        sz -= dest.length() - start;

        if (this.showSign) {
            dest.insert(start, (d.doubleValue() >= 0 ? "+" : ""));
        } else if (this.extraSpace) {
            dest.insert(start, (d.doubleValue() >= 0 ? " " : ""));
        }

        if (minSize > dest.length() - start) {
            // Need to pad up.

            // Justification flag precedes this.
            if (this.leftJustified) {
                for (int j = dest.length() - start; j < minSize; j++) {
                    dest.append(' ');
                }
            } else {
                int j = minSize - (dest.length() - start);

                if (this.zeroPadding) {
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


    private void format_s(Object o, StringBuffer dest) {
        int start = dest.length();

        dest.append(o.toString());

        // Precision truncates, width pads.
        int max = Math.min(getValue(precision, dest.length() - start), dest.length() - start);

        // "%5.2s" of "hello" keeps "he" and pads 3 spaces to give "   he". If the pad count is
        // negative, no padding is added.
        int left = getValue(width, 0) - max;

        dest.setLength(start + max);

        if (this.leftJustified) {
            for (int i = 0; i < left; i++) {
                dest.append(' ');
            }
        } else {
            for (int i = 0; i < left; i++) {
                dest.insert(start, ' ');
            }
        }
    }

    private void format_x(Object o, StringBuffer dest,
        boolean lowerCaseNotUpperCase) {
        int start = dest.length();

        int i = ((Integer) o).intValue();

        String Digits = lowerCaseNotUpperCase ? "0123456789abcdef" : "0123456789ABCDEF";
        int[] lut = new int[8];
        boolean fFound = false;
        // Emit the hex digits from the most significant nibble, skipping leading zeros.
        for (int j = 0; j < 8; j++) {
            // Shift binds tighter than '&', so this is (i >> shift) & 0xf. Masking the result
            // keeps each digit in 0 to 15 even for negative i.
            int digit = i >> ((8 - 1 - j) * 4) & 0xf;
            if (digit > 0) {
                fFound = true;
            }
            if (fFound) {
                dest.append(Digits.charAt(digit));
            }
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
        // The default precision of 1 pads a zero value, which emitted no digits, to "0". Hex
        // precision pads with zeros, so "%.4x" of 255 gives "00ff".
        if (sz > 0) {
            for (int j = 0; j < sz; j++) {
                dest.insert(start, '0');
            }
        }

        // Does it look like they really want width, set it to be target_size
        minSize = Math.max(minSize, target_size);

        if (minSize > dest.length() - start) {
            // Need to pad up.

            // Justification flag precedes this.
            if (this.leftJustified) {
                for (int j = dest.length() - start; j < minSize; j++) {
                    dest.append(' ');
                }
            } else {
                int j = minSize - (dest.length() - start);
                if (this.zeroPadding && precision == null) {
                    int pos = start;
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

        if (this.widthStar) {
            result++;
        }

        if (this.precisionStar) {
            result++;
        }

        return result;
    }

    /**
     * Parse given format string into formatting strings and string
     * literals.
     */
    public static UnixFormat[] parseFormatString(String formatString) {
        Vector formats = new Vector();

        // State 0 copies literal text, and state 1 reads one directive up to its conversion
        // character.
        int state     = 0;          // 0 == copy, 1 == directive

        int pos = 0;
        char ch;
        String literal = "";
        String flags;
        String field_width;        // continued...
        flags = field_width = "";

        while (pos < formatString.length()) {
            ch = formatString.charAt(pos++);
            switch (state) {
            case 0:                  // copy
                if (ch == '%') {
                    // Flags and width start empty for every directive.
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
                    // '0' is a flag only before any width character: "%08x" zero-pads, and "%10s"
                    // has width 10.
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
                    // "%%" yields a single literal '%' and no directive.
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
                    // Pending literal text is stored before the directive so that segment order
                    // matches the format string.
                    if (!literal.equals("")) {
                        formats.addElement(new UnixFormat(literal));
                        literal = new String("");
                    }
                    formats.addElement(new UnixFormat(flags, field_width, ch));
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
            formats.addElement(new UnixFormat(literal));
        }

        UnixFormat [] result = new UnixFormat[formats.size()];
        formats.copyInto(result);
        return result;
    }

}
