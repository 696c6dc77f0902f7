/*
 * Carries out raw RSA operations on fixed-size blocks for encryption and for signatures, with all
 * big-number work done by a pluggable JCMPInteger class chosen by setArithmetic or defaulting to
 * JCMPInt. encryptInit and decryptInit load key integers into shared fields and set blockSize to
 * the modulus length in bytes. encryptBlock and decryptBlock then read and write exactly blockSize
 * bytes. Signing runs DER digest encoding, padding, then decryptBlock; verification runs
 * encryptBlock, unpadding and digest decoding, then a byte comparison. Private-key integers pass
 * through a paired transform around serialization, and clearKeys wipes the key fields before each
 * new key is loaded.
 */
package COM.rsa.jsafe;

import java.security.SecureRandom;

final class JA_RSA extends JSAFE_Object
    implements JA_AlgaeAsymmetricCipher, JA_AlgaeSignature,
        JA_AlternateArithmetic
{
    /**
     * Class whose instances hold every big number here; set by setArithmetic or lazily by
     * initializeArithmetic, and null until one of those runs.
     */
    private Class arithmeticClass;
    /**
     * Source passed to the init methods and later handed to the padding scheme in sign; an init
     * call with null keeps the earlier source.
     */
    private SecureRandom random;
    /**
     * Modulus length in bytes and the size of every input and output block; -1 means no key is
     * loaded, and the block-size getters then return -1.
     */
    private int blockSize = -1;
    
    /**
     * Public exponent and modulus are set by encryptInit and by the CRT path; privateExpo comes
     * only from decryptInit, and primeP through crtCoeff are filled only when the key is read in
     * CRT form.
     */
    private JCMPInteger publicExpo;
    private JCMPInteger privateExpo;
    private JCMPInteger modulus;
    private JCMPInteger primeP;
    private JCMPInteger primeQ;
    private JCMPInteger expoP;
    private JCMPInteger expoQ;
    private JCMPInteger crtCoeff;

    /**
     * True only while a key loaded in CRT form is in use; decryptBlock picks modExpCRT on it, and
     * clearKeys resets it before each new key.
     */
    private boolean crtAvailable;

    /**
     * Holds the random generator's saved state and algorithm name only during serialization; both
     * fields are nulled again once the write or read hook finishes.
     */
    private byte randomSerialize[];
    private String randomAlgorithm;

    /**
     * Starts with no key, so blockSize stays -1 until an init call.
     */
    JA_RSA() { crtAvailable = false; }

    /**
     * Accepts null or an empty array; any parameter at all is rejected because this algorithm
     * takes none.
     */
    JA_RSA(int instantiationParameters[]) throws JSAFE_InvalidParameterException
    {
        this();
        if ((instantiationParameters != null)
            && (instantiationParameters.length != 0)) {
            throw new JSAFE_InvalidParameterException
                                ("Incorrect number of parameters: expected none");
        }
    }

    /**
     * Same rule as the constructor: only null or an empty array passes.
     */
    public void setInstantiationParameters(int params[]) throws JSAFE_InvalidParameterException
    {
        if ((params != null) && (params.length != 0)) {
            throw new JSAFE_InvalidParameterException
                                ("Incorrect number of parameters: expected none");
        }
    }

    /**
     * Returns a fresh empty array, in line with the no-parameter rule.
     */
    public int[] getInstantiationParameters() { return new int[0]; }

    public String getAlgorithm() { return "RSA"; }

    public String getDefaultCipherPaddingName()
    {
        return "PKCS1Block02Pad";
    }

    public String getDefaultSignaturePaddingName()
    {
        return "PKCS1Block01Pad";
    }

    /**
     * Does nothing: no BER algorithm data is read or kept.
     */
    public void setAlgorithmBER(byte algorithmBER[], int offset) {}

    /**
     * Both overloads pass this object and their arguments to JA_RSABER, which builds the DER
     * encoding.
     */
    public byte[] getDERAlgorithmID(JA_AsymmetricPaddingScheme paddingScheme)
        throws JSAFE_UnimplementedException
    {
        return JA_RSABER.getDERAlgorithmID(this, paddingScheme);
    }

    public byte[] getDERAlgorithmID(JA_AlgaeDigest digest,
                                    JA_SignaturePaddingScheme paddingScheme,
                                    String signatureKind, boolean useAlgaeAAIDminus)
        throws JSAFE_UnimplementedException
    {
        return JA_RSABER.getDERAlgorithmID(this, digest, paddingScheme,
                                           signatureKind, useAlgaeAAIDminus);
    }

    /**
     * Every block-size getter reports the modulus length, so before any init they all return -1.
     */
    public int getEncryptInputBlockSize() { return blockSize; }

    public int getEncryptOutputBlockSize() { return blockSize; }

    public int getDecryptInputBlockSize() { return blockSize; }

    public int getDecryptOutputBlockSize() { return blockSize; }

    public int getInputBlockSize() { return blockSize; }

    /**
     * The padding scheme works out the largest payload from the current blockSize; before an init
     * it receives -1.
     */
    public int getMaxInputLen(JA_AsymmetricPaddingScheme paddingScheme)
    {
        return paddingScheme.getMaxInputLen(blockSize);
    }

    public int getMaxInputLen(JA_SignaturePaddingScheme paddingScheme)
    {
        return paddingScheme.getMaxInputLen(blockSize);
    }

    public int getSignatureBlockSize() { return blockSize; }

    /**
     * Every digest and padding scheme is accepted here; signInit and verifyInit perform the size
     * check instead.
     */
    public boolean isValidDigestAlgorithm(JA_AlgaeDigest digest) { return true; }

    public boolean isValidPaddingScheme(JA_SignaturePaddingScheme paddingScheme)
    {
        return true;
    }

    /**
     * Builds one throwaway instance to prove the class has an accessible no-argument constructor
     * and yields a JCMPInteger; any failure, including a failed cast, becomes
     * JSAFE_InvalidArithmeticException and leaves the previous class in place.
     */
    public void setArithmetic(Class arith)
        throws JSAFE_InvalidArithmeticException
    {
        try {
            JCMPInteger dummyNumberObject =
                (JCMPInteger) arith.newInstance();
        } catch (Exception ex) {
            throw new JSAFE_InvalidArithmeticException
                ("Incorrect arithmetic class.");
        }

        arithmeticClass = arith;
    }

    /**
     * Loads the default JCMPInt class by name only when no class has been set, so a class given to
     * setArithmetic is kept across calls.
     */
    private void initializeArithmetic()
        throws JSAFE_InvalidArithmeticException
    {
        Class defaultArithmeticClass;

        try {
            if (arithmeticClass != null) {
                return;
            }

            // use the default arithmetic
            defaultArithmeticClass =
              Class.forName("COM.rsa.jsafe.JCMPInt");
            arithmeticClass = defaultArithmeticClass;
        } catch (ClassNotFoundException ex) {
            throw new JSAFE_InvalidArithmeticException("Bad arithmetic class.");
        }
    }

    /**
     * Reads blockSize bytes from offset as one number and accepts it only if it is below the
     * modulus; e.g. with a 2-byte modulus 0x0100, input 0x00FF passes and 0x0100 fails. Any
     * creation or setValue failure yields false, and the temporary number is cleared on every
     * exit.
     */
    public boolean isValidInputBlock(byte input[], int offset)
    {
        JCMPInteger inputBlock = null;

        try {
            initializeArithmetic();

            inputBlock = (JCMPInteger) arithmeticClass.newInstance();
            inputBlock.setValue(input, offset, blockSize);

            if (inputBlock.compareTo(modulus) < 0) {
                return true;
            } else {
                return false;
            }
        } catch (InstantiationException ie) {
            return false;
        } catch (IllegalAccessException iae) {
            return false;
        } catch (JSAFE_Exception jae) {
            return false;
        } finally {
            if (inputBlock != null) inputBlock.clearSensitiveData();
        }
    }

    /**
     * No operation draws randomness directly; the stored source is only handed to padding in sign.
     */
    public boolean needRandom() { return false; }

    /**
     * Key wrapping is not offered: canWrapKey reports false and both wrap methods throw
     * JSAFE_InvalidUseException.
     */
    public boolean canWrapKey(boolean deterministic) { return false; }

    public byte[] wrapSecretKey(JSAFE_SecretKey secretKey,
                                boolean IVNeeded,
                                JA_AsymmetricPaddingScheme paddingScheme)
        throws JSAFE_InvalidUseException
    {
        throw new JSAFE_InvalidUseException("Cannot wrap key.");
    }

    public JSAFE_SecretKey unwrapSecretKey(byte wrappedKey[],
                                           int offset,
                                           int len,
                                           boolean IVNeeded,
                                           JA_AsymmetricPaddingScheme paddingScheme)
        throws JSAFE_InvalidUseException
    {
        throw new JSAFE_InvalidUseException("Cannot unwrap key.");
    }

    /**
     * Loads a public key after wiping any earlier key; a non-RSA key, a bad arithmetic class or
     * unreadable key data all become JSAFE_InvalidKeyException.
     */
    public void encryptInit(JSAFE_PublicKey key, SecureRandom random)
        throws JSAFE_InvalidKeyException
    {
        clearKeys();

        if (random != null) {
            this.random = random;
        }

        if (key instanceof JA_RSAPublicKey) {
            JA_RSAPublicKey rsaKey = (JA_RSAPublicKey) key;

            try {
                initializeArithmetic();

                modulus = (JCMPInteger) arithmeticClass.newInstance();
                publicExpo = (JCMPInteger) arithmeticClass.newInstance();

                // Element 0 is the modulus and element 1 the public exponent; the modulus byte
                // count becomes blockSize, so a modulus given as 128 bytes gives blockSize 128.
                byte rawKey[][] =
                    rsaKey.getKeyData("RSAPublicKey");
                modulus.setValue(rawKey[0], 0, rawKey[0].length);
                publicExpo.setValue(rawKey[1], 0, rawKey[1].length);
                blockSize = rawKey[0].length;
            } catch (InstantiationException ie) {
                throw new JSAFE_InvalidKeyException("Bad arithmetic class.");
            } catch (IllegalAccessException iae) {
                throw new JSAFE_InvalidKeyException("Bad arithmetic class.");
            } catch (JSAFE_Exception jae) {
                throw new JSAFE_InvalidKeyException("Incorrect key type or format.");
            }
        } else {
            throw new JSAFE_InvalidKeyException("Invalid key type.");
        }
    }

    /**
     * Loads a private key, preferring the CRT form when the key lists it among its get formats;
     * crtAvailable was reset by clearKeys just before, so it reflects only this key.
     */
    public void decryptInit(JSAFE_PrivateKey key, SecureRandom random)
        throws JSAFE_InvalidKeyException
    {
        clearKeys();

        if (random != null) {
            this.random = random;
        }

        if (key instanceof JA_RSAPrivateKey) {
            JA_RSAPrivateKey rsaKey = (JA_RSAPrivateKey) key;

            String supportedFormats[] = rsaKey.getSupportedGetFormats();

            for (int i = 0; i < supportedFormats.length; i++) {
                if (supportedFormats[i].equals("RSAPrivateKeyCRT")) {
                    crtAvailable = true;
                    break;
                }
            }

            // CRT keys go to decryptCRTInit; otherwise only the modulus and private exponent are
            // read.
            if (crtAvailable) {
                decryptCRTInit(key);
            } else {
                byte rawKey[][] = null;

                try {
                    initializeArithmetic();

                    modulus = (JCMPInteger) arithmeticClass.newInstance();
                    privateExpo = (JCMPInteger) arithmeticClass.newInstance();

                    rawKey = rsaKey.getKeyData("RSAPrivateKey");
                    modulus.setValue(rawKey[0], 0, rawKey[0].length);
                    privateExpo.setValue(rawKey[1], 0, rawKey[1].length);
                    blockSize = rawKey[0].length;
                } catch (InstantiationException ie) {
                    throw new JSAFE_InvalidKeyException("Bad arithmetic class.");
                } catch (IllegalAccessException iae) {
                    throw new JSAFE_InvalidKeyException("Bad arithmetic class.");
                } catch (JSAFE_Exception jae) {
                    throw new JSAFE_InvalidKeyException("Bad RSA key data.");
                } finally {
                    // Zeroes the private exponent bytes taken from the key whether loading
                    // succeeded or not; the modulus bytes are left as they are.
                    if (rawKey != null && rawKey.length >= 2) {
                        for (int i = 0; i < rawKey[1].length; i++) {
                            rawKey[1][i] = 0;
                        }
                    }
                }
            }
        } else {
            throw new JSAFE_InvalidKeyException("Incorrect key type.");
        }
    }

    /**
     * Reads all eight components in the order modulus, public exponent, private exponent, p, q,
     * the two prime exponents, then the coefficient; the public exponent is kept because modExpCRT
     * takes it too.
     */
    private void decryptCRTInit(JSAFE_PrivateKey key)
        throws JSAFE_InvalidKeyException
    {
        byte rawKey[][] = null;

        try {
            initializeArithmetic();

            modulus = (JCMPInteger) arithmeticClass.newInstance();
            publicExpo = (JCMPInteger) arithmeticClass.newInstance();
            privateExpo = (JCMPInteger) arithmeticClass.newInstance();
            primeP = (JCMPInteger) arithmeticClass.newInstance();
            primeQ = (JCMPInteger) arithmeticClass.newInstance();
            expoP = (JCMPInteger) arithmeticClass.newInstance();
            expoQ = (JCMPInteger) arithmeticClass.newInstance();
            crtCoeff = (JCMPInteger) arithmeticClass.newInstance();

            rawKey = key.getKeyData("RSAPrivateKeyCRT");
            modulus.setValue(rawKey[0], 0, rawKey[0].length);
            publicExpo.setValue(rawKey[1], 0, rawKey[1].length);
            privateExpo.setValue(rawKey[2], 0, rawKey[2].length);
            primeP.setValue(rawKey[3], 0, rawKey[3].length);
            primeQ.setValue(rawKey[4], 0, rawKey[4].length);
            expoP.setValue(rawKey[5], 0, rawKey[5].length);
            expoQ.setValue(rawKey[6], 0, rawKey[6].length);
            crtCoeff.setValue(rawKey[7], 0, rawKey[7].length);
            blockSize = rawKey[0].length;
        } catch (InstantiationException ie) {
            throw new JSAFE_InvalidKeyException("Bad arithmetic class.");
        } catch (IllegalAccessException iae) {
            throw new JSAFE_InvalidKeyException("Bad arithmetic class.");
        } catch (JSAFE_Exception jae) {
            throw new JSAFE_InvalidKeyException("Bad RSA key data.");
        } finally {
            // Zeroes the components from index 2 onward, the private parts, in every outcome; the
            // modulus and public exponent bytes stay intact.
            if (rawKey != null && rawKey.length >= 3) {
                for (int i = 2; i < rawKey.length; i++) {
                    for (int j = 0; j < rawKey[i].length; j++) {
                        rawKey[i][j] = 0;
                    }
                }
            }
        }
    }

    /**
     * Raises one blockSize-byte input to the public exponent modulo the modulus and writes the
     * result at outOff. Needs a prior encryptInit or CRT decryptInit, since arithmeticClass,
     * publicExpo and modulus are used without checks. Returns blockSize on success and 0 on any
     * caught failure; e.g. with a 128-byte modulus a good call returns 128.
     */
    public int encryptBlock(byte input[], int inOff, byte output[],
                            int outOff)
    {
        JCMPInteger inputNumber = null;
        JCMPInteger outputNumber = null;
        byte byteOutput[] = null;

        try {
            inputNumber = (JCMPInteger) arithmeticClass.newInstance();
            outputNumber = (JCMPInteger) arithmeticClass.newInstance();

            // Set up an integer for the input
            inputNumber.setValue(input, inOff, blockSize);

            // Perform the modular exponentiation
            inputNumber.modExp(publicExpo, modulus, outputNumber);

            // Convert the integer data into octet strings
            byteOutput = outputNumber.toFixedLenOctetString(blockSize);

            // Copy the octet string into the output buffer
            if (byteOutput != null && byteOutput.length != 0) {
                // Copies every byte of the converted result into output from outOff onward, so the
                // caller's buffer must have room for it.
                for (int i = 0; i < byteOutput.length; i++) {
                    output[i + outOff] = byteOutput[i];
                }
                return blockSize;
            } else {
                return 0;
            }
        } catch (InstantiationException ie) {
            return 0;
        } catch (IllegalAccessException iae) {
            return 0;
        } catch (JSAFE_Exception jae) {
            return 0;
        } finally {
            // clear byteOutput
            if (byteOutput != null) {
                // Zeroes the temporary byte copy and clears both numbers on every exit path,
                // failures included.
                for (int i = 0; i < byteOutput.length; i++) { byteOutput[i] = 0; }
            }
            if (inputNumber != null) inputNumber.clearSensitiveData();
            if (outputNumber != null) outputNumber.clearSensitiveData();
        }
    }

    /**
     * Private-key counterpart of encryptBlock: uses modExpCRT with all CRT components when the key
     * was loaded in CRT form, otherwise plain modExp with the private exponent. Returns blockSize
     * or 0 as encryptBlock does and needs a prior decryptInit.
     */
    public int decryptBlock(byte input[], int inOff, byte output[],
                            int outOff)
    {
        JCMPInteger inputNumber = null;
        JCMPInteger outputNumber = null;
        byte byteOutput[] = null;

        try {
            outputNumber = (JCMPInteger) arithmeticClass.newInstance();
            inputNumber = (JCMPInteger) arithmeticClass.newInstance();

            // Set up an integer for the input
            inputNumber.setValue(input, inOff, blockSize);

            // Perform the modular exponentiation
            if (!crtAvailable) {
                inputNumber.modExp(privateExpo, modulus, outputNumber);
            } else {
                inputNumber.modExpCRT(modulus, publicExpo, privateExpo,
                                      primeP, primeQ, expoP, expoQ, crtCoeff,
                                      outputNumber);
            }

            // Convert the integer data into octet strings
            byteOutput = outputNumber.toFixedLenOctetString(blockSize);

            // Copy the octet string into the output buffer
            if (byteOutput != null && byteOutput.length != 0) {
                for (int i = 0; i < byteOutput.length; i++) {
                    output[i + outOff] = byteOutput[i];
                }
                return blockSize;
            } else {
                return 0;
            }
        } catch (InstantiationException ie) {
            return 0;
        } catch (IllegalAccessException iae) {
            return 0;
        } catch (JSAFE_Exception jae) {
            return 0;
        } finally {
            // clear byteOutput
            if (byteOutput != null) {
                for (int i = 0; i < byteOutput.length; i++) { byteOutput[i] = 0; }
            }
            if (inputNumber != null) inputNumber.clearSensitiveData();
            if (outputNumber != null) outputNumber.clearSensitiveData();
        }
    }

    /**
     * Only null is accepted; any parameters object is rejected.
     */
    public void setSignatureParameters(JSAFE_Parameters params)
        throws JSAFE_InvalidParameterException
    {
        if (params != null) {
            throw new JSAFE_InvalidParameterException("RSA signatures expect no system parameters.");
        }
    }

    /**
     * Loads the private key, then asks the padding scheme whether the encoded digest fits in
     * blockSize; a pad length of -1 means the modulus is too short and the call throws.
     */
    public void signInit(JSAFE_PrivateKey key, JA_AlgaeDigest digest,
                         JA_SignaturePaddingScheme paddingScheme,
                         SecureRandom random)
        throws JSAFE_InvalidKeyException
    {
        decryptInit(key, random);
        if (paddingScheme.getPadLength(digest.getEncodedDigestSize(), blockSize) == -1) {
            throw new JSAFE_InvalidKeyException("Key too small for RSA signatures.");
        }
    }

    /**
     * Same size check as signInit, but the public key is loaded through encryptInit.
     */
    public void verifyInit(JSAFE_PublicKey key, JA_AlgaeDigest digest,
                           JA_SignaturePaddingScheme paddingScheme,
                           SecureRandom random)
        throws JSAFE_InvalidKeyException
    {
        encryptInit(key, random);
        if (paddingScheme.getPadLength(digest.getEncodedDigestSize(), blockSize) == -1) {
            throw new JSAFE_InvalidKeyException("Key too small for RSA signatures.");
        }
    }

    /**
     * Builds the block to sign in a blockSize buffer, pads it in place, then applies the
     * private-key operation through decryptBlock; returns that call's length, or 0 when padding
     * fails.
     */
    public int sign(byte input[], int inOff, int inLen,
                    JA_AlgaeDigest digest,
                    JA_SignaturePaddingScheme paddingScheme,
                    byte output[], int outOff)
    {
        byte intermediateBlock[] = new byte[blockSize];
        int intermediateLength = 0;

        // When derEncode writes nothing and returns 0, the raw input bytes are copied in and their
        // length used instead, so inLen must not exceed blockSize.
        intermediateLength = digest.derEncode(input, inOff, intermediateBlock, 0);
        if (intermediateLength == 0) {
          for (int i = 0; i < inLen; i++) {
            intermediateBlock[i] = input[i + inOff];
          }
          intermediateLength = inLen;
        }

        try {
            paddingScheme.performPadding(intermediateBlock, 0, intermediateLength,
                                          blockSize, random);
        } catch (JSAFE_PaddingException jpe) {
            // A padding failure is tolerated only when the data already fills the whole block,
            // which is then signed unpadded; e.g. 128 data bytes with a 128-byte modulus go
            // straight to decryptBlock.
            if (intermediateLength != blockSize) {
                return 0;
            }
        }
        
        return decryptBlock(intermediateBlock, 0, output, outOff);
    }

    /**
     * Recovers the padded block with the public-key operation, strips and checks the padding,
     * extracts the digest when the digest has an encoding, then demands an exact byte-for-byte
     * match with input; any padding or decoding error returns false.
     */
    public boolean verify(byte input[], int inOff, int inLen,
                          JA_AlgaeDigest digest,
                          JA_SignaturePaddingScheme paddingScheme,
                          byte signature[], int sigOff, int sigLen)
    {
        byte intermediateBlock[] = new byte[blockSize];
        int intermediateLength = -1;

        // Use encryptBlock() to perform the modExp and convert the data.
        encryptBlock(signature, sigOff, intermediateBlock, 0);

        // Remove the padding and check it at the same time
        try {
            // The returned length is treated as the count of data bytes from index 0 of the block.
            intermediateLength =
                paddingScheme.performUnpadding(intermediateBlock, 0, blockSize);
        } catch (JSAFE_PaddingException jpe) {
            return false;
        }

        // A nonzero encoded digest size means the block holds a DER-encoded digest, so the bare
        // digest is decoded out and its length replaces the unpadded length.
        if (digest.getEncodedDigestSize() != 0) {
            try {
                intermediateBlock =
                    JSAFE_MessageDigest.berDecodeDigest(intermediateBlock, 0);
                intermediateLength = intermediateBlock.length;
            } catch (JSAFE_InputException jie) {
                return false;
            }
            
        }

        // Check that the resulting data is the correct length
        if (intermediateLength != inLen) {
            return false;
        }

        // Check that the resulting data is equal to the original data
        for (int i = 0; i < inLen; i++) {
            if (intermediateBlock[i] != input[inOff + i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Applies the same transform to each non-null private integer; the modulus and public exponent
     * are left untouched. The reverse method below undoes it, and the serialization hooks call the
     * two in turn.
     */
    public void obfuscate() {
        if (privateExpo != null) privateExpo.obfuscate();
        if (primeP != null) primeP.obfuscate();
        if (primeQ != null) primeQ.obfuscate();
        if (expoP != null) expoP.obfuscate();
        if (expoQ != null) expoQ.obfuscate();
        if (crtCoeff != null) crtCoeff.obfuscate();
    }

    /**
     * Reverses the transform on the same six fields; prepareSerialization calls it before the
     * object is written.
     */
    public void deobfuscate() {
        if (privateExpo != null) privateExpo.deobfuscate();
        if (primeP != null) primeP.deobfuscate();
        if (primeQ != null) primeQ.deobfuscate();
        if (expoP != null) expoP.deobfuscate();
        if (expoQ != null) expoQ.deobfuscate();
        if (crtCoeff != null) crtCoeff.deobfuscate();
    }

    // Custom serialization hooks
    private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException
    {
        // Readies the key state and detaches the random source before default serialization, then
        // puts everything back so this object keeps working after being written.
        JSAFE_SecureRandom rand = prepareSerialization();

        oos.defaultWriteObject();
        restoreAfterSerialization(rand);
    }

    /**
     * Any failure while reading default fields is reported as a bare IOException; afterwards the
     * random source is rebuilt from its saved state when one was written.
     */
    private void readObject(java.io.ObjectInputStream ois)
        throws java.io.IOException
    {
        try {
            ois.defaultReadObject();
        } catch (Exception e) {
            throw new java.io.IOException();
        }

        restoreAfterDeserialization();
    }

    /**
     * Keeps the random source aside only when it is a JSAFE_SecureRandom whose device is "Java":
     * its algorithm name and state go into the serial fields and random is nulled so the object
     * itself is not written. In every other case it returns null and random stays set.
     */
    private JSAFE_SecureRandom prepareSerialization()
    {
        JSAFE_SecureRandom random1;

        // Runs before any early return, so the key integers are written in reversed form in every
        // case.
        deobfuscate();

        if (random == null) {
            return null;
        }

        if (random instanceof JSAFE_SecureRandom) {
            random1 = ((JSAFE_SecureRandom) random);
        } else {
            return null;
        }

        if (random1.getDevice().compareTo("Java") != 0) {
            return null;
        }

        randomAlgorithm = random1.getAlgorithm();
        randomSerialize = random1.serializeRandom();

        random1 = ((JSAFE_SecureRandom) random);
        random = null;

        return random1;
    }

    /**
     * Reapplies the transform, then, only if random state was saved, zeroes and drops it and
     * reattaches the original random object; when nothing was saved, random was never detached, so
     * there is nothing to reattach.
     */
    private void restoreAfterSerialization(JSAFE_SecureRandom rand)
    {
        obfuscate();

        if (randomSerialize == null) {
            return;
        }

        for (int i = 0; i < randomSerialize.length; i++) {
            randomSerialize[i] = (byte)0;
        }

        randomSerialize = null;
        randomAlgorithm = null;

        random = rand;
    }

    /**
     * Puts the key integers back into transformed form and, if random state was written, builds a
     * new random source from the algorithm name and bytes before zeroing those bytes.
     */
    private void restoreAfterDeserialization()
    {
        obfuscate();

        if (randomSerialize == null) {
            return;
        }

        random = JSAFE_SecureRandom.deserializeRandom(randomAlgorithm,
                                                      randomSerialize);

        for (int i = 0; i < randomSerialize.length; i++) {
            randomSerialize[i] = (byte)0;
        }

        randomSerialize = null;
        randomAlgorithm = null;
    }

    /**
     * Builds a fresh instance holding the clone() result of each non-null key integer, while the
     * arithmetic class and random source are shared by reference.
     */
    public Object clone() throws CloneNotSupportedException
    {
        JA_RSA temp = new JA_RSA();

        temp.arithmeticClass = arithmeticClass;
        temp.random = random;
        temp.blockSize = blockSize;
        temp.crtAvailable = crtAvailable;

        if (publicExpo != null) {
            temp.publicExpo = (JCMPInteger)publicExpo.clone();
        }
        if (privateExpo != null) {
            temp.privateExpo = (JCMPInteger)privateExpo.clone();
        }
        if (modulus != null) {
            temp.modulus = (JCMPInteger)modulus.clone();
        }
        if (primeP != null) {
            temp.primeP = (JCMPInteger)primeP.clone();
        }
        if (primeQ != null) {
            temp.primeQ = (JCMPInteger)primeQ.clone();
        }
        if (expoP != null) {
            temp.expoP = (JCMPInteger)expoP.clone();
        }
        if (expoQ != null) {
            temp.expoQ = (JCMPInteger)expoQ.clone();
        }
        if (crtCoeff != null) {
            temp.crtCoeff = (JCMPInteger)crtCoeff.clone();
        }

        return temp;
    }

    /**
     * Clears each key integer's data, drops the references and resets crtAvailable; blockSize is
     * kept, and the init methods overwrite it on the next key.
     */
    private void clearKeys()
    {
        if (publicExpo != null) publicExpo.clearSensitiveData();
        if (privateExpo != null) privateExpo.clearSensitiveData();
        if (modulus != null) modulus.clearSensitiveData();
        if (primeP != null) primeP.clearSensitiveData();
        if (primeQ != null) primeQ.clearSensitiveData();
        if (expoP != null) expoP.clearSensitiveData();
        if (expoQ != null) expoQ.clearSensitiveData();
        if (crtCoeff != null) crtCoeff.clearSensitiveData();

        publicExpo = null;
        privateExpo = null;
        modulus = null;
        primeP = null;
        primeQ = null;
        expoP = null;
        expoQ = null;
        crtCoeff = null;

        crtAvailable = false;
    }

    /**
     * Also resets blockSize to -1, so the getters report no key again.
     */
    public void clearSensitiveData()
    {
        clearKeys();

        blockSize = -1;
    }

    /**
     * Performs the same wipe as clearSensitiveData when the object is finalized.
     */
    protected void finalize()
    {
        clearKeys();

        blockSize = -1;
    }
};
