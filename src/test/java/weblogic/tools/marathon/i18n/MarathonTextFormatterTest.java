/*
 * Checks MarathonTextFormatter as returned by I18N. It calls every public String getter
 * reflectively with placeholder arguments and requires a non-empty text from each. It then checks
 * that arguments fill a pattern and that a no-argument variant returns its plain text.
 */
package weblogic.tools.marathon.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.Test;

import weblogic.marathon.I18N;

public class MarathonTextFormatterTest {

  /** Every text the editor asks for has its pattern in the bundle. */
  @Test
  public void everyTextIsInTheBundle() throws Exception {
    MarathonTextFormatter f = I18N.getTextFormatter();
    Method[] ms = MarathonTextFormatter.class.getDeclaredMethods();
    int texts = 0;
    for (int i = 0; i < ms.length; i++) {
      // Only public getters returning String count as texts; other declared methods are skipped.
      if (!ms[i].getName().startsWith("get") || ms[i].getReturnType() != String.class
          || !java.lang.reflect.Modifier.isPublic(ms[i].getModifiers()))
        continue;
      // Each parameter gets a placeholder, "x0", "x1" and so on. Every getter here is passed
      // Strings, whatever its declared parameter types.
      Object[] args = new Object[ms[i].getParameterTypes().length];
      for (int j = 0; j < args.length; j++)
        args[j] = "x" + j;
      String s = (String) ms[i].invoke(f, args);
      assertFalse(ms[i].getName(), s == null || s.length() == 0);
      texts++;
    }
    // Guards against the loop passing by finding almost no getters.
    assertTrue(texts > 700);
  }

  @Test
  public void argumentsFillThePattern() {
    MarathonTextFormatter f = I18N.getTextFormatter();
    assertEquals("Connecting to server: t3://localhost:7001",
                 f.getConnectingToServer("t3://localhost:7001"));
    assertEquals("Connecting to server", f.getConnectingToServer());
    assertEquals("Find...", f.getFindEllipsis());
  }
}
