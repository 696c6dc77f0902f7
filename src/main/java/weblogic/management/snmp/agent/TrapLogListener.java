/*
 * Converts each WebLogic log notification it receives into an SNMP trap: it splits the
 * notification type into subsystem and message id, adds those with the timestamp, server, machine,
 * thread, transaction, user, severity and message as variable bindings, and hands the list to
 * TrapUtil.sendTrap. TrapLogHandler creates one per matching log filter, and deactivateListener
 * turns it into a no-op without removing its registration.
 */
package weblogic.management.snmp.agent;

import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import javax.management.Notification;

import weblogic.logging.Severities;
import weblogic.management.RemoteNotificationListener;
import weblogic.management.logging.WebLogicLogNotification;
import weblogic.utils.Debug;

public final class TrapLogListener implements RemoteNotificationListener {

  private WlsSnmpAgent wlAgent = null;
  private boolean isListenerActive = true;

  TrapLogListener(WlsSnmpAgent agent) {
    this.wlAgent = agent;
  }

  void deactivateListener() {
    Debug.say("Deactivating listener");
    this.isListenerActive = false;
  }

  public void handleNotification(Notification notification, Object handback) {
    WebLogicLogNotification logNotification = (WebLogicLogNotification) notification;
    Vector vValues = new Vector(10);

    String souStr = null;
    int clsfrIndx = 0;
    int prevClsfrIndx = 0;
    String msgId = null;
    String susystemName = null;
    String timeStamp = null;

    try {
      // Once deactivated the listener drops every notification, and nothing in this class makes it
      // active again.
      if (!this.isListenerActive)
        return;

      // The type is read as dot-separated, with the message id last and the subsystem before it.
      // Example: a.b.Sub.42 gives last dot 7, msgId 42, previous dot 3 and subsystem Sub. A type
      // with no dot makes substring(0, -1) throw, so the catch logs it and no trap is sent.
      souStr = logNotification.getType();
      clsfrIndx = souStr.lastIndexOf(".");
      msgId = souStr.substring(clsfrIndx + 1);
      prevClsfrIndx = souStr.lastIndexOf(".", clsfrIndx - 1);
      susystemName = souStr.substring(prevClsfrIndx + 1, clsfrIndx);
      timeStamp = DateFormat.getDateTimeInstance().format(new Date(logNotification.getTimeStamp()));

      String severity = Severities.severityNumToString(logNotification.getSeverity());

      TrapUtil.addVarBind(vValues, 5, timeStamp); // timestamp
      TrapUtil.addVarBind(vValues, 10, logNotification.getServername()); // servername
      TrapUtil.addVarBind(vValues, 15, logNotification.getMachineName()); // ML / hostname
      TrapUtil.addVarBind(vValues, 20, logNotification.getThreadId()); // thread id
      TrapUtil.addVarBind(vValues, 25, logNotification.getTransactionId()); // trnsctn id
      TrapUtil.addVarBind(vValues, 30, logNotification.getUserId()); // user id
      TrapUtil.addVarBind(vValues, 35, susystemName); // susystem name
      TrapUtil.addVarBind(vValues, 40, msgId); // message ID
      TrapUtil.addVarBind(vValues, 45, severity); // severity
      TrapUtil.addVarBind(vValues, 50, logNotification.getMessage()); // the log message

      TrapUtil.sendTrap(wlAgent, vValues, 60);
    } catch (Exception exInTh) {
      WlsSnmpAgent.log(16, "Failed to send Log Trap : " + exInTh);
    }
  }
}
