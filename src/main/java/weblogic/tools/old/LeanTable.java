package weblogic.tools.old;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import weblogic.tools.ui.BasicArrowIcon;
import weblogic.tools.ui.Cleanable;
import weblogic.tools.ui.MultiLineToolTip;

/**
 * Sortable table whose rows are <code>Wrapper</code>s held by a
 * <code>Model</code>.
 */
public class LeanTable extends JTable implements Cleanable {

  private static final boolean debug =
    Boolean.getBoolean("LeanTable.debug");
  
  /** Default number of visible rows */
  protected static final int DEFAULT_PREFERRED_VISIBLE_ROWS = 4;
  
  /** Preferred number of visible rows */
  private int preferredVisibleRows = DEFAULT_PREFERRED_VISIBLE_ROWS;

  /** Left-aligned text renderer */
  public static TableCellRenderer LEFT_ALIGNED_CELL_RENDERER =
    new BasicCellRenderer(SwingConstants.LEFT);

  /** Right-aligned text renderer */
  public static TableCellRenderer RIGHT_ALIGNED_CELL_RENDERER =
    new BasicCellRenderer(SwingConstants.RIGHT);

  /** Centered text renderer */
  public static TableCellRenderer CENTERED_CELL_RENDERER =
    new BasicCellRenderer(SwingConstants.CENTER);

  /** Default renderer for most types */
  public static TableCellRenderer DEFAULT_CELL_RENDERER =
    LEFT_ALIGNED_CELL_RENDERER;

  /** Default renderer for <code>Boolean</code>s */
  public static TableCellRenderer BOOLEAN_CELL_RENDERER =
    new LeanBooleanRenderer();

  /** Left-aligned header text renderer with sort indicator */
  public static TableCellRenderer LEFT_ALIGNED_HEADER_RENDERER =
    new LeanHeaderRenderer(SwingConstants.LEFT); 

  /** Right-aligned header text renderer with sort indicator */
  public static TableCellRenderer RIGHT_ALIGNED_HEADER_RENDERER =
    new LeanHeaderRenderer(SwingConstants.RIGHT);

  /** Centered header text renderer with sort indicator */
  public static TableCellRenderer CENTERED_HEADER_RENDERER =
    new LeanHeaderRenderer(SwingConstants.CENTER); 

  /** Default renderer for most headers */
  public static TableCellRenderer DEFAULT_HEADER_RENDERER =
    LEFT_ALIGNED_HEADER_RENDERER;

  /** Header column widths */
  private int[] headerWidths; 
  
  /** Header height */
  private int headerHeight;

  /** Sort column */
  private TableColumn sortColumn;

  /** 'Ascending' sort indicator */
  public static int SORT_ASCENDING = SwingConstants.NORTH;

  /** 'Descending' sort indicator */
  public static int SORT_DESCENDING = SwingConstants.SOUTH;

  /** Current sort direction */
  private int sortDirection = SORT_DESCENDING;

  private static final Icon ascendingIcon = new BasicArrowIcon(SORT_ASCENDING); 
  private static final Icon descendingIcon = new BasicArrowIcon(SORT_DESCENDING); 

  private static final int ICON_TEXT_GAP = 10; 

  /** Cache for <code>String.class</code> */
  public static Class stringClass;

  /** Cache for <code>Boolean.class</code> */
  public static Class booleanClass;

  /** Cache for <code>Integer.class</code> */
  public static Class integerClass;

  /** Fallback cache for <code>Number.class</code> */
  static Class numberClassCache;

  /** Fallback cache for <code>Boolean.class</code> */
  static Class booleanClassCache;

  /** Fallback cache for <code>Object.class</code> */
  static Class objectClassCache;

  static {
    // A failed lookup leaves the field null without any error; createDefaultColumnsFromModel has
    // its own fallback.
    try {
      stringClass = Class.forName("java.lang.String"); 
      booleanClass = Class.forName("java.lang.Boolean"); 
      integerClass = Class.forName("java.lang.Integer"); 
    } catch (ClassNotFoundException ignore) {
    }
  }

  /** Column mouse listener */
  private ColumnMouseListener columnMouseListener;

  /** Key listener */
  private KeyListener keyListener;

  /** Sort runner */
  private Runnable sortRunner = new SortRunner();

  /**
   * Constructs a new <code>LeanTable</code>.
   */
  public LeanTable() {

    // Auto-resize mode
    setAutoResizeMode(AUTO_RESIZE_ALL_COLUMNS);
    
    // Selection mode
    getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
    // Nail down the header
    JTableHeader header = getTableHeader();
    // Columns stay in model order because headerWidths and Wrapper.widths are indexed by column
    // position.
    header.setReorderingAllowed(false);

    // Column click listener
    header.addMouseListener(this.columnMouseListener =
      new ColumnMouseListener(this));

    // Key listener for prefixed jogging
    addKeyListener(this.keyListener =
      new KeyListener(this));
  }

  /**
   * Constructs a new <code>LeanTable</code> with the given preferred number
   * of visible rows.
   */
  public LeanTable(int preferredVisibleRows) {
    
    this();
    // Set after this() so it replaces the default the no-argument constructor leaves in place.
    this.preferredVisibleRows = preferredVisibleRows;
  }
  
