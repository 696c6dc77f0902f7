/*
 * Holds key bytes with an optional owning Entity and expiration Date. Constructors that take no
 * bytes start with an empty array, and every constructor routes through setBytes, setEntity and
 * setExpirationDate.
 */
package weblogic.security;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public class Key {
    protected Date expirationDate;
    protected Entity entity;
    protected byte[] keyBytes;

    public Key() {
        this(new byte[0], null, null);
    }

    public Key(Entity e, Date d) {
        this(new byte[0], e, d);
    }

    public Key(byte[] bs) {
        this(bs, null, null);
    }

    public Key(byte[] bs, Entity e, Date d) {
        setBytes(bs);
        setEntity(e);
        setExpirationDate(d);
    }

    public byte[] getBytes() {
        return keyBytes;
    }

    public Entity getEntity() {
        return entity;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void initialize(InputStream is) throws KeyManagementException {
    }

    /**
     * Size is counted in bytes, for example 0 for a key built with no arguments.
     */
    public int keySize() {
        return keyBytes.length;
    }

    public void save(OutputStream os) throws KeyManagementException {
    }

    public void setBytes(byte[] bs) {
        // Copies the input, so later changes to the caller's array do not alter the key. getBytes
        // returns this internal array itself.
        keyBytes = new byte[bs.length];
        System.arraycopy(bs, 0, keyBytes, 0, bs.length);
    }

    public void setEntity(Entity e) {
        entity = e;
    }

    public void setExpirationDate(Date d) {
        expirationDate = d;
    }
}
