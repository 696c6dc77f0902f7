package weblogic.depend;

import java.util.Hashtable;

/**
 * What shows a dependency trace as it is made (TraceClosedSet tells it of each class found, of
 * the finished trace, a table of class name to DepHolder, and of an error that stopped it).
 */
public interface TraceFrame {

  void newClass(String className);

  void traceDone(Hashtable classes);

  void errorHappened(Throwable t);
}
