/*
 * Each OciValue wraps a fetched Java object, with a second argument of null or "UTF-8". The
 * getters must convert it to numbers, strings, bytes and dates. Text that is no number must raise
 * an SQLException naming it.
 */
package weblogic.db.oci;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

/** The conversions of a fetched value to what the getters of the result set ask for. */
public class OciValueTest {

  @Test
  public void numbersFromTextAndNumbers() throws Exception {
    // Surrounding spaces are accepted. asLong drops the fraction, and 12345678901 lies beyond the
    // int range.
    OciValue exact = new OciValue(" 12345678901.75 ", null);
    assertEquals(12345678901L, exact.asLong());
    assertEquals(12345678901.75, exact.asDouble(), 0.0);
    // 7.9 becomes 7: the fraction is cut off, not rounded.
    assertEquals(7, new OciValue(Double.valueOf(7.9), null).asInt());
    // A whole double prints without ".0", while 7.5 keeps its fraction.
    assertEquals("7", new OciValue(Double.valueOf(7.0), null).asString());
    assertEquals("7.5", new OciValue(Double.valueOf(7.5), null).asString());
    try {
      new OciValue("abc", null).asInt();
      fail("text that is no number converted");
    } catch (SQLException e) {
      assertTrue(e.getMessage(), e.getMessage().indexOf("abc") != -1);
    }
  }

  @Test
  public void rawAsHexAndLimits() throws Exception {
    OciValue raw = new OciValue(new byte[] {(byte) 0xAB, 0x01, 0x7f}, null);
    assertEquals("AB017F", raw.asString());
    // A positive limit cuts the bytes, so 2 keeps 0xAB 0x01. A limit of 0 returns all 3.
    assertArrayEquals(new byte[] {(byte) 0xAB, 0x01}, raw.asBytes(2));
    assertEquals(3, raw.asBytes(0).length);
    OciValue text = new OciValue("abcdef", "UTF-8");
    // toString(3) cuts the text to three characters, while asObject(0) returns it whole.
    assertEquals("abc", text.toString(3));
    assertEquals("abcdef", text.asObject(0));
    // Two bytes per character, high byte first: "ab" gives 0, 'a', 0, 'b'.
    assertArrayEquals(new byte[] {0, 'a', 0, 'b'}, new OciValue("ab", null).asUnicodeBytes());
    assertTrue(new OciValue(null, null).isNull());
    assertNull(new OciValue(null, null).asBytes());
  }

  /** A DATE holds wall-clock fields; a calendar says in which zone to read them. */
  @Test
  public void datesReadInTheCalendarsZone() throws Exception {
    OciValue v = new OciValue(Timestamp.valueOf("2001-02-03 04:05:06"), null);
    // Without a calendar, the date and time print the stored wall-clock fields unchanged.
    assertEquals("2001-02-03", v.asDate(null).toString());
    assertEquals("04:05:06", v.asTime(null).toString());
    Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    Calendar expected = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    expected.clear();
    expected.set(2001, Calendar.FEBRUARY, 3, 4, 5, 6);
    // With a UTC calendar the same fields are read as UTC, so the millisecond value equals that of
    // a UTC calendar set to 2001-02-03 04:05:06.
    assertEquals(expected.getTimeInMillis(), v.asTimestamp(utc).getTime());
    // A value held as text in timestamp form also converts to a Timestamp.
    assertEquals(Timestamp.valueOf("1999-12-31 23:59:00"),
                 new OciValue("1999-12-31 23:59:00", null).asTimestamp(null));
  }
}
