/*
 * A leaf tree node for one servlet filter that opens an editing panel for that filter. It listens
 * to the filter descriptor and to its UI data, and passes its init params to
 * TopDescriptorNode.addArrayListener. When the filter name changes it calls update(). When the
 * init-param array is replaced, the new array goes through addArrayListener again. Every event is
 * then passed on to the superclass.
 */
package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.management.descriptors.webapp.FilterMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.web.panels.FilterPanel;
import weblogic.servlet.internal.dd.FilterDescriptor;
import weblogic.servlet.internal.dd.UIDescriptor;

public class FilterNode extends MainAppNode implements PropertyChangeListener
{
        FilterMBean bean;
        FilterPanel panel=null;
        ModuleCMBean module;

        public FilterNode(FilterMBean bean, MainAppTree tree, ModuleCMBean module)
        {
                super (tree, null, bean);
                setAllowsChildren(false);
                this.bean = bean;
                this.module = module;
                addListeners();
        }

        private void addListeners()
        {
                // With a null bean no listeners or icon are set, and toString returns "<null>".
                if(bean == null)return;
                ((FilterDescriptor)bean).addPropertyChangeListener(this);
                UIDescriptor uid = (UIDescriptor)bean.getUIData();
                // Missing UI data is created and stored on the bean. This gives the node something
                // to listen to and an icon file name to read.
                if (uid==null)
                {
                        uid = new UIDescriptor();
                        bean.setUIData(uid);
                }
                uid.addPropertyChangeListener(this);
                TopDescriptorNode.addArrayListener(this,bean.getInitParams());
                setIcon(uid.getSmallIconFileName());
        }

        public JComponent getComponent()
        {
                // The panel is created once and then pointed at this node's bean on every call.
                if (panel == null)
                {
                        panel = new FilterPanel(this, module());
                }
                panel.setEditingBean(bean);
                return panel;
        }

        protected ModuleCMBean module(){return module;}

        public void propertyChange(PropertyChangeEvent pce)
        {
                String propName=pce.getPropertyName();
                Object newVal = pce.getNewValue();
                // Property names are compared case-insensitively. Only the filter name and init
                // params need extra handling before the event reaches the superclass.
                if ("filtername".equalsIgnoreCase(propName))
                {
                        update();
                }
                else if ("initparams".equalsIgnoreCase(propName))
                {
                        TopDescriptorNode.addArrayListener(this,(Object[])newVal);
                }
                super.propertyChange(pce);
        }

        public String toString()
        {
                if(bean == null)return "<null>";
                return bean.getFilterName();
        }
}
