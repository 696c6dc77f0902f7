/*
 * Converts between Date or Calendar values and XML Schema dateTime text such as
 * "2001-03-05T14:07:09.5-05:00". Parsing builds a strict, cleared Calendar, tokenizes the text
 * keeping delimiters as tokens, and reads era, date, the "T", time and an optional zone in that
 * order, rejecting bad lengths and delimiters with SAXException. Field ranges are then checked by
 * forcing getTime before leniency is restored. Formatting reads the same fields back in the same
 * order into a StringBuffer. Each setX name is overloaded: the StringBuffer form writes, the
 * StringTokenizer form parses.
 */
package weblogic.soap.codec;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.xml.sax.SAXException;

public class DateTimeCodec
{
  /**
   * Every character is a delimiter, commas included, so a comma comes back as its own token and
   * then fails a delimiter check.
   */
  private static final String DELIMITERS = "-,+,:,T,Z";

  private static final String MINUS = "-";
  private static final String PLUS = "+";
  private static final String COLON = ":";

  private static final String PERIOD = ".";

  private static final String T = "T";
  private static final String Z = "Z";

  private static final String ZERO = "0";
  private static final String GMT = "GMT";
  private static final String GMT_OFFSET = PLUS + "00:00";

  /**
   * Captured once at class load, so later changes to the JVM default zone are not seen here.
   */
  private static final TimeZone defaultTimeZone;
  private static final int defaultOffset;

  // this is one time initialization here
  static
  {
    defaultTimeZone = TimeZone.getDefault();
    defaultOffset = defaultTimeZone.getRawOffset();
  }

  // conversion methods

  public static Date decode(String date) throws SAXException
  {
    return getCalendar(date).getTime();
  }

  public static String encode(Date date)
  {
    // The Calendar is in the default zone, so the text carries the default zone's offset.
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    return getString(cal);
  }

  public static Calendar getCalendar(String date) throws SAXException
  {
    Calendar cal = Calendar.getInstance();

    // Order matters: clearing after setting would erase the fields, and leniency must still be off
    // when validate calls getTime.
    init(cal);

    setCalendarFields(cal, date);

    validate(cal);

    wrapup(cal);

    return cal;
  }

  private static String getString(Calendar cal)
  {
    StringBuffer buf = new StringBuffer();

    setEra(cal, buf);
    setDate(cal, buf);
    buf.append(T);
    setTime(cal, buf);
    setTimeZone(cal, buf); 

    return buf.toString();
  }

  /**
   * Clears the calendar and makes it strict so that the parsed
   * fields are validated.
   */ 

  private static void init(Calendar cal)
  {
    cal.clear(); // clear everything
    cal.setLenient(false); // this will allow us to do validation checks
  }


  private static void setCalendarFields(Calendar cal, String date)
    throws NumberFormatException, SAXException
  {
    // A leading "-" marks BC and is stripped first; left in, it would come back as a delimiter
    // token where the year is expected.
    date = setEra(cal, date);
    // Example: "2001-03-05T14:07:09Z" gives "2001", "-", "03", "-", "05", "T", "14", ":", "07",
    // ":", "09", "Z".
    StringTokenizer tokenizer = new StringTokenizer(date, DELIMITERS, true);

    try
    {
      setDate(cal, tokenizer);
      String token = tokenizer.nextToken();
      if (!token.equals(T))
        throw new SAXException("Invalid date / time delimiter.");

      setTime(cal, tokenizer);
      setTimeZone(cal, tokenizer);
    }
    catch (NoSuchElementException e)
    {
      throw new SAXException("Missing elements.");
    }
  }

  private static void setDate(Calendar cal, StringBuffer buf)
  {
    setYear(cal, buf);
    buf.append(MINUS);
    setMonth(cal, buf);
    buf.append(MINUS);
    setDay(cal, buf);
  }

