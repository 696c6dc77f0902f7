/*
 * Checks that Selector parses a selector string once, in its constructor, and then matches it
 * against one fixed message. Bad syntax must fail right there with InvalidSelectorException.
 */
package weblogic.jms.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.jms.DeliveryMode;
import javax.jms.InvalidSelectorException;

import org.junit.Test;

/** The message selectors that consumers are created with, as the JMS server applies them. */
public class SelectorTest {

  /**
   * Built anew for each selector, so every case sees the same values: color red, size 12, weight
   * 2.5, fragile true, type order, priority 7.
   */
  private static MessageImpl message() throws Exception {
    TextMessageImpl m = new TextMessageImpl("body");
    m.setStringProperty("color", "red");
    m.setIntProperty("size", 12);
    m.setDoubleProperty("weight", 2.5);
    m.setBooleanProperty("fragile", true);
    m.setJMSType("order");
    m.setJMSPriority(7);
    m.setJMSDeliveryMode(DeliveryMode.NON_PERSISTENT);
    return m;
  }

  private static boolean selects(String selector) throws Exception {
    return new Selector(selector).matches(message());
  }

  @Test
  public void comparesPropertiesAndHeaders() throws Exception {
    assertTrue(selects("color = 'red' AND size > 10"));
    // With size 12 and weight 2.5, 12 * 2 + 1 = 25 and 2.5 / 2 = 1.25, which is below 1.3.
    assertTrue(selects("size * 2 + 1 = 25 AND weight / 2 < 1.3"));
    assertTrue(selects("size BETWEEN 10 AND 12 AND size NOT BETWEEN 13 AND 20"));
    assertTrue(selects("color IN ('blue', 'red') AND NOT color IN ('green')"));
    // The Java literal gives the selector a\%b with a backslash escape, so the % is a plain
    // character; 'r_d' matches red because _ takes exactly one character.
    assertTrue(selects("color LIKE 'r_d' AND JMSType LIKE 'or%' AND 'a%b' LIKE 'a\\%b' ESCAPE '\\'"));
    assertTrue(selects("JMSPriority >= 7 AND JMSDeliveryMode = 'NON_PERSISTENT' AND fragile"));
    assertFalse(selects("color = 'blue' OR size < 10"));
    assertFalse(selects("color <> 'red'"));
  }

  /** A missing property or a comparison of different types is unknown, and unknown selects nothing. */
  @Test
  public void unknownIsNeitherTrueNorFalse() throws Exception {
    assertFalse(selects("missing = 'x'"));
    // NOT of an unknown stays unknown, so neither the comparison nor its negation selects.
    assertFalse(selects("NOT (missing = 'x')"));
    assertTrue(selects("missing IS NULL AND color IS NOT NULL"));
    // Unknown OR true is true, while the AND form below stays unknown.
    assertTrue(selects("missing = 'x' OR size = 12"));
    assertFalse(selects("missing = 'x' AND size = 12"));
    assertFalse(selects("color = 12"));
    assertFalse(selects("color > 'a'"));
  }

  @Test
  public void badSelectorsAreRefused() {
    // Each fails differently: no right operand, an unterminated string, IN over numbers rather
    // than string literals, an unclosed parenthesis, no left operand, and an unknown operator.
    String[] bad = { "color = ", "color = 'red", "size IN (1, 2)", "(size = 1", "= 3", "size # 2" };
    for (int i = 0; i < bad.length; i++) {
      try {
        new Selector(bad[i]);
        fail("accepted " + bad[i]);
      } catch (InvalidSelectorException expected) {
      }
    }
  }
}
