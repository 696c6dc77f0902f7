package weblogic.cluster.exactlyonce;

import java.io.EOFException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import weblogic.utils.Debug;

/**
 * Paxos acceptor state, written to "<server>.ledger" and synced before memory is updated, so
 * promises survive a restart.
 */
public final class AgentLedger implements Serializable
{
  /**
   * The sentinels are compared by identity; values sent over the wire will never equal them.
   */
  public static Object NEUTRAL_VALUE = new Object();

  public static Object NO_VALUE = new Object();

  private int lastGeneration;
  private BallotID lastBallot;
  private Object lastValue;
  private BallotID nextBallot = BallotID.LOWEST;

  /* BallotID for next ballot */

  /** Stream for persisting state changes */
  private transient ObjectOutputStream out;

  /** FD of persisted state store; needed to sync writes */
  private transient FileDescriptor fileDescriptor;

  /** Name of persisted state store */
  private transient String logName;

  public AgentLedger(String serverName) throws IOException
  {
    this.logName = serverName + ".ledger";
    File ledgerFile = new File(logName);
    try {
      if (!ledgerFile.exists()) {
        ledgerFile.createNewFile();
        Debug.say(ledgerFile.getAbsolutePath() + " created");
      }
      else {
        FileInputStream fis = new FileInputStream(ledgerFile);
        try {
          // An empty file reaches EOF and keeps the defaults, which covers a ledger created before
          // anything was written.
          readFile(new ObjectInputStream(fis));
          Debug.say(ledgerFile.getAbsolutePath() + " restored: " + this);
        }
        finally {
          fis.close();
        }
      }
    }
    catch (FileNotFoundException e) {
      throw e;
    }
    catch (SecurityException e) {
      throw new IOException(e.toString());
    }

    try {
      // Reopening truncates the file, so the restored state is written back and synced at once.
      FileOutputStream fos = new FileOutputStream(ledgerFile);
      fileDescriptor = fos.getFD();
      out = new ObjectOutputStream(fos);
      persist(lastGeneration, nextBallot, lastBallot, lastValue);
    }
    catch (FileNotFoundException e) {
      throw new weblogic.utils.AssertionError("Unexpected exception: " + e);
    }
    catch (SecurityException e) {
      throw new weblogic.utils.AssertionError("Unexpected exception: " + e);
    }
  }

  /**
   * Adds a ballot ID. Returns true if the new ballot id has a higher LWS than the last ID seen.
   */
  public synchronized boolean addBallot(BallotID ballotID)
  {
    // Only strictly higher ballots are accepted; an equal or lower one leaves the promise as it
    // was.
    if (ballotID.compareTo(nextBallot) > 0) {
      persist(ballotID);
      return true;
    }
    else {
      return false;
    }
  }

  public BallotID getLastBallot()
  {
    return lastBallot;
  }

  public int getLastGeneration()
  {
    return lastGeneration;
  }

  public Object getLastValue()
  {
    return lastValue;
  }

  public BallotID getNextBallot()
  {
    return nextBallot;
  }

  /**
   * If the agent has sent LastVote for ballot (or has agreed to ballot), return lastVote for that
   * ballot. If the agent has not responded to the ballot, but has agreed to something later, return
   * NO_VALUE. Otherwise, return NEUTRAL_VALUE
   */
  public synchronized Object getVote(int generation, BallotID ballot)
  {
    // test in order of last generation, then lastBallot to
    // get a common case in short-circuit
    if (generation > lastGeneration) {
      // (i.e. the new ballot has a higher generation, we've never voted for it)
      return NEUTRAL_VALUE;
    }
    else if (generation < lastGeneration) {
      // (i.e., ballot is in a different generation than last vote)
      return NO_VALUE;
    }
    else if (ballot.equals(lastBallot)) {
      // (i.e., agent has voted for this ballot
      return lastValue;
    }
    else if (ballot.compareTo(nextBallot) < 0) {
      // (i.e., agent has agreed to a higher ballot)
      return NO_VALUE;
    }

    // (i.e., this is a ballot the agent hasn't seen)
    return NEUTRAL_VALUE;
  }

  private void persist(int lg, BallotID nb, BallotID lb, Object lv)
  {
    try {
      // reset() makes the stream write every object in full on each record rather than as
      // back-references.
      out.reset();
      out.writeInt(lg);
      out.writeObject(nb);
      out.writeObject(lb);
      out.writeObject(lv);
      out.flush();
      // The record must reach the disk before memory changes, so a crash never shows a promise
      // that was not stored.
      fileDescriptor.sync();
      // update state
      lastGeneration = lg;
      nextBallot = nb;
      lastBallot = lb;
      lastValue = lv;
    }
    catch (IOException e) {
      e.printStackTrace();
      throw new weblogic.utils.AssertionError("unexpcted: " + e);
    }
  }

  private void persist(BallotID ballot)
  {
    // Records a new promise and keeps the last vote.
    persist(lastGeneration, ballot, lastBallot, lastValue);
  }

  /** Read existing store. If successful, apply entries to current state. */
  private void readFile(ObjectInputStream in) throws IOException
  {
    try {
      while (true) {
        int lg = in.readInt();
        BallotID nb = (BallotID) in.readObject();
        BallotID lb = (BallotID) in.readObject();
        Object lv = in.readObject();
        // Sanity
        Debug.assertion(nb != null);
        // A stored ballot must always have a value.
        Debug.assertion(lb == null || lv != null);
        lastGeneration = lg;
        nextBallot = nb;
        lastBallot = lb;
        lastValue = lv;
      }
    }
    catch (EOFException e) {
      return;
    }
    catch (ClassNotFoundException e) {
      throw new weblogic.utils.AssertionError("unexpected exception: " + e);
    }

  }

  /**
   * Sets up the ledger to agree to voting for generation, ballot and value. Returns true if the
   * agent is voting for the agreedValue, false if it's not. If the agent voted for, but wasn't
   * prepared to vote for agreedValue, this routine throws an exception as it can only happen if 2
   * sites agreed in the same lamport era but with different values.
   */
  public synchronized boolean recordVote(int generation, BallotID ballot, Object value)
  {
    Object vote = getVote(generation, ballot);
    if (vote.equals(NEUTRAL_VALUE)) {
      // (i.e., agent hasn't voted for this ballot)
      persist(generation, ballot, ballot, value);
      return true;
    }
    else if (vote.equals(NO_VALUE)) {
      // (i.e., agent has agreed to a higher ballot)
      return false;
    }

    // otherwise we have voted for this ballot. make sure agreement
    // is unanimous
    Debug.assertion(vote.equals(value), "Ballot can only have one value: " + value + " != " + vote);
    return true;
  }

  public String toString()
  {
    String s = "last: (" + lastGeneration + ", " + lastBallot + ", " + lastValue + "), " + "next: " + nextBallot;
    return s;
  }
}
