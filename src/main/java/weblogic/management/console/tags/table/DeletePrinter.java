package weblogic.management.console.tags.table;

import javax.management.DynamicMBean;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.DeleteMBeanAction;
import weblogic.management.console.tags.LinkTag;

/**
 * Allows you to delete a row in a column.
 */
class DeletePrinter
    extends CellPrinterSupport {

    /* ------------------------------------------------------------------------
     *                               Properties
     * ------------------------------------------------------------------------
     */

    // The LinkTag used to generate the HTML.
    private LinkTag mDeleteLinkTag;

    // The action that gets the delete going.
    private DeleteMBeanAction mAction;

    /**
     * Create a new printer that deletes a row in a column.
     */
    public DeletePrinter() {

        // Configure the deleteLinkTag.
        mDeleteLinkTag = new LinkTag();
        // The action is kept in a field so doCellContents can repoint it at each row's bean.
        mDeleteLinkTag.setAction(mAction = new DeleteMBeanAction());
        mDeleteLinkTag.setIcon("/images/delete.gif");
        mDeleteLinkTag.setTextId("button.delete");
        mDeleteLinkTag.setNoLabel(true);
    }

    /**
     * Prints the delete button for the given bean.
     *
     * @param aBean The bean to operate on.
     *
     * @throws Exception Thrown if a JSP error occurs.
     */
    public void doCellContents(Object aBean) throws Exception {

        // Invoke its doStartTag() to produce real output;
        mAction.setMBean((DynamicMBean) aBean);
        // Start and end are called directly to render the link outside any JSP tag body.
        mDeleteLinkTag.doStartTag();
        mDeleteLinkTag.doEndTag();
    }

    public void setPageContext(PageContext aContext) {
        super.setPageContext(aContext);
        // Propagated so the link tag writes into the same page output.
        mDeleteLinkTag.setPageContext(aContext);
    }

    public void setParent(Tag aParent) {
        super.setParent(aParent);
        mDeleteLinkTag.setParent(aParent);
    }

}


// end of file
