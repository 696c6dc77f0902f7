package COM.rsa.jsafe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.SecureRandom;

/**
 * An instance holds one key schedule at a time: each later init refills the same keyTable array in
 * place, so keeping two keys at once needs a second instance or a clone.
 */
final class JA_RC2 extends JSAFE_Object implements JA_AlgaeBlockCipher, Cloneable, Serializable {

  /******************************************************************
   *                           Constants                            *
   ******************************************************************/

  private static final int RC2_BLOCK_SIZE = 8;

  /******************************************************************
   *                          Variables                             *
   ******************************************************************/
  
  /*
   * The key expanded into an array of 64 ints.
   * There are 128 bytes of key to be translated into 64 16-bit values.
   */
  private int     keyTable[]  = new int[64];
  private transient ObfuscatorItem tableOI;
  /*
   * The number of bits in effective key.
   */
  private int     effectiveKeyBits;

  /******************************************************************
   *                         Constructors                           *
   ******************************************************************/
  
  /*
   * Default constructor, uses an effective key size of 128 bits.
   */
  JA_RC2 () {
    // Matches the value chosen when setInstantiationParameters gets a null or empty array.
    effectiveKeyBits = 128;
  }
  
  /* Used to instantiate an object using the passed in parameter set.
   * @param params - the algorithm input parameter array.
   */
  JA_RC2 (int[] params) throws JSAFE_InvalidParameterException {

    // Any array that setInstantiationParameters rejects makes this constructor throw, so no
    // instance is produced.
    setInstantiationParameters(params);
  }

  /******************************************************************
   *                       JSAFE Interface                          *
   ******************************************************************/

  public void setInstantiationParameters (int[] params) 
    throws JSAFE_InvalidParameterException {

    // Null or {} gives 128 bits, and {40} gives 40. {0}, {1025} or {40, 64} each throw.
    int keySizeBits;

    if ((params == null) || (params.length == 0)) {
      keySizeBits = 128;
    } 
    else if (params.length != 1) {
      throw new JSAFE_InvalidParameterException
                ("Incorrect number of algorithm parameters: expected 1.");
    }
    else {
      keySizeBits = params[0];
    }
    
    // The bounds follow from the schedule: 1024 bits fill all 128 bytes of the expanded key, and
    // at least 1 bit is needed for EBytes to be nonzero.
    if ((keySizeBits < 1) || (keySizeBits > 1024)) { 
      throw new JSAFE_InvalidParameterException
                ("Incorrect algorithm parameter value");
    }
    // Only the field changes here. keyTable keeps its old schedule until the next encryptInit or
    // decryptInit, which reads this value.
    effectiveKeyBits = keySizeBits;
  }

  public int[] getInstantiationParameters () {

    // Returns a new one-element array each time, so callers cannot change effectiveKeyBits through
    // it.
    return new int[] { effectiveKeyBits };
  }

  public byte[] setAlgorithmBER (byte[] buffer, int bufferOffset) 
    throws JSAFE_UnimplementedException {
    
    // Delegates the parsing to JA_RC2BER and hands it this instance, so that class can set the
    // parameters it reads.
    return JA_RC2BER.setAlgorithmBER(this, buffer, bufferOffset);
  }

  public byte[] getDERAlgorithmID 
    (JA_FeedbackMode fmode, JA_SymmetricPaddingScheme pscheme) 
    throws JSAFE_UnimplementedException {
    
    // Only effectiveKeyBits is passed from this object; the mode and padding come from the caller.
    return JA_RC2BER.getDERAlgorithmID (effectiveKeyBits, fmode, pscheme);
  }
  
  public String getAlgorithm () {
    return "RC2";
  }

  public int getBlockSize () {
    return RC2_BLOCK_SIZE;
  }

  public boolean canWrapKey (boolean clear) {
    // Returns false for both values of clear, which matches every wrap and unwrap method below
    // throwing.
    return false;
  }

  public byte[] wrapKey 
    (JSAFE_Key key, boolean verifyKey, 
     JA_FeedbackMode fmode, JA_SymmetricPaddingScheme pscheme) 
    throws JSAFE_InvalidUseException {
    
    throw new JSAFE_InvalidUseException("Cannot wrap key.");
  }

