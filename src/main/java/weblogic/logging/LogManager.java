package weblogic.logging;

import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.management.AttributeChangeNotification;
import javax.management.Notification;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;
import weblogic.kernel.Kernel;
import weblogic.kernel.ResettableThreadLocal;
import weblogic.management.RemoteNotificationListener;
import weblogic.management.configuration.KernelMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;

/**
 * The class {@code LogManager} is a central class in the {@code weblogic.logging}
 * package. It is the central location from which all logging is controlled. It
 * holds a list of live and active {@code Logger}s, along with a number of the
 * convenience message methods. All logging to all subsystems and all devices originates
 * from this class.
 *
 */
public final class LogManager implements java.security.PrivilegedExceptionAction
{
    /**
     * Sentinel value stored in the per-thread busy flag; only its identity matters, a null flag
     * means the thread is not inside a log call.
     */
    private static final Object BUSY = new Object();
    private static final boolean DEBUG = false;

    List loggers;
    private ConsoleLogger console;
    private KernelMBean config;
    private List allSubsystems = Collections.synchronizedList(new ArrayList());
    /**
     * Holds BUSY while the current thread is inside one of the log methods, so a logger that logs
     * back into this manager is caught instead of recursing.
     */
    private ResettableThreadLocal busyFlag = new ResettableThreadLocal();

    /**
     * The constructor method {@code LogManager(KernelMBean)}
     * constructs the object with an empty list of loggers and the
     * default subsystems.
     *
     * @param config The kernel configuration data used to configure all
     * logging subsystems
    */
    public LogManager(KernelMBean config) {
        // Loggers start as an empty copy-on-write list; addLogger and removeLogger mutate it while
        // the log methods iterate it.
        resetLoggers();
        this.config = config;

        //Add "Unknown", "Logging", and "NT Performance Pack" into subsystem list
        allSubsystems.add("Unknown");
        allSubsystems.add("Logging");
        allSubsystems.add("NT Performance Pack");
    }

    /**
     * The operation {@code addLogger()} adds the
     * specified logging device as an active subsystem. This is an active logging
     * device which generates log message output. Once a device is added, all log
     * messages issued off the {@code LogManager} will be sent to this
     * logger.
     *
     * @param logger The logging device to register with the {@code LogManager}
    * @see LogManager#removeLogger
    */
    public void addLogger(Logger logger) {
        if (logger != null)
            loggers.add(logger);
    }

    /**
     * The operation {@code addSubsystem()} adds the
     * specified subsystem to the list of subsystems used internally by the
     * LogManager, unless it is already registered. Subsystems are used to group
     * related messages together such as {@code JNDI} and {@code EJB} messages.
     *
     * @param subsystem The subsystem name to register
    */
    public void addSubsystem(String subsystem) {
        if(!allSubsystems.contains(subsystem)) {
            allSubsystems.add(subsystem);
        }
    }

    /**
     * The operation {@code close()} closes all of the
     * logging devices currently installed in this {@code LogManager}.
     * Finally all the logging devices installed in this {@code LogManager} are removed from the {@code LogManager}.
    */
    @SuppressWarnings("deprecation")
	public void close()
        throws IOException
    {
        // The operation to perform is passed to run() through the static per-thread token, so it
        // has to be set before runAs invokes this object.
        logToken.set(CLOSE);
        try {
            // Running as the kernel identity makes close() on each logger execute with kernel
            // privileges regardless of the caller.
            SecurityServiceManager.runAs(kernelID, kernelID, this);
        } catch (PrivilegedActionException pae) {
          // Only an IOException is passed to the caller; any other failure is printed and close
          // still continues.
          Throwable throwable = pae.getException();
          if (throwable instanceof IOException) {
              throw (IOException)throwable;
          } else {
              throwable.printStackTrace();
          }
        }
        // The list is replaced even if a logger failed to close, so no logger stays installed
        // after close().
        resetLoggers();
    }

