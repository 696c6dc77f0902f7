package weblogic.rmi.server;

public final class ServerCloneException extends CloneNotSupportedException {

	private static final long serialVersionUID = -4303401551505879433L;
public Exception detail;

  public ServerCloneException() {
    super();
  }

  public ServerCloneException(String message) {
    super(message);
  }

  public ServerCloneException(String message, Exception detail) {
    super(message);
    this.detail = detail;
  }

  /**
   * Without a detail the plain message is returned; with one, e.g. "Clone failed; nested exception
   * is: \n\t" followed by the detail's toString().
   */
  public String getMessage() {
    
    if (detail == null)
      return super.getMessage();
    
    return new StringBuffer().append(super.getMessage())
      .append("; nested exception is: \n\t")
      .append(detail.toString()).toString();
  }
  
}
