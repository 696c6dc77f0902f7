package COM.rsa.jsafe;

import java.io.Serializable;
import java.security.SecureRandom;

/**
 *  Feedback mode Output Feedback (OFB).
 *  This mode uses the initialization vector (IV) to begin the keystream
 *  generation.
 *
 * @see JA_FeedbackMode
 *
 **/
final class JA_OFB extends JA_FeedbackMode implements Cloneable, Serializable {

  //Fields

    //Initialization vector used for the mode.
    private byte [] initializationVector;
        //Feedback register that is fed to the cipher.
        private byte [] cipherVector;
        private byte [] tempVector;
    //Length of the initialization vector.
    private int ivLength;
        //The feedback segment length in bits.
    private int bitLength;


      /**
       *  Null-args constructor.  Create a new instance of JA_OFB.
       *  Default bit length is 64 bits.
       *
       **/
      //Constructors.
      JA_OFB() {
              bitLength = 64;
      }

      /**
       *  Constructor taking instantiation parameters.
       *
       * @param num the instantiation parameter for this object
       *
       * @exception JSAFE_InvalidParameterException if the parameters are invalid
       *
       **/
      JA_OFB(int [] num) throws JSAFE_InvalidParameterException {
              bitLength = 64;
              setInstantiationParameters(num);
      }

    /**
     *  Set algorithm parameters (required/used by certain implementations).
     *
     * @param num the instantiation parameters
     *
     * @exception JSAFE_InvalidParameterException if the parameters are of the wrong number or value
     *
     **/
    void setInstantiationParameters(int []num) throws JSAFE_InvalidParameterException {
        // OFB expects one int, for the feedback bit-length.
        // If nothing is provided, use the default of 64 bits.
        if ((num == null) || (num.length == 0)) {
            // A null or empty array keeps the current bit length, which the constructors set to
            // 64.
            return;
        }

        // bitLength is assigned before the multiple-of-eight check, so a rejected value is still
        // stored when the exception is thrown.
        if (num.length != 1) {
                throw new JSAFE_InvalidParameterException("Incorrect Number of Algorithm Parameters: "+num.length+" : expected one.");
                //Set the Bit Length Parameter.
        } else bitLength = num[0];

        // Integer division drops any partial byte, so only multiples of eight survive the round
        // trip: 20/8*8 is 16 and is rejected, 24/8*8 is 24 and passes.
        if (bitLength/8*8 != bitLength) {
            throw new JSAFE_InvalidParameterException("OFB can only be used in bit lengths that are multiples of eight.");
        }
    }

      /**
       *  Create a new instance of JA_OFB with the given IV.
       *
       * @param iv object containing the IV for the OFB
       * @param off offset in iv where the IV begins
       * @param length length of the IV
       *
       **/
      JA_OFB(byte [] iv, int off, int length) {

        // The IV is copied into both the saved IV and the live feedback register, so getIV keeps
        // returning the starting IV while the register advances.
        bitLength = 64;
        this.initializationVector = new byte [length];
        this.cipherVector = new byte [length];
        this.tempVector = new byte [length];
        for (int i=0; i < length; i++) {
          this.initializationVector[i] = this.cipherVector[i] = iv[off++];
        }
        this.ivLength = length;
      } // end constuctor

    /**
     *  Return the name of the feedback mode.
     *
     * @return    String of name of this mode: OFB.
     *
     **/
    //Gets the name of the Mode.
    public String getFeedbackMode() {
        return "OFB";
    }

    /**
     *  Returns the size of an IV.
     *  For OFB, it is the given length.
     *
     * @param outputLength in bytes, used to determine how big the IV will be
     *
     * @return the IV size in bytes
     *
     **/
    public int getIVSize(int outputLength) {
        return outputLength;
    }

