/*
 * Edits the mapping from security roles to principal names. Roles are listed in a ListPanel backed
 * by the SecurityCMBean. Selecting a role enables the text area and loads that role's principals
 * into it as space-separated names. When the text area loses focus, its whitespace-separated
 * tokens are written back to the selected role. The constructor calls modelToUI, which always
 * disables the principal widgets first and builds the layout only when a model is given.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.SecurityCMBean;
import weblogic.marathon.old.model.Security;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.KeyValueLayout;
import weblogic.tools.ui.ListPanel;
import weblogic.tools.ui.UIFactory;

public class SecurityPanel extends BasePanel 
    implements ListSelectionListener, FocusListener, ActionListener {
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    /**
     * Public so that main can put it straight into a frame.
     */
    public JPanel m_mainP = new JPanel(new GridBagLayout());
    private JPanel m_rolesP = new JPanel(new PercentageLayout());
    private ListPanel m_rolesLP = null;
    private JPanel m_principalsP = new JPanel();
    /**
     * Its text switches between the generic principals label and a role-specific one in
     * valueChanged.
     */
    private JLabel m_principalsL = UIFactory.getLabel(m_fmt.getPrincipals());
    private JTextArea m_principalsTA = UIFactory.getTextArea();
    private SecurityCMBean m_model = null;

    public SecurityPanel(SecurityCMBean model) {
        m_model = model;
        layoutUI();
        modelToUI();
        onValueChanged(null);
    }

    /**
     * Clears the text area when the roles list's delete button fires, so principals are not left
     * showing for a role that was removed.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == m_rolesLP.getDeleteButton()) {
            m_principalsTA.setText("");
        }
    }

    public void focusGained(FocusEvent e) {}

    /**
     * The text is split with the default StringTokenizer delimiters (space, tab, newline, carriage
     * return, form feed). For example, "ops  dev\nqa" becomes {"ops","dev","qa"}, while blank text
     * gives an empty array that replaces the role's principals. Nothing is written when no role is
     * selected.
     */
    public void focusLost(FocusEvent e) {
        // Set new principals for current role
        String principals = m_principalsTA.getText();
        StringTokenizer stk = new StringTokenizer(principals);
        List p = new ArrayList();
        while (stk.hasMoreTokens()) {
            p.add(stk.nextToken());
        }
        String[] newPrincipals = (String[]) p.toArray(new String[p.size()]);
        if (getCurrentRole() != null) {
            m_model.setPrincipals(getCurrentRole(), newPrincipals);
        }
    }

    public String getCurrentRole() {
        // With no row selected the index is -1, and getValueAt gives null for it.
        int selectedRow = m_rolesLP.getSelectedRow();
        // Column 0 of the roles table holds the role name.
        return (String) m_rolesLP.getModel().getValueAt(selectedRow, 0);
    }

    private void initUIWithModel() {
        m_rolesLP = new ListPanel(m_fmt.getRoles(), SecurityCMBean.class, m_model, "Roles",
            false, null);
        m_rolesLP.getDeleteButton().addActionListener(this);
        m_rolesLP.setBorder(BorderFactory.createEtchedBorder());
        m_rolesP.add(m_rolesLP, new Rectangle(0, 0, 100, 100));
        // Selection changes drive valueChanged, which fills and enables the principals area.
        m_rolesLP.getSelectionModel().addListSelectionListener(this);

        JComponent c[] = { m_principalsL, m_principalsTA };
        m_principalsTA.setBorder(BorderFactory.createEtchedBorder());
        m_principalsTA.setRows(10);
        m_principalsTA.setColumns(40);

        // Replaces the panel created in the field initializer.
        m_principalsP = new JPanel();
        m_principalsP.setBorder(BorderFactory.createEtchedBorder());
        m_principalsP.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(0, KeyValueLayout.LEFT_GAP, 0, 0);
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridy = 0;
        gbc.gridx = 0;
        UIUtils.addToGridBagPanel(m_principalsP, m_principalsL, gbc);
        // The text area sits in the second row, and its nonzero weights with BOTH fill let it take
        // all the spare space.
        gbc.insets = new Insets(0, KeyValueLayout.LEFT_GAP, 10, 5);
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.weighty = 1.5;
        gbc.weightx = 1.5;
        gbc.gridy += 1;
        gbc.fill = GridBagConstraints.BOTH;
        UIUtils.addToGridBagPanel(m_principalsP, m_principalsTA, gbc);

        // Two equal columns, with roles on the left and principals on the right.
        m_mainP.setLayout(new GridLayout(1, 2));
        m_mainP.add(m_rolesP);
        m_mainP.add(m_principalsP);
        setLayout(new PercentageLayout());
        add(m_mainP, new Rectangle(0, 0, 100, 100));
        // Added last; principal edits are committed only when the text area loses focus.
        m_principalsTA.addFocusListener(this);
    }

    private void initUIWithoutModel() {
        m_principalsL.setEnabled(false);
        m_principalsTA.setEnabled(false);
        UIUtils.setToolTip(m_principalsTA, m_fmt.getPrincipalsTT());
    }

    private void layoutUI() {}

    /**
     * Standalone launcher that sets a look-and-feel inside a try that ignores any failure, so the
     * default look-and-feel is kept when that one is unavailable.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (Exception e) {}
        JFrame frame = new JFrame("Security");
        Security security = new Security();
        security.addPrincipal("Administrator", "Heidi");
        security.addPrincipal("Developer", "Bob");
        security.addPrincipal("Developer", "Ivan");
        security.addPrincipal("QA", "Bob");
        security.addPrincipal("QA", "Ivan");
        security.addPrincipal("QA", "Heidi");
        SecurityPanel securityP = new SecurityPanel(null);
        frame.getContentPane().add(securityP.m_mainP);
        securityP.m_mainP.setPreferredSize(new Dimension(500, 600));
        frame.pack();
        frame.setVisible(true);
    }

    protected void modelToUI() {
        initUIWithoutModel();
        // Runs first even when a model is present, so the principal widgets start disabled with
        // their tooltip until a role is selected.
        if (m_model != null) initUIWithModel();
    }

    private void onValueChanged(ActionEvent event) {}

    private static void logMessage(String s) {
        System.out.println("[SecurityPanel] " + s);
    }

    /**
     * Events fired while the selection is still adjusting are ignored, so the update runs once per
     * final selection.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (!e.getValueIsAdjusting()) {
            String role = getCurrentRole();
            boolean enabled = (role != null) ? true : false;
            m_principalsL.setEnabled(enabled);
            m_principalsTA.setEnabled(enabled);
            if (enabled) {
                m_principalsL.setText(m_fmt.getPrincipalsMappedToRole(role));
                // Names are joined with single spaces, the inverse of the tokenizing in focusLost;
                // {"a","b"} shows as "a b", and names without whitespace round-trip unchanged.
                String[] principals = m_model.findPrincipals(role, false);
                StringBuffer buf = new StringBuffer();
                for (int i = 0; i < principals.length; i++) {
                    if (i > 0) {
                        buf.append(" ");
                    }
                    buf.append(principals[i]);
                }
                m_principalsTA.setText(buf.toString());
            } else {
                // With no selection the label goes back to the generic text, but the text area
                // keeps whatever it held, now disabled.
                m_principalsL.setText(m_fmt.getPrincipals());
            }
        }
    }
}
