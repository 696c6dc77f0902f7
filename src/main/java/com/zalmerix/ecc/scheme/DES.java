/*
 * Implements DES, DESX and triple DES over 8-byte blocks in ECB, CBC, CFB64 and OFB64 modes as a
 * CryptoTransform. init parses an "ALG/MODE" string, two check flags, the keys and an IV from an
 * Object array. It builds 32-int key schedules with generateSubkeys and loads the IV into the
 * feedback words. transform then sends whole blocks to encryptBlocks or decryptBlocks, which read
 * each block as two little-endian ints, apply chaining and whitening, and call desBlock or the
 * triple-DES block methods. All of these run their rounds through desRounds, feistel and the
 * static lookup tables. The feedback array carries the chaining value from block to block and
 * across transform calls, and reset wipes all key material and settings.
 */
package com.zalmerix.ecc.scheme;

import java.util.Random;

/**
 * Holds per-instance key schedules and chaining state, so one instance serves one keyed stream at
 * a time, and init must run before transform.
 */
public final class DES  extends CryptoTransform{
/*
 * ----------------------------------------------------------
 * Constant declarations
 * ----------------------------------------------------------
 */
	 private static final int MODE_ECB  = 1;
	 /**
	  * Mode values are distinct bit flags, so the block loops can test CFB64 and OFB64 together
	  * with the single mask MODE_CFB64 | MODE_OFB64 = 12.
	  */
	 private static final int MODE_CBC  = 2;
	 private static final int MODE_OFB64 = 4;
	 private static final int MODE_CFB64 = 8;

	 /**
	  * Algorithm selectors are compared only with ==; the zero that reset stores matches none of
	  * them.
	  */
	 private static final int ALG_DES  = 1;
	 private static final int ALG_DESX = 2;
	 private static final int ALG_TDES = 4;

  /**
   * ---------------------------------------------
   * Static members.
   * ---------------------------------------------
   */

  private static final int keyScheduleTables[][];

