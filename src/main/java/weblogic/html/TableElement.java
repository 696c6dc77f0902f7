package weblogic.html;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.common.ParamSet;
import weblogic.common.ParamValue;
import weblogic.db.jdbc.DataSet;
import weblogic.db.jdbc.DataSetException;

/**
 * @see weblogic.db.jdbc.DataSet
 * @see weblogic.common.ParamSet
 */
public final class TableElement extends MultiPartElement
{
	/**
	 * Column groups, written before the rows
	 */
	private HtmlContainer top     = new HtmlContainer();

	/**
	 * Header section
	 */
	private THeadElement thead = new THeadElement();

	/**
	 * Body section
	 */
	private TBodyElement tbody = new TBodyElement();
	
	/**
	 * Footer section
	 */
	private TFootElement tfoot = new TFootElement();

	/**
	 * Whether the THEAD, TBODY and TFOOT sections are written instead of
	 * the plain rows
	 */
	private boolean      usenew = false;
	
	/**
	 * Default
	 */
	public TableElement()
	{
	}

	/**
	 * Constructs a table with 2 columns and key, value pairs on the rows.
	 * Default: The 'key' of the dictionary requires a toString() method.
	 * Default: The 'value' of the dictionary requires a toString() method.
	 * Default: The table is sorted and includes a header row.
	 * @see java.util.Dictionary
	 */
	public TableElement(Dictionary dict)
	{
		this(dict, true, true);
	}

	/**
	 * Constructs a new table with 2 columns and key, value pairs on the rows.
	 * Default: The 'key' of the dictionary requires a toString() method.
	 * Default: The 'value' of the dictionary requires a toString() method.
	 * Default: The table is sorted.
	 */
	public TableElement(Dictionary dict, boolean header)
	{
		this(dict, header, true);
	}

	/**
	 * Constructs a new table with 2 columns and key, value pairs on the rows.
	 * Default: The 'key' of the dictionary requires a toString() method.
	 * Default: The 'value' of the dictionary requires a toString() method.
	 */
	public TableElement(Dictionary parvec, boolean header, boolean sort)
	{
		this.setDefaults();

		if (header)
		{
			this.addElement(new TableRowElement()
							.addElement("Key")
							.addElement("Value"));
		}
		
		Enumeration keys;
		
		// The dictionary size fixes the array size, so every key fills one slot.
		String[] list = new String[parvec.size()];
		
		int j = 0;
		
		// Obtain all of the Keys, and each name's value: that of the first key with that string form
		keys = parvec.keys();
		Hashtable byName = new Hashtable();

		while( keys.hasMoreElements() )
		{
			Object key = keys.nextElement();
			list[j] = key.toString();
			if (!byName.containsKey(list[j]))
				byName.put(list[j], parvec.get(key));
			j++;
		}

		if (sort)
			Arrays.sort(list);
		
		for (int i = 0; i < list.length; i++)
		{
			// The value is looked up by the key's string form, so keys need not be Strings
			// themselves.
			Object o = byName.get(list[i]);
			this.addElement(new TableRowElement()
							.addElement(list[i])
							.addElement(o.toString()));
		}
	}

	/**
	 * Constructs a new table with 2 columns and Name, Value pairs on the rows.
	 * Default: The table is sorted and includes a header row.
	 * @see	weblogic.common.ParamSet
	 * @see	weblogic.common.ParamValue
	 */
	public TableElement(ParamSet set)
	{
		this(set, true, true);
	}

	/**
	 * Constructs a new table with 2 columns and Name, Value pairs on the rows.
	 * Default: The table is sorted.
	 * @see	weblogic.common.ParamSet
	 * @see	weblogic.common.ParamValue
	 */
	public TableElement(ParamSet set, boolean header)
	{
		this(set, header, true);
	}

