/*
 * Holds one row of the web application component table as fields. String getters cut each value to
 * a fixed maximum and keep the cut value, and integer getters return the stored value. The index
 * column alone can be set from an SNMP variable, and that setter validates type, null and length
 * before writing, while setAgentRef stores the owning agent.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * <code>WebAppComponentEntry</code> represents the
 * row object for the conceptual <code>webAppComponentEntry</code>
 * table in the custom MIB.
 *
*/

public final class WebAppComponentEntry extends BaseTableEntry
{

	  /**
	   * String columns begin with their own field name. This one is 20 characters long, so the
	   * first call to getWebAppComponentIndex shortens it to "webAppComponentI".
	   */
	  protected String webAppComponentIndex = "webAppComponentIndex";
	 
	  protected String webAppComponentObjectName = "webAppComponentObjectName";
	 
	  protected String webAppComponentType = "webAppComponentType";
	 
	  protected String webAppComponentName = "webAppComponentName";
	 
	  protected String webAppComponentParent = "webAppComponentParent";
	 
	  protected String webAppComponentApplication = "webAppComponentApplication";
	 
	  protected String webAppComponentURI = "webAppComponentURI";
	 
	  protected String webAppComponentWebServers = "webAppComponentWebServers";
	 
	  /**
	   * Integer columns begin at 1, and no setter in this class changes them.
	   */
	  protected Integer webAppComponentIndexDirectoryEnabled = new Integer(1);
	 
	  protected Integer webAppComponentServletExtensionCaseSensitive = new Integer(1);
	 
	  protected Integer webAppComponentServletReloadCheckSecs = new Integer(1);
	 
	  protected Integer webAppComponentSingleThreadedServletPoolSize = new Integer(1);
	 
	  protected String webAppComponentAuthRealmName = "webAppComponentAuthRealmName";
	 
	  protected String webAppComponentWebAppDescriptor = "webAppComponentWebAppDescriptor";
	 


	// Agent this entry belongs to
	private BEA_WEBLOGIC_MIB agentName = null;

  /////////////////////////////////
  //      GET METHODS            //
  /////////////////////////////////

    public String getWebAppComponentApplication() throws AgentSnmpException {
    	// String getters truncate in place: a value longer than the limit is replaced by its first
    	// limit characters. Limits are 16 for the index, 64 for name, type and auth realm name,
    	// and 256 for application, object name, parent, URI, web servers and descriptor, so a
    	// 300-character URI comes back as 256 characters.
    	if (this.webAppComponentApplication.length() > 256) this.webAppComponentApplication = this.webAppComponentApplication.substring(0,256);
    		return this.webAppComponentApplication;
    }
    public String getWebAppComponentAuthRealmName() throws AgentSnmpException {
    	if (this.webAppComponentAuthRealmName.length() > 64) this.webAppComponentAuthRealmName = this.webAppComponentAuthRealmName.substring(0,64);
    		return this.webAppComponentAuthRealmName;
    }
    public String getWebAppComponentIndex() throws AgentSnmpException {
    	// The limit of 16 equals the maximum the index setter accepts, so only the initial value,
    	// not a value set through the setter, is ever shortened.
    	if (this.webAppComponentIndex.length() > 16) this.webAppComponentIndex = this.webAppComponentIndex.substring(0,16);
    		return this.webAppComponentIndex;
    }
    public Integer getWebAppComponentIndexDirectoryEnabled() throws AgentSnmpException {
    	return this.webAppComponentIndexDirectoryEnabled;
    }
    public String getWebAppComponentName() throws AgentSnmpException {
    	if (this.webAppComponentName.length() > 64) this.webAppComponentName = this.webAppComponentName.substring(0,64);
    		return this.webAppComponentName;
    }
    public String getWebAppComponentObjectName() throws AgentSnmpException {
    	if (this.webAppComponentObjectName.length() > 256) this.webAppComponentObjectName = this.webAppComponentObjectName.substring(0,256);
    		return this.webAppComponentObjectName;
    }
    public String getWebAppComponentParent() throws AgentSnmpException {
    	if (this.webAppComponentParent.length() > 256) this.webAppComponentParent = this.webAppComponentParent.substring(0,256);
    		return this.webAppComponentParent;
    }
    public Integer getWebAppComponentServletExtensionCaseSensitive() throws AgentSnmpException {
    	return this.webAppComponentServletExtensionCaseSensitive;
    }
    public Integer getWebAppComponentServletReloadCheckSecs() throws AgentSnmpException {
    	return this.webAppComponentServletReloadCheckSecs;
    }
    public Integer getWebAppComponentSingleThreadedServletPoolSize() throws AgentSnmpException {
    	return this.webAppComponentSingleThreadedServletPoolSize;
    }
    public String getWebAppComponentType() throws AgentSnmpException {
    	if (this.webAppComponentType.length() > 64) this.webAppComponentType = this.webAppComponentType.substring(0,64);
    		return this.webAppComponentType;
    }
    public String getWebAppComponentURI() throws AgentSnmpException {
    	if (this.webAppComponentURI.length() > 256) this.webAppComponentURI = this.webAppComponentURI.substring(0,256);
    		return this.webAppComponentURI;
    }
    public String getWebAppComponentWebAppDescriptor() throws AgentSnmpException {
    	if (this.webAppComponentWebAppDescriptor.length() > 256) this.webAppComponentWebAppDescriptor = this.webAppComponentWebAppDescriptor.substring(0,256);
    		return this.webAppComponentWebAppDescriptor;
    }
    public String getWebAppComponentWebServers() throws AgentSnmpException {
    	if (this.webAppComponentWebServers.length() > 256) this.webAppComponentWebServers = this.webAppComponentWebServers.substring(0,256);
    		return this.webAppComponentWebServers;
    }

  /////////////////////////////////
  //      SET METHODS            //
  /////////////////////////////////

   public void setAgentRef(BEA_WEBLOGIC_MIB agentParent) {
   		// Replaces the stored agent reference without checking for null.
   		this.agentName = agentParent;
   }



    /**
     * Applies three checks in order: the variable must be an SnmpString or a general error is
     * raised; its String value must be non-null; and it must be 1 to 16 characters or a bad-value
     * error is raised. For example, "app01" is stored, while "" or a 17-character string leaves
     * the field unchanged.
     */
    public void setWebAppComponentIndex (SnmpVar snmpVar) throws AgentSnmpException {
    if(snmpVar instanceof SnmpString) {
    	String val = (String)snmpVar.getVarObject();
     	// This check comes before the length test so that length() is never called on null.
     	if(val == null) AgentUtil.throwBadValue();
     	else {

     		if(!(val.length() >= 1 && val.length() <= 16))
     			AgentUtil.throwBadValue();
     		else
     			webAppComponentIndex = val;

     	}
    } else {
    	// A non-string variable is treated as a general error, unlike a bad string, which gets a
    	// bad-value error.
    	AgentUtil.throwGenErr();
    }
   } 

} // end of class WebAppComponentEntry
