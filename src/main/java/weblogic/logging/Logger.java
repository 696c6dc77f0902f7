package weblogic.logging;

import java.io.IOException;
import java.util.Date;

/**
 * Any class implementing the {@code Logger} exposes the methods used by the {@code LogManager} to communicate with the individual logger.
 * Both {@code LogManager} and {@code LogOutputStream} can be used to use a compliant message logger
 *
 * 	  @see LogManager
 * 	  @see weblogic.logging.LogOutputStream
 */
public interface Logger
{
    /** Emergency - System unusable */
     int EMERGENCY = 1;
    /** Alert - Immediate action required */
    int ALERT     = 2;
    /** Critical - Critical conditions */
    int CRITICAL  = 4;
    /** Notice - Normal but significant events */
    int NOTICE    = 8;
    /** Error - Error conditions */
    int ERROR     = 16;
    /** Warning - Warning conditions */
    int WARNING   = 32;
    /** Information - information messages */
    int INFO      = 64;
    /** Debug - Development debugging */
    int DEBUG     = 128;
    

    /**
     * The operation {@code close()} closes this logger.
     * 
     * @exception IOException 
     */
    public void close()
        throws IOException;

    /**
     * The operation {@code flush()} pushes the buffer
     * contents to the logging device.
     * 
     * @exception IOException 
     */
    public void flush()
        throws IOException;

	/**
     * The operation {@code log()} logs the message to the
     * particular device the implementation of this interface is communicating
     * with.
     * 
     * @param reason logging reason @see Logger#EMERGENCY, #WARNING etc..
     * @param subsystem subsystem the logging applies to. This tag can be used to divide messages into groups
     * for easy tracing and human retrieval of log contents
     * @param time time of the log
     * @param message message to log
     * 
     * @exception IOException 
     */
    public void log(int reason,
                    String subsystem,
                    long time,
                    String message)
        throws IOException;

    /**
     * The operation {@code log()} logs the exception
     * currently being serviced to the particular device the implementation of this interface is communicating
     * with.
     * 
     * @param reason logging reason
     * @param subsystem subsystem the logging applies to
     * @param time time of the log
     * @param message message to log
     * @param throwable exception being serviced
     * 
     * @exception IOException 
     */
    public void log(int reason,
                    String subsystem,
                    long time,
                    String message,
                    Throwable throwable)
        throws IOException;

    /**
     * The operation {@code log()} logs a message specified
     * by the passed parameters to the particular device the implementation of this interface is communicating
     * with.
     * 
     * @param messageId ID of the message to display
     * @param reason logging reason
     * @param subsystem subsystem the logging applies to
     * @param time time of the log
     * @param args arguments to the message to display
     * @param message the message identified by the message id
     * @param throwables list of throwables associated with the message
     *
     * @exception IOException
     */
    public void log(String messageId,
                    int reason,
                    String subsystem,
                    Date time,
                    Object[] args,
                    String message,
                    Throwable[] throwables)
        throws IOException;

    /**
     * This method prepares the logger for receiving messages.
     * 
     * @exception IOException 
     */
    public void open()
        throws IOException;
}
