package COM.rsa.jsafe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class JA_RSAPrivateKey extends JSAFE_PrivateKey implements Cloneable, Serializable
{

    private byte modulus[];
    private byte publicExponent[];
    private byte privateExponent[];
    /**
     * Transient, so it is not written with the object; restoreAfterDeserialization registers a new
     * item for privateExponent after reading.
     */
    private transient ObfuscatorItem privateOI;
    private byte prime1[];
    private transient ObfuscatorItem prime1OI;
    private byte prime2[];
    private transient ObfuscatorItem prime2OI;
    private byte exponent1[];
    private transient ObfuscatorItem expo1OI;
    private byte exponent2[];
    private transient ObfuscatorItem expo2OI;
    private byte coefficient[];
    private transient ObfuscatorItem coeffOI;
    /**
     * True only once loadCRTData has stored all eight values; it gates the CRT and BER readers and
     * the full list of get formats.
     */
    private boolean crtInfo;

    public String getAlgorithm()
    {
        return "RSA";
    }

    public String[] getSupportedSetFormats()
    {
        return (new String[] {
            "RSAPrivateKeyCRT", "RSAPrivateKey", "RSAPrivateKeyBER"
        });
    }

    /**
     * Without a modulus or private exponent nothing can be read back. A key loaded in the
     * two-value format offers only "RSAPrivateKey", because the CRT and BER readers need all eight
     * values.
     */
    public String[] getSupportedGetFormats()
    {
        if(modulus == null || privateExponent == null)
            return new String[0];
        if(!crtInfo)
            return (new String[] {
                "RSAPrivateKey"
            });
        else
            return (new String[] {
                "RSAPrivateKeyCRT", "RSAPrivateKey", "RSAPrivateKeyBER"
            });
    }

    /**
     * Format names are matched exactly and case-sensitively through compareTo. An unknown name, or
     * a BER array whose length is not 1, clears the key before throwing, so earlier values are not
     * kept.
     */
    public void setKeyData(String format, byte keyData[][])
        throws JSAFE_UnimplementedException, JSAFE_InvalidKeyException
    {
        if(format.compareTo("RSAPrivateKeyCRT") == 0)
        {
            setKeyData(keyData);
            return;
        }
        if(format.compareTo("RSAPrivateKey") == 0)
        {
            setAbbreviatedKeyData(keyData);
            return;
        }
        if(format.compareTo("RSAPrivateKeyBER") == 0)
        {
            if(keyData.length != 1)
            {
                clearKeys();
                throw new JSAFE_InvalidKeyException("Invalid BER RSA private key data.");
            } else
            {
                setKeyDataBER(keyData[0], 0);
                return;
            }
        } else
        {
            clearKeys();
            throw new JSAFE_UnimplementedException("Unimplemented RSA Private Key Format.");
        }
    }

    /**
     * Expects exactly eight arrays in this order: modulus, public exponent, private exponent,
     * prime1, prime2, exponent1, exponent2, coefficient. That is the same order getKeyData()
     * returns. The key is cleared even when the count is wrong.
     */
    public void setKeyData(byte keyData[][])
        throws JSAFE_InvalidKeyException
    {
        clearKeys();
        if(keyData.length != 8)
        {
            throw new JSAFE_InvalidKeyException("Invalid RSA Private Key data format");
        } else
        {
            loadCRTData(keyData[0], 0, keyData[0].length, keyData[1], 0, keyData[1].length, keyData[2], 0, keyData[2].length, keyData[3], 0, keyData[3].length, keyData[4], 0, keyData[4].length, keyData[5], 0, keyData[5].length, keyData[6], 0, keyData[6].length, keyData[7], 0, keyData[7].length);
            return;
        }
    }

    /**
     * Expects the modulus and then the private exponent. crtInfo stays false, so only
     * "RSAPrivateKey" can be read back afterwards.
     */
    private void setAbbreviatedKeyData(byte keyData[][])
        throws JSAFE_InvalidKeyException
    {
        clearKeys();
        if(keyData.length != 2)
        {
            throw new JSAFE_InvalidKeyException("Invalid RSA Private Key Data Format.");
        } else
        {
            loadModulus(keyData[0], 0, keyData[0].length);
            loadPrivateExponent(keyData[1], 0, keyData[1].length);
            return;
        }
    }

    /**
     * Package-private. The parsing is done by JA_RSAPrivateKeyBER, which receives this key and
     * reads the encoding starting at offset in berData.
     */
    void setKeyDataBER(byte berData[], int offset)
        throws JSAFE_InvalidKeyException
    {
        clearKeys();
        JA_RSAPrivateKeyBER.setKeyDataBER(this, berData, offset);
    }

    /**
     * Each value arrives as an array, an offset and a length, so values can be taken from inside a
     * larger buffer. Only the modulus is checked for size; an all-zero prime or exponent becomes
     * an empty array.
     */
    void loadCRTData(byte modBytes[], int modOff, int modLen, byte pubBytes[], int pubOff, int pubLen,
     byte privBytes[], int privOff, int privLen, byte p1Bytes[], int p1Off, int p1Len,
     byte p2Bytes[], int p2Off, int p2Len, byte e1Bytes[], int e1Off, int e1Len,
     byte e2Bytes[], int e2Off, int e2Len, byte coeffBytes[], int coeffOff, int coeffLen)
        throws JSAFE_InvalidKeyException
    {
        clearKeys();
        loadModulus(modBytes, modOff, modLen);
        loadPublicExponent(pubBytes, pubOff, pubLen);
        loadPrivateExponent(privBytes, privOff, privLen);
        // each value is stored without its leading zero bytes
        for(; p1Len > 0 && p1Bytes[p1Off] == 0; p1Off++)
            p1Len--;

        // Example: p1Bytes {0, 0, 0x9f, 0x21} with offset 0 and length 4 ends the loop at offset 2
        // and length 2, so prime1 becomes {0x9f, 0x21}.
        prime1 = new byte[p1Len];
        System.arraycopy(p1Bytes, p1Off, prime1, 0, p1Len);
        // register receives the stored field array itself, so prime1OI is tied to the array that
        // the getters and clearKeys later use.
        prime1OI = JSAFE_Obfuscator.register(prime1);
        prime1OI.obfuscate();
        for(; p2Len > 0 && p2Bytes[p2Off] == 0; p2Off++)
            p2Len--;

        prime2 = new byte[p2Len];
        System.arraycopy(p2Bytes, p2Off, prime2, 0, p2Len);
        prime2OI = JSAFE_Obfuscator.register(prime2);
        prime2OI.obfuscate();
        for(; e1Len > 0 && e1Bytes[e1Off] == 0; e1Off++)
            e1Len--;

        exponent1 = new byte[e1Len];
        System.arraycopy(e1Bytes, e1Off, exponent1, 0, e1Len);
        expo1OI = JSAFE_Obfuscator.register(exponent1);
        expo1OI.obfuscate();
        for(; e2Len > 0 && e2Bytes[e2Off] == 0; e2Off++)
            e2Len--;

        exponent2 = new byte[e2Len];
        System.arraycopy(e2Bytes, e2Off, exponent2, 0, e2Len);
        expo2OI = JSAFE_Obfuscator.register(exponent2);
        expo2OI.obfuscate();
        for(; coeffLen > 0 && coeffBytes[coeffOff] == 0; coeffOff++)
            coeffLen--;

        coefficient = new byte[coeffLen];
        System.arraycopy(coeffBytes, coeffOff, coefficient, 0, coeffLen);
        coeffOI = JSAFE_Obfuscator.register(coefficient);
        coeffOI.obfuscate();
        // Set last, so an exception from loadModulus leaves crtInfo false.
        crtInfo = true;
    }

    /**
     * Strips leading zero bytes and rejects an empty result. It then counts significant bits: it
     * starts at eight per byte and subtracts one for each leading zero bit of the top byte.
     * Example: 128 bytes whose top byte is 0x40 give 1024 - 1 = 1023 bits. The loop at the top
     * byte always ends, because stripping leaves that byte non-zero.
     */
    private void loadModulus(byte data[], int offset, int length)
        throws JSAFE_InvalidKeyException
    {
        for(; length > 0 && data[offset] == 0; offset++)
            length--;

        if(length <= 0)
            throw new JSAFE_InvalidKeyException("Invalid RSA modulus size.");
        modulus = new byte[length];
        System.arraycopy(data, offset, modulus, 0, length);
        int bitCount = modulus.length * 8;
        int topByte = modulus[0] & 0xff;
        for(; (topByte & 0x80) == 0; topByte = topByte << 1 & 0xff)
            bitCount--;

        // The accepted range of 256 to 2048 bits matches getMinimumKeyLength and
        // getMaximumKeyLength.
        if(bitCount < 256 || bitCount > 2048)
            throw new JSAFE_InvalidKeyException("Invalid RSA modulus size.");
        else
            return;
    }

    private void loadPublicExponent(byte data[], int offset, int length)
        throws JSAFE_InvalidKeyException
    {
        for(; length > 0 && data[offset] == 0; offset++)
            length--;

        publicExponent = new byte[length];
        System.arraycopy(data, offset, publicExponent, 0, length);
    }

    /**
     * The stripped copy is the array that is registered, so privateOI refers to the
     * privateExponent field.
     */
    private void loadPrivateExponent(byte data[], int offset, int length)
        throws JSAFE_InvalidKeyException
    {
        for(; length > 0 && data[offset] == 0; offset++)
            length--;

        privateExponent = new byte[length];
        System.arraycopy(data, offset, privateExponent, 0, length);
        privateOI = JSAFE_Obfuscator.register(privateExponent);
        privateOI.obfuscate();
    }

    /**
     * Uses the same names as setKeyData. An unknown name throws; a known name returns an empty
     * outer array when the key lacks the values that format needs.
     */
    public byte[][] getKeyData(String format)
        throws JSAFE_UnimplementedException
    {
        if(format.compareTo("RSAPrivateKeyCRT") == 0)
            return getKeyData();
        if(format.compareTo("RSAPrivateKeyBER") == 0)
            return getKeyDataBER();
        if(format.compareTo("RSAPrivateKey") == 0)
            return getAbbreviatedKeyData();
        else
            throw new JSAFE_UnimplementedException("Unimplemented Key Data Format");
    }

    /**
     * The result can be passed straight back to setKeyData(byte[][]), since it uses the same
     * order.
     */
    public byte[][] getKeyData()
    {
        if(modulus != null && crtInfo)
        {
            byte keyData[][];
            privateOI.deobfuscate();
            prime1OI.deobfuscate();
            prime2OI.deobfuscate();
            expo1OI.deobfuscate();
            expo2OI.deobfuscate();
            coeffOI.deobfuscate();
            keyData = (new byte[][] {
                modulus.clone(), publicExponent.clone(), privateExponent.clone(), prime1.clone(), prime2.clone(), 
                exponent1.clone(), exponent2.clone(), coefficient.clone()
            });
            privateOI.obfuscate();
            prime1OI.obfuscate();
            prime2OI.obfuscate();
            expo1OI.obfuscate();
            expo2OI.obfuscate();
            coeffOI.obfuscate();
            return keyData;
        } else
        {
            return new byte[0][];
        }
    }

    /**
     * Works for both CRT-loaded and two-value keys, since only the modulus and private exponent
     * are read.
     */
    private byte[][] getAbbreviatedKeyData()
    {
        if(modulus != null && privateExponent != null)
        {
            byte keyData[][];
            privateOI.deobfuscate();
            keyData = (new byte[][] {
                modulus.clone(), privateExponent.clone()
            });
            privateOI.obfuscate();
            return keyData;
        } else
        {
            return new byte[0][];
        }
    }

    public int getMaximumKeyLength()
    {
        return 2048;
    }

    public int getMinimumKeyLength()
    {
        return 256;
    }

    /**
     * Returns an empty outer array when CRT data is missing or when the encoder throws
     * JSAFE_Exception; the finally block runs in both the success and failure paths.
     */
    private byte[][] getKeyDataBER()
    {
        if(modulus == null || !crtInfo)
            return new byte[0][];
        privateOI.deobfuscate();
        prime1OI.deobfuscate();
        prime2OI.deobfuscate();
        expo1OI.deobfuscate();
        expo2OI.deobfuscate();
        coeffOI.deobfuscate();
        try
        {
            byte berData[] = JA_RSAPrivateKeyBER.getKeyDataBER(modulus, publicExponent, privateExponent, prime1, prime2, exponent1, exponent2, coefficient);
            return (new byte[][] {
                berData
            });
        }
        catch(JSAFE_Exception e)
        {
            return new byte[0][];
        }
        finally
        {
            // the private values are obfuscated again whatever the outcome
            privateOI.obfuscate();
            prime1OI.obfuscate();
            prime2OI.obfuscate();
            expo1OI.obfuscate();
            expo2OI.obfuscate();
            coeffOI.obfuscate();
        }
    }

    private void writeObject(ObjectOutputStream stream)
        throws IOException
    {
        prepareSerialization();
        stream.defaultWriteObject();
        restoreAfterSerialization();
    }

    /**
     * Any exception from reading the fields becomes a plain IOException with no cause. Afterwards,
     * new items are registered for the arrays that were read.
     */
    private void readObject(ObjectInputStream stream)
        throws IOException
    {
        try
        {
            stream.defaultReadObject();
        }
        catch(Exception e)
        {
            throw new IOException();
        }
        restoreAfterDeserialization();
    }

    /**
     * Null checks are needed because a two-value key has only privateOI and an empty key has no
     * items at all.
     */
    private void prepareSerialization()
    {
        if(privateOI != null)
            privateOI.deobfuscate();
        if(prime1OI != null)
            prime1OI.deobfuscate();
        if(prime2OI != null)
            prime2OI.deobfuscate();
        if(expo1OI != null)
            expo1OI.deobfuscate();
        if(expo2OI != null)
            expo2OI.deobfuscate();
        if(coeffOI != null)
            coeffOI.deobfuscate();
    }

    private void restoreAfterSerialization()
    {
        if(privateOI != null)
            privateOI.obfuscate();
        if(prime1OI != null)
            prime1OI.obfuscate();
        if(prime2OI != null)
            prime2OI.obfuscate();
        if(expo1OI != null)
            expo1OI.obfuscate();
        if(expo2OI != null)
            expo2OI.obfuscate();
        if(coeffOI != null)
            coeffOI.obfuscate();
    }

    private void restoreAfterDeserialization()
    {
        if(privateExponent != null)
        {
            privateOI = JSAFE_Obfuscator.register(privateExponent);
            privateOI.obfuscate();
        }
        if(prime1 != null)
        {
            prime1OI = JSAFE_Obfuscator.register(prime1);
            prime1OI.obfuscate();
        }
        if(prime2 != null)
        {
            prime2OI = JSAFE_Obfuscator.register(prime2);
            prime2OI.obfuscate();
        }
        if(exponent1 != null)
        {
            expo1OI = JSAFE_Obfuscator.register(exponent1);
            expo1OI.obfuscate();
        }
        if(exponent2 != null)
        {
            expo2OI = JSAFE_Obfuscator.register(exponent2);
            expo2OI.obfuscate();
        }
        if(coefficient != null)
        {
            coeffOI = JSAFE_Obfuscator.register(coefficient);
            coeffOI.obfuscate();
        }
    }

    public Object clone()
    {
        JA_RSAPrivateKey key = new JA_RSAPrivateKey();
        if(modulus != null)
            key.modulus = modulus.clone();
        if(publicExponent != null)
            key.publicExponent = publicExponent.clone();
        if(privateExponent != null)
        {
            key.privateExponent = (byte[])JSAFE_Obfuscator.copy(privateExponent, privateOI);
            key.privateOI = JSAFE_Obfuscator.getObfuscatorItem(key.privateExponent);
        }
        if(prime1 != null)
        {
            key.prime1 = (byte[])JSAFE_Obfuscator.copy(prime1, prime1OI);
            key.prime1OI = JSAFE_Obfuscator.getObfuscatorItem(key.prime1);
        }
        if(prime2 != null)
        {
            key.prime2 = (byte[])JSAFE_Obfuscator.copy(prime2, prime2OI);
            key.prime2OI = JSAFE_Obfuscator.getObfuscatorItem(key.prime2);
        }
        if(exponent1 != null)
        {
            key.exponent1 = (byte[])JSAFE_Obfuscator.copy(exponent1, expo1OI);
            key.expo1OI = JSAFE_Obfuscator.getObfuscatorItem(key.exponent1);
        }
        if(exponent2 != null)
        {
            key.exponent2 = (byte[])JSAFE_Obfuscator.copy(exponent2, expo2OI);
            key.expo2OI = JSAFE_Obfuscator.getObfuscatorItem(key.exponent2);
        }
        if(coefficient != null)
        {
            key.coefficient = (byte[])JSAFE_Obfuscator.copy(coefficient, coeffOI);
            key.coeffOI = JSAFE_Obfuscator.getObfuscatorItem(key.coefficient);
        }
        key.crtInfo = crtInfo;
        key.setJSAFELevelValues(this);
        return key;
    }

    /**
     * Each non-null private array is deregistered together with its item before the references are
     * dropped. The modulus and public exponent have no items and are only set to null.
     */
    private void clearKeys()
    {
        modulus = null;
        publicExponent = null;
        if(privateExponent != null)
            JSAFE_Obfuscator.deregister(privateExponent, privateOI);
        if(prime1 != null)
            JSAFE_Obfuscator.deregister(prime1, prime1OI);
        if(prime2 != null)
            JSAFE_Obfuscator.deregister(prime2, prime2OI);
        if(exponent1 != null)
            JSAFE_Obfuscator.deregister(exponent1, expo1OI);
        if(exponent2 != null)
            JSAFE_Obfuscator.deregister(exponent2, expo2OI);
        if(coefficient != null)
            JSAFE_Obfuscator.deregister(coefficient, coeffOI);
        coefficient = null;
        exponent2 = null;
        exponent1 = null;
        prime2 = null;
        prime1 = null;
        privateExponent = null;
        coeffOI = null;
        expo2OI = null;
        expo1OI = null;
        prime2OI = null;
        prime1OI = null;
        privateOI = null;
        crtInfo = false;
    }

    /**
     * Clears the superclass state first, then this key's values.
     */
    public void clearSensitiveData()
    {
        super.clearSensitiveData();
        clearKeys();
    }

    /**
     * Runs clearSensitiveData when the object is finalized, so the registered arrays are
     * deregistered then if no one cleared them earlier.
     */
    protected void finalize()
    {
        clearSensitiveData();
    }

    /**
     * A new key has every array null, so getSupportedGetFormats returns an empty list until a load
     * succeeds.
     */
    public JA_RSAPrivateKey()
    {
        crtInfo = false;
    }
}
