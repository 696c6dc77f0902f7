/*
 * Exposes the library's Random generator as a JCA SecureRandomSpi that refuses to produce output
 * until a seed has been supplied. engineSetSeed passes seed bytes to the generator and sets the
 * seeded flag. Both output methods check that flag first, so setSeed must come before nextBytes or
 * generateSeed.
 */
package com.zalmerix.ecc.jcae;

import com.zalmerix.ecc.util.Random;

import java.security.SecureRandomSpi;

public final class RNGSpi extends SecureRandomSpi {

    /**
     * Crypto random number generator.
     */
    private Random random;

    /**
     * If the rng has been seeded.
     */
    private boolean seeded = false;

    /**
     * Constructor JCA
     */
    public RNGSpi() {
    	// initialize the crypto random generator
        this.random = new Random();
    }

    // interface methods
    
    protected byte[] engineGenerateSeed(int numBytes) {
        if (!this.seeded) {
            throw new IllegalStateException(
            	"Rng never seeded with an initial seed value.");
        }
        // Seed bytes come from the same generator as ordinary output. A negative count fails when
        // the array is created.
        byte[] bytes = new byte[numBytes];
        this.random.nextBytes(bytes);
        return bytes;
    }

    protected void engineNextBytes(byte[] buffer) {
        if (buffer == null) {
            throw new IllegalArgumentException("buffer is null");
        }
        if (!this.seeded) {
            throw new IllegalStateException(
            	"Rng never seeded with an initial seed value.");
        }
        this.random.nextBytes(buffer);
    }

    protected void engineSetSeed(byte[] seed) {
        if (seed == null) {
            throw new IllegalArgumentException("seed is null");
        }
        this.random.addSeed(seed);
        // The flag is set only after addSeed returns, so a seed that fails leaves the generator
        // unseeded.
        this.seeded = true;
    }
}
