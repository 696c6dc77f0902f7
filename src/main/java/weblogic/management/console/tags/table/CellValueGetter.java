package weblogic.management.console.tags.table;

/**
 * <code>CellValueGetter</code> is an algorithm interface for getting
 * a cell value for a particular cell and item / element.
 * 
 * @see CellPrinter
 */
public interface CellValueGetter
{
	/**
	 * Returns the cell value represented by this getter for
	 * a particular item element.
	 * 
	 * @param item the object
	 * @return The value of this cell
	 * @throws Exception if anything fails
	 */
	public Object getValueFor(Object item) throws Exception;
}
