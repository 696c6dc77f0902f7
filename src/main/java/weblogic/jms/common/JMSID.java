package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The id of a JMS object (session, destination, connection): the seed of the process that made it
 * and a counter, so ids made by different servers differ.
 */
public class JMSID implements Externalizable {
  private long seed;
  private long counter;

  public JMSID() {
  }

  public JMSID(long seed, long counter) {
    this.seed = seed;
    this.counter = counter;
  }

  public long getCounter() {
    return counter;
  }

  public boolean equals(Object o) {
    if (!(o instanceof JMSID)) return false;
    JMSID other = (JMSID) o;
    return seed == other.seed && counter == other.counter;
  }

  public int hashCode() {
    return (int) (seed ^ (seed >>> 32) ^ counter ^ (counter >>> 32));
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeLong(seed);
    out.writeLong(counter);
  }

  public void readExternal(ObjectInput in) throws IOException {
    seed = in.readLong();
    counter = in.readLong();
  }

  public String toString() {
    return "<" + seed + "." + counter + ">";
  }
}