    /**
     * Eight tables of 64 ints. feistel indexes each one with a 6-bit field of a rotated, key-mixed
     * half block and XORs the eight results, so each round costs eight lookups.
     */
    private static final int spTables[][];
    static
    {
        // Eight tables of 64 ints, read only by generateSubkeys. Tables 0 to 3 take 6-bit indices
        // built from the c key register, and tables 4 to 7 take them from the d register.
        int k[][] = {
            {
                0, 16, 0x20000000, 0x20000010, 0x10000, 0x10010, 0x20010000, 0x20010010,
                0x800, 0x810, 0x20000800, 0x20000810, 0x10800, 0x10810, 0x20010800, 0x20010810,
                32, 48, 0x20000020, 0x20000030, 0x10020, 0x10030, 0x20010020, 0x20010030,
                0x820, 0x830, 0x20000820, 0x20000830, 0x10820, 0x10830, 0x20010820, 0x20010830,
                0x80000, 0x80010, 0x20080000, 0x20080010, 0x90000, 0x90010, 0x20090000, 0x20090010,
                0x80800, 0x80810, 0x20080800, 0x20080810, 0x90800, 0x90810, 0x20090800, 0x20090810,
                0x80020, 0x80030, 0x20080020, 0x20080030, 0x90020, 0x90030, 0x20090020, 0x20090030,
                0x80820, 0x80830, 0x20080820, 0x20080830, 0x90820, 0x90830, 0x20090820, 0x20090830
            },

            {
                0, 0x2000000, 8192, 0x2002000, 0x200000, 0x2200000, 0x202000, 0x2202000,
                4, 0x2000004, 8196, 0x2002004, 0x200004, 0x2200004, 0x202004, 0x2202004,
                1024, 0x2000400, 9216, 0x2002400, 0x200400, 0x2200400, 0x202400, 0x2202400,
                1028, 0x2000404, 9220, 0x2002404, 0x200404, 0x2200404, 0x202404, 0x2202404,
                0x10000000, 0x12000000, 0x10002000, 0x12002000, 0x10200000, 0x12200000, 0x10202000, 0x12202000,
                0x10000004, 0x12000004, 0x10002004, 0x12002004, 0x10200004, 0x12200004, 0x10202004, 0x12202004,
                0x10000400, 0x12000400, 0x10002400, 0x12002400, 0x10200400, 0x12200400, 0x10202400, 0x12202400,
                0x10000404, 0x12000404, 0x10002404, 0x12002404, 0x10200404, 0x12200404, 0x10202404, 0x12202404
            },

            {
                0, 1, 0x40000, 0x40001, 0x1000000, 0x1000001, 0x1040000, 0x1040001,
                2, 3, 0x40002, 0x40003, 0x1000002, 0x1000003, 0x1040002, 0x1040003,
                512, 513, 0x40200, 0x40201, 0x1000200, 0x1000201, 0x1040200, 0x1040201,
                514, 515, 0x40202, 0x40203, 0x1000202, 0x1000203, 0x1040202, 0x1040203,
                0x8000000, 0x8000001, 0x8040000, 0x8040001, 0x9000000, 0x9000001, 0x9040000, 0x9040001,
                0x8000002, 0x8000003, 0x8040002, 0x8040003, 0x9000002, 0x9000003, 0x9040002, 0x9040003,
                0x8000200, 0x8000201, 0x8040200, 0x8040201, 0x9000200, 0x9000201, 0x9040200, 0x9040201,
                0x8000202, 0x8000203, 0x8040202, 0x8040203, 0x9000202, 0x9000203, 0x9040202, 0x9040203
            },

            {
                0, 0x100000, 256, 0x100100, 8, 0x100008, 264, 0x100108,
                4096, 0x101000, 4352, 0x101100, 4104, 0x101008, 4360, 0x101108,
                0x4000000, 0x4100000, 0x4000100, 0x4100100, 0x4000008, 0x4100008, 0x4000108, 0x4100108,
                0x4001000, 0x4101000, 0x4001100, 0x4101100, 0x4001008, 0x4101008, 0x4001108, 0x4101108,
                0x20000, 0x120000, 0x20100, 0x120100, 0x20008, 0x120008, 0x20108, 0x120108,
                0x21000, 0x121000, 0x21100, 0x121100, 0x21008, 0x121008, 0x21108, 0x121108,
                0x4020000, 0x4120000, 0x4020100, 0x4120100, 0x4020008, 0x4120008, 0x4020108, 0x4120108,
                0x4021000, 0x4121000, 0x4021100, 0x4121100, 0x4021008, 0x4121008, 0x4021108, 0x4121108
            },

            {
                0, 268435456, 65536, 268500992, 4, 268435460, 65540, 268500996,
                536870912, 805306368, 536936448, 805371904, 536870916, 805306372, 536936452, 805371908,
                1048576, 269484032, 1114112, 269549568, 1048580, 269484036, 1114116, 269549572,
                537919488, 806354944, 537985024, 806420480, 537919492, 806354948, 537985028, 806420484,
                4096, 268439552, 69632, 268505088, 4100, 268439556, 69636, 268505092,
                536875008, 805310464, 536940544, 805376000, 536875012, 805310468, 536940548, 805376004,
                1052672, 269488128, 1118208, 269553664, 1052676, 269488132, 1118212, 269553668,
                537923584, 806359040, 537989120, 806424576, 537923588, 806359044, 537989124, 806424580
            },

            {
                0, 134217728, 8, 134217736, 1024, 134218752, 1032, 134218760,
                131072, 134348800, 131080, 134348808, 132096, 134349824, 132104, 134349832,
                1, 134217729, 9, 134217737, 1025, 134218753, 1033, 134218761,
                131073, 134348801, 131081, 134348809, 132097, 134349825, 132105, 134349833,
                33554432, 167772160, 33554440, 167772168, 33555456, 167773184, 33555464, 167773192,
                33685504, 167903232, 33685512, 167903240, 33686528, 167904256, 33686536, 167904264,
                33554433, 167772161, 33554441, 167772169, 33555457, 167773185, 33555465, 167773193,
                33685505, 167903233, 33685513, 167903241, 33686529, 167904257, 33686537, 167904265
            },

            {
                0, 256, 524288, 524544, 16777216, 16777472, 17301504, 17301760,
                16, 272, 524304, 524560, 16777232, 16777488, 17301520, 17301776,
                2097152, 2097408, 2621440, 2621696, 18874368, 18874624, 19398656, 19398912,
                2097168, 2097424, 2621456, 2621712, 18874384, 18874640, 19398672, 19398928,
                512, 768, 524800, 525056, 16777728, 16777984, 17302016, 17302272,
                528, 784, 524816, 525072, 16777744, 16778000, 17302032, 17302288,
                2097664, 2097920, 2621952, 2622208, 18874880, 18875136, 19399168, 19399424,
                2097680, 2097936, 2621968, 2622224, 18874896, 18875152, 19399184, 19399440
            },

            {
                0, 67108864, 262144, 67371008, 2, 67108866, 262146, 67371010,
                8192, 67117056, 270336, 67379200, 8194, 67117058, 270338, 67379202,
                32, 67108896, 262176, 67371040, 34, 67108898, 262178, 67371042,
                8224, 67117088, 270368, 67379232, 8226, 67117090, 270370, 67379234,
                2048, 67110912, 264192, 67373056, 2050, 67110914, 264194, 67373058,
                10240, 67119104, 272384, 67381248, 10242, 67119106, 272386, 67381250,
                2080, 67110944, 264224, 67373088, 2082, 67110946, 264226, 67373090,
                10272, 67119136, 272416, 67381280, 10274, 67119138, 272418, 67381282
            }
        };
        keyScheduleTables = k;

        int sp[][] = {
            {
                34080768, 524288, 33554434, 34080770, 33554432, 526338, 524290, 33554434,
                526338, 34080768, 34078720, 2050, 33556482, 33554432, 0, 524290,
                524288, 2, 33556480, 526336, 34080770, 34078720, 2050, 33556480,
                2, 2048, 526336, 34078722, 2048, 33556482, 34078722, 0,
                0, 34080770, 33556480, 524290, 34080768, 524288, 2050, 33556480,
                34078722, 2048, 526336, 33554434, 526338, 2, 33554434, 34078720,
                34080770, 526336, 34078720, 33556482, 33554432, 2050, 524290, 0,
                524288, 33554432, 33556482, 34080768, 2, 34078722, 2048, 526338
            },

            {
                1074823184, 0, 1081344, 1074790400, 1073741840, 32784, 1073774592, 1081344,
                32768, 1074790416, 16, 1073774592, 1048592, 1074823168, 1074790400, 16,
                1048576, 1073774608, 1074790416, 32768, 1081360, 1073741824, 0, 1048592,
                1073774608, 1081360, 1074823168, 1073741840, 1073741824, 1048576, 32784, 1074823184,
                1048592, 1074823168, 1073774592, 1081360, 1074823184, 1048592, 1073741840, 0,
                1073741824, 32784, 1048576, 1074790416, 32768, 1073741824, 1081360, 1073774608,
                1074823168, 32768, 0, 1073741840, 16, 1074823184, 1081344, 1074790400,
                1074790416, 1048576, 32784, 1073774592, 1073774608, 16, 1074790400, 1081344
            },

            {
                67108865, 67371264, 256, 67109121, 262145, 67108864, 67109121, 262400,
                67109120, 262144, 67371008, 1, 67371265, 257, 1, 67371009,
                0, 262145, 67371264, 256, 257, 67371265, 262144, 67108865,
                67371009, 67109120, 262401, 67371008, 262400, 0, 67108864, 262401,
                67371264, 256, 1, 262144, 257, 262145, 67371008, 67109121,
                0, 67371264, 262400, 67371009, 262145, 67108864, 67371265, 1,
                262401, 67108865, 67108864, 67371265, 262144, 67109120, 67109121, 262400,
                67109120, 0, 67371009, 257, 67108865, 262401, 256, 67371008
            },

            {
                4198408, 268439552, 8, 272633864, 0, 272629760, 268439560, 4194312,
                272633856, 268435464, 268435456, 4104, 268435464, 4198408, 4194304, 268435456,
                272629768, 4198400, 4096, 8, 4198400, 268439560, 272629760, 4096,
                4104, 0, 4194312, 272633856, 268439552, 272629768, 272633864, 4194304,
                272629768, 4104, 4194304, 268435464, 4198400, 268439552, 8, 272629760,
                268439560, 0, 4096, 4194312, 0, 272629768, 272633856, 4096,
                268435456, 272633864, 4198408, 4194304, 272633864, 8, 268439552, 4198408,
                4194312, 4198400, 272629760, 268439560, 4104, 268435456, 268435464, 272633856
            },

            {
                134217728, 65536, 1024, 134284320, 134283296, 134218752, 66592, 134283264,
                65536, 32, 134217760, 66560, 134218784, 134283296, 134284288, 0,
                66560, 134217728, 65568, 1056, 134218752, 66592, 0, 134217760,
                32, 134218784, 134284320, 65568, 134283264, 1024, 1056, 134284288,
                134284288, 134218784, 65568, 134283264, 65536, 32, 134217760, 134218752,
                134217728, 66560, 134284320, 0, 66592, 134217728, 1024, 65568,
                134218784, 1024, 0, 134284320, 134283296, 134284288, 1056, 65536,
                66560, 134283296, 134218752, 1056, 32, 66592, 134283264, 134217760
            },

            {
                -2147483584, 2097216, 0, -2145378304, 2097216, 8192, -2147475392, 2097152,
                8256, -2145378240, 2105344, Integer.MIN_VALUE, -2147475456, -2147483584, -2145386496, 2105408,
                2097152, -2147475392, -2145386432, 0, 8192, 64, -2145378304, -2145386432,
                -2145378240, -2145386496, Integer.MIN_VALUE, 8256, 64, 2105344, 2105408, -2147475456,
                8256, Integer.MIN_VALUE, -2147475456, 2105408, -2145378304, 2097216, 0, -2147475456,
                Integer.MIN_VALUE, 8192, -2145386432, 2097152, 2097216, -2145378240, 2105344, 64,
                -2145378240, 2105344, 2097152, -2147475392, -2147483584, -2145386496, 2105408, 0,
                8192, -2147483584, -2147475392, -2145378304, -2145386496, 8256, 64, -2145386432
            },

            {
                16384, 512, 16777728, 16777220, 16794116, 16388, 16896, 0,
                16777216, 16777732, 516, 16793600, 4, 16794112, 16793600, 516,
                16777732, 16384, 16388, 16794116, 0, 16777728, 16777220, 16896,
                16793604, 16900, 16794112, 4, 16900, 16793604, 512, 16777216,
                16900, 16793600, 16793604, 516, 16384, 512, 16777216, 16793604,
                16777732, 16900, 16896, 0, 512, 16777220, 4, 16777728,
                0, 16777732, 16777728, 16896, 516, 16384, 16794116, 16777216,
                16794112, 4, 16388, 16794116, 16777220, 16794112, 16793600, 16388
            },

            {
                545259648, 545390592, 131200, 0, 537001984, 8388736, 545259520, 545390720,
                128, 536870912, 8519680, 131200, 8519808, 537002112, 536871040, 545259520,
                131072, 8519808, 8388736, 537001984, 545390720, 536871040, 0, 8519680,
                536870912, 8388608, 537002112, 545259648, 8388608, 131072, 545390592, 128,
                8388608, 131072, 536871040, 545390720, 131200, 536870912, 0, 8519680,
                545259648, 537002112, 537001984, 8388736, 545390592, 128, 8388736, 537001984,
                545390720, 8388608, 545259520, 536871040, 8519680, 131200, 537002112, 545259520,
                128, 545390592, 8519808, 0, 536870912, 545259648, 131072, 8519808
            }
        };
        spTables = sp;
    }

