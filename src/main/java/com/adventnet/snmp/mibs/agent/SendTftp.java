/*
 * Starts a TFTP transfer when a status value is set, using the host, source file and destination
 * file held by the first three children of the status node's parent. init locates those nodes,
 * setReqMesg validates the value and launches the transfer, and getReqMesg reports the last
 * accepted status.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.SnmpAgentData;
import com.adventnet.tftp.TftpClient;
import com.adventnet.utils.agent.utils_2;

import java.util.Vector;

public class SendTftp implements SnmpAgentData , InitSnmpAgentData
{
    /**
     * Last accepted value, 1 or 2; it reads 0 until a set succeeds.
     */
    int status;
    AgentMibNode serverNode;
    AgentMibNode srcFileNode ;
    AgentMibNode destFileNode ;
    
    public void init(AgentMibNode node,String format)
    {
        // The parent must have at least three children, in the order server, source file,
        // destination file.
        Vector v = node.getParent().getChildList();
        serverNode =(AgentMibNode)v.elementAt(0) ;
        srcFileNode=(AgentMibNode)v.elementAt(1);
        destFileNode=(AgentMibNode)v.elementAt(2);
        utils_2.debugPrintLow("Initializing tftp client with follwoing params:: host: "+serverNode+", src: "+srcFileNode+", destFileNode: "+destFileNode +"\n");
    }
    public String getReqMesg(int[] oid) throws AgentSnmpException{
        
        return String.valueOf(status);
    }
    public String setReqMesg(int[] oid,Vector value) throws AgentSnmpException{
        String valstring = ((value.firstElement()).toString());
        int status = 0 ;
        try{
            // A value that is not a number leaves status at 0, which the check below rejects.
            status  = Integer.parseInt(valstring);
        } catch ( Exception ex ){
            if ( utils_2.debugLevel == 3)
                ex.printStackTrace();
        }
        
        if ( ! ( status == 1 || status == 2 ) ){
            throw new AgentSnmpException("Incorrect setvalue: "+status+" received",(byte) 5);
        }
        
        this.status = status;
        // The values are read at set time, so these instances must already hold strings.
        String host  = (String) serverNode.getFirstInstance().value;
        String  srcfile=(String) srcFileNode.getFirstInstance().value;
        String  destfile=(String) destFileNode.getFirstInstance().value;
        
        // A status of 1 maps to get and a status of 2 maps to put.
        String action = status == 1 ? "get" : "put";
        final String [] args={host,"-i",action ,srcfile, destfile};
        // the transfer runs on its own thread so the set request returns at once
        Runnable trans=new Runnable(){
            public void run(){
                try{
                    TftpClient.main(args);
                } catch ( Exception ex ){
                    if ( utils_2.debugLevel == 3)
                        ex.printStackTrace();
                }
            }
        };
        new Thread(trans).start();
        return String.valueOf(status);
    }
    
}
