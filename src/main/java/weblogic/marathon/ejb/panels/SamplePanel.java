/*
 * A demonstration form that lays out the weblogic.tools.ui widgets in a single GridBag column.
 * Each widget gets this panel plus the name of a handler method, and each handler writes a line
 * describing the new value to the AppFrame's message area. The nested PasswordField reports
 * through its owner when it fires an action. The nested DatePanel pairs a validating date field
 * with a right-click menu of SimpleDateFormat patterns. Choosing a pattern calls back
 * newDateFormat, which reformats that same field.
 */
package weblogic.marathon.ejb.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

import weblogic.tools.ui.Action;
import weblogic.tools.ui.AppFrame;
import weblogic.tools.ui.ButtonGroup;
import weblogic.tools.ui.CheckBox;
import weblogic.tools.ui.ComboBox;
import weblogic.tools.ui.DebugManager;
import weblogic.tools.ui.IntegerPanel;
import weblogic.tools.ui.LabeledPanel;
import weblogic.tools.ui.MappedComboBox.MapEntry;
import weblogic.tools.ui.PopupMenu;
import weblogic.tools.ui.TextPanel;
import weblogic.tools.ui.TitledPanel;
import weblogic.tools.ui.jvalidate.CompletionBox;
import weblogic.tools.ui.jvalidate.DateField;
import weblogic.tools.ui.jvalidate.ValidationLabel;

public class SamplePanel extends JPanel {
  private static final boolean debug = DebugManager.get("SamplePanel.debug");
  private AppFrame frame;
  private CompletionBox completor;
  private DatePanel datePanel;
  private TextPanel nameField;
  private ButtonGroup typeButtons;
  private ComboBox protocolField;
  private TextPanel hostField;
  private IntegerPanel portField;
  private PasswordField passwordField;
  private CheckBox defaultToggle;

  public SamplePanel(AppFrame frame) {
    super(new BorderLayout());
    this.frame = frame;
    // One constraints object is reused for every row. A REMAINDER gridwidth ends each row after
    // its single component, and gridy is incremented after each add, so components stack
    // vertically and stretch horizontally.
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gc = new GridBagConstraints();
    Container content = new JPanel(gb);
    gc.gridy = 0;
    gc.gridx = 0;
    gc.fill = GridBagConstraints.HORIZONTAL;
    gc.insets = new Insets(1, 1, 1, 1);
    gc.weightx = 1;
    gc.gridwidth = GridBagConstraints.REMAINDER;

    completor = new CompletionBox();
    // Candidate entries offered by the completion box.
    String[] names = { "Alice", "Bob", "Carol", "Erin", "Frank", "Grace" };
    DefaultComboBoxModel model = new DefaultComboBoxModel(names);
    completor.setModel(model);
    content.add(new TitledPanel("Group members", completor), gc);
    gc.gridy++;
    
    datePanel = new DatePanel(this, "Birthday");
    content.add(datePanel, gc);
    gc.gridy++;
    
    nameField = new TextPanel("Name", this, "nameChanged");
    content.add(nameField, gc);
    gc.gridy++;
    
    String[] types = { "Session", "Entity" };
    // The first type is the initial selection, and changes go to beanTypeChanged.
    typeButtons = new ButtonGroup("EJB type", types, types[0], this, "beanTypeChanged");
    content.add(typeButtons, gc);
    gc.gridy++;
    protocolField = new ComboBox(getProtocols(), this, "protocolChanged");
    content.add(new TitledPanel("Protocol", protocolField), gc);
    gc.gridy++;
    hostField = new TextPanel("Host", this, "hostChanged");
    content.add(hostField, gc);
    gc.gridy++;
    // The listen port starts at 7001.
    portField = new IntegerPanel("Listen port", null, 7001, this, "portChanged");
    content.add(portField, gc);
    gc.gridy++;
    
    passwordField = new PasswordField(this);
    content.add(new TitledPanel("System password", passwordField), gc);
    gc.gridy++;
    
    gc.weightx = 0;
    defaultToggle = new CheckBox("Default", false, this, "defaultToggleChanged");
    content.add(defaultToggle, gc);
    
    // Placing the form at NORTH keeps it at its preferred height when the panel grows taller.
    add(content, BorderLayout.NORTH);
  }
  
  public void beanTypeChanged(Object o) {
    frame.appendMessage("beanType: " + o);
  }
  public void defaultToggleChanged(Boolean b) {
    frame.appendMessage("default: " + b);
  }
  
