package weblogic.connector.common;

import weblogic.connector.ConnectorLogger;
import weblogic.utils.Debug;

/**
 * Static class with static flags that indicate whether certain categories
 * of connector debugging are turned on or off.
 *
 */
public final class ConnectorDebug
{
  /**
   * Each flag is overwritten from the server debug settings when ConnectorService initializes.
   */
  public static boolean debugConnectorDumpToLog        = false;
  public static boolean debugConnectorDumpToConsole    = false;

  public static boolean debugConnectorServiceStartup   = false;
  public static boolean debugConnectorPoolStartup      = false;
  public static boolean debugConnectorPoolShutdown     = false;
  public static boolean debugConnectorAllocConnection  = false;
  public static boolean debugConnectorFreeConnection   = false;
  public static boolean debugConnectorGetConnection    = false;
  public static boolean debugConnectorPoolManagement   = false;
  public static boolean debugConnectorXAResource       = false;
  public static boolean debugConnectorDetectedLeak     = false;
  public static boolean debugConnectorDetectedIdle     = false;
  public static boolean debugConnectorPoolModified     = false;


  /**
   * Prints debug messages to the console and optionally
   * logs the information to the log file.
   *
   * @param  poolName The name of the specific connection pool or resource or
   *                  other connector-specific handle
   * @param  msg The debug message
   */
  public static final void debug(String poolName, String msg)
  {
    // Console and log output are independent. Either, both or neither may be on, and with neither
    // the message is discarded.
    if (ConnectorDebug.debugConnectorDumpToConsole)
    {
      // Example output: "<myPool> msg". An empty pool name gives "<> msg".
      Debug.say("<" + poolName + "> " + msg);
    }
    if (ConnectorDebug.debugConnectorDumpToLog)
    {
      ConnectorLogger.logDebugMsg(poolName, msg);
    }
  }
}
