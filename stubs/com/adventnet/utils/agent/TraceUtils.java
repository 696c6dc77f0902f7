// Stand-in for the SNMP toolkit's TraceUtils: trace output of the agent tools.
package com.adventnet.utils.agent;

public class TraceUtils
{
    public static void methodTrace(String msg)
    {
        utils_2.methodTrace(msg);
    }
}
