/*
 * Derives and holds the per-direction keys of one SSL 3.0 or TLS 1.0 session and builds the
 * ciphers and MACs that use them. The constructor stores the master secret, the two randoms, the
 * suite and the version, then runs deriveKeys once: makeKeys expands the master secret into a
 * six-part key block, makeKeysExportable may rewrite the cipher keys and IVs, and assignKeys maps
 * the parts onto read and write fields by role. The create methods then read those fields to build
 * ready-to-use Cipher and Mac objects. The PRF helpers are static and also public, so other code
 * can call them without an instance.
 */
package com.zalmerix.tls.ciphersuite;

import com.zalmerix.locale.Resources;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.interfaceimpl.ProtocolVersions;
import com.zalmerix.tls.provider.Cipher;
import com.zalmerix.tls.provider.CryptoLabels;
import com.zalmerix.tls.provider.Mac;
import com.zalmerix.tls.provider.MessageDigest;
import com.zalmerix.tls.provider.spec.GenericKey;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import weblogic.security.utils.SSLSetup;

/**
 * This class represents the pending state of a given SSL session.
 */

public final class SecurityParameters
    implements CryptoLabels, CryptoNames, ProtocolVersions {

    /**
     * Read and write secrets, filled only by assignKeys during construction; the create methods
     * use them later.
     */
    private byte[] readMacSecret;
    private byte[] writeMacSecret;
    private byte[] readCipherSecret;
    private byte[] writeCipherSecret;
    private byte[] readIV;
    private byte[] writeIV;

    private byte[] clientRandom;
    private byte[] serverRandom;

    /**
     * Kept only for toString once the key block has been derived from it.
     */
    private byte[] masterSecret;

    private CipherSuite cipherSuite;
    private ProtocolVersion protocolVersion;

    public SecurityParameters(CipherSuite sel,
                              byte[] master_secret,
                              byte[] cli_rand,
                              byte[] ser_rand,
                              ProtocolVersion version,
                              boolean server)
        throws NoSuchAlgorithmException {

        // All five fields must be set before deriveKeys, because makeKeys and getMac read
        // masterSecret, cipherSuite and protocolVersion from the instance; the arrays are stored
        // as passed, not copied.
        masterSecret = master_secret;
        cipherSuite = sel;
        protocolVersion = version;
        clientRandom = cli_rand;
        serverRandom = ser_rand;

        deriveKeys(clientRandom, serverRandom, server);
    }


    public Cipher createReadCipher()
        throws NoSuchAlgorithmException {

        String cipher_alg = cipherSuite.getCipherAlgorithm();

        Cipher cipher = Cipher.getInstance(cipher_alg);

        // DES keys get their parity bits set here, in place on the stored secret; repeated calls
        // give the same bytes because only bit 0 changes.
        if(cipher_alg.startsWith("DES") == true) {
            convertDESKey(readCipherSecret);
        }

        cipher.init(2,
                    new GenericKey(readCipherSecret, cipher_alg),
                    readIV);

        return cipher;
    }

    /**
     * Forces each byte to odd parity by counting set bits 1 to 7 and choosing bit 0 to make the
     * total odd. Example: 0x06 has two such bits, so it becomes 0x07 (three bits); 0x02 has one,
     * so bit 0 is cleared and it stays 0x02.
     */
    private static void convertDESKey(byte key[]) {

        int i, j, count;

        for(i = 0 ; i < key.length ; i++) {

            count = 0;

            for(j = 0 ; j < 7 ; j++) {
                if((( key[i] >> (j+1) ) & 0x1) != 0) {
                    count++;
                }
            }

            if((count & 0x1) == 0) {
                // Parity only depends on bits 1 to 7, so changing bit 0 here never affects the
                // count for this byte.
                key[i] |= 0x1;
            }
            else {
                key[i] &= 0xfe;
            }

        }
    }

    public Cipher createWriteCipher()
        throws NoSuchAlgorithmException {

        String cipher_alg = cipherSuite.getCipherAlgorithm();

        Cipher cipher = Cipher.getInstance(cipher_alg);

        if(cipher_alg.startsWith("DES") == true) {
            convertDESKey(writeCipherSecret);
        }

        cipher.init(1,
                    new GenericKey(writeCipherSecret, cipher_alg),
                    writeIV);
        return cipher;
    }

    public Mac createReadMac()
        throws NoSuchAlgorithmException {
        try {
            Mac mac = getMac();
            // The secret is cloned, so the key object gets its own array.
            mac.init(new GenericKey(readMacSecret.clone()));
            return mac;
        }
        catch(InvalidKeyException x) {
            if (SSLSetup.getDebugEaten())
                SSLSetup.debug(3, x, "........... Eating Exception ..........");
        }
        return null;
    }

    public Mac createWriteMac()
        throws NoSuchAlgorithmException {
        try {
            Mac mac = getMac();
            mac.init(new GenericKey(writeMacSecret.clone()));
            return mac;
        }
        catch(InvalidKeyException x) {
            if (SSLSetup.getDebugEaten())
                SSLSetup.debug(3, x, "........... Eating Exception ..........");
        }
        return null;
    }

    /**
     * Picks the MAC by protocol: TLS 1.0 maps "SHA" and "MD5" to HMAC names and passes any other
     * name through unchanged, while SSL 3.0 uses the SSL3 MAC algorithms. For any other version,
     * or an SSL 3.0 MAC name other than these two, the result is null.
     */
    private Mac getMac()
        throws NoSuchAlgorithmException {

        String mac_alg = cipherSuite.getMacAlgorithm();

        Mac mac = null;

        if(protocolVersion.equals(TLS10)) {
            if(mac_alg.equals("SHA")) {
                mac_alg = "HMACSHA1";
            }
            else if(mac_alg.equals("MD5")) {
                mac_alg = "HMACMD5";
            }
            mac = Mac.getInstance(mac_alg);
        }
        else if(protocolVersion.equals(SSL30)) {
            if(mac_alg.equals("SHA")) {
                mac = Mac.getInstance("SSL3MAC_SHA");
            }
            else if(mac_alg.equals("MD5")) {
                mac = com.zalmerix.tls.provider.Mac.getInstance("SSL3MAC_MD5");
            }
        }
        return mac;
    }

    public void forget()
    {
    }

    /**
     * One 16-byte SSL3 key block round:
     * MD5(secret + SHA(label + secret + seed1 + seed2)), where the label is
     * the letter 'A' + rounds repeated rounds + 1 times.
     */
    private static byte[]
        SSL3_PRF_ITERATION(byte[] secret,
                           byte[] seed1,
                           byte[] seed2,
                           int rounds)
        throws NoSuchAlgorithmException {

        MessageDigest md5 = MessageDigest.getInstance("MD5");
        MessageDigest sha_1 = MessageDigest.getInstance("SHA");

      int aChar = 65 + rounds;
      byte[] temp = new byte[rounds + 1];
      for(int i = 0; i <= rounds; i++) {
        temp[i] = (byte)aChar;
      }
      sha_1.update(temp);
      sha_1.update(secret);
      sha_1.update(seed1);
      sha_1.update(seed2);

        md5.update(secret);

        // digest(x) adds the SHA-1 result after the secret, so this is MD5(secret + SHA) and
        // always yields 16 bytes.
        return md5.digest(sha_1.digest());
    }

  /**
   * this function turns a set of seed data into keyed hashes of length bytes.
   */
    public static byte[] SSL3_PRF(byte[] secret, byte[] seed1, byte[] seed2,
                          int length) throws NoSuchAlgorithmException {
      byte[] retVal = new byte[length];
      int current_length = 0;
      int counter = 0;
      ByteArrayOutputStream stream =
          new ByteArrayOutputStream(length + 16);
      try {
        // Each round adds 16 bytes, so the loop may overshoot: for length 104 it runs 7 rounds
        // (labels "A" to "GGGGGGG"), writes 112 bytes and the copy below keeps the first 104. The
        // initial capacity of length + 16 covers that overshoot.
        while(current_length < length) {

        stream.write(
                SSL3_PRF_ITERATION(secret, seed1, seed2, counter));
        current_length += 16;
        counter++;
        }
        System.arraycopy(stream.toByteArray(), 0, retVal, 0, length);
      }
      catch(java.io.IOException x) {
          if (SSLSetup.getDebugEaten())
              SSLSetup.debug(3, x, "........... Eating Exception ..........");
      }
      return retVal;
    }

    public static byte[] TLS_PRF(byte[] secret,
                                 byte[] label,
                                 byte[] seed1,
                                 byte[] seed2,
                                 int length)
        throws NoSuchAlgorithmException {

        // Seeds are joined in the order given, so callers control the order; makeKeys passes the
        // server random first.
        byte[] seed_temp = new byte[seed1.length + seed2.length];
        System.arraycopy(seed1,0,seed_temp,0,seed1.length);
        System.arraycopy(seed2,0,seed_temp,seed1.length,seed2.length);

        return TLS_PRF(secret, label, seed_temp, length);
    }

    public static byte[] TLS_PRF(byte[] secret,
                          byte[] label,
                          byte[] seed,
                          int length)
        throws NoSuchAlgorithmException {

        // Splits the secret into two halves that share the middle byte when the length is odd.
        // Example: 48 bytes gives half 24, S1 = bytes 0..23, S2 = bytes 24..47; 5 bytes gives half
        // 2 and length 3, S1 = bytes 0..2 and S2 = bytes 2..4.
        int half = secret.length/2;
        int half_and_extra=0;

        if((secret.length%2)==0) {
            half_and_extra = half;
        }
        else {
            half_and_extra = half + 1;
        }

        byte[] S1 = new byte[half_and_extra];
        byte[] S2 = new byte[half_and_extra];

        System.arraycopy(secret, 0, S1, 0, half_and_extra);
        System.arraycopy(secret, half, S2, 0, half_and_extra);

        GenericKey K1 = new GenericKey(S1);
        GenericKey K2 = new GenericKey(S2);

        Mac md5 = Mac.getInstance("HmacMD5");
        Mac sha_1 = Mac.getInstance("HmacSHA1");

        try {
            md5.init(K1);
            sha_1.init(K2);
        }
        catch(InvalidKeyException x) {
            if (SSLSetup.getDebugEaten())
                SSLSetup.debug(3, x, "........... Eating Exception ..........");
        }

        // The label is prepended to the seed, and the same full seed feeds both hash streams.
        byte[] full_seed = new byte[label.length + seed.length];

        System.arraycopy(label, 0 ,full_seed, 0, label.length);
        System.arraycopy(seed, 0, full_seed, label.length, seed.length);

        // Each stream rounds up to whole MAC blocks, so both are at least length bytes long. For
        // length 104 the MD5 stream is 7 blocks (112 bytes) and the SHA-1 stream is 6 blocks (120
        // bytes); only the first 104 of each are XORed.
        byte[] md5_bytes = p_hash(md5, full_seed, length);
        byte[] sha_1_bytes = p_hash(sha_1, full_seed, length);

        byte[] result = new byte[length];
        for(int i = 0 ; i < result.length ; i++) {
            result[i] = (byte)(md5_bytes[i] ^ sha_1_bytes[i]);
        }

        return result;
    }

    /**
     * Chains A(i) = MAC(A(i-1)) starting from A(0) = seed, and each output block is MAC(A(i) +
     * seed). Output blocks are appended until the total is a whole number of MAC lengths not below
     * length.
     */
    private static byte[] p_hash(Mac mac, byte[] seed, int length) {

        try {

        int iterations;
        int mac_length = mac.getMacLength();

             // number of MAC blocks needed, rounded up
             iterations = length / mac_length;

             if ((length % mac_length) != 0) {
                 iterations++;
             }

        ByteArrayOutputStream stream =
            new ByteArrayOutputStream(iterations * mac_length);

        byte[] A = seed.clone();
        byte[] P = null;

        for(int i = 0 ; i < iterations ; i++) {
            try {

            // doFinal finishes one MAC and leaves the object ready for the next, so the update and
            // doFinal that follow form a single MAC over A and then seed.
            A = mac.doFinal(A);

            mac.update(A);
            P = mac.doFinal(seed);

            stream.write(P);

            }
            catch(IOException x) {
                if (SSLSetup.getDebugEaten())
                    SSLSetup.debug(3, x, "........... Eating Exception ..........");
                System.out.println(x);
            }
        }

        return stream.toByteArray();
        }
        catch(Throwable t) { throw rethrow(t); }
    }

    private final void deriveKeys(byte[] cli_rand,
                                  byte[] ser_rand,
                                  boolean server)
        throws NoSuchAlgorithmException {

        // The key block must be split before export handling, since makeKeysExportable replaces
        // entries 2 to 5 in the same array.
        byte[][] keys = makeKeys(cli_rand,ser_rand);

        // Only exportable suites are reworked, and the suite whose tag is 9 is left with its plain
        // key block.
        if(cipherSuite.isExportable() &&
           cipherSuite.getTag() != 9) {

            makeKeysExportable(keys, cli_rand,ser_rand);
        }

        assignKeys(keys, server);
    }

    private final void makeKeysExportable(byte[][] keys,
                                          byte[] cli_rand,
                                          byte[] ser_rand)
        throws NoSuchAlgorithmException {

            // Block size and key length are only used by the TLS branch; the SSL 3.0 branch takes
            // its sizes from MD5 output.
            int iv_block_size =
                Cipher.getInstance(cipherSuite.getCipherAlgorithm()).getBlockSize();

            int cipher_key_length = cipherSuite.getCipherKeyLength();

        if(protocolVersion.equals(TLS10)) {

            // Index 2 is rebuilt with the client-write label and index 3 with the server-write
            // label, each cut to the suite's final key length.
            keys[2] =
                TLS_PRF(keys[2], CryptoLabels.CLIENT_WRITE_KEY,
                        cli_rand, ser_rand, cipher_key_length);

            keys[3] =
                TLS_PRF(keys[3], CryptoLabels.SERVER_WRITE_KEY,
                        cli_rand, ser_rand, cipher_key_length);

            byte[] key_block =
                TLS_PRF(new byte[0], CryptoLabels.IV_BLOCK, cli_rand,
                        ser_rand, iv_block_size * 2);

            // The IV block is twice the block size: the first half overwrites index 4 and the
            // second half index 5. These arrays already have block-size length from makeKeys, so
            // the copies fit.
            System.arraycopy(key_block,
                             0,
                             keys[4],
                             0,
                             iv_block_size);

            System.arraycopy(key_block,
                             iv_block_size,
                             keys[5],
                             0,
                             iv_block_size);
        }
        else if(protocolVersion.equals(SSL30)) {

            // Each digest() call resets the MD5 object, so each of the four values is hashed from
            // scratch. The randoms go in opposite orders for indexes 2 and 3, and again for 4 and
            // 5, and each result is a full 16-byte digest.
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            md5.update(keys[2]);
            md5.update(cli_rand);
            md5.update(ser_rand);
            keys[2] = md5.digest();
            md5.update(keys[3]);
            md5.update(ser_rand);
            md5.update(cli_rand);
            keys[3] = md5.digest();
            md5.update(cli_rand);
            md5.update(ser_rand);
            keys[4] = md5.digest();
            md5.update(ser_rand);
            md5.update(cli_rand);
            keys[5] = md5.digest();
        }
        else {
            // Versions other than TLS 1.0 and SSL 3.0 are rejected, just as makeKeys does.
            throw new NoSuchAlgorithmException();
        }
    }
    private final byte[][] makeKeys(byte[] cli_rand,
                                    byte[] ser_rand)
        throws NoSuchAlgorithmException {

        int mac_secret_length = 0;
        int cipher_secret_length = 0;
        int iv_length = 0;

        mac_secret_length =
            Mac.getInstance(cipherSuite.getMacAlgorithm()).getMacLength();

        cipher_secret_length = cipherSuite.getCipherKeyMaterialLength();
        iv_length =
            Cipher.getInstance(cipherSuite.getCipherAlgorithm()).getBlockSize();

        // Key block size is two MAC secrets, two cipher secrets and two IVs. Example: a 20-byte
        // MAC, 16 bytes of key material and a 16-byte block give 40 + 32 + 32 = 104 bytes.
        int secret_length = ((2 * mac_secret_length) +
                             (2*cipher_secret_length) +
                             (iv_length * 2));

        byte[] secret = null;

        if(protocolVersion.equals(ProtocolVersions.TLS10)) {
            secret =
                TLS_PRF(masterSecret,
                        CryptoLabels.KEY_EXPANSION,
                        ser_rand,
                        cli_rand,
                        secret_length);
        }
        else if(protocolVersion.equals(ProtocolVersions.SSL30)) {
            secret =
                SSL3_PRF(masterSecret, ser_rand,cli_rand, secret_length);
        }
        else {
            throw new NoSuchAlgorithmException();
        }

        byte[] temp_mac_write = new byte[mac_secret_length];
        byte[] temp_mac_read = new byte[mac_secret_length];

        byte[] temp_cipher_write = new byte[cipher_secret_length];
        byte[] temp_cipher_read = new byte[cipher_secret_length];

        byte[] temp_IV_write = new byte[iv_length];
        byte[] temp_IV_read = new byte[iv_length];

        // Parts are taken in sequence with no gaps. In the 104-byte example the offsets are 0, 20,
        // 40, 56, 72 and 88.
        System.arraycopy(secret,
                         0,
                         temp_mac_write,
                         0,
                         mac_secret_length);

        System.arraycopy(secret,
                         mac_secret_length,
                         temp_mac_read,
                         0,
                         mac_secret_length);

        System.arraycopy(secret,
                         mac_secret_length * 2,
                         temp_cipher_write,
                         0,
                         cipher_secret_length);

        System.arraycopy(secret,
                         (2 * mac_secret_length) + cipher_secret_length,
                         temp_cipher_read,
                         0,
                         cipher_secret_length);

        System.arraycopy(secret,
                         (2 * mac_secret_length) + (2 * cipher_secret_length),
                         temp_IV_write,
                         0, iv_length);

        System.arraycopy(secret,
                         (2 * mac_secret_length) +
                         (2 * cipher_secret_length) +
                         iv_length,
                         temp_IV_read,
                         0, iv_length);
        // Index order here is the contract that makeKeysExportable and assignKeys rely on.
        return new byte[][] {
            temp_mac_write, //0
            temp_mac_read,  //1
            temp_cipher_write,//2
            temp_cipher_read, //3
            temp_IV_write, //4
            temp_IV_read}; //5
    }

    /**
     * Server and client take mirror-image indexes, so the secret one side writes with is the one
     * the other side reads with: for example, the server writes its MAC with index 0 and the
     * client reads with index 0.
     */
    private final void assignKeys(byte[][] temp_keys, boolean server) {

        if(server == true) {
            readMacSecret = temp_keys[1];
            writeMacSecret = temp_keys[0];
            readCipherSecret = temp_keys[3];
            writeCipherSecret = temp_keys[2];
            readIV = temp_keys[5];
            writeIV = temp_keys[4];
        }
        else {
            readMacSecret = temp_keys[0];
            writeMacSecret = temp_keys[1];
            readCipherSecret = temp_keys[2];
            writeCipherSecret = temp_keys[3];
            readIV = temp_keys[4];
            writeIV = temp_keys[5];
        }
    }

    public String toString() {

        StringBuffer buff = new StringBuffer(512);

        String master_s = "";
        String cl_rand = "";
        String ser_rand = "";
        String read_mac = "";
        String write_mac = "";
        String read_cipher = "";
        String write_cipher = "";
        String read_IV = "";
        String write_IV = "";

        // BigInteger with signum 1 reads the bytes as unsigned, so no minus sign appears, but
        // leading zero bytes are dropped from the hex. Null fields print as empty text.
        if(masterSecret != null)
            master_s = new BigInteger(1, masterSecret).toString(16);
        if(clientRandom != null)
            cl_rand = new BigInteger(1, clientRandom).toString(16);
        if(serverRandom != null)
            ser_rand = new BigInteger(1, serverRandom).toString(16);
        if(readMacSecret != null)
            read_mac = new BigInteger(1, readMacSecret).toString(16);
        if(writeMacSecret != null)
            write_mac = new BigInteger(1, writeMacSecret).toString(16);
        if(readCipherSecret != null)
            read_cipher = new BigInteger(1, readCipherSecret).toString(16);
        if(writeCipherSecret != null)
            write_cipher = new BigInteger(1, writeCipherSecret).toString(16);
        if(readIV != null)
            read_IV = new BigInteger(1, readIV).toString(16);
        if(writeIV != null)
            write_IV = new BigInteger(1, writeIV).toString(16);

        buff.append("Protocol Version: " + protocolVersion + "\n");
        buff.append("Cipher Suite: " + cipherSuite + "\n");
        buff.append("Master Secret: " + master_s + "\n");
        buff.append("Client Random: " + cl_rand + "\n");
        buff.append("Server Random: " + ser_rand + "\n");
        // The six derived secrets are labelled with localized messages, and only this first label
        // gets an added space.
        buff.append(Resources.getMessage("109") + " " + read_mac + "\n");
        buff.append(Resources.getMessage("142") + write_mac + "\n");
        buff.append(Resources.getMessage("107") + read_cipher + "\n");
        buff.append(Resources.getMessage("140") + write_cipher + "\n");
        buff.append(Resources.getMessage("108") + read_IV + "\n");
        buff.append(Resources.getMessage("141") + write_IV + "\n");

        return buff.toString();
    }

    /**
     * The unchecked cast lets a checked Throwable be thrown without being declared. The method
     * always throws, so callers write "throw rethrow(t)" only to satisfy the compiler's flow
     * checks.
     */
    private static <T extends Throwable>RuntimeException rethrow(Throwable t) throws T {
       throw (T)t;
    }

}
