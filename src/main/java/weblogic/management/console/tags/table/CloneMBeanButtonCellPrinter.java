/*
 * Prints one table cell per row holding a clone icon link. A single clone action and link tag are
 * shared by every row: each cell first points the action at the row's MBean and then runs the
 * link. Page context, parent and release are forwarded to the link tag as well.
 */
package weblogic.management.console.tags.table;

import javax.management.DynamicMBean;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.actions.mbean.CloneMBeanAction;
import weblogic.management.console.tags.LinkTag;

/**
 * Prints a cell with a link that clones the row's MBean.
 */
public class CloneMBeanButtonCellPrinter extends CellPrinterSupport
{
	/**
	 * One action reused and changed for every row.
	 */
	private CloneMBeanAction mAction = new CloneMBeanAction();
	private LinkTag mLinkTag;

	private CloneMBeanButtonCellPrinter()
	{
		mLinkTag.setIcon("/images/clone.gif");
		mLinkTag.setTextId("button.clone");
		mLinkTag.setNoLabel(true);
		mLinkTag.setAction(mAction);
	}

	// overrides CellPrinterSupport
	public void doCellContents(Object element) throws Exception
	{
		// Set before the link prints, so its URL refers to this row; the element must be a
		// DynamicMBean.
		mAction.setOriginalMBean((DynamicMBean) element);
		mLinkTag.doStartTag();
		mLinkTag.doEndTag();
	}

	// overrides CellPrinterSupport
	public void release()
	{
		super.release();
		// The link tag is released along with this printer.
		mLinkTag.release();
	}

	// overrides CellPrinterSupport
	public void setPageContext(PageContext pc)
	{
		super.setPageContext(pc);
		// Forwarded so the inner link writes to the same page.
		mLinkTag.setPageContext(pc);
	}

	// overrides CellPrinterSupport
	public void setParent(Tag parent)
	{
		super.setParent(parent);
		mLinkTag.setParent(parent);
	}
}
