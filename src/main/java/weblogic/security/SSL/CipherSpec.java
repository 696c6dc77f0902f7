/*
 * Maps a numeric cipher suite code to the settings a session runs with: key exchange kind, MAC
 * hash, whether the suite is exportable, key and IV sizes, and one new symmetric cipher object for
 * each direction. Both constructors end in initialize, which fills every field through an if/else
 * chain keyed on the suite code. The static pad tables are built once when the class loads and are
 * indexed by the same constants that MACalgorithm holds. toString turns MACalgorithm and
 * keyExchange back into names by indexing small string arrays with them.
 */
package weblogic.security.SSL;

import weblogic.security.Cipher3EDE;
import weblogic.security.CipherCBC;
import weblogic.security.CoderException;
import weblogic.security.DES;
import weblogic.security.NullCipher;
import weblogic.security.RC4;
import weblogic.security.SymmetricCipher;
import weblogic.security.Utils;

/**
 * A CipherSpec. CipherSpecs are used in the SSLHandshakeProtocol to
 * describe how data should be encrypted/decrypted during this session.
 *
 */
public final class CipherSpec {

  // Define the possible cipher suites
  public static final short  SSL_NULL_WITH_NULL_NULL = 0,
                             SSL_RSA_WITH_NULL_MD5 = 1,
                             SSL_RSA_WITH_NULL_SHA = 2,
                             SSL_RSA_EXPORT_WITH_RC4_40_MD5 = 3,
                             SSL_RSA_WITH_RC4_128_MD5 = 4,
                             SSL_RSA_WITH_RC4_128_SHA = 5,
                             SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA = 8,
                             SSL_RSA_WITH_DES_CBC_SHA = 9,
                             SSL_RSA_WITH_3DES_EDE_CBC_SHA = 10,
                             SSL_DH_anon_EXPORT_WITH_RC4_40_MD5 = 23,
                             SSL_DH_anon_WITH_RC4_128_MD5 = 24,
                             SSL_DH_anon_EXPORT_WITH_DES_40_CBC_SHA = 25,
                             SSL_DH_anon_WITH_DES_CBC_SHA = 26,
                             SSL_DH_anon_WITH_3DES_EDE_CBC_SHA = 27;

  /**
   * MD5 and SHA double as array indexes into hashSize, pad1 and pad2, so hashSize[MD5] is 16 and
   * hashSize[SHA] is 20 digest bytes; RSA and DH_ANON reuse the values 1 and 2 but index a
   * separate name table in toString.
   */
  public static final int NULL = 0, MD5 = 1, SHA = 2,
                   RSA = 1, DH_ANON = 2,
                   hashSize[] =  {0, 16, 20};

  // The cipher suite
  public short cipherSuite;

  // The cipher objects
  public SymmetricCipher clientCipher;
  /**
   * Each suite gets two distinct cipher instances, one for client-to-server and one for
   * server-to-client traffic, rather than one shared object.
   */
  public SymmetricCipher serverCipher;

  // The MAC algorithm
  public int MACalgorithm;

  // The key exchange algorithm
  public int keyExchange;

  // True if this ciphersuite is exportable
  public boolean isExportable;

  // These are relevent to SSL key gen
  public int keyMaterial;
  /**
   * For export suites this is larger than keyMaterial (RC4_40 has 5 and 16, DES_40 has 5 and 8);
   * for the other suites the two are equal.
   */
  public int expKeyMaterial;
  /**
   * 8 for every CBC suite, 0 for RC4 and null suites.
   */
  public int IVsize;

  /**
   * Three slots indexed by NULL, MD5 and SHA; the NULL slot is never filled, so a lookup with
   * MACalgorithm NULL yields null.
   */
  public static byte[][] pad1 = new byte[3][], pad2 = new byte[3][];
  static {
    // The MD5 pads are 48 bytes and the SHA pads 40, filled with 0x36 for the inner pad and 0x5C
    // for the outer pad.
    pad1[MD5] = new byte[48]; pad2[MD5] = new byte[48];
    Utils.setArray(pad1[MD5], (byte)0x36);
    Utils.setArray(pad2[MD5], (byte)0x5C);
    pad1[SHA] = new byte[40]; pad2[SHA] = new byte[40];
    Utils.setArray(pad1[SHA], (byte)0x36);
    Utils.setArray(pad2[SHA], (byte)0x5C);
  }

  /**
   * Public constructor. Initializes a null cipher suite
   */
  public CipherSpec() {
    // The null suite uses NullCipher in both directions, no MAC and zero key and IV sizes.
    this(SSL_NULL_WITH_NULL_NULL);
  }


  /**
   * Public constructor. Initializes a user-specified cipher suite
   */
  public CipherSpec(int which) {
    // All field values come from initialize, so the object is fully set up for any recognised
    // suite code once construction returns.
    initialize(which);
  }


