package weblogic.cluster.exactlyonce;

import java.io.Serializable;

import weblogic.rjvm.JVMID;

/**
 * Basically a cheap Lamport clock; used as an id to orders addBallot() etc
 */
class BallotID implements java.lang.Comparable, Serializable
{
  /**
   * Round -1 sits below every real ballot, which start at round 0 or higher.
   */
  public static BallotID LOWEST = new BallotID(-1);
  /**
   * The differentiator breaks ties between servers that propose the same round.
   */
  private long differentiator;
  private int round;

  /**
   * Creates a ballot ID for the given round.
   */
  public BallotID(int round)
  {
    differentiator = JVMID.localID().getDifferentiator();
    this.round = round;
  }

  /**
   * Creates the ballot ID following the given one.
   */
  public BallotID(BallotID b)
  {
    // Next round proposed by the local server, whoever made b.
    this(b.round + 1);
  }

  public int compareTo(Object o)
  {
    BallotID that = (BallotID) o;
    if (round != that.round) {
      return (round - that.round);
    }

    return differentiator < that.differentiator ? -1 : (differentiator == that.differentiator ? 0 : 1);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof BallotID))
      return false;
    BallotID that = (BallotID) o;
    return (that.differentiator == this.differentiator) && (that.round == this.round);
  }

  public int hashCode()
  {
    return round ^ (int) differentiator;
  }

  public String toString()
  {
    return round + "." + differentiator;
  }
}
