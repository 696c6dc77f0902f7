// Stand-in for the SNMP toolkit's LeafSyntax: the syntax of a MIB leaf (base type, enumerated
// labels or ranges) that turns text into the SnmpVar of that type.
package com.adventnet.snmp.mibs;

import java.util.Vector;

import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpVar;

public class LeafSyntax
{
    public String name;
    public String equivName;
    public byte type;
    public int[] enumInt;
    public String[] enumLabel;
    /** The text after the type name ("(0..255)", "(SIZE (0..16))"), null if none. */
    public String range;

    public LeafSyntax(String name, byte type)
    {
        this.name = name;
        this.equivName = name;
        this.type = type;
    }

    /**
     * A syntax refined from base by the tokens tv (as parseSyntax gives them: the type name, then
     * "{ label ( n ) , ... }" for an enumeration or "( ... )" for a range).
     */
    public LeafSyntax(String name, Vector tv, LeafSyntax base)
    {
        this(name, base.type);
        this.equivName = base.equivName;
        this.enumInt = base.enumInt;
        this.enumLabel = base.enumLabel;
        if (tv == null || tv.size() < 2) return;
        String first = (String)tv.elementAt(1);
        if (first.equals("{")) {
            Vector labels = new Vector();
            Vector values = new Vector();
            for (int i = 2; i + 3 < tv.size(); i++) {
                if ("(".equals(tv.elementAt(i + 1))) {
                    labels.addElement(tv.elementAt(i));
                    values.addElement(tv.elementAt(i + 2));
                    i += 3;
                }
            }
            enumLabel = new String[labels.size()];
            enumInt = new int[values.size()];
            for (int i = 0; i < enumInt.length; i++) {
                enumLabel[i] = (String)labels.elementAt(i);
                enumInt[i] = Integer.parseInt((String)values.elementAt(i));
            }
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 1; i < tv.size(); i++) sb.append(tv.elementAt(i));
            range = sb.toString();
        }
    }

    public String getName() { return name; }
    public String getEquivName() { return equivName; }
    public byte getType() { return type; }
    public int[] getEnumint() { return enumInt; }
    public String[] getEnumlabels() { return enumLabel; }

    /** The lower bound of the range or SIZE, 0 if none. */
    public int getMin()
    {
        long[] b = bounds();
        return b == null ? 0 : (int)b[0];
    }

    /** The upper bound of the range or SIZE, 0 if none. */
    public int getMax()
    {
        long[] b = bounds();
        return b == null ? 0 : (int)b[1];
    }

    /** The fixed SIZE of a string syntax, 0 if it has none. */
    public int getSize()
    {
        return getMin() == getMax() ? getMin() : 0;
    }

    /** The first range of range: "(0..255)" gives {0, 255}, "(SIZE (6))" gives {6, 6}. */
    private long[] bounds()
    {
        if (range == null) return null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(-?\\d+)(\\.\\.(-?\\d+))?").matcher(range);
        if (!m.find()) return null;
        long lo = Long.parseLong(m.group(1));
        return new long[] {lo, m.group(3) == null ? lo : Long.parseLong(m.group(3))};
    }

    /** The value of text in this syntax; an enumerated label gives its number. */
    public SnmpVar createVariable(String text) throws SnmpException
    {
        if (enumLabel != null) {
            for (int i = 0; i < enumLabel.length; i++) {
                if (enumLabel[i].equals(text)) text = Integer.toString(enumInt[i]);
            }
        }
        return SnmpVar.createVariable(text, type);
    }

    public String toString()
    {
        return name;
    }
}
