package weblogic.security.provider;

import java.security.NoSuchAlgorithmException;

import weblogic.security.MessageDigest;

/** The MD5 message digest done in Java (the JDK's MD5), for code that must not use native code. */
public final class JavaMD5 extends MessageDigest {

    private final java.security.MessageDigest md;

    public JavaMD5() {
        super("MD5");
        try {
            md = java.security.MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new weblogic.utils.AssertionError(e);
        }
    }

    private JavaMD5(java.security.MessageDigest md) {
        super("MD5");
        this.md = md;
    }

    public Object clone() {
        try {
            return new JavaMD5((java.security.MessageDigest) md.clone());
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