    /**
     * The operation {@code flush()} flushes all logging devices
     * currently installed in this manager. This is useful for ensuring that all
     * logging data has been written out to the corresponding device before
     * exiting.
    */
    @SuppressWarnings("deprecation")
	public void flush()
        throws IOException
    {
        // Selects the FLUSH branch of run() for this thread before the privileged call.
        logToken.set(FLUSH);
        try {
            SecurityServiceManager.runAs(kernelID, kernelID, this);
        } catch (PrivilegedActionException pae) {
          Throwable throwable = pae.getException();
          if (throwable instanceof IOException) {
              throw (IOException)throwable;
          } else {
              throwable.printStackTrace();
          }
        }
    }

    /**
     * The operation {@code getAllSubsystems()} returns the
     * list of subsystem names currently registered.
     * @return List of subsystems currently registered
     *
    */
    public List getAllSubsystems() {
       // Returns the live synchronized list itself, so changes by the caller affect this manager.
       return allSubsystems;
    }

    private static Localizer rjvmBootLocalizer = null;
    public String getRJVMBootI8N(String text) {
        // Looked up lazily once and cached in a static shared by all managers.
        if(rjvmBootLocalizer==null)
            rjvmBootLocalizer = L10nLookup.getLocalizer(TextStreamLogger.myLocale, "weblogic.i18n.RJVMLogLocalizer");

        try {
            return rjvmBootLocalizer.getBody(text);
        } catch(MissingResourceException e) {
            // A missing key yields a marker string with the key and exception text instead of
            // throwing.
            return "NotFound" + text + " " + e.toString();
        }
    }

    /**
     * The operation {@code log()} logs a message to all
     * registered loggers.
     *
     * @param reason Reason behind the logging of this type, i.e. EMERGENCY, ERROR, INFO
     * etc
     * @param subsystem Subsystem the message that applies to
     * @param message Message to log
     */
    @SuppressWarnings("deprecation")
	public void log(final int reason, final String subsystem, final String message)
    {
	  try {
		  // Throws IllegalStateException if this thread is already logging; the empty catch below
		  // drops such a nested message silently.
		  setInLogger();

        // The timestamp is taken once so every logger records the same time for this message.
        final long timestamp = System.currentTimeMillis();
        final int localCategory = reason;
        final String localChannel = subsystem;
        final String localMsg = message;

        try {
            SecurityServiceManager.runAs(kernelID, kernelID,
                new PrivilegedExceptionAction(){
                    public Object run() {
                        Iterator iter = loggers.iterator();
                        while (iter.hasNext()) {
                            final Logger logger = (Logger)iter.next();
                            // Should any single logger get an I/O error, remove it from
                            // our list of active Loggers.
                            try {
                               // Each logger is called in turn; a failing logger does not stop
                               // delivery to the rest.
                               logger.
                                  log
                                     (
                                         localCategory, localChannel, timestamp, localMsg
                                     );
                             } catch (IOException ioe) {
                                 // Removes the failing logger and reports the failure through this
                                 // manager.
                                 logIOException(logger, ioe);
                             }
                        }
                        return null;
                    }
                });
        } catch (PrivilegedActionException pae) {
            pae.getException().printStackTrace();
        }
        } catch (IllegalStateException ise) {
	   } finally {
		   // The busy flag is cleared on every exit, including the silently dropped nested call.
		   resetInLogger();
	   }
    }

    /**
     * The operation {@code log()} logs a message to all
     * registered loggers. The message is a string and an exception.
     *
     * @param reason Reason behind the logging of this type, i.e. EMERGENCY, ERROR, INFO
     * etc
     * @param subsystem subsystem that this message applies to
     * @param message Message to log
     * @param throwable Exception that caused the problem
     */
    @SuppressWarnings("deprecation")
	public void log(final int reason, final String subsystem, final String message, final Throwable throwable)
    {
	  try {
		  // Same re-entry guard as the three-argument log; a nested call is discarded.
		  setInLogger();

        final long timestamp = System.currentTimeMillis();
        final int localCategory = reason;
        final String localChannel = subsystem;
        final String localMsg = message;
        final Throwable localThrowable = throwable;

        try {
            SecurityServiceManager.runAs(kernelID, kernelID, new PrivilegedExceptionAction(){
                public Object run() {
                    Iterator iter = loggers.iterator();
                    while (iter.hasNext()) {
                        final Logger logger = (Logger)iter.next();
                        // Should any single logger get an I/O error, remove it from
                        // our list of active Loggers.
                        try {
                           logger.
                              log
                                 (
                                    localCategory, localChannel, timestamp, localMsg, localThrowable
                                 );
                        } catch (IOException ioe) {
                            logIOException(logger, ioe);
                        }
                    }
                    return null;
                }
            });
        } catch(PrivilegedActionException pae) {
            pae.getException().printStackTrace();
        }

        } catch(IllegalStateException ise) {
	   } finally {
		   // Cleared in finally so an unchecked failure inside a logger cannot leave the thread
		   // marked busy.
		   resetInLogger();
	   }
    }

