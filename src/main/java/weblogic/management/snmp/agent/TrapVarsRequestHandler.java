/*
 * Answers SNMP get, get-next and set requests for the twenty scalar objects of the trapVars group,
 * whose group OID is held in trapVarsOidRep. The constructor builds one BEA_WEBLOGIC_MIBInstrument
 * and gives it the agent, and each request method first passes the event's property registration
 * listener to that agent. Get and set accept only an 11-element OID (the 9-element group OID, a
 * sub-identifier and instance 0), while get-next accepts shorter OIDs and searches the subtree for
 * the nearest leaf. The chosen sub-identifier drives a switch that fetches a string from the
 * instrument and stores it in the request binding as an SnmpString, and every set on a known
 * object is refused.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.SimpleRequestHandler;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.btree.TreeCell;

/**
 * The request handler for the MIBObjects defined under the group
 * 'trapVars'
 */

public final class TrapVarsRequestHandler extends SimpleRequestHandler {
// Constants for all MIB Nodes starts here

    static final int TRAPTIME = 5;
    /**
     * Sub-identifiers under the group OID, spaced by 5 from 5 to 100; each one must appear in
     * getSubidList and as a case in all three switches, or requests for it fall through to the
     * default branch and are answered as absent.
     */
    static final int TRAPSERVERNAME = 10;
    static final int TRAPMACHINENAME = 15;
    static final int TRAPLOGTHREADID = 20;
    static final int TRAPLOGTRANSACTIONID = 25;
    static final int TRAPLOGUSERID = 30;
    static final int TRAPLOGSUBSYSTEM = 35;
    static final int TRAPLOGMSGID = 40;
    static final int TRAPLOGSEVERITY = 45;
    static final int TRAPLOGMESSAGE = 50;
    static final int TRAPMONITORTYPE = 55;
    static final int TRAPMONITORTHRESHOLD = 60;
    static final int TRAPMONITORVALUE = 65;
    static final int TRAPMBEANNAME = 70;
    static final int TRAPMBEANTYPE = 75;
    static final int TRAPATTRIBUTENAME = 80;
    static final int TRAPATTRIBUTETYPE = 85;
    static final int TRAPATTRIBUTECHANGETYPE = 90;
    static final int TRAPATTRIBUTEOLDVAL = 95;
    static final int TRAPATTRIBUTENEWVAL = 100;


    //This Snmp Object Identifier corrsponding to trapVars
    private static final int[] trapVarsOidRep = {1, 3, 6, 1, 4, 1, 140, 625,
                                                 100};

    /**
     * Agent handed in by the constructor; every request method calls
     * setPropertyRegistrationListener on it before any other step, so a null agent would make each
     * request fail at that first call.
     */
    private BEA_WEBLOGIC_MIB agentName;

    private static final int REMOVE_ENTRY = -1;

    /**
     * Retrives the values of SNMP variables from the Application through
     * the Instrument class.
     */
    BEA_WEBLOGIC_MIBInstrument instrument = null;

    /**
     * The constructor which creates the instrument and hands it the agent.
     */
    public TrapVarsRequestHandler(BEA_WEBLOGIC_MIB agentName) {
        super();
        // The instrument built here is a BEA_WEBLOGIC_MIBInstrument, not the TrapVarsInstrument
        // class, and it is the only source of the strings that the get and get-next switches
        // return.
        instrument = new BEA_WEBLOGIC_MIBInstrument();
        this.agentName = agentName;
        // The instrument receives the same agent reference that this handler keeps in agentName,
        // so both work against one agent.
        instrument.setAgentRef(agentName);
    }


    /** Returns the OID of the trapVars group. */
    public int[] getOidRep() {
        // Returns the static array itself, the same one getTrapVarsOidRep returns; its nine
        // elements 1.3.6.1.4.1.140.625.100 are the base that every length check and every answer
        // OID below builds on.
        return trapVarsOidRep;
    }

