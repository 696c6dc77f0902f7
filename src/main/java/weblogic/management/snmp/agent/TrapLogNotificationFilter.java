package weblogic.management.snmp.agent;

import java.io.Serializable;
import java.util.HashSet;

import javax.management.Notification;
import javax.management.NotificationFilter;

import weblogic.logging.Severities;
import weblogic.management.configuration.SNMPLogFilterMBean;
import weblogic.management.logging.WebLogicLogNotification;

/**
 * This class represents a Log Notification Filter
 *
 */
class TrapLogNotificationFilter implements NotificationFilter, Serializable {
  /**
   * A null set means no restriction; a set is created only when the configured array has at least
   * one entry.
   */
  private HashSet users = null;
  private HashSet subsystems = null;
  private HashSet messageIds = null;
  private int severity = 0;
  private String usrFilterName = "";
  private String subString = "";

  public TrapLogNotificationFilter(SNMPLogFilterMBean filter) {
    if (filter != null) {
      /* Using SNMPLogFilter extracts the subsystem names, user
      * ids,severity level and msg id from which information the
      * HashSets required for the comparison at method isNotificationEnabled
      * are initialized (users,subsystems,severity and messageIds)
      * The severity is the lowest severity of log messages that
      * pass; all the messages with that severity or greater pass.
      */
      usrFilterName = filter.getName();
      // These getters must not return null; a null array makes the loops below throw.
      String xMLUserIds[] = filter.getUserIds();
      String xMLSubsystemNames[] = filter.getSubsystemNames();
      String xMLmessageIds[] = filter.getMessageIds();

      for (int xMLCount = 0; xMLCount < xMLUserIds.length; xMLCount++) {
        if (users == null)
          users = new HashSet();
        users.add(xMLUserIds[xMLCount]);
      }
      for (int xMLCount = 0; xMLCount < xMLSubsystemNames.length; xMLCount++) {
        if (subsystems == null)
          subsystems = new HashSet();
        subsystems.add(xMLSubsystemNames[xMLCount]);
      }

      // A severity of 0 disables every message in isNotificationEnabled, since bOk then stays
      // false.
      severity = Severities.severityStringToNum(filter.getSeverityLevel());

      for (int xMLCount = 0; xMLCount < xMLmessageIds.length; xMLCount++) {
        if (messageIds == null)
          messageIds = new HashSet();
        messageIds.add(xMLmessageIds[xMLCount]);
      }

      subString = filter.getMessageSubstring();
    } else {
      // Used when no filter is given: severity threshold 8 and no other restriction.
      this.severity = 8;
      this.usrFilterName = "Default";
    }

  }

  public String getFilterName() {
    return this.usrFilterName;
  }

  public boolean isNotificationEnabled(Notification notice) {
    boolean bOk = false;
    String souStr = null;
    int clsfrIndx = 0;
    int prevClsfrIndx = 0;
    String msgId = null;
    String susystemName = null;

    WebLogicLogNotification logNotice = (WebLogicLogNotification) notice;
    // Check severity first, only if non-zero
    souStr = logNotice.getType();
    clsfrIndx = souStr.lastIndexOf(".");

    if (this.severity != 0)
      bOk = logNotice.getSeverity() <= this.severity;

    if (bOk) {
      if (users != null)
        bOk = users.contains(logNotice.getUserId());
    }

    if (bOk) { // Extract the subsystem name from the string
      if (subsystems != null) {
        // The same "subsystem.messageId" split as TrapLogListener; it is done only when subsystems
        // are filtered.
        prevClsfrIndx = souStr.lastIndexOf(".", clsfrIndx - 1);
        susystemName = souStr.substring(prevClsfrIndx + 1, clsfrIndx);
        bOk = this.subsystems.contains(susystemName);
      }
    }

    if (bOk) { // Extract the message id
      if (messageIds != null) {
        msgId = souStr.substring(clsfrIndx + 1);
        bOk = this.messageIds.contains(msgId);
      }
    }

    if (bOk) { // Compare substring
      // An empty substring matches every message, because indexOf("") is 0.
      if (subString != null) {
        bOk = logNotice.getMessage().indexOf(this.subString) > -1;
      }
    }
    return bOk;
  }
}
