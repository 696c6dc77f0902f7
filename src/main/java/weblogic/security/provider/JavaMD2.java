package weblogic.security.provider;

import java.security.NoSuchAlgorithmException;

import weblogic.security.MessageDigest;

/** The MD2 message digest done in Java (the JDK's MD2), for code that must not use native code. */
public final class JavaMD2 extends MessageDigest {

    private final java.security.MessageDigest md;

    public JavaMD2() {
        super("MD2");
        try {
            md = java.security.MessageDigest.getInstance("MD2");
        } catch (NoSuchAlgorithmException e) {
            throw new weblogic.utils.AssertionError(e);
        }
    }

    private JavaMD2(java.security.MessageDigest md) {
        super("MD2");
        this.md = md;
    }

    public Object clone() {
        try {
            return new JavaMD2((java.security.MessageDigest) md.clone());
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