  /**
   * Adds the given <code>Wrapper</code>.
   */
  public void addWrapper(Wrapper w) {

    Model m = (Model)getModel();
    // The row count is read before adding, so i is the index of the new last row.
    int i = getRowCount();
    
    // Editing stops before the model changes, for the same reason as in sort.
    testRevokeEditor();

    m.addWrapper(w);
    updateWrapperSizes(w);
    tableChanged(new TableModelEvent(m, i, i, TableModelEvent.ALL_COLUMNS,
      TableModelEvent.INSERT));
    sizeColumnsToFit();
    resizeAndRepaint();
    scrollToRow(i);
  }

  /**
   * Returns the class for the given name.
   */
  static Class classForName(String name) {

    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      // A missing core class is raised as an Error, because callers cannot recover from it.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * Cleans up this <code>LeanTable</code>.
   */
  public void cleanup() {
    
    if (debug) {
      System.out.println("LeanTable.cleanup");
    }

    ((Model)getModel()).cleanup();
    headerWidths = null;
    sortColumn = null;
    columnMouseListener = null;
    keyListener = null;
  }

  /**
   * Creates default columns for the table.
   */
  public void createDefaultColumnsFromModel() {

    super.createDefaultColumnsFromModel();

    Class boolClass, numClass;

    try {
      numClass = Class.forName("java.lang.Number");
      boolClass = Class.forName("java.lang.Boolean");
    } catch (Exception ignore) {
      // Number and Boolean are normally found on the first try; the cached fallback only runs if
      // that lookup fails, and it throws NoClassDefFoundError if the class is still missing.
      numClass = numberClassCache != null ? numberClassCache :
        (numberClassCache = classForName("java.lang.Number"));
      boolClass = booleanClassCache != null ? booleanClassCache :
        (booleanClassCache = classForName("java.lang.Boolean"));
    }

    // Renderers depend on getColumnClass, which looks at the first row's values, so columns
    // created while the model is empty fall through to the default renderers.
    for (int i = 0, n = getColumnCount(); i < n; i++) {
    
      Class clazz = getColumnClass(i);
      TableCellRenderer hr, cr;

      // Boolean is tested before Number, and the first match decides both the header and cell
      // renderer for the column.
      if (boolClass.isAssignableFrom(clazz)) {
        hr = CENTERED_HEADER_RENDERER;
        cr = BOOLEAN_CELL_RENDERER;
      } else if (numClass.isAssignableFrom(clazz)) {
        hr = RIGHT_ALIGNED_HEADER_RENDERER;
        cr = RIGHT_ALIGNED_CELL_RENDERER;
      } else {
        hr = DEFAULT_HEADER_RENDERER;
        cr = DEFAULT_CELL_RENDERER;
      }

      TableColumn c = getColumnAt(i);

      c.setHeaderRenderer(hr);
      c.setCellRenderer(cr);
    }
  }

  public JToolTip createToolTip() {

    JToolTip tip = new MultiLineToolTip();
    tip.setComponent(this);
    return tip;
  }

  /**
   * Deselect the row at the given index.
   */
  public void deselectRow(int index) {
    
    removeRowSelectionInterval(index, index);
  }
  
  /**
   * Deselect the rows at the given indices.
   */
  public void deselectRows(int[] indices) {

    for (int i = 0; i < indices.length; i++) {
    
      deselectRow(indices[i]);
    }
  }
  
  /**
   * Deselect the object of the given <code>Wrapper</code>.
   */
  public void deselectWrapper(Wrapper w) {
    
    deselectRow(((Model)getModel()).indexOf(w));
  }
  
  /**
   * Deselect the objects of the given <code>Wrapper</code>s.
   */
  public void deselectWrappers(Wrapper[] w) {

    for (int i = 0; i < w.length; i++) {
    
      deselectWrapper(w[i]);
    }
  }
  
  /**
   * Empties this <code>LeanTable</code>.
   */
  public void empty() {
  
    // Minimize perturbations
    if (getRowCount() > 0) {

      testRevokeEditor();
      ((Model)getModel()).empty();
  
      updateColumnSizes();
      tableChanged(new TableModelEvent(getModel()));
      sizeColumnsToFit();
      resizeAndRepaint();
    }
  }

  /**
   * Returns the column at the given index.
   */
  public TableColumn getColumnAt(int index) {

    return getColumnModel().getColumn(index);
  }

  /**
   * Returns the class of the column at the given index.
   */
  public Class getColumnClass(int index) {

    return getModel().getColumnClass(index);
  }

  /**
   * Returns column index of the column with the given identifier.
   */
  public int getColumnIndex(Object identifier) {

    return getColumnModel().getColumnIndex(identifier);
  }
 
  /**
   * Returns the index of the column with focus or -1 if it not set.
   */
  public int getFocusedColumn() {

    return getColumnModel().getSelectionModel().getAnchorSelectionIndex();
  }
  
  /**
   * Returns the index of the row with focus.
   */  
  public int getFocusedRow() {

    return getSelectionModel().getAnchorSelectionIndex();
  }

  public Dimension getMinimumSize() {

    Dimension d = super.getMinimumSize();
    // Minimum height reserves room for preferredVisibleRows rows; with 4 rows of height 16 and
    // margin 1 that is 68 pixels.
    d.height = preferredVisibleRows * (getRowHeight() + getRowMargin());
    return d; 
  }
  
  /**
   * Returns the <code>Wrapper</code> for the given object.
   */
  public Wrapper getObjectWrapper(Object obj) {

    int index = indexOfWrapperFor(obj);

    if (index >= 0) {

      return wrapperAt(index);
    }

    return null;
  }
  
  /**
   * Returns the preferred viewport size of this <code>LeanTable</code>.
   */
  public Dimension getPreferredScrollableViewportSize() {

    Dimension d = super.getPreferredScrollableViewportSize();
    // The width is fixed at 100 pixels whatever the columns need; the scroll pane provides any
    // extra room.
    d.width = 100;
    d.height = preferredVisibleRows * (getRowHeight() +
      getIntercellSpacing().height);
    return d;
  }

  /**
   * Returns the ideal appearance of this <code>LeanTable</code> based on
   * the preferred sizes of its header and cell renderers.
   */
  public Dimension getPreferredSize() {
    
    // Header widths are measured only once, on first layout, and cleanup resets them so the next
    // layout measures again.
    if (headerWidths == null) {
    
      updateHeaderSizes();
    }

    // Needed to ensure minimum size of columns
    updateColumnSizes();
  
    Dimension d = super.getPreferredSize();
    
    Dimension spacing = getIntercellSpacing();
    
    int w = d.width;
    // Height counts only the current rows, so an empty table asks for zero height.
    int h = getRowCount() * (getRowHeight() + spacing.height);
    
    return new Dimension(w, h);
  }
  
  /**
   * Returns preferred number of visible rows. 
   */
  public int getPreferredVisibleRows() {
  
    return preferredVisibleRows;
  }

  /**
   * Returns the index of the selected row or -1 if no row is selected.
   */
  public int getSelectedRow() {
    
    int[] rows = getSelectedRows();
    
    int index =
      rows.length == 0 ? -1 :
        rows[0]; 
      
    // Returns the lowest selected row rather than the anchor, or -1 when nothing is selected.
    return index == -1 || !isRowSelected(index) ? -1 : index;
  }

  /**
   * Returns the selected <code>Wrapper</code> or <code>null</code> if there
   * is no selection.
   */
  public Wrapper getSelectedWrapper() {
    
    int i = getSelectedRow();
  
    if (i != -1) {
      
      return wrapperAt(i);
    }
    
    return null;
  }

  /**
   * Returns <code>Wrapper</code>s for selected rows.
   */
  public Wrapper[] getSelectedWrappers() {
  
    int[] a = getSelectedRows();
    Wrapper[] ow = new Wrapper[a.length];
    
    for (int i = 0; i < a.length; i++) {
      
      ow[i] = wrapperAt(a[i]);
    }
    
    return ow;
  }

  /**
   * Returns the sort column.
   */
  public TableColumn getSortColumn() {

    return sortColumn;
  }

  /**
   * Returns the index of the sort column.
   */
  public int getSortColumnIndex() {

    int index = -1;

    if (sortColumn != null) {

      index = getColumnIndex(sortColumn.getIdentifier());
    }
    
    return index;
  }

  /**
   * Returns the direction as either SORT_ASCENDING or SORT_DESCENDING.
   */
  public int getSortDirection() {

    return sortDirection;
  }

  /**
   * Returns the row of the given <code>Wrapper</code>.
   */
  public int getWrapperRow(Wrapper w) {
    
    for (int i = 0, n = getRowCount(); i < n; i++) {
      
      if (w == wrapperAt(i)) {
        
        return i;
      }
    }
    
    return -1;
  }
  
  /**
   * Returns the index of the given <code>Wrapper</code> or -1 if not found. 
   */
  public int indexOf(Wrapper w) {
  
    return ((Model)getModel()).indexOf(w);
  }

  /**
   * Returns the index of the <code>Wrapper</code> with the given
   * <code>Object</code> as its <code>Object</code>.
   */
  public int indexOfWrapperFor(Object obj) {
    
    for (int i = 0, n = getRowCount(); i < n; i++) {
    
      if (obj == wrapperAt(i).getObject()) {
        
        return i;
      }
    }
    
    return -1;
  }

  /**
   * Inserts the given <code>Wrapper</code> at the given index.
   */
  public void insertWrapperAt(Wrapper w, int index) {
    
    Model m = (Model)getModel();
    testRevokeEditor();
    m.insertWrapperAt(w, index);
    updateWrapperSizes(w);
    tableChanged(new TableModelEvent(m, index, index,
      TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
    sizeColumnsToFit();
    resizeAndRepaint();
  }

  /**
   * Returns true if the given <code>TableColumn</code> is the sort column.
   */
  public boolean isSortColumn(TableColumn tc) {

    return tc == this.sortColumn;
  }

  /**
   * Returns true if the column with the given index is the sort column.
   */
  public boolean isSortColumnIndex(int i) {

    return i == getSortColumnIndex(); 
  }

  /**
   * Returns an order depending on the sort direction.
   */
  public int order(double a, double b) {

    if (a == b) {

      return 0;
    }

    // Ascending returns -1 when a is larger, so the larger value sorts first; the constant names
    // and the arrow icons must be read with that in mind.
    return sortDirection == SORT_ASCENDING ?
      (a > b ? -1 : 1) : (a > b ? 1 : -1);
  }

  /**
   * Returns an order depending on the sort direction.
   */
  public int order(int a, int b) {

    if (a == b) {

      return 0;
    }

    return sortDirection == SORT_ASCENDING ?
      (a > b ? -1 : 1) : (a > b ? 1 : -1);
  }

  /**
   * Returns an order depending on the sort direction.
   */
  public int order(long a, long b) {

    if (a == b) {

      return 0;
    }

    return sortDirection == SORT_ASCENDING ?
      (a > b ? -1 : 1) : (a > b ? 1 : -1);
  }

  /**
   * Returns an order depending on the sort direction.
   */
  public int order(Boolean a, Boolean b) {

    return order(a.booleanValue(), b.booleanValue());
  }

  /**
   * Returns an order depending on the sort direction.
   */
  public int order(Double a, Double b) {

    return order(a.doubleValue(), b.doubleValue());
  }

  /**
   * Returns an order depending on the sort direction.
   */
  public int order(Long a, Long b) {

    return order(a.longValue(), b.longValue());
  }

  /**
   * Returns an order depending on the sort direction.
   */
  public int order(String a, String b) {

    // Unlike the numeric overloads, the String order puts the smaller string first in ascending
    // mode; both arguments must be non-null.
    return sortDirection == SORT_ASCENDING ?
      a.compareTo(b) : b.compareTo(a);
  }

  /**
   * Returns an order depending on the sort direction.
   */
  public int order(boolean a, boolean b) {

    if (a == b) {

      return 0;
    }

    // In ascending mode true sorts after false; descending reverses it.
    return sortDirection == SORT_ASCENDING ?
      (a ? 1 : -1) : (a ? -1 : 1);
  }

  /**
   * Removes the selected <code>Wrapper</code> in this <code>LeanTable</code>.
   */
  public void removeSelectedWrapper() {
    
    int i = getSelectedRow();
  
    if (i != -1) {
  
      removeWrapperAt(i);
    }
  }
  
  /**
   * Removes the given <code>Wrapper</code> from this <code>LeanTable</code>.
   */
  public void removeWrapper(Wrapper w) {
    
    int i = getWrapperRow(w);
    
    if (i != -1) {
    
      removeWrapperAt(i);
    }
  }

  /**
   * Removes the <code>Wrapper</code> at the given index.
   */
  public void removeWrapperAt(int index) {

    testRevokeEditor();
    ((Model)getModel()).removeWrapperAt(index);
    updateColumnSizes();
    tableChanged(new TableModelEvent(getModel(), index, index,
      TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
    sizeColumnsToFit();
    resizeAndRepaint();
  }
  
  /**
   * Removes the given object's <code>Wrapper</code> from this
   * <code>LeanTable</code>.
   */
  public void removeWrapperFor(Object obj) {
  
    int sel = indexOfWrapperFor(obj);
  
    if (sel != -1) {
    
      removeWrapperAt(sel);
    }
  }

  public void resizeAndRepaint() {

    super.resizeAndRepaint();
    
    JTableHeader h = getTableHeader();

    if (h != null) {

      h.resizeAndRepaint();
    }
  }

  /**
   * Scrolls the entry at the given row into view.
   */
  public void scrollToRow(int row) {
    
    Rectangle r = getCellRect(row, 0, false);
    
    if (r != null) {
      
      r.x = getVisibleRect().x;
      scrollRectToVisible(r);
    }
  }
  
  /**
   * Scrolls the given <code>Wrapper</code> into view.
   */
  public void scrollToWrapper(Wrapper w) {
    
    int i = ((Model)getModel()).indexOf(w);
    
    if (i != -1) {
  
      scrollToRow(i);
    }
  }
  
  /**
   * Matches the first character of each cell's text, compared in lower case, in the given column;
   * it searches from start to the end, then wraps to rows before start, and leaves the selection
   * unchanged when nothing matches.
   */
  private void selectPrefixedRow(int start, int column, char c) {

    TableModel tm = getModel();
    int tableRows = getRowCount();
    String st;

    // Jog down  
    for (int i = start, end = getRowCount(); i < end; i++) {

      Object obj = tm.getValueAt(i, column);

      if (obj == null) {

        continue;
      }

      st = obj.toString();

      if (st != null && st.length() > 0) {

        if (c == Character.toLowerCase(st.charAt(0))) {

          clearSelection();
          selectRow(i);
          return;
        }
      }
    }
     
    // Wrap to top of table
    for (int i = 0, end = start; i < end; i++) {

      Object obj = tm.getValueAt(i, column);

      if (obj != null) {

        st = obj.toString();

        if (st != null && st.length() > 0) {

          if (c == Character.toLowerCase(st.charAt(0))) {

            clearSelection();
            selectRow(i);
            return;
          }
        }
      }
    }
  }

  /**
   * Selects the entry at the given row.
   */
  public void selectRow(int row) {
    
    addRowSelectionInterval(row, row);
    scrollToRow(row);
  }
  
  /**
   * Selects the entries at the given rows. 
   */
  public void selectRows(int[] row) {
  
    for (int i = 0; i < row.length; i++) {
    
      selectRow(row[i]);
    }

    // Fails with an index error when given an empty array.
    scrollToRow(row[0]);
  }

  /**
   * Selects the given <code>Wrapper</code>.
   */
  public void selectWrapper(Wrapper w) {
    
    Model m = (Model)getModel();
    int i = m.indexOf(w);
    
    if (i != -1) {
    
      selectRow(i);
      scrollToRow(i);
    }
  }
  
  /**
   * Selects the given <code>Wrapper</code>s.
   */
  public void selectWrappers(Wrapper[] w) {

    for (int i = 0; i < w.length; i++) {

      selectWrapper(w[i]);
    }
  }

  /**
   * Sets the preferred number of visible rows for this
   * <code>LeanTable</code>.
   */
  public void setPreferredVisibleRows(int n) {
    
    preferredVisibleRows = n;
    revalidate();
    repaint();
  }

  /**
   * Sets the sort column.
   */
  public void setSortColumn(TableColumn tc) {

    this.sortColumn = tc;
  }

  /**
   * Sets the index of the sort column.
   */
  public void setSortColumnIndex(int i) {

    setSortColumn(getColumnAt(i));
  }

  /**
   * Sets the direction to either SORT_ASCENDING or SORT_DESCENDING.
   */
  public void setSortDirection(int dir) {

    if (dir != SORT_ASCENDING && dir != SORT_DESCENDING) {

      throw new IllegalArgumentException("Invalid sort direction '" + dir + "'");
    }

    this.sortDirection = dir;
  }

  /**
   * Sizes the width of all of the columns to fit in the viewable area of this
   * <code>LeanTable</code>.
   */
  public void sizeColumnsToFit() {
    
    sizeColumnsToFit(-1);
  }

  /**
   * Sorts the elements.
   */
  public void sort() {

    // Any open editor is stopped first, because its row index would point at a different Wrapper
    // once the rows are reordered.
    testRevokeEditor();

    // Save selection
    Model model = (Model)getModel();
    // The selection is remembered as Wrapper references, not row indices, because sorting moves
    // rows; it is reapplied by identity after the sort.
    Wrapper[] w = getSelectedWrappers();

    model.sort();
    tableChanged(new TableModelEvent(getModel()));

    // Restore selection
    clearSelection();

    if (w != null) {

      selectWrappers(w);
    }
  }

  /**
   * Sorts the elements later on the event dispatch thread.
   */
  public void sortLater() {

    SwingUtilities.invokeLater(this.sortRunner);
  }

  /**
   * Stops any editing sessions.
   */
  public void testRevokeEditor() {

    if (isEditing()) {

      CellEditor ce = getCellEditor();

      if (ce != null) {

        ce.stopCellEditing();
      }
    }
  }
    
  private void toggleRow(int index) {

    if (isRowSelected(index)) {

      deselectRow(index);
    } else {

      selectRow(index);
    }
  }

  /**
   * Toggles the sort direction.
   */
  public void toggleSortDirection() {
    
    setSortDirection(sortDirection == SORT_ASCENDING ?
      SORT_DESCENDING : SORT_ASCENDING);
  }

  /**
   * Updates the column sizes.
   */
  protected void updateColumnSizes() {

    JTableHeader header = getTableHeader();
    Enumeration e = header.getColumnModel().getColumns();
    int i = 0;

    if (headerWidths == null) {

      updateHeaderSizes();
    }

    int h = headerHeight;

    while (e.hasMoreElements()) {

      TableColumn c = (TableColumn)e.nextElement();
      // headerWidths is measured above when still unset, so empty() and removeWrapperAt may
      // reach here before getPreferredSize has run.
      int wd = headerWidths[i];

      for (int j = 0, n = getRowCount(); j < n; j++) {
        
        Wrapper w = wrapperAt(j);

        // A null row contributes 0, so the header width and height still act as the floor;
        // w.widths is indexed by column position, so every Wrapper must hold at least as many
        // widths as the table has columns.
        wd = Math.max(w == null ? 0 : w.widths[i], wd);
        h = Math.max(w == null ? 0 : w.height, h);
      }

      // The intercell spacing is added after the maximum is taken, so a 120 pixel cell with 1
      // pixel spacing gives a 121 pixel minimum and preferred width.
      wd += getIntercellSpacing().width;
      c.setMinWidth(wd);
      c.setPreferredWidth(wd);
      i++;
    }

    // One row height serves all rows: the tallest cell or editor seen in any Wrapper, or the
    // header height if that is larger.
    setRowHeight(h);
  }

  /**
   * Updates the header sizes.
   */
  private void updateHeaderSizes() {

    // Compute header sizes
    JTableHeader header = getTableHeader();
    Enumeration e = header.getColumnModel().getColumns();
    int i = 0;

    headerWidths = new int[getColumnCount()];

    while (e.hasMoreElements()) {

      TableColumn c = (TableColumn)e.nextElement();
      // Casts the header renderer to JLabel, so every column must carry a JLabel-based header
      // renderer such as LeanHeaderRenderer; createDefaultColumnsFromModel installs one on each
      // column.
      Component hr = c.getHeaderRenderer().getTableCellRendererComponent(this,
        c.getHeaderValue(), false, false, -1, i);

      ((JLabel)hr).setIcon(descendingIcon);

      Dimension d = hr.getPreferredSize(); 
      // Width is measured with an icon set and then padded by another icon width plus the gap, so
      // a column never narrows when the sort arrow appears; a 60 pixel label with an 8 pixel icon
      // reserves 60 + 8 + 10 + 2 = 80 pixels.
      headerWidths[i] = d.width +
        ascendingIcon.getIconWidth() + ICON_TEXT_GAP + 2;
      headerHeight = Math.max(headerHeight, d.height);
      ((JLabel)hr).setIcon(null);

      i++;
    }
  }
  
  /**
   * Updates the given <code>Wrapper</code> based on the associated object.
   */
  public void updateWrapper(Wrapper w) {
    
    Model m = (Model)getModel();
    int row = getWrapperRow(w);

    testRevokeEditor();
    w.update();
    updateWrapperSizes(w);
    // A Wrapper that is no longer in the model gives row -1 here.
    tableChanged(new TableModelEvent(m, row, row, TableModelEvent.ALL_COLUMNS));
    sizeColumnsToFit();
    resizeAndRepaint();
  }

  /**
   * Updates the <code>Wrapper</code> with the given object.
   */
  public void updateWrapperFor(Object obj) {
    
    Wrapper wr = getObjectWrapper(obj);
    
    if (wr != null) {
    
      updateWrapper(wr);
    }
  }

  /**
   * Updates the sizes of the given <code>Wrapper</code>. 
   */
  private void updateWrapperSizes(Wrapper w) {
    
    // Compute element sizes and adjust column sizes, if necessary
    JTableHeader header = getTableHeader();
    Enumeration e = header.getColumnModel().getColumns();
    int col = 0;
    // The Wrapper must already be in the model; row is used to fetch values and to ask the model
    // whether cells are editable.
    int row = indexOf(w);

    while (e.hasMoreElements()) {

      TableColumn c = (TableColumn)e.nextElement();
      TableCellRenderer cr = c.getCellRenderer();

      if (cr == null) {

        cr = getDefaultRenderer(getColumnClass(col));
      }

      Component jc = cr.getTableCellRendererComponent(this,
        getValueAt(row, col), false, false, row, col);
      Dimension d = jc.getPreferredSize(); 

      // Widths only grow here, so a Wrapper whose contents shrink keeps its previous widest size.
      w.widths[col] = Math.max(w.widths[col], d.width);

      // Include editor, if any
      if (getModel().isCellEditable(row, col)) {

        TableCellEditor ce = c.getCellEditor();

        if (ce != null) {

          Component objs = ce.getTableCellEditorComponent(this,
            getValueAt(row, col), false, row, col);

          // The editor is given the table font before measuring so its preferred size matches how
          // it would be shown in the table.
          objs.setFont(getFont());
          d = objs.getPreferredSize(); 
            
          w.widths[col] = Math.max(w.widths[col], d.width);
          // Only editors can raise a Wrapper's height; plain cell renderers affect width alone.
          w.height = Math.max(w.height, d.height);
        }
      }

      col++;
    }
  }

  /**
   * Returns the <code>Wrapper</code> at the given index.
   */
  public Wrapper wrapperAt(int index) {

    return ((Model)getModel()).wrapperAt(index);
  }

  static class KeyListener extends KeyAdapter {

    private final LeanTable outer;

    KeyListener(LeanTable outer) {
    
      this.outer = outer;
    } 

    public void keyTyped(KeyEvent ke) {

      char c = ke.getKeyChar();
      int col = outer.getFocusedColumn();
      int row = outer.getFocusedRow();

      // Typing is ignored while editing or when no row or column has focus, so keystrokes never
      // reach a cell editor and a prefix search only runs from a known anchor.
      if (!outer.isEditing() && row != -1 && col != -1) {

        if (c == ' ') {

          outer.toggleRow(row);
        } else {

          // The search starts at the row after the focused one, so repeatedly typing the same
          // letter steps through the matching rows.
          outer.selectPrefixedRow(row + 1, col, Character.toLowerCase(c));
        }
      }
    }
  }

  static class ColumnMouseListener extends MouseAdapter {

    private final LeanTable outer;

    ColumnMouseListener(LeanTable outer) {
    
      this.outer = outer;
    } 

    public void mousePressed(MouseEvent me) {

      // Headers do nothing on click unless the model supplies a comparator; getComparator returns
      // null by default, so a Model subclass must override it to enable sorting.
      if (((Model)outer.getModel()).getComparator() == null) {

        return;
      }

      int col = outer.getTableHeader().columnAtPoint(me.getPoint());

      if (col != -1) {

        TableColumn tc = outer.getColumnAt(col);

        if (tc != null) {

          // Clicking a new column keeps the current direction; clicking the sort column again
          // flips it.
          if (tc != outer.getSortColumn()) {

            outer.setSortColumn(tc);
          } else {

            outer.toggleSortDirection();
          }

          // Perform the sort
          outer.sort();
        }
      }
    }
  }

  /**
   * <code>BasicCellRenderer</code> is a <code>JLabel</code> extension of
   * <code>TableCellRenderer</code>.
   */
  public static class BasicCellRenderer extends DefaultTableCellRenderer {

    /**
     * Constructs a new left-aligned <code>BasicCellRenderer</code>.
     */
    public BasicCellRenderer() {
    
      setHorizontalAlignment(SwingConstants.LEFT);
    }

    /**
     * Constructs a new <code>BasicCellRenderer</code> in the given alignment.
     */
    public BasicCellRenderer(int alignment) {
    
      setHorizontalAlignment(alignment);
    }

    public JToolTip createToolTip() {

      JToolTip tip = new MultiLineToolTip();
      tip.setComponent(this);
      return tip;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {

      return super.getTableCellRendererComponent(table, value, isSelected,
        table.getRowSelectionAllowed() ? false : true, row, column);
    }
  }

  /**
   * <code>LeanCellRenderer</code> is a <code>JLabel</code> extension of
   * <code>TableCellRenderer</code>.
   */
  public static class LeanCellRenderer extends BasicCellRenderer {

    /**
     * Constructs a new left-aligned <code>LeanCellRenderer</code>.
     */
    public LeanCellRenderer() {

      super();
    }

    /**
     * Constructs a new <code>LeanCellRenderer</code> in the given alignment.
     */
    public LeanCellRenderer(int alignment) {
    
      super(alignment);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {

      boolean editable = table.getModel().isCellEditable(row, column);
      boolean focus = editable ? hasFocus : false;
      boolean selected = editable ? isSelected : false;

      return super.getTableCellRendererComponent(table, value, selected,
        focus, row, column);
    }
  }

  public static class BasicBooleanRenderer extends JCheckBox
    implements TableCellRenderer { 

    private Border noFocusBorder;
    private Color unselectedForeground;
    private Color unselectedBackground;

    public BasicBooleanRenderer() {
    
      super();
      setOpaque(true);
      setBorder(noFocusBorder = new EmptyBorder(1, 2, 1, 2));
      setHorizontalAlignment(SwingConstants.CENTER);
    }

    public JToolTip createToolTip() {

      JToolTip tip = new MultiLineToolTip();
      tip.setComponent(this);
      return tip;
    }

    /**
     * The renderer is a single shared component; colors, border and checked state are all reset on
     * every call, so nothing from the previous cell carries over.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {

      if (isSelected) {

        super.setForeground(table.getSelectionForeground());
        super.setBackground(table.getSelectionBackground());
      } else {

        super.setForeground(unselectedForeground != null ?
          unselectedForeground : table.getForeground());
        super.setBackground(unselectedBackground != null ?
          unselectedBackground : table.getBackground());
      }
      
      setFont(table.getFont());

      if (hasFocus) {

        setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));

        if (table.isCellEditable(row, column)) {

          super.setForeground(UIManager.getColor("Table.focusCellForeground"));
          super.setBackground(UIManager.getColor("Table.focusCellBackground"));
        }
      } else {

        setBorder(noFocusBorder);
      }

      // A null value renders as unchecked; any non-null value must be a Boolean or the cast fails.
      setSelected(value != null && (Boolean) value);

      return this;
    }

    /**
     * Sets the background and remembers it as the unselected background.
     */
    public void setBackground(Color c) {

      super.setBackground(c);
      unselectedBackground = c;
    }

    /**
     * Sets the foreground and remembers it as the unselected foreground.
     */
    public void setForeground(Color c) {

      super.setForeground(c);
      unselectedForeground = c;
    }

    public void updateUI() {

      super.updateUI();
      // Passing null clears the saved colors, so after a look-and-feel change the table's own
      // colors are used again.
      setForeground(null);
      setBackground(null);
    }
  }
  
  public static class LeanBooleanRenderer extends BasicBooleanRenderer {

    public LeanBooleanRenderer() {

      super();
    }

    /**
     * A non-editable cell is always drawn as neither selected nor focused, so read-only check
     * boxes never show selection highlighting.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {

      boolean editable = table.getModel().isCellEditable(row, column);
      boolean focus = editable ? hasFocus : false;
      boolean selected = editable ? isSelected : false;

      return super.getTableCellRendererComponent(table, value, selected,
        focus, row, column);
    }
  }

  /**
   * Header cell renderer that shows a sort direction icon on the sort
   * column.
   */
  public static class LeanHeaderRenderer extends DefaultTableCellRenderer {

    /**
     * Constructs a <code>LeanHeaderRenderer</code> with the default left
     * alignment.
     */
    public LeanHeaderRenderer() {
    
      this(SwingConstants.LEFT);
    }
    
    /**
     * Constructs a <code>LeanHeaderRenderer</code> in the given alignment.
     */
    public LeanHeaderRenderer(int alignment) {
    
      super();
      setHorizontalAlignment(alignment);
      setHorizontalTextPosition(SwingConstants.LEADING);
      setIconTextGap(ICON_TEXT_GAP);
    
      Border b = UIManager.getBorder("TableHeader.cellBorder");

      // The header border is wrapped only once: the wrapped border is written back into UIManager
      // defaults, so later renderers see a CompoundBorder and skip this. The change affects every
      // table header in the look and feel.
      if (!(b instanceof CompoundBorder)) {

        b = new CompoundBorder(b, new EmptyBorder(0, 4, 0, 4));
        UIManager.getDefaults().put("TableHeader.cellBorder", b);
      }
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {

      // Take colors and font from the table header
      if (table != null) {

        Component c = table.getTableHeader();

        if (c != null) {

          setForeground(c.getForeground());
          setBackground(c.getBackground());
          setFont(c.getFont());
        }
      }
      
      setText(value == null ? "" : value.toString());
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));

      // Indicator icon for sort
      Icon icon = null;
      // Assumes the header belongs to a LeanTable whose model is a Model; any other table makes
      // the casts fail.
      LeanTable lt = (LeanTable)table;
      Model model = (Model)lt.getModel();

      if (model.getComparator() != null) {

        if ((lt.getSortColumn() == lt.getColumnAt(column))) {

          icon = lt.getSortDirection() == SORT_ASCENDING ?
            ascendingIcon : descendingIcon;
        }
      }

      setIcon(icon);
      int align = getHorizontalAlignment();
      int pos = SwingConstants.LEADING;

      // Right-aligned headers put the text on the trailing side, so the arrow stays at the outer
      // edge, away from the column text.
      if (align == SwingConstants.RIGHT) {

        pos = SwingConstants.TRAILING;
      }

      setHorizontalTextPosition(pos);

      return this;
    }
  }

  private class SortRunner implements Runnable {

    public void run() {

      sort();
    }
  }

  /**
   * <code>Wrapper</code> is a simple model for storing objects for
   * <code>LeanTable</code> and its <code>Model</code>.
   */
  public static class Wrapper implements Cleanable {

    /** The table elements */
    protected Object[] elements;

    /** The associated object */
    protected Object object;

    /** Optimal renderer column widths */
    protected int[] widths;

    /** Optimal renderer row height */
    protected int height;

    /**
     * Constructs a new <code>Wrapper</code> with the given object and a fixed
     * number of column elements.
     */
    public Wrapper(Object obj, int columns) {

      elements = new Object[columns];
      widths = new int[columns];
      setObject(obj);
    }
    
    /**
     * Nulls out table element data for this <code>Wrapper</code>.
     */
    public void cleanup() {
      
      for (int i = 0; i < elements.length; i++) {
      
        setElementAt(null, i);
      }

      elements = null;
      object = null;
      widths = null;
    }

    /**
     * Retrieves the element at the given index.
     */
    public Object elementAt(int index) {

      return elements[index];
    } 

    /**
     * Returns the associated object. 
     */
    public Object getObject() {
      
      return object;
    }
    
    /**
     * Sets the element at the given index to the given object.
     */
    public void setElementAt(Object obj, int index) {
      
      elements[index] = obj;
    }

    /**
     * Sets the associated object.
     */
    public void setObject(Object obj) {
      
      this.object = obj;
    }
    
    /**
     * Updates the contents of this <code>Wrapper</code> based on the
     * associated object. By default, this method is a no-op.
     */
    public void update() {

    }
  }

  /**
   * <code>Model</code> is the default model for <code>LeanTable</code>.
   * <p>
   * This model is initialized with an array of String column names.
   * </p>
   */
  public static class Model extends AbstractTableModel implements Cleanable {

    private String[] columnNames = null;

    private Vector vector = null;
  
    /**
     * Constructs a new <code>Model</code> with the given column names.
     */
    public Model(String[] columns) {
      
      this(columns, 10);
    }
    
    /**
     * Constructs a new <code>Model</code> with the given column names.
     */
    public Model(String[] columns, int preferredSize) {
      
      vector = new Vector(preferredSize);
      columnNames = columns;
    }

    /**
     * Adds the given <code>Wrapper</code> to this <code>Model</code>.
     */
    public void addWrapper(Wrapper w) {

      vector.addElement(w);
    }
  
    /**
     * Cleans up this <code>Model</code>.
     */
    public void cleanup() {
    
      empty();
      vector = null;
      columnNames = null;
    }

    /**
     * Empties the contents of this model.
     */
    public void empty() {
      
      for (int i = 0, n = getRowCount(); i < n; i++) {
    
        // Always removes index 0, and the count is fixed before the loop, so every Wrapper is
        // cleaned and removed exactly once.
        removeWrapperAt(0);
      }
    }
    
    /**
     * The class is taken from the value in the first row, so it depends on the current data; with
     * no rows, a null value or a bad column it falls back to Object.
     */
    public Class getColumnClass(int ci) {
    
      try {

        return getValueAt(0, ci).getClass();
      } catch (Exception e) {

        return objectClassCache != null ? objectClassCache :
          (objectClassCache = LeanTable.classForName("java.lang.Object"));
      }
    }

    /**
     * Returns the number of columns in this <code>Model</code>.
     */
    public int getColumnCount() {
    
      return columnNames.length;
    }
    
    /**
     * Returns the column name at the given index.
     */
    public String getColumnName(int column) {
    
      return columnNames[column];
    }

    /**
     * Returns the comparator for this <code>Model</code>. This method returns
     * <code>null</code> by default.
     */
    public Comparator getComparator() {

      return null;
    }
    
    /**
     * Returns the number of rows in this <code>Model</code>.
     */
    public int getRowCount() {
    
      return vector.size();
    }
    
    /**
     * Returns the value of the <code>Object</code> at the given row and column.
     */
    public Object getValueAt(int row, int column) {

      try {

        // Any failure, including a bad row, a bad column or a cleaned Wrapper, makes the value
        // null.
        Wrapper wr = (Wrapper)vector.elementAt(row);

        return wr.elementAt(column);
      } catch (Exception ignore) {

        return null;
      }
    }
  
    /**
     * Returns the row index of the <code>Wrapper</code>. Override this
     * method if you want to change the way LeanTable decides whether two
     * <code>Wrapper</code>s are equal.
     */
    public int indexOf(Wrapper omp) {
    
      // Lookup uses Vector.indexOf, which compares with equals; getWrapperRow in the table
      // compares by identity instead.
      return omp != null ? vector.indexOf(omp) : -1;
    }

    /**
     * Inserts the given <code>Wrapper</code> at the given index.
     */
    public void insertWrapperAt(Wrapper wr, int index) {

      vector.insertElementAt(wr, index);
    }
    
    /**
     * Returns false.
     */
    public boolean isCellEditable(int row, int column) {
    
      return false;
    } 
  
    /**
     * Removes the <code>Wrapper</code> at the given index.
     */
    public void removeWrapperAt(int index) {
    
      // Removing a Wrapper also cleans it, nulling its arrays; a removed Wrapper must not be used
      // or added again.
      wrapperAt(index).cleanup();
      vector.removeElementAt(index);
    } 
  
    /**
     * Sets the <code>Object</code> at the given index.
     */
    public void setValueAt(Object v, int row, int column) {

      Wrapper wr = (Wrapper)vector.elementAt(row);

      wr.setElementAt(v, column);
    } 

    /**
     * Sorts the elements.
     */
    public void sort() {

      Comparator c = getComparator();

      if (c == null) {

        return;
      }

      // Sorting works on a copy and writes it back in place, so the row count and the Vector
      // itself stay the same.
      Object[] a = new Object[getRowCount()];

      vector.copyInto(a);

      Arrays.sort(a, c);

      for (int i = 0; i < a.length; i++) {

        vector.setElementAt(a[i], i);
      }
    }

    /**
     * Returns the <code>Object</code> in the vector at the given index.
     */
    public Wrapper wrapperAt(int index) {
    
      Wrapper wr = null;

      try {

        // An index out of range yields null rather than an exception; callers such as
        // updateColumnSizes allow for null Wrappers.
        wr = (Wrapper)vector.elementAt(index);
      } catch (ArrayIndexOutOfBoundsException ignore) {

      }

      return wr;
    }
  }
}