  /** the chaining value used by the CBC, CFB64 and OFB64 modes. */
  private int feedback[] = new int[2];

  /** the key schedule for DES. */
  private int key1Subkeys[];

  /** the key schedule for the second key of TDES. */
  private int key2Subkeys[];

  /** the key schedule for the third key of TDES. */
  private int key3Subkeys[];

  /* ---------------------------------------------
   * The private members needed for DESX
   * --------------------------------------------- */
  private int whitenKey1[] = new int[2];
  /**
   * DESX whitening words. On encryption whitenKey1 is XORed into the block before the cipher and
   * whitenKey2 after it; init fills them from the second and third key arrays, read as two
   * little-endian ints each.
   */
  private int whitenKey2[] = new int[2];

  /**
   * the operational mode. Valid values are MODE_ECB, MODE_CBC, MODE_OFB64
   * and MODE_CFB64.
   */
  private int cipherMode;

  /**
   * which algorithm to employ. It can be ALG_DES, ALG_DESX or ALG_TDES.
   */
  int algorithm;

  /**
   * Set from params[1] by init; when true, init rejects any key that fails DESUtil.isOddParity.
   */
  boolean checkParity;
  /**
   * When true, init rejects any key for which DESUtil.isWeakKey returns true.
   */
  boolean checkWeakKeys;