  private static void setDate(Calendar cal, StringTokenizer tokenizer)
    throws SAXException
  {
    try
    {
      setYear(cal, tokenizer);
      String token = tokenizer.nextToken();
      if (!token.equals(MINUS))
        throw new SAXException("Invalid year / month delimiter.");
      setMonth(cal, tokenizer);
      token = tokenizer.nextToken();
      if (!token.equals(MINUS))
        throw new SAXException("Invalid month / day delimiter.");
      setDay(cal, tokenizer);
    }
    catch (NoSuchElementException e)
    {
      throw new SAXException("Missing delimiter in date fields.");
    }
  }

  private static void  setDay(Calendar cal, StringBuffer buf)
  {
    int day = cal.get(Calendar.DAY_OF_MONTH);
    if (day < 10)
      buf.append(ZERO);
    buf.append(day);
  }

  private static void setDay(Calendar cal, StringTokenizer tokenizer)
    throws SAXException
  {
    try
    {
      String dayS = tokenizer.nextToken();
      // Only the two-digit form is checked here; a value such as 31 in April is rejected later by
      // the strict getTime in validate, as IllegalArgumentException rather than SAXException.
      if (dayS.length() != 2)
        throw new SAXException("Day has invalid length.");
      cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayS));
    }
    catch (NoSuchElementException e)
    {
      throw new SAXException("Missing day.");
    }
    catch (NumberFormatException e)
    {
      throw new SAXException("Day is not an int.");
    }
  }

  private static String setEra(Calendar cal, String date)
    throws SAXException
  {
    String result = date;
    if (date.startsWith(MINUS))
    {
      cal.set(Calendar.ERA, GregorianCalendar.BC);
      result = date.substring(1);
    }
    else
    {
      cal.set(Calendar.ERA, GregorianCalendar.AD);
    }
    return result;
  }

  private static void setEra(Calendar cal, StringBuffer buf)
  {
    // Calendar stores BC years as positive numbers, so the sign is written from ERA.
    if (cal.get(Calendar.ERA) == GregorianCalendar.BC)
      buf.append(MINUS);
  }

  private static void setMonth(Calendar cal, StringBuffer buf)
  {
    // MONTH is zero-based, so January (0) is written as "01".
    int month = cal.get(Calendar.MONTH) + 1;
    if (month < 10)
      buf.append(ZERO);
    buf.append(month);
  }

  private static void setMonth(Calendar cal, StringTokenizer tokenizer)
    throws SAXException
  {
    try
    {
      String monthS = tokenizer.nextToken();
      if (monthS.length() != 2)
        throw new SAXException("Month has invalid length.");
      // Back to zero-based: "03" becomes 2; "13" becomes 12, which strict validation rejects.
      cal.set(Calendar.MONTH, Integer.parseInt(monthS) - 1);
    }
    catch (NoSuchElementException e)
    {
      throw new SAXException("Missing month.");
    }
    catch (NumberFormatException e)
    {
      throw new SAXException("Month is not an int.");
    }
  }

  private static void setTime(Calendar cal, StringBuffer buf)
  {
    int i = cal.get(Calendar.HOUR_OF_DAY);
    if (i < 10)
      buf.append(ZERO);
    buf.append(i);
    buf.append(COLON);

    i = cal.get(Calendar.MINUTE);
    if (i < 10)
      buf.append(ZERO);
    buf.append(i);
    buf.append(COLON);

    i = cal.get(Calendar.SECOND);
    if (i < 10)
      buf.append(ZERO);
    buf.append(i);

    i = cal.get(Calendar.MILLISECOND);
    // Fractions appear only when non-zero and are padded to three digits: 5 becomes ".005", 50
    // ".050", 500 ".500".
    if (i != 0)
    {
      buf.append(PERIOD);

      if (i < 10)
        buf.append("00");
      else if (i < 100)
        buf.append("0");
      buf.append(i);
    }
  }

  private static void setTime(Calendar cal, StringTokenizer tokenizer)
    throws SAXException
  {
    try
    {
      String timeS = tokenizer.nextToken();
      if (timeS.length() != 2)
        throw new SAXException("Hours have invalid length.");
      cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeS));

      String token = tokenizer.nextToken();
      if (!token.equals(COLON))
        throw new SAXException("Invalid hour / minute delimiter.");

      timeS = tokenizer.nextToken();
      if (timeS.length() != 2)
        throw new SAXException("Minutes have invalid length.");
      cal.set(Calendar.MINUTE, Integer.parseInt(timeS));

      token = tokenizer.nextToken();
      if (!token.equals(COLON))
        throw new SAXException("Invalid minute / second delimiter.");

      timeS = tokenizer.nextToken();
      // Plain "09" sets no fraction; a single digit like "9" falls to the invalid-length branch.
      if (timeS.length() == 2)
      {
        cal.set(Calendar.SECOND, Integer.parseInt(timeS));
        cal.set(Calendar.MILLISECOND, 0);
      }
      else if (timeS.length() >= 2)
      {
        int index = timeS.indexOf(".");
        // The dot must follow exactly two digits, so "9.5" is rejected.
        if (index != 2)
          throw new SAXException("Seconds have invalid format.");

        String millisS = timeS.substring(3);
        int length = millisS.length();
        if (length == 0)
          throw new SAXException("Seconds have invalid format.");
        // Fractions are truncated, not rounded, to milliseconds: "09.12345" gives 123, "09.5"
        // gives 500 and "09.05" gives 50.
        if (length > 3)
          millisS = millisS.substring(0, 3);
        else if (length == 1)
          millisS += ZERO + ZERO;
        else if (length == 2)
          millisS += ZERO;

        cal.set(Calendar.SECOND, Integer.parseInt(timeS.substring(0, 2)));
        cal.set(Calendar.MILLISECOND, Integer.parseInt(millisS));
      }
      else
        throw new SAXException("Seconds have invalid length.");
    }
    catch (NoSuchElementException e)
    {
      throw new SAXException("Missing element in time fields.");
    }
    catch (NumberFormatException e)
    {
      throw new SAXException("Element in time fields not an int.");
    }
  }

  private static void setTimeZone(Calendar cal, StringBuffer buf)
  {
    int offset = 0;

    // if possible get offset taking into acount DST
    if (cal.isSet(Calendar.ERA) &&
      cal.isSet(Calendar.YEAR) &&
      cal.isSet(Calendar.MONTH) &&
      cal.isSet(Calendar.DAY_OF_MONTH) &&
      cal.isSet(Calendar.DAY_OF_WEEK) &&
      cal.isSet(Calendar.MILLISECOND))
    {
      offset = cal.getTimeZone().getOffset(
        cal.get(Calendar.ERA),
        cal.get(Calendar.YEAR),
        cal.get(Calendar.MONTH),
        cal.get(Calendar.DAY_OF_MONTH),
        cal.get(Calendar.DAY_OF_WEEK),
        ((cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)) * 60
          + cal.get(Calendar.SECOND)) * 1000 + cal.get(Calendar.MILLISECOND));
    }
    else
    {
      offset = cal.getTimeZone().getRawOffset();
    }

    boolean sign = false;
    if (offset < 0)
    {
      sign = true;
      offset *= -1;
    }

    // calcute seconds
    int seconds = (offset - offset % 1000) /1000;

    // calculate minutes
    int minutes = (seconds - seconds % 60) / 60;
    seconds = seconds % 60;

    // calculate hours
    int hours = (minutes - minutes % 60) / 60;
    minutes = minutes % 60;

    if (sign)
      buf.append(MINUS);
    else
      buf.append(PLUS);

    if (hours < 10)
      buf.append(ZERO);
    buf.append(hours);

    buf.append(COLON);

    if (minutes < 10)
      buf.append('0');
    buf.append(minutes);
  }

  private static void setTimeZone(Calendar cal, StringTokenizer tokenizer)
    throws SAXException
  {
    // With no zone text the calendar keeps the default zone it was created with.
    if (tokenizer.hasMoreTokens())
    {
      String token = tokenizer.nextToken();
      if (token.equals(Z))
      {
        // GMT
        cal.set(Calendar.ZONE_OFFSET, 0);
        cal.setTimeZone(TimeZone.getTimeZone(GMT + GMT_OFFSET));
        if (tokenizer.hasMoreTokens())
          throw new SAXException("Invalid timezone format.");
      }
      else if (token.equals(MINUS) || token.equals(PLUS))
      {
        setTimeZone(cal, tokenizer, token);
      }
      else
      {
        throw new SAXException("Invalid timezone format.");
      }
    }
  }

  private static void setTimeZone(Calendar cal, StringTokenizer tokenizer, String sign)
    throws SAXException
  {
    try
    {
      String hoursS = tokenizer.nextToken();
      if (hoursS.length() != 2)
        throw new SAXException("Hours of timezone have invalid length.");
      int hours = Integer.parseInt(hoursS);

      String token = tokenizer.nextToken();
      if (!token.equals(COLON))
        throw new SAXException("Invalid timezone hour / minute delimiter.");

      String minutesS = tokenizer.nextToken();
      if (minutesS.length() != 2)
        throw new SAXException("Minutes of timezone have invalid length.");
      int minutes = Integer.parseInt(minutesS);

      // Example: "+05:30" gives 5*3600000 + 30*60000 = 19800000.
      int offset = hours * 60 * 60 * 1000 + minutes * 60 * 1000;
      if (sign.equals(MINUS))
        offset *= -1;

      // this part attempts to find matching time zone from default timezone
      // first in the case when we know the date
      TimeZone tz = null;
      // With a known date, the default zone is reused only if its DST-aware offset at that moment
      // equals the parsed one; fields are read from a clone so cal stays as parsed.
      if (cal.isSet(Calendar.ERA) &&
        cal.isSet(Calendar.YEAR) &&
        cal.isSet(Calendar.MONTH) &&
        cal.isSet(Calendar.DAY_OF_MONTH) &&
        cal.isSet(Calendar.MILLISECOND))
      {
        Calendar local = (Calendar) cal.clone();
        int attempt = defaultTimeZone.getOffset(
          local.get(Calendar.ERA),
          local.get(Calendar.YEAR),
          local.get(Calendar.MONTH),
          local.get(Calendar.DAY_OF_MONTH),
          local.get(Calendar.DAY_OF_WEEK),
          ((local.get(Calendar.HOUR_OF_DAY) * 60 + local.get(Calendar.MINUTE)) * 60
            + local.get(Calendar.SECOND)) * 1000 + local.get(Calendar.MILLISECOND));
        if (attempt == offset)
          tz = defaultTimeZone;
      }
      // on failure we attempt to find a match assuming date in question is now
      else
      {
        // Without a date, only the raw (non-DST) default offset is compared.
        if (defaultOffset == offset)
          tz = defaultTimeZone;
      }

      if (tz == null)
        tz = TimeZone.getTimeZone(GMT + sign + hoursS + COLON + minutesS);
      cal.setTimeZone(tz);
    }
    catch (NoSuchElementException e)
    {
      throw new SAXException("Missing element in timezone fields.");
    }
    catch (NumberFormatException e)
    {
      throw new SAXException("Element in timezone is not an int.");
    }

    if (tokenizer.hasMoreTokens())
      throw new SAXException("Invalid timezone format.");
  }

  private static void setYear(Calendar cal, StringBuffer buf)
  {
    int year = cal.get(Calendar.YEAR);
    // Years are padded to four digits, so 7 becomes "0007"; years past 9999 print in full.
    if (year < 10)
      buf.append("000");
    else if (year < 100)
      buf.append("00");
    else if (year < 1000)
      buf.append("0");
    buf.append(year);
  }

  private static void setYear(Calendar cal, StringTokenizer tokenizer)
    throws SAXException
  {
    try
    {
      // Unlike the other fields, the year has no length check, so "1" and "12345" are both
      // accepted.
      cal.set(Calendar.YEAR, Integer.parseInt(tokenizer.nextToken()));
    }
    catch (NoSuchElementException e)
    {
      throw new SAXException("Missing year.");
    }
    catch (NumberFormatException e)
    {
      throw new SAXException("Year is not an int.");
    }
  }

  private static void validate(Calendar cal)
  {
    // this should be enough - set values are validated on getTime,
    // and will throw IllegalArgumentException if invalid
    cal.getTime();
  }

  private static void wrapup(Calendar cal)
  {
    // allow future changes to calendar fields
    cal.setLenient(true);
  }

}
