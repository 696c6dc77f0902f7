/*
 * A text field that validates its text as it is typed: each edit is first applied to a hidden
 * shadow document holding the real text, parsed through an optional Format, and only then either
 * copied to the displayed document or rejected. StringFieldDocument routes every edit back into
 * insertString or remove here, and validateContent parses the shadow text and commits the result
 * through setValueRaw. Flags such as inInsertString, inRemove, settingText and settingTextSafe are
 * shared state that tell the document and the edit methods which path they are on. Validity and
 * value changes are reported both as bean property changes and to ValidationListeners.
 */
package weblogic.tools.ui.jvalidate;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.beans.PropertyVetoException;
import java.text.Format;
import java.text.ParsePosition;

import javax.swing.Action;
import javax.swing.FocusManager;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.EventListenerList;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Keymap;

/**
 * Display, validation and focus rules are driven by the boolean and length properties, each of
 * which fires a property change only when its value actually changes.
 */
public class StringField extends JTextField implements Validatable, ActionListener {

   private boolean validateOnChange = true;
   private boolean neverInvalid = false;
   private boolean beepIfInvalid = false;
   private boolean keepFocusIfInvalid = false;
   private boolean revertToValidValue = false;
   /**
    * True while the text has been edited but has not yet parsed as valid; getValue and getValidity
    * revalidate before answering whenever it is set.
    */
   private boolean isDirty = false;
   private int maxLength = -1;
   /**
    * The code treats 0xffff as "no echo character", so the display shows the real text; any other
    * value makes insertString display that character instead.
    */
   private char echoChar = (char)0xffff;
   private boolean hasEchoChar = false;
   private Format format = null;
   /**
    * The last value accepted by setValueRaw, either from a successful parse in validateContent or
    * from setValue.
    */
   protected Object value = null;
   // 0 = valid, 1 = invalid
   private int validity = 0;
   protected EventListenerList listenerList = new EventListenerList();
   /**
    * settingText is true only while setText runs; settingTextSafe is true while setTextSafe runs,
    * and makes insertString (and remove, together with settingText) skip validation.
    */
   protected boolean settingText = false;
   protected boolean settingTextSafe = false;

   protected final static int DEFAULT_COLUMN_SIZE = 8;
   protected final static String DEFAULT_TEXT = "";

   /**
    * While either flag is set, StringFieldDocument applies edits directly instead of routing them
    * back here, which stops the two classes from calling each other endlessly.
    */
   protected boolean inInsertString = false;
   protected boolean inRemove = false;

   protected boolean settingValue = false;

   /**
    * Installed as the current focus manager while this field has focus, so that keepFocusIfInvalid
    * can block focus traversal.
    */
   private FocusManager focusManager = new StringFieldFocusManager();

   public StringField ( ) {
      this(DEFAULT_TEXT, DEFAULT_COLUMN_SIZE);
   }

   public StringField ( int columnSize ) {
      this(DEFAULT_TEXT, columnSize);
   }

   public StringField ( String text) {
      this(text, text.length());
   }

   public StringField ( String text, int columnSize ) {
      super(text, columnSize);
      // Pressing Enter fires an action event, and actionPerformed then reparses the text and
      // rewrites it in its formatted form.
      addActionListener(this);
   }

   public void actionPerformed ( ActionEvent event ) {
      // if enter key is hit, sync with value
      sync();
   }

   public void addValidationListener ( ValidationListener listener ) {
      listenerList.add(weblogic.tools.ui.jvalidate.ValidationListener.class, listener);
   }

   public void clearEchoChar ( ) {
      hasEchoChar = false;
   }

   protected Document createDefaultModel ( ) {
      return new StringFieldDocument();
   }

   protected void fireTextValueChanged ( Object textValue ){
      Object[] listeners = listenerList.getListenerList();
      if ( listeners != null ) {
         // EventListenerList stores pairs of class and listener, so stepping back by two visits
         // each listener, with the most recently added notified first.
         for ( int i = listeners.length - 2; i >= 0; i -= 2 ) {
            if ( listeners[ i ] == ValidationListener.class ) {
               ValueChangedEvent event = new ValueChangedEvent(this, textValue);
               ((ValidationListener) listeners[ i + 1 ]).textValueChanged(event);
            }
         }
      }
   }

