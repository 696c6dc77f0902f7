/*
 * Lets the user list a database's tables that match a name pattern and inspect one of them. The
 * pattern field starts with "%", and pressing the fetch button passes the field's text to the
 * Database and refills the list with the names it returns. Selecting a name looks the table up by
 * that name, loads its columns and hands it to the embedded TablePanel, and the chosen Table is
 * kept for getValue. Construction builds the whole UI first and only then sets the pattern text.
 */
package weblogic.marathon.server;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import weblogic.marathon.I18N;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.db.Database;
import weblogic.tools.db.Table;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.NonEmptyTextField;
import weblogic.tools.ui.UIFactory;

public class TablesPanel extends JPanel implements PropertyChangeListener, ListSelectionListener
{
  private MarathonTextFormatter m_fmt   = I18N.getTextFormatter();

  private Table                 m_selectedTable = null;
  private Database              m_database      = null;
  /**
   * Initial text of the pattern field; initUIWithModel reads it once at construction.
   */
  private String                m_tablePattern  = "%";

  private JPanel                m_mainP        = new JPanel(new GridBagLayout());
  private JPanel                m_tablePatternP= null;
  private JLabel                m_tablePatternL= UIFactory.getLabel(m_fmt.getTablePattern());
  private NonEmptyTextField     m_tablePatternTF   = UIFactory.getNonEmptyTextField();
  private JButton               m_getTablesB   = UIFactory.getButton(m_fmt.getGetTables());
  private JPanel                m_tablesP      = new JPanel(new PercentageLayout());
  private JScrollPane           m_tablesSP     = new JScrollPane();
  private JList                 m_tablesSL     = UIFactory.getList();
  private TablePanel            m_schemaP      = null;

  public TablesPanel(Database database)
  {
    // call the other methods to initilize the model 
    m_database = database;
    init();
  } 

  private void fetchTables()
  {
    // The old names are dropped first, so repeated fetches do not pile up duplicates.
    DefaultListModel m = (DefaultListModel)m_tablesSL.getModel();
    m.removeAllElements();
    // The text field, not m_tablePattern, supplies the pattern, so an edit takes effect on the
    // next fetch.
    m_database.setTablePattern(m_tablePatternTF.getText());
    Table t;
    Iterator ti = m_database.getTables();
    //add the tables to list - you need to add the names
    while(ti.hasNext())
    {
      t = (Table)ti.next();
      // Only names go into the list; valueChanged later maps a selected name back to a Table
      // through findTable.
      m.addElement(t.getName());
    }

  }

  /**
   * Requires a current selection: m_selectedTable is null before any settled selection and after a
   * failed column load, and this dereferences it.
   */
  public String getSelectedTableName()
  {
    return m_selectedTable.getName();
  }
  public String[] getTables()
  { 
    //return the names of all tables in the list
    DefaultListModel m = (DefaultListModel)m_tablesSL.getModel();
    // Sized from the model, so the array holds exactly the listed names in list order; an empty
    // list gives a zero-length array.
    String[] tables = new String[m.size()];
    Enumeration elements = m.elements();
    int i = 0;
    while(elements.hasMoreElements())
    {
      tables[i++] = (String)elements.nextElement();
    }
    return tables;
  }

  public JList getTablesList()
  {
    return m_tablesSL;
  }

  public Table getValue()
  {
    return m_selectedTable;
  }

  private void init()
  {
    m_tablePatternTF.addPropertyChangeListener(this);

    modelToUI();

    onValueChanged();
  }

  private void initUIWithModel()
  {
    m_tablePatternTF.setText(m_tablePattern);
  }
  
  private void initUIWithoutModel()
  {
    // Fixes the preferred size of the whole content, which pack in the dialog then sizes around.
    m_mainP.setPreferredSize(new Dimension(400,500));
    m_tablePatternP = UIUtils.createKeyValuePanelWithChoosers(
      new JComponent[]   {
        m_tablePatternL,
        m_tablePatternTF,
        m_getTablesB });

    m_getTablesB.addActionListener(
      new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
         fetchTables();
      }
    });

    // Tables
    m_tablesP.add(m_tablesSP,new Rectangle(0,0,100,100));
    m_tablesSP.setBorder(
      new TitledBorder(
      BorderFactory.createEtchedBorder(),
      m_fmt.getTablesThatMatch()));
    m_tablesSP.getViewport().add(m_tablesSL);

    //schema table
    m_schemaP = new TablePanel(null);

    // add them up
    m_mainP.setLayout(new BoxLayout(m_mainP,BoxLayout.Y_AXIS));
    m_mainP.add(m_tablePatternP);
    JPanel p = new JPanel(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    // The list's cell gets 60% of the extra vertical space and the schema panel below it 40%, and
    // both stretch to fill their cells.
    final int ins = 3;
    c.insets  = new Insets(ins, ins, ins, ins);
    c.weighty = 0.6;
    c.weightx = 1;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.gridy   = 0;
    c.gridx   = 0;
    c.fill    = GridBagConstraints.BOTH;
    UIUtils.addToGridBagPanel(p,m_tablesP,c);
    
    c.weighty = 0.4;
    c.gridy++;

    UIUtils.addToGridBagPanel(p,m_schemaP,c);
    m_mainP.add(p);
    // A fresh selection model replaces the list's own and this panel listens on it directly;
    // listeners added to the JList itself still get its events.
    DefaultListSelectionModel slm = new DefaultListSelectionModel();

    m_tablesSL.setSelectionModel(slm);  
    slm.addListSelectionListener(this);
    add(m_mainP);
  }

  public static void main(String[] argv)
  {
    JFrame mainF = new JFrame("Test tables");

    JPanel mainP = new TablesPanel(new Database());

    mainF.getContentPane().add(mainP);

    mainF.pack();
    mainF.setVisible(true);
  }

  private void modelToUI()
  {
    initUIWithoutModel();
    initUIWithModel();
  }

  private void onValueChanged()
  {
  }

  private static void ppp(String s)
  {
    System.out.println( "[TablesPanel] " + s );
  }

  public void propertyChange(PropertyChangeEvent pce)
  {
  }
 
  public void valueChanged(ListSelectionEvent lse)
  {
    if( !lse.getValueIsAdjusting() )
    {
      // Only the first selected index is used; the list holds names, which are resolved to a Table
      // object below.
      int index = m_tablesSL.getSelectedIndex();
      // selection cleared, e.g. when the list is refilled
      if(index < 0)
      {
        m_selectedTable = null;
        return;
      }
      DefaultListModel tM = (DefaultListModel)m_tablesSL.getModel();
      String tableName = (String)tM.elementAt(index);
      m_selectedTable  = m_database.findTable(tableName);
       // Columns must be loaded before setTable, since the schema grid reads them when it fills
       // its rows.
       try
       {
         //populate the database with the columns of this table
         m_database.loadColumns(m_selectedTable);
         // set up the table panel
         m_schemaP.setTable(m_selectedTable);
       }
       catch(SQLException se)
       {
         // TODO: Print to console for now, should use error dialog
         se.printStackTrace();
         // After a failure, neither the selection nor the schema grid keeps the table; the grid
         // falls back to headers only.
         m_selectedTable = null;
         m_schemaP.setTable(null);
       }
    }
    else
    {
      // While the user is still dragging the selection, no table counts as chosen.
      m_selectedTable = null;
    }
  }


}
