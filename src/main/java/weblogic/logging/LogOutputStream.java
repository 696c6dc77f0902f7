package weblogic.logging;

import weblogic.kernel.Kernel;
import weblogic.utils.Debug;

/**
 * Generates logging message for application support programmers. The messages 
 * can then be sent to any number of output devices as defined in the WebLogic 
 * Kernel configuration.
 * 
 */
public class LogOutputStream
{
    /**
     * This flag is never read in this class.
     */
    private static final boolean debug = true;
    public static final String UNKNOWN = "Unknown";
    
    private boolean isChannelRegistered = false;
    private final String channel;

    /**
     * The constructor method {@code LogOutputStream(String)}
     * constructs and initializes the object into a particular channel within the log file.
     * 
     * @param channel channel for the stream which all messages will be tagged with
     * 
     */
    public LogOutputStream(String channel) {
        // A null channel is mapped to UNKNOWN, so channel is never null and the equals call in
        // getLogManager is always valid.
        if(channel == null)
            this.channel = UNKNOWN;
        else
            this.channel = channel;
    }

    /**
     * The operation {@code alert()} is used to 
     * issue an action must be taken immediately type message, which has a 
     * severity of two.
     * 
     * @param msg message to log
     * 
     */
    public void alert(String msg) {
        // Like every method below, this goes through getLogManager so the channel is registered
        // before the first message is logged.
        getLogManager().log(Logger.ALERT, channel, msg);
    }

    /**
     * The operation {@code alert()} is used to 
     * issue an action must be taken immediately type message and a 
     * throwable, which has a severity of two.
     * 
     * @param msg    message to log
     * @param throwable exception that caused the condition
     * 
     */
    public void alert(String msg, Throwable throwable) {
        getLogManager().log(Logger.ALERT, channel, msg, throwable);
    }

    /**
     * The operation {@code critical()} is used to 
     * issue a critical condition type message, which has a severity of four.
     * 
     * @param msg message to log
     * 
     */
    public void critical(String msg) {
        getLogManager().log(Logger.CRITICAL, channel, msg);
    }
    
    /**
     * The operation {@code critical()} is used to 
     * issue a critical condition type message and throwable, which has a 
     * severity of four.
     * 
     * @param msg   message to log
     * @param throwable exception that caused the condition
     * 
     */
    public void critical(String msg, Throwable throwable) {
        getLogManager().log(Logger.CRITICAL, channel, msg, throwable);
    }

    /**
     * The operation {@code debug()} is used to 
     * issue developer debugging information.
     * 
     * @param msg message to log
     * 
     */
    public void debug(String msg) {
        getLogManager().log(Logger.DEBUG, channel, msg);
    }
    
    /**
     * The operation {@code debug()} is used to 
     * issue developer debugging information and a throwable.
     * 
     * @param msg       message to log
     * @param throwable exception thrown
     * 
     */
    public void debug(String msg, Throwable throwable) {
        getLogManager().log(Logger.DEBUG, channel, msg, throwable);
    }
    
    /**
     * The operation {@code emergency()} is used to 
     * issue a system is in an unusable state type message, which has a 
     * severity of one.
     * 
     * @param msg message to log
     * 
     */
    public void emergency(String msg) {
        getLogManager().log(Logger.EMERGENCY, channel, msg);
    }
    
    /**
     * The operation {@code emergency()} is used to 
     * issue a system is in an unusable state type message and a 
     * throwable, which has a severity of one.
     * 
     * @param msg       message to log
     * @param throwable exception that caused the condition
     * 
     */
    public void emergency(String msg, Throwable throwable) {
        getLogManager().log(Logger.EMERGENCY, channel, msg, throwable);
    }

    /**
     * The operation {@code error()} is used to 
     * issue an error condition type message, which has a severity of 
     * sixteen.
     * 
     * @param msg message to log
     * 
     */
    public void error(String msg) {
        getLogManager().log(Logger.ERROR, channel, msg);
    }
    
    /**
     * The operation {@code error()} is used to 
     * issue an error condition type message and a throwable, which has a severity 
     * of sixteen.
     * 
     * @param msg        message to log
     * @param throwable  exception that caused the condition
     * 
     */
    public void error(String msg, Throwable throwable) {
        getLogManager().log(Logger.ERROR, channel, msg, throwable);
    }

    private LogManager getLogManager() {
        LogManager manager = Kernel.getLogManager();
        // There must be a LogManager already installed on the Kernel before this stream can log
        // anything.
        Debug.assertion(manager != null);
        // The channel is registered only once per stream object. UNKNOWN is skipped because the
        // LogManager constructor already adds "Unknown". The flag is not synchronized, so two
        // threads may both register, but addSubsystem checks for a duplicate before adding.
        if (!isChannelRegistered) {
            if(!channel.equals(UNKNOWN)) {
                manager.addSubsystem(channel);
            }
            isChannelRegistered = true;
        }

        return manager;
    }

    /**
     * The operation {@code info()} is used to 
     * issue an informational type message, which has a severity of sixty four.
     * 
     * @param msg message to log
     * 
     */
    public void info(String msg) {
        getLogManager().log(Logger.INFO, channel, msg);
    }

    /**
     * The operation {@code info()} is used to 
     * issue an informational type message and a throwable, which has a severity of sixty 
     * four.
     * 
     * @param msg message to log
     * @param throwable exception that caused the condition
     * 
     */    
    public void info(String msg, Throwable throwable) {
        getLogManager().log(Logger.INFO, channel, msg, throwable);
    }

    /**
     * The operation {@code notice()} is used to 
     * issue a normal-but-significant condition type message, which has a severity of 
     * eight.
     * 
     * @param msg message to log
     * 
     */
    public void notice(String msg) {
        getLogManager().log(Logger.NOTICE, channel, msg);
    }

    /**
     * The operation {@code notice()} is used to 
     * issue a normal-but-significant condition type message and throwable, which has a 
     * severity of eight.
     * 
     * @param msg        message to log
     * @param throwable  exception that caused the condition
     * 
     */    
    public void notice(String msg, Throwable throwable) {
        getLogManager().log(Logger.NOTICE, channel, msg, throwable);
    }

    /**
     * The operation {@code warning()} is used to 
     * issue a warning condition type message, which has a severity of thirty 
     * two.
     * 
     * @param msg message to log
     * 
     */
    public void warning(String msg) {
        getLogManager().log(Logger.WARNING, channel, msg);
    }
    
    /**
     * The operation {@code warning()} is used to 
     * issue a warning condition type message and throwable, which has a severity of 
     * thirty two.
     * 
     * @param msg        message to log
     * @param throwable  exception that caused the condition
     * 
     */    
    public void warning(String msg, Throwable throwable) {
        getLogManager().log(Logger.WARNING, channel, msg, throwable);
    }
}
