package com.zalmerix.ecc.codec;

/**
 * This class has elements: a[0]="ECDSA"
 *	a[1]=byte[] r, a[2]=byte[] s.
 */
public class ECSigRaw extends ECCodec{

   /**
     * Construct one ECSigRaw
     */
    public ECSigRaw(){
        super("RAW encoding");
    }

    /**
     * Decode data.
     */
    protected void decode()
	{
		initResult(outputSize());
		// Same layout as DSASigRaw: the input must split evenly into r and s, so odd lengths are
		// rejected.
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
		super.initResult(rlen);
		result[0]="ECDSA";
	}

    /**
     * Estimates maximal output data size.
     */
    public int outputSize()
	{
		// Overrides ECCodec's size, so there is no extra slot: 2 for encode, 3 for decode.
		if(mode==ENCODE){
            return(2);
		}else if(mode==DECODE){
            return(3);
		}else{
            throw new IllegalStateException("not initialized.");
		}
	}
}
