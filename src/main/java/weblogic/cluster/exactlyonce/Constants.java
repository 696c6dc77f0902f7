package weblogic.cluster.exactlyonce;

/**
 * Calculates delays and constants for election.
 */
public final class Constants
{
  private long messageDelay;

  private long processingDelay;
  private long periodLength;

  /** number of hosts in cluster. Assumed constant for the moment. */
  private long clusterSize;
  private long oneWayDelay;
  private long discoveryDelay;
  private long paxosDelay;
  private long outcomeDelay;

  {
    messageDelay = 10;
    processingDelay = 10;
    periodLength = 10000;
    clusterSize = 10;
    oneWayDelay = messageDelay + 2 * processingDelay;
    discoveryDelay = periodLength + oneWayDelay + clusterSize * processingDelay;
    paxosDelay = discoveryDelay + 5 * oneWayDelay + 2 * clusterSize * processingDelay;
    outcomeDelay = periodLength + oneWayDelay;
  }

  public long getAgreementDelay()
  {
    // 10480 + 10030 = 20510 ms with the default values.
    return paxosDelay + outcomeDelay;
  }

  /**
   * Get the value used to delay after death.
   */
  public long getDeathDelay()
  {
    // Four periods, 40000 ms.
    return 4 * periodLength;
  }
}
