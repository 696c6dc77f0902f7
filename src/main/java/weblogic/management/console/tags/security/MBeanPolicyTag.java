/*
 * Renders a console page fragment for picking an MBean type and its instances, plus a form that
 * submits the choice for protection. The constructor looks up the domain's default realm and
 * builds a provider-selection action for Authorizer providers, wrapping resource creation in
 * MBean-policy-methods mode; its URL becomes the protect form's POST target. doStartTag needs
 * setAction called first. Only when the action is an MBeanPolicyAction does it read request
 * parameters into the shared fields and then print the type list, the instance list and the
 * protect form, in that order. The print methods read those fields and so depend on doStartTag
 * having filled them.
 */
package weblogic.management.console.tags.security;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.Admin;
import weblogic.management.commo.StandardInterface;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.security.CreateResourcesAction;
import weblogic.management.console.actions.security.CreateResourcesWrapperAction;
import weblogic.management.console.actions.security.MBeanPolicyAction;
import weblogic.management.console.actions.security.SelectProviderAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.MBeanIntrospect;

/**
 * MBeanPolicyTag is used to protect MBeans.
 */

public class MBeanPolicyTag extends TagSupport
{
    /**
     * Type names from MBeanIntrospect, narrowed by the wildchar parameter when present; the type
     * list and the method dump both iterate it.
     */
    private String[] mbeans = null;
    /**
     * Chosen type name, taken from the selectedMBean parameter or derived from ctxMBeanType;
     * doStartTag leaves it non-null.
     */
    private String selected = "";
    /**
     * Type whose instances fill the instance list; copied from selected in doStartTag.
     */
    private String mbeanForInstance = null;
    private String filter = null;
    /**
     * Must be set through setAction before doStartTag runs, or the tag throws.
     */
    private Action action = null;
    /**
     * Built once per tag instance in the constructor; printProtectForm turns it into the form's
     * action URL.
     */
    private SelectProviderAction raPol;
    /**
     * Context type and name from the request; a non-empty value lets the matching option be
     * printed as selected.
     */
    private String ctxMBeanType = "";
    private String ctxMBeanName = "";
    /**
     * selected plus "MBean", compared against type names when marking the selected option.
     */
    private String fullBeanName = "";

    /**
     * flag used for debugging
     */
    private static final boolean VERBOSE = false;

    /**
     * The realm lookup runs at construction, so creating the tag needs an active domain with a
     * security configuration; nothing here catches a failure in that chain.
     */
    public MBeanPolicyTag()
    {
        StandardInterface si =
                Admin.getInstance().getActiveDomain().getSecurityConfiguration().findDefaultRealm();
        raPol = new SelectProviderAction(new DynamicMBeanWrapper(si.wls_getObjectName()),
                "weblogic.management.security.authorization.Authorizer",
                new CreateResourcesWrapperAction(new CreateResourcesAction(
                        CreateResourcesAction.MODE_MBEAN_POLICY_METHODS))
                , null);
    }

    /**
     * Prints the MBean type list, the MBean instance list and the
     * protect form when the action is an MBeanPolicyAction.
     */
    public int doStartTag() throws JspException
    {
        // Checked before anything is written, so a missing action produces no partial output.
        if (action == null)
        {
            throw new JspException("Action cannot be null");
        }

        // Any other action type prints nothing, yet the tag still skips its body.
        if (action instanceof MBeanPolicyAction)
        {
            selected = pageContext.getRequest().getParameter("selectedMBean");
            if (selected == null)
            {
                selected = "";
            }

            ctxMBeanType = pageContext.getRequest().getParameter("ctxMBeanType");
            if (ctxMBeanType == null)
            {
                ctxMBeanType = "";
            }

            // Example: selectedMBean absent and ctxMBeanType "Server" gives selected
            // "ServerMBean"; an explicit selectedMBean always wins.
            boolean sel = (selected.length() == 0);
            boolean type = (ctxMBeanType.length() > 0);
            if (sel & type)
            {
                selected = ctxMBeanType + "MBean";
            }

            ctxMBeanName = pageContext.getRequest().getParameter("ctxMBeanName");
            if (ctxMBeanName == null)
            {
                ctxMBeanName = "";
            }

            mbeanForInstance = selected;
            // With the example above this becomes "ServerMBeanMBean".
            fullBeanName = selected + "MBean";

            // Posted by the filter form as the text field of that name; absent means list every
            // type.
            filter = pageContext.getRequest().getParameter("wildchar");

            if (filter == null)
            {
                mbeans = MBeanIntrospect.getMBeanTypes();
            } else
            {
                mbeans = MBeanIntrospect.getMBeanTypes(filter);
            }

            // printMBeansForm needs mbeans from the lines above; the three forms print in page
            // order.
            this.printMBeansForm();
            this.printMBeanInstances();

            this.printProtectForm();

            // A failed flush is ignored, so the tag still returns normally.
            try
            {
                pageContext.getOut().flush();
            } catch (Exception e)
            {
            }
        }

        return SKIP_BODY;
    }

