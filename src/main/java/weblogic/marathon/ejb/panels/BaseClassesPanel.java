/*
 * Holds a composite descriptor and an editable combo box, with a mandatory-field label, for
 * choosing a bean. It hands the label, the combo box and the selected text to callers, which do
 * the layout. It also reports four descriptor element names. installEditingListeners links the
 * combo box to the buttons the caller passes in.
 */
package weblogic.marathon.ejb.panels;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.I18N;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;

public class BaseClassesPanel extends BasePanel {
    private CompositeMBeanDescriptor m_cmbd;
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    JLabel m_ejbL = UIFactory.getMandatoryLabel(m_fmt.getBean());
    JComboBox m_ejbCB = UIFactory.getNonEmptyComboBox();
    /**
     * These four element names are what getXMLElements returns.
     */
    String[] xmlElements = new String[] {
        "<cmp-field>", "<field-map>", "<dbms-column>", "<dbms-column-type>"
    };

    public BaseClassesPanel(CompositeMBeanDescriptor aBean) {
        m_cmbd = aBean;
        // Being editable lets a name be typed that is not in the list.
        m_ejbCB.setEditable(true);
    }

    public CompositeMBeanDescriptor getBean() {
        return m_cmbd;
    }

    public String getEJB() {
        // Uses toString of the selected item; with nothing selected, getSelectedItem returns null
        // and this call throws NullPointerException.
        return getEJBComboBox().getSelectedItem().toString();
    }

    public JComboBox getEJBComboBox() {
        return m_ejbCB;
    }

    public JLabel getEJBL() {
        return m_ejbL;
    }

    protected Object[] getValueKeys(String[] aKeys) {
        return new Object[] {
                   };
    }

    public String[] getXMLElements() {
        return xmlElements;
    }

    public void installEditingListeners(JButton[] theButtons) {
        // Passes the combo box to the shared helper along with the caller's buttons.
        UIUtils.installEditingListeners(new JComponent[] {
            m_ejbCB
        }, theButtons);
    }

    public static void main(String[] args) {
        final JFrame frame = new JFrame("Entity");
        // Built with a null descriptor, which the constructor stores without checking.
        BaseClassesPanel example = new BaseClassesPanel(null);
        frame.pack();
        frame.setVisible(true);
    }
}
