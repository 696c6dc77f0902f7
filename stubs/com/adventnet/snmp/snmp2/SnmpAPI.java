// Stand-in for the SNMP toolkit's SnmpAPI: the message codes and value tags, and the owner of the
// sessions (each SnmpSession is an SNMP4J Snmp on UDP).
package com.adventnet.snmp.snmp2;

import java.util.Vector;

public class SnmpAPI
{
    public static final byte INTEGER = 2;
    public static final byte STRING = 4;
    public static final byte NULLOBJ = 5;
    public static final byte OBJID = 6;
    public static final byte IPADDRESS = 64;

    public static final byte GET_REQ_MSG = (byte)0xA0;
    public static final byte GET_NEXT_REQ_MSG = (byte)0xA1;
    public static final byte GETNEXT_REQ_MSG = GET_NEXT_REQ_MSG;
    public static final byte GET_RSP_MSG = (byte)0xA2;
    public static final byte SET_REQ_MSG = (byte)0xA3;
    public static final byte TRP_REQ_MSG = (byte)0xA4;
    public static final byte GETBULK_REQ_MSG = (byte)0xA5;

    public static final int SNMP_VERSION_1 = 0;
    public static final int SNMP_VERSION_2C = 1;

    private final Vector sessions = new Vector();
    private boolean alive;
    private boolean debug;

    /**
     * In this stub, start() only sets the flag that isAlive() reports; no thread runs. The
     * toolkit's SnmpAPI is a Thread, so there start() starts that thread and isAlive() tells
     * whether it is running.
     */
    public void start()
    {
        alive = true;
    }

    public boolean isAlive()
    {
        return alive;
    }

    /** Closes every session of this API. */
    public void stop()
    {
        Vector copy = (Vector)sessions.clone();
        for (int i = 0; i < copy.size(); i++) ((SnmpSession)copy.elementAt(i)).close();
        alive = false;
    }

    public Vector getSessionList()
    {
        return sessions;
    }

    public void setDebug(boolean debug)
    {
        this.debug = debug;
    }

    /** Whether two OIDs are the same. */
    public static boolean compare(int[] a, int[] b)
    {
        return java.util.Arrays.equals(a, b);
    }

    private final VacmContextTable contextTable = new VacmContextTable();
    private final VacmGroupTable groupTable = new VacmGroupTable();
    private final VacmGroupAccessTable groupAccessTable = new VacmGroupAccessTable();
    private final VacmViewTreeTable viewTable = new VacmViewTreeTable();

    public VacmContextTable getContextTable() { return contextTable; }
    public VacmGroupTable getGroupTable() { return groupTable; }
    public VacmGroupAccessTable getGroupAccessTable() { return groupAccessTable; }
    public VacmViewTreeTable getViewTable() { return viewTable; }

    public boolean getDebug()
    {
        return debug;
    }
}
