package weblogic.management.console.tags.table;

import javax.management.DynamicMBean;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.CloneMBeanAction;
import weblogic.management.console.tags.LinkTag;

/**
 * Invokes the appropriate clone action depending upon the bean.
 */
class ClonePrinter
    extends CellPrinterSupport {

    /* ------------------------------------------------------------------------
     *                               Properties
     * ------------------------------------------------------------------------
     */

    // The LinkTag used to generate the HTML.
    private LinkTag mCloneLinkTag = new LinkTag();

    // The action that will get the bean cloned.
    private CloneMBeanAction mAction = new CloneMBeanAction();

    public ClonePrinter() {
      // Configure the cloneLinkTag.
      mCloneLinkTag.setAction(mAction);
      // The link tag and action are set up once; only the bean changes per row.
      mCloneLinkTag.setIcon("/images/clone.gif");
      mCloneLinkTag.setTextId("button.clone");
      mCloneLinkTag.setNoLabel(true);
    }

    /**
     * Prints the clone button for the given bean.
     *
     * @param aBean The bean to operate on.
     *
     * @throws Exception Thrown if a JSP error occurs.
     */
    public void doCellContents(Object aBean) throws Exception {

      // Invoke its doStartTag() to produce real output;
      mAction.setOriginalMBean((DynamicMBean) aBean);
      // The shared action was repointed just above, so the link reflects the current row.
      mCloneLinkTag.doStartTag();
      mCloneLinkTag.doEndTag();
    }

    public void setPageContext(PageContext aContext) {
      super.setPageContext(aContext);
      // The link tag must share this printer's page context to write its output.
      mCloneLinkTag.setPageContext(aContext);
    }

    public void setParent(Tag aParent) {
      super.setParent(aParent);
      mCloneLinkTag.setParent(aParent);
    }

}


// end of file