    private void printFilterMBeans()
    {
        JspWriter out = pageContext.getOut();
        try
        {
            // filtering form
            out.print("<FORM NAME='filterMBeansForm' METHOD=POST ACTION=''>");
            // The form posts wildchar back to the same page, which doStartTag reads as the filter.
            out.print("<P>                                    Filter MBeans: ");
            out.print("<INPUT TYPE='text' NAME='wildchar' SIZE='10'>");
            out.print("<INPUT TYPE='submit' VALUE='Filter By ...'></FORM>");
        } catch (Exception e)
        {
        }
    }

    private void printMBeanInstances()
    {
        JspWriter out = pageContext.getOut();
        try
        {
            out.print("<FORM NAME='mbeanInstances' METHOD=POST ACTION=''>");
            out.print("<table border='0' style='float: right; left: 500; top: 140; width: 416; " +
                    "position: absolute;'><tr><td width='298'>MBeans:</td></tr></table>");
            out.print("<select Name='selectedMBeans' Size='10' style='float: right; left: 500; " +
                    "top: 170; position: absolute; width: 200; height: 500'  >");
            // Guards the length check below against a null type name.
            if (mbeanForInstance == null)
            {
                mbeanForInstance = "";
            }

            boolean nul = (mbeanForInstance != null);
            boolean len = (mbeanForInstance.length() > 0);

            if (nul & len)
            {
                // Instances are only fetched when a type name is present.
                String[] mBeanInstances = MBeanIntrospect.getMBeanInstances(mbeanForInstance);
                for (int i = 0; i < mBeanInstances.length; i++)
                {
                    // The escaped name is printed, but the match against ctxMBeanName uses the raw
                    // instance name.
                    String instanceName =
                            weblogic.servlet.security.Utils.encodeXSS(mBeanInstances[i]);
                    // Without a context name no option is preselected.
                    if (ctxMBeanName.length() == 0)
                    {
                        out.print("<option value='");
                        out.print(instanceName + "'>");
                        out.print(instanceName);
                    } else
                    {
                        boolean zeroChar = (ctxMBeanName.length() > 0);
                        boolean nameEqual = ctxMBeanName.equals(mBeanInstances[i]);

                        if (zeroChar & nameEqual)
                        {
                            out.print("<option selected value='");
                            out.print(instanceName + "'>");
                            out.print(instanceName);
                        } else
                        {
                            out.print("<option value='");
                            out.print(instanceName + "'>");
                            out.print(instanceName);
                        }
                    }
                }
            } else
            {
                // An empty option is printed when there is no type, so the list still renders.
                out.print("<option>");
            }
            out.print("</select>");
            out.print("</FORM>");
        } catch (Exception e)
        {
            // The wrapped exception leaves doStartTag unchecked, aborting the page instead of
            // printing a partial list.
            throw new RuntimeException("Unable to print MBean instances: " + e, e);
        }
    }

    private void printMBeanMethodsForm()
    {
        JspWriter out = pageContext.getOut();
        try
        {

            out.print("<FORM NAME='mbeanMethods' METHOD=POST ACTION=''>");
            out.print("<table border='0' style='float: right; left: 634; top: 450; width: 416; " +
                    "position: absolute;'><tr><td width='298'>MBean" +
                    " Methods:</td></tr></table>");
            out.print("<select Name='MBeansMethods' Multiple Size='10' style='float: right; " +
                    "left: 634; top: 486; position: absolute; width: 200; height: 250'  >");

            boolean len = (selected != null);
            boolean nul = (selected.length() > 0);

            if (len & nul)
            {

                // Method names for the selected type, escaped one by one before printing.
                String[] methods = MBeanIntrospect.getMethods(selected);

                for (int i = 0; i < methods.length; i++)
                {
                    String methodName = weblogic.servlet.security.Utils.encodeXSS(methods[i]);
                    out.print("<option value='");
                    out.print(methodName + "'>");
                    out.print(methodName);
                }
            } else
            {
                out.print("<option>");
            }
            out.print("</select>");
            out.print("</FORM>");
        } catch (Exception e)
        {
        }
    }

