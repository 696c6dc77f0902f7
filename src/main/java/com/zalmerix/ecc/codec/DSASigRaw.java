/*
 * Splits or joins raw DSA signature bytes held in the inherited buffer, producing arrays tagged
 * "DSA" whose size depends on the mode set by init.
 */
package com.zalmerix.ecc.codec;

/**
 * This class has elements: a[0]="DSA"
 *	a[1]=byte[] r, a[2]=byte[] s.
 */
public class DSASigRaw extends CryptoCodec{

   /**
     * Construct one DSASigRaw.
     */
    public DSASigRaw(){
        super("RAW encoding");
    }

    /**
     * Decode data.
     */
    protected void decode()
	{
		initResult(outputSize());
		// r and s must be the same length, so an odd byte count is rejected; for example, 40
		// buffered bytes give r from bytes 0 to 19 and s from bytes 20 to 39.
		if(doff % 2 == 1){
			throw new IllegalArgumentException("wrong signature format.");
		}
		byte[] r=new byte[doff / 2];
		byte[] s=new byte[doff / 2];
		System.arraycopy(this.data, 0, r, 0, doff / 2);
		System.arraycopy(this.data, doff / 2, s, 0, doff / 2);
		this.result[1]=r;
		this.result[2]=s;
	}

    /**
     * Encode data.
     */
    protected void encode()
	{
		initResult(outputSize());
		byte[] sig=new byte[doff];
		System.arraycopy(this.data, 0, sig, 0, doff);
		this.result[1]=sig;
	}

    
    /**
     * Intial result.
     */
    protected void initResult(int rlen){
		// An array of the right length is reused, but the tag in slot 0 is written on every call.
		if(result == null || result.length != rlen){
	   	 	result=new Object[rlen];
		}
		result[0]="DSA";
    }

    /**
     * Estimates maximal output data size.
     */
    public int outputSize()
	{
		// Encoding gives the tag plus one signature array; decoding gives the tag plus r and s.
		if(mode==ENCODE){
            return(2);
		}else if(mode==DECODE){
            return(3);
		}else{
            throw new IllegalStateException("not initialized.");
		}
	}
}
