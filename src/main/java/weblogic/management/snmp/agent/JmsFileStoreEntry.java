/*
 * Holds one row of a JMS file-store table as seven strings, each starting out as the text of its
 * own attribute name until replaced. Every getter caps its field at a fixed length, writes the
 * shortened string back into the field, and returns it. Only the index has a setter, which checks
 * type and length, and setAgentRef stores the agent for the row.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JmsFileStoreEntry extends BaseTableEntry {
        protected String jmsFileStoreIndex          = "jmsFileStoreIndex";
        protected String jmsFileStoreObjectName     = "jmsFileStoreObjectName";
        protected String jmsFileStoreType           = "jmsFileStoreType";
        protected String jmsFileStoreName           = "jmsFileStoreName";
        protected String jmsFileStoreParent         = "jmsFileStoreParent";
        protected String jmsFileStoreJMSServer      = "jmsFileStoreJMSServer";
        protected String jmsFileStoreDirectory      = "jmsFileStoreDirectory";



        /**
         * Assigned only through setAgentRef; none of the methods shown read it.
         */
        private BEA_WEBLOGIC_MIB agentName;
        public JmsFileStoreEntry() { }

        public String getJmsFileStoreDirectory() throws AgentSnmpException{
                        // The truncation is stored back, so a 300-character directory becomes its
                        // first 256 characters on the first read and stays that way. The caps are
                        // 16 for the index, 64 for name and type, and 256 for the others.
                        if (jmsFileStoreDirectory.length() > 256)
                        jmsFileStoreDirectory = jmsFileStoreDirectory.substring(0,256);
                return jmsFileStoreDirectory;
        }


        /**
         * The 16-character cap matches the 1 to 16 range that setJmsFileStoreIndex enforces, so an
         * index set through the setter is never cut.
         */
        public String getJmsFileStoreIndex() throws AgentSnmpException{
                        if (jmsFileStoreIndex.length() > 16)
                        jmsFileStoreIndex = jmsFileStoreIndex.substring(0,16);
                return jmsFileStoreIndex;
        }


        public String getJmsFileStoreJMSServer() throws AgentSnmpException{
                        if (jmsFileStoreJMSServer.length() > 256)
                        jmsFileStoreJMSServer = jmsFileStoreJMSServer.substring(0,256);
                return jmsFileStoreJMSServer;
        }


        public String getJmsFileStoreName() throws AgentSnmpException{
                        if (jmsFileStoreName.length() > 64)
                        jmsFileStoreName = jmsFileStoreName.substring(0,64);
                return jmsFileStoreName;
        }


        public String getJmsFileStoreObjectName() throws AgentSnmpException{
                        if (jmsFileStoreObjectName.length() > 256)
                        jmsFileStoreObjectName = jmsFileStoreObjectName.substring(0,256);
                return jmsFileStoreObjectName;
        }


        public String getJmsFileStoreParent() throws AgentSnmpException{
                        if (jmsFileStoreParent.length() > 256)
                        jmsFileStoreParent = jmsFileStoreParent.substring(0,256);
                return jmsFileStoreParent;
        }


        public String getJmsFileStoreType() throws AgentSnmpException{
                        if (jmsFileStoreType.length() > 64)
                        jmsFileStoreType = jmsFileStoreType.substring(0,64);
                return jmsFileStoreType;
        }


        public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
                this.agentName = agentName;
        }

        /**
         * Accepts only an SnmpString of 1 to 16 characters: any other SnmpVar type gives a general
         * error, while a null, empty or 17-character value gives bad value. The field is assigned
         * only after all checks pass.
         */
        public void setJmsFileStoreIndex(SnmpVar var) throws AgentSnmpException {

         if (!(var instanceof SnmpString)) {
            AgentUtil.throwGenErr();
          }

          String value = (String)var.getVarObject();
          if (value == null ) {
            AgentUtil.throwBadValue();
          }
          if (value.length() < 1 || value.length() > 16) {
            AgentUtil.throwBadValue();
          }
                this.jmsFileStoreIndex = value;
        }

}
