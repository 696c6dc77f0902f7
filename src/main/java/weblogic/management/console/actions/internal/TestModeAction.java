/*
 * Switches the console into a testing mode. perform builds a fresh Preferences object with the
 * navigation tree off, catalog and stdout debugging on, and the unsupported-browser warning marked
 * done, then hands it to Helpers as forced preferences. It then walks the active domain's EJB, web
 * application, application and connector M-Beans so that each one outside an internal application
 * fetches or creates its deployment descriptor. The four M-Bean interface classes are resolved by
 * name on first use and cached in static fields. Exceptions while loading descriptors are printed
 * and swallowed, and the action ends by redirecting to "/".
 */
package weblogic.management.console.actions.internal;

import java.util.Collection;
import java.util.Iterator;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.AppletRequestableAction;
import weblogic.management.console.actions.RedirectAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.Preferences;
import weblogic.management.console.utils.MBeans;
import weblogic.management.descriptors.ApplicationDescriptorMBean;

public final class TestModeAction extends RequestableActionSupport
			implements AppletRequestableAction {

  /**
   * One shared redirect instance, returned by perform whether or not descriptor loading succeeded.
   */
  private static final Action REDIRECT = new RedirectAction("/");

  // Lazily loaded M-Bean interface classes

  static Class ejbComponentMBeanClass = null;
  /**
   * These four fields start null; the first perform that needs one fills it through loadClass, and
   * later calls reuse the cached Class.
   */
  static Class webAppComponentMBeanClass = null;
  static Class applicationMBeanClass = null;
  static Class connectorComponentMBeanClass = null;

  /**
   * A ClassNotFoundException is rethrown as NoClassDefFoundError with the same message; being an
   * Error, it is not caught by the catch of Exception in perform and escapes the action.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public Action perform(ActionContext context) {

    // Configure

    Preferences preferences = new Preferences();
    preferences.setNavtreeEnabled(false);
    preferences.setCatalogDebuggingEnabled(true);
    preferences.setCatalogDebuggingLogFile("missing-text.log");
    preferences.setUnsupportedWarningDone(true);
    preferences.setStdoutDebuggingEnabled(true);

    // The preferences are installed before any descriptor loading, so they are in place even if
    // loading fails further down.
    Helpers.setForcePreferences(preferences);

		try {

  // Load all EJB Descriptors

    System.out.println("Initializing Descriptor MBeans for testing.... \n");

    DomainMBean domain = MBeans.getActiveDomain();

    System.out.println("Processing EJB Descriptors... ");

    // The conditional loads and caches the interface class only while its field is still null,
    // then passes it to getMBeansScopedBy to select the domain's M-Beans of that type.
    Collection ejbs = MBeans.getMBeansScopedBy(domain,
                               (ejbComponentMBeanClass != null) ?
			        ejbComponentMBeanClass
                                : (ejbComponentMBeanClass = loadClass(
                                   "weblogic.management.configuration.EJBComponentMBean")));

    if (ejbs != null && ejbs.size()>0) {
      Iterator itr = ejbs.iterator();
      while (itr.hasNext()) {
	EJBComponentMBean element = (EJBComponentMBean)itr.next();
	// Components that belong to an internal application are skipped and get no descriptor.
	if (element.getApplication().isInternalApp()) {
	  continue;
	}
	element.findOrCreateEJBDescriptor();
      }

      // The printed count is the size of the whole collection, internal applications included, not
      // the number of descriptors actually created.
      System.out.println("Initialized "+ejbs.size()+" EJB Descriptors\n");
    }

// Load all Web App Descritptors

    System.out.println("Processing Web App Descriptors... ");

    Collection webapps = MBeans.getMBeansScopedBy(domain,
                               (webAppComponentMBeanClass != null) ? webAppComponentMBeanClass
                                   : ( webAppComponentMBeanClass =
                                       loadClass("weblogic.management.configuration.WebAppComponentMBean")));


    if (webapps != null && webapps.size()>0) {
      Iterator itr = webapps.iterator();
      while (itr.hasNext()) {
	WebAppComponentMBean element = (WebAppComponentMBean)itr.next();

	if (element.getApplication().isInternalApp()) {
	  continue;
	}
	element.findOrCreateWebDescriptor();
      }

      System.out.println("Initialized "+webapps.size()+" Web App Descriptors\n");
    }

// Load all App Descriptors

    System.out.println("Processing App Descriptors... ");

    Collection apps = MBeans.getMBeansScopedBy(domain,
				 (applicationMBeanClass != null) ?
					     applicationMBeanClass
                                 : (applicationMBeanClass =
                                    loadClass("weblogic.management.configuration.ApplicationMBean")));
    if (apps != null && apps.size()>0) {
      Iterator itr = apps.iterator();
      while (itr.hasNext()) {
	ApplicationMBean element = (ApplicationMBean)itr.next();

	if (element.isInternalApp()) {
	  continue;
	}
	ApplicationDescriptorMBean descriptor = element.getApplicationDescriptor();
	// An application with no descriptor M-Bean is skipped; the J2EE descriptor's return value is
	// discarded, so the call is made only to have it fetched.
	if(descriptor != null)
		descriptor.getJ2EEApplicationDescriptor();
      }

      System.out.println("Initialized "+apps.size()+" App Descriptors\n");
    }

// Load all Connector Descriptors

    System.out.println("Processing Connector Descriptors... ");

    Collection connectors = MBeans.getMBeansScopedBy(domain,
				 (connectorComponentMBeanClass != null) ?
					     connectorComponentMBeanClass
                                 : (connectorComponentMBeanClass =
                                    loadClass("weblogic.management.configuration.ConnectorComponentMBean")));

    if (connectors != null && connectors.size()>0) {
      Iterator itr = connectors.iterator();
      while (itr.hasNext()) {
	ConnectorComponentMBean element = (ConnectorComponentMBean)itr.next();

	if (element.getApplication().isInternalApp()) {
	  continue;
	}
	element.findOrCreateConnectorDescriptor();
      }

      System.out.println("Initialized "+connectors.size()+" Connector Descriptors\n");
    }

    System.out.println("Initialized Descriptor MBeans for testing");

    } catch (Exception e){
		// The try block spans all four phases, so an exception in any one of them abandons every
		// phase after it, while the redirect below still happens.
		System.out.println("error initializing descriptors: "+e.getMessage());
			e.printStackTrace();
    }

    // Console is now in Testing Mode

    System.out.println("\n==============================\n Console Testing Mode Enabled\n==============================\n");
    return REDIRECT;
  }


}
