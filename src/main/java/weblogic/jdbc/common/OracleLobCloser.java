package weblogic.jdbc.common;

/** A LOB, or a stream over one, whose server-side locator is released by closeLob(). */
public interface OracleLobCloser {

  void closeLob();
}
