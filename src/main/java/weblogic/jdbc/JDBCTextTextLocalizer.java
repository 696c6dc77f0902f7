package weblogic.jdbc;

import java.util.ListResourceBundle;

/**
 * The English texts of JDBCTextTextFormatter, one pattern under each method's name.
 */
public class JDBCTextTextLocalizer extends ListResourceBundle {
  private static final Object[][] contents = {
    {"cannotHandleUrlWarning", "{0} cannot handle the URL {1}"},
    {"checkingURL", "{0} checking the URL {1}"},
    {"closingStreamError", "Error closing a stream: {0}"},
    {"connectedInfo", "Connected after {0} ms"},
    {"connectingInfo", "Connecting as {0} after {1} ms"},
    {"driverLoadingError", "Error loading the driver: {0}: {1}"},
    {"errorMessage", "{0} could not register with the DriverManager: {1}"},
    {"failedLoading", "Failed to load {0}: {1}"},
    {"invalidConnUrlError", "Invalid connection URL: {0}"},
    {"loadedLibraryInfo", "Native library loaded after {0} ms"},
    {"loadingLibraryInfo", "Loading the native library {0}"},
    {"loggingInDoneInfo", "Logged in after {0} ms"},
    {"readSleepingError", "Interrupted while waiting to read: {0}"},
    {"setConnTimeoutError", "Cannot set the connection timeout: {0}"},
    {"setQueryTimeourUnspprtd", "The query timeout is not supported: {0}"},
    {"spServerInfoError", "Error reading the server information: {0}"},
    {"startLoading", "Loading {0}"},
    {"warningMsg1", "Unknown column type, read as binary"},
    {"warningMsg2", "Error while writing: {0}"},
    {"warningReadingError", "Error reading a warning: {0}"},
    {"strangeOptionWarning", "Unknown connection option ignored: {0}"},
    {"baseHandlerAppendWarning", "Warning: {0}"},
    {"parsingInfo", "Parsing: {0}"},
    {"executingInfo", "Executing: {0}"},
    {"ociBlobOutputStreamCloseError", "Error closing a Blob output stream: {0}"},
    {"ociBlobInputStreamCloseError", "Error closing a Blob input stream: {0}"},
    {"ociBlobUnexpextedStreamTypeError", "Unexpected stream type on a Blob"},
    {"ociClobOutputStreamCloseError", "Error closing a Clob ASCII output stream: {0}"},
    {"ociClobReaderCloseError", "Error closing a Clob reader: {0}"},
    {"ociClobOutStreamCloseError", "Error closing a Clob output stream: {0}"},
    {"ociClobWriterCloseError", "Error closing a Clob writer: {0}"},
    {"ociClobUnexpextedStreamTypeError", "Unexpected stream type on a Clob"},
  };

  protected Object[][] getContents() {
    return contents;
  }
}
