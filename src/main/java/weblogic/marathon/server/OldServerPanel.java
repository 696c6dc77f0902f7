/*
 * A Swing form for editing a Server's name, protocol, host, listen port and system password. The
 * constructor passes each field this panel and a handler name such as "nameChanged", and the
 * handler of that name writes the value straight into the current Server. A property-change
 * listener pushes password changes made on the server back into the password field. setServer must
 * run before any edit, because every handler dereferences m_server, which starts null.
 */
package weblogic.marathon.server;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

import weblogic.tools.ui.ComboBox;
import weblogic.tools.ui.DebugManager;
import weblogic.tools.ui.MappedComboBox;
import weblogic.tools.ui.TextPanel;
import weblogic.tools.ui.TitledPanel;

/**
 * Server editor.
 */

public class OldServerPanel extends JPanel {

    /**
     * Read once when the class loads; when set, each handler prints the value it receives to
     * standard output.
     */
    private static final boolean m_debug = DebugManager.get("OldServerPanel.debug");
    private Server m_server;
    private TextPanel m_nameField;
    private ComboBox m_protocolField;
    private TextPanel m_hostField;
    private TextPanel m_portField;
    private PasswordField m_passwordField;
    private ServerListener m_serverListener;

    /**
     * Every row spans the full width and takes the next gridy, and placing mainPanel at NORTH
     * keeps rows at their preferred height when the panel grows.
     */
    public OldServerPanel() {
        super(new BorderLayout());
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        JPanel mainPanel = new JPanel(gridbag);
        // Start all constraints on a new row
        c.gridx = 0;
        c.gridy = 0;
        // Stretch components larger than their display area only horizontally
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(1, 1, 1, 1);
        // Weight 1 only on horizontal
        c.weightx = 1.0;
        // Each component is the last in its row
        c.gridwidth = GridBagConstraints.REMAINDER;

        // name component
        m_nameField = new TextPanel("Name", this, "nameChanged"); //$NON-NLS-1$
        mainPanel.add(m_nameField, c);
        c.gridy++;

        // protocol field
        m_protocolField = new ComboBox(getProtocols(), this,
                "protocolChanged"); //$NON-NLS-1$
        mainPanel.add(new TitledPanel("Protocol", m_protocolField), c); //$NON-NLS-1$
        c.gridy++;

        // host component
        m_hostField = new TextPanel("Host", this, "hostChanged"); //$NON-NLS-1$ //$NON-NLS-2$
        mainPanel.add(m_hostField, c);
        c.gridy++;

        // port component
        m_portField = new TextPanel("Listen port", this, "portChanged"); //$NON-NLS-1$ //$NON-NLS-2$
        mainPanel.add(m_portField, c);
        c.gridy++;

        // password field
        m_passwordField = new PasswordField(this);
        mainPanel.add(new TitledPanel("System password", m_passwordField), c); //$NON-NLS-1$
        c.gridy++;

        add(mainPanel, BorderLayout.NORTH);
    }

    /**
     * Builds the form, then loads the given server's values and starts listening to it.
     */
    public OldServerPanel(Server server) {
        this();
        setServer(server);
    }

    /**
     * Lets the nested PasswordField check the debug flag before printing.
     */
    static boolean getDebug() {
        return m_debug;
    }

    /**
     * Offers five protocols keyed by their names, so setServer can select the server's protocol by
     * key.
     */
    private Vector getProtocols() {
        Vector v = new Vector();
        v.addElement(new MappedComboBox.MapEntry("t3")); //$NON-NLS-1$
        v.addElement(new MappedComboBox.MapEntry("t3s")); //$NON-NLS-1$
        v.addElement(new MappedComboBox.MapEntry("http")); //$NON-NLS-1$
        v.addElement(new MappedComboBox.MapEntry("https")); //$NON-NLS-1$
        v.addElement(new MappedComboBox.MapEntry("iiop")); //$NON-NLS-1$
        return v;
    }

    /**
     * Writes the host without validation; before setServer has run, m_server is null and this
     * throws a NullPointerException.
     */
    public void hostChanged(String host) {
        if (m_debug) {
            System.out.println("host: " + host); //$NON-NLS-1$
        }
        m_server.setHost(host);
    }

    public static void main(String[] args) throws Exception {
        JFrame frame = new JFrame("sp test"); //$NON-NLS-1$
        OldServerPanel sp = new OldServerPanel();
        sp.setServer(new Server());
        frame.getContentPane().add(sp);
        frame.setSize(400, 500);
        frame.setVisible(true);
    }

    public void nameChanged(String name) {
        if (m_debug) {
            System.out.println("name: " + name); //$NON-NLS-1$
        }
        m_server.setServerName(name);
    }

    /**
     * The port stays a string and is not parsed, so any text the user enters reaches the server as
     * typed.
     */
    public void portChanged(String port) {
        if (m_debug) {
            System.out.println("port: " + port); //$NON-NLS-1$
        }
        m_server.setPort(port);
    }

    /**
     * The selected entry's toString is taken as the protocol name written to the server.
     */
    public void protocolChanged(MappedComboBox.MapEntry value) {
        String protocol = value.toString();
        if (m_debug) {
            System.out.println("protocol: " + protocol); //$NON-NLS-1$
        }
        m_server.setProtocol(protocol);
    }

    /**
     * A server with no protocol is given "t3" and written back before the combo selection. Every
     * call adds a listener to the server, and the listener from any earlier call is removed from
     * its server.
     */
    public void setServer(Server server) {
        if (m_server != null && m_serverListener != null) {
            m_server.removePropertyChangeListener(m_serverListener);
        }
        m_server = server;
        m_nameField.setText(m_server.getServerName());
        String protocol = m_server.getProtocol();
        if (protocol == null) {
            protocol = "t3"; //$NON-NLS-1$
            m_server.setProtocol(protocol);
        }
        m_protocolField.selectKeyedEntry(protocol);
        m_hostField.setText(m_server.getHost());
        m_portField.setText(m_server.getPort());
        m_passwordField.setText(m_server.getPassword());
        // listen for changes in the server
        m_serverListener = new ServerListener();
        m_server.addPropertyChangeListener(m_serverListener);
    }

    /**
     * Reacts only to "server.password"; name, host, port and protocol changes made elsewhere do
     * not refresh their fields.
     */
    class ServerListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            String propName = e.getPropertyName();
            Object newVal = e.getNewValue();
            if (propName.equals("server.password")) {
                m_passwordField.setText((String) newVal);
            }
        }
    }

    /**
     * Keeps an explicit owner reference because a static nested class has no enclosing instance;
     * it writes the typed password to whichever server the owner currently holds.
     */
    static class PasswordField extends weblogic.tools.ui.PasswordField {
        private final OldServerPanel owner;

        PasswordField(OldServerPanel owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            // Copies the field's characters into a String because Server.setPassword takes a
            // String.
            String password = new String(getPassword());
            if (getDebug()) {
                System.out.println("password changed"); //$NON-NLS-1$
            }
            owner.m_server.setPassword(password);
        }
    }
}