  public JSAFE_PrivateKey unwrapPrivateKey 
    (byte[] wrappedKeyObject, int keyInfo, int keyType,
     JA_FeedbackMode fmode, JA_SymmetricPaddingScheme pscheme) 
    throws JSAFE_InvalidUseException {
    
    throw new JSAFE_InvalidUseException("Cannot unwrap key.");
  }

  public JSAFE_PublicKey unwrapPublicKey 
    (byte[] wrappedKeyObject, int keyInfo, int keyType,
     JA_FeedbackMode fmode, JA_SymmetricPaddingScheme pscheme)
    throws JSAFE_InvalidUseException {
    
    throw new JSAFE_InvalidUseException("Cannot unwrap key.");
  }
  
  public JSAFE_SecretKey unwrapSecretKey 
    (byte[] wrappedKeyObject, int keyInfo, int keyType, 
     boolean verifyKey, JA_FeedbackMode fmode, 
     JA_SymmetricPaddingScheme pscheme) 
    throws JSAFE_InvalidUseException {
    
    throw new JSAFE_InvalidUseException("Cannot unwrap key.");
  }

  /******************************************************************
   *                     Additional Methods                         *
   ******************************************************************/

  private void writeObject(ObjectOutputStream out) throws IOException { 
    if (tableOI != null) tableOI.deobfuscate();
    out.defaultWriteObject(); 
    if (tableOI != null) tableOI.obfuscate();
  }

  private void readObject(ObjectInputStream in) throws IOException { 
    // Any failure, including a missing class, becomes a bare IOException, and the original cause
    // is not attached.
    try { in.defaultReadObject(); } 
    catch (Exception e) { throw new IOException(); } 
    // A fresh item must be registered because tableOI is transient and is null after reading.
    restoreAfterDeserialization();
  }

  private void prepareSerialization() {
    if (tableOI != null) tableOI.deobfuscate();
  }

  private void restoreAfterSerialization() {
    if (tableOI != null) tableOI.obfuscate();
  }
    
  private void restoreAfterDeserialization() {
    // If keyTable is null, no item is registered and tableOI stays null, which the guarded calls
    // elsewhere tolerate.
    if (keyTable == null) return;
    tableOI = JSAFE_Obfuscator.register(keyTable);
    tableOI.obfuscate();
  }

  public Object clone() throws CloneNotSupportedException { 
    // The copy is built through the default constructor rather than super.clone, and each field is
    // then set by hand.
    JA_RC2 copy = new JA_RC2();
    // tableOI is null if init was never called. The copy gets its own array and fetches its own
    // item for it.
    copy.keyTable = (int[])JSAFE_Obfuscator.copy(keyTable,tableOI); 
    copy.tableOI = JSAFE_Obfuscator.getObfuscatorItem(copy.keyTable);
    copy.effectiveKeyBits = effectiveKeyBits;
    return copy;
  }
  
  public void encryptInit (JSAFE_SecretKey key, SecureRandom random) 
    throws JSAFE_InvalidKeyException {
    
    // The same schedule serves both directions because decryptBlock walks keyTable in reverse.
    init (key, random);
  }

  public void decryptInit (JSAFE_SecretKey key, SecureRandom random) 
    throws JSAFE_InvalidKeyException {
    
    init (key, random);
  }

