package com.zalmerix.ecc.interfaces;

/**
 * A public key in elliptic curve cryptosystem (ECC).
 * 
 */

public interface ECPublicKey extends ECKey{

	/**
	 * Get the point W, on the elliptic curve, associated with
	 * this key.
	 *
	 * @return the point W as a <code>PointParams</code>.
	 */
	public PointParams getPoint();

	/**
	 * Get the X of the point W, on the elliptic curve, associated with
	 * this key.
	 *
	 * @return the value of X of the point W.
	 */
	public byte[] getX();

	/**
	 * Get the Y of the point W, on the elliptic curve, associated with
	 * this key.
	 *
	 * @return the value of Y of the point W.
	 */
	public byte[] getY();
}
