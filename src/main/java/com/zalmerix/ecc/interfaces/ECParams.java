package com.zalmerix.ecc.interfaces;

/**
 * The interface provides the parameters for an Elliptic Curve Cryptosystem.
 * 
 */
public interface ECParams{
	
	/**
	 * It returns the field Fq coeffient a of elliptic equation y2 = x3 + ax + b.
	 * 
	 * @return the field Fq coeffient a in bytes.
	 */
	public byte[] getA();
	
	/**
	 * It returns the field Fq coeffient b of elliptic equation y2 = x3 + ax + b.
	 * 
	 * @return the field Fq coeffient b in bytes.
	 */
	public byte[] getB();

	/**
	 * Get the cofactor for this EC curve.
	 * 
	 * @return the cofactor.
	 */
	public int getCofactor();

	/**
	 * It returns a group of point calculation parameters.
	 * 
	 * @return point calculation parameters.
	 *
	 * @see com.zalmerix.ecc.interfaces.PointParams
	 */
	public PointParams getPoint();
	
	/**
	 * It returns the field order of base point g(x, y).
	 * 
	 * @return the field order of g(x, y) in bytes.
	 */
	public byte[] getPointOrder();

	/**
	 * It returns the seed that used to generate a, b fields.
	 *
	 * @return the seed used to generate coefficients a, b.
	 */
	public byte[] getSeed();

	/**
	 * Get the field size.
	 *
	 * @return the field size.
	 */
	public int getSize();

	/**
	 * It returns the OID string if it has been assigned to this Elliptic Curve.
	 * 
	 * @return the OID dot string.
	 */
	public String getOID();
}
