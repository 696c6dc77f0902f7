package weblogic.jdbc.rmi.internal;

import java.io.Serializable;

/**
 * How remote JDBC moves data to its client: the rows a result set sends ahead per fetch (0 sends
 * none ahead), the chunk size of streamed values, and whether the calls are traced. Each wrapper
 * keeps its own copy, so a change made for one result set touches no other.
 */
public final class RmiDriverSettings implements Serializable {

  private static final long serialVersionUID = 1L;

  private int rowCacheSize = 0;
  private int chunkSize = 0;
  private boolean verbose = false;

  public RmiDriverSettings() {
  }

  public RmiDriverSettings(RmiDriverSettings other) {
    if (other != null) {
      rowCacheSize = other.rowCacheSize;
      chunkSize = other.chunkSize;
      verbose = other.verbose;
    }
  }

  public int getRowCacheSize() {
    return rowCacheSize;
  }

  public void setRowCacheSize(int rowCacheSize) {
    this.rowCacheSize = rowCacheSize;
  }

  public int getChunkSize() {
    return chunkSize;
  }

  public void setChunkSize(int chunkSize) {
    this.chunkSize = chunkSize;
  }

  public boolean isVerbose() {
    return verbose;
  }

  public void setVerbose(boolean verbose) {
    this.verbose = verbose;
  }
}
