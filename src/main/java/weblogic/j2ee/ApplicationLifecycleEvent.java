/*
 * Event holding the ApplicationContext given at construction; toString wraps that context's string
 * as ApplicationLifecycleEvent{...}.
 */
package weblogic.j2ee;

public class ApplicationLifecycleEvent
{
  ApplicationContext context;

  public ApplicationLifecycleEvent(ApplicationContext cx)
  {
    this.context = cx;
  }

  public ApplicationContext getApplicationContext()
  {
    return context;
  }

  public String toString()
  {
    return new StringBuffer().append("ApplicationLifecycleEvent{").append(context).append("}").toString();
  }
}