	/**
	 * Constructs a new table with 2 columns and Name, Value pairs on the rows.
	 * @see	weblogic.common.ParamSet
	 * @see	weblogic.common.ParamValue
	 */
	public TableElement(ParamSet set, boolean header, boolean sort)
	{
		this(set, header, sort, null);
	}

	/**
	 * Constructs a new table with 2 columns and Name, Value pairs on the rows.
	 * @see	weblogic.common.ParamSet
	 * @see	weblogic.common.ParamValue
	 */
	public TableElement(ParamSet set, boolean header, boolean sort, String font)
	{
		this.setDefaults();

		if (header)
		{
			if (font != null)
			{
				this.addElement(new TableRowElement()
								.addElement(new FontElement("Name")
											.setFontFace(font)
											.asItalicElement())
								.addElement(new ItalicElement("Value")
											.asFontElement(3)
											.setFontFace(font)));
			}
			else
			{
				this.addElement(new TableRowElement()
								.addElement(new ItalicElement("Name"))
								.addElement(new ItalicElement("Value")));
			}
		}

		ParamValue param;
		
		// used() has to equal the number of non-null slots among size() entries, or the array is
		// either short or left with null names.
		String[] list = new String[set.used()];
		
		int j = 0;
		
		// Obtain all of the Keys
		for (int i = 0; i < set.size(); i++)
		{
			// Slots can be null and are skipped, so list holds only names that are actually
			// present.
			param = set.get(i);
			
			if (param != null)
				list[j++] = param.name();
		}

		if (sort) Arrays.sort(list);
		
		for (int k = 0; k < list.length; k++)
		{
			// Looked up again by name after sorting, so the rows follow list order.
			param = set.getValue(list[k]);
			
			if (font != null)
			{
				this.addElement(new TableRowElement()
								.addElement(new FontElement(list[k])
											.setFontFace(font))
								.addElement(new FontElement(param.toString())
											.setFontFace(font)));
			}
			else
			{
				this.addElement(new TableRowElement()
								.addElement(list[k])
								.addElement(param.toString()));
			}
		}
	}

	/**
	 * This sets up a table from the DataSet class.
	 * Default: The table has a header row!
	 * @param data source of the rows
	 * @see weblogic.db.jdbc.DataSet
	 */
	public TableElement(DataSet data) throws DataSetException, SQLException
	{
		this(data, true);
	}

	/**
	 * This sets up a table from the DataSet class.
	 * @param data source of the rows
	 * @param header whether a row with the schema is added first
	 * @see weblogic.db.jdbc.DataSet
	 */
	public TableElement(DataSet data, boolean header)
		throws DataSetException, SQLException
	{
		this.setDefaults();

		if (header)
		{
			// The schema row comes first so the column names sit above the records.
			this.addElement(new TableRowElement(data.schema()));
		}
		
		// Records are indexed from 0 here.
		for (int i = 0; i < data.size(); i++)
		{
			this.addElement(new TableRowElement(data.getRecord(i)));
		}
	}

	/**
	 * ColGroupElement, much more advanced object. Don't mix and match, either
	 * use the newer elements or work with the TableRowElement.
	 */
	public TableElement addElement(ColGroupElement colgroup)
	{
		// Column groups switch the table to section output, so plain rows are no longer written.
		this.usenew = true;
		top.addElement (colgroup);
		
		return this;
	}

	/**
	 * TBodyElement, much more advanced object. Don't mix and match, either
	 * use the newer elements or work with the TableRowElement.
	 * @see weblogic.html.TBodyElement
	 */
	public TableElement addElement(TBodyElement tbody)
	{
		this.usenew = true;
		// The section goes into the tbody field that is written in section mode.
		this.tbody = tbody;
		
		return this;
	}
	
	/**
	 * TFootElement, much more advanced object. Don't mix and match, either
	 * use the newer elements or work with the TableRowElement.
	 * @see weblogic.html.TFootElement
	 */
	public TableElement addElement(TFootElement tfoot)
	{
		this.usenew = true;
		this.tfoot = tfoot;
		
		return this;
	}

