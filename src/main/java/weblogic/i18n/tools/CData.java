package weblogic.i18n.tools;

import java.util.StringTokenizer;

/**
 * This is a utility class that handles the CDATA portions of a document
 * and other portions of the DTD.  This class stores their String
 * representations and ensures that the proper whitespace is handled
 * correctly.
 */
public class CData {
    /**
     * The data in the element.
     */
    private String cdata;

    /** The parent <tt>Object</tt>.
     */
    private Object parent;
    
    /**
     * Creates a new empty <tt>CData</tt>.
     */
    public CData() {
        // Starting from an empty string lets setCdata append without a null check.
        cdata = new String();
	parent = null;
    }

    /**
     * Gets the data in the element.
     *
     * @return the data in the element.
     */
    public String getCdata() {
        return(cdata);
    }

    /**
     * Returns the parent <tt>Object</tt> of this <tt>CData</tt>.
     *
     * @return the parent <tt>Object</tt>.
     */
    public Object getParent() {
	return(parent);
    }
    
    /**
     * Corrects all of the whitespace in the element.
     */
    public void normalize() {
        cdata = cdata.trim();
        // Each line is joined to the next with a single space; tabs stay inside the tokens.
        StringTokenizer outterTokens = new StringTokenizer(cdata, "\n\r\f");
        StringBuffer newString       = new StringBuffer();
        while (outterTokens.hasMoreTokens()) {
            newString.append(outterTokens.nextToken());
            newString.append(" ");
        }
        cdata         = newString.toString();
        String result = new String();
        int length    = cdata.length();

        // Keeps a character only when it and the next one are not both spaces, so runs of spaces
        // shrink to one. Example: "a  b " becomes "a b". The loop stops before the last two
        // characters.
        for (int i = 0; i < (length - 2); i++)
            if (!cdata.substring(i, i + 2).equals("  "))
                result += cdata.charAt(i);

        // Adds back the second-to-last character; the trailing space appended above is dropped.
        if (length > 0)
            result += cdata.substring(length - 2, length - 1);

        cdata = result;
    }

    /**
     * Sets the data associated with this element. This is equivalent to
     * <tt>cdata.append(s)</tt>.
     *
     * @param s the data to associate with this element.
     */
    public void setCdata(String s) {
        // This appends rather than replaces, so repeated calls (for example, one per chunk of
        // parsed text) build up the full text.
        cdata += s;
    }

    /**
     * Sets the parent <tt>Object</tt> of this <tt>CData</tt>.
     *
     * @param o the parent <tt>Object</tt>.
     */
    public void setParent(Object o) {
	parent = o;
    }
}
