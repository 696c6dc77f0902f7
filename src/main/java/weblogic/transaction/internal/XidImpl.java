package weblogic.transaction.internal;

import java.io.Serializable;
import java.util.Arrays;

import javax.transaction.xa.Xid;

/**
 * The id of a transaction branch: a global transaction id and a branch qualifier.
 */
final class XidImpl implements Xid, Serializable {
    /** the format of the ids this server makes */
    static final int FORMAT_ID = 0x574c5458;

    private final byte[] gtrid;
    private final byte[] bqual;

    XidImpl(byte[] gtrid, byte[] bqual) {
        this.gtrid = gtrid;
        this.bqual = bqual;
    }

    public int getFormatId() {
        return FORMAT_ID;
    }

    public byte[] getGlobalTransactionId() {
        return gtrid.clone();
    }

    public byte[] getBranchQualifier() {
        return bqual.clone();
    }

    public boolean equals(Object o) {
        if (!(o instanceof Xid)) return false;
        Xid x = (Xid) o;
        return x.getFormatId() == FORMAT_ID && Arrays.equals(gtrid, x.getGlobalTransactionId())
            && Arrays.equals(bqual, x.getBranchQualifier());
    }

    public int hashCode() {
        return Arrays.hashCode(gtrid) * 31 + Arrays.hashCode(bqual);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < gtrid.length; i++) sb.append(Integer.toHexString((gtrid[i] >> 4) & 0xf)).append(Integer.toHexString(gtrid[i] & 0xf));
        sb.append(':');
        for (int i = 0; i < bqual.length; i++) sb.append(Integer.toHexString((bqual[i] >> 4) & 0xf)).append(Integer.toHexString(bqual[i] & 0xf));
        return sb.toString();
    }
}
