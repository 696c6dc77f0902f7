/*
 * Holds one row of the web server runtime table as six string columns and hands them to the
 * request handler with length caps applied. Each column field starts out holding its own column
 * name, so a row that is never filled in still answers with that text. Only the index column can
 * be written, through setWebServerRuntimeIndex, which checks type and length before storing.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class WebServerRuntimeEntry extends BaseTableEntry 
{

        protected String webServerRuntimeIndex = "webServerRuntimeIndex";
	
        protected String webServerRuntimeObjectName = "webServerRuntimeObjectName";
	
        protected String webServerRuntimeType = "webServerRuntimeType";
	
        protected String webServerRuntimeName = "webServerRuntimeName";
	
        protected String webServerRuntimeParent = "webServerRuntimeParent";
	
        protected String webServerRuntimeWebServerName = "webServerRuntimeWebServerName";

	private BEA_WEBLOGIC_MIB agentName;

        /**
         * Values longer than 16 characters are cut to their first 16, so a 20-character index
         * comes back as characters 0 to 15.
         */
        public String getWebServerRuntimeIndex() throws AgentSnmpException
	{
           if(webServerRuntimeIndex.length() > 16) return webServerRuntimeIndex.substring(0,16);
           return webServerRuntimeIndex;  
	}
        public String getWebServerRuntimeName() throws AgentSnmpException
	{
           if(webServerRuntimeName.length() > 64) return webServerRuntimeName.substring(0,64);
           return webServerRuntimeName;  
	}
        /**
         * The object name and parent getters cap at 256 characters, and the name, type and web
         * server name getters cap at 64.
         */
        public String getWebServerRuntimeObjectName() throws AgentSnmpException
	{
           if(webServerRuntimeObjectName.length() > 256) return webServerRuntimeObjectName.substring(0,256);
           return webServerRuntimeObjectName;  
	}
        public String getWebServerRuntimeParent() throws AgentSnmpException
	{
           if(webServerRuntimeParent.length() > 256) return webServerRuntimeParent.substring(0,256);
           return webServerRuntimeParent;  
	}
        public String getWebServerRuntimeType() throws AgentSnmpException
	{
           if(webServerRuntimeType.length() > 64) return webServerRuntimeType.substring(0,64);
           return webServerRuntimeType;  
	}
        public String getWebServerRuntimeWebServerName() throws AgentSnmpException
	{
           if(webServerRuntimeWebServerName.length() > 64) return webServerRuntimeWebServerName.substring(0,64);
           return webServerRuntimeWebServerName;  
	}


    /**
     * Records the agent the row belongs to; the handler calls this on each row it creates.
     */
    public void setAgentRef(BEA_WEBLOGIC_MIB agentName)
    {
	this.agentName = agentName;
	return;
    }

    
/**
 * Accepts only an SnmpString whose text is 1 to 16 characters long, matching the getter's cap. A
 * wrong variable type is reported as genErr, and a null or out-of-range value as badValue. Only
 * after these checks is the index replaced.
 */
public void setWebServerRuntimeIndex(SnmpVar var) throws AgentSnmpException {
    if (!(var instanceof SnmpString)) {
    AgentUtil.throwGenErr();
    }
    String value = (String) var.getVarObject();
    if (value == null ) {
            AgentUtil.throwBadValue();
    }
    if (value.length() < 1 || value.length() > 16 ) { 
    AgentUtil.throwBadValue();
    }
    webServerRuntimeIndex = value;
}
}
