package weblogic.jdbc.common4.util;

import java.time.LocalDate;

/**
 * A calendar day that can be moved forward and back by a number of days.
 * Months and days are counted from 1.
 */
public class Day {
  private LocalDate date;

  public Day(int year, int month, int day) {
    date = LocalDate.of(year, month, day);
  }

  /** Moves this day by the given number of days; negative moves back. */
  public void advance(int days) {
    date = date.plusDays(days);
  }

  public int getYear() {
    return date.getYear();
  }

  public int getMonth() {
    return date.getMonthValue();
  }

  public int getDay() {
    return date.getDayOfMonth();
  }
}
