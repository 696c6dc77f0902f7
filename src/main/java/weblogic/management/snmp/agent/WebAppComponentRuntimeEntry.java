/*
 * Represents one row of the web application component runtime table: string columns for identity,
 * status and servlet lists, and integer columns for session counts. Each string getter enforces a
 * maximum length by trimming the field and keeping the trimmed value. The index can be written
 * from an SNMP variable through a checked setter, and setAgentRef ties the row to its agent.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * <code>WebAppComponentRuntimeEntry</code> represents the
 * row object for the conceptual <code>webAppComponentRuntimeEntry</code>
 * table in the custom MIB.
 *
*/

public final class WebAppComponentRuntimeEntry extends BaseTableEntry
{

	  /**
	   * Each string field starts as its own name. This one is 27 characters, so the index getter
	   * cuts it to the 16 characters "webAppComponentR" on first read and stores that.
	   */
	  protected String webAppComponentRuntimeIndex = "webAppComponentRuntimeIndex";
	 
	  protected String webAppComponentRuntimeObjectName = "webAppComponentRuntimeObjectName";
	 
	  protected String webAppComponentRuntimeType = "webAppComponentRuntimeType";
	 
	  protected String webAppComponentRuntimeName = "webAppComponentRuntimeName";
	 
	  protected String webAppComponentRuntimeParent = "webAppComponentRuntimeParent";
	 
	  protected String webAppComponentRuntimeComponentName = "webAppComponentRuntimeComponentName";
	 
	  protected String webAppComponentRuntimeStatus = "webAppComponentRuntimeStatus";
	 
	  protected String webAppComponentRuntimeSourceInfo = "webAppComponentRuntimeSourceInfo";
	 
	  protected String webAppComponentRuntimeServletsSessions = "webAppComponentRuntimeServletsSessions";
	 
	  protected String webAppComponentRuntimeServlets = "webAppComponentRuntimeServlets";
	 
	  /**
	   * The three session counters start at 1 and are returned unchanged by their getters; no
	   * setter here updates them.
	   */
	  protected Integer webAppComponentRuntimeOpenSessionsCurrentCount = new Integer(1);
	 
	  protected Integer webAppComponentRuntimeOpenSessionsHighCount = new Integer(1);
	 
	  protected Integer webAppComponentRuntimeSessionsOpenedTotalCount = new Integer(1);
	 


	// Agent this entry belongs to
	private BEA_WEBLOGIC_MIB agentName = null;

  /////////////////////////////////
  //      GET METHODS            //
  /////////////////////////////////