    /**
     * Prints the MBean type list. mbeans must already be set by doStartTag, otherwise the loop
     * throws NullPointerException, which is rethrown like any other failure.
     */
    private void printMBeansForm()
    {
        JspWriter out = pageContext.getOut();
        try
        {
            // mbeans form
            out.print("<FORM NAME='mbeanForm' METHOD=POST ACTION='' onSubmit='return doGetInstances()'>");
            out.print("<table border='0' style='float: right; left: 100; top: 140; width: 416; " +
                    "position: absolute;'><tr><td width='298'>MBean Types:</td></tr></table>");
            out.print("<select Name='MBeans' Size='10'  onChange='doChangeSelect();' style='float: " +
                    "right; left: 100; top: 170; position: absolute; width: 200; height: 500'>");
            // Each type is escaped before output; the comparisons below use the raw name.
            for (int i = 0; i < mbeans.length; i++)
            {
                String typeName = weblogic.servlet.security.Utils.encodeXSS(mbeans[i]);
                if (ctxMBeanType.length() == 0)
                {
                    out.print("<option value='");
                    out.print(typeName + "'>");
                    out.print(typeName);
                } else
                {
                    boolean nul = (ctxMBeanType.length() > 0);
                    // Example: ctxMBeanType "Server" with selected "ServerMBean" marks the
                    // "ServerMBean" option; either a match on selected or on fullBeanName is
                    // enough.
                    boolean equal = selected.equals(mbeans[i]);
                    boolean fullBean = (fullBeanName != null);
                    boolean nameEquals = fullBean && fullBeanName.equals(mbeans[i]);
                    if ((nul & equal) || (fullBean & nameEquals))
                    {
                        out.print("<option selected value='");
                        out.print(typeName + "'>");
                        out.print(typeName);
                    } else
                    {
                        out.print("<option value='");
                        out.print(typeName + "'>");
                        out.print(typeName);
                    }
                }
            }
            out.print("</select>");
            // Same name as the request parameter doStartTag reads as the chosen type.
            out.print("<INPUT TYPE='hidden' NAME='selectedMBean' SIZE='10'>");
            out.print("</FORM>");
        } catch (Exception e)
        {
            // Rethrown unchecked like the instance list; a null mbeans ends up here as well.
            throw new RuntimeException("Unable to print MBean types: " + e, e);
        }
    }

    private void printMethodsToFile()
    {

        for (int i = 0; i < mbeans.length; i++)
        {
            try
            {
                // Types ending in RuntimeMBean are skipped; a failure on one type is printed and
                // the loop goes on to the next.
                if (!mbeans[i].endsWith("RuntimeMBean"))
                {
                    String[] publicMethods = MBeanIntrospect.getPublicMethods(mbeans[i]);
                    String[] methods = MBeanIntrospect.getMethods(mbeans[i]);
                    printMethodsToFileOut(mbeans[i], methods, "DECLARED");
                    printMethodsToFileOut(mbeans[i], publicMethods, "PUBLIC");
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private void printMethodsToFileOut(String mbeanName, String[] methods, String type)
    {


        try
        {
            // Opened in append mode on every call, so each call adds one block: a header line, a
            // blank line, the tab-indented methods and a blank line.
            PrintWriter writer =
                    new PrintWriter(new FileWriter("D:\\output.txt", true));
            writer.println("MBean: " + mbeanName + " type: " + type);
            writer.println();
            for (int i = 0; i < methods.length; i++)
            {
                writer.println("\t" + methods[i]);
            }
            writer.println();
            writer.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void printProtectForm()
    {
        JspWriter out = pageContext.getOut();
        try
        {

            // The POST target is the URL of the provider-selection action built in the
            // constructor; doCheck returning false stops the browser from submitting.
            out.print("<FORM NAME='protectForm' onSubmit='return doCheck();' METHOD=POST ACTION=\""
                    + Helpers.url(pageContext).getUrl(raPol) + "\">");
            // These hidden fields carry the chosen methods, instances and type in the submitted
            // form.
            out.print("<INPUT TYPE='hidden' NAME='selectedMethods'>");
            out.print("<INPUT TYPE='hidden' NAME='selectedInstances'>");
            out.print("<INPUT TYPE='hidden' NAME='selectedMBeanType'>");
            out.print("<INPUT TYPE='submit' style='float: right; left: 700; top: 720; " +
                    "width: 100; position: absolute; height: 26' VALUE='Protect ...'></FORM>");
        } catch (Exception e)
        {
            throw new RuntimeException("Unable to print protect form: " + e, e);
        }
    }

    /**
     * Set this tag's current action
     */
    public void setAction(Action action)
    {
        // Stored as-is; doStartTag rejects null and ignores actions that are not
        // MBeanPolicyAction.
        this.action = action;
    }
}
