package weblogic.management.console.tags.table;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.utils.NestedJspException;

/**
 * Allows you to display a row 'tools' column. Just add CellPrinters to
 * invoke with an array of buttons.
 */
public class RowToolsCellPrinter
    extends CellPrinterSupport {

    /* ------------------------------------------------------------------------
     *                               Properties
     * ------------------------------------------------------------------------
     */

    // The array buttons that will be used when generating the HTML.
    private ArrayList mPrinters = new ArrayList();

    /**
    * Create a new row tools printer with no cell printers.
    */
    public RowToolsCellPrinter() {
        // Nothing left to initialize.
    }

    /**
    * Create a new row tools printer with the specified cell printer.
    *
    * @param aPrinter The cell printer to insert into this printer.
    */
    public RowToolsCellPrinter(CellPrinter aPrinter) {
        // Routed through add() so the printer receives this printer's context and parent, which
        // may still be null at construction.
        this.add(aPrinter);
    }

    /**
    * Add the specified cell printer to this printer.
    *
    * @param aPrinter The cell printer to insert into this printer.
    */
    public void add(CellPrinter aPrinter) {
        // Printers added later are brought up to date with the current context and parent; earlier
        // ones get updates from the setters below.
        mPrinters.add(aPrinter);
        aPrinter.setPageContext(pageContext);
        aPrinter.setParent(parent);
    }

    /**
     * Prints the contents of each cell printer, separated by non-breaking
     * spaces.
     *
     * @param aBean The bean to operate on.
     *
     * @throws Exception Thrown if a JSP error occurs.
     */
    public void doCellContents(Object aBean) throws Exception {

        // Buttons are written in the order they were added.
        for (int i = 0; i < mPrinters.size(); i++) {
            ((CellPrinter) mPrinters.get(i)).doCellContents(aBean);
            // Separators go only between buttons: three printers produce two "&nbsp;" entries, and
            // one printer produces none.
            if (i < (mPrinters.size() - 1)) {
                pageContext.getOut().print("&nbsp;");
            }
        }
    }

    /**
    * Prints the HTML that starts the cell that holds the tools.
    *
    * @param aBean The bean to operate on.
    *
    * @throws JspException Thrown if a JSP error occurs.
    */
    public void doCellStart(Object aBean)
        throws JspException {
        // Start the cell.
        try {
            // Only the cell start is written here; closing the cell is left to the caller.
            pageContext.getOut().println("<td align='right'>");
        } catch (IOException e) {
            throw new NestedJspException(e);
        }
    }

    public void release() {
        super.release();
        for (int i = 0; i < mPrinters.size(); i++) {
            ((CellPrinter) mPrinters.get(i)).release();
        }
        // Released printers are dropped, so this instance has no buttons left after release.
        mPrinters.clear();
    }

    public void setPageContext(PageContext aContext) {
        super.setPageContext(aContext);
        // Propagation reaches every printer already added.
        for (int i = 0; i < mPrinters.size(); i++) {
            ((CellPrinter) mPrinters.get(i)).setPageContext(aContext);
        }
    }

    public void setParent(Tag aParent) {
        super.setParent(aParent);
        for (int i = 0; i < mPrinters.size(); i++) {
            ((CellPrinter) mPrinters.get(i)).setParent(aParent);
        }
    }

}
