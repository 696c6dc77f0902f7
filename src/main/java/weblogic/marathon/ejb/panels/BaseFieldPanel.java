/*
 * Abstract base for key/value editing panels that have Apply and Cancel buttons. A subclass
 * supplies modelToUI and uiToModel and passes its editors to setKeyValueComponents. That method
 * lays the editors out, links them to the buttons through editing listeners, and loads the model's
 * values. Apply writes the UI into the model, Cancel reloads the UI from the model, and both then
 * clear the modified flag and refresh the buttons.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;

public abstract class BaseFieldPanel extends JPanel {
    private JComponent[] m_keyValueComponents;
    private CompositeMBeanDescriptor m_desc;
    private JPanel m_mainP = new JPanel(new BorderLayout());
    private JPanel m_centerP = new JPanel(new PercentageLayout());
    private Box m_buttonsBX = null;
    private JButton m_cancelB = new JButton("Cancel");
    private JButton m_applyB = new JButton("Apply");
    /**
     * onValueChanged enables or disables both buttons from this flag.
     */
    private boolean m_isModified = false;

    public BaseFieldPanel(CompositeMBeanDescriptor aDesc, String aBorderTitle) {
        m_desc = aDesc;
        // The layout and button wiring are built here, before any key/value components exist.
        init(aBorderTitle);
    }

    void applyB_actionPerformed(ActionEvent actionEvent) {
        // The model is written first; only then is the flag cleared and the buttons refreshed, so
        // Apply and Cancel end up disabled.
        uiToModel();
        m_isModified = false;
        onValueChanged();
    }

    void cancelB_actionPerformed(ActionEvent actionEvent) {
        // Throws away pending edits by reloading the UI from the model.
        modelToUI();
        m_isModified = false;
        onValueChanged();
    }

    public CompositeMBeanDescriptor getEJBDescriptor() {
        return m_desc;
    }

    public JPanel getMainPanel() {
        return m_mainP;
    }

    private void init(String aBorderTitle) {
        setLayout(new PercentageLayout());

        // The main panel takes Rectangle(0, 0, 100, 50) in the PercentageLayout.
        this.add(m_mainP, new Rectangle(0, 0, 100, 50));

        m_mainP.add(m_centerP, BorderLayout.CENTER);

        m_centerP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                                             aBorderTitle));

        m_buttonsBX = Box.createHorizontalBox();

        // Buttons go in the south band, under the titled key/value area.
        m_mainP.add(m_buttonsBX, BorderLayout.SOUTH);

        UIUtils.createRightAlignedButtons(m_buttonsBX,
                                          new JButton[] {
                m_applyB, m_cancelB
            });

        m_cancelB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                cancelB_actionPerformed(e);
            }
        });

        m_applyB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                applyB_actionPerformed(e);
            }
        });

        // Both buttons start disabled, because nothing has been edited yet.
        m_cancelB.setEnabled(false);
        m_applyB.setEnabled(false);
    }

    protected abstract void modelToUI();

    private void onValueChanged() {
        m_cancelB.setEnabled(m_isModified);
        m_applyB.setEnabled(m_isModified);
    }

    private static void logMessage(String aMessage) {
        System.out.println("[BaseFieldPanel] " + aMessage);
    }

    /**
     * Must be called before the panel shows any fields. It lays out the components, attaches the
     * editing listeners, and then calls modelToUI so the components start with the model's values.
     */
    public void setKeyValueComponents(JComponent[] aKeyValueComponents) {
        m_keyValueComponents = aKeyValueComponents;

        int vt = 5;
        int v = 5;
        int h = 8;
        int vShift = 3;
        int hShift = 20;

        // The values vt=5, v=5 and h=8 go to the helper as its spacing arguments.
        UIUtils.addKeyValues(m_centerP, m_keyValueComponents, vt, v, h);
        // Editing listeners are installed for both buttons, with Cancel listed before Apply.
        UIUtils.installEditingListeners(m_keyValueComponents,
                                        new JButton[] {
                                            m_cancelB, m_applyB
                                        });

        modelToUI();
    }

    protected abstract void uiToModel();
}
