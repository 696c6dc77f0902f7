package weblogic.jdbc;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;

/**
 * Builds localized JDBC driver text. Each method looks up the pattern stored under its own name in
 * the "weblogic.jdbc.JDBCTextTextLocalizer" bundle and fills it with the method's arguments. When
 * extended format is on, a "<date><JDBC Text><key> " prefix is added.
 */
public class JDBCTextTextFormatter {
  private Localizer l10n;
  private boolean format = false;

  public static JDBCTextTextFormatter getInstance() {
    return new JDBCTextTextFormatter();
  }

  public static JDBCTextTextFormatter getInstance(Locale locale) {
    return new JDBCTextTextFormatter(locale);
  }

  public JDBCTextTextFormatter() {
    this(Locale.getDefault());
  }

  public JDBCTextTextFormatter(Locale locale) {
    l10n = L10nLookup.getLocalizer(locale, "weblogic.jdbc.JDBCTextTextLocalizer");
  }

  public void setExtendedFormat(boolean format) {
    this.format = format;
  }

  public boolean getExtendedFormat() {
    return format;
  }

  private String format(String key, Object[] args) {
    String result = MessageFormat.format(l10n.get(key), args);
    if (format) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      result = "<" + df.format(new Date()) + "><JDBC Text><" + key + "> " + result;
    }
    return result;
  }

  public String cannotHandleUrlWarning(String driver, String url) {
    return format("cannotHandleUrlWarning", new Object[] {driver, url});
  }

  public String checkingURL(String driver, String url) {
    return format("checkingURL", new Object[] {driver, url});
  }

  public String closingStreamError(String error) {
    return format("closingStreamError", new Object[] {error});
  }

  public String connectedInfo(long millis) {
    return format("connectedInfo", new Object[] {new Long(millis)});
  }

  public String connectingInfo(String user, long millis) {
    return format("connectingInfo", new Object[] {user, new Long(millis)});
  }

  public String driverLoadingError(String exception, String message) {
    return format("driverLoadingError", new Object[] {exception, message});
  }

  public String errorMessage(String driver, Exception e) {
    return format("errorMessage", new Object[] {driver, e});
  }

  public String failedLoading(String component, String message) {
    return format("failedLoading", new Object[] {component, message});
  }

  public String invalidConnUrlError(String url) {
    return format("invalidConnUrlError", new Object[] {url});
  }

  public String loadedLibraryInfo(long millis) {
    return format("loadedLibraryInfo", new Object[] {new Long(millis)});
  }

  public String loadingLibraryInfo(String library) {
    return format("loadingLibraryInfo", new Object[] {library});
  }

  public String loggingInDoneInfo(long millis) {
    return format("loggingInDoneInfo", new Object[] {new Long(millis)});
  }

  public String readSleepingError(String error) {
    return format("readSleepingError", new Object[] {error});
  }

  public String setConnTimeoutError(String error) {
    return format("setConnTimeoutError", new Object[] {error});
  }

  public String setQueryTimeourUnspprtd(String error) {
    return format("setQueryTimeourUnspprtd", new Object[] {error});
  }

  public String spServerInfoError(String error) {
    return format("spServerInfoError", new Object[] {error});
  }

  public String startLoading(String component) {
    return format("startLoading", new Object[] {component});
  }

  public String warningMsg1() {
    return format("warningMsg1", new Object[] {});
  }

  public String warningMsg2(String error) {
    return format("warningMsg2", new Object[] {error});
  }

  public String warningReadingError(String error) {
    return format("warningReadingError", new Object[] {error});
  }

  public String strangeOptionWarning(String option) {
    return format("strangeOptionWarning", new Object[] {option});
  }

  public String baseHandlerAppendWarning(String warning) {
    return format("baseHandlerAppendWarning", new Object[] {warning});
  }

  public String parsingInfo(String sql) {
    return format("parsingInfo", new Object[] {sql});
  }

  public String executingInfo(String sql) {
    return format("executingInfo", new Object[] {sql});
  }

  public String ociBlobOutputStreamCloseError(String error) {
    return format("ociBlobOutputStreamCloseError", new Object[] {error});
  }

  public String ociBlobInputStreamCloseError(String error) {
    return format("ociBlobInputStreamCloseError", new Object[] {error});
  }

  public String ociBlobUnexpextedStreamTypeError() {
    return format("ociBlobUnexpextedStreamTypeError", new Object[] {});
  }

  public String ociClobOutputStreamCloseError(String error) {
    return format("ociClobOutputStreamCloseError", new Object[] {error});
  }

  public String ociClobReaderCloseError(String error) {
    return format("ociClobReaderCloseError", new Object[] {error});
  }

  public String ociClobOutStreamCloseError(String error) {
    return format("ociClobOutStreamCloseError", new Object[] {error});
  }

  public String ociClobWriterCloseError(String error) {
    return format("ociClobWriterCloseError", new Object[] {error});
  }

  public String ociClobUnexpextedStreamTypeError() {
    return format("ociClobUnexpextedStreamTypeError", new Object[] {});
  }
}
