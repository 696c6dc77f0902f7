/*
 * Edits one JSP tag descriptor across three tabs: tag settings, a grid of attributes and a grid of
 * variables. Field initializers build the property sets and panels before the constructor runs,
 * and the constructor wraps the attribute and variable panels in grids that start empty, then adds
 * the tabs. setEditingBean binds the tag panel and both grids to the chosen TagMBean. Null
 * attribute or variable arrays are replaced with empty ones that are also written back to the tag.
 */
package weblogic.marathon.web.panels;

import weblogic.management.descriptors.webapp.AttributeMBean;
import weblogic.management.descriptors.webapp.TagMBean;
import weblogic.management.descriptors.webapp.VariableMBean;
import weblogic.marathon.I18N;
import weblogic.servlet.jsp.dd.TagDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

/**
* A tabbed panel for setting tag properties
*/
public class TagPanel extends ModelTabPanel {

    /**
     * Must precede the static tables that call it, since static fields initialize in textual
     * order.
     */
    static MarathonTextFormatter fmt = I18N.getTextFormatter();
    /**
     * The static tables and cached classes are ready before instance fields run; each set loads
     * its descriptor class by name on first use.
     */
    PropertySet tagSet =new PropertySet((tagDescriptorClass!=null)?tagDescriptorClass: (tagDescriptorClass=classForName("weblogic.servlet.jsp.dd.TagDescriptor")), TAG_PANEL_DATA);
    PropertySet attSet =new PropertySet((attributeDescriptorClass!=null)?attributeDescriptorClass:(attributeDescriptorClass=classForName("weblogic.servlet.jsp.dd.AttributeDescriptor")), ATT_PANEL_DATA);
    PropertySet varSet =new PropertySet((variableDescriptorClass!=null)?variableDescriptorClass:(variableDescriptorClass=classForName("weblogic.servlet.jsp.dd.VariableDescriptor")), VAR_PANEL_DATA);

    /**
     * attPanel and varPanel become the editors behind the grids, while tagPanel is added directly
     * as a tab.
     */
    PropertyPanel tagPanel = new PropertyPanel(tagSet);
    PropertyPanel attPanel = new PropertyPanel(attSet);
    PropertyPanel varPanel = new PropertyPanel(varSet);

    BeanGrid attGrid;
    BeanGrid varGrid;

    /**
     * Choices for bodyContent; it must be declared above TAG_PANEL_DATA, which refers to it during
     * static initialization.
     */
    private static final String[] BODYCONTENT_VALUES = {"JSP", "tagdependent", "empty"};
    /**
     * Used both by VAR_PANEL_DATA for the scopeStr choices and by the constructor to constrain the
     * grid column.
     */
    static final String[] SCOPESTR_VALUES = {"NESTED", "AT_BEGIN", "AT_END"};

    /**
     * Rows hold name, label, tooltip, optional allowed values and a second name; only name is
     * flagged with Boolean.TRUE.
     */
    static final  Object ATT_PANEL_DATA[][] = {
        {"name", fmt.getTagAttributeName(), fmt.getTagAttNameTT(), null, "name", Boolean.TRUE},
        {"type", fmt.getTagAttType(), fmt.getTagAttTypeTT(), null, "type"},
        {"rtexpr", fmt.getTagAttRtexpr(), fmt.getTagRtexprTT(), null, "rtexpr"},
        {"required", fmt.getTagAttRequired(), fmt.getTagAttRequiredTT(), null, "required"},
        {"description", fmt.getDescription(), fmt.getTLDDescriptionTT(), null, "description"},
    };
    /**
     * nameFromAttribute sits next to name, and scopeStr is limited to the three scope strings.
     */
    static final Object VAR_PANEL_DATA[][] = {
        {"name", fmt.getName(), fmt.getTagVarNameTT(), null, "name", Boolean.TRUE},
        {"nameFromAttribute", fmt.getTagVarNameFromAttribute(), fmt.getTagVarNameFromAttributeTT(), null, "nameFromAttribute"},
        {"type", fmt.getTagVarType(), fmt.getTagVarTypeTT(), null, "type"},
        {"scopeStr", fmt.getTagVarScopeStr(), fmt.getTagVarScopeStrTT(), SCOPESTR_VALUES, "scopeStr"},
        {"declare", fmt.getTagVarDeclare(), fmt.getTagVarDeclareTT(), null, "declare"},
        {"description", fmt.getDescription(), fmt.getTLDDescriptionTT(), null, "description"},
    };