  /*----------------------------------------------------------
   * The constructor and init methods
   *----------------------------------------------------------*/
  /**
   * Initializes the object from an array of parameters:
   *
   * <pre>
   *  {String      transformation ("DES", "DESX" or "TDES", then '/', then
   *                               "ECB", "CBC", "CFB64" or "OFB64"),
   *   boolean[]   {checkParity, checkWeakKeys},
   *   keys        byte[] for DES,
   *               byte[][] {desKey, whitenKey1, whitenKey2} for DESX,
   *               byte[][] {key1, key2, key3} for TDES,
   *   byte[]      iv (may be missing or null in ECB mode)}
   * </pre>
   *
   * @param  opMode 3 to encrypt, 4 to decrypt
   * @param  params Object array as specified above.
   * @throws IllegalArgumentException in case of a wrong operation mode,
   *   algorithm or cipher mode, a missing or badly sized IV or key,
   *   bad parity or a weak key (when checked).
   */
	public
	void init(int opMode, Object params[], java.util.Random random)
	            throws IllegalArgumentException
  {
		// Only 3 (encrypt) and 4 (decrypt) are accepted; any other value throws before any state
		// is touched.
		if(opMode != 3 && opMode != 4)
		    throw new IllegalArgumentException("wrong mode");
		// Clearing first means a re-init of a used instance starts without the previous key
		// schedules, whitening words or chaining value.
		reset();
		super.init(opMode, params, random);

    // A first entry that is not a String raises ClassCastException from this cast, not
    // IllegalArgumentException.
    final String transformation = (String) params[0];
    // first extract algorithm and mode
    int indexOfSlash = transformation.indexOf('/');
    // Rejects a string with no slash, an empty algorithm part or an empty mode part, so "DES",
    // "/CBC" and "DES/" all fail here. Only the first slash splits the string, so "DES/CBC/x"
    // passes this test but later fails the mode match on "CBC/x".
    if((indexOfSlash == -1) | (indexOfSlash == 0) |
      (indexOfSlash == transformation.length()-1))
    {
      reset();
      throw new IllegalArgumentException("wrong algorithm/mode pair");
    }
    // now extract the algorithm specification
    String alg = transformation.substring(0,indexOfSlash);
    // Names are matched case-sensitively with equals, so "des" is refused.
    if(alg.equals("DES"))
    {
      algorithm = ALG_DES;
    }
    else if (alg.equals("DESX"))
    {
      algorithm = ALG_DESX;
    }
    else if(alg.equals("TDES"))
    {
      algorithm = ALG_TDES;
    }
    else
    {
      reset();
      throw new IllegalArgumentException("Wrong DES algorithm:" + alg);
    }

    // now extract the mode specification
    String modeStr = transformation.substring(indexOfSlash+1);
    // The mode part must be one of exactly four spellings; "CFB" or "OFB" without the 64 suffix
    // fall through to the exception.
    if(modeStr.equals("ECB"))
    {
      cipherMode = MODE_ECB;
    }
    else if (modeStr.equals("CBC"))
    {
      cipherMode = MODE_CBC;
    }
    else if (modeStr.equals("CFB64"))
    {
      cipherMode = MODE_CFB64;
    }
    else if (modeStr.equals("OFB64"))
    {
      cipherMode = MODE_OFB64;
    }
    else
    {
      reset();
      throw new IllegalArgumentException("Wrong cipher mode:" + modeStr);
    }

    // now extract the checkParity/ checkWeaKeys flags data
    boolean checkParityAndWeakKeysFlags[] = (boolean []) params[1];
    // params[1] must hold at least two booleans: index 0 is the parity flag and index 1 the
    // weak-key flag.
    checkParity = checkParityAndWeakKeysFlags[0];
    checkWeakKeys = checkParityAndWeakKeysFlags[1];

    // now extract the IV data
    byte iv[] = null;
    // The IV is optional here. A params array of length 3, or a null fourth entry, both leave iv
    // null.
    if(params.length >= 4 && params[3] != null)
    {
      iv = (byte[]) params[3];
    }
    // Every mode except ECB chains through feedback, so it needs a starting value.
    if((iv == null) && cipherMode != MODE_ECB)
    {
      reset();
      throw new IllegalArgumentException("need IV");
    }

    // Checked even in ECB, so an ECB caller that passes a non-null IV must still give exactly 8
    // bytes, although the IV is never read there.
    if(iv != null && iv.length != 8)
    {
      reset();
      throw new IllegalArgumentException("bad IV length");
    }

    // The IV becomes the two feedback words, low byte first. IV bytes 0..3 = 01 02 03 04 give
    // feedback[0] = 0x04030201.
    if(cipherMode != MODE_ECB)
    {
      feedback[0] = readIntLittleEndian(iv, 0);
      feedback[1] = readIntLittleEndian(iv , 4);
    }

    // now extract the key data
    if( (algorithm == ALG_DES ) || (algorithm == ALG_DESX))
    {
      // Both branches fill this 8-byte buffer, so the parity check, weak-key check and scheduling
      // below are written once for DES and DESX.
      byte key[] = new byte[8];
      if(algorithm == ALG_DESX)
      {
        // DESX expects exactly three non-null 8-byte arrays: the DES key, then the two whitening
        // keys.
        byte keys[][] = (byte[][]) params[2];
        if((keys.length != 3) ||
            (keys[0] == null || keys[1] == null || keys[2] == null))
        {
          reset();
          throw new IllegalArgumentException("wrong keys");
        }
        if((keys[0].length != 8) || (keys[1].length != 8) ||
           (keys[2].length != 8))
        {
          reset();
          throw new IllegalArgumentException("wrong key length");
        }

        // Whitening keys are stored as little-endian int pairs, the same layout as data blocks, so
        // they can be XORed straight into a block.
        whitenKey1[0] = readIntLittleEndian(keys[1], 0);
        whitenKey1[1] = readIntLittleEndian(keys[1], 4);
        whitenKey2[0] = readIntLittleEndian(keys[2], 0);
        whitenKey2[1] = readIntLittleEndian(keys[2], 4);
        System.arraycopy(keys[0], 0, key, 0, key.length);
      }
      else // algorithm == ALG_DES
      {
        byte tempKey[] = (byte[]) params[2];
        if(tempKey.length != 8)
        {
          reset();
          throw new IllegalArgumentException("wrong key length");
        }
        System.arraycopy(tempKey, 0, key, 0, key.length);
      }

      // Parity is tested before weak keys, and each failure resets so that no half-built state
      // remains.
      if(checkParity && !DESUtil.isOddParity(key))
      {
        reset();
        throw new IllegalArgumentException("bad parity");
      }
      if(checkWeakKeys && DESUtil.isWeakKey(key))
      {
        reset();
        throw new IllegalArgumentException("weak key");
      }
      // Sixteen rounds with two words per round give the 32 ints that generateSubkeys fills.
      key1Subkeys = new int[32];
      generateSubkeys(key, key1Subkeys);
  }
  else /* algorithm == ALG_TDES */
  {
    // Triple DES needs three non-null arrays, and each is checked and scheduled in turn by the
    // loop below.
    byte tempKey[][] = (byte[][]) params[2];
    if(tempKey.length != 3 || tempKey[0] == null || tempKey[1] == null ||tempKey[2] == null)
    {
      reset();
      throw new IllegalArgumentException("wrong keys");
    }

    // A failure on key 2 or key 3 still calls reset, which zeroes and drops the schedules already
    // built for earlier keys in this loop.
    for(int i = 0; i < 3; i++)
    {
      if(tempKey[i].length != 8)
      {
        reset();
        throw new IllegalArgumentException("wrong key length");
      }
      byte key[] = new byte[tempKey[i].length];
      System.arraycopy(tempKey[i], 0, key, 0, key.length);
      if(checkParity && !DESUtil.isOddParity(key))
      {
        reset();
        throw new IllegalArgumentException("bad parity");
      }
      if(checkWeakKeys && DESUtil.isWeakKey(key))
      {
        reset();
        throw new IllegalArgumentException("weak key");
      }
      int subkeys[] = new int[32];
      generateSubkeys(key, subkeys);
      // Index 0 fills key1Subkeys, which is used first in encryption and last in decryption; index
      // 2 fills key3Subkeys, which is used the other way round.
      if(i == 0)
      {
        key1Subkeys = subkeys;
      }
      else if (i == 1)
      {
        key2Subkeys = subkeys;
      }
      else
      {
        key3Subkeys = subkeys;
      }
    }
  }
}

/* One round of the Feistel network, keyed with two 32-bit words
   of the key schedule. */

private int feistel(int l, int r, int i, final int subkeys[])
{
  // Both subkey words are XORed with the same r. The caller's i must be even and at most 30 so
  // that i+1 stays within the 32-entry schedule.
  int t = r ^ subkeys[i];
  int s = r ^ subkeys[i+1];
  // Rotating s right by 4 makes its 6-bit windows at bits 2, 10, 18 and 26 select different bits
  // of r than the same windows select from t.
  s = (s << 28) | (s >>> 4);
  // The even tables read t and the odd tables read s. The XOR of all eight outputs is folded into
  // l, and the result is the new half passed to the next round.
  return
    l ^
    ( spTables[0][t >>> 2 & 0x3f] ^
      spTables[2][t >>> 10 & 0x3f] ^
      spTables[4][t >>> 18 & 0x3f] ^
      spTables[6][t >>> 26 & 0x3f] ^
      spTables[1][s >>> 2 & 0x3f] ^
      spTables[3][s >>> 10 & 0x3f] ^
      spTables[5][s >>> 18 & 0x3f] ^
      spTables[7][s >>> 26 & 0x3f]);
}

