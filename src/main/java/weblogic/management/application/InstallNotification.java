package weblogic.management.application;

import java.rmi.RemoteException;

import javax.management.InstanceNotFoundException;
import javax.management.Notification;

import weblogic.management.Admin;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.internal.Helper;
import weblogic.management.internal.Localizable;

/**
 * Notification indicating that the configuration of an application is being created.
 *
 */
public final class InstallNotification extends Notification implements Localizable {

	private static final long serialVersionUID = 1289738825754477427L;

	public static final String
    TYPE = "weblogic.management.application.install";

	/**
	 * Application MBean.
	 */
   private ApplicationMBean application;

   /**
	* Sequence number.
	*/   
   private static long sequenceNumber = 0;
   
   /*
   * Constructs an Install notification.
   * @param source - The source.
   * @param application The application.
   */
  public InstallNotification(Object source, ApplicationMBean application) {
     super(TYPE, source, genSequenceNumber());
     this.application = application;
  }   

  /**
* Generate a sequence number.
*/
  private static synchronized long genSequenceNumber() {
	 return sequenceNumber++;
  }

 /**
* Returns the application for which this notification is generated.
*/
 public ApplicationMBean getApplication() {
    return application;
 }   
 
 public void localize() throws RemoteException, ConfigurationException {
      try {
         this.application = (ApplicationMBean) Admin.getInstance().getMBeanHome().getMBean(Helper.ensureObjectNameLocalAndImported(application.getObjectName()));
      }
      catch (InstanceNotFoundException e) {
         throw new weblogic.utils.AssertionError(); 
      }
   }     
}
