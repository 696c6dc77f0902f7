/*
 * Holds the working state of a SHA hash: digest words, block words, a byte buffer and a count
 * split across two ints, with clone giving an independent copy.
 */
package weblogic.security.provider;

class SHAState {

	int[] digest; // state-h0-h4
	int[] data; // state=k0-kf
	byte[] bdata; //buffer
	// index=hiword, offset=loword
	int countLo, countHi; // state-b0-b1

	/**
	 * Copies each array into a new one of equal length, so updating the clone never changes this
	 * state; all three arrays must be set first.
	 */
	public Object clone() {
		SHAState classy = new SHAState();
		classy.countLo = this.countLo;
		classy.countHi = this.countHi;
		classy.data = new int[this.data.length];
		classy.bdata = new byte[this.bdata.length];
		classy.digest = new int[this.digest.length];
		System.arraycopy(this.data, 0, classy.data, 0 ,this.data.length);
		System.arraycopy(this.bdata, 0, classy.bdata, 0 ,this.bdata.length);
		System.arraycopy(this.digest, 0, classy.digest, 0 ,this.digest.length);
		return classy;
	}

}
