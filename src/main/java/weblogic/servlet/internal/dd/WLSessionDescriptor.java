package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webappext.SessionDescriptorMBean;

/**
 * The <session-descriptor> element of a descriptor, held as a bean: the settings of the sessions, as session-params.
 */
public class WLSessionDescriptor extends ParamListDescriptor implements SessionDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "session-param", "addParam", "weblogic.servlet.internal.dd.ParameterDescriptor",
  };

  public WLSessionDescriptor() {
  }

  public Integer getTimeoutSecs() {
    return intParam("TimeoutSecs");
  }

  public void setTimeoutSecs(Integer value) {
    setParam("timeoutSecs", "TimeoutSecs", value);
  }

  public Integer getInvalidationIntervalSecs() {
    return intParam("InvalidationIntervalSecs");
  }

  public void setInvalidationIntervalSecs(Integer value) {
    setParam("invalidationIntervalSecs", "InvalidationIntervalSecs", value);
  }

  public String getPersistentStoreType() {
    return param("PersistentStoreType");
  }

  public void setPersistentStoreType(String value) {
    setParam("persistentStoreType", "PersistentStoreType", value);
  }

  public String getPersistentStoreDir() {
    return param("PersistentStoreDir");
  }

  public void setPersistentStoreDir(String value) {
    setParam("persistentStoreDir", "PersistentStoreDir", value);
  }

  public String getPersistentStorePool() {
    return param("PersistentStorePool");
  }

  public void setPersistentStorePool(String value) {
    setParam("persistentStorePool", "PersistentStorePool", value);
  }

  public Integer getJDBCConnectionTimeoutSecs() {
    return intParam("JDBCConnectionTimeoutSecs");
  }

  public void setJDBCConnectionTimeoutSecs(Integer value) {
    setParam("JDBCConnectionTimeoutSecs", "JDBCConnectionTimeoutSecs", value);
  }

  public String getPersistentStoreCookieName() {
    return param("PersistentStoreCookieName");
  }

  public void setPersistentStoreCookieName(String value) {
    setParam("persistentStoreCookieName", "PersistentStoreCookieName", value);
  }

  public Integer getIDLength() {
    return intParam("IDLength");
  }

  public void setIDLength(Integer value) {
    setParam("IDLength", "IDLength", value);
  }

  public Integer getCookieMaxAgeSecs() {
    return intParam("CookieMaxAgeSecs");
  }

  public void setCookieMaxAgeSecs(Integer value) {
    setParam("cookieMaxAgeSecs", "CookieMaxAgeSecs", value);
  }

  public String getCookieComment() {
    return param("CookieComment");
  }

  public void setCookieComment(String value) {
    setParam("cookieComment", "CookieComment", value);
  }

  public String getCookiePath() {
    return param("CookiePath");
  }

  public void setCookiePath(String value) {
    setParam("cookiePath", "CookiePath", value);
  }

  public String getCookieDomain() {
    return param("CookieDomain");
  }

  public void setCookieDomain(String value) {
    setParam("cookieDomain", "CookieDomain", value);
  }

  public String getCookieName() {
    return param("CookieName");
  }

  public void setCookieName(String value) {
    setParam("cookieName", "CookieName", value);
  }

  public Boolean getTrackingEnabled() {
    return booleanParam("TrackingEnabled");
  }

  public void setTrackingEnabled(Boolean value) {
    setParam("trackingEnabled", "TrackingEnabled", value);
  }

  public Boolean getCookiesEnabled() {
    return booleanParam("CookiesEnabled");
  }

  public void setCookiesEnabled(Boolean value) {
    setParam("cookiesEnabled", "CookiesEnabled", value);
  }

  public Boolean getURLRewritingEnabled() {
    return booleanParam("URLRewritingEnabled");
  }

  public void setURLRewritingEnabled(Boolean value) {
    setParam("URLRewritingEnabled", "URLRewritingEnabled", value);
  }

  public String getConsoleMainAttribute() {
    return param("ConsoleMainAttribute");
  }

  public void setConsoleMainAttribute(String value) {
    setParam("consoleMainAttribute", "ConsoleMainAttribute", value);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "session-descriptor");
    writeParams(buf, indent + 2, "session-param");
    close(buf, indent, "session-descriptor");
    return buf.toString();
  }
}