  /**
   * Each protocol is wrapped in a MapEntry, and protocolChanged receives the chosen entry,
   * printing it through its toString.
   */
  private Vector getProtocols() {
    Vector protos = new Vector();
    protos.addElement(new MapEntry("t3"));
    protos.addElement(new MapEntry("t3s"));
    protos.addElement(new MapEntry("http"));
    protos.addElement(new MapEntry("https"));
    protos.addElement(new MapEntry("iiop"));
    return protos;
  }
  
  public void hostChanged(String host) {
    frame.appendMessage("host: " + host);
  }
  
  public void nameChanged(String name) {
    frame.appendMessage("name: " + name);
  }
  
  /**
   * The action command is used as the date pattern. A string that is not a valid SimpleDateFormat
   * pattern makes the constructor throw IllegalArgumentException.
   */
  public void newDateFormat(ActionEvent e) {
    String c = e.getActionCommand();
    datePanel.setFormat(new SimpleDateFormat(c));
  }
  
  /**
   * The port arrives as a String, not a number.
   */
  public void portChanged(String port) {
    frame.appendMessage("port: " + port);
  }

  public void protocolChanged(MapEntry protocol) {
    frame.appendMessage("protocol: " + protocol);
  }
  
  
  
  /**
   * Shares its simple name with the library class it extends, so the superclass has to be written
   * fully qualified. Being static, it reaches the owner's private frame through the owner field.
   */
  static class PasswordField extends weblogic.tools.ui.PasswordField {
    private final SamplePanel owner;
    PasswordField(SamplePanel owner) {
      this.owner = owner;
    }
    public void actionPerformed(ActionEvent event) {
      // getPassword returns a char array, which is turned into a String for the message.
      owner.frame.appendMessage("password: " + new String(getPassword()));
    }
  }
  
  
  static class DatePanel extends LabeledPanel {
    private final SamplePanel owner;
    PopupMenu popup;

    DatePanel(SamplePanel owner, String label) {
      this.owner = owner;

      DateField dateField = new DateField();
      // An invalid date beeps and keeps focus in the field, and the validation label listens so it
      // can reflect whether the input is valid.
      dateField.setBeepIfInvalid(true);
      dateField.setKeepFocusIfInvalid(true);
      ValidationLabel validationLabel = new ValidationLabel(label);
      setLabel(validationLabel);
      setComponent(dateField);
      dateField.addValidationListener(validationLabel);

      popup = new PopupMenu();
      populateFormats();
      // The popup is added both to the panel and to the date field.
      add(popup);
      dateField.add(popup);
      // All five mouse callbacks go to testPopup because isPopupTrigger may be true on press or on
      // release depending on the platform.
      MouseListener mouseListener = new MouseListener() {
        public void mouseClicked(MouseEvent e) {
          testPopup(e);
        }
        public void mouseEntered(MouseEvent e) {
          testPopup(e);
        }
        public void mouseExited(MouseEvent e) {
          testPopup(e);
        }
        public void mousePressed(MouseEvent e) {
          testPopup(e);
        }
        public void mouseReleased(MouseEvent e) {
          testPopup(e);
        }
        void testPopup(MouseEvent e) {
          if (e.isPopupTrigger()) {
            // Coordinates are relative to whichever component fired the event, panel or field.
            popup.show((Component)e.getSource(), e.getX(), e.getY());
          }
        }
      };
      addMouseListener(mouseListener);
      dateField.addMouseListener(mouseListener);
    }

    private void populateFormats() {
      // Quoted text appears literally, and a doubled quote is an apostrophe; for example, "h:mm a"
      // shows 14:05 as 2:05 PM in an English locale.
      String[] formats = {
      "yyyy.MM.dd G 'at' hh:mm:ss z",
      "EEE, MMM d, ''yy",
      "h:mm a",
      "hh 'o''clock' a, zzzz",
      "K:mm a, z",
      "yyyyy.MMMMM.dd GGG hh:mm aaa"
      };
      for (int i = 0; i < formats.length; i++) {
        String format = formats[i];
        // Each menu entry carries its pattern and calls the owner's newDateFormat when chosen.
        popup.add(new Action(format, format, null,
                             owner, "newDateFormat",
                             true));
      }
    }

    /**
     * The cast relies on the constructor having set a DateField as the component.
     */
    void setFormat(SimpleDateFormat format) {
      ((DateField)getComponent()).setFormat(format);
    }
  }
  
}
