/*
 * Generates random DES-family keys through the CryptoTransform interface. init must be called in
 * GENKEY mode with in[0] naming the variant (DES, DESX or TDES) and in[1] a boolean array
 * {oddParity, skipWeakKeyCheck}. transformToObject then draws the keys from the inherited rnd. The
 * byte-oriented methods return 0 because the result is an object, not a byte stream.
 */
package com.zalmerix.ecc.scheme;

import java.util.Random;

final public class DESKeyGen extends CryptoTransform {

    private static final int DES_VARIANT = 1;

    private static final int DESX_VARIANT = 2;

    private static final int TDES_VARIANT = 4;

    /**
     * Holds one of the variant codes above; 0 means no variant has been set.
     */
    int variant = 0;

    boolean oddParity = false;

    boolean skipWeakKeyCheck = false;

    public DESKeyGen() {
        super("DESKeyGen");
    }

    /**
     * Initialize algorithm.
     */
    public void init(int mode, Object[] in, Random rnd) throws IllegalArgumentException {
        if (mode != GENKEY) {
            throw new IllegalArgumentException("wrong mode");
        }

        // State is cleared before the superclass stores mode and rnd, so options from an earlier
        // init do not carry over.
        reset();
        super.init(mode, in, rnd);

        String variantName = (String) in[0];
        // set the variants
        if (variantName.equals("DES")) {
            variant = DES_VARIANT;
        } else if (variantName.equals("DESX")) {
            variant = DESX_VARIANT;
        } else if (variantName.equals("TDES")) {
            variant = TDES_VARIANT;
        } else {
            // Resets this object, including superclass state through super.reset, before rejecting
            // the unknown name.
            reset();
            throw new IllegalArgumentException("Wrong DES algorithm:" + variantName);
        }

        // get odd parity and skip weak key
        boolean[] option = (boolean[]) in[1];
        // in[1] must hold at least two flags; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        this.oddParity = option[0];
        this.skipWeakKeyCheck = option[1];
    }

    public int inputSize() throws IllegalStateException {
        return 0;
    }

    public int outputSize(int inlen, boolean done) {
        return 0;
    }

    public void reset() {
        super.reset();
        variant = 0;
        oddParity = false;
        skipWeakKeyCheck = false;
    }

    public int transform(byte[] in, int ioffset, int ilength, byte[] out, int ooffset, boolean done)
            throws IllegalArgumentException, IllegalStateException {
        return 0;
    }

    public Object transformToObject(byte[] in, int ioffset, int ilength, boolean done)
            throws IllegalArgumentException, IllegalStateException {

        if (mode != GENKEY) {
            throw new IllegalStateException("not initialized.");
        }
        // Keys are produced only on the final call; done == false is rejected.
        if (done){
            byte[] k = new byte[8];
    
            boolean gen = false;
            if (!skipWeakKeyCheck) {
                // Tries up to 10 fresh 8-byte draws and keeps the first that DESUtil.isWeakKey
                // rejects; if all 10 are weak, generation fails instead of returning a weak key.
                for (int i = 0; i < 10; i++) {
                    rnd.nextBytes(k);
                    if (!DESUtil.isWeakKey(k)) {
                        gen = true;
                        break;
                    }
                }
                if (!gen){
                    throw new IllegalStateException("Unable to generate strong key at this time.");
                }
            } else {
                rnd.nextBytes(k);
            }
    
            // Parity is adjusted after the weak-key test, so that test sees the raw random bytes.
            if (oddParity) {
                DESUtil.setOddParity(k);
            }
    
            if (variant == DES_VARIANT) {
                return k;
            }
    
            // DESX and TDES return three 8-byte keys as {k, k1, k2}.
            byte[] k1 = new byte[8];
            byte[] k2 = new byte[8];
            if (!skipWeakKeyCheck) {
                // For DESX the extra keys skip the weak-key test even when it is enabled, while
                // for TDES each extra key gets its own 10 tries.
                if (variant == DESX_VARIANT) {
                    rnd.nextBytes(k1);
                    rnd.nextBytes(k2);
                } else {
                    gen = false;
                    for (int i = 0; i < 10; i++) {
                        rnd.nextBytes(k1);
                        if (!DESUtil.isWeakKey(k1)) {
                            gen = true;
                            break;
                        }
                    }
                    if (!gen){
                        throw new IllegalStateException("Unable to generate strong key at this time.");
                    }
                    
                    gen = false;
                    for (int i = 0; i < 10; i++) {
                        rnd.nextBytes(k2);
                        if (!DESUtil.isWeakKey(k2)) {
                            gen = true;
                            break;
                        }
                    }
                    if (!gen){
                        throw new IllegalStateException("Unable to generate strong key at this time.");
                    }
                }
            } else {
                rnd.nextBytes(k1);
                rnd.nextBytes(k2);
            }  
            if (oddParity) {
                DESUtil.setOddParity(k1);
                DESUtil.setOddParity(k2);
            }
            return new byte[][]{k, k1, k2};
        }else{
            throw new IllegalArgumentException("done must be true.");
        }  
    }
}
