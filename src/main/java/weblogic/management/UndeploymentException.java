package weblogic.management;

/**
 * An application or component could not be undeployed.
 */
public class UndeploymentException extends ManagementException {

  private static final long serialVersionUID = 1734058762575873196L;

  public UndeploymentException(String message) {
    super(message);
  }

  public UndeploymentException(Throwable nested) {
    super(nested);
  }

  public UndeploymentException(String message, Throwable nested) {
    super(message, nested);
  }
}
