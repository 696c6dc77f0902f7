package weblogic.utils.collections;

import java.util.Properties;

/**
 * Properties that several threads read and set at once (every access is synchronized, as a
 * Properties' is).
 */
public class ConcurrentProperties extends Properties {

  private static final long serialVersionUID = 1L;

  public ConcurrentProperties() {
    super();
  }
}