    public String getWebAppComponentRuntimeComponentName() throws AgentSnmpException {
    	// Each string getter compares the length with its column's maximum and, when over,
    	// overwrites the field with the leading part. Maximums are 16 for the index, 64 for
    	// component name, name, status and type, 256 for object name, parent and source info, and
    	// 2048 for the servlet and servlet session lists. For example, a 2100-character servlet
    	// list is cut to 2048 characters and stays that way for later reads.
    	if (this.webAppComponentRuntimeComponentName.length() > 64) this.webAppComponentRuntimeComponentName = this.webAppComponentRuntimeComponentName.substring(0,64);
    		return this.webAppComponentRuntimeComponentName;
    }
    public String getWebAppComponentRuntimeIndex() throws AgentSnmpException {
    	// Sixteen matches the upper bound in setWebAppComponentRuntimeIndex, so an index accepted
    	// there passes through unchanged.
    	if (this.webAppComponentRuntimeIndex.length() > 16) this.webAppComponentRuntimeIndex = this.webAppComponentRuntimeIndex.substring(0,16);
    		return this.webAppComponentRuntimeIndex;
    }
    public String getWebAppComponentRuntimeName() throws AgentSnmpException {
    	if (this.webAppComponentRuntimeName.length() > 64) this.webAppComponentRuntimeName = this.webAppComponentRuntimeName.substring(0,64);
    		return this.webAppComponentRuntimeName;
    }
    public String getWebAppComponentRuntimeObjectName() throws AgentSnmpException {
    	if (this.webAppComponentRuntimeObjectName.length() > 256) this.webAppComponentRuntimeObjectName = this.webAppComponentRuntimeObjectName.substring(0,256);
    		return this.webAppComponentRuntimeObjectName;
    }
    public Integer getWebAppComponentRuntimeOpenSessionsCurrentCount() throws AgentSnmpException {
    	return this.webAppComponentRuntimeOpenSessionsCurrentCount;
    }
    public Integer getWebAppComponentRuntimeOpenSessionsHighCount() throws AgentSnmpException {
    	return this.webAppComponentRuntimeOpenSessionsHighCount;
    }
    public String getWebAppComponentRuntimeParent() throws AgentSnmpException {
    	if (this.webAppComponentRuntimeParent.length() > 256) this.webAppComponentRuntimeParent = this.webAppComponentRuntimeParent.substring(0,256);
    		return this.webAppComponentRuntimeParent;
    }
    public String getWebAppComponentRuntimeServlets() throws AgentSnmpException {
    	if (this.webAppComponentRuntimeServlets.length() > 2048) this.webAppComponentRuntimeServlets = this.webAppComponentRuntimeServlets.substring(0,2048);
    		return this.webAppComponentRuntimeServlets;
    }
    public String getWebAppComponentRuntimeServletsSessions() throws AgentSnmpException {
    	if (this.webAppComponentRuntimeServletsSessions.length() > 2048) this.webAppComponentRuntimeServletsSessions = this.webAppComponentRuntimeServletsSessions.substring(0,2048);
    		return this.webAppComponentRuntimeServletsSessions;
    }
    public Integer getWebAppComponentRuntimeSessionsOpenedTotalCount() throws AgentSnmpException {
    	return this.webAppComponentRuntimeSessionsOpenedTotalCount;
    }
    public String getWebAppComponentRuntimeSourceInfo() throws AgentSnmpException {
    	if (this.webAppComponentRuntimeSourceInfo.length() > 256) this.webAppComponentRuntimeSourceInfo = this.webAppComponentRuntimeSourceInfo.substring(0,256);
    		return this.webAppComponentRuntimeSourceInfo;
    }
    public String getWebAppComponentRuntimeStatus() throws AgentSnmpException {
    	if (this.webAppComponentRuntimeStatus.length() > 64) this.webAppComponentRuntimeStatus = this.webAppComponentRuntimeStatus.substring(0,64);
    		return this.webAppComponentRuntimeStatus;
    }
    public String getWebAppComponentRuntimeType() throws AgentSnmpException {
    	if (this.webAppComponentRuntimeType.length() > 64) this.webAppComponentRuntimeType = this.webAppComponentRuntimeType.substring(0,64);
    		return this.webAppComponentRuntimeType;
    }

  /////////////////////////////////
  //      SET METHODS            //
  /////////////////////////////////

   public void setAgentRef(BEA_WEBLOGIC_MIB agentParent) {
   		// The given reference replaces the previous one, and null is accepted.
   		this.agentName = agentParent;
   }



    /**
     * Only a non-null SnmpString value of 1 to 16 characters is stored; a bad string gets a
     * bad-value error and a variable of another type gets a general error, leaving the field as it
     * was in every failing case.
     */
    public void setWebAppComponentRuntimeIndex (SnmpVar snmpVar) throws AgentSnmpException {
    if(snmpVar instanceof SnmpString) {
    	// The value object is cast to String, which depends on SnmpString yielding a String.
    	String val = (String)snmpVar.getVarObject();
     	// This null test must come first, or the length check below would be called on null.
     	if(val == null) AgentUtil.throwBadValue();
     	else {

     		// For instance, a 1-character "7" and a 16-character string are accepted, but an empty
     		// string or one of 17 characters is rejected.
     		if(!(val.length() >= 1 && val.length() <= 16))
     			AgentUtil.throwBadValue();
     		else
     			webAppComponentRuntimeIndex = val;

     	}
    } else {
    	// Reached only when the variable is not an SnmpString, so a type mismatch is reported
    	// differently from an out-of-range value.
    	AgentUtil.throwGenErr();
    }
   } 

} // end of class WebAppComponentRuntimeEntry
