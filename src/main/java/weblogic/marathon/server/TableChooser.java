/*
 * Wizard page that lists the tables of a Database whose names match a pattern, shows the column
 * schema of a selected table and reports the chosen table to listeners. Get Tables passes the
 * pattern to the Database and refills the list. A list selection stores the table name and enables
 * both Display Schema and Finish, which is relabelled to select this table. Finish fires a
 * TABLE_SELECTED change through this class's own PropertyChangeSupport and then hides the page.
 * Back rebuilds a ConnectionPoolChooser from the server data and pool name given at construction.
 */
package weblogic.marathon.server;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.sql.SQLException;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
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
import weblogic.tools.wizard.BaseWizard;

/**
 * This screen retrieves tables and lets you select a table from the list.
 */
public class TableChooser extends BaseWizard implements PropertyChangeListener, 
                                                        ListSelectionListener, 
                                                        ActionListener {
   private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

   /**
    * Kept only so Back can rebuild the previous page; the one-argument constructor leaves it null.
    */
   private ServerData m_serverData = null;

   /**
    * Passed back to ConnectionPoolChooser when Back is pressed; null when the one-argument
    * constructor is used.
    */
   private String m_connectionPoolName = null;

   private String m_selectedTable = null;

   /**
    * The overridden add, remove and fire methods all go through this object, with this page as the
    * event source.
    */
   private PropertyChangeSupport m_changeSupport = new PropertyChangeSupport(this);

   /**
    * Fired on Finish with null as the old value and the selected table name as the new value.
    */
   public static String TABLE_SELECTED = "TableSelected";

   private Database m_database = null;

   /**
    * Only the starting text of the pattern field; fetchTables reads the field, not this value.
    */
   private String m_tablePattern = "%";

   private JPanel m_mainP = new JPanel(new PercentageLayout());

   private JPanel m_tablePatternP = null;

   private JLabel m_tablePatternL = UIFactory.getLabel(m_fmt.getTablePattern());

   private NonEmptyTextField m_tablePatternTF = UIFactory.getNonEmptyTextField();

   private JButton m_getTablesB = UIFactory.getButton(m_fmt.getGetTables());

   private JPanel m_tablesP = new JPanel(new PercentageLayout());

   private JScrollPane m_tablesSP = new JScrollPane();

   private JList m_tablesSL = UIFactory.getList();

   private JButton m_displaySchemaB = UIFactory.getButton(m_fmt.getDisplaySchema());

   /**
    * Constructor.
    */
   public TableChooser(Database database) {
      this(database,null,null);
   }

   /**
    * Constructor.
    * @param serverData The server data to return to the previous wizard if the back button is displayed.
    */
   public TableChooser(Database database, ServerData serverData, String connectionPoolName) {
      m_database = database;
      m_serverData = serverData;
      m_connectionPoolName = connectionPoolName;
      init();
   }

   public void actionPerformed(ActionEvent event) {
      if (event.getSource() == m_displaySchemaB) {
         // Display Schema is enabled only while m_selectedTable is non-null, so a table name is
         // always passed here.
         Table table = m_database.findTable(getSelectedTable());
         try {
            // The columns are loaded before the TablePanel is built, so the panel has them to
            // show; a failure is reported in a message dialog instead.
            m_database.loadColumns(table);
            JFrame frame = new JFrame("Display table");
            TablePanel panel = new TablePanel(table);
            UIUtils.centerWindow(panel,this);
            frame.getContentPane().add(panel);
            frame.pack();
            frame.setVisible(true);
         } catch (SQLException sqle) {
            sqle.printStackTrace();
            JOptionPane.showMessageDialog(null,sqle.getMessage(),"Display table",JOptionPane.ERROR_MESSAGE);
         }
      } else if (event.getSource() == getBackButton()) {
         BaseWizard wizard = new ConnectionPoolChooser(m_serverData,m_connectionPoolName);
         setVisible(false);
         wizard.setVisible(true);
      } else if (event.getSource() == getFinishButton()) {
         // Finish is enabled only while the list has a selection, so the name is non-null at this
         // point.
         String tableName = (String)m_tablesSL.getSelectedValue();
         logMessage("TABLE SELECTED:" + tableName);
         // Because the old value is null, PropertyChangeSupport always notifies the listeners,
         // even if the same table is chosen twice.
         firePropertyChange(TABLE_SELECTED,null,(Object)tableName);
         setVisible(false);
      }
   }

   public void addPropertyChangeListener(PropertyChangeListener listener) {
      m_changeSupport.addPropertyChangeListener(listener);
   }

   private void fetchTables() {
      // Assumes the list model is a DefaultListModel. Clearing it first makes each click replace
      // the list instead of adding to it.
      DefaultListModel lm = (DefaultListModel)m_tablesSL.getModel();
      lm.removeAllElements();
      // The pattern is read from the field when the button is clicked, so edits made after init
      // are used.
      m_database.setTablePattern(m_tablePatternTF.getText());
      Iterator it = m_database.getTables();
      while (it.hasNext()) {
         lm.addElement(((Table)it.next()).getName());
      }
   }

   public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
      m_changeSupport.firePropertyChange(propertyName,oldValue,newValue);
   }

   public String getSelectedTable() {
      return m_selectedTable;
   }

   private void init() {
      m_mainP.setPreferredSize(new Dimension(500,400));
      setTitle("Connected to " + m_database.getURL());
      // This page is notified of every property change on the field, not only changes to its text.
      m_tablePatternTF.addPropertyChangeListener(this);
      modelToUI();
      onValueChanged();
      pack();
   }

   private void initUIWithModel() {
      m_tablePatternTF.setText(m_tablePattern);
   }

   /**
    * Initialize the UI before the model from which it will obtain its data
    * has been loaded.
    */
   private void initUIWithoutModel() {
      m_tablePatternP = UIUtils.createKeyValuePanel(new JComponent[] {m_tablePatternL, m_tablePatternTF});
      m_getTablesB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent event) {
           fetchTables();
         }
      });
      m_tablesP.add(m_tablesSP,new Rectangle(0,0,100,100));
      m_tablesSP.getViewport().add(m_tablesSL);
      // Rectangles are in percent of the panel. The pattern row takes y 0–10 and each gap is oy=2,
      // so the button sits at y=12 (height 7), the list at y=21 (height 66) and Display Schema at
      // y=89, ending at 96.
      int x=0, y=0, w=100, h=10, oy=2;
      m_mainP.add(m_tablePatternP,new Rectangle(x,y,w,h)); y += h + oy;
      h = 7;
      m_mainP.add(m_getTablesB,new Rectangle(32,y,30,h)); y += h + oy;
      h = 66;
      m_mainP.add(m_tablesP,new Rectangle(x,y,w,h)); y += h + oy;
      h = 7;
      m_mainP.add(m_displaySchemaB,new Rectangle(35,y,30,h));
      // Stays disabled until valueChanged sees a non-null selection.
      m_displaySchemaB.setEnabled(false);
      initWizard(m_mainP,true);
      // A fresh selection model is installed so this page can listen to it. Its default mode
      // allows several rows to be selected, and getSelectedValue then returns the lowest selected
      // row.
      DefaultListSelectionModel slm = new DefaultListSelectionModel();
      m_tablesSL.setSelectionModel(slm);
      slm.addListSelectionListener(this);
      m_displaySchemaB.addActionListener(this);
      // This is the last page, so Next is hidden and Finish completes the choice.
      getNextButton().setVisible(false);
      getBackButton().addActionListener(this);
      getFinishButton().setText(m_fmt.getSelectThisTable());
      getFinishButton().setEnabled(false);
      getFinishButton().addActionListener(this);
   }

   private void modelToUI() {
      initUIWithoutModel();
      initUIWithModel();
   }

   /**
    * The value of any of the widgets have changed.
    */
   private void onValueChanged() {
   }

   private static void logMessage(String message) {
      System.out.println("[TableChooser] " + message);
   }

   public void propertyChange(PropertyChangeEvent event) {
      // The table pattern textfield must have changed since a
      // property change was fired. So enable the Get Tables button.
      m_getTablesB.setEnabled(true);
   }

   public void removePropertyChangeListener(PropertyChangeListener listener) {
      m_changeSupport.removePropertyChangeListener(listener);
   }

   public void valueChanged(ListSelectionEvent event) {
      // Events sent while a selection is still changing are skipped, so only the settled selection
      // is handled.
      if (!event.getValueIsAdjusting()) {
         // The event's first index is only the start of the changed range, not the selection.
         m_selectedTable = (String)m_tablesSL.getSelectedValue();
         // The selection becomes null when it is cleared, for example when fetchTables empties the
         // list, and this disables both buttons again.
         m_displaySchemaB.setEnabled(m_selectedTable != null);
         getFinishButton().setEnabled(m_selectedTable != null);
      }
   }
}
