package weblogic.management.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.management.ManagementException;

/**
 * Several errors found in one go, such as all the faults of a realm's configuration.
 */
public class ErrorCollectionException extends ManagementException {

  private static final long serialVersionUID = 2398426357761720355L;

  private final List exceptions = new ArrayList();

  public ErrorCollectionException(String message) {
    super(message);
  }

  public void add(Throwable t) {
    exceptions.add(t);
  }

  public List getExceptions() {
    return exceptions;
  }

  public String getMessage() {
    StringBuffer sb = new StringBuffer(String.valueOf(super.getMessage()));
    for (Iterator i = exceptions.iterator(); i.hasNext(); ) {
      sb.append("\n  ").append(i.next());
    }
    return sb.toString();
  }
}