  /*
   * ------------------------------------------------------------
   * Private static methods
   * ------------------------------------------------------------
   */

  /**
   * read a little-endian int from the given byte array, at the given offset.
   */
  private static int readIntLittleEndian(byte ba[], int offset)
  {
    // Assembles the bytes least significant first. The & 0xFF stops sign extension of negative
    // bytes, so {0x01, 0x02, 0x03, (byte)0x80} gives 0x80030201.
    return(((ba[offset++] & 0xFF)) |
           ((ba[offset++] & 0xFF) << 8) |
           ((ba[offset++] & 0xFF) << 16) |
           ((ba[offset] & 0xFF) << 24));
  }

  /**
	 * decrypt the given data.
	 *
	 * @param	buf		the data to decrypt.
	 * @param	off		the offset in data to start.
	 * @param	len		the number of bytes to decrypt (multiple of 8).
	 * @param	outBuf	the buffer receiving the result.
	 * @param	outOff	the offset in outBuf to start writing.
	 */
	private void decryptBlocks(byte buf[], int off, final int len, final byte outBuf[], int outOff)
	{
    // Always 8, taken from inputSize.
    final int blockSize = inputSize();
    final int block[] = new int[2];
    final byte feedbackBuf[] = new byte[blockSize];
    // Keeps the ciphertext block in CBC mode. block is overwritten by decryption, but the
    // ciphertext must become the next chaining value.
    final int ovec[] = new int[2];
    // Tells the cipher calls to run forward. It is set only in CFB64 and OFB64, whose keystream
    // comes from encrypting the feedback even while decrypting.
    boolean isCipherMode = false;

    // transform guarantees that len is a positive multiple of 8. For example, len 16 gives two
    // passes of the do-while, which always runs at least once.
    int nblocks = len / blockSize;

    do {
      // Feedback modes put the chaining value through the cipher, not the input block.
      if((cipherMode & (MODE_CFB64 |MODE_OFB64)) != 0) // any feedback modes
      {
        block[0] = feedback[0];
        block[1] = feedback[1];
        isCipherMode = true;
      }
      else
      {
        block[0] = readIntLittleEndian(buf, off);
        block[1] = readIntLittleEndian(buf, off + 4);
        if(cipherMode ==  MODE_CBC)
        {
          ovec[0] = block[0];
          ovec[1] = block[1];
        }
      }
      // In feedback modes the whitening order matches encryption (whitenKey1 before, whitenKey2
      // after) because the forward cipher is used. In ECB and CBC the order is reversed to undo
      // encryption's whitening.
      if(algorithm == ALG_DESX) // apply first whitener
      {
        if((cipherMode & (MODE_CFB64 |MODE_OFB64)) != 0) // any feedback modes
        {
          block[0] ^= whitenKey1[0];
          block[1] ^= whitenKey1[1];
        }
        else
        {
          block[0] ^= whitenKey2[0];
          block[1] ^= whitenKey2[1];
        }
      }
      if(algorithm == ALG_TDES)
      {
        // ECB and CBC use the inverse triple-DES path; the feedback modes use the forward one.
        if(!isCipherMode)
        {
          tripleDesDecryptBlock(block);
        }
        else
        {
          tripleDesEncryptBlock(block);
        }
      }
      else // algorithm is DES or DESX
      {
        // isCipherMode selects forward or reversed subkey order, which is the only difference
        // between DES encryption and decryption here.
        desBlock(block, key1Subkeys, isCipherMode);
      }

      if(algorithm == ALG_DESX)
      {
        if((cipherMode & (MODE_CFB64 |MODE_OFB64)) != 0) // any feedback modes
        {
          block[0] ^= whitenKey2[0];
          block[1] ^= whitenKey2[1];
        }
        else
        {
          block[0] ^= whitenKey1[0];
          block[1] ^= whitenKey1[1];
        }
      }

      // OFB64: the encrypted feedback is the keystream XORed with the input
      if( cipherMode == MODE_OFB64)
      {
        // The cipher output becomes the next chaining value and also the keystream, so OFB64
        // decryption is the same XOR as encryption. The XOR is done byte by byte, so in and out
        // may share a buffer.
        feedback[0] = block[0];
        feedback[1] = block[1];
        writeIntLittleEndian(block[0], feedbackBuf, 0);
        writeIntLittleEndian(block[1], feedbackBuf, 4);
        for(int j = 0, ibuf = off, obuf = outOff; j < feedbackBuf.length; j++, ibuf++, obuf++)
          outBuf[obuf] = (byte) (buf[ibuf] ^ feedbackBuf[j]);
      }
      else
      {
        // The branch taken here covers CBC and CFB64; ECB skips straight to the write.
        if(cipherMode != MODE_ECB) // only ECB mode is not a feedback mode
        {
          if(cipherMode == MODE_CFB64)
          {
              // The ciphertext just read becomes the next feedback before the XOR, so the XOR
              // gives E(old feedback) ^ ciphertext. It is read before the output write, so
              // in-place buffers still work.
              feedback[0] = readIntLittleEndian(buf, off);
              feedback[1] = readIntLittleEndian(buf, off + 4);
          }
          // CBC XORs with the previous ciphertext (the IV on the first block), then stores this
          // block's saved ciphertext as the next chaining value. Swapping these two steps would
          // XOR with the wrong value.
          block[0] ^= feedback[0];
          block[1] ^= feedback[1];
          if(cipherMode == MODE_CBC)
          {
            feedback[0] = ovec[0];
            feedback[1] = ovec[1];
          }
        }
        writeIntLittleEndian(block[0], outBuf, outOff); // write the result
        writeIntLittleEndian(block[1], outBuf, outOff + 4);
      }
      // Both offsets advance by one block per pass and never go backward.
      off += blockSize;
      outOff += blockSize;
    }while(--nblocks > 0);
  }


