/*
 * Holds fixed key-size bounds, all in bits, for symmetric ciphers, HMAC and public-key algorithms,
 * giving a minimum, a maximum and in some cases a default value for each.
 */
package COM.rsa.jsafe;

/**
 * First the symmetric Algorithms supported
 *
 * Then the public-key algorithms supported.
 *
 */
final public class JA_KeySizes
{
    // Symmetric Algorithms
    ////////// RC4 //////////
    public static final int MIN_RC4_KEY_BITS          = 1;
    /**
     * The RC4 upper bound of 2048 bits equals 256 bytes of key.
     */
    public static final int MAX_RC4_KEY_BITS          = 2048;
    public static final int DEFAULT_RC4_KEY_BITS      = 128;

    ////////// RC2 //////////
    public static final int MIN_RC2_KEY_BITS          = 1;
    /**
     * The RC2 upper bound of 1024 bits equals 128 bytes of key.
     */
    public static final int MAX_RC2_KEY_BITS          = 1024;
    public static final int DEFAULT_RC2_KEY_BITS      = 128;

    ////////// RC5 //////////
    public static final int MIN_RC5_KEY_BITS          = 0;
    /**
     * The RC5 upper bound of 2040 bits equals 255 bytes, the largest count one unsigned byte can
     * hold.
     */
    public static final int MAX_RC5_KEY_BITS          = 2040;
    public static final int DEFAULT_RC5_KEY_BITS      = 128;
    public static final int DEFAULT_RC5_WORD_SIZE     = 32;
    public static final int DEFAULT_RC5_ROUNDS        = 12;
    public static final int MIN_RC5_ROUNDS            = 0;
    /**
     * Round counts run from 0 to 255, a range that fits in one unsigned byte.
     */
    public static final int MAX_RC5_ROUNDS            = 255;

    ////////// DES //////////
    public static final int DES_KEY_BITS              = 64;

    ////////// DESX //////////
    public static final int DESX_KEY_BITS             = 192;

    ////////// TripleDES  /////////
    public static final int TRIPDES_EDE_KEY_BITS      = 192;

    ////////// HMAC //////////
    public static final int MIN_HMAC_KEY_BITS           = 0;
    /**
     * The HMAC upper bound of 2048 bits equals 256 bytes of key.
     */
    public static final int MAX_HMAC_KEY_BITS           = 2048;
    public static final int DEFAULT_HMAC_KEY_BITS       = 128;

    // Public-Key Algorithms
    // Primes
    public static final int MIN_PRIME_BITS            = 128;
    public static final int MAX_PRIME_BITS            = 2048;

    // RSA
    public static final int MIN_RSA_KEY_BITS          = 256;
    public static final int MAX_RSA_KEY_BITS          = 2048;

    // Diffie-Hellman
    public static final int MIN_DH_KEY_BITS           = 256;
    public static final int MAX_DH_KEY_BITS           = 2048;
    /**
     * This bound applies to the exponent and is separate from the key-size bounds above.
     */
    public static final int MIN_DH_EXPONENT_BITS      = 160;

    // DSA
    public static final int MIN_DSA_PRIME_BITS        = 256;
    public static final int MAX_DSA_PRIME_BITS        = 2048;
    public static final int MIN_DSA_SUBPRIME_BITS     = 160;
    /**
     * Minimum and maximum are both 160, so the DSA subprime size is fixed rather than a range.
     */
    public static final int MAX_DSA_SUBPRIME_BITS     = 160;

}
