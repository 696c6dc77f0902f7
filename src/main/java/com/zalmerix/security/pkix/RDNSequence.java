package com.zalmerix.security.pkix;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.asn1.ASN1SequenceOf;

/**
 * RDNSequence implements RFC 2459 Name. It contains X.501 names represented
 * as lists of relative distinguished names.
 * The following example shows the Abstract Syntax Notation (ASN.1) syntax:<BR>
 * Name ::= CHOICE { RDNSequence }<BR>
 * RDNSequence ::= SEQUENCE OF RelativeDistinguishedName<BR>
 * RelativeDistinguishedName ::= SET OF AttributeTypeAndValue<BR>
 * AttributeTypeAndValue ::= SEQUENCE {<BR>
 *   type     OBJECT IDENTIFIER,<BR>
 *   value    ANY }<BR>
 */
public class RDNSequence extends ASN1SequenceOf {
    
    /**
     * Creates an empty RDNSequence object.
     */
    public RDNSequence()
    {
        super(new RelativeDistinguishedName());
    }

    /**
     * Creates a RDNSequence object from the RFC 1779 string representation.
     * 
     * @param name The distinguished name in string format.
     * @exception IllegalArgumentException if the string is badly formatted.
     */
    public RDNSequence(String name) {
        // The input string is parsed in place; parseValue shifts characters left over escape
        // backslashes, so the name must not be reused after this point.
        this();
        char[] chars = name.toCharArray();
        // Position and length are one-element arrays so that the static parse helpers can advance
        // the cursor and shrink the logical length shared across calls.
        int[] p = new int[] { 0 };
        int[] len = new int[] { chars.length };

        // separate string into distinguished name components
        RelativeDistinguishedName rdn;
        while ((rdn = parseNameComp(chars, p, len)) != null) {
            addItem(rdn);
            // Steps past the ',' or ';' that ended the component; if the string is exhausted the
            // next parse returns null and the loop stops.
            p[0]++;
        }
    }