	/**
	 * THeadElement, much more advanced object. Don't mix and match, either
	 * use the newer elements or work with the TableRowElement.
	 * @see weblogic.html.THeadElement
	 */
	public TableElement addElement(THeadElement thead)
	{
		this.usenew = true;
		this.thead = thead;
		
		return this;
	}

	/** 
	 * Adds a row.
	 */
	public TableElement addElement(TableRowElement value)
	{
		this.addMultiElement(value);
		
		return this;
	}
	
	/**
	 * Adds a TableRowElement of the given size.
	 * @param columns number of columns
	 * @see weblogic.html.TableRowElement
	 */
	public TableElement addRow(int columns)
	{
		return this.addElement(new TableRowElement(columns));
	}

	public TableCaptionElement getCaption()
	{
		// The caption is stored as a local variable, not as a row, so rows are not shifted by it;
		// this returns null when none is set.
		return (TableCaptionElement) this.getLocalVar("caption");
	}
	
	/**
	 * Retrieves a given element at a row/column location.  Indices start
	 * with 0.
	 * @param row row index
	 * @param col column index
	 */
	public TableDataElement getCellAt(int row, int col)
	{
		// Both indexes are 0-based and are passed straight on, so an out-of-range row or column
		// throws.
		return this.getElementAt(row).getElementAt(col);
	}

	/**
	 * Column groups of the table.
	 * Don't mix and match, either use the newer elements or work with
	 * the TableRowElement.
	 */
	public HtmlContainer getColGroup()
	{
		// Even reading the column groups switches to section mode.
		this.usenew = true;
		return this.top;
	}
	
	/**
	 * Retrieves a given row.  Indices start with 0.
	 * @param i row index
	 */
	public TableRowElement getElementAt(int i)
	{
		return (TableRowElement)this.getMultiElementAt(i);
	}
	
	/**
	 * @return "TABLE"
	 */
	protected String getHtmlCode()
	{
		return "TABLE";
	}

	/**
	 * Retrieves the number of table rows
	 */
	public int getNumRows()
	{
		return this.getNumElements();
	}

	/**
	 * Retrieves a given row.  Indices start with 0.
	 * @param i row index
	 */
	public TableRowElement getRowAt(int i)
	{
		return this.getElementAt(i);
	}

	/**
	 * TBodyElement, much more advanced object. Don't mix and match, either
	 * use the newer elements or work with the TableRowElement.
	 * @see weblogic.html.TBodyElement
	 */
	public TBodyElement getTBody()
	{
		// Getting a section for filling switches to section mode, even if nothing is added.
		this.usenew = true;
		return this.tbody;
	}

	/**
	 * TFootElement, much more advanced object. Don't mix and match, either
	 * use the newer elements or work with the TableRowElement.
	 * @see weblogic.html.TFootElement
	 */
	public TFootElement getTFoot()
	{
		this.usenew = true;
		return this.tfoot;
	}

	/**
	 * THeadElement, much more advanced object. Don't mix and match, either
	 * use the newer elements or work with the TableRowElement.
	 * @see weblogic.html.THeadElement
	 */
	public THeadElement getTHead()
	{
		this.usenew = true;
		return this.thead;
	}
	
	/**
	 * Writes the body of the table.
	 * @param out stream to write down to.
	 * @exception java.io.IOException could not write to stream.
	 */
	protected void printBody(OutputStream out)
		throws IOException
	{
		this.printBody(out, codeset);
	}

