package com.adventnet.snmp.mibs.agent;

import java.util.EventListener;

/** JDBCListener is used to intercept a JDBC type of agent.
 * This interface is to be implemented by any class interested
 * in capturing JDBCEvents generated
 */

public interface JDBCListener extends EventListener {
    
/** 
 * To be Invoked when a JDBCEvent is fired
 * @param jevent JDBCEvent object which contains the SQL statement.
 */
    public void executeQuery(JDBCEvent jevent);
}
