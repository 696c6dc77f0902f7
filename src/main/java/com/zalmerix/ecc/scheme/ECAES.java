/*
 * Adds a MAC tag to the ECES stream cipher. Encryption emits the ephemeral point prefix, the XOR
 * ciphertext and a tag, and decryption checks that tag after recovering the plaintext. Under
 * conformance 32 the tag is an HMAC-SHA-1 over the ciphertext, keyed with extra KDF output.
 * Otherwise it is a plain SHA-1 over the shared secret and the plaintext, and the tag is moved to
 * sit right after the prefix. Both paths append sharedInfo2 when init supplied it. The MAC key is
 * the KDF output that follows the cipher bytes, so super.transform must run before computeMac, and
 * the whole message goes through one transform call.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.spec.SharedInfoParameterSpec;
import com.zalmerix.ecc.system.CryptoManager;

import java.util.Random;

public final class ECAES extends ECES {
    /**
     * Either an HMAC or a bare SHA-1 digest, chosen by conformance in the constructor; tagSize is
     * its output length.
     */
    private CryptoTransform macTransform;
    private byte[] sharedInfo2;
    private int tagSize;
    /**
     * Length of the ephemeral point at the head of the ciphertext. On decryption it starts
     * negative, as ECES.ephemeralLength does, until the first input byte fixes it.
     */
    private int prefixLength;

    public ECAES() {
        super("ECAES");

        if (this.conformance == 32)
        {
            this.macTransform = (CryptoTransform) CryptoManager.getInstance(CryptoTransform.TYPE, "HMAC");
            // computeMac re-inits this HMAC with a KDF-derived key before each tag, so this fixed
            // key only matters for the outputSize call below.
            this.macTransform.init(5, new Object[] { "SHA-1", new byte[] { 0x01 } } , null);
        }
        else
        {
            this.macTransform = (CryptoTransform) CryptoManager.getInstance(CryptoTransform.TYPE, "SHA-1");
        }

        this.tagSize = macTransform.outputSize(0, true);

    }

    private byte[] computeMac(byte[] sinBuf, int sinOff, int sinLen, byte[] sout, int soutPos, int soutLen) {
        try {
            byte[] encKey;
            if (this.conformance == 16)
            {
                this.macTransform.init(5, null, rnd);
                this.macTransform.transform(sharedSecret, 0, sharedSecret.length, false);
                this.macTransform.transform(sinBuf, sinOff, sinLen, false);
            }
            else
            {
                // This runs after super.transform has drawn the cipher keystream, so these tagSize
                // bytes are the next KDF output and not the bytes XORed into the message.
                encKey = this.kdfTransform.transform(null, 0, this.tagSize, false);
                this.macTransform.init(5,
                    new Object[] { "SHA-1", encKey }, rnd);
                // On decryption the buffer still ends with the received tag, so the tag is left
                // out; on encryption soutLen covers only the prefix and the ciphertext.
                if (mode == 4)
                {
                    this.macTransform.transform(sout, soutPos + prefixLength, soutLen - this.tagSize - prefixLength,
                        false);
                }
                else
                {
                    this.macTransform.transform(sout, soutPos + prefixLength, soutLen - prefixLength, false);
                }

            }

            if (sharedInfo2 != null) {
                this.macTransform.transform(sharedInfo2, 0, sharedInfo2.length, false);
            }
            // An empty final call returns the digest or tag; any failure in the steps above is
            // reported as IllegalStateException.
            return this.macTransform.transform(null, 0, 0, true);
        } catch (Exception e) {
            throw new IllegalStateException("cannot generate MAC tag.");
        }
    }

    public void init(int mode, Object[] params, Random rnd)
            throws IllegalArgumentException {
        super.init(mode, params, rnd);
        // Copied here because ECES.transform later drives ephemeralLength down to zero while it
        // reads or writes the prefix.
        prefixLength = ephemeralLength;
        if ((params.length >= 2) && (params[1] != null)
                && (params[1] instanceof SharedInfoParameterSpec)) {
            // Index 1 selects the second shared-info value; ECES takes index 0 from the same spec.
            sharedInfo2 = ((SharedInfoParameterSpec) params[1])
                    .getSharedInfo(1);
        }
    }

    public boolean isIncremental() {
        return false;
    }

    public int outputSize(int inLen, boolean padding)
            throws IllegalStateException {
        if (!padding) {
            return 0;
        }
        int out = super.outputSize(inLen, padding);
        if (out == 0) {
            return 0;
        }
        // Encryption adds the tag to ECES's prefix-plus-input count. Decryption subtracts it,
        // clamped at 0 for inputs shorter than the overhead.
        if (mode == 3) {
            return out + tagSize;
        }
        out = out - tagSize;
        return out > 0 ? out : 0;
    }

    private void relocateTag(byte[] obuf, int outPos, int len)
    {
        // Only conformance 16 moves the tag; otherwise it stays after the ciphertext. Example with
        // prefix 33 and tag 20: on decrypt, bytes 33..52 hold the tag and are rotated to the last
        // 20 positions; encrypt does the reverse.
        if (this.conformance == 16)
        {
            byte[] b = new byte[this.tagSize];
            if (this.mode == 4)
            {
                //move the MAC to the end of the sidearray
                System.arraycopy(obuf, outPos + this.prefixLength, b, 0, this.tagSize);
                for (int i = outPos + this.prefixLength; i < len - this.tagSize; ++i)
                {
                    obuf[i] = obuf[i+this.tagSize];
                }
                System.arraycopy(b, 0, obuf, outPos + len - this.tagSize, this.tagSize);
            }
            else
            {
                //move the MAC to just after the prefix
                System.arraycopy(obuf, outPos + len - this.tagSize, b, 0, this.tagSize);
                // Walks from the end so that shifting right by tagSize never overwrites a byte
                // that has not yet moved.
                for (int i = outPos + len - this.tagSize - 1; i >= outPos + this.prefixLength; --i)
                {
                    obuf[i+this.tagSize] = obuf[i];
                }
                System.arraycopy(b, 0, obuf, outPos + this.prefixLength, this.tagSize);
            }

        }
    }

    public void reset() {
        super.reset();
        sharedInfo2 = null;
        macTransform.reset();
        this.prefixLength = 0;
    }

    public int transform(byte[] inBuf, int inOff, int inLen, byte[] outBuf,
            int outPos, boolean lastBlock) throws IllegalArgumentException,
            IllegalStateException {
        if (mode == 4) {
            int retlen;
            // Works on a copy so that relocating the tag leaves the caller's input unchanged.
            byte[] sidearr = new byte[inLen];
            System.arraycopy(inBuf, inOff, sidearr, 0, inLen);
            byte[] mac;

            if (this.prefixLength < 0)
            {
                // Same rule as ECES: for a 256-bit curve prefixLength is -33. A leading byte above
                // 3 gives -33 + (-32) = -65, negated to 65; otherwise the length is 33.
                if (sidearr[0] > 3)
                {
                    this.prefixLength += this.prefixLength + 1;
                }
                this.prefixLength = -this.prefixLength;
            }

            relocateTag(sidearr, 0, inLen);
            // The trailing tagSize bytes are held back from decryption.
            retlen = super.transform(sidearr, 0, inLen - tagSize, outBuf, outPos,
                    lastBlock);
            mac = this.computeMac(outBuf, outPos, retlen, sidearr, 0, inLen);
            int off = 0;
            // super.transform has already written the plaintext into outBuf by the time this check
            // runs, and a mismatch is reported only through the exception.
            for(int i = inLen - tagSize; off < mac.length; ++i, ++off)
            {
                if(mac[off] != sidearr[i])
                {
                    // the data cannot be decrypted.
                    throw new IllegalArgumentException("invalid mac tag");
                }
            }
            return retlen;
        } else {
            int retlen = super.transform(inBuf, inOff, inLen, outBuf, outPos,
                    lastBlock);
            // retlen already includes the ephemeral prefix, so the tag must fit after both the
            // prefix and the ciphertext.
            if (tagSize > (outBuf.length - outPos - retlen)) {
                throw new IllegalArgumentException("output buffer too short.");
            }
            byte[] mac = computeMac(inBuf, inOff, inLen, outBuf, outPos, retlen);
            System.arraycopy(mac, 0, outBuf, outPos + retlen, tagSize);

            this.relocateTag(outBuf, outPos, retlen + tagSize);
            return retlen + tagSize;
        }
    }
}
