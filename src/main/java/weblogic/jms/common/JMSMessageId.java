package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The id of a message or durable subscriber: the seed of the server that made it, the time it was
 * made, a counter and a differentiator. Ids order by time, then counter, which is the order the
 * messages were sent in.
 */
public final class JMSMessageId implements Externalizable, Comparable {
  private int seed;
  private long timestamp;
  private int counter;
  private int differentiator;

  public JMSMessageId() {
  }

  public JMSMessageId(int seed, long timestamp, int counter, int differentiator) {
    this.seed = seed;
    this.timestamp = timestamp;
    this.counter = counter;
    this.differentiator = differentiator;
  }

  /** The id a toString gave; an IllegalArgumentException for any other text. */
  public static JMSMessageId fromString(String s) {
    if (!s.startsWith("ID:<") || !s.endsWith(">")) throw new IllegalArgumentException("not a message id: " + s);
    String[] parts = s.substring(4, s.length() - 1).split("\\.");
    if (parts.length != 4) throw new IllegalArgumentException("not a message id: " + s);
    return new JMSMessageId(Integer.parseInt(parts[0]), Long.parseLong(parts[1]),
                            Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  /** Negative, zero or positive as this id was made before, with or after other. */
  public int compareTime(JMSMessageId other) {
    if (timestamp != other.timestamp) return timestamp < other.timestamp ? -1 : 1;
    if (counter != other.counter) return counter < other.counter ? -1 : 1;
    return 0;
  }

  public int compareTo(Object o) {
    JMSMessageId other = (JMSMessageId) o;
    int c = compareTime(other);
    if (c != 0) return c;
    if (seed != other.seed) return seed < other.seed ? -1 : 1;
    return differentiator < other.differentiator ? -1 : differentiator == other.differentiator ? 0 : 1;
  }

  public boolean equals(Object o) {
    if (!(o instanceof JMSMessageId)) return false;
    JMSMessageId other = (JMSMessageId) o;
    return seed == other.seed && timestamp == other.timestamp && counter == other.counter
      && differentiator == other.differentiator;
  }

  public int hashCode() {
    return seed ^ (int) timestamp ^ (int) (timestamp >>> 32) ^ (counter * 31) ^ differentiator;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeInt(seed);
    out.writeLong(timestamp);
    out.writeInt(counter);
    out.writeInt(differentiator);
  }

  public void readExternal(ObjectInput in) throws IOException {
    seed = in.readInt();
    timestamp = in.readLong();
    counter = in.readInt();
    differentiator = in.readInt();
  }

  public String toString() {
    return "ID:<" + seed + "." + timestamp + "." + counter + "." + differentiator + ">";
  }
}
