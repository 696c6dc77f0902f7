package com.adventnet.snmp.mibs;

import java.io.Serializable;
import java.util.Vector;

/**
 * This class is used to store the list of imports and their 'from' clause
 */
class Imports implements Serializable {
    Vector imports; //contains a list of imported items
    String moduleName;

    //name of the module from which items have been imported

    /**
     * Constructor
     *
     * @param imp  Vector containing the list of imported labels
     * @param name String containing the name of the module from which items are imported
     */
    Imports(Vector imp, String name) {
        // The list is copied, so later changes to the caller's Vector do not alter it.
        imports = (Vector) imp.clone();
        moduleName = name;
    }

    /**
     * This method returns the string representation of the imports i.e.
     * name1, name2 .... name-n
     * FROM module
     *
     * @return String in format as shown above
     */
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("\n\t");
        int i;
        // Needs at least one import, because elementAt(i) after the loop throws on an empty list.
        // Items [a, b] from M give "\n\ta, b\n\t\tFROM M".
        for (i = 0; i < imports.size() - 1; i++) {
            ret.append(new StringBuffer(String.valueOf((String) imports.elementAt(i))).append(", ").toString());
        }
        ret.append(new StringBuffer(String.valueOf((String) imports.elementAt(i))).append("\n\t").toString());
        ret.append(new StringBuffer("\tFROM ").append(moduleName).toString());
        return ret.toString();
    }

    /**
     * This method returns the name of the module from which items are imported
     *
     * @return String containing the name of the module from which items are imported
     */
    String getModuleName() {
        return moduleName;
    }
}