   protected void fireValidityChanged ( int validity ){
      Object[] listeners = listenerList.getListenerList();
      if ( listeners != null ) {
         for ( int i = listeners.length - 2; i >= 0; i -= 2 ) {
            if ( listeners[ i ] == ValidationListener.class ) {
               ValidityChangedEvent event =
                   new ValidityChangedEvent(this, validity);
               ((ValidationListener) listeners[ i + 1 ]).validityChanged(event);
            }
         }
      }
   }

   protected void fireValueChanged ( Object value ){
      Object[] listeners = listenerList.getListenerList();
      if ( listeners != null ) {
         for ( int i = listeners.length - 2; i >= 0; i -= 2 ) {
            if ( listeners[ i ] == ValidationListener.class ){
               ValueChangedEvent event = new ValueChangedEvent(this, value);
               ((ValidationListener) listeners[ i + 1 ]).valueChanged(event);
            }
         }
      }
   }

   public boolean getBeepIfInvalid ( ) {
      return beepIfInvalid;
   }

   public char getEchoChar ( ) {
      return echoChar;
   }

   /**
    * Returns null when no echo character is set; insertString calls this only after checking for
    * an echo character.
    */
   private String getEchoString ( int length ) {
      String s = null;

      if ( echoChar != (char)0xffff ) {
         char[] c = new char[length];
         for ( int i = 0; i < length; i++ ){
            c[ i ] = echoChar;
         }
         s = new String(c);
      }
      return s;
   }

   public Format getFormat ( ) {
      return format;
   }

   public boolean getIsDirty ( ){
      return isDirty;
   }

   public boolean getKeepFocusIfInvalid ( ) {
      return keepFocusIfInvalid;
   }

   public int getMaxLength ( ) {
      return maxLength;
   }

   public boolean getNeverInvalid ( ) {
      return neverInvalid;
   }

   public boolean getRevertToValidValue ( ) {
      return revertToValidValue;
   }

   public Document getShadowDocument ( ) {
      Document shadowDocument = null;
      StringFieldDocument modelDocument = (StringFieldDocument)getDocument();
      if ( modelDocument != null )  {
         shadowDocument = modelDocument.getShadowDocument();
      }
      return shadowDocument;
   }

   public String getShadowString ( ) {
      String string = null;
      StringFieldDocument modelDocument = (StringFieldDocument)getDocument();
      if ( modelDocument != null )  {
         string = modelDocument.getShadowString();
      }
      return string;
   }

   public boolean getValidateOnChange ( ) {
      return validateOnChange;
   }

   public int getValidity ( ) {
     if ( getIsDirty() ) {
         validateContent();
      }
      return validity;
   }

   /**
    * Returns null when the text is invalid, beeping if beepIfInvalid is set; when the field is not
    * dirty, the stored value is returned without reparsing.
    */
   public Object getValue ( ) {
      Object value = null;
      int currentValidity = 0;
      if ( getIsDirty() ) {
         currentValidity = validateContent();
      }
      if ( currentValidity == 0 )  {
         value = this.value;
      } else if ( currentValidity == 1 ) {
         if ( getBeepIfInvalid() ) {
            Toolkit.getDefaultToolkit().beep();
         }
      }
      return value;
   }

   public boolean hasEchoChar ( ) {
      return hasEchoChar;
   }

