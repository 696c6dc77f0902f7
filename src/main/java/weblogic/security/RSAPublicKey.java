/*
 * Marks an RSA key as public; RSApkcs1 checks isPublic() to pick block type 02 with random nonzero
 * padding instead of type 01.
 */
package weblogic.security;

import java.util.Date;

import weblogic.math.Bignum;

public final class RSAPublicKey extends RSAKey
{
  public RSAPublicKey() { super(); }

  public RSAPublicKey(Bignum n, Bignum e) { super(n, e); }

  public RSAPublicKey(byte[] data) 
  { super(data); }

  public RSAPublicKey(Entity entity, Date expires)
  { super(entity, expires); }

  public RSAPublicKey(byte[] data, Entity entity, Date expires)
  { super(data, entity, expires); }

  public boolean isPublic() { return true; }
}
