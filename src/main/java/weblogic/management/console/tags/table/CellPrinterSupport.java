package weblogic.management.console.tags.table;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.utils.NestedJspException;

/**
 * Base <code>CellPrinter</code> that wraps the contents in a plain
 * <code>td</code> element and prints a non-breaking space as contents.
 */
public abstract class CellPrinterSupport implements CellPrinter
{
	/**
	 * Set by the table tag before any print call; null after release.
	 */
	protected PageContext pageContext;
	protected Tag parent;

	// overrides CellPrinter
	public void doCellContents(Object element) throws Exception
	{
		// Default contents are a non-breaking space, so empty cells keep their borders.
		pageContext.getOut().print("&nbsp;");
	}

	// overrides CellPrinter
	public void doCellEnd(Object element) throws JspException
	{
		try
		{
			pageContext.getOut().println("</td>");
		}
		catch(IOException e)
		{
			throw new NestedJspException(e);
		}
	}

	// overrides CellPrinter
	public void doCellStart(Object element) throws JspException
	{
		try
		{
			pageContext.getOut().println("<td>");
		}
		catch(IOException e)
		{
			throw new NestedJspException(e);
		}
	}

	// overrides CellPrinter
	public void release()
	{
		this.parent = null;
		this.pageContext = null;
	}

	// overrides CellPrinter
	public void setPageContext(PageContext pageContext)
	{
		this.pageContext = pageContext;
	}

	// overrides CellPrinter
	public void setParent(Tag parent)
	{
		this.parent = parent;
	}
}
