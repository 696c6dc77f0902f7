// Stand-in for the CORBA pool core's ConnectionPool: a named pool of connections to one domain.
package com.soldarex.CORBA.pool;

public interface ConnectionPool {
  String getName();

  String getDomainId();

  void shutdown();
}
