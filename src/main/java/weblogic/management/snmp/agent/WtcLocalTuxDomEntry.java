/*
 * Holds one row of a table as fields, with string columns starting out as their own column names
 * and integer columns starting at 1. The string getters cap each value at a fixed length: 16
 * characters for the index, 64 for name and type, and 256 for the rest. The integer getters return
 * the stored object unchanged. Only the index can be changed, through a setter that takes an
 * SnmpVar, accepts only an SnmpString of 1 to 16 characters, and throws GenErr or BadValue
 * otherwise. setAgentRef stores the agent reference in a private field.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * Class WtcLocalTuxDomEntry - class to interact with weblogic to get/set variables for 
 * SNMP get/set requests.
 */

public class WtcLocalTuxDomEntry extends BaseTableEntry {

  /**
   * Because each string field starts as its column name rather than null, a row that is never
   * assigned still returns that text from its getter.
   */
  protected String wtcLocalTuxDomIndex = "wtcLocalTuxDomIndex";  
  protected String wtcLocalTuxDomObjectName = "wtcLocalTuxDomObjectName";  
  protected String wtcLocalTuxDomType = "wtcLocalTuxDomType";  
  protected String wtcLocalTuxDomName = "wtcLocalTuxDomName";  
  protected String wtcLocalTuxDomParent = "wtcLocalTuxDomParent";  
  protected String wtcLocalTuxDomAccessPoint = "wtcLocalTuxDomAccessPoint";  
  protected String wtcLocalTuxDomAccessPointId = "wtcLocalTuxDomAccessPointId";  
  /**
   * The integer columns start at 1 and have no setters here, so they keep that value unless a
   * subclass changes it.
   */
  protected Integer wtcLocalTuxDomBlockTime = new Integer(1);  
  protected Integer wtcLocalTuxDomCmpLimit = new Integer(1);  
  protected String wtcLocalTuxDomConnectionPolicy = "wtcLocalTuxDomConnectionPolicy";  
  protected String wtcLocalTuxDomConnPrincipalName = "wtcLocalTuxDomConnPrincipalName";  
  protected String wtcLocalTuxDomInteroperate = "wtcLocalTuxDomInteroperate";  
  protected String wtcLocalTuxDomMaxEncryptBits = "wtcLocalTuxDomMaxEncryptBits";  
  protected Integer wtcLocalTuxDomMaxRetries = new Integer(1);  
  protected String wtcLocalTuxDomMinEncryptBits = "wtcLocalTuxDomMinEncryptBits";  
  protected String wtcLocalTuxDomNWAddr = "wtcLocalTuxDomNWAddr";  
  protected Integer wtcLocalTuxDomRetryInterval = new Integer(1);  
  protected String wtcLocalTuxDomSecurity = "wtcLocalTuxDomSecurity";  
	/**
	 * Private, and set only through setAgentRef.
	 */
	private BEA_WEBLOGIC_MIB agentName;

      public String getWtcLocalTuxDomAccessPoint() throws AgentSnmpException {
	// A value over 256 characters comes back as its first 256. For example, a 300-character value
	// returns characters 0 to 255, while a value of 256 or fewer is returned as is.
	if (wtcLocalTuxDomAccessPoint.length() > 256)
	return wtcLocalTuxDomAccessPoint.substring(0,256);
	return wtcLocalTuxDomAccessPoint;
      }

      public String getWtcLocalTuxDomAccessPointId() throws AgentSnmpException {
	if (wtcLocalTuxDomAccessPointId.length() > 256)
	return wtcLocalTuxDomAccessPointId.substring(0,256);
	return wtcLocalTuxDomAccessPointId;
      }

      /**
       * No range check or copy is made here; the same Integer object held by the field is handed
       * back.
       */
      public Integer getWtcLocalTuxDomBlockTime() throws AgentSnmpException {
	return wtcLocalTuxDomBlockTime;
      }

      public Integer getWtcLocalTuxDomCmpLimit() throws AgentSnmpException {
	return wtcLocalTuxDomCmpLimit;
      }

      public String getWtcLocalTuxDomConnPrincipalName() throws AgentSnmpException {
	if (wtcLocalTuxDomConnPrincipalName.length() > 256)
	return wtcLocalTuxDomConnPrincipalName.substring(0,256);
	return wtcLocalTuxDomConnPrincipalName;
      }

      public String getWtcLocalTuxDomConnectionPolicy() throws AgentSnmpException {
	if (wtcLocalTuxDomConnectionPolicy.length() > 256)
	return wtcLocalTuxDomConnectionPolicy.substring(0,256);
	return wtcLocalTuxDomConnectionPolicy;
      }

