/*
 * Lays out a two-row grid that pairs an EJB name with a chosen CMR field and a group name, using
 * label and input components handed in by the caller. The constructor copies the EJB's CMR field
 * list and any cmr-field and group-name values from the descriptor bean, then builds the grid.
 * Stored values are pushed into the inputs only when at least one of them is present. init(String,
 * String) can reload both values later, and the getters read the inputs back.
 */
package weblogic.marathon.ejb.panels;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import weblogic.management.descriptors.cmp20.CachingElementMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.XCMRFieldBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;

class CachingElementPanel extends JPanel {
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    private EntityCMBean m_ejb;
    private XCMRFieldBean[] m_cmrFields;
    
    private JLabel m_ejbNameTitleL = UIFactory.getLabel(""); // Table-like title for the EJB name
    private JLabel m_ejbNameL  = UIFactory.getLabel(null);
    private JLabel m_cmrFieldNameL;
    private JComboBox m_cmrFieldNameCB;
    private JLabel m_groupNameL;
    private JTextField m_groupNameTF;
    private String m_cmrFieldName;
    private String m_groupName;

    
    public CachingElementPanel(EntityCMBean ejb, CachingElementMBean cmBean, JLabel cmrFieldNameL, JComboBox cmrFieldNameCB, JLabel groupNameL, JTextField groupNameTF) {
        m_ejb =  ejb;
        // A null EJB leaves an empty field list, so getTargetEJBName then finds no match and
        // returns null.
        m_cmrFields = m_ejb != null ? m_ejb.getCMRFields() : new XCMRFieldBean[0];
        m_cmrFieldNameL = cmrFieldNameL;
        m_cmrFieldNameCB = cmrFieldNameCB;
        m_groupNameL = groupNameL;
        m_groupNameTF = groupNameTF;
        
        if (cmBean != null) {
            m_cmrFieldName = cmBean.getCmrField();
            m_groupName = cmBean.getGroupName();
        }
        init();
    }
    
    public String getCMRFieldName() {
        return UIUtils.getComboBoxValue(m_cmrFieldNameCB);
    }
    public String getGroupName() {
        return UIUtils.getComboBoxValue(m_groupNameTF);
    }
    
    /**
     * Compares the selected item's text with each CMR field name in order and returns the target
     * EJB of the first match, or null when none matches.
     */
    public String getTargetEJBName() {
        String cmrFieldName = ((m_cmrFieldNameCB.getSelectedItem()).toString());
        for (int i = 0; i < m_cmrFields.length; i++) {
            if ((m_cmrFields[i].getCMRFieldName()).equals(cmrFieldName)) {
                return m_cmrFields[i].getTargetEJBName();
            }
        }
        return null;
    }

    private void init() {
        // The six cells fill row by row: the first three adds form the title row and the next
        // three the value row beneath it.
        setLayout(new GridLayout( 2, 3));
        add(m_ejbNameTitleL);
        add(m_cmrFieldNameL);
        add(m_groupNameL);
        
        if (m_ejb != null) {
            m_ejbNameL.setText(m_ejb.getEJBName());
        }
        add(m_ejbNameL);
        add(m_cmrFieldNameCB);
        add(m_groupNameTF);
        
        if (m_cmrFieldName != null || m_groupName != null) {
            initUIWithModel();
        }
        
    }
    
    /**
     * Unlike the constructor path, this always pushes both values into the inputs, even when they
     * are null.
     */
    public void init(String cmrFieldName, String groupName) {
        m_cmrFieldName = cmrFieldName;
        m_groupName = groupName;
        m_ejbNameL.setText(m_ejb.getEJBName());
        initUIWithModel();
    }
       
    private void initUIWithModel() {
        UIUtils.setComboBoxToItem( m_cmrFieldNameCB, m_cmrFieldName );
        UIUtils.setComboBoxToItem( m_groupNameTF, m_groupName);
    }

    private static void ppp(String s) {
        System.out.println("[CachingElementPanel] " + s);
    }
    public void setEnabled(boolean enabled) {
        m_cmrFieldNameL.setEnabled(enabled);
        m_cmrFieldNameCB.setEnabled(enabled);
        m_groupNameL.setEnabled(enabled);
        m_groupNameTF.setEnabled(enabled);
    }
}