    /**
     * The operation {@code log()} logs a message to all
     * registered loggers. This method takes an ID for the message, lookups the
     * formatted message in the message localizer based on the passed id and then
     * formats the message to get the final string to output.
     *
     * @param messageId ID of the message to display
     * @param args arguments to the message to display
     * @param messageLocalizerName name of the localizer that can be used to lookup
     * messages.
     */
    @SuppressWarnings("deprecation")
	public void log(String messageId, Object[] args, String messageLocalizerName)

    {
    	final String id = messageId;
        final Object[] localArgs = args;
        final Date curTime = new Date();

        // Unlike the other log methods, a nested call returns here before doing any lookup or
        // formatting.
        try {
            setInLogger();
        } catch(IllegalStateException ise) {
            return;
        }

        // At most this many throwables are collected; arguments at index 10 or beyond are not
        // inspected.
        final int maxThrowables = 10;
        Throwable throwableList[] = new Throwable[maxThrowables];
        int x = 0;
		String tempMessage = null;

        try {
            Localizer messageLocalizer =
              L10nLookup.getLocalizer(TextStreamLogger.myLocale, messageLocalizerName);

            final int severity = messageLocalizer.getSeverity(messageId);
            final String subSystem = messageLocalizer.getSubSystem();
            // The body is a MessageFormat pattern; for example "Server {0} started" with args
            // {"A"} gives "Server A started".
            tempMessage = messageLocalizer.getBody(messageId);
            tempMessage = java.text.MessageFormat.format(tempMessage, args);
            final String localizedMessage = tempMessage;

            // Throwables in args are forwarded only when the localizer marks this message id as
            // wanting a stack trace.
            if(messageLocalizer == null || messageLocalizer.getStackTrace(messageId)) {
                for(int n = 0; n < args.length; n++) {
                    if(n < maxThrowables && args[n] instanceof Throwable) {
                        throwableList[x++] = (Throwable) args[n];
                    }
                }
            }

            // Trimmed copy holding exactly the x collected throwables, empty when none were found.
            // It is held in a local and read by the anonymous action below.
            final Throwable[] localThrowables = new Throwable[x];
            if(x != 0)
                System.arraycopy(throwableList, 0, localThrowables, 0, x);

            try {
                SecurityServiceManager.runAs(kernelID, kernelID,new PrivilegedExceptionAction() {
                public Object run() {
                    Iterator iter = loggers.iterator();
                    Logger logger = null;
                    while (iter.hasNext()) {
                        logger = (Logger)iter.next();

                        // Should any single logger get an I/O error, remove it from
                        // our list of active Loggers.
                        try {
                            logger.
                                    log
                                          (
                                             id, severity, subSystem, curTime,localArgs, localizedMessage, localThrowables
                                          );
                        } catch (IOException ioe) {
                            logIOException(logger, ioe);
                        }
                    }
                    return null;
                    }
                });
            }catch(PrivilegedActionException pae) {
                pae.getException().printStackTrace();
            }

        } catch(MissingResourceException mre) {
            subsystem = "Unknown";
			this.msg = "Message text not found - " + mre.getMessage();
            resetInLogger();
            log(Logger.CRITICAL, "Unknown", "Message text not found - " + mre.getMessage());
         } finally {
        // In a finally block, so an unchecked exception thrown above still clears the busy flag.
        resetInLogger();
         }
    }

