/*
 * Renders an upload link for a kind of MBean, built on LinkTag. When the page gives neither an
 * action nor a URL, doStartTag takes the scope bean and MBean class from an inherited
 * ListMBeansAction and attaches an UploadAction. It also builds localized link text from the MBean
 * type if none was given, and it uses a default create icon when none is set. LinkTag then writes
 * the link itself.
 */
package weblogic.management.console.tags;

import javax.management.DynamicMBean;
import javax.servlet.jsp.JspException;

import weblogic.management.console.actions.common.UploadAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.MBeans;

public final class InstallLinkTag
extends LinkTag
{

     //D E F A U L T S

    private Class mBeanClass = null;


    public final int doEndTag()
      throws JspException
    {
        super.doEndTag();

        return EVAL_PAGE;
    }

    public final int doStartTag()
      throws JspException
    {
        if ((mAction == null) && (mUrl == null)) {
            // The inherited list action is looked up through TagUtils with this tag and the page
            // context; its scope bean and class drive the upload link.
            ListMBeansAction listMBeansAction =
                (ListMBeansAction) TagUtils.getInheritedAction(this,
                    listMBeansActionClass != null ?
                            listMBeansActionClass :
                            (listMBeansActionClass =
                                  loadClass("weblogic.management.console.actions.mbean.ListMBeansAction")),
                    pageContext);
            DynamicMBean scopeBean = (DynamicMBean) listMBeansAction.getScopeBean();

            // A class given through the class attribute takes priority over the one from the list
            // action.
            if (mBeanClass == null) {
                mBeanClass = listMBeansAction.getMBeanClass();
            }

            // Without both a scope bean and a class, no upload action is attached and no link text
            // is generated.
            if ((scopeBean != null) && (mBeanClass != null)) {
                setAction(new UploadAction());

                // link title, if not specified
                if (mText == null) {
                    Catalog catalog = Helpers.catalog(pageContext);
                    // The catalog text for the MBean type is placed into the formatted.link.upload
                    // pattern, which gives a label naming the type being uploaded.
                    setText(catalog.getFormattedText("formatted.link.upload",
                            catalog.getText(MBeans.getMBeanTypeFor(mBeanClass))));
                }
            }
        }

        if (mIcon == null) {
            // The default icon applies even when an action or URL came from the page.
            setIcon("/images/create.gif");
        }

        return super.doStartTag();
    }

    public void release()
    {
        super.release();
        mBeanClass = null;
    }



    public void setClass(String className)
      throws ClassNotFoundException
    {
        // The class is loaded by name, and a ClassNotFoundException goes back to the caller
        // unchanged.
        mBeanClass = java.lang.Class.forName(className);
    }

    static Class listMBeansActionClass;
    static Class loadClass(String className) {
       try {
           return Class.forName(className);
       } catch (ClassNotFoundException cnfe) {
           throw new NoClassDefFoundError(cnfe.getMessage());
       }
    }
}
