package weblogic.jms.store;

/**
 * The latest state row the JDBC store holds for one handle: its state and the generation that
 * wrote it. A state of -1 marks a deleted record.
 */
final class JMSState {
  final int state;
  final long generation;

  JMSState(int state, long generation) {
    this.state = state;
    this.generation = generation;
  }
}
