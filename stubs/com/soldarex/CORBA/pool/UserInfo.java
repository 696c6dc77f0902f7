// Stand-in for the CORBA pool core's UserInfo: the credentials a pool logs on with.
package com.soldarex.CORBA.pool;

public class UserInfo {
  private String userName;
  private String userPassword;
  private String userRole;
  private String appPassword;

  public void setUserName(String userName) { this.userName = userName; }
  public void setUserPassword(String userPassword) { this.userPassword = userPassword; }
  public void setUserRole(String userRole) { this.userRole = userRole; }
  public void setAppPassword(String appPassword) { this.appPassword = appPassword; }
  public String getUserName() { return userName; }
}
