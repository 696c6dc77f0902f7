/*
 * Translates between console actions and URL paths, and derives the JSP, help and table page paths
 * for MBean classes. actionToPath and pathToAction work as inverses around the "/actions/" prefix:
 * the class name below CONSOLE_ACTION_PACKAGE becomes a slash path and the action's parameters
 * become a query string, and getActionClass turns such a path back into a class. The MBean path
 * methods share one scheme: the class name is first normalized, so generic task runtimes and web
 * app components collapse to their base interface, then getAreaForClassName picks a folder by
 * package prefix and MBeans supplies the type name. The three interfaces used in that
 * normalization are loaded on first use and kept in static fields for later calls.
 * updateBeanWithFormData applies submitted form controls to a bean one attribute at a time and
 * reports each failure through the ActionContext.
 */
package weblogic.management.console.actions.internal;

import java.io.StringWriter;
import java.util.Collection;
import java.util.Iterator;

import javax.management.DynamicMBean;
import javax.servlet.ServletRequest;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.info.AttributeRegistry;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.ParamConverter;
import weblogic.management.console.utils.RequestParams;
import weblogic.management.console.utils.Security;
import weblogic.management.console.utils.SetException;
import weblogic.utils.StringUtils;

abstract public class ActionUtils {

  //--------------------------------------------------------------------------
  // Class scope

  private static final boolean VERBOSE = false;

  /**
   * The package containing the console's action classes.
   */
  public static final String CONSOLE_ACTION_PACKAGE =
      "weblogic.management.console.actions";
  /**
   * Segment that follows the leading '/' of every action path; getActionClass strips it again
   * using the precomputed length below.
   */
  private static final String ACTIONS_PATH = "actions/";
  private static final int ACTIONS_PATH_LENGTH = ACTIONS_PATH.length();
  /**
   * Chooses between the two folder names in getAreaForClassName; because it is true, each ternary
   * yields its first value, e.g. "/domain" rather than "/cfg".
   */
  public static final boolean DEBUG = true;
  
  /**
   * A cache of the runtime TaskRuntimeMBean class.
   */
  private static Class taskRuntimeMBeanClass;
  
  /**
   * A cache of the runtime MigrationTaskRuntimeMBean class.
   */
  private static Class migrationTaskRuntimeMBeanClass;
  
  /**
   * A cache of the WebAppComponentMBean class.
   */
  private static Class webAppComponentMBeanClass;

  //--------------------------------------------------------------------------
  // Class methods

  /**
   * Produces a String representing the path to the specified action.
   * @param action The action to be represented.
   * @return A String representation of the path to the action; never null.
   */
  public static String actionToPath(RequestableAction action) throws Exception {
    // Fails fast, since the class name and parameters below both come from the action.
    if (action == null) {
      throw new IllegalArgumentException("action cannot be null.");
    }

    // 1) Grab the class name
    String className = action.getClass().getName();
    // The prefix length plus one also drops the dot after the package, so
    // "weblogic.management.console.actions.cluster.create.JMCApplicationsAction" becomes
    // "cluster.create.JMCApplicationsAction"; classes outside the package keep their full name.
    if (className.startsWith(CONSOLE_ACTION_PACKAGE)) {
      className = className.substring(
          CONSOLE_ACTION_PACKAGE.length() + 1, className.length());
      int actionIndex = className.lastIndexOf("Action");
    }

    // 2) Replace '.' characters with '/' characters
    String relativePath = className.replace('.', '/');

    // With the example above this builds "/actions/cluster/create/JMCApplicationsAction", which
    // getActionClass maps back to the same class.
    StringWriter writer = new StringWriter();
    writer.write("/");
    writer.write(ACTIONS_PATH);
    writer.write(relativePath);

    // 3) Append the action's parameters as a query string
    RequestParams reqParams = new RequestParams();
    // The action fills reqParams itself; pathToAction later hands the same query text back through
    // setParams.
    action.getParams(reqParams);
    String asQuery = reqParams.toQueryString();

    // The '?' is written only when there are parameters, so an action without any yields a bare
    // path.
    if (!StringUtils.isEmptyString(asQuery)) {
      writer.write("?");
      writer.write(asQuery);
    }
    return writer.toString();
  }

