package weblogic.common.internal;

/**
 * A bounded queue is full.
 */
public class QueueFullException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public QueueFullException(String msg) {
    super(msg);
  }
}