  /**
   * apply DES on a 64-bit block using the generated key schedule.
   */
  private void desBlock(final int block[], final int subkeys[], final boolean isCipherMode)
  {
    // The swap-and-mask steps below exchange bit groups between l and r by XORing a masked
    // difference into both halves, which permutes bits without a bit-by-bit loop.
    int l = block[0], r = block[1], temp;

    // Do initial permutation (IP).
    temp = ((r >>> 4) ^ l) & 0x0f0f0f0f;
    l ^= temp;
    r ^= temp << 4;
    temp = ((l >>> 16) ^ r) & 0x0000ffff;
    r ^= temp;
    l ^= temp << 16;
    temp = ((r >>> 2) ^ l) & 0x33333333;
    l ^= temp;
    r ^= temp << 2;
    temp = ((l >>> 8) ^ r) & 0x00ff00ff;
    r ^= temp;
    l ^= temp << 8;
    temp = ((r >>> 1) ^ l) & 0x55555555;
    l ^= temp;
    r ^= temp << 1;

    // desRounds reads and writes its halves through block, so they are stored here and reloaded
    // afterwards.
    block[0] = l;
    block[1] = r;

    // now are left with l and r; call desRounds.
    desRounds(block, subkeys, isCipherMode);

    l = block[0];
    r = block[1];

    // We now must do the final permutation (FP): the inverse of IP.
    temp = ((r >>> 1) ^ l) & 0x55555555;
    // Together with the following lines, these repeat IP's five swaps in reverse order. Each swap
    // undoes itself, so the sequence inverts the permutation above.
    l ^= temp;
    r ^= temp << 1;
    temp = ((l >>> 8) ^ r) & 0x00ff00ff;
    r ^= temp;
    l ^= temp << 8;
    temp = ((r >>> 2) ^ l) & 0x33333333;
    l ^= temp;
    r ^= temp << 2;
    temp = ((l >>> 16) ^ r) & 0x0000ffff;
    r ^= temp;
    l ^= temp << 16;
    temp = ((r >>> 4) ^ l) & 0x0f0f0f0f;
    l ^= temp;
    r ^= temp << 4;

    block[0] = l;
    block[1] = r;
  }

/**
* apply 3DES decryption on a 64-bit block using the generated key schedules.
*/

private void tripleDesDecryptBlock(final int block[])
{
  // IP and FP are applied only once around all three passes, because an FP followed by an IP
  // between passes would cancel out.
  int l = block[0], r = block[1], temp;

  // Do initial permutation (IP).
  temp = ((r >>> 4) ^ l) & 0x0f0f0f0f;
  l ^= temp;
  r ^= temp << 4;
  temp = ((l >>> 16) ^ r) & 0x0000ffff;
  r ^= temp;
  l ^= temp << 16;
  temp = ((r >>> 2) ^ l) & 0x33333333;
  l ^= temp;
  r ^= temp << 2;
  temp = ((l >>> 8) ^ r) & 0x00ff00ff;
  r ^= temp;
  l ^= temp << 8;
  temp = ((r >>> 1) ^ l) & 0x55555555;
  l ^= temp;
  r ^= temp << 1;

  block[0] = l;
  block[1] = r;

  // now are left with l and r; do three desRounds.
  desRounds(block, key3Subkeys, false);
  // Decryption runs key3 backward, key2 forward and key1 backward, which undoes
  // tripleDesEncryptBlock's key1 forward, key2 backward and key3 forward.
  desRounds(block, key2Subkeys, true);
  desRounds(block, key1Subkeys, false);

  l = block[0];
  r = block[1];

  // We now must do the final permutation (FP): the inverse of IP.
  temp = ((r >>> 1) ^ l) & 0x55555555;
  l ^= temp;
  r ^= temp << 1;
  temp = ((l >>> 8) ^ r) & 0x00ff00ff;
  r ^= temp;
  l ^= temp << 8;
  temp = ((r >>> 2) ^ l) & 0x33333333;
  l ^= temp;
  r ^= temp << 2;
  temp = ((l >>> 16) ^ r) & 0x0000ffff;
  r ^= temp;
  l ^= temp << 16;
  temp = ((r >>> 4) ^ l) & 0x0f0f0f0f;
  l ^= temp;
  r ^= temp << 4;

  block[0] = l;
  block[1] = r;
}

 /**
 * The core DES and 3DES functionality: the 16 rounds, with the key
 * schedule walked forward when isCipherMode is set and backward otherwise.
 */
private void desRounds(final int block[], final int subkeys[], final boolean isCipherMode)
{
  // Expects halves that have already been through IP, as set up by desBlock or the triple-DES
  // methods.
  int l = block[0], r = block[1];
  l = (l << 3) | (l >>> 29); // rotating left l and r for better processing
  r = (r << 3) | (r >>> 29);

  int x, y;
  // The forward path walks subkey pairs 0, 2, ..., 30. The backward path starts at 30 and steps
  // down: i=30 uses 30, 28, 26 and 24, and the last pass, i=6, ends with pair 0.
  if (isCipherMode)
  {
    for (int i = 0; i < 32; i += 8)
    {
      // Each pass does four rounds by handing each output on as an input of the next call, so four
      // passes give 16 rounds without copying halves.
      x = feistel(r, l, i, subkeys);
      y = feistel(l, x, i + 2, subkeys);
      r = feistel(x, y, i + 4, subkeys);
      l = feistel(y, r, i + 6, subkeys);
    }
  }
  else
  {
    for (int i = 30; i > 0; i -= 8)
    {
      x = feistel(r, l, i, subkeys);
      y = feistel(l, x, i - 2, subkeys);
      r = feistel(x, y, i - 4, subkeys);
      l = feistel(y, r, i - 6, subkeys);
    }
  }
  // Rotating left by 29 is a right rotation by 3 within 32 bits.
  l = (l << 29) | (l >>> 3); // rotating l and r back
  r = (r << 29) | (r >>> 3);
  // The halves are stored in swapped order. This lets the same routine invert itself when it is
  // run with the subkey order reversed.
  block[0] = r;
  block[1] = l;
}


/**
* apply 3DES encryption on a 64-bit block using the generated key schedules.
*/
private void tripleDesEncryptBlock(final int block[])
{
  int l = block[0], r = block[1], temp;

  // Do initial permutation (IP).
  temp = ((r >>> 4) ^ l) & 0x0f0f0f0f;
  l ^= temp;
  r ^= temp << 4;

  temp = ((l >>> 16) ^ r) & 0x0000ffff;
  r ^= temp;
  l ^= temp << 16;

  temp = ((r >>> 2) ^ l) & 0x33333333;
  l ^= temp;
  r ^= temp << 2;

  temp = ((l >>> 8) ^ r) & 0x00ff00ff;
  r ^= temp;
  l ^= temp << 8;

  temp = ((r >>> 1) ^ l) & 0x55555555;
  l ^= temp;
  r ^= temp << 1;

 block[0] = l;
 block[1] = r;

 // now are left with l and r; do three desRounds.
 desRounds(block, key1Subkeys, true);
 // E-D-E order: key1 forward, key2 backward and key3 forward, all inside one IP/FP pair. With
 // three equal keys the middle pass cancels the first, and the result equals single DES.
 desRounds(block, key2Subkeys, false);
 desRounds(block, key3Subkeys, true);

 l = block[0];
 r = block[1];

  // We now must do the final permutation (FP): the inverse of IP.
  temp = ((r >>> 1) ^ l) & 0x55555555;
  l ^= temp;
  r ^= temp << 1;

  temp = ((l >>> 8) ^ r) & 0x00ff00ff;
  r ^= temp;
  l ^= temp << 8;

  temp = ((r >>> 2) ^ l) & 0x33333333;
  l ^= temp;
  r ^= temp << 2;

  temp = ((l >>> 16) ^ r) & 0x0000ffff;
  r ^= temp;
  l ^= temp << 16;

  temp = ((r >>> 4) ^ l) & 0x0f0f0f0f;
  l ^= temp;
  r ^= temp << 4;

  block[0] = l;
  block[1] = r;
}

