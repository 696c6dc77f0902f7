package weblogic.rmi.server;

import java.io.Serializable;

public final class ObjID implements Serializable {

  /**
   * Only the constants are usable; both constructors keep no state, and equals, hashCode, read and
   * write throw Error.
   */
  public static final int REGISTRY_ID = 0;
  public static final int DGC_ID = 2;

  public ObjID () {return;}

  public ObjID (int num) {return;}
  
  public boolean equals (java.lang.Object obj) {throw new Error("Not implemented in RmiT3.");}
  
  public int hashCode () {throw new Error("Not implemented in RmiT3.");}
  
  public static ObjID read (java.io.ObjectInput in) throws java.io.IOException { throw new Error("Not implemented in RmiT3."); }
  
  /**
   * The one method that returns instead of throwing, so printing an ObjID stays safe.
   */
  public java.lang.String toString () {return "weblogic.rmi.server.ObjID not implemented.";}
  
  public void write (java.io.ObjectOutput out) throws java.io.IOException {throw new Error("Not implemented in RmiT3.");}
}
