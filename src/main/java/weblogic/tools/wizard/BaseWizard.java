/*
 * A modal Swing dialog that supplies the standard wizard buttons (Back, Next, Finish, Cancel,
 * Help), lays a caller's content panel out above a right-aligned button row, and records whether
 * the user cancelled. Every constructor ends in init, which makes the dialog modal, wires Cancel
 * to actionPerformed and makes Next the default button. Callers then pass their panel to
 * initWizard. Cancel hides the dialog and sets wasCancelled, and setVisible(true) clears that flag
 * only when the dialog was hidden, so after the modal show returns wasCancelled() reports the
 * user's choice. cleanup undoes the wiring that init adds.
 */
package weblogic.tools.wizard;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import weblogic.marathon.MainApp;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.ui.BaseDialog;
import weblogic.tools.ui.config.EdgeBorder;

public class BaseWizard extends BaseDialog
                        implements ActionListener {
    private static final long serialVersionUID = 8850447440772936147L;
    JButton m_backB = new JButton("< Back");
    JButton m_nextB = new JButton("Next >");
    JButton m_cancelB = new JButton("Cancel");
    JButton m_helpB = new JButton("Help");
    JButton m_finishB = new JButton("Finish");
    /**
     * The frame handed to the BaseDialog constructor; it stays null for the no-argument
     * constructor.
     */
    private JFrame m_frame = null;
    /**
     * A separate frame used for centering in initWizard and returned by getOwnerFrame.
     */
    private JFrame m_owner = null;


    protected boolean wasCancelled = false;

    public BaseWizard() {
        init();
    }

    public BaseWizard(JFrame owner, String title, JFrame m_owner) {
        super(owner, title);
        this.m_frame = owner;
        this.m_owner = m_owner;
        init();
    }

    public BaseWizard(JFrame owner, String title, boolean modal, JFrame m_owner) {
        super(owner, title, modal);
        this.m_frame = owner;
        this.m_owner = m_owner;
        init();
    }

    public BaseWizard(JFrame owner, JFrame m_owner) {
        super(owner);
        this.m_frame = owner;
        this.m_owner = m_owner;
        init();
    }

    public BaseWizard(JFrame owner, boolean modal, JFrame m_owner) {
        super(owner, modal);
        this.m_frame = owner;
        this.m_owner = m_owner;
        init();
    }

    /**
     * Only Cancel gets this class as a listener, so only Cancel events are handled; other buttons
     * need listeners from elsewhere.
     */
    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == getCancelButton()) {
            wasCancelled = true;
            setVisible(false);
        }
    }

    /**
     * Reverses init: clears Next as the default button and detaches this dialog from Cancel.
     */
    public void cleanup() {
        getRootPane().setDefaultButton(null);
        getCancelButton().removeActionListener(this);
    }

    public JButton getBackButton() {
        return m_backB;
    }

    public JButton getCancelButton() {
        return m_cancelB;
    }

    public JButton getFinishButton() {
        return m_finishB;
    }

    public JFrame getFrame() {
        return m_frame;
    }

    public JButton getHelpButton() {
        return m_helpB;
    }

    public JButton getNextButton() {
        return m_nextB;
    }

    /**
     * Falls back lazily to the main application's frame and caches it in m_owner. Because
     * initWizard reads m_owner directly, centering happens only if an owner was passed in or this
     * method ran first.
     */
    public JFrame getOwnerFrame() {
        if (m_owner == null)
            m_owner = MainApp.getInstance().getFrame();
        return m_owner;
    }

    private void init() {
        // Runs after the super constructor, so the dialog ends up modal even when a constructor is
        // given modal = false.
        setModal(true);
        getCancelButton().addActionListener(this);
        m_backB.setMnemonic('b');
        m_nextB.setMnemonic('n');

        // Enter presses Next by default.
        getRootPane().setDefaultButton(m_nextB);
    }

    public void initWizard(JPanel mainPanel) {
        initWizard(mainPanel, true);
    }

    /**
     * With bFinish false the Finish button is left out of the row but still exists. Help is always
     * shown disabled.
     */
    public void initWizard(JPanel mainPanel, boolean bFinish) {
        // construct wizard button panel
        Box buttonPanel = Box.createHorizontalBox();
        // Leading glue soaks up spare width so the buttons sit at the right edge.
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(m_backB);
        buttonPanel.add(Box.createRigidArea(new Dimension(2, 0)));
        buttonPanel.add(m_nextB);
        if (bFinish) {
            buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
            buttonPanel.add(m_finishB);
        }
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(m_cancelB);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(m_helpB);
        m_helpB.setEnabled(false);

        Container cp = getContentPane();
        cp.setLayout(new GridBagLayout());
        mainPanel.setBorder(new EdgeBorder(5));
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = 0;
        gbc.gridx = 0;
        // NONE keeps the content panel at its preferred size instead of stretching it.
        gbc.fill = GridBagConstraints.NONE;
        cp.add(mainPanel, gbc);

        gbc.gridy++;
        // The button row takes any extra height, and EAST anchors it to the right.
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.EAST;
        int margin = 5;
        gbc.insets = new Insets(margin, margin, margin, margin);
        getContentPane().add(buttonPanel, gbc);
        // pack sets the final size before centering, so the centering works from the real
        // dimensions.
        pack();

        if (m_owner != null) {
            // ensure logical center
            UIUtils.centerWindow(mainPanel, m_owner);
        }
    }

    public void setVisible(boolean bVisible) {
        // on setVisible(true), reset wasCancelled flag
        if (bVisible) {
            // The flag is reset only on a hidden-to-visible change, so calling setVisible(true) on
            // a dialog that is already showing keeps an earlier cancel. For a modal dialog, the
            // super call below blocks until the dialog is hidden.
            if (!isVisible()) {
                wasCancelled = false;
            }
        }
        super.setVisible(bVisible);
    }

    public boolean wasCancelled() {
        return wasCancelled;
    }
}
