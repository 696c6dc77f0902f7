package weblogic.management.deploy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The state of one target (server or cluster) of a deployment task and the errors it reported.
 * States: 0 initialized, 1 in progress, 2 failed, 3 success. Types: 1 server, 2 cluster (as
 * weblogic.Deployer prints them).
 */
public class TargetStatus implements Serializable {

  private static final long serialVersionUID = 3458291374102387461L;

  private final String target;
  private final int type;
  private int state;
  private final List messages = new ArrayList();

  public TargetStatus(String target, int type) {
    this.target = target;
    this.type = type;
  }

  public String getTarget() {
    return target;
  }

  public int getType() {
    return type;
  }

  public synchronized int getState() {
    return state;
  }

  public synchronized void setState(int state) {
    this.state = state;
  }

  public synchronized void addMessage(Exception e) {
    messages.add(e);
  }

  public synchronized Exception[] getMessages() {
    return (Exception[]) messages.toArray(new Exception[messages.size()]);
  }

  public String toString() {
    return target + "[state=" + state + "]";
  }
}
