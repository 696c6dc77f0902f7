package weblogic.common;

import java.io.Serializable;

/**
 * A named value of a ParamSet.
 */
public class ParamValue implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String name;
  private Object value;

  public ParamValue(String name, Object value) {
    this.name = name;
    this.value = value;
  }

  public String name() {
    return name;
  }

  public Object getObject() {
    return value;
  }

  public void setObject(Object value) {
    this.value = value;
  }

  /** The value as text ("null" for none). */
  public String toString() {
    return String.valueOf(value);
  }
}