   /**
    * Reached through StringFieldDocument for every insertion, whether typed or coming from
    * setText; the shadow document is always updated first so that validation sees the real text.
    */
   public void insertString ( int offset, String string, AttributeSet attributes )
                                                      throws BadLocationException {
      int currentValidity = 0;
      Document shadowDocument = getShadowDocument();
      StringFieldDocument modelDocument = (StringFieldDocument)getDocument();
      boolean beeped = false;
      boolean dirty = true;

      inInsertString = true;

      // handle max length restriction, trim if required.
      if ( maxLength != -1 ) {
         // Trims the insertion to what still fits; for example, with maxLength 5, three characters
         // present and "abcd" inserted, remaining is 2 and only "ab" is inserted.
         int remaining = modelDocument.getLength() + string.length() - maxLength;
         if ( remaining > 0 ) {
            string = string.substring(0, string.length() - remaining);
            if ( getBeepIfInvalid() ) {
               Toolkit.getDefaultToolkit().beep();
               beeped = true;
            }
         }
      }
      // update document
      shadowDocument.insertString(offset, string, attributes);

      // do we validate on change?
      if ( getValidateOnChange() && !settingTextSafe ) {
         currentValidity = validateContent();
         if ( currentValidity == 0 ) {
            dirty = false;
         }
         if ( currentValidity == 1 && getBeepIfInvalid() && beeped == false ) {
            Toolkit.getDefaultToolkit().beep();
            beeped = true;
         }
      }

      // With neverInvalid, an edit that fails validation is undone by copying the unchanged
      // displayed text back into the shadow document, and validity is forced back to valid.
      if ( getNeverInvalid() && currentValidity == 1 ) {
         // reject the edit by restoring the shadow document from the displayed text
         modelDocument.syncShadowDocument();
         validity = 0;
      } else {
         // update text document
         if ( echoChar != (char)0xffff ) {
            string = getEchoString(string.length());
         }
         modelDocument.insertString(offset, string, attributes);

         if ( dirty ) {
            setIsDirty(true);
         }
      }
      inInsertString = false;
   }


   public boolean isContentValid ( ){
      return getValidity() == 0;
   }

   /**
    * Focus trapping is installed on gain and removed on loss; on loss, invalid content can be
    * replaced by the last valid value.
    */
   protected void processFocusEvent ( FocusEvent event ) {
      super.processFocusEvent(event);
      switch ( event.getID() ) {
      case FocusEvent.FOCUS_GAINED:
         FocusManager.setCurrentManager(focusManager); // trap focus
         break;
      case FocusEvent.FOCUS_LOST:
         FocusManager.setCurrentManager(null); // release focus trap
         if ( !isContentValid() && revertToValidValue && value != null ) {
            try {
               // Passing the stored value back makes setValueRaw's identity check a no-op, so only
               // the text is rewritten from it; validity is then reset by hand and announced.
               setValue(value);  // revert to the last valid value
               int oldValidity = validity;
               validity = 0;
               firePropertyChange("validity", new Integer(oldValidity), new Integer(validity));
               fireValidityChanged(validity);
            } catch ( PropertyVetoException pve ) {
            }
         }
         break;
      }
   }

   /**
    * Mirrors insertString: the shadow document changes first, validation runs, then the edit is
    * either kept on the display or undone by resyncing the shadow.
    */
   public void remove ( int offset, int length ) throws BadLocationException {
      int currentValidity = 0;
      Document shadowDocument = getShadowDocument();
      StringFieldDocument modelDocument = (StringFieldDocument)getDocument();
      boolean dirty = true;

      inRemove = true;

      // remove from shadow document
      shadowDocument.remove(offset, length);

      // do we validate on change?
      if ( getValidateOnChange() ) {
         // Validation is skipped only for the removal that setTextSafe causes through setText; a
         // removal during a plain setText is still validated.
         if (settingText && settingTextSafe) {
        } else {
           currentValidity = validateContent();
           if ( currentValidity == 0 ) {
              dirty = false;
           }

           if ( currentValidity == 1 && getBeepIfInvalid() ) {
              Toolkit.getDefaultToolkit().beep();
           }
        }
      }
      if ( getNeverInvalid() && currentValidity == 1 ) {
         // reject the edit by restoring the shadow document from the displayed text
         modelDocument.syncShadowDocument();
         validity = 0;
      } else {
         modelDocument.remove(offset, length);
         if ( dirty ) {
            setIsDirty(true);
         }
      }
      inRemove = false;
   }

   public void removeValidationListener ( ValidationListener listener ) {
      listenerList.remove(weblogic.tools.ui.jvalidate.ValidationListener.class, listener);
   }

