package weblogic.rmi.server;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;

/**
 * Constructors keep no fields, so every UID is alike; read and write throw Error.
 */
public final class UID implements Serializable {
 
  public UID() {return;}
  private UID(int time,long count, short num ) {return;}
  public UID(short form) {return;}

  public static UID read(DataInput in)
    throws IOException {throw new Error("Not implemented in RmiT3"); }
  public void write(DataOutput out)
    throws IOException {throw new Error("Not implemented in RmiT3");}

}