  private void init (JSAFE_SecretKey key, SecureRandom random) 
    throws JSAFE_InvalidKeyException {

    byte[] keyBytes, rawKey = null;

    try {
      // Only a JSAFE_Exception from getSecretKeyData is turned into JSAFE_InvalidKeyException. A
      // key of another class fails at the cast instead.
      keyBytes   = ((JA_RC2Key)key).getSecretKeyData("Clear");
    }
    catch (JSAFE_Exception ex) {
      throw new JSAFE_InvalidKeyException ("Invalid key type");
    }
    
    // The expanded key is always 128 bytes. Its first keyBytes.length bytes are the raw key, and
    // the rest is derived below.
    byte[] expandedKey = new byte[128];

    if (keyBytes != null) {
      // The copy and the loop after it both index from keyBytes.length, so the key must hold
      // between 1 and 128 bytes.
      System.arraycopy(keyBytes, 0, expandedKey, 0, keyBytes.length);
    }

    int i;
    for (i=keyBytes.length; i < 128; i++) {
      // Adding two signed bytes and masking gives the same result as unsigned addition mod 256.
      // For example, bytes 0xFF and 0x01 are -1 + 1 = 0, and 255 + 1 = 256, which is also 0 mod
      // 256.
      int index = (expandedKey[i-1] + expandedKey[i-keyBytes.length]) & 0xFF;
      expandedKey[i] = (byte)JA_PI_SUBST.table[index];
    }

    // EBytes is the effective length rounded up to whole bytes, and EBits is the number of surplus
    // bits in the top byte. At 128 bits, EBytes is 16 and EBits is 0. At 63 bits, EBytes is 8 and
    // EBits is 1.
    int EBytes = (effectiveKeyBits + 7)/8;
    int EBits = 8 * EBytes - effectiveKeyBits;

    // The mask keeps only the effective bits of the byte at 128 - EBytes. At 63 bits, byte 120 is
    // masked with 255 >>> 1 = 127. At 1024 bits, byte 0 is masked with 255.
    int byteVul = expandedKey[128 - EBytes] & (255 >>> EBits);
    expandedKey[128 - EBytes] = (byte)JA_PI_SUBST.table[byteVul];
 
    // Runs backward so that each byte is rebuilt from its already-rebuilt neighbour at i+1 and
    // from the byte EBytes ahead. The whole table then depends only on the last EBytes bytes. At
    // 1024 bits, the loop starts at -1 and does not run.
    for (i= 127 - EBytes; i>=0; i--) {
      byteVul = (expandedKey[i+1] ^ expandedKey[i+EBytes]) & 0xFF;
      expandedKey[i]= (byte)JA_PI_SUBST.table[byteVul];
    }

    // Runs only on a repeat init, before keyTable's contents are replaced.
    if (tableOI != null) tableOI.overwrite();
    
    // Take the array of bytes (expandedKey) and store as an array of 64 ints.
    for (i = 0; i<64; i++) {
        // Packs byte pairs little-endian: bytes 0x34 then 0x12 give 0x1234. The & 0xFFFF drops the
        // sign extension that a negative byte would bring into the high bits after the shift.
        int intVul = ((expandedKey[2*i+1] << 8) & 0xFFFF) ;
        keyTable[i] = intVul + (expandedKey[2*i] & 0xFF);
    }
    // Registers the array only once. Later inits reuse the same item, until clearSensitiveData
    // sets it back to null.
    if (tableOI == null) tableOI = JSAFE_Obfuscator.register(keyTable);
    tableOI.obfuscate();
    
    // Zeroize everything of value.
    for (i = 0; i < keyBytes.length; i++) {
        // keyTable now holds everything needed, so the key bytes obtained from getSecretKeyData
        // and the expanded copy are zeroed.
        keyBytes[i] = 0;
    }
    for (i = 0; i < expandedKey.length; i++) {
        expandedKey[i] = 0;
    }
  }
    
