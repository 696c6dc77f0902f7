package weblogic.marathon;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The Find dialog of the XML view: Find calls target.method(word, "up" or "down", ignore case,
 * whole word) and leaves the dialog open for the next search.
 */
public class FindDialog extends JDialog {

  private final JTextField word = new JTextField(25);
  private final JRadioButton up = new JRadioButton("Up");
  private final JRadioButton down = new JRadioButton("Down", true);
  private final JCheckBox ignoreCase = new JCheckBox("Ignore case", true);
  private final JCheckBox wholeWord = new JCheckBox("Whole word");

  public FindDialog(Frame owner, final Object target, String methodName) {
    super(owner, I18N.getTextFormatter().getFindEllipsis(), false);
    final Method m = method(target, methodName);
    ButtonGroup g = new ButtonGroup();
    g.add(up);
    g.add(down);
    JPanel options = new JPanel(new GridLayout(2, 2));
    options.add(up);
    options.add(ignoreCase);
    options.add(down);
    options.add(wholeWord);
    JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
    top.add(new JLabel("Find"));
    top.add(word);
    JButton find = new JButton("Find");
    JButton close = new JButton("Close");
    find.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (word.getText().length() == 0)
          return;
        try {
          m.invoke(target, new Object[] { word.getText(), up.isSelected() ? "up" : "down",
                                          Boolean.valueOf(ignoreCase.isSelected()),
                                          Boolean.valueOf(wholeWord.isSelected()) });
        } catch (IllegalAccessException iae) {
          throw new IllegalStateException(iae.toString());
        } catch (InvocationTargetException ite) {
          ite.getTargetException().printStackTrace();
        }
      }
    });
    close.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setVisible(false);
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(find);
    buttons.add(close);
    JPanel content = new JPanel(new BorderLayout(5, 5));
    content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    content.add(top, BorderLayout.NORTH);
    content.add(options, BorderLayout.CENTER);
    content.add(buttons, BorderLayout.SOUTH);
    setContentPane(content);
    getRootPane().setDefaultButton(find);
    pack();
  }

  private static Method method(Object target, String name) {
    try {
      return target.getClass().getMethod(name, new Class[] { String.class, String.class,
                                                             boolean.class, boolean.class });
    } catch (NoSuchMethodException e) {
      throw new IllegalArgumentException(target.getClass().getName() + " has no " + name
                                         + "(String, String, boolean, boolean)");
    }
  }
}