   public void setBeepIfInvalid ( boolean beepIfInvalid ) {
      if ( beepIfInvalid != this.beepIfInvalid ) {
         boolean oldBeepIfInvalid = this.beepIfInvalid;
         this.beepIfInvalid = beepIfInvalid;
         firePropertyChange("beepIfInvalid",
                          new Boolean(oldBeepIfInvalid), new Boolean(beepIfInvalid));
      }
   }

   /**
    * Links a StringFieldDocument back to this field so that it can route edits here; any other
    * document type is accepted but is not linked.
    */
   public void setDocument ( Document document ) {
      super.setDocument(document);
      if ( document != null ) {
         if ( document instanceof StringFieldDocument ) {
            ((StringFieldDocument)document).setStringField(this);
         }
      }
   }

   public void setEchoChar ( char echoChar ){
      if ( echoChar != this.echoChar ) {
         char oldEchoChar = this.echoChar;
         this.echoChar = echoChar;
         firePropertyChange("echoChar",
                           new Character(oldEchoChar), new Character(echoChar));
         // Clearing the text and then setting the shadow text again rebuilds the display through
         // insertString, where each character is replaced by the new echo character.
         if (echoChar != (char)0xffff) {
           hasEchoChar = true;
           String shadowText = getShadowString();
           setTextSafe("");
           setTextSafe(shadowText);
         } else {
            clearEchoChar();
         }
      }
   }

   public void setFormat ( Format format ) {
      Format oldFormat = this.format;
      this.format = format;
      firePropertyChange("format", oldFormat, format);
      sync();
   }

   public void setIsDirty ( boolean isDirty ){
      if ( isDirty != this.isDirty ) {
         boolean oldIsDirty = this.isDirty;
         this.isDirty = isDirty;
         firePropertyChange("isDirty",
                          new Boolean(oldIsDirty), new Boolean(isDirty));
      }
   }

   public void setKeepFocusIfInvalid ( boolean keepFocusIfInvalid ) {
      if ( keepFocusIfInvalid != this.keepFocusIfInvalid ) {
         boolean oldKeepFocusIfInvalid = this.keepFocusIfInvalid;
         this.keepFocusIfInvalid = keepFocusIfInvalid;
         firePropertyChange("keepFocusIfInvalid",
                          new Boolean(oldKeepFocusIfInvalid), new Boolean(keepFocusIfInvalid));
      }
   }

   public void setMaxLength ( int maxLength ) {
      if ( maxLength != this.maxLength ) {
         int oldMaxLength = this.maxLength;
         this.maxLength = maxLength;
         firePropertyChange("maxLength", new Integer(oldMaxLength), new Integer(maxLength));
         // Setting the text again pushes the current real text through insertString, where it is
         // trimmed to the new limit; for example, "abcdefg" under a new limit of 4 becomes "abcd".
         String shadowText = getShadowString();
         setTextSafe("");
         setTextSafe(shadowText);
      }
   }

   public void setNeverInvalid ( boolean neverInvalid ) {
      if ( neverInvalid != this.neverInvalid ) {
         boolean oldNeverInvalid = this.neverInvalid;
         this.neverInvalid = neverInvalid;
         firePropertyChange("neverInvalid",
                          new Boolean(oldNeverInvalid), new Boolean(neverInvalid));
      }
   }

   public void setRevertToValidValue ( boolean revertToValidValue ) {
      if ( revertToValidValue != this.revertToValidValue ) {
         boolean oldRevertToValidValue = this.revertToValidValue;
         this.revertToValidValue = revertToValidValue;
         firePropertyChange("revertToValidValue",
                          new Boolean(oldRevertToValidValue), new Boolean(revertToValidValue));
      }
   }

