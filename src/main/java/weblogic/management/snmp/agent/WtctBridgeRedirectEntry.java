/*
 * Holds one row of a redirect table as string columns read by an SNMP agent. The constructor sets
 * each field to the text of its own field name, so no getter sees null. Each getter returns its
 * field cut to a per-column length limit. Only the index has a setter here: it takes an SnmpVar
 * from the agent, checks its type and length, and stores it only if every check passes.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class WtctBridgeRedirectEntry extends BaseTableEntry {
 /**
  * Set through setWtctBridgeRedirectIndex to 1 to 16 characters; the constructor's 23-character
  * value is longer than that, so the getter truncates it.
  */
 protected String wtctBridgeRedirectIndex;
 protected String wtctBridgeRedirectObjectName;
 protected String wtctBridgeRedirectType;
 protected String wtctBridgeRedirectName;
 protected String wtctBridgeRedirectParent;
 protected String wtctBridgeRedirectDirection;
 protected String wtctBridgeRedirectMetaDataFile;
 protected String wtctBridgeRedirectReplyQ;
 protected String wtctBridgeRedirectSourceAccessPoint;
 protected String wtctBridgeRedirectSourceName;
 protected String wtctBridgeRedirectSourceQspace;
 protected String wtctBridgeRedirectTargetAccessPoint;
 protected String wtctBridgeRedirectTargetName;
 protected String wtctBridgeRedirectTargetQspace;
 protected String wtctBridgeRedirectTranslateFML;
 private BEA_WEBLOGIC_MIB agentName;

 /**
  * Non-null values here keep the getters' length() calls from throwing before any set happens.
  */
 public WtctBridgeRedirectEntry() {
  wtctBridgeRedirectIndex = "wtctBridgeRedirectIndex";
  wtctBridgeRedirectObjectName = "wtctBridgeRedirectObjectName";
  wtctBridgeRedirectType = "wtctBridgeRedirectType";
  wtctBridgeRedirectName = "wtctBridgeRedirectName";
  wtctBridgeRedirectParent = "wtctBridgeRedirectParent";
  wtctBridgeRedirectDirection = "wtctBridgeRedirectDirection";
  wtctBridgeRedirectMetaDataFile = "wtctBridgeRedirectMetaDataFile";
  wtctBridgeRedirectReplyQ = "wtctBridgeRedirectReplyQ";
  wtctBridgeRedirectSourceAccessPoint = "wtctBridgeRedirectSourceAccessPoint";
  wtctBridgeRedirectSourceName = "wtctBridgeRedirectSourceName";
  wtctBridgeRedirectSourceQspace = "wtctBridgeRedirectSourceQspace";
  wtctBridgeRedirectTargetAccessPoint = "wtctBridgeRedirectTargetAccessPoint";
  wtctBridgeRedirectTargetName = "wtctBridgeRedirectTargetName";
  wtctBridgeRedirectTargetQspace = "wtctBridgeRedirectTargetQspace";
  wtctBridgeRedirectTranslateFML = "wtctBridgeRedirectTranslateFML";
 }

 /**
  * The getters return the stored field, cut to the column's limit. The length checked differs by
  * column: 16 for the index, 64 for name and type, and 256 for the others.
  */
 public String getWtctBridgeRedirectDirection()
   throws AgentSnmpException {
  // Values up to 256 characters are returned unchanged, including the 27-character constructor
  // value.
  if(wtctBridgeRedirectDirection.length() > 256)
   return wtctBridgeRedirectDirection.substring(0,256);
  return wtctBridgeRedirectDirection;
 }

 public String getWtctBridgeRedirectIndex()
   throws AgentSnmpException {
  // Example: the constructor value wtctBridgeRedirectIndex has 23 characters, so this returns its
  // first 16, wtctBridgeRedire.
  if(wtctBridgeRedirectIndex.length() > 16)
   return wtctBridgeRedirectIndex.substring(0,16);
  return wtctBridgeRedirectIndex;
 }

 public String getWtctBridgeRedirectMetaDataFile()
   throws AgentSnmpException {
  if(wtctBridgeRedirectMetaDataFile.length() > 256)
   return wtctBridgeRedirectMetaDataFile.substring(0,256);
  return wtctBridgeRedirectMetaDataFile;
 }

 public String getWtctBridgeRedirectName()
   throws AgentSnmpException {
  // A 70-character name comes back as its first 64. A name of exactly 64 characters is returned
  // unchanged because the test is strictly greater than.
  if(wtctBridgeRedirectName.length() > 64)
   return wtctBridgeRedirectName.substring(0,64);
  return wtctBridgeRedirectName;
 }

 public String getWtctBridgeRedirectObjectName()
   throws AgentSnmpException {
  if(wtctBridgeRedirectObjectName.length() > 256)
   return wtctBridgeRedirectObjectName.substring(0,256);
  return wtctBridgeRedirectObjectName;
 }

 public String getWtctBridgeRedirectParent()
   throws AgentSnmpException {
  if(wtctBridgeRedirectParent.length() > 256)
   return wtctBridgeRedirectParent.substring(0,256);
  return wtctBridgeRedirectParent;
 }

 public String getWtctBridgeRedirectReplyQ()
   throws AgentSnmpException {
  if(wtctBridgeRedirectReplyQ.length() > 256)
   return wtctBridgeRedirectReplyQ.substring(0,256);
  return wtctBridgeRedirectReplyQ;
 }

 public String getWtctBridgeRedirectSourceAccessPoint()
   throws AgentSnmpException {
  if(wtctBridgeRedirectSourceAccessPoint.length() > 256)
   return wtctBridgeRedirectSourceAccessPoint.substring(0,256);
  return wtctBridgeRedirectSourceAccessPoint;
 }

 public String getWtctBridgeRedirectSourceName()
   throws AgentSnmpException {
  if(wtctBridgeRedirectSourceName.length() > 256)
   return wtctBridgeRedirectSourceName.substring(0,256);
  return wtctBridgeRedirectSourceName;
 }

 public String getWtctBridgeRedirectSourceQspace()
   throws AgentSnmpException {
  if(wtctBridgeRedirectSourceQspace.length() > 256)
   return wtctBridgeRedirectSourceQspace.substring(0,256);
  return wtctBridgeRedirectSourceQspace;
 }

 public String getWtctBridgeRedirectTargetAccessPoint()
   throws AgentSnmpException {
  if(wtctBridgeRedirectTargetAccessPoint.length() > 256)
   return wtctBridgeRedirectTargetAccessPoint.substring(0,256);
  return wtctBridgeRedirectTargetAccessPoint;
 }

 public String getWtctBridgeRedirectTargetName()
   throws AgentSnmpException {
  if(wtctBridgeRedirectTargetName.length() > 256)
   return wtctBridgeRedirectTargetName.substring(0,256);
  return wtctBridgeRedirectTargetName;
 }

 public String getWtctBridgeRedirectTargetQspace()
   throws AgentSnmpException {
  if(wtctBridgeRedirectTargetQspace.length() > 256)
   return wtctBridgeRedirectTargetQspace.substring(0,256);
  return wtctBridgeRedirectTargetQspace;
 }

 public String getWtctBridgeRedirectTranslateFML()
   throws AgentSnmpException {
  if(wtctBridgeRedirectTranslateFML.length() > 256)
   return wtctBridgeRedirectTranslateFML.substring(0,256);
  return wtctBridgeRedirectTranslateFML;
 }

 public String getWtctBridgeRedirectType()
   throws AgentSnmpException {
  if(wtctBridgeRedirectType.length() > 64)
   return wtctBridgeRedirectType.substring(0,64);
  return wtctBridgeRedirectType;
 }
 
 public void setAgentRef(BEA_WEBLOGIC_MIB agentRef){
  agentName = agentRef;
 }
 
 /**
  * Validates in a fixed order: type, then null, then length. The field is assigned only on the
  * last line, so a value rejected by any AgentUtil throw helper leaves the previous index in
  * place.
  */
 public void setWtctBridgeRedirectIndex(
  SnmpVar wtctBridgeRedirectIndex) throws AgentSnmpException {
  boolean valid = false;
  // A value of any other SnmpVar type is reported as a general error rather than a bad value.
  if(!(wtctBridgeRedirectIndex instanceof SnmpString))
   AgentUtil.throwGenErr();
  String value = (String) wtctBridgeRedirectIndex.getVarObject();
  if(value == null)
   AgentUtil.throwBadValue();
  // Example: an empty string (length 0) or a 17-character string leaves valid false and is
  // rejected; lengths 1 through 16 are accepted.
  if((value.length() >= 1) && (value.length() <= 16))
   valid = true;
  if(valid == false)
   AgentUtil.throwBadValue();
  // The stored value is at most 16 characters, so the getter's truncation never applies after a
  // successful set.
  this.wtctBridgeRedirectIndex = value;
 }
}
