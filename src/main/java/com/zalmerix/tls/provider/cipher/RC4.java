/*
 * Cipher adapter that runs RC4Impl's key stream over copies of the input. Both init overloads key
 * it from the key's encoded bytes and ignore opmode, the IV and the random source.
 */
package com.zalmerix.tls.provider.cipher;

import com.zalmerix.tls.provider.Cipher;

import java.security.Key;
import java.security.SecureRandom;

public final class RC4 extends Cipher
{
   private RC4Impl rc4 = new RC4Impl ();

   public int getBlockSize ()
   {
     return 0;
   }

   public void init (int opmode, Key key, byte[] iv)
   {
     rc4.init (key.getEncoded ());
   }

   public void init (int opmode, Key key, SecureRandom random)
   {
     rc4.init (key.getEncoded ());
   }
  
   public byte[] update (byte[] data) throws IllegalStateException
   {
     // Works on a copy so the caller's array stays unchanged; the key stream keeps advancing
     // across calls.
     byte[] t = (byte[])data.clone ();
     rc4.transform (t);
     return t;
   }
   
   public byte[] update (byte[] data, int offset, int len) throws
     IllegalStateException
   {
     byte[] enc = new byte[len];
     System.arraycopy (data, offset, enc, 0, len);
     rc4.transform (enc);
     return enc;
   }
}
