/*
 * Tree node for one servlet that listens to the servlet descriptor, its UI data, and the elements
 * of its init-param and security-role-ref arrays. Its label is the servlet name, so a servlet name
 * change calls update. When either array is replaced, the new elements are registered too.
 * getComponent reuses one ServletPanel, created with this node and the WebBean module, and rebinds
 * it to the bean on each call.
 */
package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.UIMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.model.WebBean;
import weblogic.marathon.web.panels.ServletPanel;
import weblogic.servlet.internal.dd.ServletDescriptor;
import weblogic.servlet.internal.dd.UIDescriptor;

public class ServletNode extends MainAppNode implements PropertyChangeListener {
    ServletMBean bean;
    WebBean module;
    private ServletPanel panel = null;

    public ServletNode(ServletMBean b, WebBean _module, MainAppTree tree) {
        super(tree, null, b);
        setAllowsChildren(false);
        bean = b;
        module = _module;
        addListener();
        // bean is dereferenced here, so the constructor needs a non-null servlet even though
        // addListener checks for null.
        UIMBean ui = bean.getUIData();
        if(ui != null)
            setIcon(ui.getSmallIconFileName());
    }

    private void addListener() {
        if(bean == null)
            return;
        ((ServletDescriptor)bean).addPropertyChangeListener(this);
        // Missing UI data is replaced with a new UIDescriptor so that its changes can be listened
        // to as well.
        UIDescriptor ui = (UIDescriptor)bean.getUIData();
        if(ui == null) {
            ui = new UIDescriptor();
            bean.setUIData(ui);
        }
        ui.addPropertyChangeListener(this);
        TopDescriptorNode.addArrayListener(this, bean.getInitParams());
        TopDescriptorNode.addArrayListener(this, bean.getSecurityRoleRefs());
    }


    public JComponent getComponent() {
        if (panel == null) {
            panel = new ServletPanel(this, module);
        }
        panel.setEditingBean(bean);
        return panel;
    }

    /**
     * Returns the WebBean given to the constructor.
     */
    protected ModuleCMBean module() { return module; }

    public void propertyChange(PropertyChangeEvent evt) {
        String property = evt.getPropertyName();
        Object newVal = evt.getNewValue();
        if("servletname".equalsIgnoreCase(property))
            update();
        else if("initparams".equalsIgnoreCase(property)) {
            // Only the new array's elements are passed on; nothing here touches the elements of
            // the old array.
            TopDescriptorNode.addArrayListener(this, (Object[])newVal);
        }
        else if("securityrolerefs".equalsIgnoreCase(property)) {
            TopDescriptorNode.addArrayListener(this, (Object[])newVal);
        }
        super.propertyChange(evt);
    }

    public String toString() {
        if(bean == null)
            return "<null>";
        return bean.getServletName();
    }

}
