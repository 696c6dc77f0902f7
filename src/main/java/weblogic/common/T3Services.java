package weblogic.common;

import weblogic.t3.srvr.T3Srvr;

/**
 * Where code running in the server gets the server's services.
 */
public final class T3Services {

  private T3Services() {}

  /** The services of the server this code runs in. */
  public static T3ServicesDef getT3Services() {
    return T3Srvr.getT3Srvr().getT3Services();
  }
}
