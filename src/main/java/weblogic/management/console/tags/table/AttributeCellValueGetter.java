package weblogic.management.console.tags.table;

import weblogic.management.console.info.Attribute;

/**
 * <code>AttributeCellValueGetter</code> is a concrete implementation of a <code>CellValueGetter</code>,
 * providing the cell value when the cell contents corespond to a
 * MBean attribute.
 * 
 * @see CellValueGetter
 */
public class AttributeCellValueGetter implements CellValueGetter
{
	/**
	 * Set once in the constructor and used for every row.
	 */
	private Attribute mAttribute = null;
	
	/**
	 * Constructs a new <code>AttributeCellValueGetter</code> for the 
	 * given attribute.
	 * 
	 * @param attr the attribute to print
	 */
	public AttributeCellValueGetter(Attribute attr)
	{
		mAttribute = attr;
	}
	
	// overrides CellValueGetter
	public Object getValueFor(Object element) throws Exception
	{
		// Exceptions from the attribute read propagate to the caller. CellValueGetterComparator
		// treats them as equality.
		return mAttribute.doGet(element);
	}
}
