/*
 * Wraps OptimisticPanel in a dialog for editing the concurrency settings of an entity's table
 * maps. Construction stores the entity and owner frame, wires OK and Cancel to actionPerformed,
 * and adds the panel only when the entity's RDBMS descriptor is the cmp20 type. On OK the panel's
 * table maps are sent as a "<table-map>" property change on the entity, and both buttons hide the
 * dialog.
 */
package weblogic.marathon.ejb.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import weblogic.management.descriptors.cmp11.BaseWeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.cmp20.TableMapMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BaseDialog;
import weblogic.tools.ui.DialogPanel;

public class OptimisticDialog extends BaseDialog implements ActionListener
{
  private static MarathonTextFormatter m_fmt = I18N.getTextFormatter();
  private static final String TITLE = m_fmt.getConfigureConcurrencyStrategyTitle();

  private DialogPanel m_dialogPanel = null;
  private JFrame m_mainF = null;
  private EntityCMBean m_model = null;
    
  public OptimisticDialog()
  {
    // Without a frame argument, a new titled JFrame becomes the owner, and init gets it back
    // through getOwner.
    super(new JFrame(TITLE));
    
    init(null, (JFrame) getOwner());
  }

  public OptimisticDialog( EntityCMBean model )
  {
    super(new JFrame(TITLE));
    
    init(model, (JFrame) getOwner());
  }
    
  public OptimisticDialog( EntityCMBean model, JFrame mainF )
  {
    // When a frame is given, the dialog is modal to that frame.
    super(mainF, true);
    
    init(model, mainF);
  }
    
  public void actionPerformed(ActionEvent e) 
  {
    if( e.getSource() == getOKButton() )
    {
      // With no panel (no entity, or a descriptor that is not cmp20), OK only hides the dialog
      // without firing.
      if( m_dialogPanel != null && m_model != null )
      {
        TableMapMBean maps[] = (TableMapMBean []) m_dialogPanel.getValue();
        m_model.firePropertyChange("<table-map>", null, maps);
      }
      setVisible(false);
    }
    else if( e.getSource() == getCancelButton() )
    {
      setVisible(false);
    }
  }

  private void init( EntityCMBean model, JFrame mainF )
  {
    // set main frame
    m_mainF = mainF;
    m_model = model;
    // init UI based on model
    modelToUI();
  }

  private void initUIWithModel()
  {
    BaseWeblogicRDBMSBeanMBean rdbmsBean = m_model.getDescriptor().getRDBMSBean();
    // Other descriptor types get no panel, so m_dialogPanel stays null.
    if (rdbmsBean instanceof WeblogicRDBMSBeanMBean)
    {
      WeblogicRDBMSBeanMBean whereRDBMS = (WeblogicRDBMSBeanMBean)rdbmsBean;
      m_dialogPanel = new OptimisticPanel(m_model);
      initDialog((javax.swing.JPanel) m_dialogPanel);
    }
  }
    
  private void initUIWithoutModel()
  {
    // add listeners
    getOKButton().addActionListener(this);
    getCancelButton().addActionListener(this);

    // Closing hides the dialog instead of disposing it.
    setDefaultCloseOperation( JFrame.HIDE_ON_CLOSE );
    // pack
    m_mainF.pack();
  }

  public static void main(String args[])
  {
  }

  private void modelToUI()
  {
    initUIWithoutModel();
    if (m_model != null)
      initUIWithModel();
  }

  private static void logMessage(String s)
  {
    System.out.println("[OptimisticDialog] "+s);
  }
}