  /**
   * encrypt the given data.
   *
   * @param buf the data to encrypt.
   * @param off the offset in data to start.
   * @param len the number of bytes to encrypt.
   * @param outBuf the buffer receiving the result.
   * @param outOff the offset in outBuf to start writing.
   */
  private void encryptBlocks(byte[] buf, int off, int len, byte[] outBuf, int outOff)
  {
    int blockSize = inputSize();
    int block[] = new int[2];
    byte feedbackBuffer[] = new byte[blockSize];

    // nblocks = len / 8. transform ensures len is positive and a multiple of 8.
    int nblocks = len / blockSize;

    do {
      if((cipherMode & (MODE_CFB64|MODE_OFB64)) != 0) // any feedback modes
      {
        block[0] = feedback[0];
        block[1] = feedback[1];
      }
      else
      {
        block[0] = readIntLittleEndian(buf, off);
        block[1] = readIntLittleEndian(buf, off + 4);
        //modify the plaintext in CBC mode only
        if(cipherMode == MODE_CBC)
        {
          // CBC mixes the previous ciphertext (the IV on the first block) into the plaintext
          // before the cipher.
          block[0] ^= feedback[0];
          block[1] ^= feedback[1];
        }
      }

      // Runs after the CBC XOR, so whitening applies to the chained block.
      if(algorithm == ALG_DESX) // apply first whitener
      {
        block[0] ^= whitenKey1[0];
        block[1] ^= whitenKey1[1];
      }

      if(algorithm == ALG_TDES)
      {
        tripleDesEncryptBlock(block);
      }
      else // algorithm is DES or DESX
      {
        desBlock(block, key1Subkeys, true);
      }

      if(algorithm == ALG_DESX) // apply final whitener
      {
        block[0] ^= whitenKey2[0];
        block[1] ^= whitenKey2[1];
      }

      if((cipherMode & (MODE_CFB64|MODE_OFB64)) != 0) // any feedback modes
      {
        // In both feedback modes the cipher output is stored as feedback first. OFB64 keeps it
        // unchanged, while CFB64 then XORs in the plaintext so that the next feedback is the
        // ciphertext.
        feedback[0] = block[0]; // assign feedback chaining variable
        feedback[1] = block[1];
        if(cipherMode != MODE_CFB64) // ie: mode == OFB64
        {
          writeIntLittleEndian(block[0], feedbackBuffer, 0);
          writeIntLittleEndian(block[1], feedbackBuffer, 4);
          // XORs the input with the keystream byte by byte; each input byte is read just before
          // its output byte is written.
          for(int j = 0, ibuf = off, obuf = outOff; j < feedbackBuffer.length; j++, ibuf++, obuf++)
            outBuf[obuf] = (byte) (buf[ibuf] ^ feedbackBuffer[j]);
        }
        else //mode == MODE_CFB64
        {
          // The plaintext is read after the cipher call and before the write, so in-place use with
          // in and out at the same offset still works.
          block[0] = readIntLittleEndian(buf, off);
          block[1] = readIntLittleEndian(buf, off + 4);
          feedback[0] ^= block[0];
          feedback[1] ^= block[1];
          writeIntLittleEndian(feedback[0], outBuf, outOff);
          writeIntLittleEndian(feedback[1], outBuf, outOff + 4);
        }
      }
      else
      {
        if(cipherMode == MODE_CBC) // the ciphertext is the next chaining value
        {
          // The cipher output is the ciphertext. It chains to the next block, and to the next
          // transform call unless reset intervenes.
          feedback[0] = block[0];
          feedback[1] = block[1];
        }
        writeIntLittleEndian(block[0], outBuf, outOff); // write the result
        writeIntLittleEndian(block[1], outBuf, outOff + 4);
      }
    outOff += blockSize;
    off += blockSize;
  }while(--nblocks > 0);
}

