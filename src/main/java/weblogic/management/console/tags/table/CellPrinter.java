package weblogic.management.console.tags.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

/**
 * <code>CellPrinter</code> provides an algorithm interface for printing the
 * start, contents and end of a table cell for a given row element.
 */
public interface CellPrinter
{

	/**
	 * Called between doCellStart and doCellEnd for the same row element.
	 */
	public void doCellContents(Object obj) throws Exception;

	public void doCellEnd(Object obj) throws JspException;

	public void doCellStart(Object obj) throws JspException;

	/**
	 * After release, setPageContext must be called again before printing.
	 */
	public void release();

	public void setPageContext(PageContext pageContext);

	public void setParent(Tag parent);
}
