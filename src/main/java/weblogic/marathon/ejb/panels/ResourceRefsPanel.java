/*
 * Lists an EJB's resource references in a grid, with a property panel for editing each reference.
 * The constructor registers this panel with every bean of the jar. The grid itself is built only
 * on first exposure and is rebuilt whenever any bean reports a "<jndi-name>" or
 * "<local-jndi-name>" change. cleanup unregisters from the beans the jar holds at that moment.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.model.ResourceRefCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.Cleanable;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

public class ResourceRefsPanel extends BasePanel
        implements PropertyChangeListener,Cleanable {

    BaseEJBCMBean m_model = null;

    /**
    the bean grid table for resource references
     */
    private BeanGrid m_beanGrid = null;

    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

    /**
     * Names returned by getXMLElements; the last entry is a property name rather than a tag.
     */
    String[] m_xmlElements = new String[] {
		"<resource-ref>",
		"<res-ref-name>",
		"<res-type>",
		"<res-auth>",
		"<res-sharing-scope>",
		"ResRefJNDIName"
	};

    /**
    the Resource References Panel constructor
     */
    public ResourceRefsPanel(BaseEJBCMBean model) {
        // m_model must be non-null and belong to a jar, since its beans are read right away.
        m_model = model;
        // Listen to every bean of the jar for JNDI name changes
        BaseEJBCMBean ejbs[] = this.m_model.getEJBJar().getBeans();
        for (int i = 0; i < ejbs.length; i++) {
            ejbs[i].addPropertyChangeListener(this);
        }
    }

    /**
     * Walks the jar's current beans to detach this listener from each one.
     */
    public void cleanup() {
    	BaseEJBCMBean ejbs[] = 	this.m_model.getEJBJar().getBeans();
    	    for(int i=0;i<ejbs.length;i++) {
    	    	ejbs[i].removePropertyChangeListener(this);
    	    }
        }

    /**
    Returns no value keys
     */
    protected Object[] getValueKeys(String[] segmentKeys) {
    	return new Object[0];
    }

    public String[] getXMLElements() {
        return m_xmlElements;
    }

    private void init() {
        // The grid shows three columns. The editor declares five properties, each as key, label,
        // tooltip, allowed values and property name.
        String[] keys = new String[] {"ResRefName", "ResRefType", "JNDIName"};
        String[] titles = new String[] {m_fmt.getResourceReferenceNameColumnTitle(),
                                        m_fmt.getResourceReferenceTypeColumnTitle(),
                                        m_fmt.getJNDINameColumnTitle()};
		Object jndiNameValues = null;

		// Sharing scope and authentication are limited to two fixed values each; a null in the
		// fourth slot gives no fixed choices.
		String[] sharingScopeValues = {"Shareable","Unshareable"};
		String[] authenticationValues = {"Application","Container"};
	    Object[][] declarations = 
			{
				{"ResRefName",   m_fmt.getResRefName(),     m_fmt.getResRefNameTT(),     null, "ResRefName"},
                				{"ResRefType",   m_fmt.getResType(),     m_fmt.getResTypeTT(),     null, "ResRefType"},
 				{"ResAuth",   m_fmt.getResAuth(),     m_fmt.getResAuthTT(),     authenticationValues, "ResAuth"},
 				{"JNDIName",   m_fmt.getResJNDIName(),     m_fmt.getResJNDINameTT(),     jndiNameValues, "JNDIName"},
 				{"ResRefSharingScope",m_fmt.getResSharingScope(),     m_fmt.getResSharingScopeTT(),     sharingScopeValues, "ResRefSharingScope"}
    		};
    	// The property set is bound to ResourceRefCMBean, and the panel creates each new reference
    	// attached to m_model.
    	PropertySet propSet = new PropertySet(ResourceRefCMBean.class, declarations);
    	PropertyPanel m_propertyPanel = new PropertyPanel(propSet) {
        public Object createNewBean() {
            return new ResourceRefCMBean(m_model);
        }
    	};
			// The grid rows are the bean's resource references at the time init runs.
			m_beanGrid = new BeanGrid(m_model.getResourceRefs(), keys, titles,
                                              null, m_propertyPanel) {
        // An added reference is dropped when the editor returns nothing or leaves the name empty;
        // for example, a blank name makes the add return null.
        public Object doAdd() {
            Object newObj = super.doAdd();

            // Ensure the Resource Reference Name field isn't empty
            String resRefName = null;
            if (newObj != null) {
                resRefName = ((ResourceRefCMBean)newObj).getResRefName();
            }
            if (UIUtils.isEmptyString(resRefName)) {
                newObj = null;
            }

            return newObj;
        }
    };


        m_beanGrid.setEditable(false);
        m_beanGrid.setEditorDialogTitle(m_fmt.getResourceRef());

        this.setLayout(new BorderLayout());

        this.add(m_beanGrid, BorderLayout.CENTER);
    }

    /**
     * The old grid is removed before init adds a new one, so only one grid stays a child of the
     * panel.
     */
    public void onFirstExpose() {
        if( m_beanGrid != null ) {
            this.remove(m_beanGrid);
        }
        init();
    }

    private void logResourceRefsPanelMessage(String m) {
        System.out.println("[ResourceRefsPanel] " + m);
    }

    /**
     * Both JNDI property names trigger the same rebuild, which rereads the bean's resource
     * references.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // Check the property name
        String propertyName = evt.getPropertyName();
        if ("<jndi-name>".equals(propertyName)) {
        	if( m_beanGrid != null ) {
        		this.remove(m_beanGrid);
        	}
            init();
        } else if("<local-jndi-name>".equals(propertyName)) {
        	if( m_beanGrid != null ) {
        		this.remove(m_beanGrid);
        	}
            init();
        }
    }
}
