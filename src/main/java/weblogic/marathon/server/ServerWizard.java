/*
 * First wizard page for connecting to a server, built on a ServerPanel with no Back button. Next
 * is enabled only while the password field is non-empty. Pressing Next copies the widget values
 * into the panel's Server, forces a connection attempt through the ServerData instance, then hides
 * this page and opens a ConnectionPoolChooser. A failed connection arrives as a ServerException,
 * and its nested cause chooses the message shown in the error dialog.
 */
package weblogic.marathon.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.NamingException;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import weblogic.marathon.I18N;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.wizard.BaseWizard;

public class ServerWizard extends BaseWizard implements ActionListener, KeyListener {
   private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

   private ServerPanel m_mainP = null;

   /**
    * Constructor.
    */
   public ServerWizard() {
      m_mainP = new ServerPanel();
      init();
   }

   public void actionPerformed(ActionEvent event) {
      if (event.getSource() == getNextButton()) {
         // Copies protocol, host, port and password into the panel's Server; server name and user
         // are left as they were.
         uiToModel();
         try {
            ServerData.setForceTry(true);
            ServerData sd = ServerData.getInstance();
            ServerData.connectToServer(sd.getServer());
            BaseWizard wizard = new ConnectionPoolChooser(sd);
            setVisible(false);
            wizard.setVisible(true);
         } catch (ServerException pe) {
            // AuthenticationException and CommunicationException are subclasses of
            // NamingException, so they must be tested before it; otherwise they would get the
            // generic NamingException message.
            Throwable throwable = pe.getNestedException();
            if (throwable instanceof AuthenticationException) {
               showErrorDialog(throwable,
                               m_fmt.getSystemPasswordIsIncorrect(),
                               m_fmt.getErrorConnectingToServer());
            } else if (throwable instanceof CommunicationException) {
               showErrorDialog(throwable,
                               ("CommunicationException: " + throwable.getMessage()),
                               m_fmt.getErrorConnectingToServer());
            } else if (throwable instanceof NamingException) {
               showErrorDialog(throwable,
                               ("NamingException:" + throwable.getMessage()),
                               m_fmt.getErrorConnectingToServer());
            } else {
               // Causes other than naming errors are printed and also shown in a dialog.
               Throwable cause = (throwable != null) ? throwable : pe;
               cause.printStackTrace();
               showErrorDialog(cause,
                               cause.toString(),
                               m_fmt.getErrorConnectingToServer());
            }
         }
      } else if (event.getSource() == m_mainP.getPasswordWidget()) {
      // Pressing Enter in the password field re-evaluates whether Next is enabled.
      onValueChanged();
      }
   }

   private void init() {
      modelToUI();
      onValueChanged();
   }

   private void initUIWithModel() {
   }

   private void initUIWithoutModel() {
      initWizard(m_mainP,false);
      m_mainP.getPasswordWidget().addActionListener(this);
      JTextField widget = m_mainP.getPasswordWidget();
      if (widget instanceof JComponent) {
         ((JComponent)widget).addKeyListener(this);
      }
      getBackButton().setVisible(false);
      getNextButton().addActionListener(this);
      // Next starts disabled; init calls onValueChanged straight afterwards, which sets it from
      // the actual password text.
      getNextButton().setEnabled(false);
      pack();
   }

   public void keyPressed(KeyEvent event) {
      // Don't care.
   }

   public void keyReleased(KeyEvent event) {
      onValueChanged();
   }

   public void keyTyped(KeyEvent event) {
      // Don't care.
   }

   private void modelToUI() {
      initUIWithoutModel();
      initUIWithModel();
   }

   /**
    * The value of any of the widgets have changed.
    */
   public void onValueChanged() {
      boolean hasPassword = UIUtils.isNonEmptyString(m_mainP.getPasswordWidget().getText());
      getNextButton().setEnabled(hasPassword);
   }

   private void showErrorDialog(Throwable e, String message, String title) {
      // With a null parent, JOptionPane places the dialog over a shared default frame.
      JOptionPane.showMessageDialog(null,message,title,JOptionPane.ERROR_MESSAGE);
   }

   private void uiToModel() {
      Server server = m_mainP.getServer();
      server.setProtocol(UIUtils.getComboBoxValue(m_mainP.getProtocolWidget()));
      server.setHost(UIUtils.getComboBoxValue(m_mainP.getHostWidget()));
      server.setPort(UIUtils.getComboBoxValue(m_mainP.getPortWidget()));
      server.setPassword(UIUtils.getComboBoxValue(m_mainP.getPasswordWidget()));
   }
}
