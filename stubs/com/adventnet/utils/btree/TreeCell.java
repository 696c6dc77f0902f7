// Stand-in for the SNMP toolkit's TreeCell: a node of an ordered tree (key, subId, parent, children).
package com.adventnet.utils.btree;

import java.util.Vector;

public class TreeCell
{
    private final TreeFramework tree;
    private final Object key;
    private final int subId;
    private TreeCell parent;
    private final Vector children = new Vector();
    private boolean proxy;

    public TreeCell(TreeFramework tree, Object key, int subId)
    {
        this.tree = tree;
        this.key = key;
        this.subId = subId;
    }

    public Object getKey() { return key; }
    public int getSubId() { return subId; }
    public TreeCell getParent() { return parent; }
    public void setParent(TreeCell parent) { this.parent = parent; }
    public Vector getChildList() { return children; }
    public boolean isLeaf() { return children.size() == 0; }
    public boolean isProxy() { return proxy; }
    public void setProxy(boolean proxy) { this.proxy = proxy; }

    public void addCell(TreeCell cell)
    {
        cell.setParent(this);
        children.addElement(cell);
    }

    /** Order of the keys; subclasses with comparable keys override it. */
    public int compareTo(Object other)
    {
        return toString().compareTo(String.valueOf(other));
    }

    /** Order of two cells: that of their keys. */
    public int compareTo(TreeCell other)
    {
        return compareTo(other.getKey());
    }

    /** The next cell in pre-order (first child, else next sibling of this or of an ancestor). */
    public TreeCell getNextCell()
    {
        if (!isLeaf()) return (TreeCell)children.firstElement();
        TreeCell c = this;
        while (c.parent != null) {
            Vector sib = c.parent.children;
            int i = sib.indexOf(c);
            if (i + 1 < sib.size()) return (TreeCell)sib.elementAt(i + 1);
            c = c.parent;
        }
        return null;
    }

    /** The next leaf after this cell in pre-order. */
    public TreeCell getNextLeafCell()
    {
        TreeCell c = getNextCell();
        while (c != null && !c.isLeaf()) c = c.getNextCell();
        return c;
    }

    protected TreeFramework getTree()
    {
        return tree;
    }
}
