package com.adventnet.snmp.snmp2.agent;

/** The Trap forwarding table implements this interface in order to provide
 *  hook to the mibs to be able to forward traps depending upon the trap 
 *  forwarding table info. It provides the number of rows of the trap forwarding
 *  table as well as the access methods for the different parameters.
 */

public interface TrapForwardingTableInterface{
    /**
     * Rows are read by index through the getters below. Indexes from 0 to getNumRows()-1 are
     * presumably the valid ones.
     */
    public int getNumRows();
    public String getManagerHost(int row);
    public int getManagerPort(int row);
    public int getRowStatus(int row);


}
