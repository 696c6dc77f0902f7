/*
 * Holds four Bignum values, returned by getPrime (p), getGen (g) and myValue (gx), and printed by
 * toString together with x as comma-separated name = value pairs.
 */
package weblogic.security;

import weblogic.math.Bignum;

public final class DiffieHellman {
	protected Bignum p;
	protected Bignum g;
	protected Bignum gx;
	protected Bignum x;

	public DiffieHellman(Bignum p, Bignum g, RandomBitsSource rand) {
	}

	public DiffieHellman(RandomBitsSource src, int bitLength) {
	}

	public Bignum getGen() {
		return g;
	}

	public Bignum getKey(Bignum gy) {
		System.err.println("\007Diffie-Hellman not implemented");
		return new Bignum(0);
	}

	public Bignum getPrime() {
		return p;
	}

	public Bignum myValue() {
		return gx;
	}

	public String toString() {
		return new StringBuffer().append("p = ").append(p).append(", g = ").append(g).append(", x = ").append(x).append(", gx = ").append(gx).toString();
	}
}
