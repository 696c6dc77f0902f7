package weblogic.management.timer;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

import javax.management.InstanceNotFoundException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanNotificationInfo;
import javax.management.Notification;
import javax.management.NotificationBroadcaster;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.timer.TimerMBean;

import weblogic.kernel.Kernel;
import weblogic.time.common.internal.TimeTable;
import weblogic.time.common.internal.TimerListener;
import weblogic.time.common.internal.TimerNotification;

/**
 * Notifications live in slots indexed by their trigger ID. A null slot is free and may be reused,
 * so notificationCount equals the number of non-null slots, not the array length.
 */
public final class Timer
  extends javax.management.timer.Timer
  implements TimerMBean, NotificationBroadcaster, Runnable, Serializable {
  private Thread theThread;
  private TimeTable timeTable;
  private Object timerLock = new Object();
  private Object listenerLock = new Object();
  private TimerNotification[] allNotifications = new TimerNotification[0];
  private TimerListener[] allListeners = new TimerListener[0];
  private int notificationCount = 0;
  private int listenerCount = 0;

  private String dispatchPolicy;
  private int dispatchPolicyIndex;
  private boolean sendPastNotifications = false;

  // ---------------------------------------------------------------


  /**
   * Default constructor
   */
  public Timer() {
    // Uses the "default" dispatch policy.
    this("default");
  }

  /**
   * Constructs a <code>Timer</code> object.
   */
  private Timer(String dispatchPolicyIn) {
    // The kernel must be initialized before setDispatchPolicy looks up the policy index.
    Kernel.ensureInitialized();
    timeTable = new TimeTable();
    setDispatchPolicy(dispatchPolicyIn);
  }

  public Integer addNotification(String type, String message, Object userData,
                                 java.util.Date date)
    throws IllegalArgumentException {
    // A period of 0 and 0 occurrences are passed on.
    return addNotification(type, message, userData, date, 0, 0);
  }

  public Integer addNotification(String type, String message, Object userData,
                                 java.util.Date date, long period)
    throws IllegalArgumentException {
    return addNotification(type, message, userData, date, period, 0);
  }

  // to derrive TimerNotification, implemented the following methods from TimerMBean
  public Integer addNotification(String type, String message, Object userData,
                                 java.util.Date date, long period,
                                 long nbOccurences)
    throws IllegalArgumentException {

    // Rejects a null date and negative period or occurrence counts before anything is stored.
    if (date == null) {
      throw new IllegalArgumentException("Null notification date.");
    }

    if (period < 0) {
      throw new IllegalArgumentException("Negative period value: "+period);
    }

    if (nbOccurences < 0) {
      throw new IllegalArgumentException("Negative occurances: "+nbOccurences);
    }

    TimerNotification tn = new TimerNotification(type, message, userData, date,
                                                 period, nbOccurences, this);
    // This call assigns the trigger ID, so the ID returned is the slot index.
    addNotification(tn);
    return new Integer(tn.getTriggerID());
  }

  public void addNotification(TimerNotification tn) {
    // A notification whose ID is not -1 is not given a slot; it is only inserted into the time
    // table.
    if (tn.getTriggerID() == -1) {
      // no trigger ID, so this call is coming from Timer
      synchronized (timerLock) {

        // we have no available slots, create a new list that is
        // twice as big (or 1 if the list is new) and add this id
        // at the end
        if (notificationCount == allNotifications.length) {
          // All slots are full here, so the capacity doubles: 0 -> 1, 1 -> 2, 2 -> 4. The new
          // notification takes index notificationCount, the first slot past the copied ones.
          TimerNotification[] newList =
            new TimerNotification[notificationCount == 0 ? 1 : 2 * notificationCount];
          System.arraycopy(allNotifications, 0, newList, 0, notificationCount);
          allNotifications = newList;
          // we aren't re-using an id so get a new trigger Id
          tn.setTriggerID(notificationCount);

          allNotifications[notificationCount] = tn;
        }
        // We have an available slot in our list so put this row
        // into the first available slot
        else {
          // first find an available slot
          for (int i = 0; i < allNotifications.length; i++) {
            if (allNotifications[i] == null) {
              // got it, now set the ID and put the notification in
              // this slot and get out of this loop
              tn.setTriggerID(i);
              allNotifications[i] = tn;
              break;
            }
          }
        }
        // The count grows in both branches, keeping it equal to the number of occupied slots.
        ++notificationCount;
      }
    }
    // The time table insert runs outside timerLock.
    this.timeTable.insert(tn);
  }

  /**
   * Adds a listener for the notifications of timers contained in the list.
   *
   * @param listener The listener object which will handle the
   *  notifications emitted by registered timers.
   * @param filter The filter object. If filter is null, no
   *  filtering will be applied.
   * @param handback The context to be sent to the listener when a
   *  notification is emitted.
   */
  public void addNotificationListener(NotificationListener listener,
                                      NotificationFilter filter,
                                      Object handback)
    throws IllegalArgumentException {
    // Listeners are not checked for duplicates; each call adds a separate entry. The array grows
    // by doubling like the notification slots.
    synchronized (listenerLock) {
      // we've run out of room, copy into a larger list
      if (listenerCount == allListeners.length) {
        TimerListener[] larger =
          new TimerListener[listenerCount == 0 ? 1 : 2 * listenerCount];
        System.arraycopy(allListeners, 0, larger, 0, listenerCount);
        allListeners = larger;
      }
      TimerListener tl = new TimerListener(listener, filter, handback);
      allListeners[listenerCount] = tl;
      ++listenerCount;
    }
  }

  /**
   * Delivers thru JMX callback the TimerNotification passed as param to
   * all subscribed notification listeners
   * @param tn Is the Notification instance to be delivered thru all callbacks
   */
  public void deliverNotifications(Notification tn) {
    // Listeners receive the notification in registration order.
    TimerListener[] listeners;
    synchronized (listenerLock) {
      listeners = new TimerListener[listenerCount];
      System.arraycopy(allListeners, 0, listeners, 0, listenerCount);
    }
    for (int i = 0; i < listeners.length; i++) {
      listeners[i].deliverNotification(tn);
    }
  }

  /**
   * Gets all notification IDs of registered timers.
   *
   * @return A vector of Integer objects.
   */
  public Vector getAllNotificationIDs() {
    Vector tl = new Vector();
    // IDs are slot indices, so they come back in ascending order and skip free slots.
    for (int i = 0; i < allNotifications.length; ++i) {
      if (allNotifications[i] != null) {
        tl.addElement(new Integer(i));
      }
    }
    return tl;
  }

  /**
   * Gets the date of an occurence of a notification from the list.
   *
   * @param notificationID The notification identifier.
   * @return The date when the notification will be emitted. If the
   *         notification identifier does not correspond to a date,
   *         returns null.
   */
  public Date getDate(Integer notificationID) {
    try {
      // An unknown or removed ID gives null. A null Integer throws NullPointerException from
      // intValue.
      TimerNotification tn = getNotification(notificationID.intValue());
      return tn.getDate();
    }
    catch (InstanceNotFoundException e) {
      // no entry found return null
      return null;
    }
  }

  /**
   * Gets the current dispatchPolicy.
   *
   * @return the dispatchPolicy
   */
  public String getDispatchPolicy() {
    return this.dispatchPolicy;
  }

  /**
   * Returns the number of registered notifications in the list.
   *
   * @return The number of registered notifications in the list.
   */
  public int getNbNotifications() {
    return notificationCount;
  }

  /**
   * Gets the number of occurrences of the notification from the list.
   *
   * @param notificationID The notification identifier.
   * @return A Long or null if the notification identifier does not
   *  correspond to a occurrences number.
   */
  public Long getNbOccurences(Integer notificationID) {
    try {
      TimerNotification tn = getNotification(notificationID.intValue());
      return new Long(tn.getNbOccurences());
    }
    catch (InstanceNotFoundException e) {
      // no entry found return null
      return null;
    }
  }

  /**
   * Gets notification from the all notifications array.
   *
   * @param notificationID The notification identifier.
   * @return The registered notification with this identifier.
   * @throws InstanceNotFoundException if the identifier is out of range or
   *  the notification has been removed
   */
  private TimerNotification getNotification(int notificationID)
    throws InstanceNotFoundException {

    // IDs outside the current slot array are reported the same way as removed ones, through
    // InstanceNotFoundException.
    if (notificationID >= allNotifications.length || notificationID < 0) {
      throw new InstanceNotFoundException(notificationID + " out of range");
    }

    TimerNotification tn = allNotifications[notificationID];

    if (tn == null) {
      throw new InstanceNotFoundException(notificationID + " not found");
    }

    return tn;
  }

  /**
   * Gets all identifiers of registered timer notifications with the type
   * passed as parameter.
   *
   * @return A vector of Integer objects.
   */
  public Vector getNotificationIDs(String type) {
    Vector tl = new Vector();
    TimerNotification tn;
    for (int i = 0; i < allNotifications.length; ++i) {
      tn = allNotifications[i];
      // A null type throws NullPointerException on the first occupied slot.
      if (tn != null && type.equals(tn.getType())) {
        tl.addElement(new Integer(tn.getTriggerID()));
      }
    }
    return tl;
  }

  /**
   * Gets the array of notification info's of registered timers. This
   * method is implemented as the homononymous method of
   * NotificationBroadcaster interface.
   *
   * @return An empty array; no notification types are advertised.
   */
  public MBeanNotificationInfo[] getNotificationInfo() {
    // No notification types are advertised.
    return new MBeanNotificationInfo[0];
  }

  /**
   * Gets the notification message of notification from the list.
   *
   * @param notificationID The notification identifier.
   * @return A message string or null if the notification identifier does
   *  not correspond to a message string.
   */
  public String getNotificationMessage(Integer notificationID) {
    try {
      TimerNotification tn = getNotification(notificationID.intValue());
      return tn.getMessage();
    }
    catch (InstanceNotFoundException e) {
      return null;
    }
  }

  /**
   * Gets the notification type of notification from the list.
   *
   * @param notificationID The notification identifier.
   * @return A String or null if the notification identifier does not
   *  correspond to a notification type.
   */
  public String getNotificationType(Integer notificationID) {
    try {
      TimerNotification tn = getNotification(notificationID.intValue());
      return tn.getType();
    }
    catch (InstanceNotFoundException e) {
      return null;
    }
  }

  /**
   * Gets the notification user data of notification from the list.
   *
   * @param notificationID The notification identifier.
   * @return A user data object or null if the notification identifier does
   *  not correspond to a user data object.
   */
  public Object getNotificationUserData(Integer notificationID) {
    try {
      TimerNotification tn = getNotification(notificationID.intValue());
      return tn.getUserData();
    }
    catch (InstanceNotFoundException e) {
      return null;
    }
  }

  /**
   * Gets the period of an occurrence of a notification from the list.
   *
   * @param notificationID The notification identifier.
   * @return Period in milliseconds or null if the notification identifier
   *  does not correspond to a period.
   */
  public Long getPeriod(Integer notificationID) {
    try {
      TimerNotification tn = getNotification(notificationID.intValue());
      return new Long(tn.getPeriod());
    }
    catch (InstanceNotFoundException e) {
      return null;
    }
  }

  /**
   * Gets the current sendPastNotifications flag.
   *
   * @return the sendPastNotification flag
   */
  public boolean getSendPastNotifications() {
    return this.sendPastNotifications;
  }

  /**
   * Is this timer active or inactive?
   */
  public boolean isActive() {
    // The timer counts as active exactly while theThread is set. stop() clears it.
    return theThread != null;
  }

  /**
   * Is the list of timer notifications empty?
   */
  public boolean isEmpty() {
    return notificationCount == 0;
  }

  /**
   * Runs execute repeatedly at one fixed time until it reports nothing handled, draining
   * everything already due. The doit flag is passed through unchanged.
   */
  private void processPastEvents(boolean doit) {
    long currentTime = System.currentTimeMillis();
    while (timeTable.execute(currentTime, dispatchPolicyIndex, doit) > 0);
  }

  /**
   * Removes all timer notifications registered in this timer.
   */
  public void removeAllNotifications() {
    // Entries that are already gone are skipped silently.
    for (int i = 0; i < allNotifications.length; ++i) {
      try {
        if (allNotifications[i] != null) {
          removeNotification(allNotifications[i]);
        }
      }
      catch (InstanceNotFoundException e) {
      }
    }
  }

  /**
   * Removes the timer notification from the list.
   *
   * @param notificationID The notification identifier.
   * @exception javax.management.InstanceNotFoundException The notification
   *  does not exist.
   */
  public void removeNotification(Integer notificationID)
    throws InstanceNotFoundException {
    TimerNotification notification =
      getNotification(notificationID.intValue());
    removeNotification(notification);
  }

  /**
   * Removes the timer notification from the list.
   *
   * @param tn The notification object.
   * @exception javax.management.InstanceNotFoundException The notification
   *  does not exist.
   */
  public void removeNotification(TimerNotification tn)
    throws InstanceNotFoundException {
    removeNotification(tn, true);
  }

  /**
   * Removes the timer notification from the list.
   *
   * @param tn The notification object.
   * @param delFromTable specified whether the call needs to delete from table also
   *
   * @exception javax.management.InstanceNotFoundException The notification
   *  does not exist.
   */
  public void removeNotification(TimerNotification tn, boolean delFromTable)
    throws InstanceNotFoundException {

    // make sure that we have a notification
    if (tn == null) {
      throw new InstanceNotFoundException("not found");
    }


    // The ID is read before taking the lock. The slot is cleared only if this call is the first to
    // mark the notification removed.
    int id = tn.getTriggerID();

    // release the slot in allNotifications under the timerLock; the
    // time table is cleaned up outside of the lock

    synchronized (timerLock) {

      // someone else has already removed this trigger
      if (tn.isRemoved()) {
        // A second removal of the same notification is a no-op, so the count is never decremented
        // twice.
        return;
      }

      // mark the trigger as removed so it is not removed twice
      tn.setRemoved(true);

      --notificationCount;
      allNotifications[id] = null;
    }

    // if caller wants to take care of delete from time table then do not
    // do it, otherwise do it now.
    if (delFromTable)
      timeTable.delete(tn);
  }

  /**
   * Removes a listener from the timer. This method is implemented as the
   * homonymous method of NotificationBroadcaster interface. Nothing is
   * done if the listener is not registered.
   *
   * @param listener The listener object which will handle the
   *  notifications emitted by registered timers.
   */
  public void removeNotificationListener(NotificationListener listener)
    throws ListenerNotFoundException {
    synchronized (listenerLock) {
      for (int i = 0; i < listenerCount; i++) {
        // Listeners are matched with equals, and only the first match is removed. The tail shifts
        // left: with 3 listeners, removing index 0 leaves count 2 and copies 2 entries down. An
        // unregistered listener is ignored without an exception.
        if (allListeners[i].getListener().equals(listener)) {
          --listenerCount;
          System.arraycopy(allListeners, i + 1, allListeners, i,
                           listenerCount - i);
          allListeners[listenerCount] = null;
          break;
        }
      }
    }
  }

  /**
   * Removes all registered timer notification with a given type.
   * Nothing is done if no notification has the given type.
   *
   * @param type String Timer notification type.
   */
  public void removeNotifications(String type)
    throws InstanceNotFoundException {
    // Removing inside the loop is fine because removal only nulls a slot and never shifts the
    // array.
    for (int i = 0; i < allNotifications.length; ++i) {
      if (allNotifications[i] != null && type.equals(allNotifications[i].getType())) {
        removeNotification(allNotifications[i]);
      }
    }
  }

  // ---------------------------------------------------------------
   /*
    * Runnable Implementation
    */
  public void run() {
    // Past-due events are handled once, when the thread starts, using the sendPastNotifications
    // flag.
    processPastEvents(sendPastNotifications);

    // The loop ends when stop() clears theThread. Any Throwable is printed and the loop goes on.
    while (theThread != null) {
      try {
        timeTable.execute(System.currentTimeMillis(), dispatchPolicyIndex, true);
        timeTable.snooze();
      }
      catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }

  /**
   * Sets the dispatchPolicy.
   * This method sets the dispatchPolicy for this timer to be the string
   * passed in and update the dispatchPolicyIndex for this policy string.
   *
   * @param dispatchPolicyIn The dispatch policy for the Timer.
   *
   */
  public void setDispatchPolicy(String dispatchPolicyIn) {
    this.dispatchPolicy = dispatchPolicyIn;
    // The index is recomputed whenever the policy changes, so dispatch always uses the current
    // policy.
    this.dispatchPolicyIndex = Kernel.getDispatchPolicyIndex(this.dispatchPolicy);
  }


  /**
   * Sets the sendPastNotifications flag.
   * This method sets the flag indicating what to do with past notifications.
   * If the flag is set to true, then all past notifications are sent when the
   * timer is started.
   *
   * @param newSendPastNotifications A boolean flag for past notifications.
   *
   */
  public void setSendPastNotifications(boolean newSendPastNotifications) {
    this.sendPastNotifications = newSendPastNotifications;
  }

  /**
   * Starts the timer.
   */
  public void start() {
    // Uses no thread group and inherits the caller's priority.
    start(null, "Timer", Thread.currentThread().getPriority());
  }

  /**
   * Starts the timer.
   */
  public void start(ThreadGroup tg, String name, int priority) {
    // Calling start again while running has no effect.
    if (theThread == null) {
      theThread = new Thread(tg, this, name);
      theThread.setPriority(priority);
      // As a daemon, the timer thread does not keep the JVM alive.
      theThread.setDaemon(true);
      theThread.start();
    }
  }

  /**
   * Stops the timer.
   */
  public void stop() {
    if (theThread != null) {
      // The field is cleared before the interrupt, so the woken run loop sees null and exits.
      Thread dyingThread = theThread;
      theThread = null;
      dyingThread.interrupt();
    }
  }
}
