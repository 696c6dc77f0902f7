/*
 * Adapts the COM bridge's logger to the server's COMLogger. println drops a fixed-width timestamp
 * prefix from each message and may remap the severity by message prefix. ERROR messages always go
 * to logError; BRIEF messages go to logInfo and every other severity goes to logDebug, both only
 * when COMService reports verbose logging enabled. flush and suggestOutput do nothing.
 */
package weblogic.com;

import com.lantelio.spi.Logger;

import java.io.PrintStream;

import weblogic.common.internal.LogOutputStream;

public final class LoggerImpl implements com.lantelio.spi.Logger
{
    private static final int SILENT = 0;
    private static final int ERROR = 1;
    private static final int BRIEF = 2;
    private static final int VERBOSE = 3;

    private static final int TIMESTAMP_LENGTH = 17;

    LogOutputStream log;

    /**
     * Three known chatty messages are lowered to BRIEF, so they appear only with verbose logging;
     * export failures are raised to ERROR and are always logged.
     */
    private int adjustSeverity(int severity, String msg)
    {
        if( msg.startsWith("Interface for"))     return BRIEF;
        if( msg.startsWith("IRemUnknown::RemQueryInterface. Object with ipid"))
                                                return BRIEF;
        if( msg.startsWith("IOXIDResolver::ComplexPing request received on unknown set id:"))
                                                return BRIEF;
        if( msg.startsWith("Export of object:")) return ERROR;
        return severity;
    }

    public void flush()
    {
    }

    public void println(int severity, String msg)
    {
        String ofMsg = stripTimestamp(msg);
        // SILENT is treated like VERBOSE
        switch (adjustSeverity(severity, ofMsg))
        {
            case ERROR:
                COMLogger.logError(ofMsg);
                break;
            case BRIEF:
                if (COMService.isVerboseLoggingEnabled())
                {
                    COMLogger.logInfo(ofMsg);
                }
                break;
            default:
                if (COMService.isVerboseLoggingEnabled())
                {
                    COMLogger.logDebug(ofMsg);
                }
                break;
        }
    }

    private String stripTimestamp(String msg)
    {
        // Assumes the incoming message begins with a 17-character timestamp; a shorter message
        // throws StringIndexOutOfBoundsException.
        String ofMsg = msg.substring(TIMESTAMP_LENGTH);
        return ofMsg;
    }

    public void suggestOutput(PrintStream ps) {
    }

}
