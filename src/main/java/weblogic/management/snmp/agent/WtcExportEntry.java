/*
 * Holds one row of the WTC export table as string columns, and each column defaults to its own
 * column name until it is replaced. Each getter returns its value cut to a column-specific maximum
 * length of 16, 64 or 256 characters. The index is the only column with a setter, and that setter
 * checks the SNMP value before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class WtcExportEntry extends BaseTableEntry {
    protected  String wtcExportIndex = "wtcExportIndex";
    protected  String wtcExportObjectName =
        "wtcExportObjectName";
    protected  String wtcExportType =
        "wtcExportType";
    protected  String wtcExportName =
        "wtcExportName";
    protected  String wtcExportParent =
        "wtcExportParent";
    protected  String wtcExportEJBName =
        "wtcExportEJBName";
    protected  String wtcExportLocalAccessPoint =
        "wtcExportLocalAccessPoint";
    protected  String wtcExportRemoteName =
        "wtcExportRemoteName";
    protected  String wtcExportResourceName =
        "wtcExportResourceName";


    /**
     * MIB agent reference stored by setAgentRef.
     */
    private BEA_WEBLOGIC_MIB agentName;

    public WtcExportEntry() {
    }



    public String getWtcExportEJBName() throws AgentSnmpException
    {


        // Values longer than 256 characters are cut to the first 256, so a 300-character name
        // returns characters 0 to 255, while a name of exactly 256 passes unchanged.
        if (wtcExportEJBName.length() > 256 )
            return wtcExportEJBName.substring(0,256);
        return wtcExportEJBName;


    }


    public String getWtcExportIndex() throws AgentSnmpException
    {


        // The index is capped at 16 characters, the same upper bound that setWtcExportIndex
        // enforces, so an index stored through that setter is returned whole.
        if (wtcExportIndex.length() > 16 )
            return wtcExportIndex.substring(0,16);
        return wtcExportIndex;


    }


    public String getWtcExportLocalAccessPoint() throws AgentSnmpException
    {


        if (wtcExportLocalAccessPoint.length() > 256 )
            return wtcExportLocalAccessPoint.substring(0,256);
        return wtcExportLocalAccessPoint;


    }


    public String getWtcExportName() throws AgentSnmpException
    {


        // Name and type are capped at 64 characters rather than 256.
        if (wtcExportName.length() > 64 )
            return wtcExportName.substring(0,64);
        return wtcExportName;


    }


    public String getWtcExportObjectName() throws AgentSnmpException
    {


        if (wtcExportObjectName.length() > 256 )
            return wtcExportObjectName.substring(0,256);
        return wtcExportObjectName;


    }


    public String getWtcExportParent() throws AgentSnmpException
    {


        if (wtcExportParent.length() > 256 )
            return wtcExportParent.substring(0,256);
        return wtcExportParent;


    }


    public String getWtcExportRemoteName() throws AgentSnmpException
    {


        if (wtcExportRemoteName.length() > 256 )
            return wtcExportRemoteName.substring(0,256);
        return wtcExportRemoteName;


    }


    public String getWtcExportResourceName() throws AgentSnmpException
    {


        if (wtcExportResourceName.length() > 256 )
            return wtcExportResourceName.substring(0,256);
        return wtcExportResourceName;


    }


    public String getWtcExportType() throws AgentSnmpException
    {


        if (wtcExportType.length() > 64 )
            return wtcExportType.substring(0,64);
        return wtcExportType;


    }


    public  void setAgentRef(BEA_WEBLOGIC_MIB agentRef)
    {
        agentName = agentRef;
    }



    public  void setWtcExportIndex( SnmpVar val ) throws AgentSnmpException
    {
        // Anything other than an SnmpString is reported as a general error through AgentUtil
        // before the value is read.
        if( !(val instanceof SnmpString)) AgentUtil.throwGenErr();

        String v = (String)val.getVarObject();
        if ( v == null ) AgentUtil.throwBadValue();
        // Accepts lengths from 1 to 16 inclusive, so an empty string or a 17-character value is
        // refused as a bad value.
        if ( (v.length() < 1) || (v.length() > 16) )
            AgentUtil.throwBadValue();
           wtcExportIndex = v;

    }

}
