package weblogic.jms.store;

/**
 * A superseded or deleted row of the JDBC store waiting to be removed at the next flush; the
 * entries form a list through next. A state of -1 means the whole record goes.
 */
final class JMSScavenge {
  final long handle;
  final int state;
  final long generation;
  JMSScavenge next;

  JMSScavenge(long handle, int state, long generation) {
    this.handle = handle;
    this.state = state;
    this.generation = generation;
  }
}
