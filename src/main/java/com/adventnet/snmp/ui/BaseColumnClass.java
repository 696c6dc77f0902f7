package com.adventnet.snmp.ui;

import com.adventnet.snmp.mibs.LeafSyntax;

import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * This class  is used internally by the ui classes
 *     
 */

class BaseColumnClass {
    
    /**
     * Filled in lazily on first use and shared by all callers.
     */
    static Class stringClass;
    
    /**
     *This function returns the class that is to be set in the table
     * @param syntax Leaf syntax  for which the column is to be added
     * @return   a reference to the String class
     */
    
    public static Class getColumnClass(LeafSyntax syntax)
    {
        // Every path returns the String class, whether the syntax is null, an INTEGER enum or
        // anything else.
        if(syntax == null)
        {
            if(stringClass != null) return stringClass;
            stringClass = classForName("java.lang.String");
            return stringClass;
        }
        if(syntax.getEquivname() != null && syntax.getEquivname().equals("INTEGER") && syntax.getEnumlabels() != null)
        {
        }
        if(stringClass != null) return stringClass;
        stringClass = classForName("java.lang.String");
        return stringClass;
    }
    
    /**
     *This function returns the cell editor for the column
     * @param syntax Leaf syntax  for which the column is to be added
     * @return   a JComboBox if the syntax is an INTEGER type of Enum.
     * returns null for the rest of the cases.
     */
    
    public static JComponent getCellEditor(LeafSyntax syntax) {
        if(syntax == null) return null;
        if(syntax.getEquivname() != null && syntax.getEquivname().equals("INTEGER") && syntax.getEnumlabels() != null)
        {
            Vector v = new Vector();
            String str[] = syntax.getEnumlabels();
            // The first entry is a placeholder and the labels are numbered from 1. For labels
            // {"up","down"} the items are "   -    ", "up(1)", "down(2)".
            v.addElement("   -    ");
            for(int i = 1; i<= str.length ; i++)
                v.addElement(str[i-1] + "(" + i + ")");
            return new JComboBox(v);
        }
        return null;
    }
    
    
    /**
     * Rethrows a missing class as an unchecked NoClassDefFoundError, so callers need no try block.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException cne)
        {
            throw new NoClassDefFoundError(cne.getMessage());
        }
    }
    

}
