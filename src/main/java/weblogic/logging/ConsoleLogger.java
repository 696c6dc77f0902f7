package weblogic.logging;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import weblogic.management.configuration.KernelMBean;

/**
 * Represents the console logger, which consists of a single stream.
 */
public final class ConsoleLogger extends TextStreamLogger
{
    /**
     * Source of every stdout setting read below; each one is read again on every call, so
     * configuration changes apply to the next message.
     */
    private final KernelMBean kmb;

    /**
     * Constructor for the ConsoleLogger with the current KernelMBean
     */
    public ConsoleLogger(KernelMBean kmb)
    {
        this.kmb = kmb;
    }

    /**
     * Flush the stream; the console stream itself stays open.
     */
    public void close()
    {
        flush();
    }


    /**
     * When stdout is disabled, nothing passes. Severity 128 is decided only by the debug flag and
     * ignores the level. Any other severity passes when it is not above the configured level.
     */
    private boolean isLog(int severity)
    {
        if (!kmb.isStdoutEnabled())
            return false;
        // 128 is the debug severity
        if (severity == 128)
            return kmb.isStdoutDebugEnabled();
        else
            return (severity<=kmb.getStdoutSeverityLevel());
    }
    /**
     * Log an event.
     * <p>
     *
     * @param severity The severity of the event.
     * @param subsystem The subsystem that generated this event.
     * @param time The time of this event.
     * @param message The message.
     */
    public void log(int severity, String subsystem, long time,
                    String message) throws IOException
    {
        if (isLog(severity))
            super.log(severity, subsystem, time, message);
    }

    /**
     * Log an event with a throwable.
     * <p>
     *
     * @param severity The severity of the event.
     * @param subsystem The subsystem that generated this event.
     * @param time The time of this event.
     * @param message The message.
     * @param throwable An exception associated with the event.
     */
    public void log(int severity, String subsystem, long time,
                    String message, Throwable throwable) throws IOException
    {
        if (isLog(severity))
            super.log(severity, subsystem, time, message, throwable);
    }

    public void log(String messageId, int severity, String subsystem, Date eventTime,
                    Object[] messageParams, String message, Throwable throwables[]) throws IOException
    {

        // The format is set from the configuration before filtering, so it changes even for a
        // message that is then dropped.
        setFormat(kmb.getStdoutFormat());

        if (isLog(severity) ) {
            // When stack logging is off, the throwables are dropped but the message is still
            // logged.
            if (!kmb.isStdoutLogStack())
                throwables = null;
            super.log(messageId, severity, subsystem, eventTime, messageParams, message, throwables);
        }
    }


    /**
     * Skips the isLog filter, so this writes even when stdout logging is disabled.
     */
    void logAll(int severity, String subsystem, String message)
    {
        try {
            super.log(severity, subsystem, System.currentTimeMillis(), message);
        }
        catch (IOException e)
        {
            // This shouldn't happen
            throw new weblogic.utils.AssertionError(
                    "Error while trying to log to console.");
        }
    }

    public void open() {
        // Auto-flush is on, and close() only flushes, so System.out is never closed.
        out = new PrintWriter(System.out, true);
    }
}
