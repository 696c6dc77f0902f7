package weblogic.management.logging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.management.Notification;
import javax.management.NotificationFilter;

import weblogic.management.configuration.DomainLogFilterMBean;

/**
 * Filter for log messages and domain notifications to satisfy
 * composite filtering conditions
 *
 */
class LogNotificationFilter
  implements NotificationFilter, Serializable
{

  /**
	 * List of AFilters
	 */
private List filterList = new ArrayList(5);

  /**
	 * The name of the composed filter
	 */
private String filterName = null;

/** creates a log notification filter appropriate to the masks
 */
public LogNotificationFilter(List fltr) {
  Iterator it = fltr.iterator();
  while(it.hasNext()) {
    DomainLogFilterMBean dlfMBean = (DomainLogFilterMBean)it.next();
    filterList.add(new AFilter(dlfMBean));
  }

  DomainLogHandler.debug("Created LogNotifFltr = "+getFilterName());

}

/**
 * Gets the name of the composed filter
 */
public String getFilterName()
{
  StringBuffer filterNameBuf = new StringBuffer("");
  if (filterName == null)
  {
    Iterator it = filterList.iterator();
    if (!filterList.isEmpty())
    {
      while(it.hasNext())
      {
        AFilter tmpFilter = (AFilter)it.next();
        filterNameBuf = filterNameBuf.append(tmpFilter.getFilterName())
                                     .append("_or_");
      }
      filterName = filterNameBuf.toString();
    }
    else
      filterName = "null";
  }
  return filterName;
}

  /**
	 * Invoked before sending the specified notification
	 * to the listeners.
	 * @return  true if the notification
	 *	       has to be sent to the listeners, false otherwise.
	 */
public boolean isNotificationEnabled(Notification notification) {
  Iterator it = filterList.iterator();
  boolean status = false;
  while(it.hasNext()) {
    AFilter fltr = (AFilter)it.next();
    if (fltr.isNotificationEnabled(notification)) {
      status = true;
      break;
    }
  }
  return status;
}

class AFilter
  implements Serializable
{

  private static final long serialVersionUID = -658318620482804874L;

  private HashSet users = null;
  private HashSet subsystems = null;
  private int severity = 0;
  private String usrFilterName = "";


  /** creates a log notification filter appropriate to the masks
   */
  public AFilter(DomainLogFilterMBean filterMBean) {
    super();
    // create a hashset based on the filter's mask
    usrFilterName = filterMBean.getName();
    String[] userIds = filterMBean.getUserIds(); // get willing users for masked untill match
    if (userIds!=null) {
      for (int ii=0; ii<userIds.length; ii++) {
	if(users == null)
	  users = new HashSet();
	users.add(userIds[ii]);
      }
    }
    String[] subSys = filterMBean.getSubsystemNames();
    if (subSys!=null) {
      for (int ii=0; ii<subSys.length; ii++) {
	if(subsystems == null)
	  subsystems = new HashSet();
	// we may have to ensure that subSys[ii] is unique
	// well we assume it is.
	DomainLogHandler.debug("subsystem name="+subSys[ii]);
	subsystems.add(subSys[ii]);
      }
    }
    severity = filterMBean.getSeverityLevel(); // get the mask
  }

  public String getFilterName() {
    return usrFilterName;
  }

  /**
         * Invoked before sending the specified notification
         * to the listeners.
         * @return  true if the notification
         *            has to be sent to the listeners, false otherwise.
         */
  public boolean isNotificationEnabled(Notification notification) {
    boolean status = false;
    String trace = null;
    WebLogicLogNotification wLogNotfn = (WebLogicLogNotification)notification;
    if (severity != 0) {
      status = wLogNotfn.getSeverity() <= severity; //lower number is higher severity
    }
    if (status) {
      // check users
      if(users!=null)
	status = users.contains(wLogNotfn.getUserId());
    }
    if (status) {
      // check subsystems
      if (subsystems !=null) {
	// the subsystem is the segment between the last two dots of the type
	String msgId = wLogNotfn.getType();
	int lastDotIndex = msgId.lastIndexOf(".");
	int prevLastDotIndex=msgId.lastIndexOf(".",(lastDotIndex-1));
	msgId = msgId.substring(prevLastDotIndex+1,lastDotIndex);
	status = subsystems.contains(msgId);
      }

    }
    return status;

  }

}



}
