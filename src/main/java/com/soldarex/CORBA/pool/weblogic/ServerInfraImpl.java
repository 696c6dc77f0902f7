package com.soldarex.CORBA.pool.weblogic;

import com.soldarex.CORBA.pool.ServerInfra;

import weblogic.common.internal.LogOutputStream;

/** Server infrastructure that logs through a WebLogic log stream.
 */
public class ServerInfraImpl implements ServerInfra {

  /**
   * All messages go to a log stream named "WLEConnection".
   */
  LogOutputStream log  = new LogOutputStream("WLEConnection");

  public void log_error(String msg) {
    log.error(msg);
  }
  
  public void log_info(String msg) {
    log.info(msg);
  }
  
}
