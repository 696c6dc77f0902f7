/*
 * Builds a key/value form for protocol, host, port, server name, system user and password, and
 * copies values between those widgets and a Server. The constructor always lays out the form with
 * its defaults: t3 is the only protocol and the server name is myserver. It then loads the fields
 * of the given Server, if there is one. uiToModel writes every widget back and creates a Server
 * when none was given. The getters expose the widgets so that ServerDialog and ServerWizard can
 * attach listeners and read values.
 */
package weblogic.marathon.server;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import weblogic.marathon.I18N;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.DialogPanel;
import weblogic.tools.ui.UIFactory;

public class ServerPanel extends JPanel implements DialogPanel {
   private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

   private Server m_server = null;

   /**
    * This panel is replaced in initUIWithoutModel by the one that createKeyValuePanel returns.
    */
   private JPanel m_mainP = new JPanel(new PercentageLayout());

   private JLabel m_protocolL = UIFactory.getLabel(m_fmt.getProtocol());

   private JComboBox m_protocolCB = UIFactory.getComboBox();

   private JLabel m_hostL = UIFactory.getLabel(m_fmt.getHost());

   private JComboBox m_hostCB = UIFactory.getComboBox();

   private JLabel m_portL = UIFactory.getLabel(m_fmt.getPort());

   private JComboBox m_portCB = UIFactory.getComboBox();

   private JLabel m_serverNameL = UIFactory.getLabel(m_fmt.getServerName());

   private JComboBox m_serverNameCB = UIFactory.getComboBox();

   private JLabel m_systemUserNameL = UIFactory.getLabel(m_fmt.getSystemUser());

   private JComboBox m_systemUserNameCB = UIFactory.getComboBox();

   private JLabel m_systemUserPasswordL = UIFactory.getLabel(m_fmt.getSystemPassword());

   private JTextField m_systemUserPasswordTF = UIFactory.getPasswordField();

   /**
    * Each label is followed by its widget, and this order is the order passed to
    * createKeyValuePanel. Field initializers run in the order they appear in the source, so this
    * array must stay below the fields it lists, or it would hold nulls.
    */
   private JComponent[] m_buttons = new JComponent[] {
      m_protocolL,m_protocolCB,
      m_hostL,m_hostCB,
      m_portL,m_portCB,
      m_serverNameL,m_serverNameCB,
      m_systemUserNameL,m_systemUserNameCB,
      m_systemUserPasswordL,m_systemUserPasswordTF
   };

   /**
    * Constructor.
    */
   public ServerPanel() {
      this(null);
   }

   /**
    * Constructor.
    */
   public ServerPanel(Server server) {
      m_server = server;
      // The default layout is built first so that initUIWithModel can then overwrite defaults such
      // as myserver with the Server's values.
      initUIWithoutModel();
      // initUIWithModel reads m_server directly, so it is only called when a Server exists.
      if (m_server != null) {
         initUIWithModel();
      }
   }

   public JComboBox getHostWidget() {
      return m_hostCB;
   }

   public JTextField getPasswordWidget() {
      return m_systemUserPasswordTF;
   }

   public JComboBox getPortWidget() {
      return m_portCB;
   }

   public JComboBox getProtocolWidget() {
      return m_protocolCB;
   }

   public Server getServer() {
      return m_server;
   }

   /**
    * @see weblogic.tools.ui.DialogPanel
    */
   public Object getValue() {
      return getServer();
   }

   public void initUIWithModel() {
      // The protocol combo is not set here and keeps t3.
      UIUtils.setComboBoxToItem(m_hostCB,m_server.getHost());
      UIUtils.setComboBoxToItem(m_portCB,m_server.getPort());
      UIUtils.setComboBoxToItem(m_serverNameCB,m_server.getServerName());
      UIUtils.setComboBoxToItem(m_systemUserNameCB,m_server.getUser());
      UIUtils.setComboBoxToItem(m_systemUserPasswordTF,m_server.getPassword());
   }

   private void initUIWithoutModel() {
      // The combo is not editable and holds the single item t3, so t3 is the protocol the user can
      // choose.
      m_protocolCB.setEditable(false);
      m_protocolCB.addItem("t3");
      m_protocolCB.setSelectedItem("t3");
      UIUtils.setComboBoxToItem(m_serverNameCB,"myserver");
      m_mainP = UIUtils.createKeyValuePanel(m_buttons);
      m_mainP.setPreferredSize(new Dimension(300,350));
      add(m_mainP,new Rectangle(0,0,100,100));
      UIUtils.addToolTip(m_systemUserPasswordTF,m_fmt.getSystemUserPasswordTT());
   }

   public static void main(String[] args) {
      JFrame frame = new JFrame("Connect to server");
      Server server = new Server("myserver",
                                 "t3", 
                                 "localhost", 
                                 "7001", 
                                 "installadministrator",
                                 "installadministrator");
      ServerPanel panel = new ServerPanel(server);
      frame.getContentPane().add(panel);
      frame.pack();
      frame.setVisible(true);
   }

   private static void logMessage(String message) {
      System.out.println("[ServerPanel] " + message);
   }

   /**
    * Writes every field, including server name and user, into the Server; a panel made without
    * one gets a new Server here.
    */
   public void uiToModel() {
      // After this call, getServer and getValue no longer return null.
      if (m_server == null) {
         m_server = new Server();
      }
      m_server.setProtocol(UIUtils.getComboBoxValue(m_protocolCB));
      m_server.setHost(UIUtils.getComboBoxValue(m_hostCB));
      m_server.setPort(UIUtils.getComboBoxValue(m_portCB));
      m_server.setUser(UIUtils.getComboBoxValue(m_systemUserNameCB));
      m_server.setPassword(UIUtils.getComboBoxValue(m_systemUserPasswordTF));
      m_server.setServerName(UIUtils.getComboBoxValue(m_serverNameCB));
   }
}
