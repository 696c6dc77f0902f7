/*
 * Writes log records to a file as field-delimited lines and rotates that file either by size,
 * checked on each write, or on a time schedule driven by a trigger. The constructor resolves the
 * file, creates its directory and registers for attribute-change notifications from the LogMBean;
 * open must then be called to attach the stream that log writes to, and start to arm time-based
 * rotation. Each log overload funnels into the twelve-argument method, which checks size rotation,
 * builds the line and writes it under the object's lock. Rotation either renames the file with a
 * five-digit numeric suffix and trims old numbered copies, or, when the configured name holds a
 * %date% pattern, renames it to the date-formatted name and trims the oldest matching files. The
 * rotationType string, the open stream and the rotation flag are shared between the logging,
 * notification and trigger paths.
 */
package weblogic.logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.TreeMap;

import javax.management.AttributeChangeNotification;
import javax.management.InvalidAttributeValueException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.transaction.xa.Xid;

import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.configuration.LogMBean;
import weblogic.management.internal.BootStrap;
import weblogic.security.Security;
import weblogic.security.SubjectUtils;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeServicesDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.transaction.Transaction;
import weblogic.transaction.TxHelper;
import weblogic.utils.Format;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.StringUtils;

/**
 * Represents the log file logger, which consists of a text stream.
 */
