package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.io.InputStream;

/**
 * Writes a stream or a string into the output on a separate thread, which starts as soon as it is
 * constructed.
 */
class AsyncWriter extends Thread {
  private TdsOutputStream outStream = null;
  private String inString = null;
  private InputStream inStream = null;

  protected AsyncWriter(TdsOutputStream outStream, InputStream inStream) {
    super();
    this.outStream = outStream;
    this.inStream = inStream;
    start();
  }

  protected AsyncWriter(TdsOutputStream outStream, String inString) {
    super();
    this.outStream = outStream;
    this.inString = inString;
    start();
  }

  public void run() {
    if (outStream != null) {
      try {
        // The stream takes precedence if both are set, and the output is closed even if neither is
        // set.
        if (inStream != null)
          outStream.writeStream(inStream);
        else if (inString != null)
          outStream.writeString(inString);

        // Closing marks the end of data for the reader on the other side, so every successful path
        // must close.
        outStream.close();
      } catch(IOException e) {
        // write errors are ignored, but the output is still closed so the reader sees the end of data
        try {
          outStream.close();
        } catch(Exception closeError) {
          // the output could not be closed either
        }
      }
    }
  }
}
