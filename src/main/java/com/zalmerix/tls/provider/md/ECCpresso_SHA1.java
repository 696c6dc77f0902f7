package com.zalmerix.tls.provider.md;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.locale.Resources;
import com.zalmerix.tls.provider.MessageDigest;

import weblogic.security.utils.SSLSetup;

public final class ECCpresso_SHA1 extends MessageDigest implements Cloneable {

    /**
     * Copy 0 is the original; the other slots are handed to clones, so at most three clones can
     * exist.
     */
    private final static int MAX_NO_OF_COPIES = 4;
    private int noOfCopiesMade = 0;
    private int copyNumber = 0;
    private CryptoTransform[] sha1copies;
    /**
     * Marks slots owned by a clone; the original stops feeding those slots.
     */
    private boolean[] cloned;

    /**
     * Creates a new MessageDigest object for ECCpresso_SHA-1 hashing.
     */
    public ECCpresso_SHA1() throws IllegalArgumentException {
    
        try {

            sha1copies = new CryptoTransform[MAX_NO_OF_COPIES];
            cloned = new boolean[MAX_NO_OF_COPIES];

            noOfCopiesMade = 0;
            copyNumber = 0;

            for (int i = 0; i < MAX_NO_OF_COPIES; i++) {
                sha1copies[i] = (CryptoTransform) CryptoManager.getInstance(
                        CryptoTransform.TYPE, "SHA-1");
                cloned[i] = false;
            }

            reset();

        } catch (IllegalArgumentException iae) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(
                        3,
                        iae,
                        "........... Eating Exception ..........");
            }
            throw new IllegalArgumentException(Resources.getMessage("174") + " " + iae.getMessage());
        }
    }

    /**
     * Creates a copy that shares the SHA1 transforms and works on the
     * transform of the specified number.
     * 
     * @param src SHA1 transforms shared with the original instance.
     * @param cln state which marks which copies are active and which are free
     *            to be cloned.
     * @param copyNumber index of the transform this copy uses.
     */
    private ECCpresso_SHA1(CryptoTransform[] src,
                         boolean[] cln,
                         int copyNumber) {

        this.copyNumber = copyNumber;
        this.sha1copies = src;
        this.cloned = cln;
        // Claims the slot so the original no longer updates or resets it.
        cloned[copyNumber] = true;
    }

    /**
     * Update the digest using the specified byte.
     * 
     * @param input
     *            input byte to update the digest.
     */
    public void update(byte input) {

        // The original writes every unclaimed slot so a later clone starts from the same hashed
        // prefix.
        if (copyNumber == 0) {
            for (int i = 0; i < MAX_NO_OF_COPIES; i++) {
                if (!cloned[i]) {
                    sha1copies[i].transform(new byte[] { input }, 0, 1, false);
                }
            }
        } else {
            sha1copies[copyNumber].transform(new byte[] { input }, 0, 1, false);
        }
    }

    /**
     * Update the digest with all the bytes in the input buffer.
     * 
     * @param ib
     *            input buffer
     */
    public void update(byte[] ib) {

        if (copyNumber == 0) {
            for (int i = 0; i < MAX_NO_OF_COPIES; i++) {
                if (!cloned[i]) {
                    sha1copies[i].transform(ib, 0, ib.length, false);
                }
            }
        } else {
            sha1copies[copyNumber].transform(ib, 0, ib.length, false);
        }
    }

    /**
     * Update the digest with the bytes in input buffer, starting at a specified
     * offset and for the specified length of data.
     * 
     * @param ib
     *            input buffer
     * @param offset
     *            offset of the start of the message in the input array
     * @param len
     *            length of the message after the offset
     */
    public void update(byte[] ib, int offset, int len) {

        if (copyNumber == 0) {
            for (int i = 0; i < MAX_NO_OF_COPIES; i++) {
                if (!cloned[i]) {
                    sha1copies[i].transform(ib, offset, len, false);
                }
            }
        } else {
            sha1copies[copyNumber].transform(ib, offset, len, false);
        }
    }

    /**
     * Completes the hash computation and resets the digest.
     * 
     * @return resulting digest hash value
     */
    public byte[] digest() {

        byte[] result = null;
        if (copyNumber == 0) {
            for (int i = 0; i < MAX_NO_OF_COPIES; i++) {
                if (!cloned[i]) {
                    // All unclaimed slots hold the same data, so the last finished one gives the
                    // result.
                    result = sha1copies[i].transform(null, 0, 0, true);
                }
            }
        } else {
            result = sha1copies[copyNumber].transform(null, 0, 0, true);
        }

        // Bring the digest instance back to its start state.
        reset();

        return result;
    }

    /**
     * Reset the digests internal state.
     */
    public void reset() {
        if (copyNumber == 0) {
            for (int i = 0; i < MAX_NO_OF_COPIES; i++) {
                if (!cloned[i]) {
                    sha1copies[i].reset();
                    sha1copies[i].init(5, null, null);
                }
            }
        } else {
            sha1copies[copyNumber].reset();
            sha1copies[copyNumber].init(5, null, null);
        }
    }

    /**
     * @return digest hash length
     */
    public int getDigestLength() {
        // Slot 0 is read only for its output size, which is the same for every slot.
        return sha1copies[0].outputSize(0, true);
    }

    /**
     * @return the algorithm name
     */
   public String getAlgorithm()
   {
      return "SHA-1";
   }

    /**
     * Copy this instance of this message digest.
     * 
     * @return a copy of this message digest.
     */
    public Object clone() throws CloneNotSupportedException {
        // The counter rises even when cloning then fails, so failed attempts also use up slots.
        noOfCopiesMade++;
        // A clone cannot be cloned again, since its own slot is already claimed.
        if (cloned[copyNumber]) {
            throw new CloneNotSupportedException(Resources.getMessage("175"));
        } else if (noOfCopiesMade >= MAX_NO_OF_COPIES) {
            throw new CloneNotSupportedException(Resources.getMessage("175"));
        } else {
            return new ECCpresso_SHA1(sha1copies, cloned, noOfCopiesMade);
        }
    }
}
