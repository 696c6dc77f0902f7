package weblogic.rmi.server;

import java.io.OutputStream;
import java.io.PrintStream;

public final class LogStream extends PrintStream {

  private static PrintStream defaultStream = System.err;

  private LogStream() {super((OutputStream) null);}
 
  /**
   * The name is ignored; every call returns a fresh stream whose writes are discarded.
   */
  public static LogStream log(String name) {return new LogStream();}
 
  public static PrintStream getDefaultStream() {return defaultStream;}
  public static void setDefaultStream(PrintStream stream) {
    // Null streams are ignored
    if (stream != null) {
      defaultStream = stream;
    }
  }

  public static int parseLevel(String level) {return -1;}

  /**
   * Returns the shared default stream, not anything passed to setOutputStream.
   */
  public OutputStream getOutputStream() {return defaultStream;}
  public void setOutputStream(OutputStream stream) {return;}
  public void write(int b) {return;}
  public void write(byte[] buf,int off,int len) {return;}

}
