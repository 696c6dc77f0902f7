/*
 * Shows the columns of one database table as a three-column grid of name, SQL type name and size
 * inside a titled, scrolling panel. The constructor always builds an empty grid with headers
 * first, and fills it only when a table is given; setTable later swaps in another table or clears
 * it in the same way. Filling builds a fresh grid, retitles the border with the table name and
 * adds one row per column, turning each JDBC type code into a name through typeToString.
 */
package weblogic.marathon.server;

import java.awt.Rectangle;
import java.sql.Types;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import weblogic.marathon.I18N;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.tools.db.Column;
import weblogic.tools.db.Table;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;

public class TablePanel extends JPanel
{
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

  private Table       m_model = null;
  /**
   * Header labels for every model that getTableT builds; each row built in initUIWithModel follows
   * the same order of name, type and size.
   */
  String[]            m_columnNames = {"Name","Type","Size"};
  private JScrollPane m_tableSP     = new JScrollPane();
  private JTable      m_tableT      = null;
  
  public TablePanel(Table model)
  {
    // The layout and an empty grid with headers are set up before the model is stored, so a null
    // table still gives a usable panel.
    initUIWithoutModel();
    //now call the other methods to initialize the model 
    m_model = model;
    if(m_model != null)
      initUIWithModel();
  }

  /**
   * Builds a new JTable whose model holds only the headers. It also resets this panel's border to
   * the plain title, so a caller that wants a title naming the table must set it afterwards, as
   * initUIWithModel does.
   */
  private JTable getTableT()
  {
    JTable v = UIFactory.getTable();
    DefaultTableModel m = new DefaultTableModel();
    m.setColumnIdentifiers(m_columnNames);
    setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),"Schema"));
    v.setModel(m);
    return v;
  }
  
  public void initUIWithModel()
  {
    // Starts from a fresh, empty model each time, so rows from a table shown earlier never carry
    // over.
    m_tableT = getTableT();
    DefaultTableModel tm = (DefaultTableModel)m_tableT.getModel();
    setBorder(new TitledBorder(
      BorderFactory.createEtchedBorder(),
      new StringBuffer().append("Schema for ").append(m_model.getName()).toString()));
    Iterator iter = m_model.getColumns();
    // The loop is driven by the column count rather than by hasNext, so the iterator must yield at
    // least that many columns; with a count of zero only the headers appear.
    final int cc = m_model.getColumnCount();
    for(int i=0;i<cc;++i)
    {
      Column c = (Column)iter.next();
      Object[] params = new Object[3];
      params[0] = c.getName();
      params[1] = typeToString(c.getType());
      // Size is boxed so the row holds only Objects; for example a VARCHAR column of size 30
      // becomes the row {name, "VARCHAR", 30}.
      params[2] = new Integer(c.getSize());
      tm.addRow(params);
    }
    m_tableT.setModel(tm);
    // The new JTable must go into the scroll pane's viewport, or the grid filled above would not
    // be shown.
    m_tableSP.getViewport().add(m_tableT);
    add(m_tableSP,new Rectangle(0,0,100,100));
  }

  private void initUIWithoutModel()
  {
    setLayout(new PercentageLayout());
    m_tableT = getTableT();
    m_tableSP.getViewport().add(m_tableT);
    add(m_tableSP,new Rectangle(0,0,100,100));
  }

  // Standalone test entry point
  public static void main(String[] argv)
  {
    JFrame mainF = new JFrame("Test tables");

    JPanel mainP = new TablePanel(null);

    mainF.getContentPane().add(mainP);

    mainF.pack();
    mainF.setVisible(true);
  }

  /**
   * A null value shows only the column headers, as a panel built with a null model does.
   */
  public void setTable(Table value)
  {
    m_model = value;
    if(m_model != null)
      initUIWithModel();
    else
      m_tableSP.getViewport().add(m_tableT = getTableT());
  }

  // Maps a java.sql.Types code to its name; null for unknown codes
  public String typeToString(int type)
  {
    String ret = null;

    if (type==Types.BIT)               {ret = "BIT";}
    else if (type==Types.TINYINT)      {ret = "TINYINT";}
    else if (type==Types.SMALLINT)     {ret= "SMALLINT";}
    else if (type==Types.INTEGER)      {ret= "INTEGER";}
    else if (type==Types.BIGINT)       {ret= "BIGINT";}
    else if (type==Types.FLOAT)        {ret= "FLOAT";}
    else if (type==Types.REAL)         {ret= "REAL";}
    else if (type==Types.DOUBLE)       {ret= "DOUBLE";}
    else if (type==Types.NUMERIC)      {ret= "NUMERIC";}
    else if (type==Types.DECIMAL)      {ret= "DECIMAL";}
    else if (type==Types.CHAR)         {ret= "CHAR";}
    else if (type==Types.VARCHAR)      {ret= "VARCHAR";}
    else if (type==Types.LONGVARCHAR)  {ret= "LONGVARCHAR";}
    else if (type==Types.DATE)         {ret= "DATE";}
    else if (type==Types.TIME)         {ret= "TIME";}
    else if (type==Types.TIMESTAMP)    {ret= "TIMESTAMP";
  }
    else if (type==Types.BINARY)       {ret= "BINARY";}
    else if (type==Types.VARBINARY)    {ret= "VARBINARY";}
    else if (type==Types.LONGVARBINARY){ret= "LONGVARBINARY";}
    else if (type==Types.NULL)         {ret= "NULL";}
    else if (type==Types.OTHER)        {ret= "OTHER";}
    else if (type==Types.JAVA_OBJECT)  {ret= "JAVA_OBJECT";}
    else if (type==Types.DISTINCT)     {ret= "DISTINCT";}
    else if (type==Types.STRUCT)       {ret= "STRUCT";}
    else if (type==Types.ARRAY)        {ret= "ARRAY";}
    else if (type==Types.BLOB)         {ret= "BLOB";}
    else if (type==Types.CLOB)         {ret= "CLOB";}
    else if (type==Types.REF)          {ret= "REF";}
    // An unmatched code leaves ret null, which the grid's default renderer shows as an empty cell.
    return ret;
  }
}