public final class FileStreamLogger extends TextStreamLogger
    implements NotificationListener
{
    /**
     * Literal that starts every record line written by log, ahead of the first field.
     */
    public static final String BEGIN_MARKER = "####";

    /**
     * Width of the numeric rotation suffix, taken as the character count of the largest suffix
     * 99999, so 5; suffixes are zero-padded to this width and read back from the last 5 characters
     * of a name.
     */
    private static final int NUM_OF_DIGITS_IN_SUFFIX = String.valueOf(99999).length();
    private static final boolean DEBUG = false;
    private static final String TIME_FORMAT = "k:mm";
    private String serverName = "unknown";
    private String machineName = "unknown";
    private String filename;
    private File logfile;
    /**
     * Count of numbered rotated files, set by getNextFileNumber from the directory listing and
     * raised by one after each successful numbered rename; rotateLog compares it with the
     * configured file count to decide how many copies to delete.
     */
    private int curNumFiles;
    private final LogMBean log;
    /**
     * Current rotation mode, compared case-insensitively with none, bySize and byTime; the
     * constructor copies it from the LogMBean and handleNotification replaces it when RotationType
     * changes.
     */
    private String rotationType = "none";
    /**
     * Scheduled trigger for byTime rotation; null until setupLogRotation schedules one, and
     * cancelled before each reschedule.
     */
    private ScheduledTriggerDef logRotationTrigger;
    /**
     * Date pattern built from a %-delimited file name; when non-null, rotateLog hands off to
     * rotateFormattedLog instead of numbered rotation, and it is reset to null when the pattern
     * fails to format.
     */
    private SimpleDateFormat FILENAME_FORMAT = null ;
    /**
     * Set by rotateLog before it emits its announcement, and cleared by the next call of the
     * twelve-argument log, which writes nothing for that call.
     */
    private boolean rotationInProgress = false;

    private static final String LOCALIZER_CLASS =
        "weblogic.i18n.LogMgmtLogLocalizer";

    /**
     * Constructor for the FileStreamLogger with the given LogMBean
     */
    public FileStreamLogger(LogMBean log) throws IOException
    {
        this.log = log;
        if (Kernel.isServer())
        {
            // When the admin layer is ready the server name comes from it with a wl_bootstrap_
            // prefix removed, so wl_bootstrap_myserver becomes myserver; otherwise the system
            // property named by Admin.SERVER_NAME_PROP is read, falling back to unknown.
            if (Admin.getInstance().isInitialized())
            {
                serverName = Admin.getInstance().getServerName();
                if (serverName.startsWith("wl_bootstrap_"))
                {
                    serverName = serverName.substring("wl_bootstrap_".length());
                }
            }
            else
            {
                Admin.getInstance();
                serverName = System.getProperty(Admin.SERVER_NAME_PROP,"unknown");
            }
        }
        String fileName = log.getFileName();

        // A file name like %yyyy.MM.dd%NodeManager.log holds a date pattern
        // between the % signs; it is only used when rotation is enabled.
        if ( (fileName.indexOf("%") > -1)
                && (!(log.getRotationType().equalsIgnoreCase("none")))){
            try {
                // Each % becomes a quote and the whole name is wrapped in quotes, so
                // %yyyy.MM.dd%NodeManager.log becomes the pattern ''yyyy.MM.dd'NodeManager.log':
                // the doubled quote yields a literal quote character, the date letters are
                // formatted, and the rest is quoted literal text.
                FILENAME_FORMAT= new SimpleDateFormat(
                    new StringBuffer("'")
                        .append(fileName.replace('%','\''))
                        .append("'").toString() );
                // verify and report error
                getFormattedFilename();
                // Formatting once beforehand makes a bad pattern fail at construction; the live
                // file then uses the name with % removed, such as yyyy.MM.ddNodeManager.log, while
                // dated names are used only for rotated copies.
                fileName = StringUtils.replaceGlobal(fileName,"%","");
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including the trial format, is reported as an IOException that
                // quotes the configured file name.
                FILENAME_FORMAT = null;
                throw new IOException(
                        "Invalid Date format specified in the log file name: '"
                                + log.getFileName()+"'");
            }
        }

        try {

            // BootStrap.apply turns the configured name into the File to write; a rejected value
            // is rethrown as IOException carrying the same message.
            logfile = BootStrap.apply(fileName);
        } catch( InvalidAttributeValueException iave ) {
            throw new IOException( iave.getMessage() );
        }

        File dir = logfile.getParentFile();

        // Missing parent directories are created with all their ancestors; a name with no parent
        // skips this step.
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }

        rotationType = log.getRotationType();

        // A failed host name lookup leaves machineName as unknown.
        try { machineName = InetAddress.getLocalHost().getHostName(); } catch (UnknownHostException u) {}

        // The handback passed here is logRotationTrigger, still null at this point because only
        // setupLogRotation assigns it; handleNotification does not read the handback.
        log.addNotificationListener(this, null, logRotationTrigger);
    }

    // Debug output is disabled.
    void debug(String s) {
    }

    /**
     * Turns a k:mm time such as 2:30 into a Calendar for today at 02:30, k meaning hours 1 to 24;
     * an unparsable string yields the current time instead. Supplies the first firing time for
     * byTime rotation.
     */
    private static Calendar getCalendar(String timestr) {
        Calendar c = Calendar.getInstance();
        Calendar sys = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat(TIME_FORMAT);
        try {
         c.setTime(df.parse(timestr));
         // Use today's date with the configured time of day.
         c.set(Calendar.YEAR, sys.get(Calendar.YEAR));
         c.set(Calendar.MONTH, sys.get(Calendar.MONTH));
         c.set(Calendar.DATE, sys.get(Calendar.DATE));
        } catch(ParseException ex) {
         c = sys;
        }
        return c;
    }



    /**
     * Formats the current time with FILENAME_FORMAT and deletes any remaining quote characters,
     * such as the leading literal quote produced by the doubled-quote pattern built in the
     * constructor. Callers need FILENAME_FORMAT to be non-null.
     */
    private String getFormattedFilename()
    throws ParseException, IllegalArgumentException{
        String fmtStr = FILENAME_FORMAT.format(new Date()).toString() ;
        if (fmtStr.indexOf("'")!= -1){
            fmtStr = StringUtils.replaceGlobal(fmtStr, "'", "");
        }
        return fmtStr;
    }

    String getLogFilePath() {
        return (logfile.getAbsolutePath());
    }

    /**
     * Chooses the suffix for the next numbered rotation in dir. It lists names accepted by
     * WeblogicLogfileFilter for fileName, stores their count in curNumFiles, and reads the last
     * five characters of the most recently modified one as a number. From that number plus one it
     * probes upward for the first name not on disk: if app.log00007 is newest, app.log00008 exists
     * and app.log00009 does not, it returns 9. An empty listing, a newest suffix of 99999, or no
     * free name up to 99999 all restart at 1.
     */
    private final int getNextFileNumber(File dir, String fileName)
    {
        int nextFileNum;
        long lastModifiedDate =0;

        String[] files = dir.list(new WeblogicLogfileFilter(fileName));

        curNumFiles = files.length;
        if( curNumFiles == 0) {
            curNumFiles=0;
            return 1;
        }
        // find out the most recently modified file in the log directory
        lastModifiedDate = (new File(dir,files[0])).lastModified();
        String lastModifiedFile = files[0];
        for(int i=0; i<files.length; i++) {
            long lastModified2 = (new File(dir,files[i])).lastModified();
            if (lastModified2 > lastModifiedDate) {
                lastModifiedDate = lastModified2;
                lastModifiedFile = files[i];
            }
        }

        final int numOfDigitsInSuffix = NUM_OF_DIGITS_IN_SUFFIX;
        // Relies on the filter returning names that end in five digits, since the suffix is parsed
        // with new Integer.
        int numSuffix = (new Integer(lastModifiedFile.substring(lastModifiedFile.length() - numOfDigitsInSuffix))).intValue();

        if (numSuffix == 99999) {
             nextFileNum = 1;
             return nextFileNum;
        }
        else {
            boolean getAFileNumber = true;
            File f = null;
            int suffix = numSuffix+1;
            while(getAFileNumber && (suffix <= 99999)) {
               String suffixStr = StringUtils.padNumberWidth(suffix, numOfDigitsInSuffix);
               String aFileName = new StringBuffer().append(fileName).append(suffixStr).toString();
               f = new File(dir, aFileName);
               getAFileNumber = f.exists();
               if (getAFileNumber) suffix++;
            } // while

            if (suffix > 99999)
                nextFileNum = 1; // no holes were found
            else {
              nextFileNum = suffix; // a file number was found
            }

            return nextFileNum;
        }

    } // end of getNextFileNumber


    /**
     * Reacts only to attribute-change notifications whose attribute name contains RotationType,
     * RotationTime or FileTimeSpan, matched as substrings. A RotationType change first replaces
     * rotationType with the new value's string, so the setupLogRotation call that follows sees the
     * new mode.
     */
    public void handleNotification(Notification notification, Object handback)
    {
        if (notification instanceof AttributeChangeNotification) {

            String attribute = ((AttributeChangeNotification)notification).getAttributeName();

            if (attribute.indexOf("RotationType") > -1) { // partially qualified attribute name
                rotationType = ((AttributeChangeNotification)notification).getNewValue().toString();
            }


            if (attribute.indexOf("RotationType") != -1 ||
                attribute.indexOf("RotationTime") != -1 ||
                attribute.indexOf("FileTimeSpan") != -1 ) {

                setupLogRotation();
            }
        }

    }

    public void log(int severity, String subsystem, long time, String msg)
        throws IOException
    {
         log(severity, subsystem, time, msg, null);
    }

    public void log(int severity, String subsystem, long time, String msg,
                    Throwable t)
        throws IOException
    {
        // Builds a zero- or one-element array rather than null, because the twelve-argument log
        // loops over throwables.length; records from this path get message id 000000 and no
        // parameters.
        Throwable throwables[] = new Throwable[(t==null)?0:1];
        if (t!=null) throwables[0] = t;

        log("000000", severity, subsystem, new Date(time), new Object[0], msg, throwables);
    }

    /**
     * Adds the context the record format needs: the current transaction's XID string, or empty
     * outside a transaction, and the current subject's user name, or empty when there is none.
     * applicationName is always passed as empty.
     */
    public void log(String messageId, int severity, String subsystem, Date eventTime,
                    Object[] messageParams, String message, Throwable throwables[]) throws IOException
    {
        String applicationName = "";
        String transactionId = "";

        Xid xid =null;
        Transaction tx = TxHelper.getTransaction();
        if (tx != null) {
          xid = tx.getXID();
        }

        if (xid != null)
        transactionId = xid.toString();

        String username = SubjectUtils.getUsername(Security.getCurrentSubject());
        if (username == null)
          username = "";

        log(messageId,severity, subsystem, eventTime, messageParams,
        message, throwables, machineName, serverName, applicationName, username, transactionId);

    }

    /**
     * Writes one record: after the rotation flag and the size check, it builds a field line and
     * prints it followed by the stack trace of each throwable. throwables is dereferenced, so
     * callers must pass an array, possibly empty, never null.
     */
    public void log(String messageId, int severity, String subsystem, Date eventTime,
                    Object[] messageParams, String message, Throwable throwables[],
                    String machineName, String serverName, String applicationName,
                    String userName, String transactionId)
      throws IOException {

        // Get the properties specified for the log in the configuration.
        long fileTimeSpan = log.getFileTimeSpan();

        if (rotationInProgress) {
            // Skip the message sent while the rotation is starting and clear the flag
            rotationInProgress = false;
            return;
        }

        // Rotate if necessary.
        // Synchronize on `this' to prevent concurrent rotation.
        synchronized (this)
        {
            // bySize compares the file length in whole kilobytes with the configured minimum, so
            // with a minimum of 500 a 512000-byte file (500 KB) is rotated before this record is
            // written, and the record goes to the fresh file.
            if ((rotationType.equalsIgnoreCase("bySize"))
                    && (logfile.length() / 1024 >= log.getFileMinSize()))
                 rotateLog();
        }

        String line = null;
        // Server processes add server-name and thread-name fields and others omit them, so a line
        // holds ten fields in a server and eight elsewhere.
        if(Kernel.isServer()){
            line = new StringBuffer()
            .append(BEGIN_MARKER).append(FIELD_PREFIX).append(formatDate(eventTime)).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(getHeader(severity)).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(subsystem).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(machineName).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(serverName).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(Thread.currentThread().getName()).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(userName).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(transactionId).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(messageId).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(message).append(FIELD_SUFFIX).toString();
        }else{
           line = new StringBuffer()
            .append(BEGIN_MARKER).append(FIELD_PREFIX).append(formatDate(eventTime)).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(getHeader(severity)).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(subsystem).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(machineName).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(userName).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(transactionId).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(messageId).append(FIELD_SUFFIX)
            .append(FIELD_PREFIX).append(message).append(FIELD_SUFFIX).toString();
        }

        synchronized (this) {

            // The line and its stack traces are printed and flushed under one lock, so concurrent
            // calls of this method do not interleave their records.
            out.println(line);
            for (int i=0; i<throwables.length; i++)
                out.print(StackTraceUtils.throwable2StackTrace(throwables[i]));
            out.flush();
        }
    }

    // Log messages for the log rotation

    private static String logFileRotated(String logFileName, String oldFileName){

            // Reports a completed rotation through MessageLogger with the live and rotated names
            // under catalog id 170018; a missing catalog entry is swallowed, and the id is
            // returned either way.
            Object[] messageArgs = {logFileName,oldFileName};
            // send log entry to the logger
            try
            {
                MessageLogger.log("170018", messageArgs, LOCALIZER_CLASS);
            }
            catch(MissingResourceException mre)
            {
                // Ignored when the message catalog entry is not available.
            }
            return "170018";
    }

    private static String logFileWillbeRotated(String logFileName){

            // Announces the coming rotation under id 170017 in the same way; rotateLog calls it
            // after raising rotationInProgress.
            Object[] messageArgs = {logFileName};
            // send log entry to the logger
            try
            {
                MessageLogger.log("170017", messageArgs, LOCALIZER_CLASS);
            }
            catch(MissingResourceException mre)
            {
                // Ignored when the message catalog entry is not available.
            }
            return "170017";
    }

    public void open()
        throws IOException
  {
        // Opens the canonical path in append mode with an auto-flushing writer, so reopening
        // continues an existing file rather than truncating it, and after a rename creates a fresh
        // file at the original path.
        filename = logfile.getCanonicalPath();
        FileOutputStream os  = new FileOutputStream(filename, true);
        out = new PrintWriter(os, true);
  }

    /**
     * Date-named rotation: the live file is renamed to the current formatted name and reopened
     * under its original path, then the oldest files sharing the name's prefix before the first %
     * are deleted down to the configured count.
     */
    final void rotateFormattedLog() throws IOException
    {
        String logFileName ;
        int i=0;

        // calculate the name of the rotated log
        try {
            logFileName = getFormattedFilename();
        } catch (Exception e) {
            FILENAME_FORMAT = null ; // get out of this mode
            throw new IOException("Bad date format in log file name.");
        }

        // new File(logFileName) resolves a relative formatted name against the working directory,
        // not logfile's directory. While the name is taken, a counter padded by
        // Format.padNumber(4, i) is appended and raised until a free name appears.
        File to = new File(logFileName);
        String rotatedLogName = "";
        i=0;

        // add a numeric suffix until the name is unused
        while(to.exists())
        {
           i++;
           rotatedLogName = new StringBuffer(logFileName).append(Format.padNumber(4,i)).toString();
           to = new File(rotatedLogName);
        }

        // close the log for renaming

        close();

        // rename the current logfile
        if (!logfile.renameTo(to)){
            // On a failed rename the stream is reopened on the unchanged file before the error is
            // thrown, so logging can continue.
            open();
            throw new IOException("Failed to rotate log.");
        }
        open(); // open the new logger before logging the rotation message.
        logFileRotated(logfile.getName(),logFileName);

        // Do a cleaning up
        boolean numOfLogFilesLimited = log.isNumberOfFilesLimited();

        int fileMaxNumber = log.getFileCount(); // Max number (fileCount) means the max number of files

        String initialLogFileName = log.getFileName();
        File f = new File(initialLogFileName).getCanonicalFile();
        String logFileNameByOnly = f.getName(); // name component is the same as file name

        String logWriteToDirName = logfile.getCanonicalFile().getParent();
        File logWriteToDir = new File(logWriteToDirName);

        if (FILENAME_FORMAT !=null && !(log.getRotationType().equalsIgnoreCase("none"))){
            // get the root title of the file
            String fn = logFileNameByOnly.substring(0,logFileNameByOnly.indexOf("%"));
            // The prefix before the first % is the fixed part shared by every dated name;
            // FILENAME_FORMAT is only set when the configured name contains a %.
            String[] files1 = logWriteToDir.list(new WeblogicLogfileFilter(fn, true));

            TreeMap tm = new TreeMap();

            if ((files1 == null) || (files1.length <=0)) return;

            // store them in the ascending order in terms of File Create/Modify date
            for (i=0; i < files1.length ; i++){
                f = new File(logWriteToDir, files1[i]);
                // Keyed by last-modified time, so firstKey always gives the oldest remaining file.
                tm.put(new Long(f.lastModified()), f );
            }

            File f3 ;

            // Deletes files1.length - fileMaxNumber files, oldest first: with 7 matching files and
            // a count of 5, filesToDelete is 1 and the loop runs for 1 and 0, removing two and
            // leaving five. Deletion stops at the first failure.
            if (numOfLogFilesLimited && files1.length > fileMaxNumber){
                int filesToDelete = files1.length - fileMaxNumber -1;
                for (i=filesToDelete ; i >=0 && !tm.isEmpty(); i--){
                    f3 = (File) tm.remove(tm.firstKey());
                    if (!f3.delete()){
                        break;
                    }
                }
            }
        }

    }

    /**
     * Rotates the live file. It raises rotationInProgress, announces the rotation, and hands off
     * to rotateFormattedLog when a date pattern is set; otherwise it renames the file to its own
     * name plus the next five-digit suffix from getNextFileNumber, reopens the original path, and
     * deletes the oldest numbered copies beyond the configured count.
     */
    final void rotateLog()
        throws IOException
      {
        rotationInProgress = true; // must be done before sending out the message

        int nextRotationFileNum = 0;  // Next ascending number for rotation

        // Get the properties specified for the log in the configuration.
        boolean numOfLogFilesLimited = log.isNumberOfFilesLimited();
        int fileMaxNumber = log.getFileCount(); // Max number (fileCount) means the max number of files

        String rotatedLogFilePrefix;   // The prefix of export file from current log file
        String rotatedLogFileName;     // Concatenation of above file prefix and the next available number

        String logWriteToDirName; // Directory path to place the rotated log files

        logFileWillbeRotated(logfile.getName());

        if (FILENAME_FORMAT !=null){
            rotateFormattedLog();
            return;
        }

// normal rotation

        File oldlog;

        String currentLogFileName; // The name of current log file

        currentLogFileName = logfile.getName();

        logWriteToDirName = logfile.getParent();

        // A file with no parent directory is resolved against the working directory given by
        // user.dir.
        if (logWriteToDirName == null)
          {
            logWriteToDirName = System.getProperty("user.dir");
          }
        nextRotationFileNum = getNextFileNumber(new File(logWriteToDirName),currentLogFileName);

        rotatedLogFilePrefix = currentLogFileName;

        String rotatedFileNumStr = StringUtils.padNumberWidth(nextRotationFileNum, NUM_OF_DIGITS_IN_SUFFIX);
        rotatedLogFileName = new StringBuffer().append(rotatedLogFilePrefix).append(rotatedFileNumStr).toString();
        File to = new File(logWriteToDirName,rotatedLogFileName);

       // The target can already exist when getNextFileNumber has restarted at 1; it is deleted
       // first so the rename can take its name, and a failed delete throws before the live file is
       // closed.
       if (to.exists()){
              // This is the case for # of log files EXCEEDED the specified MAX number.
              // It guarantees the delete of the existing log file.
              if (to.delete()){
                // Close the previous version of log file for renaming
                close();
                // Rename the current log file
                if (logfile.renameTo(to))
                {
                  curNumFiles++;
                }
                else {
                    open();
                    throw new IOException("Failed to rotate log");
                }
              }
              else {
                  throw new IOException("Failed to delete an existing log file");
              }
        }
        else {
               // Close the active log for renaming
               close();
               // Rename the current logfile
               if (logfile.renameTo(to))
               {
                   curNumFiles++;
               }
               else {
                   open();
                   throw new IOException("Failed to rotate log");
               }
        }

        // Reopen the log file

        open();

        // If the number of files exceeds the limit, delete the oldest rotated files.

       logFileRotated(logfile.getName(),to.getName());
       // Deletes the suffixes just below the window of the fileMaxNumber newest copies. With
       // nextRotationFileNum 8, fileMaxNumber 5 and curNumFiles 7, filesToDelete is 1 and k runs 2
       // then 3, leaving 00004 through 00008. A k at or below zero wraps by 99999, so next 2 with
       // max 5 gives -3 + 99999 = 99996.
       if (numOfLogFilesLimited && curNumFiles > fileMaxNumber)
       {
           int filesToDelete = curNumFiles - fileMaxNumber -1;

           for (int i=filesToDelete ; i >= 0 ; i--)
           {
               int k = nextRotationFileNum - (fileMaxNumber+i);
               if (k <= 0) k = k + 99999; // wrap around the suffix range
               String numStr = StringUtils.padNumberWidth(k, NUM_OF_DIGITS_IN_SUFFIX);
               String oldLogFileName = new StringBuffer().append(currentLogFileName).append(numStr).toString();

               oldlog = new File(logWriteToDirName, oldLogFileName);
              if (!oldlog.delete()){
                        break;
               }
           }
       }

    }

    /**
     * Cancels any scheduled trigger, then for byTime schedules a RotateLogTrigger whose first time
     * is today's RotationTime and whose span is FileTimeSpan, passed with Calendar.HOUR_OF_DAY as
     * its field; other modes leave no trigger, bySize being checked in log. A failure to cancel or
     * schedule becomes an AssertionError.
     */
    private void setupLogRotation() {
        if (logRotationTrigger != null) {
            try {logRotationTrigger.cancel();}
            catch (TimeTriggerException ttex) {
                throw new weblogic.utils.AssertionError("Could not cancel log rotation trigger");
            }
        }

        if (rotationType.equalsIgnoreCase("byTime")) {
            int fileTimeSpan = log.getFileTimeSpan();
            TimeServicesDef tsd = T3Srvr.getT3Srvr().getT3Services().time();
            try {
                RotateLogTrigger rlt =
                        new RotateLogTrigger(getCalendar(log.getRotationTime()),
                        this, Calendar.HOUR_OF_DAY, fileTimeSpan);
                logRotationTrigger = tsd.getScheduledTrigger(rlt,rlt);
                logRotationTrigger.schedule();
            }
            catch (TimeTriggerException ttex) {
                throw new weblogic.utils.AssertionError("Could not schedule log rotation trigger");
            }
        }
    }


    /**
     * Arms time-based rotation; the constructor does not schedule it, so byTime rotation only
     * begins once this is called.
     */
    public void start() {
        setupLogRotation();
    }


}
