package weblogic.security.provider;

import java.security.NoSuchAlgorithmException;

import weblogic.security.MessageDigest;

/** The SHA message digest done in Java (the JDK's SHA-1), for code that must not use native code. */
public final class JavaSHA extends MessageDigest {

    private final java.security.MessageDigest md;

    public JavaSHA() {
        super("SHA");
        try {
            md = java.security.MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new weblogic.utils.AssertionError(e);
        }
    }

    private JavaSHA(java.security.MessageDigest md) {
        super("SHA");
        this.md = md;
    }

    public Object clone() {
        try {
            return new JavaSHA((java.security.MessageDigest) md.clone());
        } catch (CloneNotSupportedException e) {
            throw new weblogic.utils.AssertionError(e);
        }
    }

    public byte[] digest() {
        return md.digest();
    }

    public void reset() {
        md.reset();
    }

    public void update(byte b) {
        md.update(b);
    }

    public void update(byte[] b, int offset, int len) {
        md.update(b, offset, len);
    }
}
