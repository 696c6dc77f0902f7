/*
 * Maps an algorithm name, compared without regard to case, to a new MD5, SHA or MD2 digest from
 * the provider package, and throws weblogic.utils.AssertionError for any other name; each call
 * returns a fresh instance, so no digest state is shared.
 */
package weblogic.security;

import weblogic.security.provider.JavaMD2;
import weblogic.security.provider.JavaMD5;
import weblogic.security.provider.JavaSHA;

/**
 * WLMessageDigest returns a message digest implementation by algorithm name.
 */

public final class WLMessageDigest
{
    public static MessageDigest getInstance(String algorithm) {
        if (algorithm.equalsIgnoreCase("MD5"))
            return new JavaMD5();
        else if (algorithm.equalsIgnoreCase("SHA"))
            return new JavaSHA();
        else if (algorithm.equalsIgnoreCase("MD2"))
            return new JavaMD2();
        else
            throw new weblogic.utils.AssertionError(
                                    "Invalid Message Digest requested, "+
                                    "only MD5, SHA, and MD2 supported" );
    }
}