  public int encryptBlock 
    (byte[] inData, int inOffset, byte[] outData, int outOffset) {
    
    int outputOffset;
    
    // Treat 8 input bytes as four 16-bit unsigned values.
    int inputOffset = inOffset;
    // Bytes are read little-endian in pairs: in[0] = 0x01 and in[1] = 0x02 give R1 = 0x0201. The
    // caller must supply 8 readable bytes from inOffset.
    int R1 = (inData[inputOffset++] & 0xFF) |
                ((inData[inputOffset++] & 0xFF) << 8);
    int R2 = (inData[inputOffset++] & 0xFF) |
                ((inData[inputOffset++] & 0xFF) << 8);
    int R3 = (inData[inputOffset++] & 0xFF) |
                ((inData[inputOffset++] & 0xFF) << 8);
    int R4 = (inData[inputOffset++] & 0xFF) |
                ((inData[inputOffset++] & 0xFF) << 8);
    
    // Mixing steps rotate the 16-bit words left by 1, 2, 3 and 5 bits.
    R1 += keyTable[0] + (R4 & R3) + (~R4 & R2) ;
    // The words are never reduced to 16 bits between steps. Addition, &, |, ~ and << only carry
    // toward higher bits, and the right shift masks to 16 bits first, so the low 16 bits stay
    // exact. For example, R1 = 0x8001 becomes 0x10002 | 1 = 0x10003, whose low 16 bits are 0x0003,
    // the 1-bit left rotation of 0x8001.
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[1] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[2] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[3] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);
    R1 += keyTable[4] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[5] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[6] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[7] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);
    R1 += keyTable[8] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[9] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[10] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[11] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);
    R1 += keyTable[12] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[13] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[14] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[15] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);
    R1 += keyTable[16] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[17] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[18] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[19] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);

    // After 5 rounds (keyTable[0..19]), each word adds a keyTable entry chosen by the low 6 bits
    // of the word updated just before it. The order R1, R2, R3, R4 matters because decryptBlock
    // undoes these steps in reverse.
    R1 += keyTable[R4 & 63] ;
    R2 += keyTable[R1 & 63] ;
    R3 += keyTable[R2 & 63] ;
    R4 += keyTable[R3 & 63] ;
    
    R1 += keyTable[20] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[21] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[22] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[23] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);
    R1 += keyTable[24] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[25] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[26] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[27] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);
    R1 += keyTable[28] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[29] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[30] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[31] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);
    R1 += keyTable[32] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[33] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[34] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[35] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);
    R1 += keyTable[36] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[37] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[38] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[39] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);
    R1 += keyTable[40] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[41] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[42] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[43] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);

    // Second index-driven step, after 11 rounds (keyTable[0..43]). The last 5 rounds use
    // keyTable[44..63].
    R1 += keyTable[R4 & 63] ;
    R2 += keyTable[R1 & 63] ;
    R3 += keyTable[R2 & 63] ;
    R4 += keyTable[R3 & 63] ;
    
    R1 += keyTable[44] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[45] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[46] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[47] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);
    R1 += keyTable[48] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[49] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[50] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[51] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);
    R1 += keyTable[52] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[53] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[54] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[55] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);
    R1 += keyTable[56] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[57] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[58] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[59] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);
    R1 += keyTable[60] + (R4 & R3) + (~R4 & R2) ;
    R1 = (R1 << 1) | ((R1 & 0xFFFF) >>> 15);
    R2 += keyTable[61] + (R1 & R4) + (~R1 & R3) ;
    R2 = (R2 << 2) | ((R2 & 0xFFFF) >>> 14);
    R3 += keyTable[62] + (R2 & R1) + (~R2 & R4) ;
    R3 = (R3 << 3) | ((R3 & 0xFFFF) >>> 13);
    R4 += keyTable[63] + (R3 & R2) + (~R3 & R1) ;
    R4 = (R4 << 5) | ((R4 & 0xFFFF) >>> 11);
    
    // copy results to output
    outputOffset = outOffset;
    // Only the low 16 bits of each word are written out, which drops the high bits left over from
    // the unmasked arithmetic.
    outData[outputOffset++] = (byte)(R1 & 0xFF);
    outData[outputOffset++] = (byte)((R1 & 0xFF00) >>> 8);
    outData[outputOffset++] = (byte)(R2 & 0xFF);
    outData[outputOffset++] = (byte)((R2 & 0xFF00) >>> 8);
    outData[outputOffset++] = (byte)(R3 & 0xFF);
    outData[outputOffset++] = (byte)((R3 & 0xFF00) >>> 8);
    outData[outputOffset++] = (byte)(R4 & 0xFF);
    outData[outputOffset++] = (byte)((R4 & 0xFF00) >>> 8);

    // Every input byte is read before any output byte is written, so inData and outData may be the
    // same array at the same offset.
    return RC2_BLOCK_SIZE;
  }

  public int decryptBlock 
    (byte[] inData, int inOffset, byte[] outData, int outOffset) {

    int outputOffset;

    // Treat 8 input bytes as four 16-bit unsigned values.
    int inputOffset = inOffset;
    int R1 = (inData[inputOffset++] & 0xFF) |
             ((inData[inputOffset++] & 0xFF) << 8);
    int R2 = (inData[inputOffset++] & 0xFF) |
             ((inData[inputOffset++] & 0xFF) << 8);
    int R3 = (inData[inputOffset++] & 0xFF) |
             ((inData[inputOffset++] & 0xFF) << 8);
    int R4 = (inData[inputOffset++] & 0xFF) |
             ((inData[inputOffset++] & 0xFF) << 8);

    // Reverse mixing steps rotate the 16-bit words right by 5, 3, 2 and 1 bits.
    int R;
    // Rotating right by s is done as left by 16 - s, joined with the masked word shifted right by
    // s. For example, R4 = 0x0020 becomes 0x10000 | 0x0001, whose low 16 bits are 0x0001, the
    // 5-bit right rotation of 0x0020. The subtraction then removes the same key entry and mixing
    // terms that encryption added, taken from the words not yet restored.
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[63] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[62] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[61] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[60] + (R4 & R3) + (~R4 & R2)) ;
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[59] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[58] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[57] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[56] + (R4 & R3) + (~R4 & R2)) ;
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[55] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[54] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[53] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[52] + (R4 & R3) + (~R4 & R2)) ;
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[51] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[50] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[49] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[48] + (R4 & R3) + (~R4 & R2)) ;
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[47] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[46] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[45] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[44] + (R4 & R3) + (~R4 & R2)) ;

    // Reverses the encryption step in the opposite order. R4 is undone first, using R3 as it was
    // at that point in encryption. R1 is undone last, using the already restored R4, which is the
    // value encryption indexed with. Negative intermediate values do not matter, because only the
    // low 6 bits index.
    R4 -= keyTable[R3 & 63] ;
    R3 -= keyTable[R2 & 63] ;
    R2 -= keyTable[R1 & 63] ;
    R1 -= keyTable[R4 & 63] ;
    
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[43] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[42] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[41] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[40] + (R4 & R3) + (~R4 & R2)) ;
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[39] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[38] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[37] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[36] + (R4 & R3) + (~R4 & R2)) ;
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[35] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[34] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[33] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[32] + (R4 & R3) + (~R4 & R2)) ;
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[31] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[30] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[29] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[28] + (R4 & R3) + (~R4 & R2)) ;
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[27] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[26] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[25] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[24] + (R4 & R3) + (~R4 & R2)) ;
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[23] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[22] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[21] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[20] + (R4 & R3) + (~R4 & R2)) ;

    R4 -= keyTable[R3 & 63] ;
    R3 -= keyTable[R2 & 63] ;
    R2 -= keyTable[R1 & 63] ;
    R1 -= keyTable[R4 & 63] ;
    
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[19] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[18] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[17] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[16] + (R4 & R3) + (~R4 & R2)) ;
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[15] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[14] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[13] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[12] + (R4 & R3) + (~R4 & R2)) ;
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[11] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[10] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[9] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[8] + (R4 & R3) + (~R4 & R2)) ;
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[7] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[6] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[5] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[4] + (R4 & R3) + (~R4 & R2)) ;
    R = (R4 << 11) | ((R4 & 0xffff) >>> 5);
    R4 = R - (keyTable[3] + (R3 & R2) + (~R3 & R1)) ;
    R = (R3 << 13) | ((R3 & 0xffff) >>> 3);
    R3 = R - (keyTable[2] + (R2 & R1) + (~R2 & R4)) ;
    R = (R2 << 14) | ((R2 & 0xffff) >>> 2);
    R2 = R - (keyTable[1] + (R1 & R4) + (~R1 & R3)) ;
    R = (R1 << 15) | ((R1 & 0xffff) >>> 1);
    R1 = R - (keyTable[0] + (R4 & R3) + (~R4 & R2)) ;

    // copy results to output
    outputOffset = outOffset;
    // The same little-endian layout as encryptBlock. Only the low 16 bits of each word are kept,
    // so the high bits left by subtraction are discarded.
    outData[outputOffset++] = (byte)(R1 & 0xFF);
    outData[outputOffset++] = (byte)((R1 & 0xFF00) >>> 8);
    outData[outputOffset++] = (byte)(R2 & 0xFF);
    outData[outputOffset++] = (byte)((R2 & 0xFF00) >>> 8);
    outData[outputOffset++] = (byte)(R3 & 0xFF);
    outData[outputOffset++] = (byte)((R3 & 0xFF00) >>> 8);
    outData[outputOffset++] = (byte)(R4 & 0xFF);
    outData[outputOffset++] = (byte)((R4 & 0xFF00) >>> 8);

    return RC2_BLOCK_SIZE;
  }

  public void obfuscate() {
    // Does nothing before the first init and after clearSensitiveData, when tableOI is null.
    if (tableOI != null) tableOI.obfuscate();
  }

  public void deobfuscate() {
  	if (tableOI != null) tableOI.deobfuscate();
  }
  
  public void clearSensitiveData () {
    // Passes keyTable with its item to deregister, then drops the item. A later init registers
    // keyTable again.
    super.clearSensitiveData();
    JSAFE_Obfuscator.deregister(keyTable,tableOI);
    tableOI = null;
  }

  
  protected void finalize () {
  	// Runs the same clearing at garbage collection, for objects on which clearSensitiveData was
  	// never called.
  	clearSensitiveData();
  }
}