    /**
     * Called from inside the logger loops while the busy flag is set. Resetting the flag first
     * lets the log call below go through instead of being dropped as re-entrant.
     */
    final void logIOException(Logger logger, IOException ioe) {
        resetInLogger();

        if (logger != null) {
            // The logger is removed before the failure is logged, so the report is not sent to the
            // logger that just failed.
            removeLogger(logger);
            log(Logger.CRITICAL, "Logging", "Logger: '"
                            + logger.toString() +
                            "' raised exception, shutting it down.", ioe);
        } else {
            ioe.printStackTrace();
        }
    }

    /**
     * The operation {@code open()} opens the console logger and,
     * if a log file name is configured, a file logger, and installs them
     * in this manager.
     */
    public void open()
        throws IOException
    {
        console = new ConsoleLogger(config);
        console.open();
        addLogger(console);

        // A file logger is added only when the log configuration names a file; the console logger
        // is always installed.
        if (config.getLog().getFileName() != null) {
            Logger logger = null;
            try {
                logger = new FileStreamLogger(config.getLog());
                logger.open();
                addLogger(logger);
                log(Logger.INFO, "Logging", "FileLogger Opened at "
                    + ((FileStreamLogger)logger).getLogFilePath());
            }
            catch (IOException ioe) {
                // removeLogger ignores null, which covers a failure inside the FileStreamLogger
                // constructor.
                removeLogger(logger);
                log(Logger.CRITICAL, "Logging", "Logger: '"
                        + logger +
                        "' raised exception, shutting it down.", ioe);
            }
        }

        if(Kernel.isServer()) {
            config.addNotificationListener(new StdoutSeverityListener(), null, null);
        }
        // Appends every subsystem known to the localization registry; addAll does not skip names
        // that are already present.
        allSubsystems.addAll(L10nLookup.getL10n().getSubSystems());
    }

    /**
     * The operation {@code removeLogger()} removes the
     * specified logging device from being an active subsystem. Once a device is
     * removed, log messages issued off the manager won't be sent to this device.
     *
     * @param logger Logger to remove from the {@code LogManager}
     * @see LogManager#addLogger
     */
    public void removeLogger(Logger logger) {
        if (logger != null)
            loggers.remove(logger);
    }

    /**
     * Reports the new console severity whenever the stdout level or stdout enabled setting
     * changes.
     */
    private class StdoutSeverityListener implements RemoteNotificationListener {
      private final LoggingTextFormatter formatter =new LoggingTextFormatter();

      public void handleNotification(Notification notification,
                                     Object handback) {
        if (notification instanceof AttributeChangeNotification) {
          final AttributeChangeNotification attrNote = (AttributeChangeNotification) notification;
          if ("StdoutSeverityLevel".equals(attrNote.getAttributeName()) ||
              "StdoutEnabled".equals(attrNote.getAttributeName())) {
            informUsersOfSeverityLevel();
          }
        }
      }

      private void informUsersOfSeverityLevel() {
        if( !config.isStdoutEnabled()) {
          final String noOutput = formatter.noConsoleSeverity2Log();
          LogManager.this.log(Logger.INFO, "Logging", noOutput);
          // The message is also sent through console.logAll, which bypasses the normal log path,
          // so it still reaches the console.
          console.logAll(Logger.INFO, "Logging", noOutput);
        } else {
          final int stdoutSeverityNumber = config.getStdoutSeverityLevel();
          final String severityAndAbove;
          // Higher numbers are less severe: INFO is 64 and DEBUG is 128. Any level of INFO or
          // above means all messages are shown on the console.
          if (stdoutSeverityNumber >= Logger.INFO) {
            severityAndAbove = formatter.everyConsoleSeverity2Log();
          } else {
            final String severityString = SeverityI18N.severityNumToString(stdoutSeverityNumber, TextStreamLogger.myLocale);
            severityAndAbove = formatter.someConsoleSeverity2Log(severityString);
          }
          LogManager.this.log(Logger.INFO, "Logging", severityAndAbove);
          // Below INFO the console filter could drop an INFO-level message, so it is also sent
          // through console.logAll.
          if (stdoutSeverityNumber < Logger.INFO) {
            console.logAll(Logger.INFO, "Logging", severityAndAbove);
          }
        }
      }
    }

    /**
     * The operation {@code resetInLogger()} clears the current thread's {@code busyFlag}, which guards against re-entering the LogManager.
     */
    private void resetInLogger() {
          //Reset the current thread's busyFlag
          busyFlag.set(null);
    }

