// Stand-in for the SNMP toolkit's RecorderInfo: one recording file (directory, name) and the OID
// range [startingOid, endingOid] whose values it holds.
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.utils.agent.utils_2;

class RecorderInfo
{
    private String dirName;
    private String fileName;
    private String startingOid;
    private String endingOid;
    /** Transactions written to the file so far. */
    int noOfTransactions;

    RecorderInfo()
    {
    }

    RecorderInfo(String dirName, String fileName)
    {
        this.dirName = dirName;
        this.fileName = fileName;
    }

    String getDirName() { return dirName; }
    void setDirName(String s) { dirName = s; }
    String getFileName() { return fileName; }
    void setFileName(String s) { fileName = s; }
    String getStartingOid() { return startingOid; }
    void setStartingOid(String s) { startingOid = s; }
    String getEndingOid() { return endingOid; }
    void setEndingOid(String s) { endingOid = s; }

    /** Whether the OID lies between the starting and ending OIDs (both included). */
    boolean isInRange(String oid)
    {
        int[] o = utils_2.stringToIntArray(oid);
        int[] lo = utils_2.stringToIntArray(startingOid);
        int[] hi = utils_2.stringToIntArray(endingOid);
        if (o == null || lo == null) return false;
        return AgentUtil.compareTo(o, lo) >= 0 && (hi == null || AgentUtil.compareTo(o, hi) <= 0);
    }
}
