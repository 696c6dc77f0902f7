package weblogic.servlet;

import weblogic.logging.Loggable;
import weblogic.logging.MessageLogger;

/**
 * Messages of the web container. Each method hands its message id and arguments to the
 * MessageLogger, which localizes them through weblogic.i18n.HTTPLogLocalizer; the *Loggable
 * methods return the message unlogged for the caller to log and report. The English text of each
 * message is given in its comment, {n} being the n-th argument.
 */
public class HTTPLogger {

   /** {0}: Servlet {1} could not be instantiated. */
   public static String logInstantiateError(String ctx, String servlet, Throwable t) {
      MessageLogger.log("101000", new Object[]{ctx, servlet, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101000";
   }

   /** {0}: Servlet {1} could not be instantiated: its class or constructor is not public. */
   public static String logIllegalAccessOnInstantiate(String ctx, String servlet, Throwable t) {
      MessageLogger.log("101001", new Object[]{ctx, servlet, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101001";
   }

   /** {0}: The class of servlet {1} does not implement javax.servlet.Servlet. */
   public static String logCastingError(String ctx, String servlet, Throwable t) {
      MessageLogger.log("101002", new Object[]{ctx, servlet, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101002";
   }

   /** {0}: Servlet {1} failed in destroy(). */
   public static String logServletFailedOnDestroy(String ctx, String servlet, Throwable t) {
      MessageLogger.log("101003", new Object[]{ctx, servlet, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101003";
   }

   /** Could not unregister the servlet runtime {0}. */
   public static String logErrorUnregisteringServletRuntime(String name, Throwable t) {
      MessageLogger.log("101004", new Object[]{name, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101004";
   }

   /** The destroy-as user {0} of servlet {1} in {2} could not be resolved. */
   public static String logDestroyAsUserCouldNotBeResolved(String user, String servlet, String contextPath, Throwable t) {
      MessageLogger.log("101005", new Object[]{user, servlet, contextPath, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101005";
   }

   /** The run-as role {0} of servlet {1} in {2} could not be resolved to a user. */
   public static String logRunAsUserCouldNotBeResolved(String role, String servlet, String contextPath, Throwable t) {
      MessageLogger.log("101006", new Object[]{role, servlet, contextPath, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101006";
   }

   /** The init-as user {0} of servlet {1} in {2} could not be resolved. */
   public static String logInitAsUserCouldNotBeResolved(String user, String servlet, String contextPath, Throwable t) {
      MessageLogger.log("101007", new Object[]{user, servlet, contextPath, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101007";
   }

   /** {0}: An instance of servlet {1} could not be taken from its pool. */
   public static String logInstantiationError(String ctx, String servlet, Throwable t) {
      MessageLogger.log("101008", new Object[]{ctx, servlet, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101008";
   }

   /** {0}: Servlet {1} is permanently unavailable. */
   public static String logPermUnavailable(String ctx, String servlet) {
      MessageLogger.log("101009", new Object[]{ctx, servlet}, "weblogic.i18n.HTTPLogLocalizer");
      return "101009";
   }

   /** {0}: Servlet {1} is unavailable for {2} more seconds. */
   public static String logTimeUnavailable(String ctx, String servlet, long seconds) {
      MessageLogger.log("101010", new Object[]{ctx, servlet, new Long(seconds)}, "weblogic.i18n.HTTPLogLocalizer");
      return "101010";
   }

   /** {0}: Class {2} of servlet {1} was not found on the class path {3}. */
   public static Loggable logServletClassNotFoundLoggable(String ctx, String servlet, String className, String classpath, Throwable t) {
      return new Loggable("101011", new Object[]{ctx, servlet, className, classpath, t});
   }

   /** {0}: Class {2} of servlet {1} needs a class that is not on the class path {3}. */
   public static Loggable logServletClassDefNotFoundLoggable(String ctx, String servlet, String className, String classpath, Throwable t) {
      return new Loggable("101012", new Object[]{ctx, servlet, className, classpath, t});
   }

   /** {0}: Class {2} of servlet {1} needs a native library that could not be loaded (class path {3}). */
   public static Loggable logServletUnsatisfiedLinkLoggable(String ctx, String servlet, String className, String classpath, Throwable t) {
      return new Loggable("101013", new Object[]{ctx, servlet, className, classpath, t});
   }

   /** {0}: Class {2} of servlet {1} failed verification. */
   public static Loggable logServletVerifyErrorLoggable(String ctx, String servlet, String className, Throwable t) {
      return new Loggable("101014", new Object[]{ctx, servlet, className, t});
   }

   /** {0}: Class {2} of servlet {1} is not a valid class file. */
   public static Loggable logServletClassFormatErrorLoggable(String ctx, String servlet, String className, Throwable t) {
      return new Loggable("101015", new Object[]{ctx, servlet, className, t});
   }

   /** {0}: Class {2} of servlet {1} could not be linked (class path {3}). */
   public static Loggable logServletLinkageErrorLoggable(String ctx, String servlet, String className, String classpath, Throwable t) {
      return new Loggable("101016", new Object[]{ctx, servlet, className, classpath, t});
   }

   /** {0}: No XML reader to read the tag library descriptors of the jars. */
   public static String logCannotLoadImplicitTlds(String ctx, Throwable t) {
      MessageLogger.log("101017", new Object[]{ctx, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101017";
   }

   /** Cannot make a temporary file at {0}: the path may be too long for the file system. */
   public static String logNTLongPathWarning(String path) {
      MessageLogger.log("101018", new Object[]{path}, "weblogic.i18n.HTTPLogLocalizer");
      return "101018";
   }

   /** {0}: The web application has no document root. */
   public static String logNullDocumentRoot(String ctx) {
      MessageLogger.log("101019", new Object[]{ctx}, "weblogic.i18n.HTTPLogLocalizer");
      return "101019";
   }

   /** {0}: The document root {1} does not exist; looking for it elsewhere. */
   public static String logNoDocRootWarning(String ctx, String docroot) {
      MessageLogger.log("101020", new Object[]{ctx, docroot}, "weblogic.i18n.HTTPLogLocalizer");
      return "101020";
   }

   /** {0}: The document root {1} does not exist. */
   public static String logNoDocRoot(String ctx, String path) {
      MessageLogger.log("101021", new Object[]{ctx, path}, "weblogic.i18n.HTTPLogLocalizer");
      return "101021";
   }

   /** {0}: The tag library location {1} could not be resolved. */
   public static String logCouldNotResolveTaglibLocation(String ctx, String location) {
      MessageLogger.log("101022", new Object[]{ctx, location}, "weblogic.i18n.HTTPLogLocalizer");
      return "101022";
   }

   /** {0}: The tag library descriptor {1} was not found. */
   public static String logCannotFindTLD(String ctx, String path) {
      MessageLogger.log("101023", new Object[]{ctx, path}, "weblogic.i18n.HTTPLogLocalizer");
      return "101023";
   }

   /** {0}: The listeners of the tag library {1} could not be read. */
   public static String logListenerParseException(String ctx, String location, Throwable t) {
      MessageLogger.log("101024", new Object[]{ctx, location, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101024";
   }

   /** The security role {0} of web application {1} in {2} could not be deployed. */
   public static String logCouldNotDeployRole(String role, String uri, String application, Throwable t) {
      MessageLogger.log("101025", new Object[]{role, uri, application, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101025";
   }

   /** The security policy of {0} could not be undeployed. */
   public static String logFailedToUndeploySecurityPolicy(String resource, Throwable t) {
      MessageLogger.log("101026", new Object[]{resource, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101026";
   }

   /** The security role of {0} could not be undeployed. */
   public static String logFailedToUndeploySecurityRole(String resource, Throwable t) {
      MessageLogger.log("101027", new Object[]{resource, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101027";
   }


   /** The security policy of {0} could not be deployed. */
   public static String logCouldNotDeployPolicy(String resource, Throwable t) {
      MessageLogger.log("101029", new Object[]{resource, t}, "weblogic.i18n.HTTPLogLocalizer");
      return "101029";
   }
}
