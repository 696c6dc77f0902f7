package weblogic.management;

/**
 * An application or component could not be deployed.
 */
public class DeploymentException extends ManagementException {

  private static final long serialVersionUID = 4010842150592527704L;

  public DeploymentException(String message) {
    super(message);
  }

  public DeploymentException(Throwable nested) {
    super(nested);
  }

  public DeploymentException(String message, Throwable nested) {
    super(message, nested);
  }
}
