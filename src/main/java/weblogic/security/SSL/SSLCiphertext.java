package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.Utils;

/**
 * A record as it goes on the wire: content type, version, length and the fragment encrypted
 * with its MAC (and, for block ciphers, padding) by the connection's write cipher.
 */
final class SSLCiphertext {

    final SSLState state;
    public ContentType type;
    public ProtocolVersion version = new ProtocolVersion();
    public byte[] fragment;

    /** A record to be read by input(). */
    public SSLCiphertext(SSLState state) {
        this.state = state;
    }

    /** Protects a plain record with the write cipher and MAC at the current sequence number. */
    public SSLCiphertext(SSLPlaintext p, SSLState state) throws IOException {
        this.state = state;
        type = p.type;
        byte[] mac = SSLPlaintext.mac(state.writeMACalg, state.writeMACsecret, state.outSeqNum,
                                      type.type, p.fragment);
        int bs = state.writeCipher.blockSize();
        int len = p.fragment.length + mac.length;
        int pad = bs > 1 ? bs - 1 - len % bs : -1;
        byte[] plain = new byte[len + pad + 1];
        System.arraycopy(p.fragment, 0, plain, 0, p.fragment.length);
        System.arraycopy(mac, 0, plain, p.fragment.length, mac.length);
        if (bs > 1) plain[plain.length - 1] = (byte) pad;
        fragment = SSLPlaintext.crypt(state.writeCipher, plain, true);
    }

    public void input(InputStream in) throws IOException {
        int t = in.read();
        if (t == -1) throw new java.io.EOFException("End of SSL input");
        type = new ContentType(t & 0xff);
        version.input(in);
        int len = Utils.inputShort(in) & 0xffff;
        if (len > SSLPlaintext.MAX_FRAGMENT + 2048) throw new IOException("Record too long: " + len);
        fragment = new byte[len];
        Utils.inputByteArray(fragment, in);
    }

    public void output(OutputStream out) throws IOException {
        out.write(type.type);
        version.output(out);
        Utils.output((short) fragment.length, out);
        out.write(fragment);
    }
}
