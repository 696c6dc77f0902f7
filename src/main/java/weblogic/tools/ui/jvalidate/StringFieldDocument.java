/*
 * The displayed document of StringField, which also owns the hidden shadow document holding the
 * real text. Outside edits are passed to the linked field to be validated, and edits the field
 * makes itself are applied directly and reported as text changes.
 */
package weblogic.tools.ui.jvalidate;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

class StringFieldDocument extends PlainDocument {

    private StringField stringField = null;
    /**
     * Holds the unmasked text that the field parses; the displayed document may hold echo
     * characters instead.
     */
    private PlainDocument shadowDocument = new PlainDocument();

    public StringFieldDocument ( ) {
      super();
    }

    protected StringFieldDocument ( AbstractDocument.Content content ) {
      super(content);
    }

   public Document getShadowDocument ( ) {
      return shadowDocument;
   }

   public String getShadowString ( ) {
      String shadowString = null;
      Document d;
      if ( (d = getShadowDocument()) != null )  {
         try {
            shadowString = d.getText(0, d.getLength());
         }
         catch ( Exception e ) {
         }
      }
      return shadowString;
   }

   public StringField getStringField ( ) {
      return stringField;
   }

   public void insertString ( int offset, String string, AttributeSet attributes )
                                                      throws BadLocationException {
      StringField stringField = getStringField();
      // The field's own flags mark an edit that has already been validated; anything else, such as
      // typing or setText, goes to the field first.
      if ( stringField.inInsertString || stringField.inRemove ) {
         super.insertString(offset, string, attributes);
         stringField.fireTextValueChanged(stringField.getText());
      } else stringField.insertString(offset, string, attributes);
   }

   public void remove ( int offset, int length ) throws BadLocationException {
      StringField stringField = getStringField();
      if ( stringField.inInsertString || stringField.inRemove ) {
         super.remove(offset, length);
         stringField.fireTextValueChanged(stringField.getText());
      } else stringField.remove(offset, length);
   }

   public void setStringField ( StringField stringField ) {
      this.stringField = stringField;
   }

   /**
    * Replaces the shadow text with the displayed text; StringField uses this to undo a rejected
    * edit.
    */
   public void syncShadowDocument ( ) {
      try {
         shadowDocument.remove(0, shadowDocument.getLength());
         shadowDocument.insertString(0, getText(0, getLength()), null);
      }
      catch ( BadLocationException be ){
      }
   }

}
