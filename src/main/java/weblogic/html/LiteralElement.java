package weblogic.html;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.SQLException;

import weblogic.db.jdbc.DataSet;
import weblogic.db.jdbc.DataSetException;
import weblogic.utils.StringUtils;

/**
 * Represents an HTML literal element.  This element preserves the
 * column alignment of its contents.
 */
public final class LiteralElement
        extends SinglePartElement {
    /**
     * Creates a literal element.
     */
    public LiteralElement() {
        super("");
    }

    /**
     * Creates a literal element with the given string.
     */
    public LiteralElement(String e) {
        super(e);
    }

    /**
     * Creates a literal formatted schema with column names taken from the
     * given dataset.
     */
    public LiteralElement(DataSet ds) throws SQLException, DataSetException, HtmlException, IOException {
        // Column headings are printed by default.
        this(ds, true);
    }

    /**
     * Creates a literal formatted schema with column names taken from the
     * given dataset when headings is true.
     */
    public LiteralElement(DataSet ds, boolean headings)
                          throws SQLException, DataSetException, HtmlException, IOException {
        // Set formatted string as contents for this literal element.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        // Get width of each column in output dataset.
        int[] widths = ds.maxColumnWidths(headings);
        HtmlContainer hc = new HtmlContainer();
        int nCols;
        int i;
        if(headings) {
            // Print column header
            nCols = ds.schema().numberOfColumns();
            dos.writeBytes("<B>");
            for(i = 1; i <= nCols; i++) {
                // Each name is padded to its column width. For example, widths 4 and 6 give "<B>"
                // + 4 chars + "   " + 6 chars + "</B><BR>".
                dos.write(StringUtils.padStringWidth(ds.schema().column(i).name(), widths[i]).getBytes(codeset));
                // Three spaces separate columns, and none follow the last one.
                if(i < nCols) {
                    dos.writeBytes("   ");
                }
            }
            dos.writeBytes("</B><BR>");
            // The header is added once, after all names have been written to the buffer.
            hc.addElement(baos.toString());
        }
        // Print data records
        int nRows = ds.size();
        // Records are read from 0 to size() - 1. Each record is padded using the same widths as
        // the header, so the columns line up.
        for(i = 0; i < nRows; i++) {
            // Format each row as a StringElement
            hc.addElement(new StringElement(ds.getRecord(i), widths));
        }

        // Add list of elements to literal element
        setElement(hc);
    }

    /**
     * Creates a literal element with the given element.
     */
    public LiteralElement(HtmlElement e) {
        super(e);
    }

    /**
     * Gets the main tag for this literal element.
     */
    protected String getHtmlCode() {
        return "PRE";
    }

    /**
     * Calls for the newline character to be printed at the end of the
     * element.
     */
    protected boolean printCR() {
        return true;
    }

    /**
     * Sets maximum character width per line for the given preform.
     */
    public LiteralElement setWidth(int size) {
        setElementAttribute("WIDTH", size);
        return this;
    }
}
