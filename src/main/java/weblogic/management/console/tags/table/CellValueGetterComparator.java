package weblogic.management.console.tags.table;

import java.util.Comparator;

import weblogic.management.console.utils.ConsoleComparator;

/**
 * Compares elements by the cell values a <code>CellValueGetter</code>
 * returns for them; elements whose values can't be read compare as equal.
 */
final class CellValueGetterComparator implements Comparator
{
	private CellValueGetter mCVG;

	public CellValueGetterComparator(CellValueGetter cvg)
	{
		if (cvg == null)
		{
			throw new IllegalArgumentException("cvg can't be null.");
		}
		mCVG = cvg;
	}

	/**
	 * Any read failure makes the pair compare equal. This can make the ordering inconsistent when
	 * failures are mixed with successes.
	 */
	public int compare(Object a, Object b)
	{
		try
		{
			return ConsoleComparator.getInstance().compare(
				mCVG.getValueFor(a),
				mCVG.getValueFor(b));
		}
		catch (Exception ex)
		{
			return 0;
		}
	}
}
