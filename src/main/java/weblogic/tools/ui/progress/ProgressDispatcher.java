package weblogic.tools.ui.progress;

import java.util.Arrays;
import java.util.Vector;

import weblogic.utils.Debug;

/**
 * Fans each progress event out to every registered listener, and is itself a listener, so
 * dispatchers can be chained.
 */
public class ProgressDispatcher
  implements ProgressListener
{

  protected ProgressListener[] listeners;
  protected ProgressEvent event = new ProgressEvent();
  private ProgressProducer progressProducer;

  public void addProgressListener(ProgressListener listener)
  {
    ASSERT:
    {
      Debug.assertion(listener != null);
    }

    // The listener array is rebuilt on every add rather than changed in place. A duplicate
    // listener is added again and will receive each event twice.
    Vector v = new Vector();

    //
    //  Copy any existing elements into a vector
    //
    if (listeners != null)
    {
      v.addAll(Arrays.asList(listeners));
    }

    //
    //  Add the new element and then copy it back to the array.
    //
    v.add(listener);
    listeners = new ProgressListener[v.size()];
    v.copyInto(listeners);

  }
  public void setProgressProducer(ProgressProducer progressProducer)
  {
    this.progressProducer = progressProducer;
  }

  public void update(String message)
  {
    update(message, 1);
  }
  public void update(String message, int messageType)
  {
    // Pass the event on to all registered listeners.
    event.setEventInfo(message, messageType);
    // The same event object is reused for every message, so listeners must not keep it after the
    // call returns.
    update(event);
  }
  private void update(ProgressEvent event)
  {
    if (listeners != null)
    {
      for (int i = 0; i < listeners.length; i++)
        listeners[i].updateProgress(event);
    }
  }
  public void updateProgress(ProgressEvent event)
  {
    update(event);
  }
}
