/*
 * Holds one servlet runtime table row as plain fields and returns them through getters that
 * enforce per-column maximum lengths. String columns start out holding their own column names and
 * number columns start at 1, until other code assigns real values. Each string getter truncates an
 * oversized value and writes the shorter value back, so later reads skip the cut. Only the index
 * column has a setter, and it accepts only SNMP string values of length 1 to 16.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class ServletRuntimeEntry extends BaseTableEntry {

  /**
   * Default values: each string column holds its own name, and each Integer column below holds 1.
   */
  protected String servletRuntimeIndex = "servletRuntimeIndex";
  protected String servletRuntimeObjectName = "servletRuntimeObjectName";
  protected String servletRuntimeType = "servletRuntimeType";
  protected String servletRuntimeName = "servletRuntimeName";
  protected String servletRuntimeParent = "servletRuntimeParent";
  protected String servletRuntimeServletName = "servletRuntimeServletName";
  protected Integer servletRuntimeReloadTotalCount = new Integer(1);
  protected Integer servletRuntimeInvocationTotalCount = new Integer(1);
  protected Integer servletRuntimePoolMaxCapacity = new Integer(1);
  protected Integer servletRuntimeExecutionTimeTotal = new Integer(1);
  protected Integer servletRuntimeExecutionTimeHigh = new Integer(1);
  protected Integer servletRuntimeExecutionTimeLow = new Integer(1);
  protected Integer servletRuntimeExecutionTimeAverage = new Integer(1);
  protected String servletRuntimeServletPath = "servletRuntimeServletPath";
  protected String servletRuntimeContextPath = "servletRuntimeContextPath";
  protected String servletRuntimeUrl = "servletRuntimeUrl";
  /**
   * Stored by setAgentRef.
   */
  private BEA_WEBLOGIC_MIB agentName;

  public String getServletRuntimeContextPath() throws AgentSnmpException {
	// Truncation keeps the first 256 characters and overwrites the field, so a 300-character path
	// becomes 256 characters for this and every later call.
	if(servletRuntimeContextPath.length() > 256)
	  servletRuntimeContextPath = servletRuntimeContextPath.substring(0,256);
	return servletRuntimeContextPath;
  } 

  /**
   * The Integer getters apply no limit and return the field as it stands.
   */
  public Integer getServletRuntimeExecutionTimeAverage() throws AgentSnmpException {
	return servletRuntimeExecutionTimeAverage;
  } 

  public Integer getServletRuntimeExecutionTimeHigh() throws AgentSnmpException {
	return servletRuntimeExecutionTimeHigh;
  } 

  public Integer getServletRuntimeExecutionTimeLow() throws AgentSnmpException {
	return servletRuntimeExecutionTimeLow;
  } 

  public Integer getServletRuntimeExecutionTimeTotal() throws AgentSnmpException {
	return servletRuntimeExecutionTimeTotal;
  } 

  public String getServletRuntimeIndex() throws AgentSnmpException {
	// The 16-character cap matches the setter's upper bound, so an index set through
	// setServletRuntimeIndex is never shortened here.
	if(servletRuntimeIndex.length() > 16)
	  servletRuntimeIndex = servletRuntimeIndex.substring(0,16);
	return servletRuntimeIndex;
  } 

  public Integer getServletRuntimeInvocationTotalCount() throws AgentSnmpException {
	return servletRuntimeInvocationTotalCount;
  } 

  public String getServletRuntimeName() throws AgentSnmpException {
	// Name-like columns are capped at 64 characters, path and object-name columns at 256.
	if(servletRuntimeName.length() > 64)
	  servletRuntimeName = servletRuntimeName.substring(0,64);
	return servletRuntimeName;
  } 

  public String getServletRuntimeObjectName() throws AgentSnmpException {
	if(servletRuntimeObjectName.length() > 256)
	  servletRuntimeObjectName = servletRuntimeObjectName.substring(0,256);
	return servletRuntimeObjectName;
  } 

  public String getServletRuntimeParent() throws AgentSnmpException {
	if(servletRuntimeParent.length() > 256)
	  servletRuntimeParent = servletRuntimeParent.substring(0,256);
	return servletRuntimeParent;
  } 

  public Integer getServletRuntimePoolMaxCapacity() throws AgentSnmpException {
	return servletRuntimePoolMaxCapacity;
  } 

  public Integer getServletRuntimeReloadTotalCount() throws AgentSnmpException {
	return servletRuntimeReloadTotalCount;
  } 

  public String getServletRuntimeServletName() throws AgentSnmpException {
	if(servletRuntimeServletName.length() > 64)
	  servletRuntimeServletName = servletRuntimeServletName.substring(0,64);
	return servletRuntimeServletName;
  } 

  public String getServletRuntimeServletPath() throws AgentSnmpException {
	if(servletRuntimeServletPath.length() > 256)
	  servletRuntimeServletPath = servletRuntimeServletPath.substring(0,256);
	return servletRuntimeServletPath;
  } 

  public String getServletRuntimeType() throws AgentSnmpException {
	if(servletRuntimeType.length() > 64)
	  servletRuntimeType = servletRuntimeType.substring(0,64);
	return servletRuntimeType;
  } 

  public String getServletRuntimeUrl() throws AgentSnmpException {
	if(servletRuntimeUrl.length() > 256)
	  servletRuntimeUrl = servletRuntimeUrl.substring(0,256);
	return servletRuntimeUrl;
  } 

  /**
   * Only keeps the reference; nothing else in this class reads it.
   */
  public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
	this.agentName = agentName;
  } 

  /**
   * The checks run in order: value type, then null, then length; the field is assigned only after
   * all three.
   */
  public void setServletRuntimeIndex(SnmpVar value) throws AgentSnmpException {
	// A value that is not an SnmpString is reported as a general error, not a bad value.
	if( !(value instanceof SnmpString)) {
	  AgentUtil.throwGenErr(); 
	}
	String v = (String)value.getVarObject();
	if(v == null) { 
	  AgentUtil.throwBadValue(); 
	}
	// Accepts lengths 1 to 16: "" is rejected, "a" and a 16-character string pass, and a
	// 17-character string is rejected.
	if(v.length() < 1 || v.length() > 16) {
	  AgentUtil.throwBadValue(); 
	}
	servletRuntimeIndex = v;
  } 



}
