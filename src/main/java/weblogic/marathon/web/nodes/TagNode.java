/*
 * Shows one tag of a tag library as a leaf in the application tree. It listens to the tag's
 * descriptor and to each of its attribute and variable entries, builds an editing panel on first
 * request, and relabels itself when the tag name changes.
 */
package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.management.descriptors.webapp.TagMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.web.panels.TagPanel;
import weblogic.servlet.jsp.dd.TagDescriptor;

public class TagNode extends MainAppNode implements PropertyChangeListener {
    TagMBean bean;
    TagPanel panel;

    public TagNode(TagMBean tagd, MainAppTree tree) {
        super(tree, null, tagd);
        setAllowsChildren(false);
        this.bean = tagd;
        addListener();
    }

    private void addListener() {
        // With a null tag nothing is registered, and toString then shows "<null>".
        if (bean == null) return;
        ((TagDescriptor)bean).addPropertyChangeListener(this);
        // Registering on each entry lets edits inside a single attribute or variable reach
        // propertyChange as well.
        TopDescriptorNode.addArrayListener(this, bean.getAtts());
        TopDescriptorNode.addArrayListener(this, bean.getVars());

    }

    public JComponent getComponent() {
        // The panel is built and bound once, and later calls reuse it.
        if (panel == null) {
            panel = new TagPanel();
            panel.setEditingBean(bean);
        }
        return panel;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);
        // Events from attribute or variable entries pass through super but stop here; only the
        // tag's own changes are acted on.
        if (evt.getSource() !=  bean) return;
        String propName = evt.getPropertyName();
        Object newVal = evt.getNewValue();
               
        if ("atts".equalsIgnoreCase(propName) || "vars".equalsIgnoreCase(propName)) {
            // When the attribute or variable array is replaced, this node registers on the new
            // entries.
            TopDescriptorNode.addArrayListener(this, (Object[])newVal);
        } else if ("name".equalsIgnoreCase(propName)) {
            update();
        } 
    }
        
    public String toString() {
        if (bean == null) return "<null>";
        return bean.getName();
    }

}
