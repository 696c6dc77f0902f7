package weblogic.depend;

import java.io.Serializable;
import java.util.Vector;

/**
 * A structure class used by TraceClosedSet to encapsulate a class that is dependent on another
 * class.
 */
public final class DepHolder implements Serializable {
  /**
   * A fixed serialization id, so changing fields can break reading streams written earlier.
   */
  private static final long	serialVersionUID = -4465919326115577441L;

  //class name
  public String name;

  //List class name that are refered to from this class
  public Vector iPointAt;

  //list of class name that refer to this class
  public Vector pointAtMe;

  public DepHolder(String name) {
    this.name = name;
    iPointAt = new Vector();
    pointAtMe = new Vector();
  }

  /**
   * Equality and hash use only the name; the dependency lists do not take part.
   */
  public boolean equals(Object o) {
    if (o instanceof DepHolder) {
      DepHolder d = (DepHolder) o;
      return d.name.equals(name);
    }
    return false;
  }

  public int hashCode() {
    return name.hashCode();
  }
  public String toString() {
    return name + iPointAt.size() + " dependencies " + pointAtMe.size() + " depend on me";
  }
}
