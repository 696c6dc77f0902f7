/*
 * Wraps a JCA MessageDigest and forwards updates, digests, resets and queries to it. getInstance
 * first asks the installed JCA providers; only when they throw NoSuchAlgorithmException does it
 * fall back to internal subclasses, which are built through the protected constructor and so leave
 * jsecMD null. Callers feed data through the update overloads and then call digest.
 */
package com.zalmerix.tls.provider;

import com.zalmerix.locale.Resources;
import com.zalmerix.tls.provider.md.ECCpresso_SHA1;
import com.zalmerix.tls.provider.md.MD2;
import com.zalmerix.tls.provider.md.MD5;
import com.zalmerix.tls.provider.md.SHA1;

import java.security.NoSuchAlgorithmException;

import weblogic.security.utils.SSLSetup;

// Provides the functionalities of a message digest algorithm.
public class MessageDigest
{
  private java.security.MessageDigest jsecMD = null;

  private MessageDigest (java.security.MessageDigest md)
  {
    jsecMD = md;
  }

  protected MessageDigest ()
  {}

  public static MessageDigest getInstance (String algorithm)
    throws NoSuchAlgorithmException
  {
      try {
        java.security.MessageDigest md =
            java.security.MessageDigest.getInstance (algorithm);
        return new MessageDigest (md);
      } catch (NoSuchAlgorithmException nsae) {
        if (SSLSetup.getDebugEaten())
          SSLSetup.debug(3, nsae,
              "........... Eating Exception ..........");
        // Names match case-insensitively: "sha-1" takes the SHA branch, while an unlisted name
        // such as "SHA-256" passes every branch and reaches the throw below.
        try {
          if (algorithm.equalsIgnoreCase ("MD5"))
            return new MD5();
          else if (algorithm.equalsIgnoreCase ("SHA") ||
              algorithm.equalsIgnoreCase ("SHA1") ||
              algorithm.equalsIgnoreCase ("SHA-1")) {
            try {
              // ECCpresso_SHA1 is tried first, and any Exception from its constructor falls back
              // to SHA1.
              return new ECCpresso_SHA1 ();
            } catch (Exception e) {
              if (SSLSetup.getDebugEaten())
                SSLSetup.debug(3, e,
                    "........... Eating Exception ..........");
              return new SHA1 ();
            }
          }
          else if (algorithm.equalsIgnoreCase ("MD2"))
            return new MD2();
        } catch (NoClassDefFoundError e) {
          // A class that fails to load ends in the same NoSuchAlgorithmException as an unknown
          // name.
          if (SSLSetup.getDebugEaten())
            SSLSetup.debug(3, e,
                "........... Eating Exception ..........");
        }
        throw new NoSuchAlgorithmException (algorithm + " " +
            Resources.getMessage("84"));
      }
  }
  public void update (byte input)
  {
    jsecMD.update (input);
  }

  public void update (byte[] input)
  {
    jsecMD.update (input);
  }
  public void update (byte[] input, int offset, int len)
  {
    jsecMD.update (input, offset, len);
  }
  
  // Completes the hash computation by performing final operations such
  // as padding.Resets the digest for further use.
  public byte[] digest ()
  {
    return jsecMD.digest ();
  }

  public byte[] digest (byte[] input)
  {
    // Calls this object's own update and digest, so overrides in a subclass take effect.
    update (input);
    return digest ();
  }

  public String toString ()
  {
    return jsecMD.toString ();
  }

  public static final boolean isEqual (byte[] digesta, byte[] digestb)
  {
    return java.security.MessageDigest.isEqual (digesta, digestb);
  }
  
  public void reset ()
  {
    jsecMD.reset ();
  }

  public String getAlgorithm ()
  {
    return jsecMD.getAlgorithm ();
  }

  public int getDigestLength()
  {
    // The names are exact and case-sensitive: "MD5" gives 16 and "SHA" gives 20, while "SHA-1" or
    // "md5" use the delegate's length.
    if (jsecMD.getAlgorithm ().equals("MD5"))
      return 16;
    else if (jsecMD.getAlgorithm ().equals("SHA"))
      return 20;
    return jsecMD.getDigestLength ();
  }

  public Object clone () throws CloneNotSupportedException
  {
    // A null delegate marks a fallback subclass, so Object.clone is used, which throws
    // CloneNotSupportedException unless the runtime class implements Cloneable.
    if (jsecMD == null)
      return super.clone ();
    // Cloning the delegate gives the copy its own digest state.
    return new MessageDigest ((java.security.MessageDigest)jsecMD.clone ());
  }
}
