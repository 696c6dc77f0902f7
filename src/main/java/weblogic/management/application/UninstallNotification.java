package weblogic.management.application;

import javax.management.Notification;

import weblogic.management.configuration.ApplicationMBean;

/**
 * Notification indicating that the configuration of an application is being deleted.
 * 
 */
public final class UninstallNotification extends Notification {
	private static final long serialVersionUID = -1436534171490269355L;

	public static final String TYPE = "weblogic.management.application.uninstall";
	
	
	/**
	 * Application MBean.
	 */
   private ApplicationMBean application;

	
	/**
	 * Sequence number.
	 */
   private static long sequenceNumber = 0;
   
   /*
    * Constructs an UnInstall notification.
    * @param source - The source.
    * @param application The application.
    */
   public UninstallNotification(Object source, ApplicationMBean application) {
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
    return this.application;
 }

}
