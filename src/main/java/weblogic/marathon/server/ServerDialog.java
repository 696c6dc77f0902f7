/*
 * Collects server connection settings in a ServerPanel and starts a connection from them. The OK
 * button is relabelled Connect and is enabled only while the password field is non-empty. Pressing
 * it copies the widgets into a Server, shows a busy dialog and queues a ConnectServerUpdateUITask
 * on MainApp with this dialog as its progress listener. Progress messages then arrive through
 * update and updateProgress, which close the busy dialog and, for one message type, this dialog as
 * well. The okclicked flag records whether the user confirmed: OK sets it, while Cancel and
 * closing the window clear it.
 */
package weblogic.marathon.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;

import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.tasks.ConnectServerUpdateUITask;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BaseDialog;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.Util;
import weblogic.tools.ui.progress.ProgressEvent;
import weblogic.tools.ui.progress.ProgressListener;
import weblogic.tools.ui.progress.ProgressProducer;

public class ServerDialog extends BaseDialog implements ActionListener, 
                                                        KeyListener, 
                                                        ProgressListener {
   private static MarathonTextFormatter m_fmt = I18N.getTextFormatter();

   private Server m_server = null;

   /**
    * Read through okClicked(); OK sets it to true, and Cancel or closing the window sets it to
    * false.
    */
   boolean okclicked;

   private ServerPanel m_mainP = null;

   /**
    * A new busy dialog is created on each OK click; updateProgress disposes it for message types 3
    * and 4.
    */
   JDialog busyDialog;

   /**
    * One event object is shared by both update overloads; each call overwrites its status and type
    * before passing it on.
    */
   private ProgressEvent event = new ProgressEvent();

   private ProgressProducer progressProducer;

   /**
    * Constructor.
    */
   public ServerDialog() {
      // Uses the main frame of the MainApp instance as the owner and no Server, so the panel
      // starts from its own defaults.
      this(MainApp.getInstance().getFrame(), null);
   }

   /**
    * Constructor.
    */
   public ServerDialog(JFrame frame, Server server) {
      super(frame);
      setTitle(m_fmt.getConnectToServerDialogTitle());
      m_server = server;
      m_mainP = new ServerPanel(server);
      setDialogPanel(m_mainP);
      // Wires the listeners and sets the starting enabled state of OK; pack then sizes the dialog
      // to the installed panel.
      initialize();
      pack();
      addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
               // Closing the window counts as not confirmed, but unlike Cancel it leaves m_server
               // as it is.
               okclicked = false;
            }
         });
   }

   /**
    * Pressing Enter in the password field also reaches this method, but it matches neither branch
    * and is ignored.
    */
   public void actionPerformed(ActionEvent event) {
      if (event.getSource() == getOKButton()) {
         okclicked = true;
         // uiToModel must run first: it creates a Server when the panel had none, so getServer
         // returns the object that was just filled.
         m_mainP.uiToModel();
         m_server = m_mainP.getServer();
         busyDialog  = UIFactory.getBusyDialogNoButton(this, 
            m_fmt.getConnectingToServer(),m_fmt.getConnectingToServerTitle());
         Util.frontAndCenter(busyDialog,this);
         ConnectServerUpdateUITask task = new ConnectServerUpdateUITask(m_server,this);
         MainApp.getInstance().addTask(task);
         busyDialog.setVisible(true);
      } else if (event.getSource() == getCancelButton()) {
         // After Cancel, getServer returns null.
         m_server = null;
         setVisible(false);
         okclicked = false;
      }
   }

   public Server getServer() {
      return m_server;
   }

   private void initUIWithModel() {
   }

   private void initUIWithoutModel() {
      m_mainP.getPasswordWidget().addActionListener(this);
      JTextField widget = m_mainP.getPasswordWidget();
      // Key releases in the password field call onValueChanged, so Connect follows the field as
      // the user types.
      if (widget instanceof JComponent) {
         ((JComponent)widget).addKeyListener(this);
      }
      getOKButton().setText(m_fmt.getConnect());
      getOKButton().addActionListener(this);
      getCancelButton().addActionListener(this);
   }

   private void initialize() {
      // The listeners are attached first, and then the OK state is computed from the password text
      // the panel started with.
      modelToUI();
      onValueChanged();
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

   public static void main(String[] args) {
      ServerDialog comp = new ServerDialog();
      comp.setVisible(true);
      Object value = comp.getValue();
      System.out.println("" + "VALUE:" + value);
   }

   private void modelToUI() {
      initUIWithoutModel();
      initUIWithModel();
   }

   public boolean okClicked() {
      return okclicked;
   }

   /**
    * The value of any of the widgets have changed.
    */
   public void onValueChanged() {
      String text = m_mainP.getPasswordWidget().getText();
      // Only null or "" disables OK; a password made only of spaces, such as " ", still enables
      // it.
      boolean hasPassword = text != null && !"".equals(text);
      getOKButton().setEnabled(hasPassword);
   }

   private static void logMessage(String message) {
      System.out.println("[ServerDialog] " + message);
   }

   public void setProgressProducer(ProgressProducer progressProducer) {
      this.progressProducer = progressProducer;
   }

   /**
    * Reloads the widgets from the panel's Server, when it has one, each time the dialog is shown,
    * so earlier edits are replaced by the model values.
    */
   public void show() {
      if (m_mainP.getServer() != null) {
         m_mainP.initUIWithModel();
      }
      super.show();
   }

   public void update(String status) {
      // Message type 1 matches neither branch in updateProgress, so this overload changes nothing
      // on screen.
      event.setEventInfo(status,1);
      updateProgress(event);
   }

   public void update(String status, int messageType) {
      event.setEventInfo(status,messageType);
      updateProgress(event);
   }

   public void updateProgress(ProgressEvent event) {
      // Type 3 disposes both the busy dialog and this dialog, type 4 disposes only the busy
      // dialog, and every other type is ignored.
      if (event.getMessageType() == 3) {
         busyDialog.dispose();
         dispose();
      }
      else if(event.getMessageType() == 4) {
         busyDialog.dispose();
      }
   }
}
