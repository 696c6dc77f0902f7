/*
 * Focus manager installed by a focused StringField that refuses to move focus forward or backward
 * while that field has keepFocusIfInvalid set and holds invalid content.
 */
package weblogic.tools.ui.jvalidate;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.DefaultFocusManager;

class StringFieldFocusManager extends DefaultFocusManager {

    public void focusNextComponent ( Component component ) {
      StringField stringField = (StringField)component;
      // The empty branch leaves focus where it is; isContentValid may revalidate a dirty field
      // first.
      if ( stringField.getKeepFocusIfInvalid() && !stringField.isContentValid() ) {
      } else {
        super.focusNextComponent(component);
   }
   }

   public void focusPreviousComponent ( Component component ){
      StringField stringField = (StringField)component;
      if ( stringField.getKeepFocusIfInvalid() && !stringField.isContentValid() ){
      } else {
         super.focusPreviousComponent(component);
   }
   }

   public void processKeyEvent ( Component component, KeyEvent keyEvent ){
      super.processKeyEvent(component, keyEvent);
   }

}