    /**
     * Creates an RDNSequence object from an array of String
     * names and values.
     * 
     * @param names The array of AttributeType name objects to
     * be used to construct the RDNSequence.
     * @param values the array of AttributeType value objects to
     * be used to construct the RDNSequence.
     */public RDNSequence(String[] names, String[] values) {
        this();
        // Driven by the length of values, so names must be at least as long; empty or null values
        // are skipped without adding a component.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null && values[i].length() > 0) {
                addItem(new RelativeDistinguishedName(names[i], values[i]));
            }
        }
    }

    /**
     * Returns a string representation of this RDNSequence in RFC 1779 format.
     * 
     * @return String representation in RFC 1779 format.
     */
    public String toString() {
        int len = size();
        StringBuffer buf = new StringBuffer(20 * len);
        for (int i = 0; i < len; i++) {
            buf.append(getItem(i).toString()).append(", ");
        }
        // Drops the trailing ", " separator; an empty sequence yields an empty string.
        if (buf.length() > 0)
            buf.setLength(buf.length() - 2);
        return buf.toString();
    }

    /**
     * Returns a RelativeDistinguishedName object containing the key
     * name and value String objects. Called by the RDNSequence constructor,
     * which passes in the name to be parsed.
     * 
     * @param chars An array of characters containing the name to be parsed.
     * @param position The starting position to begin parsing.
     * @param length The length of the name.
     * @return A RelativeDistinguishedName object containing the parsed name.
     */
    private static final RelativeDistinguishedName parseNameComp(char[] chars, int[] position, int[] length) {
        RelativeDistinguishedName rdn = new RelativeDistinguishedName();
        AttributeTypeAndValue pair;
        // Consecutive attributes joined by '+' form one multi-valued RDN, e.g. "CN=a + OU=b" gives
        // one RDN with two pairs.
        while ((pair = parseAttribute(chars, position, length)) != null) {
            rdn.addItem(pair);
            if (position[0] < length[0] && chars[position[0]] == '+')
                position[0]++;
            else
                break;
        }
        // Null signals the end of input to the constructor loop, so a component with no attributes
        // is never added.
        return (rdn.size() > 0) ? rdn : null;
    }

    /**
     * Returns an AttributeTypeAndValue object containing the key:value
     * pair parsed from the passed in String.
     * 
     * @param chars An array of characters that contains the value to be parsed.
     * @param position The starting position to begin parsing.
     * @param length The length of the value string.
     * @return An AttributeTypeAndValue object containing the key:value pair.
     */
    private static final AttributeTypeAndValue parseAttribute(char[] chars, int[] position, int[] length) {
        String key = parseKey(chars, position, length);
        if (key == null)
            return null;
        // parseKey leaves the position on '=', so this skips it before reading the value.
        position[0]++;
        String value = parseValue(chars, position, length);
        return new AttributeTypeAndValue(key, value);
    }

    /**
     * Parses the key:value pair string contained in the passed in character
     * array. The passed in position value contains the offset to the key:value
     * pair that is to be parsed.
     * 
     * @param chars An array of characters containing the key:value pair to
     * be parsed.
     * @param position The starting position to begin parsing.
     * @param length The length of the key:value pair to be parsed.
     * @return A String object containing the key value.
     */
    private static final String parseKey(char[] chars, int[] position, int[] length) {
        int p = position[0];
        int l = length[0];

        // cp:
        while (p < l && Character.isWhitespace(chars[p]))
            p++;
        if (p >= l)
            return null;
        int cp = p;

        // attSearch:
        while (p < l && chars[p] != '=' && chars[p] != ';' && chars[p] != ',' && chars[p] != '+')
            p++;
        // Reaching ';', ',', '+' or the end before any '=' means the component has no key, which
        // is rejected.
        if (p < l && chars[p] == '=') {
            position[0] = p;
            p--;

            // attTrim:
            while (p > cp && Character.isWhitespace(chars[p]))
                p--;
            // Trailing whitespace before '=' has been trimmed; leading whitespace was skipped
            // above, so "  CN  =x" gives key "CN".
            return new String(chars, cp, p - cp + 1);
        }
        throw new IllegalArgumentException(Resources.getMessage("231"));
    }

    /**
     * Parses the passed in String until a valid value is found.
     * Possible formats that are accepted by this method are:
     *      key = value
     *      key = “value”.
     *
     * @param chars An array of characters containing the value to be parsed.
     * @param position The starting position to begin parsing.
     * @param length The length of the passed in string.
     * @return A String object containing the value.
     */
    private static final String parseValue(char[] chars, int[] position, int[] length) {
        int p = position[0];
        int l = length[0];

        // cr:
        while (p < l && Character.isWhitespace(chars[p]))
            p++;
        // A key followed by nothing yields a null value, and the position is moved to the end so
        // parsing terminates.
        if (p >= l) {
            position[0] = p;
            return null;
        }
        int cp = p;
        int ce;
        if (chars[p] == '"') {
            p++;
            cp = p;

            // caSearch:
            while (p < l && chars[p] != '"') {
                // A backslash is removed by shifting the rest of the array left one place and
                // shrinking the length, so the escaped character is kept and not treated as a
                // delimiter or closing quote.
                if (chars[p] == '\\') {
                    l--;
                    System.arraycopy(chars, p + 1, chars, p, l - p);
                }
                p++;
            }
            // Running out of input before the closing quote means an unterminated quoted value.
            if (p >= l)
                throw new IllegalArgumentException(Resources.getMessage("232"));

            ce = p;
            p++;

            // czTrim:
            while (p < l && Character.isWhitespace(chars[p]))
                p++;
        } else {
            // ca:
            int esc = -1;
            while (p < l && chars[p] != ',' && chars[p] != ';' && chars[p] != '+') {
                if (chars[p] == '\\') {
                    l--;
                    System.arraycopy(chars, p + 1, chars, p, l - p);
                    // An escaped space marks the point that trailing-whitespace trimming may not
                    // cross, so "a\ " keeps its final space.
                    if (chars[p] == ' ')
                        esc = p;
                }
                p++;
            }
            // ceTrim:
            ce = p - 1;
            // Trims unescaped trailing whitespace; ce ends one past the last kept character.
            while (ce > esc && Character.isWhitespace(chars[ce]))
                ce--;
            ce++;
        }
        position[0] = p;
        // The shortened length is written back so later components see the array after escape
        // removal.
        length[0] = l;
        // An empty value, e.g. "CN=," or CN="", returns null rather than an empty string.
        if (ce <= cp)
            return null;
        return new String(chars, cp, ce - cp);
    }

    /**
     * Returns a String representation of this RDNSequence in RFC 1779 format.
     * This method unlike the toString() method allows you to specify the
     * expected String length, which is used to size the buffer up front.
     * 
     * @param length The expected length of the return String.
     * @return String representation in RFC 1779 format.
     */
    public String toString(int length) {
        // The caller's length hint is added to the usual 20 characters per component only to
        // presize the buffer; it does not limit the output.
        StringBuffer buf = new StringBuffer(length + size() * 20);
        for (int i = 0; i < size(); i++) {
            buf.append(getItem(i).toString()).append(", ");
        }
        if (buf.length() > 0)
            buf.setLength(buf.length() - 2);
        return buf.toString();
    }
}
