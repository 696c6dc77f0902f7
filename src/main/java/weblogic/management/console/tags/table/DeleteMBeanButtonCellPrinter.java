package weblogic.management.console.tags.table;

import javax.management.DynamicMBean;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.DeleteMBeanAction;
import weblogic.management.console.tags.LinkTag;

/**
 * Allows you to delete - with confirmation - the rows in a column.
 */
public class DeleteMBeanButtonCellPrinter
    extends CellPrinterSupport {

    /* ------------------------------------------------------------------------
     *                               Properties
     * ------------------------------------------------------------------------
     */

    // The action that gets reused for each button.
    private DeleteMBeanAction mAction = new DeleteMBeanAction();

    // The taglib instance that generates the HTML.
    private LinkTag mLinkTag = new LinkTag();

    /**<p>
     * Create a new delete - with confirmation - button for the rows in
     * a column.
     * </p>
     */
    public DeleteMBeanButtonCellPrinter() {
        // The single link tag and action are configured once and reused for every row.
        mLinkTag.setIcon("/images/delete.gif");
        mLinkTag.setTextId("button.delete");
        mLinkTag.setNoLabel(true);
        mLinkTag.setAction(mAction);
    }

    /**
     * Prints a table cell holding the delete button for the given bean.
     *
     * @param aBean The bean to operate on.
     *
     * @throws Exception Thrown if a JSP error occurs.
     */
    public void doCellContents(Object aBean) throws Exception {

        pageContext.getOut().print("<td>");
        // The shared action is repointed at each row's bean before rendering; the bean must be a
        // DynamicMBean or a ClassCastException follows.
        mAction.setMBean((DynamicMBean) aBean);
        mLinkTag.doStartTag();
        mLinkTag.doEndTag();
        pageContext.getOut().print("</td>");
    }

    public void release() {
        super.release();
        // The link tag is released along with this printer since it is owned here.
        mLinkTag.release();
    }

    /**
     * Sets the page context on this printer and its link tag.
     *
     * @param aContext The page context.
     */
    public void setPageContext(PageContext aContext) {
        super.setPageContext(aContext);
        // The embedded link tag renders into the same page, so it needs the same context.
        mLinkTag.setPageContext(aContext);
    }

    public void setParent(Tag aParent) {
        super.setParent(aParent);
        mLinkTag.setParent(aParent);
    }

}


// end of file
