// Stand-in for the SNMP toolkit's SnmpGroup: the counters of the snmp group (RFC 1213) kept by an agent.
package com.adventnet.snmp.snmp2;

public class SnmpGroup
{
    long inPkts, outPkts, inBadVersions, inBadCommunityNames, inBadCommunityUses, inASNParseErrs;
    long inTooBigs, inNoSuchNames, inBadValues, inReadOnlys, inGenErrs, inTotalReqVars, inTotalSetVars;
    long inGetRequests, inGetNexts, inSetRequests, inGetResponses, inTraps;
    long outTooBigs, outNoSuchNames, outBadValues, outGenErrs, outGetRequests, outGetNexts;
    long outSetRequests, outGetResponses, outTraps;

    /** Counts a message received (in) or sent (out). */
    public synchronized void count(SnmpPDU pdu, boolean in)
    {
        byte cmd = pdu.getCommand();
        if (in) {
            inPkts++;
            int n = pdu.getVariableBindings().size();
            if (cmd == SnmpAPI.GET_REQ_MSG) { inGetRequests++; inTotalReqVars += n; }
            else if (cmd == SnmpAPI.GET_NEXT_REQ_MSG) { inGetNexts++; inTotalReqVars += n; }
            else if (cmd == SnmpAPI.SET_REQ_MSG) { inSetRequests++; inTotalSetVars += n; }
            else if (cmd == SnmpAPI.GET_RSP_MSG) inGetResponses++;
            else if (cmd == SnmpAPI.TRP_REQ_MSG) inTraps++;
        } else {
            outPkts++;
            if (cmd == SnmpAPI.GET_RSP_MSG) {
                outGetResponses++;
                if (pdu.getErrstat() == 2) outNoSuchNames++;
                else if (pdu.getErrstat() == 3) outBadValues++;
                else if (pdu.getErrstat() == 5) outGenErrs++;
            }
            else if (cmd == SnmpAPI.TRP_REQ_MSG) outTraps++;
            else if (cmd == SnmpAPI.GET_REQ_MSG) outGetRequests++;
            else if (cmd == SnmpAPI.GET_NEXT_REQ_MSG) outGetNexts++;
            else if (cmd == SnmpAPI.SET_REQ_MSG) outSetRequests++;
        }
    }

    public synchronized void countBadCommunity()
    {
        inBadCommunityNames++;
    }

    public long getSnmpInPkts() { return inPkts; }
    public long getSnmpOutPkts() { return outPkts; }
    public long getSnmpInBadVersions() { return inBadVersions; }
    public long getSnmpInBadCommunityNames() { return inBadCommunityNames; }
    public long getSnmpInBadCommunityUses() { return inBadCommunityUses; }
    public long getSnmpInASNParseErrs() { return inASNParseErrs; }
    public long getSnmpInTooBigs() { return inTooBigs; }
    public long getSnmpInNoSuchNames() { return inNoSuchNames; }
    public long getSnmpInBadValues() { return inBadValues; }
    public long getSnmpInReadOnlys() { return inReadOnlys; }
    public long getSnmpInGenErrs() { return inGenErrs; }
    public long getSnmpInTotalReqVars() { return inTotalReqVars; }
    public long getSnmpInTotalSetVars() { return inTotalSetVars; }
    public long getSnmpInGetRequests() { return inGetRequests; }
    public long getSnmpInGetNexts() { return inGetNexts; }
    public long getSnmpInSetRequests() { return inSetRequests; }
    public long getSnmpInGetResponses() { return inGetResponses; }
    public long getSnmpInTraps() { return inTraps; }
    public long getSnmpOutTooBigs() { return outTooBigs; }
    public long getSnmpOutNoSuchNames() { return outNoSuchNames; }
    public long getSnmpOutBadValues() { return outBadValues; }
    public long getSnmpOutGenErrs() { return outGenErrs; }
    public long getSnmpOutGetRequests() { return outGetRequests; }
    public long getSnmpOutGetNexts() { return outGetNexts; }
    public long getSnmpOutSetRequests() { return outSetRequests; }
    public long getSnmpOutGetResponses() { return outGetResponses; }
    public long getSnmpOutTraps() { return outTraps; }
}
