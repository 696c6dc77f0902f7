package weblogic.management;

import java.util.Hashtable;

/**
 * An application could not be prepared or activated by its container. Besides its own message it
 * carries the error of each module that failed and the exception behind it.
 */
public class ApplicationException extends ManagementException {

  private static final long serialVersionUID = -4623893219473926161L;

  /** module name -> error message */
  private final Hashtable moduleErrors = new Hashtable();
  /** module name -> exception */
  private final Hashtable targetExceptions = new Hashtable();

  public ApplicationException(String message) {
    super(message);
  }

  public ApplicationException(Throwable nested) {
    super(nested);
  }

  public ApplicationException(String message, Throwable nested) {
    super(message, nested);
  }

  /** The message about the application itself, without the module errors. */
  public String getApplicationMessage() {
    return super.getMessage();
  }

  public void addError(String module, String message) {
    moduleErrors.put(module, message == null ? "" : message);
  }

  public Hashtable getModuleErrors() {
    return moduleErrors;
  }

  public void setTargetException(String module, Throwable t) {
    if (t != null) targetExceptions.put(module, t);
  }

  public Throwable getTargetException(String module) {
    return (Throwable) targetExceptions.get(module);
  }
}
