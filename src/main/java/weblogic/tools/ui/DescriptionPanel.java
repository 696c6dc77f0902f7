/*
 * Text panel whose edits are checked and reported, through reflection, to an arbitrary target
 * object. The constructor looks up two methods on the target: a public method named by actionName
 * that takes one String, and an optional no-argument testCanModify. TextArea and TextModel ask the
 * owner's testCanModify before user inserts, removes and selection replacements. Afterwards
 * fireAnnouncement passes the whole current text to the action method. The shared setting flag
 * marks changes made by the panel itself; TextModel accepts these without the check and does not
 * announce them.
 */
package weblogic.tools.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

public class DescriptionPanel extends BasicDescriptionPanel {
  private Object       target;
  private Method       actionMethod;
  private Method       testCanModifyMethod;
  /**
   * True while the panel itself is changing the text, so TextModel lets the change through without
   * asking testCanModify and skips the announcement.
   */
  private boolean      setting   = false;
  
  public DescriptionPanel(Object target, String actionName) {
    this(null, target, actionName);
  }
  public DescriptionPanel(String text, Object target, String actionName) {
    this.target = target;
    // target must already be assigned, since both lookups call target.getClass(); setText runs
    // last so the initial text counts as a programmatic change.
    this.actionMethod = getNamedActionMethod(actionName);
    this.testCanModifyMethod = getNamedMethod("testCanModify");
    if (text != null) setText(text);
  }
  
  public TextPane createTextPane() {
    return new TextArea(this);
  }
  /**
   * Sends the full current text, not just the changed part, as the single argument; invocation
   * failures are only printed.
   */
  public void fireAnnouncement() {
    if (target == null) return;
    Object arg[] = new Object[1];
    arg[0] = getText();
    try {
      actionMethod.invoke(target, arg);
    }
    catch (java.lang.reflect.InvocationTargetException ite) {
      ite.printStackTrace();
    }
    catch (IllegalAccessException iae) {
      iae.printStackTrace();
    }
  }
  private Method getNamedActionMethod(String methodName) {
    Method method = null;
    Class[] arg = new Class[] {
      String.class
    };
    try {
      method = target.getClass().getMethod(methodName, arg);
    }
    catch (NoSuchMethodException nsme) {
      nsme.printStackTrace();
    }
    return method;
  }
  private Method getNamedMethod(String methodName) {
    Method method = null;
    Class[] arg = new Class[0];
    try {
      method = target.getClass().getMethod(methodName, arg);
    }
    catch (NoSuchMethodException nsme) {
      // optional method: leave it null
    }
    return method;
  }
  public void setText(String s) {
    setting = true;
    super.setText(s);
    setting = false;
  }
  
  public boolean testCanModify() {
    Boolean response = null;
    if (testCanModifyMethod != null) {
      try {
        Object arg[] = new Object[0];
        response = (Boolean)testCanModifyMethod.invoke(target, arg);
      }
      catch (java.lang.reflect.InvocationTargetException ite) {
        ite.printStackTrace();
      }
      catch (IllegalAccessException iae) {
        iae.printStackTrace();
      }
    }
    // With no testCanModify method, a failed call, or a null result, editing is allowed.
    return (response != null ? response.booleanValue() : true);
  }
  
  static class TextArea extends TextPane {
    private final DescriptionPanel owner;
    TextArea(DescriptionPanel owner) {
      this.owner = owner;
      setDocument(new TextModel(owner));
    }
    public void replaceSelection(String s) {
      if (owner.testCanModify()) {
        owner.setting = true; // to fool insertString into allowing non-editable modification
        super.replaceSelection(s);
        // Because setting was true during the replacement, its inner remove and insert did not
        // announce, so exactly one announcement follows the whole replacement.
        owner.fireAnnouncement();
        owner.setting = false;
      }
    }
  }
  
  static class TextModel extends DefaultStyledDocument {
    private final DescriptionPanel owner;
    TextModel(DescriptionPanel owner) {
      this.owner = owner;
    }
    public void insertString(int offset, String s, AttributeSet attributeSet) throws BadLocationException {
      // Allow modifications by either the user (can modify) or this class itself (setting).
      if (owner.setting || owner.testCanModify()) {
        super.insertString(offset, s, attributeSet);
        if (!owner.setting) owner.fireAnnouncement();
      }
    }
    
    public void remove(int offset, int length) throws BadLocationException {
      // Allow modifications by either the user (can modify) or this class itself (setting).
      if (owner.setting || owner.testCanModify()) {
        super.remove(offset, length);
        if (!owner.setting) owner.fireAnnouncement();
      }
    }
    
  }
  
}
