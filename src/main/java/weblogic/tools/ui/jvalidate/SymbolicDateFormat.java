/*
 * A DateFormat that hands all formatting and parsing to one inner DateFormat, built either from a
 * custom format or from a locale type with date and time styles. syncFormat rebuilds that inner
 * format from these settings, and the useDefault methods switch to the locale-based mode. Setters
 * for calendar, leniency, number format and time zone change the inner format and then adopt it as
 * the custom format, so the change survives later rebuilds. Because the inner format is transient,
 * deserialization rebuilds it from the saved settings.
 */
package weblogic.tools.ui.jvalidate;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SymbolicDateFormat extends DateFormat implements Cloneable {

   /**
    * Every delegated call goes through this field; it is never null once the constructor or
    * readObject has run syncFormat.
    */
   protected transient DateFormat format = null;
   /**
    * Serialized, unlike format, so that readObject can restore the custom format as it was.
    */
   private DateFormat customFormat = null;
   protected boolean useCustomFormat = true;
   protected int localeType = DATETIME;
   protected int localeDate = DateFormat.MEDIUM;
   protected int localeTime = DateFormat.MEDIUM;

   public static final int DATE = 0;
   public static final int TIME = 1;
   public static final int DATETIME = 2;

   SymbolicDateFormat ( ) {
      syncFormat();
   }

   /**
    * Storing the adjusted inner format as the custom one means that a later syncFormat keeps the
    * change instead of rebuilding a fresh locale format.
    */
   private void customizeFormat ( ) {
      customFormat = format;
      useCustomFormat = true;
   }

   /**
    * Custom-mode instances compare their inner formats; locale-mode instances compare only the
    * type and the two styles, so two locale formats with the same settings are equal.
    */
   public boolean equals ( Object object ) {
      if ( this == object )
         return true;
      if ( object == null || getClass() != object.getClass() )
         return false;
      SymbolicDateFormat otherFormat = (SymbolicDateFormat)object;
      if ( useCustomFormat != otherFormat.useCustomFormat ) return false;
      if ( useCustomFormat )
         return format.equals(otherFormat.format);
      else
         return ( localeType == otherFormat.localeType
                 && localeDate == otherFormat.localeDate
                 && localeTime == otherFormat.localeTime );
   }

   public int hashCode ( ) {
      if ( useCustomFormat )
         return format.hashCode();
      // Consistent with equals in locale mode; for example, DATETIME (2) with both styles MEDIUM
      // (2) gives (2*31+2)*31+2 = 1986.
      return ( localeType * 31 + localeDate ) * 31 + localeTime;
   }

   public StringBuffer format ( Date date, StringBuffer string, FieldPosition fieldPosition ) {
      return format.format(date, string, fieldPosition);
   }

   public Calendar getCalendar ( ) {
      return format.getCalendar();
   }

   public DateFormat getCustomDateFormat ( ) {
      return useCustomFormat ? format : null;
   }

   public DateFormat getDateFormat ( ) {
      return format;
   }

   public int getDateFormatType ( ){
      return localeType;
   }

   public int getDateStyle ( ) {
      return localeDate;
   }

   /**
    * Returns the stored locale type even when a custom format is in use.
    */
   public int getDefaultDateFormatType ( ) {
      return localeType;
   }

   public NumberFormat getNumberFormat ( ) {
      return format.getNumberFormat();
   }

   public int getTimeStyle ( ) {
      return localeTime;
   }

   public TimeZone getTimeZone ( ) {
      return format.getTimeZone();
   }

   public boolean isCustomDateFormat ( ) {
      return useCustomFormat;
   }

   public boolean isDefaultDateFormat ( ) {
      return isDefaultFormat(DATE, DateFormat.MEDIUM, DateFormat.MEDIUM);
   }

   public boolean isDefaultDateFormat ( int dateStyle ) {
      return isDefaultFormat(DATE, dateStyle, DateFormat.MEDIUM);
   }

   public boolean isDefaultDateTimeFormat ( ) {
      return isDefaultFormat(DATETIME, DateFormat.MEDIUM, DateFormat.MEDIUM);
   }

   public boolean isDefaultDateTimeFormat ( int dateStyle, int timeStyle ) {
      return isDefaultFormat(DATETIME, dateStyle, timeStyle);
   }

   /**
    * With no arguments, "default" means the DATE type with MEDIUM styles, matching
    * useDefaultFormat().
    */
   public boolean isDefaultFormat ( ) {
      return isDefaultFormat(DATE, DateFormat.MEDIUM, DateFormat.MEDIUM);
   }

   private boolean isDefaultFormat ( int localeType, int localeDate, int localeTime ) {
      return !useCustomFormat
              && this.localeType == localeType
              && this.localeDate == localeDate
              && this.localeTime == localeTime;
   }

   public boolean isDefaultTimeFormat ( ) {
      return isDefaultFormat(TIME, DateFormat.MEDIUM, DateFormat.MEDIUM);
   }

   public boolean isDefaultTimeFormat ( int timeStyle ) {
      return isDefaultFormat(TIME, DateFormat.MEDIUM, timeStyle);
   }

    public boolean isLenient ( ) {
      return format.isLenient();
   }

   public Date parse ( String string, ParsePosition parsePosition ) {
      return format.parse(string, parsePosition);
   }

   /**
    * The inner format is rebuilt after the fields are read, because it is transient.
    */
   private void readObject ( ObjectInputStream objectInputStream )
                             throws IOException, ClassNotFoundException {
      objectInputStream.defaultReadObject();
      syncFormat();
   }

   /**
    * Like the other setters below, this switches the instance to custom mode, keeping the adjusted
    * locale format as the custom one.
    */
   public void setCalendar ( Calendar calendar ) {
      format.setCalendar(calendar);
      customizeFormat();
   }

   /**
    * Passing null selects the built-in "MM/dd/yyyy" pattern on the next sync.
    */
   public void setCustomDateFormat ( DateFormat customFormat ) {
      useCustomFormat = true;
      this.customFormat = customFormat;
      syncFormat();
   }

   public void setLenient ( boolean lenient ){
      format.setLenient(lenient);
      customizeFormat();
   }

   public void setNumberFormat ( NumberFormat numberFormat ) {
      format.setNumberFormat(numberFormat);
      customizeFormat();
   }

   public void setTimeZone ( TimeZone timeZone ) {
      format.setTimeZone(timeZone);
      customizeFormat();
   }

   /**
    * In custom mode the stored custom format is used, or created if none is set; otherwise a new
    * locale format is chosen from the type and the styles.
    */
   private void syncFormat ( ) {
      if ( useCustomFormat ) {
         if ( customFormat == null )
          customFormat = new SimpleDateFormat("MM/dd/yyyy");
         format = customFormat;
      } else {
         switch ( localeType ) {
         case DATE:
            format = DateFormat.getDateInstance(localeDate);
            break;
         case TIME:
            format = DateFormat.getTimeInstance(localeTime);
            break;
         case DATETIME:
            format = DateFormat.getDateTimeInstance(localeDate, localeTime);
            break;
         // Reached for any other type value, which falls back to the default date-time instance.
         default:
            format = DateFormat.getDateTimeInstance();
         }
      }
   }

   public void useDefaultDateFormat ( ) {
      useDefaultFormat(DATE, DateFormat.MEDIUM, DateFormat.MEDIUM);
   }

   public void useDefaultDateFormat ( int dateStyle ) {
      useDefaultFormat(DATE, dateStyle, DateFormat.MEDIUM);
   }

   public void useDefaultDateTimeFormat ( ) {
      useDefaultFormat(DATETIME, DateFormat.MEDIUM, DateFormat.MEDIUM);
   }

   public void useDefaultDateTimeFormat ( int dateStyle, int timeStyle ) {
      useDefaultFormat(DATETIME, dateStyle, timeStyle);
   }

   public void useDefaultFormat ( ) {
      useDefaultFormat(DATE, DateFormat.MEDIUM, DateFormat.MEDIUM);
   }

   /**
    * Leaves customFormat untouched, so that a later setCustomDateFormat(null) or a tweak through a
    * setter sets it again.
    */
   private void useDefaultFormat ( int localeType, int localeDate, int localeTime ) {
      useCustomFormat = false;
      this.localeType = localeType;
      this.localeDate = localeDate;
      this.localeTime = localeTime;
      syncFormat();
   }

   public void useDefaultTimeFormat ( ) {
      useDefaultFormat(TIME, DateFormat.MEDIUM, DateFormat.MEDIUM);
   }

   public void useDefaultTimeFormat ( int theTimeStyle ) {
      useDefaultFormat(TIME, DateFormat.MEDIUM, theTimeStyle);
   }

}
