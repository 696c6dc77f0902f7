/*
 * Pairs a date with an optional calendar; when the calendar is non-null, OciColumn reads the
 * date's fields in that calendar's time zone.
 */
package weblogic.db.oci;

import java.util.Calendar;
import java.util.Date;

public final class DateHolder {

  private Date        date;
  private Calendar    calendar;

  /**
   * Constructs a dateHolder
   */
  public DateHolder(Date date, Calendar calendar) {
    this.date = date;
    this.calendar = calendar;
  }

  /**
   * Get calendar
   */
  public Calendar getCalendar() {
    return calendar;
  }

  /**
   * Get date
   */
  public Date getDate() {
    return date;
  }

}
