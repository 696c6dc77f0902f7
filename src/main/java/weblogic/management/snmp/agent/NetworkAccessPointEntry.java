/*
 * Holds one row of a network access point table for an SNMP agent, with each column kept in a
 * protected field. String columns start as their own names and integer columns start as 1. Each
 * string getter clips its field to that column's maximum length and writes the clipped value back,
 * so the field stays shortened after the first read. The index column is the only one with a
 * setter, which validates an incoming SNMP string before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class NetworkAccessPointEntry extends BaseTableEntry {

        /**
         * Defaults are placeholders until replaced: each string column holds its own name and each
         * Integer column holds 1.
         */
        protected String networkAccessPointIndex =  "networkAccessPointIndex";
        protected String networkAccessPointObjectName =  "networkAccessPointObjectName";
        protected String networkAccessPointType =  "networkAccessPointType";
        protected String networkAccessPointName =  "networkAccessPointName";
        protected String networkAccessPointParent =  "networkAccessPointParent";
        protected Integer networkAccessPointAcceptBacklog =  new Integer(1);
        protected Integer networkAccessPointCompleteCOMMessageTimeout =  new Integer(1);
        protected Integer networkAccessPointCompleteHTTPMessageTimeout =  new Integer(1);
        protected Integer networkAccessPointCompleteT3MessageTimeout =  new Integer(1);
        protected String networkAccessPointListenAddress =  "networkAccessPointListenAddress";
        protected Integer networkAccessPointListenPort =  new Integer(1);
        protected Integer networkAccessPointLoginTimeoutMillisSSL =  new Integer(1);
        protected Integer networkAccessPointLoginTimeoutMillis =  new Integer(1);
        protected Integer networkAccessPointSSLListenPort =  new Integer(1);
        protected Integer networkAccessPointTunnelingClientPingSecs =  new Integer(1);
        protected Integer networkAccessPointTunnelingClientTimeoutSecs =  new Integer(1);

        private BEA_WEBLOGIC_MIB agentName;

        public Integer getNetworkAccessPointAcceptBacklog() throws AgentSnmpException {
                return networkAccessPointAcceptBacklog;
        }

        public Integer getNetworkAccessPointCompleteCOMMessageTimeout() throws AgentSnmpException {
                return networkAccessPointCompleteCOMMessageTimeout;
        }

        public Integer getNetworkAccessPointCompleteHTTPMessageTimeout() throws AgentSnmpException {
                return networkAccessPointCompleteHTTPMessageTimeout;
        }

        public Integer getNetworkAccessPointCompleteT3MessageTimeout() throws AgentSnmpException {
                return networkAccessPointCompleteT3MessageTimeout;
        }

        /**
         * Limit is 16 characters; the 23-character default "networkAccessPointIndex" is cut to
         * "networkAccessPoi", and that shorter value replaces the field.
         */
        public String getNetworkAccessPointIndex() throws AgentSnmpException {
		if(networkAccessPointIndex.length() > 16){
			networkAccessPointIndex = networkAccessPointIndex.substring(0,16);
		}

		return networkAccessPointIndex;
        }

        /**
         * Same clip-and-store pattern with a 256-character limit; the default is far shorter and
         * is returned unchanged.
         */
        public String getNetworkAccessPointListenAddress() throws AgentSnmpException {
		if(networkAccessPointListenAddress.length() > 256){
			networkAccessPointListenAddress = networkAccessPointListenAddress.substring(0,256);
		}

		return networkAccessPointListenAddress;
	}

        public Integer getNetworkAccessPointListenPort() throws AgentSnmpException {
                return networkAccessPointListenPort;
        }

        public Integer getNetworkAccessPointLoginTimeoutMillis() throws AgentSnmpException {
                return networkAccessPointLoginTimeoutMillis;
        }

        public Integer getNetworkAccessPointLoginTimeoutMillisSSL() throws AgentSnmpException {
                return networkAccessPointLoginTimeoutMillisSSL;
        }

        /**
         * Limit here is 64; the 22-character default passes through untouched.
         */
        public String getNetworkAccessPointName() throws AgentSnmpException {
		if(networkAccessPointName.length() > 64){
			networkAccessPointName = networkAccessPointName.substring(0,64);
		}

		return 	networkAccessPointName;
        }

        /**
         * Object name and parent share the 256-character limit used for the listen address.
         */
        public String getNetworkAccessPointObjectName() throws AgentSnmpException {
		if(networkAccessPointObjectName.length() > 256){
			networkAccessPointObjectName = networkAccessPointObjectName.substring(0,256);
		}

		return 	networkAccessPointObjectName;
        }

        public String getNetworkAccessPointParent() throws AgentSnmpException {
		if(networkAccessPointParent.length() > 256){
			networkAccessPointParent = networkAccessPointParent.substring(0,256);
		}

		return 	networkAccessPointParent;
        }

        public Integer getNetworkAccessPointSSLListenPort() throws AgentSnmpException {
                return networkAccessPointSSLListenPort;
        }

        public Integer getNetworkAccessPointTunnelingClientPingSecs() throws AgentSnmpException {
                return networkAccessPointTunnelingClientPingSecs;
        }

        public Integer getNetworkAccessPointTunnelingClientTimeoutSecs() throws AgentSnmpException {
                return networkAccessPointTunnelingClientTimeoutSecs;
        }

        /**
         * Type uses the same 64-character limit as the name.
         */
        public String getNetworkAccessPointType() throws AgentSnmpException {
		if(networkAccessPointType.length() > 64){
			networkAccessPointType = networkAccessPointType.substring(0,64);
		}

		return 	networkAccessPointType;
        }

        public void setAgentRef(BEA_WEBLOGIC_MIB agentRef){
                this.agentName = agentRef;
        }

        public void setNetworkAccessPointIndex(SnmpVar value) throws AgentSnmpException {
		// The type check runs first so that the String cast below only sees SnmpString values;
		// anything else is reported as a general error rather than a bad value.
		if(!(value instanceof SnmpString)){
			AgentUtil.throwGenErr();
		}

		String snmp_value=  (String) value.getVarObject ();
		// A null payload is reported as a bad value before its length is read.
		if (snmp_value == null ){
			AgentUtil.throwBadValue();
		}

		// Accepted lengths run from 1 to 16 inclusive, so an empty or 17-character string is
		// refused. A stored value then already fits the getter's 16-character clip and is never
		// trimmed later.
		if ( (snmp_value.length() < 1) || (snmp_value.length() > 16) ){
			AgentUtil.throwBadValue ();
		}

		// The field is replaced only after all three checks pass.
		networkAccessPointIndex = snmp_value;
        }

}