  /**
   * Used to fill the cached interface fields on first use.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      // Turns the checked ClassNotFoundException into an Error, so callers need no try block but a
      // missing interface still stops the caller.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  
  /**
   * All three overloads send their output to the debug helper of the context's page.
   */
  public static void debug(ActionContext ac, Exception ex) {
    Helpers.debug(ac.getPageContext()).debug(ex);
  }
  
  public static void debug(ActionContext ac, String message) {
    Helpers.debug(ac.getPageContext()).debug(message);
  }
  
  public static void debug(ActionContext ac, String message, Throwable ex) {
    Helpers.debug(ac.getPageContext()).debug(message, ex);
  }

  /**
   * Attempts to map the specified path to an action class.
   * @param path The path to be translated. This method supports
   * relative paths as well as paths relative to the root of the
   * action package. It also supports paths whose leading
   * characters match the path specified by ACTIONS_PATH.
   * Returns null for a null or empty path and for login paths.
   *
   * For example, "/cluster/create/JMCApplicationsAction" is the path to
   * "weblogic.management.console.actions.cluster.create.JMCApplicationsAction"
   */
  static Class getActionClass(String path)
  throws ClassNotFoundException, ClassCastException {
    // A null path yields null instead of an exception; a leading '/' is optional, so "/actions/x"
    // and "actions/x" resolve alike.
    if (path == null) {
      return null;
    } else if (path.startsWith("/")) {
      path = path.substring(1);
    }

    // Without this, "actions/cluster/Foo" would resolve to a class inside an extra "actions"
    // subpackage.
    if (path.startsWith(ACTIONS_PATH)) {
      path = path.substring(ACTIONS_PATH_LENGTH);
    }

    String className = path.replace('/', '.');
    // Empty and "login..." paths are not mapped to any class, and pathToAction returns null for
    // them.
    if (StringUtils.isEmptyString(className) ||
      className.startsWith("login")) {
        return null;
      }
    className = CONSOLE_ACTION_PACKAGE + '.' + className;
    // A path naming no class surfaces as ClassNotFoundException to the caller.
    return Class.forName(className);
  }

  //--------------------------------------------------------------------------
  // Bean-Related Methods


  /**
   * Returns a sub-folder of console path for the MBean.
   */
  public static final String getAreaFor(DynamicMBean bean) {
    // The area is resolved from the MBean's class, not from its instance.
    String className = MBeans.getMBeanClassFor(bean).getName();

    String area = getAreaForClassName(className);
    // The slash is added only for a known area, e.g. "/domain/" for a configuration MBean, while
    // an unknown class gives "" rather than "/".
    if (area.length() > 0) {
      area += "/";
    }
    return area;
  }

