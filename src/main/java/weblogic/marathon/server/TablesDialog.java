/*
 * Wraps a TablesPanel in a dialog built on a JOptionPane, with Ok and Cancel buttons, so the user
 * can pick one table from a database. The panel's list drives the buttons: Ok starts disabled, and
 * the first settled selection enables it. Pressing Ok or Cancel records a value on the option pane
 * and hides the dialog. getValue then checks that value to decide between the panel's selected
 * table and null.
 */
package weblogic.marathon.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import weblogic.marathon.MainApp;
import weblogic.tools.db.Database;
import weblogic.tools.db.Table;
import weblogic.tools.ui.BaseDialog;

public class TablesDialog extends BaseDialog implements ActionListener, ListSelectionListener
{
  private String                m_initialValue;
  private String                m_title;
  private JFrame                m_mainF        = null;
  private JOptionPane           m_optionPane;
  private TablesPanel           m_tablesP      = null;
  private JButton               m_okB          = new JButton("Ok");
  private JButton               m_cancelB      = new JButton("Cancel");

  public TablesDialog(JFrame frame, Database db, ServerData data, String title)
  {
    super(frame, true);
    // The dialog title shows the name of the connection pool being browsed
    if((db != null) && (db.getConnectionPool() != null))
    {
      String poolName = db.getConnectionPool().getName();
      setTitle(new StringBuffer().append("Browsing ").append(poolName).toString());
    }

    m_mainF         = frame;
    m_initialValue  = null;
    m_title         = title;
    m_tablesP       = new TablesPanel(db);

    //Create an array of the text and components to be displayed.
    Object[] array = {m_tablesP};

    //Create an array specifying the number of dialog buttons
    //and their text.
    Object[] options = {m_okB, m_cancelB};

    //Create the JOptionPane.
    m_optionPane = new JOptionPane(
      array,
      JOptionPane.PLAIN_MESSAGE,
      JOptionPane.YES_NO_OPTION,
      null,
      options,
      options[0]);

    //Make this dialog display it.
    setContentPane(m_optionPane);



    //the border
    if(m_title != null)
    {
      m_optionPane.setBorder(
        new TitledBorder(
        BorderFactory.createEtchedBorder(),
        m_title));
    }

    pack();

    m_okB.addActionListener(this);
    m_cancelB.addActionListener(this);

    // Ok stays disabled until valueChanged sees a settled selection, so it cannot be pressed
    // before the user picks a table.
    m_okB.setEnabled(false);

    // Listens on the panel's JList, which forwards events from whichever selection model the panel
    // installed.
    m_tablesP.getTablesList().addListSelectionListener(this);

    //now call modelToUI to initialize
    modelToUI();
  }

  public TablesDialog(Database db)
  {
    // Falls through the chain to the four-argument constructor, with no server data and the
    // application's main frame as owner.
    this(db,null);
  }
  public TablesDialog(Database db, String title)
  {
    this(db, null, title);
  }
  public TablesDialog(Database db, ServerData data, String title)
  {
    this(MainApp.getInstance().getFrame(),db, data, title);
  }

  public void actionPerformed(ActionEvent evt)
  {
    if (evt.getSource() == m_okB)
    {
      // Stores the selected table, possibly null, so the pane's value is no longer
      // UNINITIALIZED_VALUE and getValue will report a table.
      m_optionPane.setValue(m_tablesP.getValue());
      this.setVisible(false);
    }
    else if(evt.getSource() == m_cancelB)
    {
      // Puts the pane back to the value getValue treats as cancelled.
      m_optionPane.setValue(JOptionPane.UNINITIALIZED_VALUE);
      this.setVisible(false);
    }
  }

  public String[] getTables()
  {
    return m_tablesP.getTables();
  }

  public Object getValue()
  {
    Table ret = null;

    // The pane starts out holding UNINITIALIZED_VALUE and Cancel resets it to that, so null comes
    // back unless Ok was pressed; what is returned is the panel's current selection.
    if (m_optionPane.getValue() != JOptionPane.UNINITIALIZED_VALUE)
    {
      ret = m_tablesP.getValue();
    }
    return ret;
  }

  private void initUIWithModel()
  {
  }

  private void initUIWithoutModel()
  {
  }

  // Standalone test entry point
  public static void main(String[] argv)
  {
    JFrame frame = new JFrame();
    Database db = new Database();

    TablesDialog dialog = new TablesDialog(frame,db,null,null);
    dialog.setVisible(true);

    Table table = (Table) dialog.getValue();
    System.out.println("Answer:"+(table != null ? table.getName() : null));
  }

  private void modelToUI()
  {
    initUIWithoutModel();

    if(m_initialValue != null)
    {
      initUIWithModel();
    }
  }

  private static void ppp(String s)
  {
    System.out.println( "[TablesDialog] " + s );
  }
  /**
  * Called when the value in the list of tables changes;
  * enables the Ok button once a selection has settled.
  */
  public void valueChanged(ListSelectionEvent lse)
  {
    // Events fired while the selection is still adjusting are ignored, and nothing here disables
    // Ok again.
    if( !lse.getValueIsAdjusting() )
    {
      DefaultListModel tM = (DefaultListModel)m_tablesP.getTablesList().getModel();
       m_okB.setEnabled(true);
    }
  }
}
