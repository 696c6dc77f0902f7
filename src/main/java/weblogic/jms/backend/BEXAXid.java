package weblogic.jms.backend;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import java.util.Arrays;

import javax.transaction.xa.Xid;

import weblogic.jms.common.JMSUtilities;

/**
 * Exists just to be sure we don't pass unusual Xid to 
 * resource manager.
 */
public final class BEXAXid implements Xid, Externalizable {
  /* Used in serialization versioning. */
  private final static byte EXTVERSION = 1;
  static final long serialVersionUID = 68757062319679355L;

  private byte[] gtrid;
  private byte[] bqual;
  private int formatId;

  // hashCode on bqual and gtrid arrays is slow so cache result locally
  private transient int hashCode;
  
  // This is the original Xid supplied by the TransactionManager.
  // It is NOT serialized.  After any serialize/deserialize operations,
  // it will be null.
  private transient Xid originalXid;
  
  /**
   * Used by deserialization.
   */
  public BEXAXid() {
  }

  BEXAXid (Xid origXid) {
    
    this.gtrid = origXid.getGlobalTransactionId();
    this.bqual = origXid.getBranchQualifier();
    this.formatId = origXid.getFormatId();
    this.originalXid = origXid;
  }

  /**
   * gtrid, formatId and bqual are all compared, so ids that differ only in branch
   * qualifier are not equal. hashCode uses gtrid alone, which stays consistent with this.
   */
  public boolean equals(Object o) {
    if (o instanceof BEXAXid) {
      BEXAXid xid = (BEXAXid) o;
      
      if (xid.formatId != formatId || !Arrays.equals(xid.bqual, bqual))
        return false;
      
      // Short-circuit if lengths are different
      if (xid.gtrid.length != this.gtrid.length)
        return false;
      
      for (int i = 0; i < gtrid.length; ++i ) {
        if ( xid.gtrid[i] != gtrid[i] )
          return false;
      }
      return true;
    }
    return false;
  }
  /**
  * Obtain the branch qualifier of the transaction branch. 
  */
  public byte[] getBranchQualifier() {
	return bqual;
  }

  /**
  *Obtain the format identifier part of the XID.
  */
  public int getFormatId() {
	return formatId;
  }
  /**
  * Obtain the global transaction identifier part of XID as an array of bytes.
  */
  public byte[] getGlobalTransactionId() {
	return gtrid;
  }

  /**
   * This is the Xid originally sent to us by the TransactionManager.
   */
  Xid getOriginalXid () {
    return originalXid;
  }
  

  public int hashCode() {
    
    if (hashCode != 0) 
      return hashCode;
    
    // The hash is the sum of unsigned gtrid bytes, e.g. bytes 0x01 and 0xFF give 1 + 255 = 256.
    for (int i = gtrid.length-1; i >= 0; --i) {
      hashCode = hashCode + (gtrid[i] & 0xFF);
    }
    
    // 0 marks the hash as not yet computed
    if (hashCode == 0) hashCode = 1;
    
    return hashCode;
  }
 
  public void readExternal(ObjectInput in)
  throws IOException {
    // The field order must match writeExternal. originalXid is not restored.
    byte exVer = in.readByte();

    if (exVer != EXTVERSION)
      throw JMSUtilities.versionIOException(exVer, EXTVERSION, EXTVERSION);
    formatId = in.readInt();

    // Lengths are signed bytes, so only lengths 0 to 127 can be read back. A length above 127
    // written by writeExternal turns negative and is rejected here.
    byte len = in.readByte();
    if ( len < 0 ) {
      throw new IOException("Stream corrupted.");
    }

    gtrid = new byte[len];
    in.readFully(gtrid);

    len = in.readByte();
    if (len < -1) {
      throw new IOException("Stream corrupted.");
    }

    // A length of -1 leaves bqual null, as it was when written.
    if (len > -1) {
      bqual = new byte[len];
      in.readFully(bqual);
    } 
  }

  /**
   * Return a human friendly string describing the xid.
   */
  public String toString () {
    return BEXAResource.xidToHexString(this);
  }

  public void writeExternal(ObjectOutput out)
  throws IOException {
    out.writeByte(EXTVERSION);

    out.writeInt(getFormatId());

    // the Xid spec limits gtrid to 64 bytes
    out.writeByte((byte)gtrid.length);
    out.write(gtrid);

    if ( bqual == null ) {
      // -1 marks a missing bqual
      out.writeByte(-1);
    } 
    else {
      out.writeByte((byte)bqual.length);
      out.write(bqual);
    }
  }
}
