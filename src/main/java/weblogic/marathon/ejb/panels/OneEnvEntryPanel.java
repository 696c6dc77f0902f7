/*
 * A Swing panel that shows the name, type and value of one environment entry in editable combo
 * boxes, with Apply and Cancel buttons below. The constructor only stores the entry. onFirstExpose
 * builds the layout and then loads the entry into the combos through init, and uiToModel and
 * onValueChanged do nothing.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import weblogic.marathon.old.model.EnvEntry;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.ui.UIFactory;

/**
* User interface for an Environment Entry.
*
*/
public class OneEnvEntryPanel extends JPanel {
    // model
    private EnvEntry m_envEntry = null;

    // UI widgets
    private JPanel m_mainP = new JPanel(new PercentageLayout());
    private JPanel m_centerP = new JPanel(new PercentageLayout());
    private JComboBox m_nameCB = UIFactory.getComboBox();
    private JComboBox m_typeCB = UIFactory.getComboBox();
    private JComboBox m_valueCB = UIFactory.getComboBox();
    private Box m_buttonsBX = null;
    private JButton m_cancelB = new JButton("Cancel");
    private JButton m_applyB = new JButton("Apply");

    /**
    * Creates the panel for the given environment entry.
    */
    public OneEnvEntryPanel(EnvEntry envEntry) {
        super();
        // Nothing is built until onFirstExpose calls init.
        m_envEntry = envEntry;
    }

    /**
    * Initialize the UI.
    */
    private void init() {
        layoutUI();
        modelToUI();
        onValueChanged();
    }

    /**
    * Initialize the UI with the model.
    */
    private void initUIWithModel() {
        // The combos are editable, so the entry's values show even though the lists hold no items.
        m_nameCB.setSelectedItem(m_envEntry.getName());
        m_typeCB.setSelectedItem(m_envEntry.getType());
        m_valueCB.setSelectedItem(m_envEntry.getValue());

        // Both buttons start disabled right after loading.
        m_applyB.setEnabled(false);
        m_cancelB.setEnabled(false);
    }

    /**
    * Initialize the UI without the model.
    */
    private void initUIWithoutModel() {
        m_nameCB.setEditable(true);
        m_typeCB.setEditable(true);
        m_valueCB.setEditable(true);
    }

    /**
    * Layout the UI.
    */
    private void layoutUI() {
        // x and y are the left and top offsets of the entry block and of its rows, and gap is the
        // row spacing passed to addKeyValues.
        int x = 2;
        int y = 2;
        int gap = 10;

        setLayout(new PercentageLayout());
        add(m_mainP, new Rectangle(0, 0, 100, 50));

        // With x = 2, the bordered block starts at 2 and spans 98, so it reaches 100.
        m_mainP.add(m_centerP, new Rectangle(x, y, 100 - x, 85));
        JComponent[] keyValues = {
                                     UIFactory.getMandatoryLabel("Name"), m_nameCB,
                                     UIFactory.getMandatoryLabel("Type"), m_typeCB,

                                     UIFactory.getMandatoryLabel("Value"), m_valueCB,

                                 };
        UIUtils.addKeyValues(m_centerP, keyValues, x, y, gap);
        m_centerP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), "Environment Entry"));

        JButton[] buttons = {m_applyB, m_cancelB};
        m_buttonsBX = Box.createHorizontalBox();
        // The button row sits at 90 with height 10, below the entry block, which reaches 87 (y 2
        // plus height 85).
        m_mainP.add(m_buttonsBX, new Rectangle(x, 90, 100 - x, 10));
        UIUtils.createRightAlignedButtons(m_buttonsBX, buttons);
        UIUtils.installEditingListeners(keyValues, buttons);

    }

    /**
    * Convert model to UI
    */
    protected void modelToUI() {
        initUIWithoutModel();
        if (m_envEntry != null) {
            initUIWithModel();
        }
    }

    public void onFirstExpose() {
        init();
    }

    private void onValueChanged() {
        // standard, do nothing behavior
    }

    /**
    * Convert UI to model.
    */
    protected void uiToModel() {

    }
}
