package weblogic.common.internal;

/**
 * A stream that knows where the classes of the objects it carries may be loaded from.
 */
public interface CodeBaseInfo {

  /** The codebase URL of the data; null when not known. */
  String getCodebase();
}
