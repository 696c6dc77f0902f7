/*
 * Shows an array of EJB references as a four-column table inside a titled border, with Apply and
 * Cancel buttons underneath. The constructor only stores the array. The UI is built when
 * onFirstExpose runs init, which lays out the components and then fills the table if the array is
 * not null. main shows the panel in a frame with the Windows look and feel when it is available.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import weblogic.marathon.ejb.model.EJBRefCMBean;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;

public class AllReferencesPanel extends JPanel {
    private EJBRefCMBean[] m_references;
    /**
     * Outer container for the table area and the button row; main adds it straight into the
     * frame's content pane.
     */
    public JPanel m_mainP = new JPanel(new PercentageLayout());
    private JPanel m_centerP = new JPanel(new PercentageLayout());
    private JScrollPane m_mainSP = new JScrollPane();
    private JTable m_mainT = new JTable();
    private Box m_buttonsBX = null;
    private JButton m_cancelB = new JButton("Cancel");
    private JButton m_applyB = new JButton("Apply");


    public AllReferencesPanel(EJBRefCMBean[] aRefs) {
        m_references = aRefs;
    }

    private void init() {
        layoutUI();

        modelToUI();

        onValueChanged();
    }

    private void initUIWithModel() {
        // A new table model is installed each time, so earlier columns and rows are discarded
        // before the four columns are added.
        DefaultTableModel mod = new DefaultTableModel();
        m_mainT.setModel(mod);
        mod.addColumn("Name");
        mod.addColumn("Type");
        mod.addColumn("Home");
        mod.addColumn("Remote");

        // One row per reference, in array order, holding name, type, home and remote.
        for (int z = 0; z < m_references.length; z++) {
            EJBRefCMBean tmp = m_references[z];

            mod.addRow(new Object[] {
                       tmp.getEJBRefName(),
                       tmp.getEJBRefType(),
                       tmp.getHome(),
                       tmp.getRemote() });

        }
    }

    private void initUIWithoutModel() {
    }

    private void layoutUI() {
        setLayout(new PercentageLayout());

        this.add(m_mainP, new Rectangle(0, 0, 100, 100));

        int gapX = 2;
        int gapY = 2;
        int spacing = 12;
        int vShift = 3;
        // With gapX and gapY at 2, the table area gets Rectangle(2, 2, 98, 88), which stops at 90
        // where the button row starts.
        m_mainP.add(m_centerP,
                    new Rectangle(gapX, gapY, 100 - gapX, 90 - gapY));
        m_centerP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                                             "EJB References"));

        m_centerP.add(m_mainSP,
                      new Rectangle(gapX, gapY, 100 - gapX, 100 - gapY));

        m_mainSP.getViewport().add(m_mainT);

        m_buttonsBX = Box.createHorizontalBox();

        // The button row sits at 90 with height 10, under the table area.
        m_mainP.add(m_buttonsBX,
                    new Rectangle(gapX, 90, 100 - gapX, 10));

        // Apply is passed before Cancel to the right-aligned button helper.
        UIUtils.createRightAlignedButtons(m_buttonsBX,
                                          new JButton[] {
                m_applyB, m_cancelB
            });

    }

    public static void main(String[] args) {
        try {
            // If the Windows look and feel cannot be loaded, the exception is swallowed and the
            // default look and feel is used.
            javax.swing.UIManager.setLookAndFeel(
                "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (Exception ex) {
            // Ignored; the default look and feel stays in use.
        }

        final JFrame frame = new JFrame("AllReferences");
        new LinkedList();
        // Built with a null array, so modelToUI would skip filling the table.
        AllReferencesPanel example = new AllReferencesPanel(null);
        frame.getContentPane().add(example.m_mainP);
        example.m_mainP.setPreferredSize(new Dimension(400, 200));
        frame.pack();
        frame.setVisible(true);
    }

    protected void modelToUI() {
        initUIWithoutModel();

        // A null array leaves the table with no columns and no rows.
        if (m_references != null) {
            initUIWithModel();
        }
    }

    /**
     * Entry point that builds the UI; the constructor does not call init.
     */
    public void onFirstExpose() {
        this.init();
    }

    private void onValueChanged() {
    }

    private static void logMessage(String aMessage) {
        System.out.println("[AllReferencesPanel] " + aMessage);
    }

    protected void uiToModel() {
    }
}