  private static final String getAreaForClassName(String className) {
    // Branches are tested in order and the first matching prefix or exact name wins, so a class is
    // placed in a single folder.
    if(className.startsWith("weblogic.management.configuration.") ||
       className.startsWith("weblogic.management.runtime.") ||
       className.startsWith("weblogic.jdbc.common.internal")) {
      // JDBC internals share the folder of configuration and runtime MBeans.
      return DEBUG ? "/domain" : "/cfg";
    } else if(className.startsWith("weblogic.management.descriptors.application.") ||
	      className.equals("weblogic.management.descriptors.ApplicationDescriptorMBean")) {
      return DEBUG ? "/application" : "/app";
    } else if(className.startsWith("weblogic.management.descriptors.cmp11.")) {
      return DEBUG ? "/ejb/cmp11" : "/ejb/cmp11";
    } else if(className.startsWith("weblogic.management.descriptors.cmp20.")) {
      return DEBUG ? "/ejb/cmp20" : "/ejb/cmp20";
    } else if(className.startsWith("weblogic.management.descriptors.toplevel.")) {
      return DEBUG ? "/ejb" : "/ejb";
    } else if(className.startsWith("weblogic.management.descriptors.ejb11.")) {
      return DEBUG ? "/ejb/ejb11" : "/ejb/ejb11";
    } else if(className.startsWith("weblogic.management.descriptors.ejb20.")) {
      return DEBUG ? "/ejb/ejb20" : "/ejb/ejb20";
    } else if(className.startsWith("weblogic.management.descriptors.weblogic.")) {
      return DEBUG ? "/ejb/weblogic" : "/ejb/weblogic";
    } else if(className.startsWith("weblogic.management.descriptors.webapp.")) {
      return DEBUG ? "/war/webapp" : "/web/webapp";
    } else if(className.startsWith("weblogic.management.descriptors.webappext.")) {
      return DEBUG ? "/war/webappext" : "/web/web";
    } else if(className.startsWith("weblogic.management.descriptors.webservice.")) {
      return DEBUG ? "/war/webservices" : "/web/webservices";
    } else if(className.equals("weblogic.management.descriptors.WebDescriptorMBean")) {
      return DEBUG ? "/war" : "/web";
    } else if (className.startsWith("weblogic.management.descriptors.connector.")) {
      return DEBUG ? "/connector" : "/conn";
    } else if (className.startsWith("weblogic.management.security.") ||
	       className.startsWith("weblogic.security.")) {
      return DEBUG ? "/security" : "/sec";
    } else if(className.equals("Preferences")) {
      return DEBUG ? "/common" : "/rt";
    } else {
      // Unmatched classes get an empty area, so callers' paths start directly with "/" or "_".
      return "";
    }
  }

  
  public static final String getDialogPathFor(String mbeanClassName) {
    String className = mbeanClassName;
    
    // Preprocessing
    Class c = MBeans.getClassForName(className);
   
    // Task runtimes (other than migration tasks) share the generic task page
    if (taskRuntimeMBeanClass == null)
      taskRuntimeMBeanClass = loadClass("weblogic.management.runtime.TaskRuntimeMBean");
    // Task runtimes other than migration tasks are renamed to TaskRuntimeMBean so they all share
    // one page; migration tasks keep their own class name.
    if (taskRuntimeMBeanClass.isAssignableFrom(c)) {
      if (migrationTaskRuntimeMBeanClass == null)
         migrationTaskRuntimeMBeanClass = loadClass("weblogic.management.runtime.MigrationTaskRuntimeMBean");
      if (!migrationTaskRuntimeMBeanClass.isAssignableFrom(c))
        className = taskRuntimeMBeanClass.getName();
    } else {
      if (webAppComponentMBeanClass == null)
        webAppComponentMBeanClass = loadClass("weblogic.management.configuration.WebAppComponentMBean");
      // Any WebAppComponentMBean subtype is likewise mapped to the base interface's page.
      if (webAppComponentMBeanClass.isAssignableFrom(c))
        className = webAppComponentMBeanClass.getName();
    }
    
    // Handle security providers
    if (Security.isProvider(className)) {
      // Security providers get a page named by provider type, e.g. "/security/<type>.jsp"; if that
      // lookup throws, the general path below is used instead.
      try {
        return "/security/" + 
            Security.getProviderType(className)
            + ".jsp";
      }
      catch (Exception ignore) {
        // fall back to the general case
      }
    }

    // The general case
    String typeName = MBeans.getMBeanTypeFor(className);
    // For a configuration MBean whose type name is "Server" this gives "/domain/Server.jsp"; an
    // unmatched class gives "/Server.jsp".
    return getAreaForClassName(className) + "/" + typeName + ".jsp";
  }
  
  public static final String getDialogPathFor(DynamicMBean bean) {
    return getDialogPathFor(MBeans.getMBeanClassNameFor(bean));    
  }


  public static final String getEmbeddedHelpPathForTable(String mbeanClassName) {
    // Null input yields null, unlike getHelpPathForTab, which dereferences its argument at once.
    if (mbeanClassName == null)
      return null;

    String className = mbeanClassName;

    // Preprocessing
    Class c = MBeans.getClassForName(className);
    
    // Task runtimes (other than migration tasks) share the generic task table
    if (taskRuntimeMBeanClass == null)
      taskRuntimeMBeanClass = loadClass("weblogic.management.runtime.TaskRuntimeMBean");
    // Same normalization as getDialogPathFor, so the table help matches the dialog page of the
    // same class.
    if (taskRuntimeMBeanClass.isAssignableFrom(c)) {
      if (migrationTaskRuntimeMBeanClass == null)
        migrationTaskRuntimeMBeanClass = loadClass("weblogic.management.runtime.MigrationTaskRuntimeMBean");
      if (!migrationTaskRuntimeMBeanClass.isAssignableFrom(c))
        className = taskRuntimeMBeanClass.getName();
    } else {
      if (webAppComponentMBeanClass == null)
        webAppComponentMBeanClass = loadClass("weblogic.management.configuration.WebAppComponentMBean");
      if (webAppComponentMBeanClass.isAssignableFrom(c))
        className = webAppComponentMBeanClass.getName();
    }

    // The general case
    String typeName = MBeans.getMBeanTypeFor(className);
    String areaName = getAreaForClassName(className);
    // The area is flattened to a file-name token: "/ejb/cmp20" becomes "ejb/cmp20" and then
    // "ejb_cmp20".
    if (areaName.startsWith("/"))
      areaName = areaName.substring(1);
    areaName = areaName.replace('/', '_');

    String embeddedPath = "tablepages/" +
      areaName + "_" + typeName +
      "table";

    // Lowercasing comes before ".html" is added, so with type "Foo" the result is
    // "tablepages/ejb_cmp20_footable.html"; an empty area leaves a leading underscore.
    embeddedPath = embeddedPath.toLowerCase() + ".html";

    return embeddedPath;
  }