      /**
       * The index is limited to 16 characters, which matches the range enforced by the setter
       * below.
       */
      public String getWtcLocalTuxDomIndex() throws AgentSnmpException {
	// The starting value "wtcLocalTuxDomIndex" has 19 characters, so until the setter runs this
	// returns only its first 16, "wtcLocalTuxDomIn".
	if (wtcLocalTuxDomIndex.length() > 16)
	return wtcLocalTuxDomIndex.substring(0,16);
	return wtcLocalTuxDomIndex;
      }

      public String getWtcLocalTuxDomInteroperate() throws AgentSnmpException {
	if (wtcLocalTuxDomInteroperate.length() > 256)
	return wtcLocalTuxDomInteroperate.substring(0,256);
	return wtcLocalTuxDomInteroperate;
      }

      public String getWtcLocalTuxDomMaxEncryptBits() throws AgentSnmpException {
	if (wtcLocalTuxDomMaxEncryptBits.length() > 256)
	return wtcLocalTuxDomMaxEncryptBits.substring(0,256);
	return wtcLocalTuxDomMaxEncryptBits;
      }

      public Integer getWtcLocalTuxDomMaxRetries() throws AgentSnmpException {
	return wtcLocalTuxDomMaxRetries;
      }

      public String getWtcLocalTuxDomMinEncryptBits() throws AgentSnmpException {
	if (wtcLocalTuxDomMinEncryptBits.length() > 256)
	return wtcLocalTuxDomMinEncryptBits.substring(0,256);
	return wtcLocalTuxDomMinEncryptBits;
      }

      public String getWtcLocalTuxDomNWAddr() throws AgentSnmpException {
	if (wtcLocalTuxDomNWAddr.length() > 256)
	return wtcLocalTuxDomNWAddr.substring(0,256);
	return wtcLocalTuxDomNWAddr;
      }

      public String getWtcLocalTuxDomName() throws AgentSnmpException {
	// The name column uses a 64-character cap instead of 256, so the 18-character default comes
	// back whole.
	if (wtcLocalTuxDomName.length() > 64)
	return wtcLocalTuxDomName.substring(0,64);
	return wtcLocalTuxDomName;
      }

      public String getWtcLocalTuxDomObjectName() throws AgentSnmpException {
	if (wtcLocalTuxDomObjectName.length() > 256)
	return wtcLocalTuxDomObjectName.substring(0,256);
	return wtcLocalTuxDomObjectName;
      }

      public String getWtcLocalTuxDomParent() throws AgentSnmpException {
	if (wtcLocalTuxDomParent.length() > 256)
	return wtcLocalTuxDomParent.substring(0,256);
	return wtcLocalTuxDomParent;
      }

      public Integer getWtcLocalTuxDomRetryInterval() throws AgentSnmpException {
	return wtcLocalTuxDomRetryInterval;
      }

      public String getWtcLocalTuxDomSecurity() throws AgentSnmpException {
	if (wtcLocalTuxDomSecurity.length() > 256)
	return wtcLocalTuxDomSecurity.substring(0,256);
	return wtcLocalTuxDomSecurity;
      }

      public String getWtcLocalTuxDomType() throws AgentSnmpException {
	// The type column shares the 64-character cap with the name column.
	if (wtcLocalTuxDomType.length() > 64)
	return wtcLocalTuxDomType.substring(0,64);
	return wtcLocalTuxDomType;
      }

	/**
	 * Only stores the reference; no other shown method of this class reads agentName.
	 */
	public void setAgentRef(BEA_WEBLOGIC_MIB agent) {

	    agentName = agent;
	}

    public void setWtcLocalTuxDomIndex(SnmpVar val) throws AgentSnmpException {
	// s stays null only until the type check below has passed.
	String s = null;

		// A value of the wrong SNMP type gives a general error rather than BadValue.
		if(!(val instanceof SnmpString)) { 

	    AgentUtil.throwGenErr();
	}
	// This cast is reached only for an SnmpString, because throwGenErr above throws for any other
	// type.
	s = (String)val.getVarObject();
	// A null string is rejected as BadValue, which keeps the length check below from calling
	// length() on null.
	if (s == null) {
	    
	    AgentUtil.throwBadValue();
	}
	
	// Both an empty string and one longer than 16 characters are refused, so a stored index is
	// always 1 to 16 characters long.
	if(s.length() < 1 || s.length() > 16) 
	    AgentUtil.throwBadValue();

	// Only values that pass both checks are stored, so an index set here is never trimmed by the
	// getter's 16-character cap.
	wtcLocalTuxDomIndex = s;
    }
}
