package weblogic.marathon;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.model.EJBJarCMBean;

/**
 * The panel of the EJBs node of a jar: a table of its beans (name, kind, bean class), kept up to
 * date with the jar.
 */
public class EJBsPanel extends JPanel implements PropertyChangeListener {

  private final EJBJarCMBean jar;
  private final DefaultTableModel model =
    new DefaultTableModel(new Object[] { "EJB", "Kind", "Class" }, 0) {
      public boolean isCellEditable(int row, int col) {
        return false;
      }
    };

  public EJBsPanel(EJBJarCMBean jar) {
    super(new BorderLayout());
    this.jar = jar;
    setBorder(BorderFactory.createTitledBorder(I18N.getTextFormatter().getEJB()));
    add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
    jar.addPropertyChangeListener(this);
    fill();
  }

  private void fill() {
    model.setRowCount(0);
    add("Entity", jar.getEntityBeans());
    add("Session", jar.getSessionBeans());
    add("Message-driven", jar.getMessageDrivenBeans());
  }

  private void add(String kind, BaseEJBCMBean[] beans) {
    for (int i = 0; beans != null && i < beans.length; i++)
      model.addRow(new Object[] { beans[i].getEJBName(), kind, beans[i].getEJBClassName() });
  }

  public void propertyChange(PropertyChangeEvent e) {
    fill();
  }
}
