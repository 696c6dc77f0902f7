/*
 * Formats dates and byte or time amounts as localized text, moving to a larger unit as values
 * grow. Each size or time method either adds the catalog unit label or divides and hands off to
 * the next larger unit. Integer division truncates at each step. Catalog and locale come from
 * setPageContext, which must run first.
 */
package weblogic.management.console.helpers;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.servlet.jsp.PageContext;

import weblogic.management.console.catalog.Catalog;

/**
 * </p>The {@link Helper} implementation to help convert units.<p>
 *
 */
public final class UnitsHelper extends Helper
{
	// Private Constants -----------------------------------------------------------------------------------------------

	private static final long _2G	= 2 * 1024;
	/**
	 * Thresholds in the current unit at which a value moves up a unit: 2048 for sizes, 120 for
	 * minutes and seconds, 48 hours, 14 days and 2000 ms.
	 */
	private static final long _120M	= 2 * 60;
	private static final long _120S	= 2 * 60;
	private static final long _48H	= 48;
    private static final long _14D  = 14;
	private static final long _2000 = 2 * 1000;

	// Private Constants - Units ---------------------------------------------------------------------------------------

	private static final String DAYS = "units.days";
	private static final String HOURS = "units.hours";
	private static final String MINUTES = "units.minutes";
	private static final String SECONDS = "units.seconds";
	private static final String WEEKS = "units.weeks";

	// Attributes ------------------------------------------------------------------------------------------------------

	private Catalog mCatalog;
	private Locale mLocale;

	// Constructors ----------------------------------------------------------------------------------------------------

	UnitsHelper() {
		mCatalog = null;
	}

	public String getDate(long millis) {
		return getDate(new Date(millis));
	}

	public String getDate(Date date) {
		// Medium date style with long time style, in the page's locale.
		return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, mLocale).format(date);
	}

	public String getSizeBytes(long bytes) {
		// For example, 5000 bytes reaches 2048, becomes 5000 / 1024 = 4 kilobytes, and prints as
		// "4" plus the short kilobyte label.
		return bytes >= _2G
			?           getSizeKilobytes(bytes / 1024)
			: String.valueOf(bytes) + " " + mCatalog.getText("units.bytes");
	}

	public String getSizeKilobytes(long kilobytes) {
		return kilobytes >= _2G
			?           getSizeMegabytes(kilobytes / 1024)
			: String.valueOf(kilobytes) + " " + mCatalog.getText("units.short.kilobytes");
	}

	public String getSizeMegabytes(long bytes) {
		// Megabytes is the largest size unit, so no further scaling happens.
		return String.valueOf(bytes) + " " + mCatalog.getText("units.short.megabytes");
	}

	public String getTimeDays(long days) {
        // The test is strict: 14 days stays in days, while 15 days becomes 15 / 7 = 2 weeks.
        return days > _14D
			?           getTimeWeeks(days / 7)
			: String.valueOf(days) + " " + mCatalog.getText(DAYS);
	}

	public String getTimeHours(long hours) {
		// The test is strict: 48 hours stays in hours, while 72 becomes 3 days.
		return hours > _48H
			?           getTimeDays(hours / 24)
			: String.valueOf(hours) + " " + mCatalog.getText(HOURS);
	}

	public String getTimeMillis(long milliseconds) {
		// Chained example: 7,200,000 ms becomes 7200 s, then 120 min, which meets its threshold
		// and becomes 2 hours.
		return milliseconds >= _2000
			?           getTimeSeconds(milliseconds / 1000)
			: String.valueOf(milliseconds) + " " + mCatalog.getText("units.milliseconds");
	}

	public String getTimeMinutes(long minutes) {
		return minutes >= _120M
			?           getTimeHours(minutes / 60)
			: String.valueOf(minutes) + " " + mCatalog.getText(MINUTES);
	}

	public String getTimeSeconds(long seconds) {
		return seconds >= _120S
			?           getTimeMinutes(seconds / 60)
			: String.valueOf(seconds) + " " + mCatalog.getText(SECONDS);
	}

	public String getTimeWeeks(long weeks){
		return String.valueOf(weeks) + " " + mCatalog.getText(WEEKS);
	}

	// Setters ---------------------------------------------------------------------------------------------------------

	void setPageContext(PageContext context){
		super.setPageContext(context);

		// Both values must be set before any formatting call.
		mCatalog = Helpers.catalog(context);
		mLocale = Helpers.locale(context);
	}

}
