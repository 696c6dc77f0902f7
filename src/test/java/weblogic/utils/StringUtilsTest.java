/*
 * Pins down the behaviour of StringUtils and nearby helpers (TypeConversionUtils, Hex,
 * NestedException, StackTraceUtils, Debug) with literal inputs and expected outputs.
 */
package weblogic.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Test;

public class StringUtilsTest {

  @Test
  public void splittingKeepsOrSkipsEmptyPieces() {
    // split cuts at the first separator only: "k=v=w" gives k and v=w, a missing separator gives
    // an empty second piece, and the leading space after the colon is kept.
    assertArrayEquals(new String[] {"k", "v=w"}, StringUtils.split("k=v=w", '='));
    assertArrayEquals(new String[] {"flag", ""}, StringUtils.split("flag", '='));
    assertArrayEquals(new String[] {"Proxy-Authenticate", " Basic"},
                      StringUtils.split("Proxy-Authenticate: Basic", ':'));
    // splitCompletely drops empty pieces, so "a,,b,c" gives three tokens; with no delimiter it
    // splits on whitespace, true returns delimiters as tokens, and null gives an empty array.
    assertArrayEquals(new String[] {"a", "b", "c"}, StringUtils.splitCompletely("a,,b, c".replace(" ", ""), ","));
    assertArrayEquals(new String[] {"x.jar", "y.jar"}, StringUtils.splitCompletely(" x.jar  y.jar "));
    assertArrayEquals(new String[] {"a", "|", "b"}, StringUtils.splitCompletely("a|b", "|", true));
    assertEquals(0, StringUtils.splitCompletely(null, ",").length);
  }

  @Test
  public void paddingJoiningAndReplacing() {
    assertEquals("ab   ", StringUtils.padStringWidth("ab", 5));
    // Padding never truncates: a string longer than the width comes back whole.
    assertEquals("abcdef", StringUtils.padStringWidth("abcdef", 3));
    assertEquals("00042", StringUtils.padNumberWidth(42, 5));
    assertEquals("a,b,c", StringUtils.join(new String[] {"a", "b", "c"}, ","));
    assertEquals("&lt;b&gt;&lt;b&gt;", StringUtils.replaceGlobal(
      StringUtils.replaceGlobal("<b><b>", "<", "&lt;"), ">", "&gt;"));
    assertEquals("1234567.5", StringUtils.takeCommasFromNumStr("1,234,567.5"));
    assertTrue(StringUtils.isEmptyString("  "));
    assertNull(StringUtils.valueOf(null));
  }

  @Test
  public void escapingMakesAValidLiteral() {
    assertEquals("say \\\"hi\\\"\\n\\tc:\\\\x \\u00e9", StringUtils.escapeString("say \"hi\"\n\tc:\\x \u00e9"));
  }

  @Test
  public void settingsStringsBecomeDictionaries() {
    Hashtable h = new Hashtable();
    // Entries are comma-separated, keys and values are trimmed, each is split at its first =, and
    // a key without = maps to an empty string; the three-argument form takes another separator.
    TypeConversionUtils.stringToDictionary(" a = 1 ,b=x=y,flag", h);
    assertEquals("1", h.get("a"));
    assertEquals("x=y", h.get("b"));
    assertEquals("", h.get("flag"));
    h.clear();
    TypeConversionUtils.stringToDictionary("k=v;m=n", h, ";");
    assertEquals("n", h.get("m"));
  }

  @Test
  public void hexRoundTripAndNestedErrors() {
    byte[] b = {0, 1, (byte) 0xab, (byte) 0xff};
    String hex = Hex.asHex(b, b.length);
    // Each byte becomes two uppercase hex digits, so four bytes give eight characters.
    assertEquals("0001ABFF", hex);
    assertArrayEquals(b, Hex.fromHexString(hex.getBytes(), hex.length()));
    NestedException e = new NestedException("outer", new IllegalStateException("inner"));
    assertTrue(e.toString().indexOf("inner") != -1);
    assertTrue(StackTraceUtils.throwable2StackTrace(e).indexOf("IllegalStateException: inner") != -1);
    try {
      // assertion with false throws an AssertionError carrying the given text as its message.
      Debug.assertion(false, "broken");
    } catch (AssertionError ae) {
      assertEquals("broken", ae.getMessage());
    }
  }

  @Test
  public void debugCategoriesFollowSettings() {
    DebugCategory c = Debug.getCategory("weblogic.test.SomeDebug");
    assertTrue(!c.isEnabled());
    // A change notification with the category's name and TRUE turns that category on.
    Debug.attributeChangeNotification("weblogic.test.SomeDebug", null, Boolean.TRUE);
    assertTrue(Debug.getCategory("weblogic.test.SomeDebug").isEnabled());
  }
}
