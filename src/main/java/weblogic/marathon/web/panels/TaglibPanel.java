/*
 * Edits a taglib entry of a web descriptor together with its TLD, across five tabs: naming, TLD
 * info, listeners, validator and display. setEditingBean first makes sure the taglib has a TLD and
 * that the TLD has a listener array and a validator. It creates and attaches any that are missing,
 * then binds each sub-panel to the matching object. setModule and setNode only forward to the
 * display panel, which needs them for its own work.
 */
package weblogic.marathon.web.panels;

import weblogic.management.descriptors.webapp.ListenerMBean;
import weblogic.management.descriptors.webapp.TLDMBean;
import weblogic.management.descriptors.webapp.TagLibMBean;
import weblogic.management.descriptors.webapp.ValidatorMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.servlet.internal.dd.TaglibDescriptor;
import weblogic.servlet.jsp.dd.TLDDescriptor;
import weblogic.servlet.jsp.dd.ValidatorDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

/**
* A tabbed panel for setting taglib properties
*/
public class TaglibPanel extends ModelTabPanel {

    /**
     * Declared above the static tables so it is set before they are built.
     */
    static MarathonTextFormatter fmt = I18N.getTextFormatter();

    /**
     * tagSet edits the taglib entry itself, while tldSet and listenerSet edit objects reached
     * through its TLD.
     */
    PropertySet tagSet =new PropertySet((taglibDescriptorClass!=null)?taglibDescriptorClass:(taglibDescriptorClass=classForName("weblogic.servlet.internal.dd.TaglibDescriptor")), TAGLIB_PANEL_DATA);
    PropertySet tldSet = new PropertySet((tldDescriptorClass!=null)?tldDescriptorClass:(tldDescriptorClass=classForName("weblogic.servlet.jsp.dd.TLDDescriptor")), TLD_PANEL_DATA);
    PropertySet listenerSet = new PropertySet((listenerDescriptorClass!=null)?listenerDescriptorClass:(listenerDescriptorClass=classForName("weblogic.servlet.internal.dd.ListenerDescriptor")), LISTENER_PANEL_DATA);

    PropertyPanel tagPanel = new PropertyPanel(tagSet);
    PropertyPanel tldPanel = new PropertyPanel(tldSet);
    PropertyPanel listenerPanel = new PropertyPanel(listenerSet);

    BeanGrid listenerGrid;
    ValidatorPanel valPanel;
    /**
     * Created at field initialization, so setModule and setNode can reach it as soon as the panel
     * exists.
     */
    UIPanel uiPanel = new UIPanel();

    private static final String TAGLIB_GRID_DATA[][] = {
        {"URI", fmt.getURI(), "URI"},
        {"location", fmt.getTaglibLocation(), "location"},
    };
    /**
     * Both location and URI carry the trailing Boolean.TRUE flag.
     */
    static final  Object TAGLIB_PANEL_DATA[][] = {
        {"location", fmt.getTaglibLocation(), fmt.getTaglibLocationTT(), null, "location", Boolean.TRUE},
        {"URI", fmt.getURI(), fmt.getTaglibUriTT(), null, "URI", Boolean.TRUE},
    };

    /**
     * Choices offered for jspVersion.
     */
    private static final String[] JSPVERSION_VALUES = {"1.1", "1.2"};
    /**
     * This URI belongs to the TLD bean and is separate from the URI in TAGLIB_PANEL_DATA, which
     * belongs to the taglib entry.
     */
    static final Object TLD_PANEL_DATA[][] = {
        {"jspVersion", fmt.getTaglibJspVersion(), fmt.getTaglibJspVersionTT(), JSPVERSION_VALUES, "jspVersion"},
        {"taglibVersion", fmt.getTaglibVersion(), fmt.getTaglibVersionTT(), null, "taglibVersion"},
        {"URI", fmt.getTaglibUri(), fmt.getTaglibTLDUriTT(), null, "URI"},
        {"description", fmt.getDescription(), fmt.getTLDDescriptionTT(), null, "description"},
    };

    private static final String LISTENER_GRID_DATA[][] = {
        {"listenerClassName", fmt.getWebListenerClassName(), "listenerClassName"},
    };
    /**
     * The single listener property is flagged with Boolean.TRUE.
     */
    static final  Object LISTENER_PANEL_DATA[][] = {
        {"listenerClassName", fmt.getWebListenerClassName(), fmt.getListenerClassNameTT(), null, "listenerClassName", Boolean.TRUE},
    };

    static Class taglibDescriptorClass;
    static Class tldDescriptorClass;
    static Class listenerDescriptorClass;

    /**
     * The listener grid starts empty, and the tabs are added in a fixed order ending with Display.
     */
    public TaglibPanel() {
        ListenerMBean listenerBeans[] = new ListenerMBean[0];
        this.listenerGrid = new BeanGrid(listenerBeans, LISTENER_GRID_DATA, listenerPanel);
        listenerGrid.setEditable(false);
        valPanel = new ValidatorPanel();

        add(fmt.getTaglibNaming(), tagPanel);
        add(fmt.getTLDInfo(), tldPanel);
        add(fmt.getListeners(), this.listenerGrid);
        add(fmt.getValidator(), valPanel);
        add(fmt.getDisplay(), uiPanel);
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError and keeps the message.
     */
    static Class classForName(String className) {
        try {
        return Class.forName(className);
	} catch(ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }

    /**
     * Supplies a new, empty TaglibDescriptor.
     */
    public Object createNewBean() {
        return new TaglibDescriptor();
    }

    public void setEditingBean(Object bean) {
        TagLibMBean tagLibBean = (TagLibMBean)bean;
        tagPanel.setEditingBean(tagLibBean);

        // The TLD must exist before its listeners and validator are read, so a missing one is
        // created and attached first.
        TLDMBean tldBean = tagLibBean.getTLD();
        if(tldBean == null) {
            tldBean = new TLDDescriptor();
            tagLibBean.setTLD(tldBean);
        }

        ListenerMBean listenerBeans[] = tldBean.getListeners();
        // An empty array is stored on the TLD so the grid and the bean share it.
        if(listenerBeans==null) {
            listenerBeans = new ListenerMBean[0];
            tldBean.setListeners(listenerBeans);
        }

        // A missing validator is created and attached, so valPanel always edits an object held by
        // the TLD.
        ValidatorMBean valBean = tldBean.getValidator();
        if(valBean == null) {
            valBean = new ValidatorDescriptor();
            tldBean.setValidator(valBean);
        }
        valPanel.setBean(valBean);

        listenerGrid.setBeans(listenerBeans);
        listenerGrid.setParentInfo(tldBean, "listeners");

        // Requires the TLD to be a TLDDescriptor, otherwise the cast fails; one created above
        // always is.
        uiPanel.setBean((TLDDescriptor)tldBean);

        tldPanel.setEditingBean(tldBean);
    }

    public void setModule(ModuleCMBean module) {
        uiPanel.setModule(module);
    }

    public void setNode(MainAppNode node) {
        uiPanel.setNode(node);
    }
}
