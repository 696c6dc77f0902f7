package weblogic.management.console.tags.table;

/**
 * A default cell printer class that uses the appropriate value getter to
 * get a value and print it.
 */
public class DefaultCellPrinter
extends CellPrinterSupport {

    /* ------------------------------------------------------------------------
     *                               Properties
     * ------------------------------------------------------------------------
     */

    // Set by the constructor.
    private CellValueGetter mGetter = null;

	/**
	 * Create a new cell printer using the specified value getter for
     * retrieving the cell's contents.
	 *
	 * @param aGetter The cell's value getter.
	 */
	public DefaultCellPrinter(CellValueGetter aGetter) {
        mGetter = aGetter;
	}

	/**
	 * Prints the value obtained for the given bean, or "[null]" if there is
	 * none.
	 *
	 * @param aBean The bean to operate on.
	 *
	 * @throws Exception Thrown if a JSP error occurs.
	 */
	public void doCellContents(Object aBean) throws Exception {
        // The getter is used as given; a null getter fails here with NullPointerException.
        final Object value = mGetter.getValueFor(aBean);
        if (value == null) {
            // A missing value is shown as the literal text "[null]" so the cell is never empty.
            pageContext.getOut().print("[null]");
        } else {
            pageContext.getOut().print(value.toString());
        }
    }

}
