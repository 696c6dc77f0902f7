/*
 * A tree node that shows the tags of one tag library descriptor and keeps its child nodes in step
 * with the descriptor's "tags" array. It listens to the descriptor for property changes. When
 * "tags" changes, it compares the previous array, kept as the node's user object, with the new
 * one. It removes children whose tag is gone and adds a TagNode when exactly one tag is appended.
 * getComponent presents all tags in a single read-only grid.
 */
package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import weblogic.management.descriptors.webapp.TLDMBean;
import weblogic.management.descriptors.webapp.TagMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.web.panels.TagPanel;
import weblogic.servlet.jsp.dd.TLDDescriptor;
import weblogic.tools.ui.BeanGrid;

public class AllTagsNode extends MainAppNode implements PropertyChangeListener
{
        TLDMBean bean;
        BeanGrid beanGrid=null;
        private static final String[][] PROP_DATA =
        {
                        { "name", fmt.getTagName(), "name"},
                        { "classname", fmt.getTagClassname(), "classname"},
        };
        static final String[] BODYCONTENT_VALUES =
        { "JSP", "tagdependent", "empty", };

        public AllTagsNode(Object uo, TLDMBean bean, MainAppTree mainTree )
        {
                super( mainTree, null, uo );
                this.bean = bean;
                // The check runs only after the superclass constructor has already received uo, so
                // a null bean still fails here, before any listener is attached.
                if (this.bean==null)throw new NullPointerException("bean is null");
                ((TLDDescriptor)this.bean).addPropertyChangeListener(this);
        }

        public JComponent getComponent( )
        {
                if (bean==null)return null;
                TagMBean [] tags = bean.getTags();
                // A null tag array is replaced by an empty one, so the grid always gets a non-null
                // array.
                if (tags==null)tags=new TagMBean[]{};
                // The grid is built once and reused. Later calls only repoint it at the current
                // descriptor and the current tag array.
                if (beanGrid==null)
                {
                        beanGrid = new BeanGrid(tags,PROP_DATA,new TagPanel());
                        beanGrid.setEditable(false);
                }
                beanGrid.setParentInfo(bean, "tags");
                beanGrid.setBeans(tags);
                return beanGrid;
        }

        private void log(String msg)
        {
                System.err.println("[AllTagsNode]: " + msg);
        }

        public void propertyChange (PropertyChangeEvent pce)
        {
                // Events are matched by source identity, so events from any other object are
                // ignored.
                if ( bean==null || bean!=pce.getSource() )return;
                String propName=pce.getPropertyName();
                if( !"tags".equalsIgnoreCase(propName) )return;

                DefaultTreeModel delegate = treeModel();
                // The user object is assumed to hold the TagMBean array that the children
                // currently mirror. It is replaced by the new array just below.
                TagMBean [] oldTags = (TagMBean[])getUserObject();
                if (oldTags==null)oldTags=new TagMBean[]{};
                TagMBean [] newTags = (TagMBean[])pce.getNewValue();
                if (newTags==null)newTags=new TagMBean[]{};

                // determine difference
                setUserObject(newTags);
                int ol,nl;
                nl=ol=0;
                // Walks both arrays by identity; an old tag missing from the new array has its
                // child node removed. Removing shifts later children down, so the child for
                // oldTags[ol] sits at index nl.
                for(;ol<oldTags.length&&nl<newTags.length;ol++)
                {
                        // Example: old [A,B,C] and new [A,C]. A matches, so nl becomes 1. B
                        // differs from C, so child 1 (B's node) is removed. C then matches child
                        // 1.
                        if(oldTags[ol]!=newTags[nl])
                                delegate.removeNodeFromParent(
                                        (DefaultMutableTreeNode)getChildAt(nl));
                        else
                                nl++;
                }
                // Old tags left over after the new array is exhausted were dropped from the end.
                // Example: old [A,B], new [A] leaves ol=1, nl=1, and child 1 is removed.
                for(;ol<oldTags.length;ol++)
                        delegate.removeNodeFromParent(
                                (DefaultMutableTreeNode)getChildAt(nl));
                // Nodes are added only when the new array is exactly one longer; its last element
                // is the one added. Example: old [A,B], new [A,B,D] removes nothing and inserts a
                // node for D at index 2.
                if(newTags.length-1==oldTags.length)
                {
                        // then one was appended.
                        ol=getChildCount();
                        TagMBean newOne = newTags[newTags.length-1];
                        delegate.insertNodeInto(
                                new TagNode(newOne,getTree()),
                                this,
                                ol);
                }
        }

        public String toString()
        {
                // The label comes from the shared fmt text source, not from the descriptor.
                return fmt.getTags();
        }
}
