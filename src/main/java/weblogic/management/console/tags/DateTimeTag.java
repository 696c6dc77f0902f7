/*
 * Renders six select boxes for month, day, year, hour, minute and AM/PM, pre-selected from a date,
 * and parses a submitted set back into a Date. Each select is named from the tag's name plus "."
 * plus the numeric Calendar field constant. That lets the static getDate rebuild the date from the
 * request with the same base name. The date, locale and name are cleared after each render, so
 * they must be set again before the next one.
 */
package weblogic.management.console.tags;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.NestedJspException;

public final class DateTimeTag extends TagSupport {

  private Date mDate = null;
  private Locale mLocale = null;
  private String mName;

  public DateTimeTag() {
    super();
  }

  public int doEndTag() throws JspException {
    return(TagSupport.EVAL_PAGE);
  }

  public int doStartTag() throws JspException {
    try{
      JspWriter out = pageContext.getOut();

      // A missing locale or date falls back to the JVM default locale and the current time.
      if (mLocale == null) {
        mLocale = Locale.getDefault();
      }

      if (mDate == null) {
        mDate = new Date();
      }

      Calendar calendar =
        Calendar.getInstance(java.util.TimeZone.getDefault(), mLocale);
      calendar.setTime(mDate);
      Catalog catalog = Helpers.catalog(pageContext);

      int temp;

      // Month
      temp = calendar.get(Calendar.MONTH);
      // Month options carry values 0 to 11, matching Calendar.MONTH, with labels from catalog keys
      // "month.0" to "month.11".
      this.printStartSelect(Calendar.MONTH);
      for (int i = 0; i < 12; i++) {
        printOption(catalog.getText("month." + i), i, temp);
      }
      out.print("</select>");

      // Date
      this.printStartSelect(Calendar.DATE);
      this.printOptions(1, 31, calendar.get(Calendar.DATE));
      printEndSelect();
      out.print("<b>,</b> ");

      // Year
      this.printStartSelect(Calendar.YEAR);
      int startYear, endYear, selectedYear;
      int currentYear = calendar.get(Calendar.YEAR);
      // The year list runs from 2000 up to the year of the shown date, so a later date widens the
      // list.
      startYear = 2000;
      endYear = currentYear;
      selectedYear = currentYear;
      this.printOptions(startYear, endYear, selectedYear);
      this.printEndSelect();

      out.print(" <b>at</b> ");

      // Hour
      this.printStartSelect(Calendar.HOUR);
      temp = calendar.get(Calendar.HOUR);
      // Calendar.HOUR gives 0 for 12 o'clock, so option 12 comes first and is submitted as 0.
      this.printOption("12", 0, temp);
      // Hours are listed in the order 12, 1, ..., 11 with values 0 to 11, matching Calendar.HOUR.
      this.printOptions(1, 11, temp);
      this.printEndSelect();

      // Separator
      out.print("<b>:</b>");

      // Minute
      this.printStartSelect(Calendar.MINUTE);
      temp = calendar.get(Calendar.MINUTE);
      // Minutes 0 to 9 are labelled "00" to "09" but submitted as "0" to "9", so parsing them back
      // needs no special handling.
      for (int i = 0; i < 10; i++) {
        printOption("0" + String.valueOf(i), String.valueOf(i),
          String.valueOf(temp));
      }
      this.printOptions(10, 59, temp);
      this.printEndSelect();

      this.printStartSelect(Calendar.AM_PM);
      temp = calendar.get(Calendar.AM_PM);
      // AM submits 0 and PM submits 1, the values Calendar.AM_PM uses.
      printOption(catalog.getText("time.am"), String.valueOf(0), String.valueOf(temp));
      printOption(catalog.getText("time.pm"), String.valueOf(1), String.valueOf(temp));
      this.printEndSelect();

      mDate = null;
      mLocale = null;
      mName = null;
      return TagSupport.EVAL_PAGE;
    } catch (IOException ex) {
      throw new NestedJspException(ex);
    }
  }

  /**
   * Builds a Date from the six submitted fields, starting from the current time in the given
   * locale. For example, a name of "start" reads "start.1" for the year and "start.2" for the
   * month. Seconds and milliseconds keep their current values.
   */
  public static Date getDate(HttpServletRequest request, Locale locale,
    String name)
  {
    Calendar newCal = Calendar.getInstance(locale);
    setCalendarPart(request, name, Calendar.YEAR, newCal);
    setCalendarPart(request, name, Calendar.MONTH, newCal);
    setCalendarPart(request, name, Calendar.DATE, newCal);
    setCalendarPart(request, name, Calendar.HOUR, newCal);
    setCalendarPart(request, name, Calendar.MINUTE, newCal);
    setCalendarPart(request, name, Calendar.AM_PM, newCal);
    Date newDate = newCal.getTime();

    return newDate;
  }

  private void printEndSelect() throws IOException {
    pageContext.getOut().print("</select>");
  }

  private void printOption(int i, int compare) throws IOException {
    JspWriter out = pageContext.getOut();

    out.print("<option value='");
    out.print(i);
    out.print("'");
    if (i == compare) {
      out.print(" selected");
    }
    out.print(">");
    out.print(i);
    out.print("</option>");
  }

  private void printOption(String name, int i, int compare) throws IOException {
    JspWriter out = pageContext.getOut();

    out.print("<option value='");
    out.print(i);
    out.print("'");
    if (i == compare) {
      out.print(" selected");
    }
    out.print(">");
    out.print(name);
    out.print("</option>");
  }

  /**
   * String form used where the option value and its label differ; a null compare selects nothing.
   */
  private void printOption(String name, String i, String compare)
    throws IOException
  {
    JspWriter out = pageContext.getOut();

    out.print("<option value='");
    out.print(i);
    out.print("'");
    if ((compare != null) && (i.equals(compare))) {
      out.print(" selected");
    }
    out.print(">");
    out.print(name);
    out.print("</option>");
  }

  private void printOptions(int start, int end, int selected)
    throws IOException
  {
    for (int i = start; i <= end; i++) {
      printOption(i, selected);
    }
  }

  /**
   * The field constant is printed as a number, so a name "start" with Calendar.MONTH yields
   * "start.2".
   */
  private void printStartSelect(int selectType) throws IOException {
    JspWriter out = pageContext.getOut();

    out.print("<select name='");
    out.print(mName);
    out.print(".");
    out.print(selectType);
    out.print("'>");
  }

  private void printStartSelect(String name) throws IOException {
    JspWriter out = pageContext.getOut();

    out.print("<select name='");
    out.print(mName);
    out.print(".");
    out.print(name);
    out.print("'>");
  }

  private static void setCalendarPart(HttpServletRequest request,
    String name, int type, Calendar newCal)
  {
    int value;
    try {
      // Only the local copy of name is extended; the caller's base name is reused for each field.
      name += ("." + type);
      String temp = request.getParameter(name);
      value = Integer.parseInt(temp);
    } catch (Exception ex) {
      // A missing or non-numeric parameter sets that field to 0 rather than failing.
      value = 0;
    }
    newCal.set(type, value);
  }

  public void setDate(Date date) {
    mDate = date;
  }

  public void setLocale(Locale locale) {
    mLocale = locale;
  }

  public void setName(String name) {
    mName = name;
  }

}
