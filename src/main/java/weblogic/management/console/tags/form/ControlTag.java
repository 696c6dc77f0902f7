package weblogic.management.console.tags.form;

import java.io.StringWriter;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.html.EntityEscape;
import weblogic.management.WebLogicMBean;
import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.info.ControlInfo;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.security.LWTableData;
import weblogic.management.console.utils.DynamicMBeanWrapper;

/**
 * Base class for control tags.
 *
 */
public abstract class ControlTag
extends BodyTagSupport
implements LayoutElementTag, Cloneable
{
    private String mAttributeName = null;
    private ControlInfo mInfo = null;
    private boolean mSkip = false;

    /**
     * Clone this object.  The clone shares the info block and
     * starts with the skip flag cleared.
     *
     * @return The clone, or null if cloning fails.
     */
    public Object clone()
    {
        // The clone holds the same ControlInfo instance, not a copy, so changes made through
        // either tag show in both.
        try {
            ControlTag tag = (ControlTag)super.clone();
            tag.setInfo(this.mInfo);
            // Clearing the flag lets a clone made from a skipped tag take part in the child body
            // tag list again.
            tag.mSkip = false;

            return tag;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached only after a failed clone, which has already been printed; callers get null, not
        // an exception.
        return null;
    }

    /**
     * Convert the specified value to a <code>String</code> for
     * populating the value attribute of a form element.
     *
     * @param raw The raw value.
     * @return The form value.
     */
    static public String convertToFormValue(Object raw)
    {
        // A null value becomes an empty string and is the only result that skips entity escaping.
        if (raw == null) {
            return "";
        } else if (raw instanceof DynamicMBeanWrapper) {
            // MBean-like values are shown by their object name or name, which is escaped below
            // like any other value.
            raw = ((DynamicMBeanWrapper)raw).getObjectName();
        } else if (raw instanceof WebLogicMBean) {
            raw = ((WebLogicMBean)raw).getObjectName();
        } else if (raw instanceof LWTableData) {
            raw = ((LWTableData)raw).getName();
        } else if (raw instanceof WebLogicMBean[]) {
            // An array of MBeans is shown as its MBeans are, each by its object name, one a line
            // (as an array of strings is, and as ParamConverter reads it back).
            StringWriter out = new StringWriter();
            WebLogicMBean[] mbeans = (WebLogicMBean[]) raw;
            for (int i = 0; i < mbeans.length; i++) {
                out.write(String.valueOf(mbeans[i].getObjectName()));
                out.write("\n");
            }
            raw = out.toString();
        } else if (raw.getClass().isArray() &&
                   raw.getClass().getComponentType().equals(
                       (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")))) 
	       {
	            // Each element is followed by a newline, so {"a","b"} gives "a\nb\n" and an empty
	            // array gives "".
	            StringWriter out = new StringWriter();
	            String[] strings = (String[])raw;
	            for (int i = 0; i < strings.length; i++) {
	                out.write(strings[i]);
	                out.write("\n");
	            }
	            raw = out.toString();
        } else if ((mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map"))).isAssignableFrom(raw.getClass())) {
            // Each entry is written as key=value plus a newline, in the map's own iteration order.
            // A null key or value appears as "null" through String.valueOf.
            StringWriter out = new StringWriter();
            Map<?, ?> map = (Map<?, ?>)raw;
            Iterator<?> iter = map.entrySet().iterator();
            while (iter.hasNext()) {
               
                Map.Entry<?, ?> e = (Map.Entry<?, ?>)iter.next();
                out.write(String.valueOf(e.getKey()));
                out.write("=");
                out.write(String.valueOf(e.getValue()));
                out.write("\n");
                
            }
            raw = out.toString();
        } 

        // Every non-null result is entity-escaped, so it can go straight into an HTML value
        // attribute.
        return EntityEscape.escapeString(raw.toString());
    }

    //
    // METHOD: doEndTag
    //
    public int doEndTag()
    throws JspException
    {
        TagUtils.doEndLayout(this);
        return EVAL_PAGE;
    }

    //
    // METHOD: doStartTag
    //
    public int doStartTag()
    throws JspException
    {
		//
		// Start the layout; skip this tag if the layout says so.
		//
        int stat = TagUtils.doStartLayout(this);
        // The layout asks for this control to be left out. The skip flag records that for
        // isSkipped(), and the rest of the start logic does not run.
        if (stat == EVAL_BODY_BUFFERED) {
            mSkip = true;
            return EVAL_PAGE;
        }
		
		//
		// See if we're supposed to be enabled/disabled.
		//
        Attribute attr = getInfo().getAttribute();
        // A settable but unchangeable attribute can be edited only while a dialog is creating a
        // new MBean. Without an enclosing dialog, the control is disabled.
        if (!attr.isChangeable() && attr.isSettable()) {
            MBeanDialogAction dialog =
                (MBeanDialogAction)TagUtils.getInheritedAction(
                    this,
                    (mBeanDialogActionClass != null ? mBeanDialogActionClass : (mBeanDialogActionClass = loadClass("weblogic.management.console.actions.mbean.MBeanDialogAction"))),
                    pageContext);
            getInfo().setEnabled((dialog != null)? dialog.isCreate(): false);
        }

        return EVAL_PAGE;
    }

    /**
     *
     * Return the form bean found in the control attribute context.
     *
     * @return The form bean.
     */
    protected Object getBean()
    {
        // The form bean comes from the nearest enclosing ControlAttributeContext. Without one, the
        // result is null.
        ControlAttributeContext context =
            (ControlAttributeContext)
            TagSupport.findAncestorWithClass(
                this,
                (controlAttributeContextClass != null ? controlAttributeContextClass : (controlAttributeContextClass = loadClass("weblogic.management.console.tags.form.ControlAttributeContext"))));

        if (context == null) {
            return null;
        } else {
            return context.getFormBean();
        }
    }

    //
    // METHOD: getBeanOrParent
    //
    protected Object getBeanOrParent()
    {
        Object bean = getBean();
        if (bean != null) {
            return bean;
        } else {
            // When there is no form bean, the parent MBean of the enclosing dialog is used
            // instead.
            MBeanDialogAction dialog =
                (MBeanDialogAction)TagUtils.getInheritedAction(
                    this,
                    (mBeanDialogActionClass != null ? mBeanDialogActionClass : (mBeanDialogActionClass = loadClass("weblogic.management.console.actions.mbean.MBeanDialogAction"))),
                    pageContext);
            if (dialog != null) {
                return dialog.getParentMBean();
            }
        }

        return null;
    }

    /**
     * Return the input information block for this control.
     *
     * @return The information block.
     */
    public ControlInfo getInfo()
    {
        //
        // This guy is "safe": it will return an info object less
        // required properties instead of throwing an NPE.  This
        // approach lessens the validation burden on methods like
        // getLayoutId().
        //
        if (mInfo == null) {
            mInfo = new ControlInfo();
        }

        return mInfo;
    }

    /**
     * Return the Layout ID for this control.
     *
     * @return The ID (HTMLName)
     */
    public String getLayoutId()
    {
        return getName();
    }

    /**
     * Return the name of this control.  (Used internally: do not confuse
     * with Tab/Layout ID and HTML Name.)
     *
     * @return The name.
     */
    String getName()
    {
        return getInfo().getHtmlName();
    }
    
    /**
     * Return the (internalized) label used by this element when
     * displaying null or empty values.
     *
     * @return The ID.
     */
    public String getNullLabelId()
    {
        return "valid.none";
    }

    /**
     * Return the value to be used for populating the value attribute of a
     * form element.
     *
     * @return The raw value.
     */
    Object getValue()
    {
        try {
            //
            // Check for display name.
            //
            Attribute attr = mInfo.getAttribute();
            // In a create dialog, a display-name attribute shows the name being created, not a
            // value read from a bean.
            if (attr.isDisplayName()) {
                MBeanDialogAction dialog =
                    (MBeanDialogAction)TagUtils.getInheritedAction(
                        this,
                        (mBeanDialogActionClass != null ? mBeanDialogActionClass : (mBeanDialogActionClass = loadClass("weblogic.management.console.actions.mbean.MBeanDialogAction"))),
                        pageContext);
                if ((dialog != null) && dialog.isCreate()) {
                    return dialog.getCreateName();
                }
            }

            Object value = null;
            Object bean = getBean();
            if (bean != null) {
                value = mInfo.getAttribute().doGet(bean);
            } else {
                // When there is no form bean to read from, the attribute's default is shown.
                value = attr.getDefault();
            }

            return value;
        } catch (Exception ex) {
            //
            // Report the failure and fall back to no value.
            //
            TagUtils.reportException(this, ex);
            // Returning null here gives an empty form value through convertToFormValue.
            return null;
        }
    }

    /**
     * Return the flag that tells if this tag should be skipped
     * in the child body tag list.
     *
     * @return The skip flag.
     */
    protected boolean isSkipped()
    {
        return mSkip;
    }

    /**
     * Release this tag for reuse.
     */
    public void release()
    {
        super.release();

        // Tags may be pooled and reused, so per-use state is reset. A later getInfo() then starts
        // with a fresh block.
        mInfo = null;
        mSkip = false;
    }

    /**
     * Set the method or property name for this tag.
     *
     * @param attributeName The method or property name.
     */
    public void setAttribute(String attributeName)
    throws JspException
    {
            //
            // Get the form bean class name from the parent tag.
            //
            ControlAttributeContext context =
                (ControlAttributeContext)
                TagSupport.findAncestorWithClass(
                    this,
                    (controlAttributeContextClass != null ? controlAttributeContextClass : (controlAttributeContextClass = loadClass("weblogic.management.console.tags.form.ControlAttributeContext"))));

            // This tag must be nested inside a ControlAttributeContext. That requirement is
            // enforced with a JspException rather than reported.
            if (context == null) {
                throw new JspException("no control context");
            }

            // A failure to build the Attribute is only reported, and any attribute already set on
            // the info block stays in place.
            try {
            //
            // Create a new attribute based on the form
            // bean class name and the attribute.
            //
            Attribute attr =
                Attribute.Factory.getInstance(
                    context.getFormBeanClass(),
                    attributeName);
    
    
            getInfo().setAttribute(attr);
            } catch (Exception ex) {
                TagUtils.reportException(this, ex);
            }
    }

    /**
     * Set the attribute instance for this tag.
     *
     * @param attr The attribute.
     */
    public void setAttributeInstance(Attribute attr)
    {
        getInfo().setAttribute(attr);
    }

    /**
     * Accept the list of attribute names on which this tag depends.
     * The value is ignored.
     *
     * @param dependsOn The list
     */
    public void setDependsOn(String dependsOn)
    {
    }

    /**
     * Set the enabled flag for this tag.
     *
     * @param enabled The enabled flag value.
     */
    public void setEnabled(boolean enabled) 
    {
        getInfo().setEnabled(enabled);
    }

    /**
     * Accept the encrypted flag for this tag.  The value is ignored.
     *
     * @param encrypted The encrypted flag value.
     */
    public void setEncrypted(String encrypted)
    {}

    /**
     * Set the height for this tag.  May not be used with radio, or checkbox.
     *
     * @param height The height (in rows).
     */
    public void setHeight(int height)
    {
        getInfo().setHeight(height);
    }

    /**
     * Set the HTML name for this tag.
     *
     * @param htmlName The name.
     */
    public void setHtmlName(String htmlName)
    {
        getInfo().setHtmlName(htmlName);
    }

    void setInfo(ControlInfo info)
    {
        // The reference is stored as given, and clone() uses this to share the block.
        mInfo = info;
    }

    /**
     * Accept the maximum value for this tag.  The value is ignored.
     */
    public void setMax(String max)
    {}

    /**
     * Accept the minimum value for this tag.  The value is ignored.
     */
    public void setMin(String min)
    {}
    
    /**
     * Same as {@link #setHtmlName(String)}.
     */
    public void setName(String name)
    {
        setHtmlName(name);
    }

    /**
     * Accept the (internalized) label used by this element when displaying
     * null or empty values.  The value is ignored.
     */
    public void setNullLabelId(String nullLabelId)
    {}

    /**
     * Accept the ordered flag for this tag.  The value is ignored.
     *
     * @param ordered The ordered flag value.
     */
    public void setOrdered(String ordered)
    {}

    /**
     * Accept the required flag for this tag.  The value is ignored.
     */
    public void setRequired(String required)
    {}

    /**
     * Set the tab index for this tag.
     *
     * @param index The index.
     */
    public void setTabIndex(int index)
    {
        getInfo().setTabIndex(index);
    }

    /**
     * Accept the units qualifier for this tag.  The value is ignored.
     *
     * @param units The units.
     */
    public void setUnits(String units)
    {}

    /**
     * Accept the valids list for this tag.  The value is ignored.
     *
     * @param valids The list
     */
    public void setValids(Object valids)
    {}

    /**
     * Accept a value for this tag.  The value is ignored.
     */
    public void setValue(Object value)
    {}
    
    /**
     * Set the width for this tag.  May not be used with radio, or checkbox.
     *
     * @param width The width (in columns)
     */
    public void setWidth(int width)
    {
        getInfo().setWidth(width);
    }

    //
    // Statics
    //
    static Class controlAttributeContextClass;
    static Class mBeanDialogActionClass;
    static Class stringClass;
    static Class mapClass;
    /**
     * Each Class field above is filled on its first use and then reused. Two first uses at the
     * same time would both store the same Class.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnf) {
			// This is rethrown as an Error so that callers of the lazy lookups need no checked
			// exception handling.
			throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
}