    /** Returns the sub-identifiers of the scalars handled here. */
    protected int[] getSubidList() {
        // A new array is built on each call, holding all twenty sub-identifiers in ascending
        // order, the same set the request switches handle as cases.
        return new int[]{
            TRAPTIME,
            TRAPSERVERNAME,
            TRAPMACHINENAME,
            TRAPLOGTHREADID,
            TRAPLOGTRANSACTIONID,
            TRAPLOGUSERID,
            TRAPLOGSUBSYSTEM,
            TRAPLOGMSGID,
            TRAPLOGSEVERITY,
            TRAPLOGMESSAGE,
            TRAPMONITORTYPE,
            TRAPMONITORTHRESHOLD,
            TRAPMONITORVALUE,
            TRAPMBEANNAME,
            TRAPMBEANTYPE,
            TRAPATTRIBUTENAME,
            TRAPATTRIBUTETYPE,
            TRAPATTRIBUTECHANGETYPE,
            TRAPATTRIBUTEOLDVAL,
            TRAPATTRIBUTENEWVAL
        };
    }

    /**
     * Static access to the group OID array, usable without a handler instance.
     */
    public static int[] getTrapVarsOidRep() {
        return trapVarsOidRep;
    }


    /**
     * The method invoked for a get next request on the SNMP variables.
     */
    protected void processGetNextRequest(SnmpVarBind reqvb, AgentNode curTree,
                                         VarBindRequestEvent e)
            throws AgentSnmpException {
        // Done first, before the null check, so the agent holds the listener of the current event
        // even when the request ends in no next object.
        agentName.setPropertyRegistrationListener(e.getPropertyRegistrationListener());

        // With no subtree to search there is nothing after the requested OID in this group, so the
        // request is answered as no next object.
        if (curTree == null) {
            AgentUtil.throwNoNextObject();
        }

        TreeCell treeCell = null;

        String value = null;

        //No Table support. However implementing for Generic Table query

        int childInst[] = reqvb.getObjectID().toValue();
        // The group OID has 9 elements, so any OID of 11 or more, such as ...100.5.0 which already
        // names the trapTime instance, gets no next object from this handler; shorter OIDs like
        // ...100 or ...100.5 go on to the leaf search.
        if (childInst.length >= trapVarsOidRep.length + 2) {
            AgentUtil.throwNoNextObject();
        }
        // Finds the leaf cell nearest the requested OID; its sub-identifier, not the one in the
        // request, chooses the case below and also forms the OID written back into the binding.
        treeCell = curTree.getNearestLeafCell(childInst);

        // Each case fetches one value from the instrument, reports no next object if it is null,
        // and otherwise stores it in the request binding as an SnmpString.
        switch (treeCell.getSubId()) {
            case TRAPTIME:
                String traptime_value = instrument.getTrapTime();
                // A null trapTime is reported as no next object instead of being bound as a value.
                if (traptime_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                // Only the value is set here; the binding's OID is replaced after the switch with
                // the leaf's scalar OID, which is what the next get-next in a walk starts from.
                reqvb.setVariable(new SnmpString(traptime_value));
                break;

            case TRAPSERVERNAME:
                String trapservername_value = instrument.getTrapServerName();

                if (trapservername_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(trapservername_value));
                break;

            case TRAPMACHINENAME:
                String trapmachinename_value = instrument.getTrapMachineName();

                if (trapmachinename_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(
                        trapmachinename_value));
                break;

            case TRAPLOGTHREADID:
                String trapLogThreadId_value = instrument.getTrapLogThreadId();
                if (trapLogThreadId_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(trapLogThreadId_value));
                break;

            case TRAPLOGTRANSACTIONID:
                String trapLogTransactionId_value = instrument.
                        getTrapLogTransactionId();
                if (trapLogTransactionId_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(
                        trapLogTransactionId_value));
                break;

            case TRAPLOGUSERID:
                String trapLogUserId_value = instrument.getTrapLogUserId();

                if (trapLogUserId_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(trapLogUserId_value));
                break;

            case TRAPLOGSUBSYSTEM:
                String trapLogSubsystem_value = instrument.getTrapLogSubsystem();
                if (trapLogSubsystem_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(trapLogSubsystem_value));
                break;

            case TRAPLOGMSGID:
                String trapLogMsgId_value = instrument.getTrapLogMsgId();
                if (trapLogMsgId_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(trapLogMsgId_value));
                break;

            case TRAPLOGSEVERITY:
                String trapLogSeverity_value = instrument.getTrapLogSeverity();
                if (trapLogSeverity_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(trapLogSeverity_value));
                break;

            case TRAPLOGMESSAGE:
                String trapLogMessage_value = instrument.getTrapLogMessage();
                if (trapLogMessage_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(trapLogMessage_value));
                break;

            case TRAPMONITORTYPE:
                String trapMonitorType_value = instrument.getTrapMonitorType();
                if (trapMonitorType_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(trapMonitorType_value));
                break;

            case TRAPMONITORTHRESHOLD:
                String trapMonitorThreshold_value = instrument.
                        getTrapMonitorThreshold();
                if (trapMonitorThreshold_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(trapMonitorThreshold_value));
                break;

            case TRAPMONITORVALUE:
                String trapMonitorValue_value = instrument.getTrapMonitorValue();
                if (trapMonitorValue_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(trapMonitorValue_value));
                break;

            case TRAPMBEANNAME:
                String trapMBeanName_value = instrument.getTrapMBeanName();
                if (trapMBeanName_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(trapMBeanName_value));
                break;

            // MBean type, sub-identifier 75, follows the same pattern; its getter exists on
            // BEA_WEBLOGIC_MIBInstrument, while TrapVarsInstrument has no trapMBeanType field.
            case TRAPMBEANTYPE:
                String trapMBeanType_value = instrument.getTrapMBeanType();

                if (trapMBeanType_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(trapMBeanType_value));
                break;

            case TRAPATTRIBUTENAME:
                String trapAttributeName_value = instrument.getTrapAttributeName();
                if (trapAttributeName_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(trapAttributeName_value));
                break;

            case TRAPATTRIBUTETYPE:
                String trapAttributeType_value = instrument.getTrapAttributeType();
                if (trapAttributeType_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(
                        trapAttributeType_value));
                break;

            case TRAPATTRIBUTECHANGETYPE:
                String trapAttributeChangeType_value = instrument.
                        getTrapAttributeChangeType();
                if (trapAttributeChangeType_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(
                        trapAttributeChangeType_value));
                break;

            case TRAPATTRIBUTEOLDVAL:
                String trapAttributeOldVal_value = instrument.getTrapAttributeOldVal();
                if (trapAttributeOldVal_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(
                        trapAttributeOldVal_value));
                break;

            // Sub-identifier 100 is the highest in the group and the last case; the five
            // attribute-related cases from 80 on read instrument getters in the same way as the
            // earlier ones.
            case TRAPATTRIBUTENEWVAL:
                String trapAttributeNewVal_value = instrument.getTrapAttributeNewVal();
                if (trapAttributeNewVal_value == null) {
                    AgentUtil.throwNoNextObject();
                }
                reqvb.setVariable(new SnmpString(
                        trapAttributeNewVal_value));
                break;

            // A leaf whose sub-identifier matches none of the twenty constants gives no next
            // object rather than a value.
            default:
                AgentUtil.throwNoNextObject();
                break;
        }
        // Setting the OID for the VarBind
        reqvb.setObjectID(AgentUtil.getScalarSnmpOID(trapVarsOidRep,
                                                     treeCell.getSubId()));
    }

    /**
     * The method invoked for a get request on the SNMP variables.
     */
    protected void processGetRequest(SnmpVarBind reqvb, AgentNode node,
                                     VarBindRequestEvent e)
            throws AgentSnmpException {

        // As in get-next, the listener is handed to the agent before the request is validated.
        agentName.setPropertyRegistrationListener(e.getPropertyRegistrationListener());

        // With no node, the request is answered as no such instance, passing the event's SNMP
        // version to AgentUtil as every error report in this method does.
        if (node == null) {
            AgentUtil.throwNoSuchInstance(e.getVersion());
        }
        int childInst[] = reqvb.getObjectID().toValue();

        // A get must name one scalar instance: 9 group elements, then the sub-identifier, then the
        // instance, 11 in all; ...100.5 with 10 elements or ...100.5.0.1 with 12 are rejected
        // here.
        if (childInst.length != trapVarsOidRep.length + 2) {
            AgentUtil.throwNoSuchInstance(e.getVersion());
        }

        int[] instance = AgentUtil.getInstance(childInst, trapVarsOidRep.length);
        // Element 1 of the suffix taken after the 9 group elements is checked as the instance id,
        // which must be 0 for a scalar: ...100.5.0 passes, while ...100.5.3 gives no such
        // instance.
        if (instance[1] != 0) {
            AgentUtil.throwNoSuchInstance(e.getVersion());
        }

        String value = null;

        // Here the node's own sub-identifier decides the case, and after the switch the same
        // sub-identifier forms the OID written into the binding.
        switch (node.getSubId()) {

            // Each case fetches one value from the instrument and reports no such instance if it
            // is null, the get counterpart of get-next's no next object.
            case TRAPTIME:
                String traptime_value = instrument.getTrapTime();
                if (traptime_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                // The string is wrapped as an SnmpString for the response binding; any length
                // limit on it comes from the instrument getter, not from this method.
                reqvb.setVariable(new SnmpString(traptime_value));
                break;

            case TRAPSERVERNAME:
                String trapservername_value = instrument.getTrapServerName();

                if (trapservername_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(trapservername_value));
                break;

            case TRAPMACHINENAME:
                String trapmachinename_value = instrument.getTrapMachineName();

                if (trapmachinename_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(
                        trapmachinename_value));
                break;

            case TRAPLOGTHREADID:
                String trapLogThreadId_value = instrument.getTrapLogThreadId();
                if (trapLogThreadId_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(trapLogThreadId_value));
                break;

            case TRAPLOGTRANSACTIONID:
                String trapLogTransactionId_value = instrument.
                        getTrapLogTransactionId();
                if (trapLogTransactionId_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(
                        trapLogTransactionId_value));
                break;

            case TRAPLOGUSERID:
                String trapLogUserId_value = instrument.getTrapLogUserId();

                if (trapLogUserId_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(trapLogUserId_value));
                break;

            case TRAPLOGSUBSYSTEM:
                String trapLogSubsystem_value = instrument.getTrapLogSubsystem();
                if (trapLogSubsystem_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(trapLogSubsystem_value));
                break;

            case TRAPLOGMSGID:
                String trapLogMsgId_value = instrument.getTrapLogMsgId();
                if (trapLogMsgId_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(trapLogMsgId_value));
                break;

            case TRAPLOGSEVERITY:
                String trapLogSeverity_value = instrument.getTrapLogSeverity();
                if (trapLogSeverity_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(trapLogSeverity_value));
                break;

            case TRAPLOGMESSAGE:
                String trapLogMessage_value = instrument.getTrapLogMessage();
                if (trapLogMessage_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(trapLogMessage_value));
                break;

            case TRAPMONITORTYPE:
                String trapMonitorType_value = instrument.getTrapMonitorType();
                if (trapMonitorType_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(trapMonitorType_value));
                break;

            case TRAPMONITORTHRESHOLD:
                String trapMonitorThreshold_value = instrument.
                        getTrapMonitorThreshold();
                if (trapMonitorThreshold_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(trapMonitorThreshold_value));
                break;

            case TRAPMONITORVALUE:
                String trapMonitorValue_value = instrument.getTrapMonitorValue();
                if (trapMonitorValue_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(trapMonitorValue_value));
                break;

            case TRAPMBEANNAME:
                String trapMBeanName_value = instrument.getTrapMBeanName();
                if (trapMBeanName_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(trapMBeanName_value));
                break;

            // As in get-next, the MBean type value comes from BEA_WEBLOGIC_MIBInstrument, and a
            // null value gives no such instance.
            case TRAPMBEANTYPE:
                String trapMBeanType_value = instrument.getTrapMBeanType();

                if (trapMBeanType_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(trapMBeanType_value));
                break;

            case TRAPATTRIBUTENAME:
                String trapAttributeName_value = instrument.getTrapAttributeName();
                if (trapAttributeName_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(trapAttributeName_value));
                break;

            case TRAPATTRIBUTETYPE:
                String trapAttributeType_value = instrument.getTrapAttributeType();
                if (trapAttributeType_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(
                        trapAttributeType_value));
                break;

            case TRAPATTRIBUTECHANGETYPE:
                String trapAttributeChangeType_value = instrument.
                        getTrapAttributeChangeType();
                if (trapAttributeChangeType_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(
                        trapAttributeChangeType_value));
                break;

            case TRAPATTRIBUTEOLDVAL:
                String trapAttributeOldVal_value = instrument.getTrapAttributeOldVal();
                if (trapAttributeOldVal_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(
                        trapAttributeOldVal_value));
                break;

            case TRAPATTRIBUTENEWVAL:
                String trapAttributeNewVal_value = instrument.getTrapAttributeNewVal();
                if (trapAttributeNewVal_value == null) {
                    AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                reqvb.setVariable(new SnmpString(
                        trapAttributeNewVal_value));
                break;

            // A node whose sub-identifier matches none of the twenty constants is answered as no
            // such instance.
            default:
                AgentUtil.throwNoSuchInstance(e.getVersion());
                break;
        }
        // Setting the OID for the VarBind
        reqvb.setObjectID(AgentUtil.getScalarSnmpOID(trapVarsOidRep,
                                                     node.getSubId()));
    }


    /**
     * The method invoked for a set request on the SNMP variables.
     * All trapVars objects are read-only, so every known node is rejected.
     */
    protected void processSetRequest(SnmpVarBind reqvb, AgentNode node,
                                     VarBindRequestEvent e)
            throws AgentSnmpException {

        // Same listener update as for reads, made before any check on the request.
        agentName.setPropertyRegistrationListener(e.getPropertyRegistrationListener());

        if (node == null) {
            AgentUtil.throwNoSuchInstance(e.getVersion());
        }
        int childInst[] = reqvb.getObjectID().toValue();
        // The same 11-element and instance-0 checks as get run before the access check, so a
        // malformed OID such as ...100.5.1 or ...100.5 gets no such instance rather than no
        // access.
        if (childInst.length != trapVarsOidRep.length + 2) {
            AgentUtil.throwNoSuchInstance(e.getVersion());
        }

        int[] instance = AgentUtil.getInstance(childInst, trapVarsOidRep.length);
        if (instance[1] != 0) {
            AgentUtil.throwNoSuchInstance(e.getVersion());
        }

        reqvb.getVariable();

        // No case writes anything: each of the twenty known sub-identifiers is refused with no
        // access, since all trapVars objects are read-only, so the order of cases has no effect.
        switch (node.getSubId()) {

            case TRAPTIME:
                // throwNoAccess is given the request's SNMP version, like the no-such-instance
                // reports above.
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPSERVERNAME:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPMACHINENAME:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPLOGTHREADID:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPLOGTRANSACTIONID:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPLOGUSERID:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPLOGSUBSYSTEM:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPLOGMSGID:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPLOGSEVERITY:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPLOGMESSAGE:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPMONITORTYPE:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPMONITORTHRESHOLD:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPMONITORVALUE:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPMBEANNAME:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPMBEANTYPE:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPATTRIBUTENAME:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPATTRIBUTETYPE:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPATTRIBUTECHANGETYPE:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPATTRIBUTEOLDVAL:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            case TRAPATTRIBUTENEWVAL:
                AgentUtil.throwNoAccess(e.getVersion());
                break;

            // A sub-identifier outside the twenty gives no such instance rather than no access, so
            // a set on an unknown object is reported as absent rather than read-only.
            default:
                AgentUtil.throwNoSuchInstance(e.getVersion());
                break;
        }
    }
}
