package weblogic.soap.wsdl.binding;

/**
 * A fault of a port type operation: its name and the message that carries it.
 */
public class Fault {
  protected String name;

  protected String message;

  public Fault(String name, String message) {
    this.name = name;
    this.message = message;
  }
}
