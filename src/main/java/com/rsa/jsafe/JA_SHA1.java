package com.rsa.jsafe;

import java.io.Serializable;

/**
 * The SHA1 class implements the Secure Hash Algorithm (SHA1). It computes a 160 bit
 * message digest over supplied data.
 */
public class JA_SHA1 extends JSAFE_Object implements JA_AlgaeDigest,
                                                     JA_OAEPDigest,
                                                     JA_MGFUnderlyingAlgorithm,
                                                     Cloneable,
                                                     Serializable {

  // State variables.
  
  protected int state1;
  protected int state2;
  protected int state3;
  protected int state4;
  protected int state5;
  
  private int[] xArray = new int[80];
  
  protected long count;
  
  private byte[] contextBuffer = new byte[64]; 
  
  private static final byte[] ENCODE_PREFIX = { 0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14 };

  private int           objectState;
  private static final int NOT_INITIALIZED = 1;
  private static final int SHA1_INITIALIZED     = 2;
  private static final int SHA1_FINALIZED = 3;

  private static final int SHA1_OUTPUT_SIZE = 20;
  private static final int SHA1_BLOCK_SIZE = 64;
  private static final int SHA1_PAD_SIZE = 8;

  private static final int A_INDEX = 0;
  private static final int B_INDEX = 1;
  private static final int C_INDEX = 2;
  private static final int D_INDEX = 3;
  private static final int E_INDEX = 4;

  /**
   * Creates a JA_SHA1 object.
   */
  public JA_SHA1 () {}

  /**
   * Creates a JA_SHA1 object.
   * @param params     parameters
   * @exception JSAFE_InvalidParameterException parameter is not correct length
   */
  public JA_SHA1 (int[] params) throws JSAFE_InvalidParameterException {
    setInstantiationParameters (params);    
  } // constructor
  
  /**
   * Checks to see if the parameter passed in is of the correct length.
   * @param params Parameters. The array should be of length 0.
   * Note: This parameter is not used internally.
   *
   * @exception JSAFE_InvalidParameterException Thrown if
   * the parameter passed in is of the wrong length.
   *
   */
  public void setInstantiationParameters(int[] params)
    throws JSAFE_InvalidParameterException
  {
    // A null array is accepted the same as an empty one.
    if ((params != null) && (params.length != 0))
      throw new JSAFE_InvalidParameterException
        ("Wrong Number of parameters: expected none.");
    
  } // setInstantiationParameters
  
  /**
   * Returns the parameter array.
   *
   * @return The parameters used to instantiate this class. The array is of length 0.
   */
  public int[] getInstantiationParameters() {
    return new int[0];
  } // getInstantiationParameters
  
  /**
   * Returns the name of the algorithm
   * @return The algorithm name.
   */
  public String getAlgorithm() {
    return "SHA1";
  }
  
  /**
   * Accepts a BER encoded algorithm ID. This digest ignores it.
   *
   * @param algID A buffer representing a BER encoding of a
   * SEQUENCE containing an algorithm ID.
   * @param offset offset into the buffer
   */
  public void setAlgorithmBER(byte[] algID, int offset) {}
  
  /**
   * Gets the DER encoded digest algorithm ID.
   *
   * @return The digest algorithm ID, or null if it could not be encoded.
   */
  public byte[] getDERAlgorithmID() {
    byte[] id = null;
    try {
      // Any encoding failure is swallowed, so callers must handle a null return.
      id = JA_AlgID.derEncodeAlgID("SHA1", 45, 47, null, 0, 0);
    }
    catch (JSAFE_Exception jsafeException) {
    }
    return id;
  }
  
  /**
   * Returns the number of bytes in the internal input block.
   *
   * @return the number of bytes in the internal input block.
   *
   */
  public int getBlockSize() {
    return SHA1_BLOCK_SIZE;
  } // getBlockSize

  /**
   * Returns the number of bytes used to encode the message length in the final pad.
   *
   * @return the number of bytes used to encode the message length in the final pad.
   */
  public int getPadSize()  {
    return SHA1_PAD_SIZE;
  }
  
  /**
   * Returns the digest size for this cryptographic algorithm.
   *
   * @return The digest size.
   */
  public int getDigestSize() {
    return SHA1_OUTPUT_SIZE;
  } // getDigestSize

  /**
   * Return the length of the DER-encoded digest.
   *
   * @return required length of DER-encoded digest.
   */
  public int getEncodedDigestSize() {
    return ENCODE_PREFIX.length + SHA1_OUTPUT_SIZE;
  }

  /**
   * Return an empty instance of this object.
   *
   * @return new JA_SHA1 instance with unset values.
   */
  protected JA_SHA1 newEmptyObject() {
    return new JA_SHA1();
  }
  
  /**
   * Returns a copy of this JA_SHA1 object.
   *
   * @return a copy of this object.
   */
  public Object clone() throws CloneNotSupportedException {
    // Copies the arrays so the clone and the original can continue hashing independently without
    // sharing buffers.
    JA_SHA1 sha1 = newEmptyObject();
    sha1.state1 = state1;
    sha1.state2 = state2;
    sha1.state3 = state3;
    sha1.state4 = state4;
    sha1.state5 = state5;
    
    if (xArray != null)
      sha1.xArray = xArray.clone();
    
    sha1.count = count;
    
    if (contextBuffer != null)
      sha1.contextBuffer = contextBuffer.clone();
    
    sha1.objectState = objectState;
    return sha1;
  } // clone


  /**
   * Returns the number of bytes of data that have been digested so far.
   *
   * @return number of bytes of data that have been digested so far.
   */
  protected long getCount() {
    return count;
  }


  /**
   * Initializes or re-initializes the SHA1 digest computation.
   * This method must be called before digestUpdate or digestFinal is called.
   */
  public void digestInit() {
    // count must be reset along with the state, since both the buffer offset and the final length
    // field derive from it. contextBuffer is not cleared; stale bytes are overwritten before use.
    count = 0L;

    // SHA1 initialization constants

    state1 = 0x67452301;
    state2 = 0xefcdab89;
    state3 = 0x98badcfe;
    state4 = 0x10325476;
    state5 = 0xc3d2e1f0;
  } // digestInit


  /**
   * Adds the bytes in a byte array to the digest computation.
   *
   * @param input bytes to be used to update the digest computation.
   * @param offset offset into the input buffer
   * @param length length of data in the input buffer to be used for the update.
   *
   * @exception JSAFE_InvalidUseException declared by the digest interface.
   */
  public void digestUpdate (
                            byte input[],
                            int offset,
                            int length) throws JSAFE_InvalidUseException
  {
    
    // Zero length has no affect on the digest computation
    if (length <= 0) return;
    
    // index is the fill level of contextBuffer: count mod 64, e.g. count 70 gives index 6; it must
    // be read before count is advanced.
    int index = (int)(count & 0x3f);
    count += length;
    int partLen = SHA1_BLOCK_SIZE - index;

    // Only when the new data can complete the buffered partial block does any transform run;
    // otherwise all bytes are just appended to contextBuffer.
    if (length >= partLen) {
      // A partial block is topped up first so blocks are hashed in input order; when index is 0
      // the input is transformed directly without copying.
      if (index != 0) {
        System.arraycopy(input, offset, contextBuffer, index, partLen);
        index += partLen; 
        offset += partLen;   
        SHA1Transform (contextBuffer, 0);  
        length -= partLen;
        index = 0;
      }
      
      // Whole 64-byte blocks are hashed straight from the caller's array, avoiding a copy; the
      // remainder (under 64 bytes) falls through to be buffered.
      for (; length >= SHA1_BLOCK_SIZE; length -= SHA1_BLOCK_SIZE) {
        
        SHA1Transform (input, offset);
        offset += SHA1_BLOCK_SIZE;
      }
    }
    
    // Keeps the trailing 0 to 63 bytes for the next update or the final pad; e.g. index 6 plus
    // length 100 gives 58 filling the block, 0 full blocks, 42 buffered.
    System.arraycopy (input, offset, contextBuffer, index, length);
    index += length;
    offset += length;  
  } // digestUpdate


  /**
   * Appends the 0x80 byte, zero bytes and the 64-bit message length so the total input becomes a
   * multiple of 64 bytes.
   */
  void digestAddFinalPad() throws JSAFE_InvalidUseException {
    int index = (int)(count & 0x3f);
    // Pads so that count mod 64 reaches 56, leaving exactly 8 bytes for the length; e.g. index 20
    // gives 36 pad bytes, index 60 gives 60 (into the next block), and index 56 gives a full 64,
    // so padLength is always at least 1 and finalPad[0] exists.
    int padLength = (index < SHA1_BLOCK_SIZE - SHA1_PAD_SIZE) 
                           ? (SHA1_BLOCK_SIZE - SHA1_PAD_SIZE) - index 
                           : (2 * SHA1_BLOCK_SIZE - SHA1_PAD_SIZE) - index;
    
    byte[] finalPad = new byte[padLength];
    finalPad[0] = (byte)0x80;
    
    // The length field is in bits; this must be taken before the pad is fed, because digestUpdate
    // advances count with the pad bytes. Counts of 2^61 bytes or more lose their top bits here.
    long bitCount = count << 3;

    byte[] bcount = new byte[8];

    // Bit count is written big-endian, most significant byte in bcount[0].
    bcount[7] = (byte)(bitCount & 0xff);
    bcount[6] = (byte)((bitCount >> 8) & 0xff);
    bcount[5] = (byte)((bitCount>> 16) & 0xff);
    bcount[4] = (byte)((bitCount>> 24) & 0xff);
    bcount[3] = (byte)((bitCount>> 32) & 0xff);
    bcount[2] = (byte)((bitCount>> 40) & 0xff);
    bcount[1] = (byte)((bitCount>> 48) & 0xff);
    bcount[0] = (byte)((bitCount>> 56) & 0xff);

    // Feeding the pad and length through digestUpdate forces the last transform; afterwards count
    // mod 64 is 0 and the state holds the result. The object must be reinitialized with digestInit
    // before reuse, since count and state now include the pad.
    digestUpdate (finalPad, 0, finalPad.length);
    digestUpdate (bcount,0,8);
  }
  
  /**
   * Computes the final SHA1 message digest.
   *
   * @param output output byte buffer in which the final
   * 20 byte result is to be placed.
   * @param offset offset into the output buffer
   * @return the number of bytes written.
   *
   * @exception JSAFE_InvalidUseException declared by the digest interface.
   */
  public int digestFinal (byte output[], int offset) 
       throws JSAFE_InvalidUseException 
  {
    // Padding must precede getState, which only reads the chaining values and does not process
    // buffered bytes.
    digestAddFinalPad();
    // The caller's buffer needs 20 bytes from offset; no bounds check is made here.
    getState (output,offset);
    return SHA1_OUTPUT_SIZE;
  } // digestFinal


  // D E R encode the digestLength bytes located at offset inside bytes [] using the DER prefix bytes.
  // Put the encoded data into output[] starting at outputOffset.
  // Also return the length of the output.

  public int derEncode(byte bytes[], int offset, byte output[], int outputOffset) {
    // Writes the 15-byte prefix followed by the 20 digest bytes, 35 in all, matching
    // getEncodedDigestSize; output needs that much room from outputOffset.
    int j = 0;
    int length = ENCODE_PREFIX.length + SHA1_OUTPUT_SIZE;
    
    while (j < ENCODE_PREFIX.length) 
      output[outputOffset++] = ENCODE_PREFIX[j++];

    // j continues from ENCODE_PREFIX.length, so this loop copies exactly SHA1_OUTPUT_SIZE digest
    // bytes.
    while (j < length) {
      output[outputOffset++] = bytes[offset++];
      j++;
    }
    return length;
  }


  // Processes one 64 byte block of input starting at offset.
  private void SHA1Transform (byte[] input, int offset) {
    int t = 0;
    int w0, w1, w2, w3, w4, w5, w6, w7, w8, w9,
    w10, w11, w12, w13, w14, w15;
    int a, b, c, d, e;
    
    a=state1;
    b=state2;
    c=state3;
    d=state4;
    e=state5;
    
    // Loads the 16 message words big-endian; the & 0xff stops sign extension of negative bytes
    // from corrupting higher bits.
    while (t < 16) {
      xArray[t] = ((input[offset++] & 0xff) << 24 )
        | ((input[offset++] & 0xff) << 16 )
        | ((input[offset++] & 0xff) << 8 )
        | (input[offset++] & 0xff );
      ++t;
    }
    
    // Expands to 80 words with a one-bit left rotation; >>> is required so the rotated-in bit is
    // not sign-filled. Only xArray[0..15] are read below, since the rounds recompute the schedule
    // in w0..w15.
    for (t = 16; t < 80; t++) {
      int temp = (xArray[t - 3] ^ xArray[t - 8] ^ xArray[t - 14] ^ xArray[t - 16]);
      xArray[t] = (temp << 1) | (temp >>> 31);
    }
    
    // Words are copied into locals that act as a 16-entry ring buffer: from round 16 on, each wN
    // is overwritten with the next schedule word, e.g. w0 becomes rotl1(w13^w8^w2^w0), i.e. word t
    // from t-3, t-8, t-14 and t-16.
    w0=xArray[0];
    w1=xArray[1];
    w2=xArray[2];
    w3=xArray[3];
    w4=xArray[4];
    w5=xArray[5];
    w6=xArray[6];
    w7=xArray[7];
    w8=xArray[8];
    w9=xArray[9];
    w10=xArray[10];
    w11=xArray[11];
    w12=xArray[12];
    w13=xArray[13];
    w14=xArray[14];
    w15=xArray[15];
    
    // Rounds are unrolled and the five working variables rotate roles instead of being shifted:
    // the register receiving the sum moves e, d, c, b, a, and the one rotated by 30 follows, so
    // each line pattern repeats every five rounds.
    e+= ((((a)<<5)|(a >>>27)) +((b&c) | (~b&d))) + (w0 + 0x5a827999);
    b=(((b)<<30)|(b >>> 2));
    
    d+= ((((e)<<5)|(e >>>27)) +((a&b) | (~a&c))) + (w1 + 0x5a827999);
    a=(((a)<<30)|(a >>> 2));
    
    c+= ((((d)<<5)|(d >>>27)) +((e&a) | (~e&b))) + (w2 + 0x5a827999);
    e=(((e)<<30)|(e >>> 2));
    
    b+= ((((c)<<5)|(c >>>27)) +((d&e) | (~d&a))) + (w3 + 0x5a827999);
    d=(((d)<<30)|(d >>> 2));
    
    a+= ((((b)<<5)|(b >>>27)) +((c&d) | (~c&e))) + (w4 + 0x5a827999);
    c=(((c)<<30)|(c >>> 2));
    
    e+= ((((a)<<5)|(a >>>27)) +((b&c) | (~b&d))) + (w5 + 0x5a827999);
    b=(((b)<<30)|(b >>> 2));
    
    d+= ((((e)<<5)|(e >>>27)) +((a&b) | (~a&c))) + (w6 + 0x5a827999);
    a=(((a)<<30)|(a >>> 2));
    
    c+= ((((d)<<5)|(d >>>27)) +((e&a) | (~e&b))) + (w7 + 0x5a827999);
    e=(((e)<<30)|(e >>> 2));
    
    b+= ((((c)<<5)|(c >>>27)) +((d&e) | (~d&a))) + (w8 + 0x5a827999);
    d=(((d)<<30)|(d >>> 2));
    
    a+= ((((b)<<5)|(b >>>27)) +((c&d) | (~c&e))) + (w9 + 0x5a827999);
    c=(((c)<<30)|(c >>> 2));
    
    e+= ((((a)<<5)|(a >>>27)) +((b&c) | (~b&d))) + (w10 + 0x5a827999);
    b=(((b)<<30)|(b >>> 2));
    
    d+= ((((e)<<5)|(e >>>27)) +((a&b) | (~a&c))) + (w11 + 0x5a827999);
    a=(((a)<<30)|(a >>> 2));
    
    c+= ((((d)<<5)|(d >>>27)) +((e&a) | (~e&b))) + (w12 + 0x5a827999);
    e=(((e)<<30)|(e >>> 2));
    
    b+= ((((c)<<5)|(c >>>27)) +((d&e) | (~d&a))) + (w13 + 0x5a827999);
    d=(((d)<<30)|(d >>> 2));
    
    a+= ((((b)<<5)|(b >>>27)) +((c&d) | (~c&e))) + (w14 + 0x5a827999);
    c=(((c)<<30)|(c >>> 2));
    
    e+= ((((a)<<5)|(a >>>27)) +((b&c) | (~b&d))) + (w15 + 0x5a827999);
    b=(((b)<<30)|(b >>> 2));
    
    // Round 16 is the first to need an expanded word, so schedule updates start here.
    w0 = (w13  ^ w8 ^ w2 ^ w0); w0=(w0 << 1) | (w0 >>> 31);
    d+= ((((e)<<5)|(e >>>27)) +((a&b) | (~a&c))) + (w0 + 0x5a827999);
    a=(((a)<<30)|(a >>> 2));
    
    w1 = (w14  ^ w9 ^ w3 ^ w1);  w1=(w1 << 1) | (w1 >>> 31);
    c+= ((((d)<<5)|(d >>>27)) +((e&a) | (~e&b))) + (w1 + 0x5a827999);
    e=(((e)<<30)|(e >>> 2));
    
    w2 = (w15  ^ w10 ^ w4 ^ w2); w2 =(w2 << 1) | (w2 >>> 31);
    b+= ((((c)<<5)|(c >>>27)) +((d&e) | (~d&a))) + (w2 + 0x5a827999);
    d=(((d)<<30)|(d >>> 2));
    
    w3 = (w0  ^ w11 ^ w5 ^ w3); w3 =(w3 << 1) | (w3 >>> 31);
    a+= ((((b)<<5)|(b >>>27)) +((c&d) | (~c&e))) + (w3 + 0x5a827999);
    c=(((c)<<30)|(c >>> 2));
    
    w4 = (w1  ^ w12 ^ w6 ^ w4); w4 =(w4 << 1) | (w4 >>> 31);
    // Rounds 20 to 39 use the parity function b^c^d with a new constant.
    e+= ((((a)<<5)|(a >>>27)) + (b^c^d)) + (w4 +0x6ed9eba1);
    b=(((b)<<30)|(b >>> 2));
    
    w5 = (w2  ^ w13 ^ w7 ^ w5); w5 =(w5 << 1) | (w5 >>> 31);
    d+= ((((e)<<5)|(e >>>27)) + (a^b^c)) + (w5 + 0x6ed9eba1);
    a=(((a)<<30)|(a >>> 2));
    
    w6 = (w3  ^ w14 ^ w8 ^ w6); w6 =(w6 << 1) | (w6 >>> 31);
    c+= ((((d)<<5)|(d >>>27)) + (e^a^b)) + (w6 +0x6ed9eba1);
    e=(((e)<<30)|(e >>> 2));
    
    w7 = (w4  ^ w15 ^ w9 ^ w7); w7 =(w7 << 1) | (w7 >>> 31);
    b+= ((((c)<<5)|(c >>>27)) + (d^e^a)) + (w7 +0x6ed9eba1);
    d=(((d)<<30)|(d >>> 2));
    
    w8 = (w5  ^ w0 ^ w10 ^ w8); w8 =(w8 << 1) | (w8 >>> 31);
    a+= ((((b)<<5)|(b >>>27)) + (c^d^e)) + (w8 + 0x6ed9eba1);
    c=(((c)<<30)|(c >>> 2));
    
    w9 = (w6  ^ w1 ^ w11 ^ w9); w9 =(w9 << 1) | (w9 >>> 31);
    e+= ((((a)<<5)|(a >>>27)) + (b^c^d)) + (w9 + 0x6ed9eba1);
    b=(((b)<<30)|(b >>> 2));
    
    w10 = (w7  ^ w2 ^ w12 ^ w10);  w10 =(w10 << 1) | (w10 >>> 31);
    d+= ((((e)<<5)|(e >>>27)) + (a^b^c)) + (w10 + 0x6ed9eba1);
    a=(((a)<<30)|(a >>> 2));
    
    w11 = (w8  ^ w3 ^ w13 ^ w11); w11 =(w11 << 1) | (w11 >>> 31);
    c+= ((((d)<<5)|(d >>>27)) + (e^a^b)) + (w11 + 0x6ed9eba1);
    e=(((e)<<30)|(e >>> 2));
    
    w12 = (w9  ^ w4 ^ w14 ^ w12); w12 =(w12 << 1) | (w12 >>> 31);
    b+= ((((c)<<5)|(c >>>27)) + (d^e^a)) + (w12 + 0x6ed9eba1);
    d=(((d)<<30)|(d >>> 2));
    
    w13 = (w10  ^ w5 ^ w15 ^ w13); w13 =(w13 << 1) | (w13 >>> 31);
    a+= ((((b)<<5)|(b >>>27)) + (c^d^e)) + (w13 +0x6ed9eba1);
    c=(((c)<<30)|(c >>> 2));
    
    w14 = (w11  ^ w6 ^ w0 ^ w14); w14 =(w14 << 1) | (w14 >>> 31);
    e+= ((((a)<<5)|(a >>>27)) + (b^c^d)) + (w14 +0x6ed9eba1);
    b=(((b)<<30)|(b >>> 2));
    
    w15 = (w12  ^ w7 ^ w1 ^ w15);   w15 =(w15 << 1) | (w15 >>> 31);
    d+= ((((e)<<5)|(e >>>27)) + (a^b^c)) + (w15 +0x6ed9eba1);
    a=(((a)<<30)|(a >>> 2));
    
    w0 = (w13  ^ w8 ^ w2 ^ w0); w0=(w0 << 1) | (w0 >>> 31);
    c+= ((((d)<<5)|(d >>>27)) + (e^a^b)) + (w0 + 0x6ed9eba1);
    e=(((e)<<30)|(e >>> 2));
    
    w1 = (w14  ^ w9 ^ w3 ^ w1);  w1=(w1 << 1) | (w1 >>> 31);
    b+= ((((c)<<5)|(c >>>27)) + (d^e^a)) + (w1 + 0x6ed9eba1);
    d=(((d)<<30)|(d >>> 2));
    
    w2 = (w15  ^ w10 ^ w4 ^ w2); w2 =(w2 << 1) | (w2 >>> 31);
    a+= ((((b)<<5)|(b >>>27)) + (c^d^e)) + (w2 + 0x6ed9eba1);
    c=(((c)<<30)|(c >>> 2));
    
    w3 = (w0  ^ w11 ^ w5 ^ w3); w3 =(w3 << 1) | (w3 >>> 31);
    e+= ((((a)<<5)|(a >>>27)) + (b^c^d)) + (w3 + 0x6ed9eba1);
    b=(((b)<<30)|(b >>> 2));
    
    w4 = (w1  ^ w12 ^ w6 ^ w4); w4 =(w4 << 1) | (w4 >>> 31);
    d+= ((((e)<<5)|(e >>>27)) + (a^b^c)) + (w4 +0x6ed9eba1);
    a=(((a)<<30)|(a >>> 2));
    
    w5 = (w2  ^ w13 ^ w7 ^ w5); w5 =(w5 << 1) | (w5 >>> 31);
    c+= ((((d)<<5)|(d >>>27)) + (e^a^b)) + (w5 +0x6ed9eba1);
    e=(((e)<<30)|(e >>> 2));
    
    w6 = (w3  ^ w14 ^ w8 ^ w6); w6 =(w6 << 1) | (w6 >>> 31);
    b+= ((((c)<<5)|(c >>>27)) + (d^e^a)) + (w6 +0x6ed9eba1);
    d=(((d)<<30)|(d >>> 2));
    
    w7 = (w4  ^ w15 ^ w9 ^ w7); w7 =(w7 << 1) | (w7 >>> 31);
    a+= ((((b)<<5)|(b >>>27)) + (c^d^e)) + (w7 + 0x6ed9eba1);
    c=(((c)<<30)|(c >>> 2));
    
    w8 = (w5  ^ w0 ^ w10 ^ w8); w8 =(w8 << 1) | (w8 >>> 31);
    // Rounds 40 to 59 use the majority function; subtracting the constant is the same 32-bit value
    // as adding its two's complement, since int arithmetic wraps.
    e+= ((((a)<<5)|(a >>>27)) + (b&c | b&d | c&d)) + (w8 - 0x70e44324);
    b=(((b)<<30)|(b >>> 2));
    
    w9 = (w6  ^ w1 ^ w11 ^ w9); w9 =(w9 << 1) | (w9 >>> 31);
    d+= ((((e)<<5)|(e >>>27)) + (a&b | a&c | b&c)) + (w9 - 0x70e44324);
    a=(((a)<<30)|(a >>> 2));
    
    w10 = (w7  ^ w2 ^ w12 ^ w10);  w10 =(w10 << 1) | (w10 >>> 31);
    c+= ((((d)<<5)|(d >>>27)) + (e&a | e&b | a&b)) + (w10 - 0x70e44324);
    e=(((e)<<30)|(e >>> 2));
    
    w11 = (w8  ^ w3 ^ w13 ^ w11); w11 =(w11 << 1) | (w11 >>> 31);
    b+= ((((c)<<5)|(c >>>27)) + (d&e | d&a | e&a)) + (w11 - 0x70e44324);
    d=(((d)<<30)|(d >>> 2));
    
    w12 = (w9  ^ w4 ^ w14 ^ w12); w12 =(w12 << 1) | (w12 >>> 31);
    a+= ((((b)<<5)|(b >>>27)) + (c&d | c&e | d&e)) + (w12 - 0x70e44324);
    c=(((c)<<30)|(c >>> 2));
    
    w13 = (w10  ^ w5 ^ w15 ^ w13); w13 =(w13 << 1) | (w13 >>> 31);
    e+= ((((a)<<5)|(a >>>27)) + (b&c | b&d | c&d)) + (w13 - 0x70e44324);
    b=(((b)<<30)|(b >>> 2));
    
    w14 = (w11  ^ w6 ^ w0 ^ w14); w14 =(w14 << 1) | (w14 >>> 31);
    d+= ((((e)<<5)|(e >>>27)) + (a&b | a&c | b&c)) + (w14 - 0x70e44324);
    a=(((a)<<30)|(a >>> 2));
    
    w15 = (w12  ^ w7 ^ w1 ^ w15);   w15 =(w15 << 1) | (w15 >>> 31);
    c+= ((((d)<<5)|(d >>>27)) + (e&a | e&b | a&b)) + (w15 - 0x70e44324);
    e=(((e)<<30)|(e >>> 2));
    
    w0 = (w13  ^ w8 ^ w2 ^ w0); w0=(w0 << 1) | (w0 >>> 31);
    b+= ((((c)<<5)|(c >>>27)) + (d&e | d&a | e&a)) + (w0 - 0x70e44324);
    d=(((d)<<30)|(d >>> 2));
    
    w1 = (w14  ^ w9 ^ w3 ^ w1);  w1=(w1 << 1) | (w1 >>> 31);
    a+= ((((b)<<5)|(b >>>27)) + (c&d | c&e | d&e)) + (w1 - 0x70e44324);
    c=(((c)<<30)|(c >>> 2));
    
    w2 = (w15  ^ w10 ^ w4 ^ w2); w2 =(w2 << 1) | (w2 >>> 31);
    e+= ((((a)<<5)|(a >>>27)) + (b&c | b&d | c&d)) + (w2 - 0x70e44324);
    b=(((b)<<30)|(b >>> 2));
    
    w3 = (w0  ^ w11 ^ w5 ^ w3); w3 =(w3 << 1) | (w3 >>> 31);
    d+= ((((e)<<5)|(e >>>27)) + (a&b | a&c | b&c)) + (w3 - 0x70e44324);
    a=(((a)<<30)|(a >>> 2));
    
    w4 = (w1  ^ w12 ^ w6 ^ w4); w4 =(w4 << 1) | (w4 >>> 31);
    c+= ((((d)<<5)|(d >>>27)) + (e&a | e&b | a&b)) + (w4 -0x70e44324);
    e=(((e)<<30)|(e >>> 2));
    
    w5 = (w2  ^ w13 ^ w7 ^ w5); w5 =(w5 << 1) | (w5 >>> 31);
    b+= ((((c)<<5)|(c >>>27)) + (d&e | d&a | e&a)) + (w5 - 0x70e44324);
    d=(((d)<<30)|(d >>> 2));
    
    w6 = (w3  ^ w14 ^ w8 ^ w6); w6 =(w6 << 1) | (w6 >>> 31);
    a+= ((((b)<<5)|(b >>>27)) + (c&d | c&e | d&e)) + (w6 -0x70e44324);
    c=(((c)<<30)|(c >>> 2));
    
    w7 = (w4  ^ w15 ^ w9 ^ w7); w7 =(w7 << 1) | (w7 >>> 31);
    e+= ((((a)<<5)|(a >>>27)) + (b&c | b&d | c&d)) + (w7 - 0x70e44324);
    b=(((b)<<30)|(b >>> 2));
    
    w8 = (w5  ^ w0 ^ w10 ^ w8); w8 =(w8 << 1) | (w8 >>> 31);
    d+= ((((e)<<5)|(e >>>27)) + (a&b | a&c | b&c)) + (w8 - 0x70e44324);
    a=(((a)<<30)|(a >>> 2));
    
    w9 = (w6  ^ w1 ^ w11 ^ w9); w9 =(w9 << 1) | (w9 >>> 31);
    c+= ((((d)<<5)|(d >>>27)) + (e&a | e&b | a&b)) + (w9 - 0x70e44324);
    e=(((e)<<30)|(e >>> 2));
    
    w10 = (w7  ^ w2 ^ w12 ^ w10);  w10 =(w10 << 1) | (w10 >>> 31);
    b+= ((((c)<<5)|(c >>>27)) + (d&e | d&a | e&a)) + (w10 - 0x70e44324);
    d=(((d)<<30)|(d >>> 2));
    
    w11 = (w8  ^ w3 ^ w13 ^ w11); w11 =(w11 << 1) | (w11 >>> 31);
    a+= ((((b)<<5)|(b >>>27)) + (c&d | c&e | d&e)) + (w11 - 0x70e44324);
    c=(((c)<<30)|(c >>> 2));
    
    w12 = (w9  ^ w4 ^ w14 ^ w12); w12 =(w12 << 1) | (w12 >>> 31);
    // Rounds 60 to 79 return to the parity function with the last constant, also written as a
    // subtraction.
    e+= ((((a)<<5)|(a >>>27)) + (b^c^d)) + (w12 - 0x359d3e2a);
    b=(((b)<<30)|(b >>> 2));
    
    w13 = (w10  ^ w5 ^ w15 ^ w13); w13 =(w13 << 1) | (w13 >>> 31);
    d+= ((((e)<<5)|(e >>>27)) + (a^b^c)) + (w13 - 0x359d3e2a);
    a=(((a)<<30)|(a >>> 2));
    
    w14 = (w11  ^ w6 ^ w0 ^ w14); w14 =(w14 << 1) | (w14 >>> 31);
    c+= ((((d)<<5)|(d >>>27)) + (e^a^b)) + (w14 - 0x359d3e2a);
    e=(((e)<<30)|(e >>> 2));
    
    w15 = (w12  ^ w7 ^ w1 ^ w15);   w15 =(w15 << 1) | (w15 >>> 31);
    b+= ((((c)<<5)|(c >>>27)) + (d^e^a)) + (w15 - 0x359d3e2a);
    d=(((d)<<30)|(d >>> 2));
    
    w0 = (w13  ^ w8 ^ w2 ^ w0); w0=(w0 << 1) | (w0 >>> 31);
    a+= ((((b)<<5)|(b >>>27)) + (c^d^e)) + (w0 - 0x359d3e2a);
    c=(((c)<<30)|(c >>> 2));
    
    w1 = (w14  ^ w9 ^ w3 ^ w1);  w1=(w1 << 1) | (w1 >>> 31);
    e+= ((((a)<<5)|(a >>>27)) + (b^c^d)) + (w1 - 0x359d3e2a);
    b=(((b)<<30)|(b >>> 2));
    
    w2 = (w15  ^ w10 ^ w4 ^ w2); w2 =(w2 << 1) | (w2 >>> 31);
    d+= ((((e)<<5)|(e >>>27)) + (a^b^c)) + (w2 - 0x359d3e2a);
    a=(((a)<<30)|(a >>> 2));
    
    w3 = (w0  ^ w11 ^ w5 ^ w3); w3 =(w3 << 1) | (w3 >>> 31);
    c+= ((((d)<<5)|(d >>>27)) + (e^a^b)) + (w3 - 0x359d3e2a);
    e=(((e)<<30)|(e >>> 2));
    
    w4 = (w1  ^ w12 ^ w6 ^ w4); w4 =(w4 << 1) | (w4 >>> 31);
    b+= ((((c)<<5)|(c >>>27)) + (d^e^a)) + (w4 -0x359d3e2a);
    d=(((d)<<30)|(d >>> 2));
    
    w5 = (w2  ^ w13 ^ w7 ^ w5); w5 =(w5 << 1) | (w5 >>> 31);
    a+= ((((b)<<5)|(b >>>27)) + (c^d^e)) + (w5 - 0x359d3e2a);
    c=(((c)<<30)|(c >>> 2));
    
    w6 = (w3  ^ w14 ^ w8 ^ w6); w6 =(w6 << 1) | (w6 >>> 31);
    e+= ((((a)<<5)|(a >>>27)) + (b^c^d)) + (w6 -0x359d3e2a);
    b=(((b)<<30)|(b >>> 2));
    
    w7 = (w4  ^ w15 ^ w9 ^ w7); w7 =(w7 << 1) | (w7 >>> 31);
    d+= ((((e)<<5)|(e >>>27)) + (a^b^c)) + (w7 - 0x359d3e2a);
    a=(((a)<<30)|(a >>> 2));
    
    w8 = (w5  ^ w0 ^ w10 ^ w8); w8 =(w8 << 1) | (w8 >>> 31);
    c+= ((((d)<<5)|(d >>>27)) + (e^a^b)) + (w8 - 0x359d3e2a);
    e=(((e)<<30)|(e >>> 2));
    
    w9 = (w6  ^ w1 ^ w11 ^ w9); w9 =(w9 << 1) | (w9 >>> 31);
    b+= ((((c)<<5)|(c >>>27)) + (d^e^a)) + (w9 - 0x359d3e2a);
    d=(((d)<<30)|(d >>> 2));
    
    w10 = (w7  ^ w2 ^ w12 ^ w10);  w10 =(w10 << 1) | (w10 >>> 31);
    a+= ((((b)<<5)|(b >>>27)) + (c^d^e)) + (w10 - 0x359d3e2a);
    c=(((c)<<30)|(c >>> 2));
    
    w11 = (w8  ^ w3 ^ w13 ^ w11); w11 =(w11 << 1) | (w11 >>> 31);
    e+= ((((a)<<5)|(a >>>27)) + (b^c^d)) + (w11 - 0x359d3e2a);
    b=(((b)<<30)|(b >>> 2));
    
    w12 = (w9  ^ w4 ^ w14 ^ w12); w12 =(w12 << 1) | (w12 >>> 31);
    d+= ((((e)<<5)|(e >>>27)) + (a^b^c)) + (w12 - 0x359d3e2a);
    a=(((a)<<30)|(a >>> 2));
    
    w13 = (w10  ^ w5 ^ w15 ^ w13); w13 =(w13 << 1) | (w13 >>> 31);
    c+= ((((d)<<5)|(d >>>27)) + (e^a^b)) + (w13 - 0x359d3e2a);
    e=(((e)<<30)|(e >>> 2));
    
    w14 = (w11  ^ w6 ^ w0 ^ w14); w14 =(w14 << 1) | (w14 >>> 31);
    b+= ((((c)<<5)|(c >>>27)) + (d^e^a)) + (w14 - 0x359d3e2a);
    d=(((d)<<30)|(d >>> 2));
    
    w15 = (w12  ^ w7 ^ w1 ^ w15);   w15 =(w15 << 1) | (w15 >>> 31);
    a+= ((((b)<<5)|(b >>>27)) + (c^d^e)) + (w15 - 0x359d3e2a);
    c=(((c)<<30)|(c >>> 2));
    
    // The block result is added to the chaining values, wrapping mod 2^32.
    state1+=a;
    state2+=b;
    state3+=c;
    state4+=d;
    state5+=e;
    
  } // SHA1Transform() 


  // Get digest state.
  void getState (byte output[],int offset) 
  {
    // Each state word is emitted big-endian; >>> on the top byte and & 0xff on the rest keep sign
    // bits out.
    output[offset++]=(byte)((state1 >>> 24) & 0xff);
    output[offset++]=(byte)((state1 >> 16) & 0xff);
    output[offset++]=(byte)((state1 >> 8) & 0xff);
    output[offset++]=(byte)(state1 & 0xff); 

    output[offset++]=(byte)((state2 >>> 24) & 0xff);
    output[offset++]=(byte)((state2 >> 16) & 0xff);
    output[offset++]=(byte)((state2 >> 8) & 0xff);
    output[offset++]=(byte)(state2 & 0xff); 

    output[offset++]=(byte)((state3 >>> 24) & 0xff);
    output[offset++]=(byte)((state3 >> 16) & 0xff);
    output[offset++]=(byte)((state3 >> 8) & 0xff);
    output[offset++]=(byte)(state3 & 0xff); 

    output[offset++]=(byte)((state4 >>> 24) & 0xff);
    output[offset++]=(byte)((state4 >> 16) & 0xff);
    output[offset++]=(byte)((state4 >> 8) & 0xff);
    output[offset++]=(byte)(state4 & 0xff); 

    output[offset++]=(byte)((state5 >>> 24) & 0xff);
    output[offset++]=(byte)((state5 >> 16) & 0xff);
    output[offset++]=(byte)((state5 >> 8) & 0xff);
    output[offset++]=(byte)(state5 & 0xff); 

} 
  
  /**
   * Overwrite all sensitive data in the instance.
   */
  public void clearSensitiveData() {
    // Zeroes the buffered input and chaining values so message data does not remain in memory;
    // count is left unchanged, so digestInit is needed before any further use.
    for (int i = 0; i < contextBuffer.length ; i++){
      contextBuffer[i] = 0;
    }
    state1 = 0;
    state2 = 0;
    state3 = 0;
    state4 = 0;
    state5 = 0;
    for (int i = 0; i < xArray.length ; i++){
      xArray[i] = 0;
    }
    objectState = NOT_INITIALIZED;
  }

  /**
   * Clears the sensitive data held by the object.
   */
  protected void finalize() {
    clearSensitiveData();
  }




 } // class JA_SHA1
