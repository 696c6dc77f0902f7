/*
 * Text field panel that, when the field fires an action event, calls a public one-String method on
 * a target object with the field's text, and that lets the target refuse edits. Both methods are
 * found by reflection in the constructor; a missing action method turns actions into no-ops, and a
 * missing no-arg testCanModify method permits every edit. Each edit path in the field and in its
 * document asks testCanModify, and the shared setting flag lets an edit already approved by
 * replaceSelection pass the document's own check without asking again.
 */
package weblogic.tools.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 *
 * A TextPanel can have a target, methods and an action method and you
 * can set whether the user is able to edit the textfield.
 * 
 */
public class TextPanel extends BasicTextPanel implements ActionListener
{
    // --------------------------------------------[ INSTANCE VARIABLES ]----
    private Object  target;
    /**
     * Public method on the target taking one String; null when there is no target or no such
     * method, which makes actionPerformed do nothing.
     */
    private Method  actionMethod;
    /**
     * Optional no-arg method on the target whose Boolean result gates edits; null means
     * testCanModify answers true.
     */
    private Method  testCanModifyMethod;
    /**
     * True only while DefaultTextField.replaceSelection runs, after it has already asked
     * testCanModify, so TextModel skips a second check.
     */
    private boolean setting = false;

    // ----------------------------------------------[ CONSTRUCTOR(S) ]----

    public TextPanel(String label, Object target, String actionMethodString) {
	this(label, "", target, actionMethodString);
    }
    
    public TextPanel(String label, String defaultValue, Object target, String actionMethodString) {

	super(label, defaultValue);
	
	this.target = target;
	// target must be assigned before this line, because both lookups return null when it is null.
	this.actionMethod = getNamedActionMethod(actionMethodString);
	
	this.testCanModifyMethod = getNamedMethod("testCanModify");
	
	// Each action event on the field now reaches actionPerformed, which forwards the current text
	// to the action method.
	textField.addActionListener(this);
    }
    
    // --------------------------------------[ INTERFACE IMPLEMENTATION ]----   
    // ActionListener

    public void actionPerformed(ActionEvent e) {

	// Both the target and the resolved action method are checked before invoking.
	if ( target != null && actionMethod != null )
	    try {
		// The current text is the single argument, matching the one String parameter the lookup
		// required.
		Object[] args = { getText() };
		actionMethod.invoke(target, args);
	    } catch (InvocationTargetException ite1) {
		// Exceptions thrown by the target method arrive wrapped; the cause's stack trace is
		// printed and the event is otherwise swallowed.
		ite1.getTargetException().printStackTrace();
	    } catch (IllegalAccessException iae1) {
		iae1.printStackTrace();
	    }  
    }

    // ---------------------------------------[ PRIVATE HELPER METHODS ]----
  
    static Class loadClass(String clsName) {
	try {
	    // A missing class is rethrown as NoClassDefFoundError with the same message, so callers
	    // never handle the checked exception.
	    return Class.forName(clsName);
	} catch (ClassNotFoundException cnfe) {
	    throw new NoClassDefFoundError(cnfe.getMessage());
	}
    }
    public SimpleTextField createField() {
         // Builds the field type whose document and replaceSelection route every edit through this
         // panel's testCanModify.
         return new DefaultTextField(this);
    }
    
    private static Class stringClass;
    
    /**
     * The String class is looked up once and cached in stringClass for later panels. Returns
     * null when there is no target.
     */
    private Method getNamedActionMethod(String s) {
	Class[] params;
	Class str;
	str = stringClass != null ?
	    stringClass :
	    (stringClass = loadClass("java.lang.String"));
	params = new Class[] {str};
	if (target == null) return null;
	
	try {
	    // getMethod finds only public methods, inherited ones included; for example a name
	    // "setHost" matches setHost(String) on the target.
	    return target.getClass().getMethod(s, params);
	} catch (NoSuchMethodException nsme1) {
	    nsme1.printStackTrace();
	    return null;
	}
    }
    private Method getNamedMethod(String s) {
	Class[] params;
	
	params = new Class[0];
	if (target == null) return null;
	
	try {
	    // Same public lookup with no parameters; absence is expected here, so no trace is printed.
	    return target.getClass().getMethod(s, params);
	} catch (NoSuchMethodException nsme1) {
	    return null;
	}
    }
    
    public boolean testCanModify() {
	Boolean b = null;
	Object[] args;
	
	if (testCanModifyMethod != null) {
	    try {
		args = new Object[0];
		// A null result is treated like a missing method and counts as permission.
		b = (Boolean) testCanModifyMethod.invoke(target, args);
	    } catch (InvocationTargetException ite1) {
		ite1.printStackTrace();
	    } catch (IllegalAccessException iae1) {
		iae1.printStackTrace();
	    }
	}
	
	// An invocation or access failure, an absent method or a null result all yield true, so only
	// Boolean.FALSE blocks edits.
	return b != null ? b.booleanValue() : true;
    }
    
    static class DefaultTextField extends SimpleTextField {
	private final TextPanel textPanel;
	
	DefaultTextField(TextPanel textPanel){
	    this.textPanel = textPanel;
	    setDocument(new TextModel(textPanel));
	}
	DefaultTextField(TextPanel textPanel, String init){ 
	    super(init);
	    this.textPanel = textPanel;
	    setDocument(new TextModel(textPanel));
	}
	
	public void actionPerformed(ActionEvent e) {
	    // Only when the panel has no target is the source field's text stored in lastValid.
	    if ( textPanel.target == null ) {
		DefaultTextField src = (DefaultTextField)e.getSource();
		lastValid = src.getText();
	    }
	}
	
	public void replaceSelection(String content) {
	    if (textPanel.testCanModify()) {
		// The flag tells TextModel this edit was already approved; it is reset once the
		// replacement returns.
		textPanel.setting = true;
		super.replaceSelection(content);
		textPanel.setting = false;
	    }
	}

	
    }
    
    
    static class TextModel extends PlainDocument {
	private final TextPanel textPanel;
	TextModel(TextPanel textPanel) {
	    super();
	    this.textPanel = textPanel;
	}
	
	
	public void insertString(int i, String s, AttributeSet set) throws BadLocationException {
	    
	    // An edit passes when replaceSelection already approved it or the target allows it now;
	    // otherwise the insert is dropped and the text stays unchanged.
	    if (textPanel.setting ||
		textPanel.testCanModify()) {
		super.insertString(i, s, set);
	    }
	}
	/**
	 * Same rule for deletions: a refused removal leaves the document as it was.
	 */
	public void remove(int i, int j) throws BadLocationException {
	    if (textPanel.setting ||
		textPanel.testCanModify()) {
		super.remove(i, j);
	    }
	} 
    }    
    
}