  public static final String getHelpPathForPage(String mbeanClassName) {
    return getHelpPathForTab(mbeanClassName, null);
  }


  /**
   * Returns the path to the help information for the specified
   * tab on the MBean page.
   */
  public static final String getHelpPathForTab(String mbeanClassName,
      String tabName) {

    // Handle special cases
    if (mbeanClassName.equals("weblogic.management.security.COMResource"))
      return "tabhelp/index.html?domain_server_connections_jcom.html";

    // The special case above returns before any class lookup.
    String className = mbeanClassName;

    // Preprocessing
    Class c = MBeans.getClassForName(className);
    
    // Task runtimes (other than migration tasks) share the generic task help
    if (taskRuntimeMBeanClass == null)
      taskRuntimeMBeanClass = loadClass("weblogic.management.runtime.TaskRuntimeMBean");
    // Same normalization as the dialog and table paths.
    if (taskRuntimeMBeanClass.isAssignableFrom(c)) {
      if (migrationTaskRuntimeMBeanClass == null)
         migrationTaskRuntimeMBeanClass = loadClass("weblogic.management.runtime.MigrationTaskRuntimeMBean");
      if (!migrationTaskRuntimeMBeanClass.isAssignableFrom(c))
        className = taskRuntimeMBeanClass.getName();
    } else {
      if (webAppComponentMBeanClass == null)
        webAppComponentMBeanClass = loadClass("weblogic.management.configuration.WebAppComponentMBean");
      if (webAppComponentMBeanClass.isAssignableFrom(c))
        className = webAppComponentMBeanClass.getName();
    }

    // The general case
    String typeName = MBeans.getMBeanTypeFor(className);
    String areaName = getAreaForClassName(className);
    if (areaName.startsWith("/"))
      areaName = areaName.substring(1);
    areaName = areaName.replace('/', '_');

    // The area and type form the query part that follows "index.html?".
    String helpPath = "tabhelp/index.html?" +
      areaName + "_" + typeName;

    // Without a tab the literal "<tab>" is appended; lowercasing leaves it unchanged, e.g.
    // "tabhelp/index.html?domain_server<tab>.html".
    if (tabName == null || tabName.length() <= 0) {
      helpPath += "<tab>";
    } else {
      // Tab names become token-safe: "Logging.HTTP" turns into "Logging_HTTP" and spaces and '+'
      // turn into '-', so area "domain", type "Server" and that tab give
      // "tabhelp/index.html?domain_server_logging_http.html".
      String tabToken = tabName.replace('.', '_')
          .replace(' ', '-')
          .replace('+', '-');
      helpPath += "_" + tabToken;
    }

    helpPath = helpPath.toLowerCase() + ".html";

    return helpPath;
  }

  /**
   * Same help scheme as getHelpPathForTab, but with the "table" suffix in place of a tab token.
   */
  public static final String getHelpPathForTable(String mbeanClassName) {
    if (mbeanClassName == null)
      return null;
      
    String className = mbeanClassName;

    // Preprocessing
    Class c = MBeans.getClassForName(className);
    
    // Task runtimes (other than migration tasks) share the generic task table
    if (taskRuntimeMBeanClass == null)
      taskRuntimeMBeanClass = loadClass("weblogic.management.runtime.TaskRuntimeMBean");
    if (taskRuntimeMBeanClass.isAssignableFrom(c)) {
      if (migrationTaskRuntimeMBeanClass == null)
         migrationTaskRuntimeMBeanClass = loadClass("weblogic.management.runtime.MigrationTaskRuntimeMBean");
      if (!migrationTaskRuntimeMBeanClass.isAssignableFrom(c))
        className = taskRuntimeMBeanClass.getName();
    } else {
      if (webAppComponentMBeanClass == null)
        webAppComponentMBeanClass = loadClass("weblogic.management.configuration.WebAppComponentMBean");
      if (webAppComponentMBeanClass.isAssignableFrom(c))
        className = webAppComponentMBeanClass.getName();
    }

    // The general case
    String typeName = MBeans.getMBeanTypeFor(className);
    String areaName = getAreaForClassName(className);
    if (areaName.startsWith("/"))
      areaName = areaName.substring(1);
    areaName = areaName.replace('/', '_');

    String helpPath = "tabhelp/index.html?" +
      areaName + "_" + typeName +
      "table";

    helpPath = helpPath.toLowerCase() + ".html";

    return helpPath;
  }
  
