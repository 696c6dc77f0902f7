/*
 * Shows a message-driven bean's EJB class in the combo box inherited from BaseClassesPanel, as a
 * one-row key-value grid at the top of the panel. onFirstExpose lays out the grid and then runs
 * modelToUI. Only when a model is present does modelToUI select the model's EJB class name, make
 * the box read-only and add its tooltip.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.MessageDrivenCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

public class MessageDrivenClassesPanel extends BaseClassesPanel 
{
    private MessageDrivenCMBean m_model   = null;
    JPanel                      m_mainP   = null;
    

    private MarathonTextFormatter m_fmt  = I18N.getTextFormatter();

    /**
     * The single schema element this panel edits; getXMLElements returns this same array.
     */
    String[] xmlElements = {
        "<ejb-class>",
    };

    public MessageDrivenClassesPanel(MessageDrivenCMBean model, BasePanel basePanel) 
    {
        // The basePanel argument is not kept, and the superclass receives null.
        super(null);
        m_model = model;
    }

    /**
     * @return an array with the schema elements.
     */
    public String[] getXMLElements() 
    {
        return xmlElements;
    }
  
    private void init() 
    {
      layoutUI();
      modelToUI();
    }

    /**
     * Read settings from model and initialize UI 
     */
    public void initUIWithModel() 
    {
        UIUtils.setComboBoxToItem(getEJBComboBox(),      m_model.getEJBClassName());
        
        // Made non-editable after selecting the class, so users can pick only from the listed
        // items.
        getEJBComboBox().setEditable(false);
        UIUtils.addToolTip(getEJBComboBox(), m_fmt.getClassNameTT());
    }

    private void initUIWithoutModel() 
    {
    }

    private void layoutUI() 
    {
        // The label and combo box both come from the superclass.
        m_mainP = UIUtils.createKeyValuePanel(new JComponent[]{
                getEJBL(),         getEJBComboBox()
        });
      
        setLayout(new BorderLayout());
        add(m_mainP, BorderLayout.NORTH);

    }

    /**
     * With a null model nothing is selected and no tooltip is added.
     */
    protected void modelToUI() 
    {
      initUIWithoutModel();
      if (m_model != null) {
        initUIWithModel();
      }
    }

    public void onFirstExpose() {
      init();
    }
}
