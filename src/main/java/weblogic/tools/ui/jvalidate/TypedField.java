/*
 * A StringField whose Up and Down arrow keys run increment and decrement actions through a keymap
 * of the field's own. A key press runs a shared action, which finds the focused TypedField and
 * calls increment or decrement. Both route to nudge with UP (+1) or DOWN (-1), and nudge does
 * nothing in this class. The stroke properties and incrementObject fire property changes when set.
 */
package weblogic.tools.ui.jvalidate;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;
import javax.swing.text.TextAction;

public class TypedField extends StringField {
    /**
     * Direction values passed to nudge: -1 for decrement, +1 for increment.
     */
    protected static int DOWN = -1;
    protected static int UP = 1;

    public static final String incrementAction = "increment";
    public static final String decrementAction = "decrement";

    /**
     * loadKeymap resolves these action names against getActions.
     */
    final static JTextComponent.KeyBinding defaultBindings[] = {
        new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), incrementAction),
        new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), decrementAction),
    };

    /**
     * One shared pair of actions serves every field, because each action finds its field through
     * the focused component.
     */
    private final static Action defaultActions[] = {
        new IncrementAction(), new DecrementAction(),
    };

    /**
     * Set only through setIncrementObject, which has no equality check, unlike the stroke setters.
     */
    Object incrementObject = null;

    /**
     * These start as the same Up and Down strokes as defaultBindings.
     */
    KeyStroke incrementUpStroke = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
    KeyStroke incrementDownStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);

    public TypedField() {
        this("", 8);
    }

    public TypedField(int columns) {
        this("", columns);
    }

    public TypedField(String text) {
        // The column count equals the text length, so "" gives 0 columns. A null text throws
        // NullPointerException before super runs.
        this(text, text.length());
    }

    public TypedField(String text, int columns) {
        super(text, columns);
        // addKeymap with a null name creates an unnamed keymap whose parent is the current one, so
        // keys not bound here still resolve through the usual text bindings.
        Keymap k = addKeymap(null, getKeymap());
        // Loads the arrow bindings into a keymap of the field's own, over the one text fields
        // share, resolving action names against getActions, which includes the increment and
        // decrement actions.
        JTextComponent.loadKeymap(k, defaultBindings, getActions());
        setKeymap(k);
    }

    public void decrement() {
        nudge(DOWN);
    }

    public Action[] getActions() {
        // augmentList merges the two lists, and an action in the second list replaces one of the
        // same name from the first.
        return TextAction.augmentList(super.getActions(), defaultActions);
    }

    public KeyStroke getIncrementDownStroke() {
        return incrementDownStroke;
    }

    protected Object getIncrementObject() {
        return incrementObject;
    }

    public KeyStroke getIncrementUpStroke() {
        return incrementUpStroke;
    }

    public void increment() {
        nudge(UP);
    }

    /**
     * Empty here, so increment and decrement have no effect in this class.
     */
    public void nudge(int direction) { }

    public void setIncrementDownStroke(KeyStroke incrementDownStroke) {
        // An equal stroke returns early, so nothing is rebound and no event fires. A null argument
        // throws NullPointerException from equals.
        if (incrementDownStroke.equals(this.incrementDownStroke)) return;
        KeyStroke oldIncrementDownStroke =
            this.incrementDownStroke;
        this.incrementDownStroke = incrementDownStroke;
        setStrokeForAction(incrementDownStroke, new DecrementAction());
        firePropertyChange("incrementDownStroke",
                           oldIncrementDownStroke,
                           incrementDownStroke);
    }

    protected void setIncrementObject(Object incrementObject) {
        Object oldIncrementObject  = this.incrementObject;
        this.incrementObject = incrementObject;
        firePropertyChange("incrementObject",
                           oldIncrementObject,
                           incrementObject);
    }

    public void setIncrementUpStroke(KeyStroke incrementUpStroke) {
        if (incrementUpStroke.equals(this.incrementUpStroke)) return;
        KeyStroke oldIncrementUpStroke =
            this.incrementUpStroke;
        this.incrementUpStroke = incrementUpStroke;
        setStrokeForAction(incrementUpStroke, new IncrementAction());
        firePropertyChange("incrementUpStroke",
                           oldIncrementUpStroke,
                           incrementUpStroke);
    }

    static class IncrementAction extends TextAction {
        IncrementAction() {
            super(incrementAction);
        }

        public void actionPerformed(ActionEvent event) {
            // getFocusedComponent gives the focused text component, or the last one that had
            // focus, and the cast expects it to be a TypedField.
            TypedField t = (TypedField) getFocusedComponent();
            if (t != null) {
                t.increment();
            }
        }
    }

    static class DecrementAction extends TextAction {
        DecrementAction() {
            super(decrementAction);
        }

        public void actionPerformed(ActionEvent event) {
            TypedField t = (TypedField) getFocusedComponent();
            if (t != null) {
                t.decrement();
            }
        }
    }


}