  public static final String getTablePathFor(String mbeanClass) {
    // The area comes from the table class that ConsoleUtils picks for the MBean class, not from
    // the MBean class itself, so both the folder and the text key follow the table class.
    String tableClass = ConsoleUtils.getTableClass(mbeanClass);
    String baseType = ConsoleUtils.getTextKeyFor(tableClass);
    return getAreaForClassName(tableClass) + "/" + baseType + "Table.jsp";
  }


  //--------------------------------------------------------------------------
  // Misc. Methods

  /**
   * Allocates an Action that represents the Action whose
   * path is the given String.
   */
  public static RequestableAction pathToAction(String path)
  throws Exception {
    // Grab the query string
    String queryString = null;
    // Only the first '?' splits the path; the rest, including any later '?', stays in the query
    // text.
    int queryBegin = path.indexOf("?");
    if (queryBegin != -1) {
      queryString = path.substring(queryBegin+1);
      path = path.substring(0, queryBegin);
    }

    // Exceptions from the class lookup propagate; null for empty or login paths is passed on as a
    // null action.
    Class actionClass = getActionClass(path);
    if (actionClass == null) {
      return null;
    }
    // Requires a public no-argument constructor; a class that is not a RequestableAction fails
    // here with ClassCastException.
    RequestableAction action = (RequestableAction) actionClass.newInstance();

    if (queryString != null) {
      // Parameters are set only when a query was present, so actions built from bare paths keep
      // their defaults.
      action.setParams(new RequestParams(queryString));
    }

    return action;
  }
  
  /**
   * Updates the properties of a Bean with form data from an HTTP request. 
   */
  public static void updateBeanWithFormData(Object bean, ActionContext ac) {
    // Both arguments are required because every attribute write and every error report uses them.
    if (bean == null) {
      throw new IllegalArgumentException("bean cannot be null");
    }
    if (ac == null) {
      throw new IllegalArgumentException("ac cannot be null");
    }
    
    ServletRequest request = ac.getPageContext().getRequest();
    PageContext pageContext = ac.getPageContext();
    String [] strValues = null;
    Object    objValue  = null;
      
    // Figure out which attributes were set in the form, and update them.
    Collection paramNames = ConsoleUtils.getControlParams(request);

    // Each control parameter is handled on its own; a failure is reported and the loop continues
    // with the next one.
    for (Iterator iter = paramNames.iterator(); iter.hasNext();) {
      String paramName = (String) iter.next();
        
      // Extract the attribute name from the request parameter and
      // use it to get the type of the attribute in question.
      String attrName = ConsoleUtils.getAttributeForControlParam(paramName);
      Attribute attribute = null;
        
      try {
        // If the registry returns null, the next line throws and the catch reports the failure
        // under the parameter name.
        attribute = AttributeRegistry.getInstance().getAttribute(attrName);
        Class attrType = attribute.getType();
        debug(ac, "  Type is " + attribute.getType());
        strValues = pageContext.getRequest().getParameterValues(paramName);
        // All values of a multi-valued parameter are passed together and converted to the
        // attribute's declared type.
        objValue  = ParamConverter.paramsToValue(strValues, attrType);
        debug(ac, "  Value is " + objValue);
        attribute.doSet(bean, objValue);
        debug(ac, "  Set complete");
      } catch (Exception ex) {
        // Set failed.
        debug(ac, "  Set failed", ex);
        // The error carries the resolved attribute when the lookup succeeded, otherwise only the
        // raw parameter name.
        if (attribute == null) {
          ac.reportException(new SetException(bean,
                                              paramName,
                                              ex));
        } else {
          ac.reportException(new SetException(bean,
                                              attribute,
                                              ex));
        }
      } // catch
    } // for     
  } // updateBeanWithFormData
}
