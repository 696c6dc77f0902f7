package com.rsa.jsafe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.SecureRandom;

/**
 * Digest-chained generator: state holds a counter block in its first half and the latest output
 * block in its second half, each digestSize bytes long.
 */
public class JG_ChainDigestRandom extends JSAFE_SecureRandom implements Cloneable, Serializable {

    /**
     * True between seed() and the next generateRandomBytes(); further seed() calls keep adding to
     * the same open digest until then.
     */
    private boolean            seedToFinalize;
    private JA_AlgaeDigest     algaeDigest;
    private int                digestSize;
    /**
     * Count of unused output bytes at the right-hand end of state's second half, from 0 to
     * digestSize.
     */
    private int                bytesAvailable;
    /**
     * Starts at 2 and counts down once per seed(). Only once it reaches 0 is the old state mixed
     * into new seeds, and updateState() switches from incrementing to adding oddConstant.
     */
    private int                seedReverseCount;
    private byte[]             state;
    private boolean            obfuscateFlag;
    private byte[]             oddConstant;
    private transient ObfuscatorItem stateOI;

    protected JG_ChainDigestRandom () {
    	
    }
    JG_ChainDigestRandom (JA_AlgaeChainDigestRandom algaeChainDigestRandom) {
        this(algaeChainDigestRandom, true);
    }

    JG_ChainDigestRandom (JA_AlgaeChainDigestRandom algaeChainDigestRandom,
                          boolean                   RequestObfuscateFlag) {
        super();
        // Initialise the member variables.
        this.seedReverseCount = 2;
        this.algaeDigest = algaeChainDigestRandom.getDigestObject();
        this.digestSize  = algaeDigest.getDigestSize();
        this.oddConstant = algaeChainDigestRandom.getOddConstant();
        this.state = new byte[2 * digestSize];
        this.obfuscateFlag = RequestObfuscateFlag;
    }

    public String getAlgorithm () {
        return algaeDigest.getAlgorithm() + "Random";
    }

    public synchronized void autoseed () {
        SecureRandom safeSource = new SecureRandom(new byte[4]);
        byte[] randomSeedBytes = safeSource.getSeed(20);            
        this.seed(randomSeedBytes);
        JSAFE_Obfuscator.overwrite(randomSeedBytes);
        safeSource.setSeed(randomSeedBytes);
    }

    public synchronized void seed (byte[] input) {

        // The count stops at 0 and never goes negative, so every seeding from the second onwards
        // takes the state path.
        if (seedReverseCount > 0) {
            seedReverseCount--;
        }

        try {
            // A new digest is started only when no seeding is pending, so back-to-back seed()
            // calls together form one digest input.
            if (!seedToFinalize) {
                algaeDigest.digestInit();
                // Feed the previous state back into the digest from the
                // second seeding onwards.
                if (seedReverseCount == 0) {
                    this.deobfuscate();
                    algaeDigest.digestUpdate(state, 0, digestSize);
                    this.obfuscate();
                }
            }
            algaeDigest.digestUpdate(input,0,input.length);
        }
        catch (JSAFE_Exception e) {
            // On digest failure, reseeds from SecureRandom; seedToFinalize is still set
            // afterwards.
            this.autoseed();
        }
        seedToFinalize = true;
    }


    // Any JSAFE_Exception is handled here by filling the output from a
    // SecureRandom instead.
    public synchronized void generateRandomBytes (byte[] output,
                                                  int offset,
                                                  int length) {
        int outOffset = offset;
        int len       = length;
        this.deobfuscate();

        try {

            // Finish a pending seeding first. Note that all sync issues
            // involving seedToFinalize are handled by running the entire
            // method in synch. mode, inc. seed().
            if (seedToFinalize) {
                // Writes the seed digest into the first half of state, so the counter restarts
                // from the seed and any buffered output is discarded.
                algaeDigest.digestFinal(state, 0);
                bytesAvailable = 0;
                seedToFinalize = false;
            }

            while (len > bytesAvailable) {

                // This means that there is at least one byte on hand. Not
                // used `state' bytes will be found in the second half of the
                // array, up against the right-hand end.
                if (bytesAvailable > 0) {
                    // For example, with digestSize 20 and 5 bytes left, the unused bytes start at
                    // index 35.
                    int firstUnusedStateElement = 2 * digestSize - bytesAvailable;
                    System.arraycopy(state,
                                     firstUnusedStateElement,
                                     output,
                                     outOffset,
                                     bytesAvailable);
                    len -= bytesAvailable;
                    outOffset += bytesAvailable;
                    bytesAvailable = 0;
                }

                // Digest the first half of state into the second half to
                // produce a new block, then advance the first half.
                algaeDigest.digestInit();
                algaeDigest.digestUpdate(state, 0, digestSize);
                algaeDigest.digestFinal(state, digestSize);

                // Advances the counter only after a block is taken from it, so the same input is
                // never digested twice in a row.
                this.updateState();
                bytesAvailable = digestSize;
            }

            // If we get here then there is now enough on hand to fill the
            // output buffer provided. The following lines will always be
            // reached when len is zero.
            int firstUnusedStateElement = 2 * digestSize - bytesAvailable;
            System.arraycopy(state,
                             firstUnusedStateElement,
                             output,
                             outOffset,
                             len);
            bytesAvailable -= len;
        }
        catch (JSAFE_Exception e) {

            // Fallback output comes from SecureRandom in 20-byte chunks; a short final chunk
            // copies only len1 bytes.
            SecureRandom safeSource = new SecureRandom(new byte[4]);
            byte[] randomBytes = safeSource.getSeed(20);
            safeSource.setSeed(randomBytes);

            int len1 = length;
            int offset1 = offset;

            while (len1 > 0) {
                safeSource.nextBytes(randomBytes);
                if (len1 >= 20) {
                    System.arraycopy(randomBytes,
                                     0,
                                     output,
                                     offset1,
                                     20);
                    len1 -= 20;
                    offset1 += 20;
                }
                else {
                    System.arraycopy(randomBytes,
                                     0,
                                     output,
                                     offset1,
                                     len1);
                    offset1 += len1;
                    len1 = 0;
                }
            }
            // Overwrites randomBytes so the last chunk does not stay in the buffer.
            safeSource.nextBytes(randomBytes);
        }
        this.obfuscate();
    }

