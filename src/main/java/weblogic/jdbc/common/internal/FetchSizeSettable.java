package weblogic.jdbc.common.internal;

/** A statement (Oracle's) whose row prefetch count can be read and set. */
public interface FetchSizeSettable {

  int fetchSize();

  void fetchSize(int rows);
}