    /**
     *  Sets the initialization vector.
     *
     * @param iv       initialization vector.
     * @param off      offset of initialization vector.
     * @param length   length of initialization vector (for consistency checking).
     *
     * @exception JSAFE_IVException thrown in case of an illegal set of an IV.
     *
     **/
    public void setIV(byte [] iv, int off, int length) throws JSAFE_IVException {
        int k;

        // Once an IV has been set, a new one must match the stored length, so the existing arrays
        // can be overwritten in place rather than reallocated.
        if (this.ivLength != 0) {
            // This means that the IV should already be filled.
            // We're simply overwriting it.
            if (length != this.ivLength) {
                throw new JSAFE_IVException("Incorrect IV Length");
            }
            //The IV must hold at least one feedback segment.
        if (length < (this.bitLength >> 3)) {
            throw new JSAFE_IVException("The bit length must be smaller than the block size");
        }
            for (k = 0; k < length; k++) {
                this.initializationVector[k] = this.cipherVector[k] = iv[off++];
            }
            return;
        }

        // First IV: all three buffers are sized from this IV, and later setIV calls must reuse
        // that length.
        if (length < (this.bitLength >> 3)) {
            throw new JSAFE_IVException("The bit length must be smaller than the block size");
        }
        this.initializationVector = new byte [length];
        this.cipherVector = new byte [length];
        this.tempVector = new byte [length];
        for (k = 0; k < length; k++) {
            this.initializationVector[k] = this.cipherVector[k] = iv[off++];
        }
        this.ivLength = length;
    }

    /**
     *  Return the length of the IV.
     *
     * @return the length of the IV
     *
     **/
    public int getIVLength() {
        return ivLength;
    }

    /**
     *  Get the Initialization Vector.
     *
     * @return byte array with the IV, or null if none is set
     *
     **/
    public byte [] getIV() {
        byte[] iv;
        // An ivLength of 0 means no IV has been set, or clearSensitiveData has run.
        if (this.ivLength == 0) {
            return null;
        }
        // The caller gets a fresh copy, so changing the returned array does not change this mode's
        // state.
        iv = new byte[this.ivLength];
        for (int i = 0; i < ivLength; i++) {
            iv[i] = this.initializationVector[i];
        }
        return iv;
    }

    /**
     *  Get the encryption block size for OFB.  For OFB it is the feedback
     *  bit-length in bytes.
     *
     * @return the block size for OFB
     *
     **/
        public int getBlockSize() {
                // One call to updateBlock consumes and produces this many bytes.
                return (this.bitLength/8);
        }

      void encryptInit(JA_AlgaeBlockCipher bc, JSAFE_SecretKey key, SecureRandom rng) throws JSAFE_InvalidKeyException {
        bc.encryptInit(key, rng);
      }

      // OFB only runs the underlying cipher forward, also when decrypting.
      void decryptInit(JA_AlgaeBlockCipher bc, JSAFE_SecretKey key, SecureRandom rng) throws JSAFE_InvalidKeyException {
        // Decryption also initialises the cipher for encryption, because updateBlock only ever
        // calls cipher.encryptBlock.
        bc.encryptInit(key, rng);
      }

    /**
     *  Returns a new and copied instance of itself.
     *
     * @return the cloned object
     *
     * @exception CloneNotSupportedException the cloned version of the object is not supported
     *
     **/
    public Object clone() throws CloneNotSupportedException {

        JA_OFB tmp;

        // The no-argument constructor resets bitLength to 64, so the copy's bitLength is assigned
        // explicitly below.
        tmp = new JA_OFB();
        // The arrays are copied so the clone's feedback register advances independently of this
        // one.
        if (initializationVector != null) {
            tmp.initializationVector = initializationVector.clone();
        }
        if (cipherVector != null) {
            tmp.cipherVector = cipherVector.clone();
        }
        if (tempVector != null) {
            tmp.tempVector = tempVector.clone();
        }
        tmp.ivLength = this.ivLength;
        tmp.bitLength = this.bitLength;

        return (Object)tmp;
    }

    /**
     *  Encrypts a single block using the provided Algae block cipher.
     *  As OFB is a stream mode, this method is the same as updateBlock.
     *  Encrypting the block from data from inputBuf, copies it into
     *  outputBuf and returns the number of bytes encrypted.
     *
     * @param cipher    Given block cipher.
     * @param inputBuf  The buffer to take the input from.
     * @param inOffset  An offset into the buffer at the beginning of where the data is.
     * @param outputBuf The output buffer.
     * @param outOffset An offset into the output buffer where data will be written.
     *
     * @return number of bytes encrypted
     *
     **/
    int encryptBlock(JA_AlgaeBlockCipher cipher, byte[] inputBuf, int inOffset, byte [] outputBuf, int outOffset) {
        return updateBlock(cipher,inputBuf, inOffset, outputBuf, outOffset);
    }

