// Stand-in for the CORBA pool core's ServerInfra: what the hosting server gives the pool (its log).
package com.soldarex.CORBA.pool;

public interface ServerInfra {
  void log_error(String msg);

  void log_info(String msg);
}
