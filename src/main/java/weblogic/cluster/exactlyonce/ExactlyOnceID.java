/*
 * Wraps a string ID so that equality and hash codes are those of the string, which lets it serve
 * as a map key.
 */
package weblogic.cluster.exactlyonce;

import java.io.Serializable;

final class ExactlyOnceID implements Serializable
{
  private String id;

  public ExactlyOnceID(String id)
  {
    this.id = id;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof ExactlyOnceID)) {
      return false;
    }
    return ((ExactlyOnceID) o).id.equals(this.id);
  }

  public int hashCode()
  {
    return id.hashCode();
  }
}
