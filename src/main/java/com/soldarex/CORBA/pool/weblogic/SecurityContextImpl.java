package com.soldarex.CORBA.pool.weblogic;

import com.soldarex.CORBA.pool.SecurityContext;

import weblogic.security.acl.Security;

/** Security context taken from the current WebLogic user.
 */
public class SecurityContextImpl implements SecurityContext {

  /**
   * Read from the current WebLogic user on each call, not at construction.
   */
  public String getRealmName() {
    return Security.getCurrentUser().getRealm().getName();
  }

  public String getUsrName() {
    return Security.getCurrentUser().getName();
  }

}
