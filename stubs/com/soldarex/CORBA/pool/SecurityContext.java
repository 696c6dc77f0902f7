// Stand-in for the CORBA pool core's SecurityContext: the caller's realm and user name that a pool
// propagates to the remote domain.
package com.soldarex.CORBA.pool;

public interface SecurityContext {
  String getRealmName();

  String getUsrName();
}
