/*
 * Holds one table row: five string columns, a pool count that starts at 1, and an agent reference.
 * Each string getter trims its field in place to a fixed maximum before returning it, so after one
 * read the stored value stays shortened. Only the index has a setter, and it checks the incoming
 * SNMP value before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class 
WlecConnectionServiceRuntimeEntry extends BaseTableEntry {

  /**
   * Each string starts out equal to its own field name; of these, only the index can be replaced
   * through this class.
   */
  protected  String          wlecConnectionServiceRuntimeIndex = "wlecConnectionServiceRuntimeIndex";
  protected  String          wlecConnectionServiceRuntimeObjectName = "wlecConnectionServiceRuntimeObjectName";
  protected  String          wlecConnectionServiceRuntimeType = "wlecConnectionServiceRuntimeType";
  protected  String          wlecConnectionServiceRuntimeName = "wlecConnectionServiceRuntimeName";
  protected  String          wlecConnectionServiceRuntimeParent = "wlecConnectionServiceRuntimeParent";
   protected  Integer         wlecConnectionServiceRuntimeConnectionPoolCount = new Integer(1);

  private BEA_WEBLOGIC_MIB agentName;

   public  Integer
  getWlecConnectionServiceRuntimeConnectionPoolCount() throws AgentSnmpException {
      return this.wlecConnectionServiceRuntimeConnectionPoolCount;
  }
  public  String
  getWlecConnectionServiceRuntimeIndex() throws AgentSnmpException {
      // At most 16 characters, the same bound the index setter enforces; e.g. a 20-character value
      // is cut to its first 16, and the field keeps the cut form.
      if (wlecConnectionServiceRuntimeIndex.length() > 16) {
	  wlecConnectionServiceRuntimeIndex = wlecConnectionServiceRuntimeIndex.substring(0, 16);
      }
      return this.wlecConnectionServiceRuntimeIndex;
      }
   public  String
  getWlecConnectionServiceRuntimeName() throws AgentSnmpException {
      if (wlecConnectionServiceRuntimeName.length() > 64) {
	  wlecConnectionServiceRuntimeName = wlecConnectionServiceRuntimeName.substring(0, 64);
      }
      return this.wlecConnectionServiceRuntimeName;
  }
  public  String
  getWlecConnectionServiceRuntimeObjectName() throws AgentSnmpException {
      // Object name and parent allow 256 characters; type and name allow 64.
      if (wlecConnectionServiceRuntimeObjectName.length() > 256) {
	  wlecConnectionServiceRuntimeObjectName = wlecConnectionServiceRuntimeObjectName.substring(0, 256);
      }
      return this.wlecConnectionServiceRuntimeObjectName;
  }
  public  String
  getWlecConnectionServiceRuntimeParent() throws AgentSnmpException {
      if (wlecConnectionServiceRuntimeParent.length() > 256) {
	  wlecConnectionServiceRuntimeParent = wlecConnectionServiceRuntimeParent.substring(0, 256);
      }
      return this.wlecConnectionServiceRuntimeParent;
  }
  public  String
  getWlecConnectionServiceRuntimeType() throws AgentSnmpException {
      if (wlecConnectionServiceRuntimeType.length() > 64) {
	  wlecConnectionServiceRuntimeType = wlecConnectionServiceRuntimeType.substring(0, 64);
      }
      return this.wlecConnectionServiceRuntimeType;
  }
  public void setAgentRef(BEA_WEBLOGIC_MIB agentRef){
    this.agentName = agentRef;
    }
  public void
  setWlecConnectionServiceRuntimeIndex(SnmpVar i) throws AgentSnmpException {
      // A value that is not an SnmpString is reported as a general error; a null payload, or a
      // length outside 1 to 16 (so an empty string too), is reported as a bad value.
      if (!(i instanceof SnmpString)) {
	  AgentUtil.throwGenErr();
      }
      String s = (String) i.getVarObject();
      if (s == null) {
	  AgentUtil.throwBadValue();
      }
      if(s.length() < 1 || 
	 s.length() > 16)	{
	  AgentUtil.throwBadValue();
      }
      this.wlecConnectionServiceRuntimeIndex = s;
  }

}