    /**
     *  Processes one feedback segment using the provided Algae block cipher.
     *  The cipher output is XORed with the data from inputBuf, written into
     *  outputBuf, and the number of bytes processed is returned.
     *
     * @param cipher    Given block cipher.
     * @param inputBuf  The buffer to take the input from.
     * @param inOffset  An offset into the buffer at the beginning of where the data is.
     * @param outputBuf The output buffer.
     * @param outOffset An offset into the output buffer where data will be written.
     *
     * @return number of bytes processed
     *
     **/
    int updateBlock(JA_AlgaeBlockCipher cipher, byte[] inputBuf, int inOffset, byte []outputBuf, int outOffset) {

        int i, outOff;
        // Segment size in bytes; the bit length is a multiple of eight, so the shift drops
        // nothing.
        int mSize = this.bitLength >> 3;

        // The register is always run through the forward cipher, whether encrypting or decrypting;
        // its output in tempVector is the keystream. Output never feeds back, only cipher output
        // does.
        cipher.encryptBlock (this.cipherVector, 0, this.tempVector, 0);

        // Shift the register left by one segment, then append the first mSize keystream bytes at
        // the end. With a 16-byte register and 64-bit feedback, mSize is 8: register bytes 8..15
        // move to 0..7 and keystream bytes 0..7 fill 8..15. With an 8-byte register and mSize 8
        // the shift copies nothing and the register becomes the keystream.
        System.arraycopy(this.cipherVector, mSize, this.cipherVector, 0,
                        this.cipherVector.length - mSize);

        System.arraycopy(this.tempVector,0,this.cipherVector,
                        this.cipherVector.length - mSize, mSize);

        outOff = outOffset;

        // XOR with the keystream makes this step its own inverse, which is why encryptBlock and
        // decryptBlock both call updateBlock. Exactly mSize input bytes are read and mSize output
        // bytes written, so both buffers need that many bytes past their offsets.
        for (i = 0; i < mSize ; i++) {
            outputBuf[i + outOff] =
                (byte)(inputBuf[i + inOffset] ^ this.tempVector[i]);
        }
        return mSize;
    } // end updateBlock

    /**
     *  Decrypts a single block using the provided Algae block cipher.
     *  As OFB is a stream mode, this method is the same as updateBlock.
     *  Decrypting the block from data from inputBuf, copies it into
     *  outputBuf and returns the number of bytes decrypted.
     *
     * @param cipher    Given block cipher.
     * @param inputBuf  The buffer to take the input from.
     * @param inOffset  An offset into the buffer at the beginning of where the data is.
     * @param outputBuf The output buffer.
     * @param outOffset An offset into the output buffer where data will be written.
     *
     * @return number of bytes decrypted
     *
     **/
    int decryptBlock(JA_AlgaeBlockCipher cipher, byte[] inputBuf, int inOffset, byte [] outputBuf, int outOffset) {
      return updateBlock(cipher,inputBuf, inOffset, outputBuf, outOffset);
    }

    /**
     *  Clears the IV and feedback state from the internal
     *  variables of this object.
     *
     **/
    public void clearSensitiveData() {
        int i;

        super.clearSensitiveData();
    // Buffers are zeroed before being dropped so the IV and keystream do not stay in memory.
    // Setting ivLength to 0 makes the next setIV allocate fresh arrays.
    if (this.initializationVector != null) {
      for(i = 0; i < this.initializationVector.length; i++) this.initializationVector[i] = 0;
    }
    this.initializationVector = null;
    if (this.cipherVector != null) {
      for(i = 0; i < this.cipherVector.length; i++) this.cipherVector[i] = 0;
    }
    this.cipherVector = null;
    if (this.tempVector != null) {
      for(i = 0; i < this.tempVector.length; i++) this.tempVector[i] = 0;
    }
    this.tempVector = null;
    this.ivLength = 0;
    }//end clearSensitiveData


    /**
     *  This ensures cleanup if the garbage collector takes care of JA_OFB.
     *
     **/
    protected void finalize() {
      clearSensitiveData();
    }//end finalize
}// end class JA_OFB