    /**
     * Columns match VAR_PANEL_DATA except description, which appears only in the panel.
     */
    private static final String VAR_GRID_DATA[][] = {
        {"name", fmt.getName(), "name"},
        {"nameFromAttribute", fmt.getTagVarNameFromAttribute(), "nameFromAttribute"},
        {"type", fmt.getTagVarType(), "type"},
        {"scopeStr", fmt.getTagVarScopeStr(), "scopeStr"},
        {"declare", fmt.getTagVarDeclare(), "declare"},
    };
    /**
     * Both name and classname carry the trailing Boolean.TRUE flag; bodyContent offers three fixed
     * values.
     */
    static final  Object TAG_PANEL_DATA[][] = {
        {"name", fmt.getTagName(), fmt.getJspTagNameTT(), null, "name", Boolean.TRUE},
        {"classname", fmt.getTagClassname(), fmt.getTagClassnameTT(), null, "classname", Boolean.TRUE},
        {"extraInfoClassname", fmt.getTagExtraInfoClassname(), fmt.getTagExtraInfoClassnameTT(), null, "extraInfoClassname"},
        {"bodyContent", fmt.getTagBodyContent(), fmt.getJspBodyContentTT(), BODYCONTENT_VALUES, "bodyContent"},
        {"description", fmt.getDescription(), fmt.getTagDescriptionTT(), null, "description"},
    };
    /**
     * The attribute grid leaves out description, which only attPanel shows.
     */
    private static final String ATT_GRID_DATA[][] = {
        {"name", fmt.getTagAttributeName(), "name"},
        {"type", fmt.getTagAttType(), "type"},
        {"rtexpr", fmt.getTagAttRtexpr(), "rtexpr"},
        {"required", fmt.getTagAttRequired(), "required"},
    };

    /**
     * Filled lazily by the field initializers on the first construction and reused after that.
     */
    static Class tagDescriptorClass;
    static Class attributeDescriptorClass;
    static Class variableDescriptorClass;

    /**
     * The grids start with empty arrays; real rows come from setEditingBean.
     */
    public TagPanel() {
        AttributeMBean attBeans[] = new AttributeMBean[0];
        this.attGrid = new BeanGrid(attBeans, ATT_GRID_DATA, attPanel);
        attGrid.setEditable(false);

        VariableMBean varBeans[] = new VariableMBean[0];
        this.varGrid = new BeanGrid(varBeans, VAR_GRID_DATA, varPanel);
        varGrid.setEditable(false);
        // Constrains the column whose header is the localized scopeStr label from VAR_GRID_DATA to
        // the three SCOPESTR_VALUES.
        varGrid.setConstrained(fmt.getTagVarScopeStr(), SCOPESTR_VALUES);

        // Tabs appear in this order: tag settings, attributes, variables.
        add(fmt.getTagSettings(), tagPanel);
        add(fmt.getAttributes(), this.attGrid);
        add(fmt.getVariables(), this.varGrid);
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so field initializers can call it
     * without a try block.
     */
    static Class classForName(String className) {
        try {
        return Class.forName(className);
	} catch(ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }
    /**
     * Supplies a new, empty TagDescriptor.
     */
    public Object createNewBean() {
        return new TagDescriptor();
    }

    /**
     * A non-TagMBean argument fails the cast. When the tag has no attributes, an empty array is
     * stored on it so both the grid and the tag share the same array.
     */
    public void setEditingBean(Object bean) {
        TagMBean tmb = (TagMBean)bean;
        tagPanel.setEditingBean(tmb);
        AttributeMBean[] attBeans = tmb.getAtts();
        if(attBeans==null) {
            attBeans = new AttributeMBean[0];
            tmb.setAtts(attBeans);
        }
        attGrid.setParentInfo(tmb, "atts");
        attGrid.setBeans(attBeans);
        // Handled the same way as attributes: a null variable array is replaced, stored back, and
        // then the grid is bound to the tag's "vars" property.
        VariableMBean[] varBeans = tmb.getVars();
        if(varBeans==null) {
            varBeans = new VariableMBean[0];
            tmb.setVars(varBeans);
        }
        varGrid.setParentInfo(tmb, "vars");
        varGrid.setBeans(varBeans);
    }
}
