/*
 * Maps errors from console actions to message-catalog keys and then to display text. exceptionText
 * is the entry point: it passes ErrorCollectionException messages through unchanged, and for
 * everything else calls exceptionClass, whose key textForException looks up in the catalog of the
 * given page. exceptionClass returns real exception class names or "weblogic.pseudo..." keys for
 * recognized cases, and null when nothing matches.
 */
package weblogic.management.console.actions.internal;

import javax.management.MBeanException;
import javax.servlet.jsp.PageContext;

import weblogic.management.MBeanCreationException;
import weblogic.management.NoAccessRuntimeException;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionException;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidPasswordException;

/**
 * This class helps the jsp related to user management and security to display 
 * the appropriate message.
 */
abstract public class ExceptionUtils {

  //--------------------------------------------------------------------------
  // Class scope

  private static final boolean VERBOSE = false;

  private static final String DEFAULT_PATH = "/common/error.jsp";

  //--------------------------------------------------------------------------
  // Class methods

  public static Action actionForException(String exceptionClass) {
    // Every exception class maps to the same generic error page.
    return new ForwardAction(DEFAULT_PATH);
  }

  public static String exceptionClass(Throwable ex) {

    String className = null;
    Throwable nestedException = null; 

    if (ex instanceof ActionException) {
      // Recognize "already exists" errors that only carry a message
      String message = ex.getMessage();
      // ActionExceptions whose message has only the "User/Group/Role ... already exists" shape are
      // recognized by text alone and return a pseudo key before the nested exception is checked.
      if (message.startsWith("User") &&
         message.endsWith("already exists")) {

        return "weblogic.pseudo.security.useralreadyexists";

      } else if (message.startsWith("Group") &&
           message.endsWith("already exists")) {

        return "weblogic.pseudo.security.groupalreadyexists";
    
      } else if (message.startsWith("Role") &&
         message.endsWith("already exists")) {

        return "weblogic.pseudo.security.rolealreadyexists";
      }

      // Other ActionExceptions are judged by the exception they wrap; any other throwable is
      // judged directly.
      nestedException = ((ActionException) ex).getNestedException();
    } else {
      nestedException = ex;
    }

    // Access denial is recognized directly or wrapped one level inside an MBeanCreationException.
    if (nestedException instanceof NoAccessRuntimeException) {
      return "weblogic.management.NoAccessRuntimeException";
    } else if (nestedException instanceof MBeanCreationException
      && ((MBeanCreationException) nestedException).
         getNestedException() instanceof NoAccessRuntimeException) {
      return "weblogic.management.NoAccessRuntimeException";
    } else if (nestedException instanceof MBeanException) {
      MBeanException me = (MBeanException) nestedException;
      // MBeanException wraps the real cause, so the password and already-exists checks look at its
      // target.
      Throwable jmxNestedException = me.getTargetException();

      if (jmxNestedException instanceof InvalidPasswordException) {
        return "weblogic.management.utils.BadPasswordException";
      } else if (jmxNestedException instanceof AlreadyExistsException
        && jmxNestedException.getMessage().startsWith("Group ")) {
        return "weblogic.pseudo.security.groupalreadyexists";
      } else if (jmxNestedException instanceof AlreadyExistsException
        && jmxNestedException.getMessage().startsWith("User ")) {
        return "weblogic.pseudo.security.useralreadyexists";
      } else if (jmxNestedException != null && jmxNestedException.getMessage() != null
        && jmxNestedException.getMessage().startsWith("password must be at least")) {
        return "weblogic.pseudo.security.badpasswordlength";
      }
    } else if (nestedException instanceof IllegalAccessError) {
      if ( nestedException.getMessage()
           .startsWith("java.security.acl.NotOwnerException")) {
        return "java.security.acl.NotOwnerException";
      }
    }
    // Still null here when no case matched, which makes textForException return null.
    return className;
  }
  
  public static String exceptionText(Throwable ex, PageContext pc) {
    if (ex instanceof ActionException) {
      Throwable nested = ((ActionException) ex).getNestedException();
      // An error collection keeps its own combined message instead of a catalog lookup.
      if (nested instanceof ErrorCollectionException)
        return nested.getMessage();
    }
    return textForException(exceptionClass(ex), pc);
  }

  public static String textForException(String exceptionClass, PageContext pc) {
    if (exceptionClass == null) {
      return null;
    } else {
      // The class name or pseudo key serves as the catalog key for the page's locale-specific
      // text.
      return Helpers.catalog(pc).getText(exceptionClass);
    }
  }

}
