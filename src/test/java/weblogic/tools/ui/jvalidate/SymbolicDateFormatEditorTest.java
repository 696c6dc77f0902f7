package weblogic.tools.ui.jvalidate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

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
}
