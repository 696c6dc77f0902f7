/*
 * Checks four parts of logging. Catalogs turn message IDs into text, severity and a stack-trace
 * flag. Every ID in the i18n index, and every Loggable that HTTPLogger returns, resolves to
 * defined text. TextStreamLogger writes bracketed fields followed by the stack trace, or drops the
 * ID under the "noid" format. WeblogicLogfileFilter recognises rotated file names.
 */
package weblogic.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;

import org.junit.Test;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;
import weblogic.servlet.HTTPLogger;

public class LoggingTest {

  @Test
  public void catalogsGiveTheTextOfLoggedMessages() {
    Localizer l = L10nLookup.getLocalizer(Locale.getDefault(), "weblogic.i18n.L10nLogLocalizer");
    assertEquals("I18N", l.getSubSystem());
    // The body of 020002 is a MessageFormat pattern with one placeholder, filled here with the
    // path.
    assertEquals("Loading the localization properties from /x/i18n.properties.",
                 MessageFormat.format(l.getBody("020002"), new Object[] {"/x/i18n.properties"}));
    assertEquals(Logger.ERROR, l.getSeverity("020004"));
    assertTrue(l.getStackTrace("020004"));
    assertTrue(new LoggingTextFormatter().someConsoleSeverity2Log("Warning").indexOf("Warning") != -1);
  }

  @Test
  public void everyIndexedMessageIdHasTheTextOfItsCatalog() throws Exception {
    Properties index = new Properties();
    InputStream in = getClass().getResourceAsStream("/weblogic/i18n/i18n.properties");
    index.load(in);
    in.close();
    // Eight null arguments serve every ID, so the check is only that the ID resolves to catalog
    // text, whatever its placeholders show.
    Object[] args = new Object[8];
    for (Iterator i = index.keySet().iterator(); i.hasNext();) {
      String id = (String) i.next();
      String text = new Loggable(id, args).getMessage();
      // The ID is the assertion message, so a failure names the undefined message.
      assertFalse(id, text.startsWith("Unable to log undefined message"));
    }
    // the web container's messages, as its logger hands them out unlogged
    Method[] ms = HTTPLogger.class.getMethods();
    for (int i = 0; i < ms.length; i++) {
      if (ms[i].getReturnType() == Loggable.class) {
        // Invoking with a null receiver works only for static methods; each parameter gets null
        // since only the text lookup is under test.
        Loggable l = (Loggable) ms[i].invoke(null, new Object[ms[i].getParameterTypes().length]);
        assertFalse(ms[i].getName(), l.getMessage().startsWith("Unable to log undefined message"));
      }
    }
    // The null last argument is rendered as the word null, which replace turns into x so the
    // expected text is fixed.
    assertEquals("/c: Class C of servlet s was not found on the class path /cp: x.",
                 HTTPLogger.logServletClassNotFoundLoggable("/c", "s", "C", "/cp", null).getMessage()
                   .replace("null", "x"));
  }

  @Test
  public void textLinesCarryTheirFieldsAndStacks() throws Exception {
    StringWriter sw = new StringWriter();
    final PrintWriter pw = new PrintWriter(sw);
    // Overriding open sends the logger's output to the StringWriter, so the written lines can be
    // read back.
    TextStreamLogger logger = new TextStreamLogger() {
      public void open() {
        out = pw;
      }
    };
    logger.open();
    Date when = new Date(0);
    logger.log("000123", Logger.ERROR, "Test", when, new Object[0], "it broke",
               new Throwable[] {new IllegalStateException("why")});
    logger.setFormat("noid");
    logger.log(Logger.WARNING, "Test", when.getTime(), "careful");
    String[] lines = sw.toString().split("\n");
    // The expected date comes from the logger's own formatDate, so the assertion does not depend
    // on the time zone.
    assertEquals("<" + logger.formatDate(when) + "> <Error> <Test> <000123> <it broke> ", lines[0]);
    assertTrue(lines[1].startsWith("java.lang.IllegalStateException: why"));
    // Under "noid" the line carries severity, subsystem and message but no ID field.
    assertTrue(sw.toString().indexOf("<Warning> <Test> <careful> ") != -1);
    assertEquals(Logger.WARNING, SeverityI18N.severityStringToNum("warning", TextStreamLogger.myLocale));
    // An unknown severity gives 0 from SeverityI18N but -1 from Severities.
    assertEquals(0, SeverityI18N.severityStringToNum("loud", TextStreamLogger.myLocale));
    assertEquals(-1, Severities.severityStringToNum("loud"));
  }

  @Test
  public void rotatedLogsAreTheNameAndFiveDigits() {
    WeblogicLogfileFilter f = new WeblogicLogfileFilter("server.log");
    // Accepted names are the base name followed by exactly five digits, so four digits or no
    // suffix fail.
    assertTrue(f.accept(null, "server.log00042"));
    assertFalse(f.accept(null, "server.log0042"));
    assertFalse(f.accept(null, "server.log"));
    // With the flag set, a date-style suffix after the base name is accepted instead.
    assertTrue(new WeblogicLogfileFilter("NodeManager", true).accept(null, "NodeManager2026.12.12"));
  }
}
