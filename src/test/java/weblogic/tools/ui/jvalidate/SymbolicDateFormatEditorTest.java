package weblogic.tools.ui.jvalidate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import javax.swing.JComboBox;

import org.junit.Test;

public class SymbolicDateFormatEditorTest {

  /** Opening the editor on a format with its own pattern leaves that pattern in place. */
  @Test
  public void openingKeepsACustomPattern() {
    SymbolicDateFormat f = new SymbolicDateFormat();
    f.setCustomDateFormat(new SimpleDateFormat("yyyy-MM-dd"));
    new SymbolicDateFormatEditor().setValue(f);
    assertTrue(f.isCustomDateFormat());
    assertEquals("yyyy-MM-dd", ((SimpleDateFormat) f.getDateFormat()).toPattern());
  }

  /** A second setValue, as a property sheet makes, leaves one set of controls with five styles. */
  @Test
  public void secondSetValueKeepsOneSetOfControls() {
    SymbolicDateFormatEditor editor = new SymbolicDateFormatEditor();
    editor.setValue(new SymbolicDateFormat());
    int controls = editor.getComponentCount();
    editor.setValue(new SymbolicDateFormat());
    assertEquals(controls, editor.getComponentCount());
    for (int i = 0; i < controls; i++) {
      if (editor.getComponent(i) instanceof JComboBox) {
        assertEquals(5, ((JComboBox) editor.getComponent(i)).getItemCount());
      }
    }
  }
}