   /**
    * Removes every keystroke bound to an action with the same NAME, then binds the given
    * keystroke, so that each action keeps a single binding.
    */
   protected void setStrokeForAction ( KeyStroke keyStroke, Action action ){
      Keymap keymap = getKeymap();
      if ( keymap != null ) {
         KeyStroke[] strokes = keymap.getBoundKeyStrokes();
         String actionName = (String)action.getValue(Action.NAME);
         for ( int i = 0; i < strokes.length; i++ ) {
            String boundActionName = (String)keymap.getAction(strokes[i]).getValue(Action.NAME);
            if (boundActionName != null && boundActionName.equals(actionName)) {
               keymap.removeKeyStrokeBinding(strokes[i]);
            }
         }
         keymap.addActionForKeyStroke(keyStroke, action);
      }
   }

   /**
    * Does nothing when the text is unchanged; after a change it clears the dirty flag, even when
    * the new text does not parse.
    */
   public void setText ( String text ) {
      String oldText = getText();
      if ( !oldText.equals(text) ) {
         settingText = true;
         super.setText(text);
         firePropertyChange("text", oldText, text);
         settingText = false;
         setIsDirty(false);
      }
   }

   /**
    * Sets the text without validating insertions, used when the text is already known to match the
    * value or is being rebuilt.
    */
   public void setTextSafe ( String text ){
      settingTextSafe = true;
      setText(text);
      settingTextSafe = false;
   }

   public void setValidateOnChange ( boolean validateOnChange ) {
      if ( validateOnChange != this.validateOnChange ) {
         boolean oldValidateOnChange = this.validateOnChange;
         this.validateOnChange = validateOnChange;
         firePropertyChange("validateOnChange",
                           new Boolean(oldValidateOnChange), new Boolean(validateOnChange));
      }
   }

   /**
    * The value is committed before the text is written, and the text is produced by formatting the
    * value, or by toString when there is no format.
    */
   public void setValue ( Object value ) throws PropertyVetoException{
      Format format = getFormat();
      setValueRaw(value);
      setTextSafe(format != null ? format.format(this.value) : value.toString());
   }

   protected void setValueRaw ( Object value ) throws PropertyVetoException {
      if (value == null) {
         throw new RuntimeException();
      }
      // Uses identity, not equals, so an equal but distinct object still fires the change events.
      if ( value != this.value ){
         Object oldValue = this.value;
         // A listener can veto here by throwing PropertyVetoException before the field changes;
         // validateContent counts a veto as invalid content.
         fireVetoableChange("value", oldValue, value);
         this.value = value;
         firePropertyChange("value", oldValue, value);
         fireValueChanged(value);
      }
   }

   /**
    * Reparses the text and writes it back in formatted form; when the text is invalid, getValue
    * returns null, setValueRaw throws, and the exception is caught, so the text is left as it is.
    */
   public void sync ( ) {
      try {
         setValue(getValue());
      }
      catch ( Exception e ) {
      }
   }

   /**
    * Without a format, content is always valid. With a format, the whole shadow string must parse;
    * the parsed value is then committed, validity-change events fire only on a transition, and
    * returns 0 for valid or 1 for invalid.
    */
   public int validateContent ( ) {
      int validity = 0;
      Format format = getFormat();
      if ( format != null ) {
         String string = getShadowString();
         ParsePosition parsePosition = new ParsePosition(0);
         Object newValue = null;
         try {
            newValue = format.parseObject(string, parsePosition);
         }
         catch ( Exception pe ) {
         }
         // A partial parse is invalid; for example, with "MM/dd/yyyy" the text "12/05/2020x" stops
         // at index 10, and 10 <= 11 - 1, so the field becomes invalid.
         if ( newValue == null || parsePosition.getIndex() <= string.length() - 1 ) {
            validity = 1;
         }
         if ( validity == 0 ) {
            try {
               // A successful parse is committed at once, so getValue returns the parsed object
               // without parsing again.
               setValueRaw(newValue);
            }
            catch ( PropertyVetoException pve ) {
               validity = 1;
            }
         }
      }
      if ( this.validity != validity )  {
         int oldValidity = this.validity;
         this.validity = validity;
         firePropertyChange("validity", new Integer(oldValidity), new Integer(validity));
         fireValidityChanged(validity);
      }
      // valid content is no longer dirty
      if ( validity == 0 ) setIsDirty(false);
      return validity;
   }
}
