package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

/**
 * The Instrumentation class for the MIBObjects defined under the group
 * 'trapVars'
 */

public final class TrapVarsInstrument {

    /**
     * Each field starts out holding its own SNMP variable name as text, so a read before any other
     * value is stored returns that name. A null field would make the length checks below throw
     * NullPointerException.
     */
    protected String trapTime = "trapTime";
    protected String trapServerName = "trapServerName";
    protected String trapMachineName = "trapMachineName";
    protected String trapLogThreadId = "trapLogThreadId";
    protected String trapLogTransactionId = "trapLogTransactionId";
    protected String trapLogUserId = "trapLogUserId";
    protected String trapLogSubsystem = "trapLogSubsystem";
    protected String trapLogMsgId = "trapLogMsgId";
    protected String trapLogSeverity = "trapLogSeverity";
    protected String trapLogMessage = "trapLogMessage";
    protected String trapMonitorType = "trapMonitorType";
    protected String trapMonitorThreshold = "trapMonitorThreshold";
    protected String trapMonitorValue = "trapMonitorValue";
    protected String trapMBeanName = "trapMBeanName";
    protected String trapAttributeName = "trapAttributeName";
    private BEA_WEBLOGIC_MIB agentName;

    /** Retrieves the value corresponding to SNMP variable trapAttributeName
     */
    public String getTrapAttributeName() throws AgentSnmpException {
        // The cut value is written back into the field, so characters beyond 64 are lost after the
        // first read and later reads skip the substring. Length counts UTF-16 chars, not bytes.
        if (trapAttributeName.length() > 64) {
            trapAttributeName = trapAttributeName.substring(0, 64);
        }
        return trapAttributeName;
    }

    /** Retrieves the value corresponding to SNMP variable trapLogMessage
     */
    public String getTrapLogMessage() throws AgentSnmpException {
        // The log message allows the most text of any getter: a 300-char message is returned, and
        // kept, as its first 256 chars.
        if (trapLogMessage.length() > 256) {
            trapLogMessage = trapLogMessage.substring(0, 256);
        }
        return trapLogMessage;
    }

    /** Retrieves the value corresponding to SNMP variable trapLogMsgId
     */
    public String getTrapLogMsgId() throws AgentSnmpException {
        // Unlike most getters here, the message id has no length cap and is returned exactly as
        // stored.
        return trapLogMsgId;
    }

    /** Retrieves the value corresponding to SNMP variable trapLogSeverity
     */
    public String getTrapLogSeverity() throws AgentSnmpException {
        // Severity and monitor type share the smallest cap, 16 chars.
        if (trapLogSeverity.length() > 16) {
            trapLogSeverity = trapLogSeverity.substring(0, 16);
        }
        return trapLogSeverity;
    }

    /** Retrieves the value corresponding to SNMP variable trapLogSubsystem
     */
    public String getTrapLogSubsystem() throws AgentSnmpException {
        // Subsystem, user id, monitor threshold, monitor value and time are capped at 32 chars.
        if (trapLogSubsystem.length() > 32) {
            trapLogSubsystem = trapLogSubsystem.substring(0, 32);
        }
        return trapLogSubsystem;
    }

    /** Retrieves the value corresponding to SNMP variable trapLogThreadId
     */
    public String getTrapLogThreadId() throws AgentSnmpException {
        // The thread id has no length cap either.
        return trapLogThreadId;
    }

    /** Retrieves the value corresponding to SNMP variable
     * trapLogTransactionId */
    public String getTrapLogTransactionId() throws AgentSnmpException {
        if (trapLogTransactionId.length() > 64) {
            trapLogTransactionId = trapLogTransactionId.substring(0, 64);
        }
        return trapLogTransactionId;
    }

    /** Retrieves the value corresponding to SNMP variable trapLogUserId
     */
    public String getTrapLogUserId() throws AgentSnmpException {
        if (trapLogUserId.length() > 32) {
            trapLogUserId = trapLogUserId.substring(0, 32);
        }
        return trapLogUserId;
    }

    /** Retrieves the value corresponding to SNMP variable trapMBeanName
     */
    public String getTrapMBeanName() throws AgentSnmpException {
        // MBean name, machine name, server name, transaction id and attribute name are capped at
        // 64 chars.
        if (trapMBeanName.length() > 64) {
            trapMBeanName = trapMBeanName.substring(0, 64);
        }
        return trapMBeanName;
    }

    /** Retrieves the value corresponding to SNMP variable trapMachineName
     */
    public String getTrapMachineName() throws AgentSnmpException {
        if (trapMachineName.length() > 64) {
            trapMachineName = trapMachineName.substring(0, 64);
        }
        return trapMachineName;
    }

    /** Retrieves the value corresponding to SNMP variable
     * trapMonitorThreshold */
    public String getTrapMonitorThreshold() throws AgentSnmpException {
        if (trapMonitorThreshold.length() > 32) {
            trapMonitorThreshold = trapMonitorThreshold.substring(0, 32);
        }
        return trapMonitorThreshold;
    }

    /** Retrieves the value corresponding to SNMP variable trapMonitorType
     */
    public String getTrapMonitorType() throws AgentSnmpException {
        if (trapMonitorType.length() > 16) {
            trapMonitorType = trapMonitorType.substring(0, 16);
        }
        return trapMonitorType;
    }

    /** Retrieves the value corresponding to SNMP variable trapMonitorValue
     */
    public String getTrapMonitorValue() throws AgentSnmpException {
        if (trapMonitorValue.length() > 32) {
            trapMonitorValue = trapMonitorValue.substring(0, 32);
        }
        return trapMonitorValue;
    }

    /** Retrieves the value corresponding to SNMP variable trapServerName
     */
    public String getTrapServerName() throws AgentSnmpException {
        if (trapServerName.length() > 64) {
            trapServerName = trapServerName.substring(0, 64);
        }
        return trapServerName;
    }

    /** Retrieves the value corresponding to SNMP variable trapTime
     */
    public String getTrapTime() throws AgentSnmpException {
        if (trapTime.length() > 32) {
            trapTime = trapTime.substring(0, 32);
        }
        return trapTime;
    }

    /**
     * Replaces any agent reference set earlier; the last call wins.
     */
    public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
        this.agentName = agentName;
    }
}
