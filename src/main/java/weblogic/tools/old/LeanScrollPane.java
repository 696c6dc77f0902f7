/*
 * Scroll pane for a LeanTable. On every reshape it lets the columns stretch to fill the viewport
 * while their minimum widths fit, and turns column auto-resizing off once they don't, so a narrow
 * pane scrolls horizontally instead of squeezing the columns.
 */
package weblogic.tools.old;

import java.awt.Rectangle;
import java.util.Enumeration;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class LeanScrollPane extends JScrollPane
{
	private LeanTable table;

	public LeanScrollPane(LeanTable table)
	{
		super(table);
		this.table = table;
	}

	private int getMinimumColumnWidth()
	{
		DefaultTableColumnModel columnModel =
			(DefaultTableColumnModel) table.getColumnModel();
		Enumeration tableColumns = columnModel.getColumns();

		int cellMargin = columnModel.getColumnMargin();
		int total = 0;
		while (tableColumns.hasMoreElements()) {
			TableColumn column = (TableColumn)tableColumns.nextElement();
			total += column.getMinWidth() + cellMargin;
		}
		return total;
	}

	public void reshape(int x, int y, int width, int height)
	{
		super.reshape(x, y, width, height);
		Rectangle viewport = getViewportBorderBounds();
		int borderWidth = viewport.width;
		int minColumnTotal = getMinimumColumnWidth();
		// Each column counts its minimum width plus the column margin; for example, three columns
		// of minimum 15 with margin 1 need 48, so a 40-pixel viewport turns auto-resize off and a
		// viewport of 48 or more turns it on.
		int newMode = (borderWidth - minColumnTotal >= 0) ?
			JTable.AUTO_RESIZE_ALL_COLUMNS :
			JTable.AUTO_RESIZE_OFF;
		// The mode is set only when it differs, so repeated reshapes at similar sizes leave the
		// table alone.
		if (newMode != table.getAutoResizeMode())
			table.setAutoResizeMode(newMode);
	}
}