    private void updateState () {
        if (seedReverseCount != 0) {
            // Big-endian increment of the first half: the carry moves left only while a byte wraps
            // from 0xff to 0.
            for (int i = digestSize - 1; i >= 0; i--) {
                state[i]++;
				if (state[i] != 0) {
					break;
				}
            }
        }
        else {
            int Acc = 0;
            // Add oddConstant to the first half of state, carrying
            // from the last byte towards the first (big-endian).
            for (int i = digestSize - 1; i >= 0; i--) {
                // Add with carry: bit 8 of the previous sum is the carry, for example 0xff + 0x01
                // gives 0x00 with carry 1. Any carry out of byte 0 is dropped.
                Acc = (state[i] & 0xff) +
                      (oddConstant[i] & 0xff) +
                      ((Acc & 0x100) >>> 8);
                state[i] = (byte) (Acc & 0xff);
            }
        }
    }

    /**
    * This method is needed for custom serialisation.
    * @param out The stream to write to.
    * @throws IOException On any I/O error.
    */
    private void writeObject(ObjectOutputStream out)
            throws IOException {
        this.prepareSerialization();
        out.defaultWriteObject();
        this.restoreAfterSerialization();
    }

    /**
    * This method is needed for custom serialisation.
    * @param in The stream to read from.
    * @throws IOException On any I/O error.
    */
    private void readObject(ObjectInputStream in)
            throws IOException {
        try {
            in.defaultReadObject();
        } catch (Exception e) {
            throw new IOException();
        }
        this.restoreAfterDeserialization();            
    }

    private void prepareSerialization() {
        // De-obfuscate during serialisation.
        this.deobfuscate();
    }

    private void restoreAfterSerialization() {
        // (Re-)obfuscate after we've serialized.
        this.obfuscate();
    }

    private void restoreAfterDeserialization() {
        // (Re-)obfuscate after we've de-serialized.
        this.obfuscate();
    }

    public Object clone () throws CloneNotSupportedException {
        JG_ChainDigestRandom o     = new JG_ChainDigestRandom();
        o.seedToFinalize = this.seedToFinalize;
        o.digestSize = this.digestSize;
        o.bytesAvailable = this.bytesAvailable;
        o.seedReverseCount = this.seedReverseCount;
        if (algaeDigest != null) {
            o.algaeDigest = (JA_AlgaeDigest)this.algaeDigest.clone();
        }
		// When state was never registered it is plain bytes and a straight array copy is enough.
		if (this.stateOI == null)
		{
	        o.state = this.state.clone();
        }
        else
        {
            o.state = (byte[])JSAFE_Obfuscator.copy(this.state, this.stateOI);
            o.stateOI = JSAFE_Obfuscator.getObfuscatorItem(o.state);
            // The clone of a registered state is always obfuscated
            o.obfuscateFlag = true;
        }
        if (oddConstant != null) {
            o.oddConstant = this.oddConstant.clone();
        }
        o.setJSAFELevelValues(this);
        return o;
    }

	/**
	 * Obfuscate sensitive data held by this JG_ChainDigestRandom.
	 */
	private void obfuscate()
    {
		if (!obfuscateFlag)
		{
			return;
		}

		if (stateOI == null)
		{
			stateOI = JSAFE_Obfuscator.register(state);
		}
		if (stateOI.getPower())
		{
			stateOI.obfuscate();
		}
	}

	/**
	 * De-obfuscate sensitive data ready for cryptographic operation request.
	 */
	private void deobfuscate()
    {
        if (!obfuscateFlag || stateOI == null)
		{
			return;
		}

		if (stateOI.getPower())
		{
			stateOI.deobfuscate();
		}
	}

    public void clearSensitiveData () {
        super.clearSensitiveData();
        if (algaeDigest != null)
            algaeDigest.clearSensitiveData();
        if (stateOI != null) {
	        JSAFE_Obfuscator.deregisterOrOverwrite(state, stateOI);
        }
		stateOI = null;
        seedToFinalize = false;
        // Resetting to 2 brings back first-seed behaviour, so the next seeding does not mix in the
        // old state.
        seedReverseCount = 2;
        bytesAvailable = 0;
    }

    protected void finalize () {
        this.clearSensitiveData();
    }
}
