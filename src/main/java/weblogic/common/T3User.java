package weblogic.common;

import java.io.Serializable;

/**
 * The user name and password a client signs in with.
 */
public class T3User implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String name;
  private final String password;

  public T3User(String name, String password) {
    this.name = name;
    this.password = password;
  }

  public String getName() {
    return name;
  }

  public String getPassword() {
    return password;
  }

  public String toString() {
    return name;
  }
}
