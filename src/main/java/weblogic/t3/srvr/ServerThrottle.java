/*
 * Counts open sockets and blocks the accepting thread while that count is at or above the kernel's
 * MaxOpenSockCount. One shared instance, created lazily by theOne, registers itself as a listener
 * on the kernel configuration bean. Callers raise the count with incrementOpenSocketCount and
 * lower it with decrementOpenSocketCount; waitForAccept waits on the shared lock when the limit is
 * reached. A decrement, or a change of MaxOpenSockCount, that leaves the count below the limit
 * wakes one waiter.
 */
package weblogic.t3.srvr;

import javax.management.Notification;
import javax.management.NotificationListener;

import weblogic.common.internal.LogOutputStream;
import weblogic.kernel.Kernel;
import weblogic.management.configuration.KernelMBean;
import weblogic.management.internal.AttributeChangeNotification;
import weblogic.server.Server;

public final class ServerThrottle implements NotificationListener {

  /**
   * Volatile so the unsynchronized first check in theOne sees a fully constructed instance.
   */
  private static volatile ServerThrottle theOne = null;
  LogOutputStream log = null;
  private int currentCount;
  private Object lock;
  private KernelMBean mbean = null;

  private ServerThrottle() {
    log = new LogOutputStream("Server Throttle");
    currentCount = 0;
    lock = new Object();
    mbean = weblogic.kernel.Kernel.getConfig();
    mbean.addNotificationListener(this, null, null);
  }

  public void decrementOpenSocketCount() {
    synchronized(lock) {
      currentCount--;
      // Clamps at zero, so a decrement without a matching increment, for example from 0, leaves 0
      // rather than -1.
      if (currentCount < 0) {
        currentCount = 0;
      }
      if (currentCount < Kernel.getConfig().getMaxOpenSockCount()) {
        lock.notify();
      }
    }
  }

  public int getOpenSocketCount() {
    synchronized(lock) {
      return currentCount;
    }
  }

  public synchronized void handleNotification(Notification n, Object cb) {
    if (n instanceof AttributeChangeNotification) {
      AttributeChangeNotification notification =
        (AttributeChangeNotification)n;
      String attribute = notification.getAttributeName();
      // Only a change to MaxOpenSockCount is acted on; a limit raised above the current count
      // wakes one waiting thread.
      if (attribute.equalsIgnoreCase("MaxOpenSockCount")){
        synchronized(lock) {
          if(currentCount < Kernel.getConfig().getMaxOpenSockCount()) {
            lock.notify();
          }
        }
      }
    }
  }

  public void incrementOpenSocketCount() {
    synchronized(lock) {
      currentCount++;
    }
  }

  public static boolean isEnabled()  {
    if (Kernel.getConfig().getMaxOpenSockCount() > 0) {
      return true;
    } else {
      return false;
    }
  }


  public static ServerThrottle theOne()
  {

    if (theOne == null)
      {
        // The lock is the class object itself, looked up by name and cached in serverThrottleClass
        // on first use.
        synchronized ( (serverThrottleClass != null) ? serverThrottleClass : (serverThrottleClass = classForName("weblogic.t3.srvr.ServerThrottle") ) )
          {
            if (theOne == null)
              theOne = new ServerThrottle();
          }
      }
    return theOne;
  }

  public void waitForAccept () {
    boolean didIwait = false;
    synchronized(lock) {
      try {
        if (currentCount >= Kernel.getConfig().getMaxOpenSockCount()) {
          didIwait = true;
          T3SrvrLogger.logMaxOpenSockets(currentCount,
              Kernel.getConfig().getMaxOpenSockCount());
          Server.getConfig().getServerRuntime().setHealthState(1,
              "Max Threshold Reached for Open Sockets.  MaxOpenSockCount can be tuned.");
          // Waits at most once: a single notify or an interrupt ends the wait, after which the
          // health state is reset below.
          lock.wait();
        }
      } catch (InterruptedException ie) {
      }
    }
    if (didIwait) {
      T3SrvrLogger.logAcceptingConn();
      Server.getConfig().getServerRuntime().setHealthState(0, "");
    }
  }

  // Lazily loads a class by name, turning a missing class into an error
  static Class classForName (String n) {
    try { return Class.forName(n); }
    catch (ClassNotFoundException cnfe) { throw new NoClassDefFoundError(cnfe.getMessage()); }
  }

  static Class serverThrottleClass;
}
