package com.zalmerix.ecc.interfaces;

/**
 * The interface provides the parameters of an elliptic curve cryptosystem over extended binary field F2m.
 * 
 */
public interface F2mParams extends ECParams{

	/**
	 * Basis Type Constant: Gaussian Normal Basis
	 */
	public static final int GNBASIS = 0;

	/**
	 * Basis Type Constant: Polynomial Basis Trinomial
	 */
	public static final int TPBASIS = 1;

	/**
	 * Basis Type Constant: Polynomial Basis Pentanomial
	 */
	public static final int PPBASIS = 2;

	/**
	 * Get the basis Type constant.
	 * 
	 * @return the integer representing the basis type.
	 */
	public int basisType();

	/**
	 * It returns the field basis.
	 * 
	 * @return the field basis as a <code>int</code> array.
	 *
	 * @see com.zalmerix.ecc.interfaces.F2mParams#basisType()
	 */
	public int[] getBasis();
}
