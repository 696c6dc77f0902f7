package com.adventnet.snmp.mibs.agent;

import java.util.EventObject;

/** Custom Event fired too all register JDBCListener
 *  Please reffer the JDBCListener interface
 */

public class JDBCEvent extends EventObject {
    private String sqlStatement;
    public String getSqlStatement() {
        return sqlStatement;
    }
    public JDBCEvent(SnmpDBAdaptor source,String sqlStatement)
    {
        super(source);
        this.sqlStatement=sqlStatement;
    }
}
