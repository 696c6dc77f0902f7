package weblogic.management;

/**
 * An MBean could not be made or registered.
 */
public class MBeanCreationException extends ManagementException {

  private static final long serialVersionUID = 1641114639723811951L;

  public MBeanCreationException(String message) {
    super(message);
  }

  public MBeanCreationException(Throwable nested) {
    super(nested);
  }

  public MBeanCreationException(String message, Throwable nested) {
    super(message, nested);
  }
}