	/**
	 * Writes the body of the table.
	 * 
	 * @param out stream to write down to.
	 * @param characterSet character set to write in.
	 * @exception java.io.IOException could not write to stream.
	 */
	protected void printBody(OutputStream    out,
							 String characterSet)
		throws IOException
	{
		// The table caption MUST immediately follow the START TABLE tag
		// and must precede all other tags in the schema.
		HtmlContainer collect = new HtmlContainer();

		// Caption and column groups are collected first and written before rows or sections.
		TableCaptionElement cap = this.getCaption();

		if  (cap != null) collect.addElement(cap);

		if (top != null) collect.addElement(top);

		// Plain rows
		if (!this.usenew)
		{
			// Plain mode writes rows straight to the stream.
			collect.output(out, characterSet);
			for(int a=0;a<this.getNumRows();a++)
				this.getElementAt(a).output(out, characterSet);

			return;
		}

		// Header, body and footer sections
		if (thead.getNumElements() > 0) collect.addElement(thead);
		if (tbody.getNumElements() > 0) collect.addElement(tbody);
		if (tfoot.getNumElements() > 0) collect.addElement(tfoot);

		collect.output(out, characterSet);
	}

	/**
	 * @return true
	 */
	protected boolean printCR()      // return true if advanced to next line
	{
		return true;
	}

	/**
	 * Discards the column groups.
	 *<p>
	 * Don't mix and match, either use the newer elements or work with
	 * the TableRowElement.
	 */
	public TableElement resetColGroup()
	{
		this.usenew = true;
		// Replaces the container, so anything taken earlier from getColGroup() no longer affects
		// the output.
		top = new HtmlContainer();
		return this;
	}

	/**
	 * Discards the body section.
	 * <p>
	 * TBodyElement, much more advanced object. Don't mix and match, either
	 * use the newer elements or work with the TableRowElement.
	 * @see weblogic.html.TBodyElement
	 */
	public TableElement resetTBody()
	{
		this.usenew = true;
		// Replaces the section, so a reference taken earlier from getTBody() is detached.
		tbody = new TBodyElement();
		return this;
	}

	/**
	 * Discards the footer section.
	 * <p>
	 * TFootElement, much more advanced object. Don't mix and match, either
	 * use the newer elements or work with the TableRowElement.
	 * @see weblogic.html.TFootElement
	 */
	public TableElement resetTFoot()
	{
		this.usenew = true;
		// Replaces the section, so a reference taken earlier from getTFoot() is detached.
		tfoot = new TFootElement();
		return this;
	}

	/**
	 * Discards the header section.
	 * <p>
	 * THeadElement, much more advanced object. Don't mix and match, either
	 * use the newer elements or work with the TableRowElement.
	 * @see weblogic.html.THeadElement
	 */
	public TableElement resetTHead()
	{
		this.usenew = true;
		// Replaces the section, so a reference taken earlier from getTHead() is detached.
		thead = new THeadElement();
		return this;
	}

	/**
	 * Aligns text within the border of the table.
	 * Please see <code>AlignType</code>
	 */
	public TableElement setAlign(AlignType align)
	{
		this.setElementAttribute("ALIGN", align);
		return this;
	}

	/**
	 * URI for background photo
	 */
	public TableElement setBackground(String url)
	{
		this.setElementAttribute("background", url);
		return this;
	}
	
	/**
	 * Converts the RGB value of the color to a "#rrggbb" hex string
	 * and sets it as the background color.
	 * @see java.awt.Color#getRGB()
	 */
	public TableElement setBgColor(Color color)
	{
		// The mask drops the alpha byte; zero padding follows, so for example green 0x00FF00
		// becomes "#00ff00".
		String hexcode = Integer.toString(color.getRGB() & 0x00FFFFFF, 16);
				
		// Integer.toString leaves out leading zeros, so pad to exactly six digits.
		while (hexcode.length() < 6)
			hexcode = "0" + hexcode;
		
		return this.setBgColor('#' + hexcode);
	}

	/**
	 * Doesn't check string entered, it is up to the developer to
	 * make sure that correct coloration values are chosen.
	 *
	 * String color for the background of the table
	 */
	public TableElement setBgColor(String rgbnumber)
	{
		this.setQuotedAttribute("bgcolor", rgbnumber);
		return this;
	}
	
