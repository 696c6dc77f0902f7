/*
 * Builds one titled sub-panel per table map of an entity's cmp20 RDBMS descriptor. Each has a
 * verify-columns choice and an optimistic-column field with a browse button. Four lists hold each
 * table's widgets at the same index as its table map, which is how actionPerformed and getValue
 * find them. The optimistic-column widgets are enabled only for Version or Timestamp, and getValue
 * writes the choices into the descriptor's table maps and returns them for OptimisticDialog to
 * publish.
 */
package weblogic.marathon.ejb.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import weblogic.management.descriptors.cmp20.TableMapMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.marathon.utils.Utils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.DialogPanel;
import weblogic.tools.ui.UIFactory;

class OptimisticPanel extends JPanel implements DialogPanel, ActionListener
{
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
  EntityCMBean              m_entity = null;
    
  private WeblogicRDBMSBeanMBean  m_model = null;
  /**
   * Holds the optimistic-column text fields, one per table map, in table order.
   */
  private ArrayList   m_optimisticComboBoxes = new ArrayList();
  private ArrayList   m_verifyWidgets = new ArrayList();
  private ArrayList   m_optimisticColumnLabels = new ArrayList();
  private ArrayList   m_optimisticColumnBrowseButtons = new ArrayList();
    
  public OptimisticPanel(EntityCMBean entity)
  {
    m_entity = entity;
    // The cast assumes the cmp20 descriptor type; OptimisticDialog checks that before constructing
    // this panel.
    m_model = (WeblogicRDBMSBeanMBean)entity.getDescriptor().getRDBMSBean();
    initUIWithoutModel();
      
    if (m_model != null)
      initUIWithModel();
  }
    
  public void actionPerformed(ActionEvent e) 
  {
    int i = 0, j = 0;
    boolean enablePanel = false;

    // Finds which verify combo fired by its position and toggles the three optimistic widgets at
    // the same index. Events from the optimistic text fields match no entry and change nothing.
    for (i = 0; i < m_verifyWidgets.size(); i++)
    {
      Object control = m_verifyWidgets.get(i);

      if (control == e.getSource())
      {
        j = 1;

        // enable the related ui only
        {
          // Example: choosing Timestamp enables the field, label and browse button, and Read or
          // Modified disables them.
          enablePanel = hasOptimisticColumn(UIUtils.getComboBoxValue((JComboBox)control));
          ((JComponent)m_optimisticComboBoxes.get(i)).setEnabled(enablePanel);
          ((JComponent)m_optimisticColumnLabels.get(i)).setEnabled(enablePanel);
          ((JComponent)m_optimisticColumnBrowseButtons.get(i)).setEnabled(enablePanel);
        }
      }
    }
  }
    
  private JPanel createTablePanel(TableMapMBean table)
  {
    JLabel verifyL = UIFactory.getLabel(m_fmt.getVerifyColumn());
    AbstractButton browseB = UIFactory.getButton(m_fmt.getBrowse());
      
    m_optimisticColumnBrowseButtons.add(browseB);

    // create and initialize optimistic comp box
    JComponent optimisticL = UIFactory.getLabel(m_fmt.getOptimisticColumn());
    m_optimisticColumnLabels.add(optimisticL);

    JComboBox verifyCB = UIFactory.getComboBox();
    verifyCB.addItem("Read");
    verifyCB.addItem("Modified");
    verifyCB.addItem("Version");
    verifyCB.addItem("Timestamp");
    verifyCB.setEditable(false);
    UIUtils.setComboBoxToItem(verifyCB, table.getVerifyColumns());
    verifyCB.addActionListener(this);
    m_verifyWidgets.add(verifyCB);
      
    final JTextField optimisticTF = UIFactory.getTextField();
      
    browseB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Browse asks the user for one of the entity's columns and puts the choice into this
          // table's field.
          String s = Utils.chooseColumn(m_entity);
          UIUtils.setComboBoxToItem(optimisticTF, s);
        }
    });
    
    UIUtils.setComboBoxToItem(optimisticTF, table.getOptimisticColumn());
    optimisticTF.addActionListener(this);
    // The initial enabled state follows the stored verify value, matching what actionPerformed
    // does on later changes.
    boolean enable = hasOptimisticColumn(table.getVerifyColumns());
    optimisticTF.setEnabled(enable);
    optimisticL.setEnabled(enable);
    browseB.setEnabled(enable);
    m_optimisticComboBoxes.add(optimisticTF);

    JPanel tableP = UIUtils.createKeyValuePanelWithChoosers(new JComponent[] {
      verifyL, 
      verifyCB,
      null,
      optimisticL,
      optimisticTF,
      browseB});
    String tableName            = table.getTableName();
    tableP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), "Table:  "+tableName));
    return tableP;
  }
    
  public Object getValue()
  {
    // Widgets are matched to maps by index, so getTableMaps must return the tables in the order
    // used to build the lists.
    TableMapMBean maps[] = (m_model != null) ? m_model.getTableMaps() : new TableMapMBean[0];
      
    for (int i = 0; i < maps.length; i++)
    {
      // set verify columns
      String verifyCol = UIUtils.getComboBoxValue((JComboBox)m_verifyWidgets.get(i));

      // A null selection leaves the stored verify value unchanged.
      if (verifyCol != null)
        maps[i].setVerifyColumns(verifyCol);
          
      // set optimistic columns
      String optimisticCol = UIUtils.getComboBoxValue((JTextField)m_optimisticComboBoxes.get(i));
      // The optimistic column is kept only for Version or Timestamp and set to null otherwise, so
      // switching to Read drops an old column.
      if (hasOptimisticColumn(verifyCol))
        maps[i].setOptimisticColumn(optimisticCol);
      else
        maps[i].setOptimisticColumn(null);
    }

    return maps;
  }

  private boolean hasOptimisticColumn(String verify)
  {
    // Case-insensitive, and false for null, because equalsIgnoreCase(null) returns false.
    boolean retVal = "version".equalsIgnoreCase(verify) ||
                     "timestamp".equalsIgnoreCase(verify);

    return retVal;
  }
    
  private void initUIWithModel()
  {
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;

    // loop through the table maps and display them
    TableMapMBean tables[] = m_model.getTableMaps();
      
    for (int i = 0; i < tables.length; i++)
    {
      JPanel tableP = createTablePanel(tables[i]);
      UIUtils.addToGridBagPanel(this, tableP, gbc);
      gbc.gridy++;
    }

    // A filler label with weighty 1 in the last row takes the spare height, so the table panels
    // stay at the top.
    gbc.gridy++;
    gbc.weighty = 1.0;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    UIUtils.addToGridBagPanel(this, new JLabel(""), gbc);
  }

  private void initUIWithoutModel()
  {
  }
    
  public boolean isValid()
  {
    return false;
  }
    
  private static void logMessage(String s)
  {
    System.out.println("[OptimisticPanel] "+s);
  }
}