  /**
   * Initialize a given CipherSpec given which cipher suite we want
   *
   * @param which which chipher suite we want this CipherSpec to have
   */
  public void initialize(int which) {
    // The code is stored before the chain runs, so a value that matches no branch is still
    // recorded while the other fields keep what they held before, or Java defaults on a new
    // object.
    cipherSuite = (short) which;

    try {
      if (which == SSL_NULL_WITH_NULL_NULL) {
        isExportable = true;
        MACalgorithm = NULL;
        keyExchange = NULL;
        IVsize = 0;
        keyMaterial = 0;
        expKeyMaterial = 0;
        clientCipher = new NullCipher();
        serverCipher = new NullCipher();
      } else if (which == SSL_RSA_WITH_NULL_MD5) {
        isExportable = true;
        keyExchange = RSA;
        MACalgorithm = MD5;
        IVsize = 0;
        keyMaterial = 0;
        expKeyMaterial = 0;
        clientCipher = new NullCipher();
        serverCipher = new NullCipher();
      } else if (which == SSL_RSA_WITH_NULL_SHA) {
        isExportable = true;
        keyExchange = RSA;
        MACalgorithm = SHA;
        IVsize = 0;
        keyMaterial = 0;
        expKeyMaterial = 0;
        clientCipher = new NullCipher();
        serverCipher = new NullCipher();
      } else if (which == SSL_RSA_EXPORT_WITH_RC4_40_MD5) {
        isExportable = true;
        keyExchange = RSA;
        MACalgorithm = MD5;
        keyMaterial = 5;
        expKeyMaterial = 16;
        IVsize = 0;
        clientCipher = new RC4();
        serverCipher = new RC4();
      } else if (which == SSL_RSA_WITH_RC4_128_MD5) {
        isExportable = false;
        keyExchange = RSA;
        MACalgorithm = MD5;
        keyMaterial = 16;
        expKeyMaterial = 16;
        IVsize = 0;
        clientCipher = new RC4();
        serverCipher = new RC4();
      } else if (which == SSL_RSA_WITH_RC4_128_SHA) {
        isExportable = false;
        keyExchange = RSA;
        MACalgorithm = SHA;
        keyMaterial = 16;
        expKeyMaterial = 16;
        IVsize = 0;
        clientCipher = new RC4();
        serverCipher = new RC4();
      } else if (which == SSL_RSA_EXPORT_WITH_DES_40_CBC_SHA) {
        isExportable = true;
        keyExchange = RSA;
        MACalgorithm = SHA;
        keyMaterial = 5;
        expKeyMaterial = 8;
        IVsize = 8;
        clientCipher = new CipherCBC(new DES());
        serverCipher = new CipherCBC(new DES());
      } else if (which == SSL_RSA_WITH_DES_CBC_SHA) {
        isExportable = false;
        keyExchange = RSA;
        MACalgorithm = SHA;
        keyMaterial = 8;
        expKeyMaterial = 8;
        IVsize = 8;
        clientCipher = new CipherCBC(new DES());
        serverCipher = new CipherCBC(new DES());
      } else if (which == SSL_RSA_WITH_3DES_EDE_CBC_SHA) {
        isExportable = false;
        keyExchange = RSA;
        MACalgorithm = SHA;
        keyMaterial = 24;
        expKeyMaterial = 24;
        IVsize = 8;
        clientCipher = new CipherCBC(new Cipher3EDE(new DES(), new DES(),
                                                    new DES()));
        serverCipher = new CipherCBC(new Cipher3EDE(new DES(), new DES(),
                                                    new DES()));
      } else if (which == SSL_DH_anon_EXPORT_WITH_RC4_40_MD5) {
        isExportable = true;
        keyExchange = DH_ANON;
        MACalgorithm = MD5;
        keyMaterial = 5;
        expKeyMaterial = 16;
        IVsize = 0;
        clientCipher = new RC4();
        serverCipher = new RC4();
      } else if (which == SSL_DH_anon_WITH_RC4_128_MD5) {
        isExportable = false;
        keyExchange = DH_ANON;
        MACalgorithm = MD5;
        keyMaterial = 16;
        expKeyMaterial = 16;
        IVsize = 0;
        clientCipher = new RC4();
        serverCipher = new RC4();
      } else if (which == SSL_DH_anon_EXPORT_WITH_DES_40_CBC_SHA) {
        isExportable = true;
        keyExchange = DH_ANON;
        MACalgorithm = SHA;
        keyMaterial = 5;
        expKeyMaterial = 8;
        IVsize = 8;
        clientCipher = new CipherCBC(new DES());
        serverCipher = new CipherCBC(new DES());
      } else if (which == SSL_DH_anon_WITH_DES_CBC_SHA) {
        isExportable = false;
        keyExchange = DH_ANON;
        MACalgorithm = SHA;
        keyMaterial = 8;
        expKeyMaterial = 8;
        IVsize = 8;
        clientCipher = new CipherCBC(new DES());
        serverCipher = new CipherCBC(new DES());
      } else if (which == SSL_DH_anon_WITH_3DES_EDE_CBC_SHA) {
        isExportable = false;
        keyExchange = DH_ANON;
        MACalgorithm = SHA;
        keyMaterial = 24;
        expKeyMaterial = 24;
        IVsize = 8;
        clientCipher = new CipherCBC(new Cipher3EDE(new DES(), new DES(),
                                                    new DES()));
        serverCipher = new CipherCBC(new Cipher3EDE(new DES(), new DES(),
                                                    new DES()));
      }
    } catch (CoderException e) { }
  }


  /**
   * Humean readable representation
   *
   * @returns a human readable representation of this CipherSpec
   */
  public String toString() {
    // Both arrays are indexed directly by the field value, and initialize only ever assigns 0, 1
    // or 2, which stay in range.
    String[] macAlgo = {"NULL", "MD5", "SHA"};
    String[] keyX = {"NULL", "RSA", "DH_ANON"};

    return new StringBuffer("cipherSuite = ")
               .append(cipherSuite).append(", clientCipher = ")
               .append(clientCipher).append(", serverCipher = ")
               .append(serverCipher).append(", MACalgorithm = ")
               .append(macAlgo[MACalgorithm]).append(", keyMaterial = ")
               .append(keyMaterial).append(", expKeyMaterial = ")
               .append(expKeyMaterial).append(", IVsize = ")
               .append(IVsize).append(", keyExchange = ")
               .append(keyX[keyExchange]).append(", isExportable = ")
               .append(isExportable).toString();
  }

}
