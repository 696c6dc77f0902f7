package weblogic.management;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A change that was made here but failed on some of the other servers that hold a copy of the
 * MBean: one exception for each server that failed.
 */
public class DistributedManagementException extends ManagementException {

  private static final long serialVersionUID = -3547839105012373046L;

  private final List exceptions;

  public DistributedManagementException(List exceptions) {
    super("Update failed on " + exceptions.size() + " server(s)");
    this.exceptions = exceptions == null ? new ArrayList() : exceptions;
  }

  public List getExceptions() {
    return exceptions;
  }

  public String getMessage() {
    StringBuffer sb = new StringBuffer(super.getMessage());
    for (Iterator i = exceptions.iterator(); i.hasNext(); ) {
      sb.append("\n  ").append(i.next());
    }
    return sb.toString();
  }
}
