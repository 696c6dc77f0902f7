/*
 * Tree node for the WebLogic session settings that opens a SessionPanel on them and copies timeout
 * changes into the standard descriptor. The constructor listens to the session descriptor. When
 * its timeoutSecs property changes, propertyChange finds the TopDescriptor above this node. It
 * creates a session config there if one is missing and sets its timeout from the new value.
 */
package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import weblogic.management.descriptors.webapp.SessionConfigMBean;
import weblogic.management.descriptors.webappext.SessionDescriptorMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.servlet.internal.dd.SessionDescriptor;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.WLSessionDescriptor;
import weblogic.servlet.internal.dd.WebAppDescriptor;

public class SessionNode extends MainAppNode implements PropertyChangeListener {
    SessionDescriptorMBean bean;
    SessionPanel panel;

    public SessionNode(SessionDescriptorMBean b, MainAppTree tree) {
        super(tree, null, b);
        setAllowsChildren(false);
        bean = b;
        // The cast requires the concrete WLSessionDescriptor class for any non-null bean.
        if(bean != null)
            ((WLSessionDescriptor)bean).addPropertyChangeListener(this);
    }

    /**
     * The panel is built once; each call rebinds it to bean and sets the client property again.
     */
    public JComponent getComponent() {
        if(panel == null)
            panel = new SessionPanel();
        panel.setEditingBean(bean);
        panel.putClientProperty("weblogic.ui.putinscrollpane",Boolean.TRUE);
        return panel;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);
        String property = evt.getPropertyName();
        if("timeoutsecs".equalsIgnoreCase(property)) {
            // cascade the value to the standard descriptor
            TopDescriptor top = (TopDescriptor)
                NodeUtils.findAncestorByType(this, TopDescriptor.class);
            WebAppDescriptor web = top.getStandard();
            SessionConfigMBean session = web.getSessionConfig();
            if(session == null) {
                session = new SessionDescriptor();
                web.setSessionConfig(session);
            }
            // Seconds become whole minutes by integer division: 1800 gives 30, 90 gives 1, and
            // anything under 60 gives 0. The new value must be an Integer.
            int webSec = ((Integer)evt.getNewValue()).intValue()/60;
            session.setSessionTimeout(webSec);
        }
    }

    public String toString() {
        return fmt.getSessionSettings();
    }

}
