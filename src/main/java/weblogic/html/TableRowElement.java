package weblogic.html;

import java.awt.Color;
import java.sql.SQLException;

import weblogic.db.jdbc.DataSetException;
import weblogic.db.jdbc.Record;
import weblogic.db.jdbc.Schema;

/**
 * This HTML <code>TR</code> element represents a row.  It is to be
 * contained inside a TableElement, and in turn contain TableDataElement's.
 * Calling setBgColor(Color) is convenience method for setting the color.
 */
public class TableRowElement
  extends MultiPartElement
{
  /**
   * Creates an empty row.
   */
  public TableRowElement()
  {
  }

  /**
   * Creates a row with a number of empty cells.
   * @param num_cells The number of empty cells.
   */
  public TableRowElement(int num_cells)
  {
    // Cells are counted from 1 to num_cells inclusive, so zero or a negative count leaves the row
    // empty.
    for (int i = 1; i <= num_cells; i++)
      addElement(new TableDataElement(""));
  }

  /**
   * Create a row with the string inside a single cell.
   * @param table_data The string to put inside the cell.
   */
  public TableRowElement(String table_data)
  {
    addElement(new TableDataElement(table_data));
  }

  /**
   * Creates a row with the Record inside of it.
   * @param rec A database record to be represented in this row.
   */
  public TableRowElement(Record rec)
    throws SQLException, DataSetException
  {
    // Record values are read with 1-based indexes, as in JDBC; a null value would fail at
    // toString().
    for (int i = 1, s = rec.size(); i <= s; i++)
      addElement(
        new TableDataElement(rec.getValue(i).toString()));
  }

  /**
   * Creates a row with the Schema inside of it.
   * @param sch A database schema to be represented in this row.
   */
  public TableRowElement(Schema sch)
    throws SQLException, DataSetException
  {
    // Schema columns are 1-based too, and each becomes a heading cell rather than a data cell.
    for (int i = 1, s = sch.numberOfColumns(); i <= s; i++)
      addElement(new TableHeadingElement(sch.column(i).name()));
  }

  /**
   * Creates a row with the element inside a single cell.
   * @param element The element to be inside this cell.
   */
  public TableRowElement(HtmlElement element)
  {
    addElement(element);
  }

  /**
   * Creates a row from the array.
   * @param td_elements The elements to add to the row.
   */
  public TableRowElement(String[] td_elements)
  {
    // Uses the whole array; a null array fails here on length.
    this(td_elements, td_elements.length);
  }

  /**
   * Creates a row from the array.
   * @param td_elements The elements to add to the row.
   * @param num_elements The number of elements in the array to put
   * into this row.
   */
  public TableRowElement(String[] td_elements, int num_elements)
  {
    // num_elements larger than the array length throws ArrayIndexOutOfBoundsException before the
    // row is complete.
    for (int i = 0; i < num_elements; i++)
      addElement(new TableDataElement(td_elements[i]));
  }

  /**
   * Add a new cell to the row.
   * @param table_data A string to be in the cell.
   */
  public TableRowElement addElement(String table_data)
  {
    addElement(new TableDataElement(table_data));

    return this;
  }

  /**
   * Add a new cell to the row.
   * @param element The HtmlElement to be in the cell.
   */
  public TableRowElement addElement(HtmlElement element)
  {
    // An element that is already a cell is added as is; any other element is wrapped in a new
    // cell, so every child stays a TableDataElement.
    if (element instanceof TableDataElement)
      addElement((TableDataElement) element);
    else
      addElement(new TableDataElement(element));

    return this;
  }

  /**
   * Add a new cell to the row.
   * @param table_data The element to be in the cell.
   */
  public TableRowElement addElement(TableDataElement table_data)
  {
    addMultiElement(table_data);

    return this;
  }

  /**
   * Returns the cell.
   * @param index The index of the cell.
   * @return The cell handel.
   */
  public TableDataElement getCellAt(int index)
  {
    // Same as getElementAt; the cast there fails if a child is not a TableDataElement.
    return getElementAt(index);
  }

  /**
   * Returns the cell.
   * @param index The index of the cell.
   * @return The cell handel.
   */
  public TableDataElement getElementAt(int index)
  {
    return (TableDataElement) getMultiElementAt(index);
  }

  /**
   * Returns <code>TR</code>.
   * @return The tag name for this element.
   */
  protected String getHtmlCode()
  {
    return "TR";
  }

  /**
   * Returns the number of cells in this row.
   * @return The number of cells in this row.
   */
  public int getNumCells()
  {
    return getNumElements();
  }

  /**
   * Returns true.
   * @return True if a carridge return should be output after this element
   * is printed.
   */
  protected boolean printCR()
  {
    return true;
  }

  /**
   * Sets the horizontal alignment of the row.
   * @param align An alignment.
   * @return This, so more calls can be made on this object.
   */
  public TableRowElement setAlign(AlignType align)
  {
    setElementAttribute("ALIGN", align);

    return this;
  }

  /**
   * Sets the background color of the row.
   * @param color The color for the background.
   * @return This, so more calls can be made on this object.
   */
  public TableRowElement setBgColor(Color color)
  {
    // Masking with 0xffffff drops the alpha byte, and the hex string loses leading zeros, e.g.
    // pure blue gives "ff".
    String rgb = Integer.toString(color.getRGB() & 0xffffff, 16);

    // Pads to six digits, so "ff" becomes "0000ff" and then "#0000ff".
    while (rgb.length() < 6)
      rgb = "0" + rgb;

    rgb = "#" + rgb;

    setQuotedAttribute("BGCOLOR", rgb);

    return this;
  }

  /**
   * Sets the background color of the row.
   * @param color The color for the background.
   * @return This, so more calls can be made on this object.
   */
  public TableRowElement setBgColor(String color)
  {
    // The string is written unchanged, so the caller supplies the "#" or a colour name.
    setQuotedAttribute("BGCOLOR", color);

    return this;
  }

  /**
   * Sets the vertical alignment of the row.
   * @param align An alignment.
   * @return This, so more calls can be made on this object.
   */
  public TableRowElement setVAlign(AlignType align)
  {
    setElementAttribute("VALIGN", align);

    return this;
  }
}
