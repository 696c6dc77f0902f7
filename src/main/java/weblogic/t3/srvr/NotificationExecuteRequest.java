/*
 * Wraps an attribute-change notification and a server runtime so that, when an execute thread runs
 * this request, it forwards the notification through the runtime's sendNotification; the thread
 * argument is not used.
 */
package weblogic.t3.srvr;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.management.internal.AttributeChangeNotification;

/**
 *  Execute request that sends the notification through the runtime mbean
 */
final class NotificationExecuteRequest implements ExecuteRequest {
  private final AttributeChangeNotification notification;
  private final ServerRuntime runtime;

  NotificationExecuteRequest (AttributeChangeNotification n,
      ServerRuntime runtime) {
    this.notification = n;
    this.runtime = runtime;
  }

  public void execute(ExecuteThread ethread) throws Exception {
    runtime.sendNotification(notification);
  }

}
