package weblogic.management.console.tags.table;

import javax.management.DynamicMBean;

import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.console.actions.mbean.EditDomainAction;
import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.form.ControlTag;
import weblogic.management.console.utils.MBeans;
import weblogic.management.runtime.ExecuteQueueRuntimeMBean;
import weblogic.management.runtime.ExecuteThread;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.runtime.TaskRuntimeMBean;
import weblogic.utils.StringUtils;

/**
 * <code>AttributeCellPrinter</code> is a concrete implmentation of a <code>CellPrinter</code>, which
 * handles cell contents when the cell contents correspond
 * to an attribute of a MBean in the current row.
 *
 * @see CellPrinter
 */
public class AttributeCellPrinter
        extends CellPrinterSupport
{
    private static final boolean VERBOSE = false;

    private Attribute mAttribute = null;

    /**
     * Creates a new <code>AttributeCellPrinter</code> for the given attribute.
     *
     * @param attr the attribute to print
     */
    public AttributeCellPrinter(Attribute attr)
    {
        mAttribute = attr;
    }

    // overrides CellPrinterSupport
    public void doCellContents(Object element)
            throws Exception
    {
        Object value = mAttribute.doGet(element);
        if (value == null)
        {
            pageContext.getOut().print("&nbsp;");
            return;
        }
        // For display-name attributes of management objects, the object itself is linked instead
        // of the raw name value.
        if (mAttribute.isDisplayName())
        {
            if (element != null && MBeans.isWLManagement(element.getClass()))
            {
                value = element;
            }
        }

        // relation attribute; only domain references are printed
        if (value instanceof WebLogicObjectName)
        {
            // References to types other than Domain print nothing, so the cell is left empty.
            if (((WebLogicObjectName) value).getType().equals("Domain"))
            {
                String name = ((WebLogicObjectName) value).getName();
                LinkTag link = (LinkTag) TagUtils.getTagInstance(LinkTag.class, pageContext, parent);
                link.setAction(new EditDomainAction(name));

                link.setText(weblogic.servlet.security.Utils.encodeXSS(name));
                link.setTarget("_top");

                link.doStartTag();
                link.doEndTag();
                link.release();
            }
        } else if (value instanceof WebLogicMBean) // non-relation MBean link
        {
            LinkTag link = (LinkTag) TagUtils.getTagInstance(LinkTag.class, pageContext, parent);
            // Execute queues link to their thread list. Non-task runtime MBeans get a label with
            // no action.
            if (value instanceof ExecuteQueueRuntimeMBean)
            {
                link.setAction(new ListMBeansAction((WebLogicMBean) value, ExecuteThread.class));
            } else if ((value instanceof RuntimeMBean)
                    && !(value instanceof TaskRuntimeMBean))
            {
                // don't set action - nothing to do with that mbean, just display the name
            } else
            {
                link.setAction(new EditMBeanAction((WebLogicMBean) value));
            }
            String name = MBeans.getDisplayName((WebLogicMBean) value);
            if (StringUtils.isEmptyString(name))
            {
                name = Helpers.catalog(pageContext).getText("blank-name");
            }

            // Names are escaped, and an empty name falls back to the catalog's "blank-name" text.
            link.setLabel(weblogic.servlet.security.Utils.encodeXSS(name));

            link.doStartTag();
            link.doEndTag();
            link.release();

            // array of MBeans
        } else if (value.getClass().isArray()
                && (weblogic.management.WebLogicMBean.class.isAssignableFrom(
                        value.getClass().getComponentType())
                || value.getClass().getComponentType().getName().startsWith("weblogic.jdbc.common.internal")
                || value.getClass().getComponentType().getName().startsWith("weblogic.management.runtime")))
        {
            LinkTag link = (LinkTag) TagUtils.getTagInstance(LinkTag.class, pageContext, parent);

            // make sure the action knows the mbeantype being listed
            Class mbeanType = value.getClass().getComponentType();
            // Assumes the row element is a WebLogicMBean; any other element type throws
            // ClassCastException. The label is the array length, so for example three elements
            // show as "3".
            link.setAction(new ListMBeansAction(
                    (WebLogicMBean) element, mbeanType));

            // the label tells how many
            link.setLabel(String.valueOf(((Object[]) value).length));

            // and the icon signifies it's a link (opens up a new page of data);
            link.setIcon("/images/detail.gif");

            link.doStartTag();
            link.doEndTag();
            link.release();
        }
        else if (value instanceof DynamicMBean)  // non-WebLogicMBean link 
        {
            LinkTag link = (LinkTag) TagUtils.getTagInstance(LinkTag.class, pageContext, parent);
            link.setAction(new EditMBeanAction((DynamicMBean) value));

            // The attribute is read again here instead of reusing value; convertToFormValue
            // escapes the label.
            String name = ControlTag.convertToFormValue(mAttribute.doGet(element));
            if (StringUtils.isEmptyString(name))
            {
                name = Helpers.catalog(pageContext).getText("blank-name");
            }
            link.setLabel(name);
            link.doStartTag();
            link.doEndTag();
            link.release();

            // for simple attributes
        } else
        {
            // An empty string becomes a non-breaking space so the cell still renders.
            String value1 = ControlTag.convertToFormValue(value);
            if (StringUtils.isEmptyString(value1))
            {
                value1 = "&nbsp;";
            }
            pageContext.getOut().print(value1);
        }
    }
}
