package com.zalmerix.ecc.interfaces;

/**
 * The point calculation parameters over affine plane.
 * 
 */

public interface PointParams{

	/**
	 * Decode bytes into a point on elliptic curve.
	 *
	 * @return the decoded point.
	 */
	public PointParams getDecoded(byte[] data, int offset, int length);

	/**
	 * Encode the point on elliptic curve into bytes.
	 *
	 * @return the encoded bytes array.
	 */
	public byte[] getEncoded(int format);

	/**
	 * Get the X of the elliptic point.
	 * 
	 * @return the X of the elliptic point in bytes.
	 */
	public byte[] getX();
	
	/**
	 * Get the Y of the elliptic point.
	 * 
	 * @return the Y of the elliptic point in bytes.
	 */
	public byte[] getY();
	
}
