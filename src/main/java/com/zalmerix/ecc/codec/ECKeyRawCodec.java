package com.zalmerix.ecc.codec;

/**
 * ECKeyRawCodec is a class that treats raw data as a given key type.
 * 
 */
public class ECKeyRawCodec extends ECCodec{

    /**
     * Construct one ECKeyRawCodec
     */
    protected ECKeyRawCodec(){
		super("RAW encoding");
    }
    
	/**
     * Decode data.
	 */
	protected void decode()
	{
		initResult(outputSize());
		byte[] key=new byte[doff];
		System.arraycopy(this.data, 0, key, 0, doff);
		this.result[2]=key;
		// result[1] names the curve: "ImplicitlyCA" without a curve, the name when curve[0] is a
		// String, otherwise "ECParameters" with the curve elements copied from index 3.
		if(this.curve == null){
			this.result[1]="ImplicitlyCA";
		}else if(curve[0] instanceof String){
			this.result[1]=curve[0];
		}else{// has ECParameters
			this.result[1]="ECParameters";
			int tmp=3;
			for(int i=0; i < curve.length; i++){
				this.result[tmp++]=curve[i];
			}
		}
	}
	
    /**
     * Encode data.  
     */
    protected void encode()
    {
        initResult(outputSize());
        byte[] key=new byte[this.doff];
        System.arraycopy(this.data, 0, key, 0, this.doff);
        this.result[1]=key;
    }
    
    /**
     * Count the max out size.
     */
    public int outputSize()
	{
		if(mode == DECODE && curve != null && curve[0] instanceof Integer){
	   	 	// With curve[0] an Integer, decode copies each curve element after the key: 1 + 2 +
	   	 	// curve.length slots, so 5 elements give 8.
	   	 	return(super.outputSize() + 2 + curve.length);
		}else if(mode == DECODE){
	   	 	return(super.outputSize() + 2);
		}else if(mode == ENCODE){
	   	 	return(super.outputSize() + 1);
		}else{
	   	 	throw new IllegalStateException("wrong mode.");
		}
    }

}
