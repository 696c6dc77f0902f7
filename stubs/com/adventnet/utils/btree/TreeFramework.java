// Stand-in for the SNMP toolkit's TreeFramework: a rooted tree of TreeCells walked in pre-order.
package com.adventnet.utils.btree;

import java.util.Enumeration;
import java.util.Vector;

public abstract class TreeFramework
{
    private TreeCell root;
    private int elementCount;

    public TreeCell getRoot() { return root; }

    public void setRoot(TreeCell root)
    {
        this.root = root;
    }

    public void incrementElementCount() { elementCount++; }
    public int getElementCount() { return elementCount; }

    public abstract void addCell(TreeCell cell);
    public abstract TreeCell getCell(Object key);

    /** All cells, the root first, in pre-order. */
    public Enumeration getElements()
    {
        Vector v = new Vector();
        for (TreeCell c = root; c != null; c = c.getNextCell()) v.addElement(c);
        return v.elements();
    }
}
