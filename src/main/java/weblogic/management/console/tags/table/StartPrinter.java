/*
 * Prints a start link for one row. The link is backed by an MBeanOperationPromptAction set up with
 * the method name "start" and the shared FORWARD and CANCEL actions. The prompt and TextLinkTag
 * are reused for every row, so each call to doCellContents points the prompt at a new target
 * before rendering. The page context and parent set on this printer are passed on to the tag.
 */
package weblogic.management.console.tags.table;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.mbean.MBeanOperationPromptAction;
import weblogic.management.console.tags.TextLinkTag;
import weblogic.management.runtime.ServerLifeCycleRuntimeMBean;

class StartPrinter
    extends CellPrinterSupport {

    /*
     *  ------------------------------------------------------------------------
     *                               Properties
     *  ------------------------------------------------------------------------
     */

    // The taglib instance that generates the HTML.
    private TextLinkTag mStartLinkTag = new TextLinkTag();

    // The action that gets all the button linktags invoked.
    private MBeanOperationPromptAction prompt = new MBeanOperationPromptAction();

    public StartPrinter() {

      prompt.setFinalRedirectAction(MonitorToolsCellPrinter.FORWARD);
      prompt.setMethodName("start");
      prompt.setCancelAction(MonitorToolsCellPrinter.CANCEL);

      // Configure the link tag.
      mStartLinkTag.setAction(prompt);
      mStartLinkTag.setAction(prompt);
      mStartLinkTag.setTextId("button.Start");
      mStartLinkTag.setEndOfLine(false);
      mStartLinkTag.setStyle("smallHyperlinks");
      mStartLinkTag.setNoLabel(false);
    }

    /*
     * Operate on the specified MBean.
     */
    public void doCellContents(Object aBean) throws Exception {

      if (aBean instanceof ServerMBean) {
        ServerLifeCycleRuntimeMBean sctrl = ((ServerMBean)aBean).lookupServerLifeCycleRuntime();
        // The link is active only when the state value is 0 or 8 and the server has a machine with
        // a node manager. The null check on getMachine() runs first, so getNodeManager() is never
        // called on null. For example, state 8 with no machine gives an inactive link.
        if ((sctrl.getStateVal() == 0 || sctrl.getStateVal() == 8) &&
            ((ServerMBean)aBean).getMachine() != null &&
            ((ServerMBean)aBean).getMachine().getNodeManager() != null
        ) {
          mStartLinkTag.setActive(true);
        } else {
          mStartLinkTag.setActive(false);
        }
        prompt.setMBean( sctrl );
      } else {
        // Any other bean must be a WebLogicMBean, or this cast throws ClassCastException.
        prompt.setMBean( (WebLogicMBean)aBean );
        prompt.setChildClass( Class.forName("weblogic.management.runtime.ServerLifeCycleRuntimeMBean") );
      }

      mStartLinkTag.doStartTag();
      mStartLinkTag.doEndTag();
    }

    public void setPageContext(PageContext aContext) {
      super.setPageContext(aContext);
      mStartLinkTag.setPageContext(aContext);
    }

    public void setParent(Tag aParent) {
      super.setParent(aParent);
      mStartLinkTag.setParent(aParent);
    }

}
