/*
 * Holds one row of a web server table for the SNMP agent as a set of string and Integer column
 * values. Until a value is replaced, each string column holds its own field name and each Integer
 * column holds 1. String getters cap their result at a per-column length, while Integer getters
 * return the stored object. Only the index column has a setter, and it validates type and length
 * before storing.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class WebServerEntry extends BaseTableEntry {
  // Fields associated with the Table Entries
  protected String webServerIndex = "webServerIndex";
  protected String webServerObjectName = "webServerObjectName";
  protected String webServerType = "webServerType";
  protected String webServerName = "webServerName";
  protected String webServerParent = "webServerParent";
  protected String webServerTargets = "webServerTargets";
  protected Integer webServerLoggingEnabled = new Integer(1);
  protected String webServerLogFileFormat = "webServerLogFileFormat";
  protected String webServerLogFileName = "webServerLogFileName";
  protected Integer webServerLogFileBufferKBytes = new Integer(1);
  protected Integer webServerMaxLogFileSizeKBytes = new Integer(1);
  protected String webServerLogRotationType = "webServerLogRotationType";
  protected Integer webServerLogRotationPeriodMins = new Integer(1);
  protected Integer webServerLogFileFlushSecs = new Integer(1);
  protected String webServerLogRotationTimeBegin = "webServerLogRotationTimeBegin";
  protected Integer webServerKeepAliveEnabled = new Integer(1);
  protected Integer webServerKeepAliveSecs = new Integer(1);
  protected Integer webServerHttpsKeepAliveSecs = new Integer(1);
  protected Integer webServerPostTimeoutSecs = new Integer(1);
  protected Integer webServerMaxPostTimeSecs = new Integer(1);
  protected Integer webServerMaxPostSize = new Integer(1);
  protected String webServerDefaultWebApp = "webServerDefaultWebApp";
  protected String webServerCharsets = "webServerCharsets";
  protected Integer webServerWAPEnabled = new Integer(1);
  protected Integer webServerClusteringEnabled = new Integer(1);
  protected String webServerURLResource = "webServerURLResource";
  // End of Table Entries
  
  private BEA_WEBLOGIC_MIB agentName;
  /**
   * Truncates to 2048 characters. The test is strictly greater, so a 2048-character value comes
   * back whole and a 3000-character one loses its last 952.
   */
  public String getWebServerCharsets() throws AgentSnmpException {
    if(webServerCharsets.length() > 2048) {
      return webServerCharsets.substring(0, 2048);
    }
    return webServerCharsets;
  }
  
  /**
   * Integer getters return the stored object itself, with no range check.
   */
  public Integer getWebServerClusteringEnabled() throws AgentSnmpException {
    return webServerClusteringEnabled;
  }
  
  /**
   * Caps at 256 characters, the limit shared with the object name, parent and URL resource
   * columns.
   */
  public String getWebServerDefaultWebApp() throws AgentSnmpException {
    if(webServerDefaultWebApp.length() > 256) {
      return webServerDefaultWebApp.substring(0, 256);
    }
    return webServerDefaultWebApp;
  }
  
  public Integer getWebServerHttpsKeepAliveSecs() throws AgentSnmpException {
    return webServerHttpsKeepAliveSecs;
  }
  
  /**
   * The 16-character cap matches the range setWebServerIndex enforces, so a value stored through
   * the setter is never cut; the 14-character default also fits.
   */
  public String getWebServerIndex() throws AgentSnmpException {
    if(webServerIndex.length() > 16) {
      return webServerIndex.substring(0, 16);
    }
    return webServerIndex;
  }
  
  public Integer getWebServerKeepAliveEnabled() throws AgentSnmpException {
    return webServerKeepAliveEnabled;
  }
  
  public Integer getWebServerKeepAliveSecs() throws AgentSnmpException {
    return webServerKeepAliveSecs;
  }
  
  public Integer getWebServerLogFileBufferKBytes() throws AgentSnmpException {
    return webServerLogFileBufferKBytes;
  }
  
  public Integer getWebServerLogFileFlushSecs() throws AgentSnmpException {
    return webServerLogFileFlushSecs;
  }
  
  /**
   * Caps at 32 characters, as do the rotation type and rotation start getters.
   */
  public String getWebServerLogFileFormat() throws AgentSnmpException {
    if(webServerLogFileFormat.length() > 32) {
      return webServerLogFileFormat.substring(0, 32);
    }
    return webServerLogFileFormat;
  }
  
  /**
   * Caps at 64 characters, as do the name and type getters.
   */
  public String getWebServerLogFileName() throws AgentSnmpException {
    if(webServerLogFileName.length() > 64) {
      return webServerLogFileName.substring(0, 64);
    }
    return webServerLogFileName;
  }
  
  public Integer getWebServerLogRotationPeriodMins() throws AgentSnmpException {
    return webServerLogRotationPeriodMins;
  }
  
  public String getWebServerLogRotationTimeBegin() throws AgentSnmpException {
    if(webServerLogRotationTimeBegin.length() > 32) {
      return webServerLogRotationTimeBegin.substring(0, 32);
    }
    return webServerLogRotationTimeBegin;
  }
  
  public String getWebServerLogRotationType() throws AgentSnmpException {
    if(webServerLogRotationType.length() > 32) {
      return webServerLogRotationType.substring(0, 32);
    }
    return webServerLogRotationType;
  }
  
  public Integer getWebServerLoggingEnabled() throws AgentSnmpException {
    return webServerLoggingEnabled;
  }
  
  public Integer getWebServerMaxLogFileSizeKBytes() throws AgentSnmpException {
    return webServerMaxLogFileSizeKBytes;
  }
  
  public Integer getWebServerMaxPostSize() throws AgentSnmpException {
    return webServerMaxPostSize;
  }
  
  public Integer getWebServerMaxPostTimeSecs() throws AgentSnmpException {
    return webServerMaxPostTimeSecs;
  }
  
  public String getWebServerName() throws AgentSnmpException {
    if(webServerName.length() > 64) {
      return webServerName.substring(0, 64);
    }
    return webServerName;
  }
  
  public String getWebServerObjectName() throws AgentSnmpException {
    if(webServerObjectName.length() > 256) {
      return webServerObjectName.substring(0, 256);
    }
    return webServerObjectName;
  }
  
  public String getWebServerParent() throws AgentSnmpException {
    if(webServerParent.length() > 256) {
      return webServerParent.substring(0, 256);
    }
    return webServerParent;
  }
  
  public Integer getWebServerPostTimeoutSecs() throws AgentSnmpException {
    return webServerPostTimeoutSecs;
  }
  
  /**
   * Caps at 2048 characters, the widest limit here apart from charsets.
   */
  public String getWebServerTargets() throws AgentSnmpException {
    if(webServerTargets.length() > 2048) {
      return webServerTargets.substring(0, 2048);
    }
    return webServerTargets;
  }
  
  public String getWebServerType() throws AgentSnmpException {
    if(webServerType.length() > 64) {
      return webServerType.substring(0, 64);
    }
    return webServerType;
  }
  
  public String getWebServerURLResource() throws AgentSnmpException {
    if(webServerURLResource.length() > 256) {
      return webServerURLResource.substring(0, 256);
    }
    return webServerURLResource;
  }
  
  public Integer getWebServerWAPEnabled() throws AgentSnmpException {
    return webServerWAPEnabled;
  }
  
  /**
   * Stores the agent reference passed in by the code that creates the row.
   */
  public void setAgentRef(BEA_WEBLOGIC_MIB agent) {
    this.agentName = agent;
  }
  
  /**
   * The checks run in order: a non-SnmpString value gives genErr, then a null payload or a length
   * outside 1 to 16 gives badValue. So an empty string and a 17-character string are both refused,
   * while lengths 1 and 16 pass.
   */
  public void setWebServerIndex(SnmpVar value) throws AgentSnmpException {
    if(!(value instanceof SnmpString)) {
      AgentUtil.throwGenErr();
    }
    String s = (String)value.getVarObject();
    // Important to check for null..
    if(null == s) {
      AgentUtil.throwBadValue();
    }
    // Inspect the field for size limits...
    if(s.length() < 1 || s.length() > 16) {
      AgentUtil.throwBadValue();
    }
    // Reached only after every check has passed, so a rejected value leaves the previous index in
    // place.
    this.webServerIndex = s;
  }
}
