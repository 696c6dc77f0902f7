/*
 * Abstract digest that keeps its algorithm name. The whole-array update forwards to the ranged
 * update, so subclasses supply the byte and range updates, digest, reset and clone.
 */
package weblogic.security;

public abstract class MessageDigest {
    private String alg = null;

    protected MessageDigest(String algName) {
        alg = algName;
    }

    public abstract Object clone();

    public abstract byte[] digest();

    public String getAlgorithm() {
        return alg;
    }

    public abstract void reset();

    public abstract void update(byte b);

    public void update(byte[] b) {
        update(b, 0, b.length);
    }

    public abstract void update(byte[] b, int offset, int len);
}
