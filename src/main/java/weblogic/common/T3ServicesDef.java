package weblogic.common;

import weblogic.time.common.TimeServicesDef;

/**
 * The services of the server that its own code and startup classes use.
 */
public interface T3ServicesDef {

  /** The time service: scheduled triggers. */
  TimeServicesDef time();
}
