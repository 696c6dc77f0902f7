/*
 * Shows a web application's servlets as a tree branch and as a read-only grid, and follows changes
 * to the descriptor's servlet array. The constructor takes the standard descriptor from the
 * module, listens to it, and adds one child node per servlet while also listening to each servlet.
 * propertyChange turns a one-element growth or shrink of the array into one child insert or
 * removal. It hands a servletName change to adjustSorting, which moves the node and rewrites the
 * array in name order. sendChanges stays false during construction and around that rewrite, so the
 * handler ignores those writes.
 */
package weblogic.marathon.web.nodes;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.model.WebBean;
import weblogic.marathon.web.panels.ServletPanel;
import weblogic.servlet.internal.dd.ServletDescriptor;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.tools.ui.BeanGrid;

public class AllServletsNode extends MainAppNode
implements PropertyChangeListener
{

    //
    // Non-persistent members.
    //
    WebAppDescriptor bean;
    /**
     * Module that supplies the descriptor and is passed on to each ServletNode and to the edit
     * panel.
     */
    WebBean module;
    /**
     * Grid built lazily by getComponent; adjustSorting also gives it the reordered array when it
     * exists.
     */
    BeanGrid        bg = null ;

    /**
     * Starts false so the setServlets call in populateChildNodes fires no handling here; the
     * constructor sets it to true once the children exist.
     */
    private boolean sendChanges  = false ;


    // panel for editing servlets
    private static final String[][] PROP_DATA = {
    {
        "servletName",
        fmt.getServletName(),
        "servletName"
    },
    {
        "servletCode",
        fmt.getServletCode(),
        "servletCode"
    }
    };

    static final String[] LOADONSTARTUP_VALUES = {"-1", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    public AllServletsNode(Object userObject, WebBean mod, MainAppTree tree) {
        super(tree, null, userObject);
        module = mod;
        bean = ((TopDescriptor)module.getDescriptor()).getStandard();
        if (bean == null) {
            throw new NullPointerException("bean is null");
        }
        bean.addPropertyChangeListener(this);
        populateChildNodes();
        sendChanges = true ;

    }

    // moves the renamed servlet's node to its place in name order and
    // rebuilds the descriptor's servlet array in that order
    private void
    adjustSorting(ServletMBean nbean)
    {

        ServletNode node = null;
        // lim still includes the renamed node, so it sizes the rebuilt array.
        int lim = getChildCount();
        for (int i = 0; i < lim; i++)
        {
            ServletNode n = (ServletNode)getChildAt(i);
            if (nbean == n.bean)
            {
                node = n;
                break;
            }
        }
        if (node == null)
        {
            return;
        }

        // This detaches the node without notifying the model; the reload below refreshes the
        // views.
        remove(node);

        ServletMBean[] newfdesc = new ServletMBean[lim];

        int     insertAt = -1 ;
        int     j = 0 ;
        String filterName = nbean.getServletName();
        // Copies the other nodes in order and opens a gap at the first one whose name sorts after
        // the new name. Example: children alpha, zeta, omega with zeta renamed to beta; i=0 keeps
        // alpha in slot 0, and i=1 sees beta < omega, so insertAt=1 and omega moves to slot 2.
        for (int i = 0; i < lim -1 ; i++) {
            ServletNode n = (ServletNode)getChildAt(i);
            // String.compareTo orders by character code, so upper-case names sort before
            // lower-case ones.
            int rc = filterName.compareTo(n.toString()) ;
            if ( insertAt == -1 && rc < 0)
            {
                insertAt = i ;
                j = 1 ;
            }
            newfdesc[j+i] = n.bean ;
        }

        // Nothing sorted after the new name, so the servlet takes the last slot.
        if ( insertAt == -1)
        {
            insertAt = lim - 1 ;
        }
        newfdesc[insertAt]  = nbean;

        try {
            // Mutes the listener so the servlets event from this write does not add or remove
            // children.
            sendChanges = false ;
            bean.setServlets(newfdesc);
        } finally {
            sendChanges = true ;
        }
        if ( bg != null) bg.setBeans(newfdesc);

        // The same index is used for the child and for the array slot, which keeps the tree and
        // the descriptor in the same order.
        treeModel().insertNodeInto(node, this, insertAt);
        treeModel().reload(this) ;
    }

    public JComponent getComponent() {
        if (bean == null) {
            return null;
        }

        ServletMBean[] servlets = bean.getServlets();

        // The grid, its parent info and its table look are set only on the first call; later calls
        // return the same grid.
        if ( bg == null)
        {
            JTable table ;

            ServletPanel fp = new ServletPanel(null, module);


            bg = new BeanGrid(servlets, PROP_DATA, fp) ;

            bg.setParentInfo(bean, "servlets") ;

            table = bg.getTable() ;
            table.setShowVerticalLines(false) ;
            table.setBackground(Color.lightGray) ;
            bg.setEditable(false) ;
        }
        return bg;
    }

    private void p(String s) {
        System.err.println("[AllServletsNode]: " + s);
    }

    private void populateChildNodes() {
        ServletMBean[] servlets = bean.getServlets();
        if (servlets == null) {
            servlets = new ServletMBean[0];
            bean.setServlets(servlets);
        }

        for (int i = 0; i < servlets.length; i++) {
            ServletNode c = new ServletNode(servlets[i], module, getTree());
            ((ServletDescriptor)servlets[i]).addPropertyChangeListener(this);
            add(c);
        }

    }

    public void propertyChange(PropertyChangeEvent event) {
        if ( !sendChanges) return ;


        Object source = event.getSource();
        String propname = event.getPropertyName();

        // Handled before the source check, because rename events come from individual servlets
        // rather than from the descriptor.
        if ( propname.equalsIgnoreCase("servletName" ) &&
        source instanceof ServletMBean)
        {
            adjustSorting((ServletMBean)source);
            return ;
        }

        if (bean == null || bean != source )
            return;

        if (!"servlets".equalsIgnoreCase(propname))
            return;

        ServletMBean[] oldValue = (ServletMBean[])event.getOldValue();

        if (oldValue == null)
        {
            oldValue = new ServletMBean[0];
        }

        ServletMBean[] newValue = (ServletMBean[])event.getNewValue();

        if (newValue == null)
        {
            newValue = new ServletMBean[0];
        }

        setUserObject(newValue);

        // +1 is an add and -1 is a delete; 0 changes no children.
        int delta = newValue.length - oldValue.length;
        if (Math.abs(delta) > 1) {
            throw new IllegalArgumentException("array delta > 1: " + delta);
        }

        if ( delta == -1)  // delete case
        {

            DefaultMutableTreeNode child = null;
            int newI = 0 ;
            int oldI = 0 ;

            // Steps through both arrays together to the first differing bean. Example: old
            // s1,s2,s3 and new s1,s3 differ at index 1, so child 1 goes.
            for (; oldI < oldValue.length && newI < newValue.length ; oldI++, newI++) {
                if (oldValue[oldI] != newValue[newI]) {
                    child = (DefaultMutableTreeNode)getChildAt(oldI);
                    break;
                }
            }

            // All shared positions matched, so the last servlet was removed.
            if (child == null) { // the removed guy is at the end
                child = (DefaultMutableTreeNode)getChildAt(oldValue.length-1);
            }

            ((ServletDescriptor)((ServletNode)child).bean).removePropertyChangeListener(this);
            // Removing through the tree model notifies the views.
            treeModel().removeNodeFromParent(child);

        }
        else if (delta == 1)  // must be insert
        {
            ServletMBean n = null ;
            int count = getChildCount() ;
            int i = 0 ;
            // The first child whose bean differs from the new array marks where the new servlet
            // was inserted.
            for (; i < count ; i++)
            {
                ServletNode cp = (ServletNode)getChildAt(i) ;
                if (newValue[i] != cp.bean)
                {
                    n = newValue[i] ;
                    break;
                }
            }
            // No child differed, so the new servlet was appended at index count, which is also
            // where i stops.
            if (n == null) n = newValue[count] ;


            // The new node is placed at i, matching the servlet's index in the new array.
            ServletNode c = new ServletNode(n, module, getTree());

            ((ServletDescriptor)n).addPropertyChangeListener(this) ;

            treeModel().insertNodeInto(c, this, i) ;
        }


    }

    public String toString() {
        return fmt.getServlets();
    }

}
