package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration MBean ExecuteQueue: its attributes and operations, as its caching stub serves them.
 */
public interface ExecuteQueueMBean extends ConfigurationMBean
{
  /** Equals the serialVersionUID of ExecuteQueueMBean_CachingStub. */
  long CACHING_STUB_SVUID = 529587596259099122L;

  int getQueueLength();
  int getQueueLengthThresholdPercent();
  int getThreadCount();
  int getThreadPriority();
  int getThreadsIncrease();
  int getThreadsMaximum();
  int getThreadsMinimum();
  void setQueueLength(int length) throws InvalidAttributeValueException;
  void setQueueLengthThresholdPercent(int percent) throws InvalidAttributeValueException;
  void setThreadCount(int number) throws InvalidAttributeValueException;
  void setThreadPriority(int p) throws InvalidAttributeValueException;
  void setThreadsIncrease(int threadsIncrease) throws InvalidAttributeValueException;
  void setThreadsMaximum(int threadsMaximum) throws InvalidAttributeValueException;
  void setThreadsMinimum(int threadsMinimum) throws InvalidAttributeValueException;
}
