package com.zalmerix.ecc.codec;

/**
 * This class is the abstract base class for all ec raw codes. 
 * So descandent class can do EC params analysis by itself.
 * 
 */
public abstract class ECCodec extends CryptoCodec{
	
    /**
     * EC Parameters: curve
     */
    protected Object[] curve;
    
    /**
     * Construct one ECCodec with encode format.
     */
	protected ECCodec(String format){
		super(format);
	}

	/**
	 * Check if all required data is present before proceed. The check is skipped
	 * when encoding with codec type ECParams.
	 */
	protected void dataOK(boolean isObj){
		// Encoding ECParams needs no input, so the presence check is skipped; type must be set by
		// getInstance, or this throws NullPointerException in ENCODE mode.
		if(mode == ENCODE && type.equals("ECParams")){
            return;
		}else{
	   	 	super.dataOK(isObj);
		}
	}
	
    /**
     * inits codec, this method must be called before using this codec object. 
     */
    public void init(int mode, Object[] curve)
	throws IllegalArgumentException{
		super.init(mode, curve);
		// The caller's array is kept by reference and read later during decode.
		this.curve=curve;
    }
    
	/**
	 * inits result.
	 */
	protected void initResult(int len){
		// Only allocates the array; subclasses fill result[0].
		if(result == null || result.length != len){
			result=new Object[len];
		}
	}
	
    /**
     * Estimates maximal output data size.
     */
    public int outputSize()
	{
		// Adds one slot for the type name to the base size of 0.
		return(1 + super.outputSize());
    }

	/**
	 * resets this codec object to its initial state.
	 */
    public void reset(){
		super.reset();
		this.curve=null;
    }
}