	/**
	 * Width of the table border.
	 */
	public TableElement setBorder(int border)
	{
		this.setElementAttribute("border", border);
		return this;
	}

	/**
	 * Please see <code>BorderstyleType</code>
	 */
	public TableElement setBorderstyle(BorderstyleType borderstyle)
	{
		this.setElementAttribute("borderstyle", borderstyle);
		return this;
	}
	
	/**
	 * The caption of table.  Uses default TableCaptionElement which contains
	 * a StringElement.
	 * @param value caption content
	 */
	public TableElement setCaption(String value)
	{
		return this.setCaption(new TableCaptionElement(value));
	}

	/**
	 * The caption of table.  Uses default TableCaptionElement which contains
	 * an HtmlElement.
	 * @param value caption content
	 */
	public TableElement setCaption(HtmlElement value)
	{
		this.setCaption(new TableCaptionElement(value));
		return this;
	}
	
	/**
	 * The caption of table.
	 * @param value caption element
	 */
	public TableElement setCaption(TableCaptionElement value)
	{
		this.setLocalVar("caption", value);
		return this;
	}

	/**
	 * Replaces text of a cell (table data element) 
	 */
	public TableElement setCellAt(int row, int col, String value)
	{
		return this.setCellAt(row, col, new StringElement(value));
	}

	public TableElement setCellAt(int row, int col, HtmlElement element)
	{
		// Replaces the content of a cell that already exists; both indexes must be in range.
		this.getElementAt(row).getElementAt(col).setElement(element);
		return this;
	}
	
	/**
	 * Margin between contents of a cell and its borders
	 */
	public TableElement setCellPadding(int cellpadding)
	{
		this.setElementAttribute("cellpadding", cellpadding);
		return this;
	}
	
	/**
	 * Space between the cells
	 */
	public TableElement setCellSpacing(int cellspacing)
	{
		this.setElementAttribute("cellspacing", cellspacing);
		return this;
	}

	/**
	 * (Sub-routine) Set the defaults
	 */
	private void setDefaults()
	{
		// Integer.MAX_VALUE is a marker for an unset value, so that exact number can never be used
		// as a default border.
		if (default_border != Integer.MAX_VALUE)
			this.setBorder(default_border);
		
		if (default_width != null)
			this.setWidth(default_width);
		
		if (default_cellspacing != Integer.MAX_VALUE)
			this.setCellSpacing(default_cellspacing);
		
		if (default_cellpadding != Integer.MAX_VALUE)
			this.setCellPadding(default_cellpadding);
		
		// Every table set up from defaults shares this one caption instance.
		if (default_caption != null)
			this.setCaption(default_caption);
	}

	/**
	 * Sets the frame and rules attributes.
	 */
	public TableElement setFramework(FrameType     frame,
							  RulesType rules)
	{
		this.setElementAttribute("frame", frame);
		this.setElementAttribute("rules", rules);
		return this;
	}
	
	/**
	 * Sets the width from an int.
	 */
	public TableElement setWidth(int width)
	{
		return this.setWidth(String.valueOf(width));
	}
	
	/**
	 * Table should try to be as wide
	 */
	public TableElement setWidth(String width)
	{
		this.setElementAttribute("width", width);
		return this;
	}

	// Defaults applied by setDefaults(); Integer.MAX_VALUE and null mean unset
	public static int default_border      = Integer.MAX_VALUE;
	/**
	 * Integer.MAX_VALUE means no cellspacing attribute is written.
	 */
	public static int default_cellspacing = Integer.MAX_VALUE;
	/**
	 * Integer.MAX_VALUE means no cellpadding attribute is written.
	 */
	public static int default_cellpadding = Integer.MAX_VALUE;
	/**
	 * null means no width attribute is written.
	 */
	public static String default_width    = null;
	/**
	 * null means no caption is added.
	 */
	public static TableCaptionElement default_caption = null;
}