    /**
     * The operation {@code resetLoggers()} resets the loggers in the LogManager and puts it in an initial state.
    */
    private void resetLoggers() {
        // Replaces the list instead of clearing it, so an iteration still running keeps its old
        // list.
        loggers =
           new CopyOnWriteArrayList();
    }

	@SuppressWarnings("deprecation")
	public Object run() throws IOException {
		// Token identity is compared with ==, which works because the tokens are the shared static
		// Integer instances below.
		Integer tokenInt = (Integer) LogManager.logToken.get();

		// The LOG1, LOG2 and LOG3 branches read the instance fields set up for a call. The public
		// log methods use their own anonymous actions, so those fields are only filled in where
		// the code shown assigns them.
		if (tokenInt == LOG1) {
			Iterator iter = loggers.iterator();
			while (iter.hasNext())
			{
				final Logger logger = (Logger) iter.next();
				try {
					logger.log(category, channel, time, msg);
				}catch (IOException ioe) {
					logIOException(logger, ioe);
				}
			}
			return null;
		} else if (tokenInt == LOG2) {
			Iterator iter = loggers.iterator();
			while (iter.hasNext())
			{
				final Logger logger = (Logger) iter.next();
				try {
					logger.log(category, channel, time, msg, throwable);
				}catch (IOException ioe) {
					logIOException(logger, ioe);
				}
			}
			return null;
		} else if (tokenInt == LOG3) {
			Iterator iter = loggers.iterator();
			while (iter.hasNext())
			{
				final Logger logger = (Logger) iter.next();
				try {
					logger.log(id, severity, subsystem, curTime,args, msg, thlist);
				}catch (IOException ioe) {
					logIOException(logger, ioe);
				}
			}
			return null;
		} else if (tokenInt == FLUSH) {
			Iterator iter = loggers.iterator();
			while (iter.hasNext())
			{
				((Logger) iter.next()).flush();
			}
			return null;
	    } else if (tokenInt == CLOSE) {
		    Iterator iter = loggers.iterator();
		    IOException firstFailure = null;
		    while (iter.hasNext())
		    {
			   try {
				   ((Logger) iter.next()).close();
			   } catch (IOException ioe) {
				   if (firstFailure == null)
					   firstFailure = ioe;
			   }
		    }
		    if (firstFailure != null)
			   throw firstFailure;
		    return null;
	    } else {
			return null;
		}
	}

    /**
     * The operation {@code setInLogger()} marks the current thread as busy in the LogManager and throws {@code IllegalStateException} if it already is, preventing re-entry.
     */
    private void setInLogger()
    	throws IllegalStateException {
          //Set the current thread's busyFlag
	    	if (busyFlag.get() == null) {
	    		busyFlag.set(BUSY);
	    	}
	    	else {
	          throw new IllegalStateException();
	    	}
    }

    /**
     * The operation {@code start} starts all installed file stream loggers
     */
    public void start()
    {
        Iterator iter = loggers.iterator();
        while (iter.hasNext())
        {
             final Logger logger = (Logger) iter.next();
             // Only file loggers have a start step; other loggers are skipped.
             if ( logger instanceof FileStreamLogger) {
             ((FileStreamLogger) logger).start();
         }
        }
    }


    @SuppressWarnings("deprecation")
	private static final ResettableThreadLocal logToken = new ResettableThreadLocal();
    /**
     * Created with new Integer so each token is a distinct object that the == checks in run() can
     * recognize.
     */
    private static final Integer LOG1 = new Integer(1);
    private static final Integer LOG2 = new Integer(2);
    private static final Integer LOG3 = new Integer(3);
    private static final Integer FLUSH = new Integer(4);
    private static final Integer CLOSE = new Integer(5);

    private String id;
    private Object[] args;
    private String localizerName;
    private String subsystem;
    private String msg;
    private int severity = 0;
    Throwable[] thlist;
    private Date curTime;
    private int category;
    private String channel;
    private long time;
    private Throwable throwable;
    @SuppressWarnings("deprecation")
	private static final AuthenticatedSubject kernelID = (AuthenticatedSubject)
        AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
}