  /**
   * generate the key schedule as an array of int[32].
   */
 void generateSubkeys(final byte cipherKey[], final int keySchedule[])
 {
    // non-zero entries mark the rounds whose key registers rotate by 2 bits
    final byte bytebit_rotates[] ={0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0};

  int scolumn, round, row, c, d;
  int temp;
  int keySchedule_next = 0;

  // The key bytes become two little-endian ints, the same layout as data blocks.
  c = readIntLittleEndian(cipherKey, 0);
  d = readIntLittleEndian(cipherKey, 4);

  // first a PC1 permutation of the (c, d) 32-bit integers.
  temp = ((d >>> 4) ^ c) & 0x0f0f0f0f;
  // The swap-and-mask steps here and below rearrange the key bits in place, the same technique as
  // IP in desBlock.
  c ^= temp;
  d ^= temp << 4;
  temp = ((d << 18) ^ d) & 0xcccc0000;
  d ^= temp ^ (temp >>> 18);
  temp = ((c << 18) ^ c) & 0xcccc0000;
  c ^= temp ^ (temp >>> 18);

  temp = ((d >>> 1) ^ c) & 0x55555555;
  c ^= temp;
  d ^= temp << 1;
  temp = ((c >>> 8) ^ d) & 0x00ff00ff;
  d ^= temp;
  c ^= temp << 8;
  temp = ((d >>> 1) ^ c) & 0x55555555;
  c ^= temp;
  d ^= temp << 1;
  // split into the two 28-bit key registers
  d = ((d & 0xff) << 16) | (d & 0x0000ff00) | ((d & 0x00ff0000) >>> 16) |
      ((c & 0xf0000000) >>> 4);
  // c keeps its low 28 bits. Its top four bits were moved into d above, where bytes 0 and 2 were
  // also exchanged.
  c = c & 0x0fffffff;

  // One pass per round, 16 in all, each writing two schedule words: 32 words, which fills the
  // array sized by init.
  for (round = 0; round < bytebit_rotates.length; round++)
  {
    if(bytebit_rotates[round] != 0)
    {
      // Right rotation inside 28 bits: >>> moves the bits down and << 26 wraps the low two bits to
      // bits 26 and 27. Bits pushed above bit 27 are cleared by the mask below; for example, c = 1
      // rotated by 2 gives 0x04000000.
      c = (c >>> 2) | (c << 26);
      d = (d >>> 2) | (d << 26);
    }
    else // rounds 1, 2, 9 and 16 rotate by 1 bit.
    {
      c = (c >>> 1) | (c << 27);
      d = (d >>> 1) | (d << 27);
    }
    c = c & 0x0fffffff;
    d = d & 0x0fffffff;

    // create the reduced 6-bit-long array indices BEFORE applying later logical
    // operations
    row =  c        & 0x3f;
    // The index fields skip some register bits: scolumn places c bits 6-7 at index bits 0-1 and c
    // bits 9-12 at index bits 2-5.
    scolumn = (c >>> 6) & 3 | (c >>> 7) & 0x3c;
    // The four c-derived entries are ORed into subC, and the four d-derived ones into subD.
    int subC = keyScheduleTables[0][row] |
             keyScheduleTables[1][scolumn] |
             keyScheduleTables[2][(c >>> 13 & 0xf | (c >>> 14) & 0x30)] |
             keyScheduleTables[3][(c >>> 20 & 1 | (c >>> 21) & 0x6 | (c >>> 22) & 0x38)];
    row = d        & 0x3f;
    scolumn = ((d >>> 7) & 3) | ((d >>> 8) & 0x3c);
    int subD = keyScheduleTables[4][row] | keyScheduleTables[5][scolumn] |
               keyScheduleTables[6][((d >>> 15) & 0x3f)] | keyScheduleTables[7][((d >>> 21) & 0xf | (d >>> 22) & 0x30)];

    // The low halves of subC and subD form the first word of each pair and the high halves form
    // the second. The first is rotated left by 2 and the second by 6; feistel XORs the first into
    // t and the second into s.
    temp = (subD << 16) | (subC & 0xffff);
    keySchedule[keySchedule_next++] = (temp << 2) | (temp >>> 30);
    temp = (subC >> 16) | (subD & 0xffff0000);
    keySchedule[keySchedule_next++] = (temp << 6) | (temp >>> 26);
  }
}

  /**
   * @see CryptoTransform
   */
  public int inputSize() throws IllegalStateException
  {
    // A fixed 8-byte block size, used by every length check and loop step in this transform.
    return 8;
  }

  /*
   * ------------------------------------------------------------
   * Private auxiliary static methods
   * ------------------------------------------------------------
   */
  /**
   * write an int into the array beginning at given offset in the
   * little-endian order (LSB first).
   */
  private static void writeIntLittleEndian(int word, byte b[], int offset)
  {
    // The inverse of readIntLittleEndian: the (byte) cast keeps only the low 8 bits of each
    // shifted value. For example, 0x04030201 writes 01 02 03 04.
    b[offset++] = (byte) word;
    b[offset++] = (byte)(word >>> 8);
    b[offset++] = (byte)(word >>> 16);
    b[offset++] = (byte)(word >>> 24);
  }

  /**
	 * @see CryptoTransform
	 */
   public int outputSize(int input_size, boolean finalize)
   {
     // The output length equals the input length for whole blocks, and any other length reports 0:
     // 16 gives 16, while 10 gives 0. finalize is not consulted.
     if(input_size % inputSize() == 0)
       return input_size;
     else
       return 0;
   }

/**
 * Clears the settings, the chaining value, the key schedules and the
 * whitening keys.
 */
public void reset()
{
	 super.reset();
	 cipherMode = 0;
    algorithm = 0;
    checkParity = false;
    checkWeakKeys = false;
    feedback[0] = 0;
    feedback[1] = 0;
    // Each key schedule is zeroed before its reference is dropped, so the old round keys do not
    // stay in the discarded arrays.
    if(key1Subkeys != null)
    {
	   for(int i = 0; i < key1Subkeys.length; i++)
	       key1Subkeys[i] = 0;
        key1Subkeys = null;
    }
    if(key2Subkeys != null)
    {
	    for(int i = 0; i < key2Subkeys.length; i++)
            key2Subkeys[i] = 0;
        key2Subkeys = null;
    }
    if(key3Subkeys != null)
    {
	    for(int i = 0; i < key3Subkeys.length; i++)
            key3Subkeys[i] = 0;
        key3Subkeys = null;
    }
    // The whitening and feedback arrays are reused across init calls, so they are zeroed in place
    // rather than replaced.
    whitenKey1[0] = 0;
    whitenKey1[1] = 0;
    whitenKey2[0] = 0;
    whitenKey2[1] = 0;
}

/**
* Creates an uninitialized DES transform.
*/
    public DES()
    {
        // Passes the name "DES" to CryptoTransform whatever algorithm init later selects.
        super("DES");
    }

/*
 * ----------------------------------------------------------
 * Implementation of the inner cypto functionality
 * ----------------------------------------------------------
 */

/**
* Encrypts (operation mode 3) or decrypts (operation mode 4) whole 8-byte blocks.
*/
public int transform(final byte in[], int inOffset, final int inLength, final byte out[], int outOffset, final boolean endTransaction) throws IllegalArgumentException, IllegalStateException
{

  // mode comes from CryptoTransform; only 3 and 4 allow a transform to proceed.
  if(mode != 3 && mode != 4)
   throw new IllegalStateException("not initialized.");

  // Rejects empty, negative or partial-block lengths such as 12, so the block loops may assume at
  // least one whole block.
  if(inLength <= 0 || inLength % inputSize() != 0)
      throw new IllegalArgumentException("wrong block size");

  if(mode == 3)
        encryptBlocks(in, inOffset, inLength, out, outOffset);
    else
        decryptBlocks(in, inOffset, inLength, out, outOffset);
    // Ending a transaction clears the keys and feedback, so the next transform needs a fresh init.
    // Without it the feedback carries over, and one message may be split across several calls.
    if(endTransaction)
        reset();
    // Reports the number of bytes written, which always equals the input length.
    return inLength;
}

}
