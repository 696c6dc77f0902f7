/*
 * Prints a shutdown link for one row. The link is backed by an MBeanOperationPromptAction set up
 * with the method name "shutdown" and the shared FORWARD and CANCEL actions. The same prompt and
 * TextLinkTag are reused for every row, so each call to doCellContents points the prompt at a new
 * target before rendering. For a server bean, the link is switched off in some lifecycle states.
 */
package weblogic.management.console.tags.table;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.mbean.MBeanOperationPromptAction;
import weblogic.management.console.tags.TextLinkTag;
import weblogic.management.runtime.ServerLifeCycleRuntimeMBean;

class ShutdownPrinter
    extends CellPrinterSupport {

    /*
     *  ------------------------------------------------------------------------
     *                               Properties
     *  ------------------------------------------------------------------------
     */

    // The taglib instance that generates the HTML.
    private TextLinkTag mShutdownLinkTag = new TextLinkTag();

    // The action that gets all the button linktags invoked.
    private MBeanOperationPromptAction prompt = new MBeanOperationPromptAction();

    public ShutdownPrinter() {

      prompt.setFinalRedirectAction(MonitorToolsCellPrinter.FORWARD);
      prompt.setMethodName("shutdown");
      prompt.setCancelAction(MonitorToolsCellPrinter.CANCEL);

      // Configure the link tag.
      mShutdownLinkTag.setAction(prompt);
      mShutdownLinkTag.setTextId("button.Shutdown");
      mShutdownLinkTag.setEndOfLine(false);
      mShutdownLinkTag.setStyle("smallHyperlinks");
      mShutdownLinkTag.setNoLabel(false);
    }

    /*
     * Operate on the specified MBean.
     */
    public void doCellContents(Object aBean) throws Exception {

      // A server bean is targeted through its lifecycle runtime, not through the server bean
      // itself.
      if (aBean instanceof ServerMBean) {
        ServerLifeCycleRuntimeMBean sctrl = ((ServerMBean)aBean).lookupServerLifeCycleRuntime();
        // The link is inactive when the state value is 0, 6 or 8, and active for any other value.
        // For example, a state of 6 gives an inactive link.
        if (sctrl.getStateVal() == 0 ||
            sctrl.getStateVal() == 6 ||
            sctrl.getStateVal() == 8)
        {
          mShutdownLinkTag.setActive(false);
        } else {
          mShutdownLinkTag.setActive(true);
        }
        prompt.setMBean( sctrl );
      } else {
        prompt.setMBean( (WebLogicMBean)aBean );
        // Class.forName may throw ClassNotFoundException. That exception leaves doCellContents
        // through its throws Exception clause before the link is printed.
        prompt.setChildClass( Class.forName("weblogic.management.runtime.ServerLifeCycleRuntimeMBean") );
      }

      mShutdownLinkTag.doStartTag();
      mShutdownLinkTag.doEndTag();
    }

    public void setPageContext(PageContext aContext) {
      super.setPageContext(aContext);
      mShutdownLinkTag.setPageContext(aContext);
    }

    public void setParent(Tag aParent) {
      super.setParent(aParent);
      mShutdownLinkTag.setParent(aParent);
    }

}
