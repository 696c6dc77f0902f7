/*
 * Shows a web application's tag libraries as a tree branch and as a read-only grid whose add
 * action opens a dialog. The descriptor's tagLibs array drives the grid, while the children are
 * built from the taglib models the web module has already loaded. propertyChange compares the
 * node's stored array with the new one, so the user object must hold the last array seen. On a
 * delete it drops the child and its model from the module. On an add it loads the model, appends
 * it to the module, and adds a child; if loading fails, it restores the old array everywhere and
 * reports the error.
 */
package weblogic.marathon.web.nodes;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.tree.DefaultTreeModel;

import weblogic.management.descriptors.webapp.TagLibMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.model.TaglibBean;
import weblogic.marathon.model.WebBean;
import weblogic.marathon.web.panels.TaglibPanel;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.AWTUtils;
import weblogic.tools.ui.BeanGrid;

public class AllTaglibsNode extends MainAppNode
implements PropertyChangeListener
{

    /**
     * Descriptor whose tagLibs array is watched for adds and deletes.
     */
    WebAppDescriptor webBean;
    /**
     * Module holding the loaded taglib models that back the child nodes.
     */
    WebBean  webModule;
    BeanGrid panel;
    /**
     * Set while a failed add is rolled back, so the tagLibs event fired by that rollback is
     * ignored.
     */
    boolean  makingChanges = false;


    private static final String[][] PROP_DATA = {
    {
        "location",
        fmt.getTaglibLocation(),
        "location"
    },
    {
        "URI",
        fmt.getURI(),
        "URI"
    }
    };

    /**
     * webModule is not checked here, although populateChildNodes calls it.
     */
    public AllTaglibsNode(Object userObject, WebBean webModule, WebAppDescriptor webBean, 
      MainAppTree tree) {

        super(tree, null, userObject);
        this.webBean = webBean;
        this.webModule = webModule;

        if (this.webBean == null) {
            throw new NullPointerException("bean is null");
        }

        this.webBean.addPropertyChangeListener(this);
        populateChildNodes();
    }

    public JComponent getComponent() {
        if (webBean == null) {
            return null;
        }

        TagLibMBean[] tagLibs = webBean.getTagLibs();
        if (tagLibs == null) {
            tagLibs = new TagLibMBean[0];
        }

        if (panel == null) {
            TaglibPanel tlp = new TaglibPanel();
            tlp.setModule(webModule);
            // fmt is copied into a final local so the anonymous grid below can use it.
            final MarathonTextFormatter lcl_fmt = fmt;
            panel = new BeanGrid(tagLibs, PROP_DATA, tlp) {
                // Shows the add dialog and returns what AddTaglibPanel produced. The dialog is
                // modal, so setVisible blocks until it closes, and getBean is read only after
                // that.
                public Object doAdd()
                {
                    Object           ret = null ;
                    Frame  frame = getEnclosingFrame() ;
                    JDialog dialog = new JDialog(frame,
                    lcl_fmt.getAddTaglib(), true) ;
                    AddTaglibPanel panel = new AddTaglibPanel(webModule, dialog);


                    dialog.setContentPane(panel) ;


                    dialog.pack();

                    AWTUtils.centerOnWindow(dialog, frame);
                    dialog.setVisible(true) ;
                    ret =  panel.getBean() ;
                    return ret ;
                }
            } ;


        }
        // Each call sets the grid read-only and reloads it with the current parent info and tag
        // libraries.
        panel.setEditable(false);

        panel.setParentInfo(webBean, "tagLibs");
        panel.setBeans(tagLibs);
        return panel;
    }

    private void p(String s) {
        System.err.println("[AlltagLibsNode]: " + s);
    }

    public void populateChildNodes() {
        if ( webBean == null) return ;

        // Children come from the module's loaded taglib models, not from the descriptor's tagLibs
        // array; a null array gives no children.
        TaglibBean[] taglibs = webModule.getTaglibs();

        for (int i = 0;  taglibs != null && i < taglibs.length; i++) {
            TaglibNode c = new TaglibNode(taglibs[i], getTree());
            add(c);
        }
    }

    public void propertyChange(PropertyChangeEvent event) {

        // Skips events fired by the rollback below.
        if ( makingChanges) return ;

        super.propertyChange(event);
        if (webBean == null || webBean != event.getSource() )
            return;

        String propname = event.getPropertyName();

        if (!"tagLibs".equalsIgnoreCase(propname))
            return;

        DefaultTreeModel treeModel = treeModel();

        // The old array is the stored user object, not the event's old value, so it must reflect
        // the last array handled.
        TagLibMBean[] oldValue = (TagLibMBean[])getUserObject();

        if (oldValue == null)
            oldValue = new TagLibMBean[0];

        TagLibMBean[] newValue = (TagLibMBean[])event.getNewValue();

        if (newValue == null)
            newValue = new TagLibMBean[0];

        // Stored now so the next event is compared against this array.
        setUserObject(newValue);

        //
        // Only one add OR delete will happen in real use, that is
        // delta SHOULD NEVER be > 1
        //
        int delta = Math.abs(oldValue.length - newValue.length);
        // Only single adds or deletes are handled; a larger change throws.
        if (delta > 1) {
            throw new IllegalArgumentException("array delta > 1: " + delta);
        }

        /*
         * Determine Delete
         * The first change in the child array indicates a deletion event
         * only if the bean at that position in the user object array
         * does not equal the child node value.
         */
        boolean deleted = false;
        int newI = 0;
        // newI advances only on a match, so the first mismatch marks the removed entry. Example:
        // old t1,t2,t3 and new t1,t3 mismatch at oldI=1, so child 1 and its module entry are
        // removed.
        for (int oldI = 0; oldI < oldValue.length && newI < newValue.length; oldI++) {
            if (oldValue[oldI] != newValue[newI]) {
                TaglibNode child = (TaglibNode)getChildAt(oldI);
                treeModel.removeNodeFromParent(child);
                // The loaded model is dropped from the module as well, so module and tree stay
                // aligned.
                webModule.removeTaglib(child.module);
                
                deleted = true;
            }
            else
                newI++;
        }
        /*
        * If a node was probably deleted and we didn't see an obvious deletion,
        * then delete the last node.
        */
        if (!deleted && newValue.length == oldValue.length-1) {
            // All shared positions matched, so the last entry was the one removed.
            deleted = true;
            TaglibNode child = (TaglibNode)getChildAt(oldValue.length-1);
            treeModel.removeNodeFromParent(child);
            webModule.removeTaglib(child.module);
        }

        /*
         * Determine Add
         * If the length of the new array is one greater than the old array
         * then this means we had an add event.
         */
        if (newValue.length - 1 == oldValue.length) {
            // New entries are taken from the end of the array and added as the last child.
            int index = getChildCount();
            TagLibMBean child = newValue[newValue.length-1];

            //
            // set tags beans
            //
            TaglibBean tb = null;
            try {
                // Loads the model for the new descriptor entry; any exception sends control to the
                // rollback below.
                tb = webModule.loadTaglibModule(child);

                // and add them to the web module
                TaglibBean[] tb2 = webModule.getTaglibs();
                if ( tb2 == null) tb2 = new TaglibBean[0] ;

                // Builds a copy one longer with the new model last, matching the new child's
                // position.
                TaglibBean[] newtable = new TaglibBean[tb2.length+1] ;
                System.arraycopy( tb2, 0, newtable, 0, tb2.length)  ;
                newtable[tb2.length] = tb ;
                webModule.setTaglibs( newtable) ;

            } catch (Exception e) {
                try {
                    // Restores the old array in the user object, the descriptor and the grid, with
                    // the listener muted so this write is not treated as another delete.
                    makingChanges = true ;

                    setUserObject(oldValue) ;
                    webBean.setTagLibs(oldValue);
                    panel.setBeans(oldValue);

                } finally {
                    makingChanges = false ;

                }
                // After the rollback the error is reported and no child is added.
                frame().reportError("Cannot load tag library", e) ;

                return ;
            }
	    // The child is inserted at the end and wraps the model that was just loaded.
	    treeModel.insertNodeInto(new TaglibNode(tb, getTree()), this, index);
        }
    }

    public String toString() {
        return fmt.getTagLibraries();
    }
}
