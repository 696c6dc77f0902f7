package com.zalmerix.ecc.codec;

import com.zalmerix.ecc.system.CryptoManager;

/**
 * The <code>CryptoCodec</code> class provides the functionality of get different types of source data and transform it to a Object array.
 * The object array is defined by individual data string, for example:
 *	ECPublicKey encode as an Object Array:
 *		result[0]="ECPublicKey";
 *		result[1]="secp192r1";
 *		result[2]=byte[] pubKey;
 *	  class name is the first element to indentify the object.
 * 
 */
public abstract class CryptoCodec extends Object {
    /**
     * Codec Mode Constant: uninitial state.
     */
    public static final int UNINIT = 0;
    
    /**
     * Codec Mode Constant: encode data.
     */
    public static final int ENCODE = 1;

    /**
     * Codec Mode Constant: decode data.
     */
    public static final int DECODE = 2;
    
    /**
     * The Class object which this codec Class descends from.
     */
    public static final Class TYPE;
    
    /**
     * This codec's mode.
     */
    protected int mode;

    /**
     * The product object name.
     */
    protected String format;

    /**
     * The codec type, this value only used by factory method.
     */
    protected String type;
    
    /**
     * Input data.
     */
    protected byte[] data;
    
    /**
     * data offset.
     */
    protected int doff;
    
    /**
     * Input data object.
     */
    protected Object dataObj;
    
    /**
     * output data array.
     */
    protected Object[] result;
    
    static{
        try{
            // The class object is looked up once by name so getInstance can pass it to
            // CryptoManager as the base type; the cast there requires every codec found to extend
            // it.
            TYPE = Class.forName("com.zalmerix.ecc.codec.CryptoCodec");
        }catch(ClassNotFoundException cnfe){
            // Thrown from a static initializer, this surfaces as ExceptionInInitializerError and
            // the class cannot be used.
            throw new IllegalStateException();
        }
    }

    /**
     * Constructor
     */
    protected CryptoCodec(String format){
        // A new codec starts in UNINIT; init must set ENCODE or DECODE before byte input is
        // accepted, since storeData rejects any other mode.
        this.mode=UNINIT;
        this.format=null;
        this.type=null;
        this.data=null;
        this.doff=0;
        this.dataObj=null;
        this.result=null;
        this.format=format;
    }
    
    /**
     * Return an object array depending on the data object.
     * @param dataObj The source data.
     * @param inter It indicates the data object contains intermidiate information, it only
     * 	affect decode case. if data is PKCS8, then it may contains some intermidiate data, 
     * 	indicates if we need to keep it. this parameter will be ignored if hasInterData return 
     * 	true;
     * @return A object array.
     */
    public Object[] codecToObject(Object dataObj, boolean inter){
        // Byte arrays need an offset and length, so they are refused here and must go through the
        // byte overload, which buffers them.
        if(dataObj instanceof byte[]){
            throw new IllegalArgumentException("use codecToObject(byte[], int, int, boolean)");
        }
        this.dataObj=dataObj;
        // With inter false and no intermediate data support, nothing is processed and null is
        // returned; dataObj stays set until the next wipe or reset.
        if(inter==false && hasInterData() == false){
            return null;
        }
        dataOK(true);
        // Any mode other than ENCODE, including UNINIT, falls through to decode.
        if(mode==ENCODE){
            encode();
        }else{
            decode();
        }
        wipeData();
        Object[] ret=result;
        // Clearing result makes the next call allocate a fresh array instead of reusing the one
        // just returned.
        result=null;
        return ret;
    }
    
    /**
     * Return an object array depending on the input source.
     * @param data The source data.
     * @param doff This source data offset.
     * @return A object array.
     */
    public Object[] codecToObject(byte[] data, int doff, int dlen, boolean isInter)
    throws IllegalArgumentException, IllegalStateException{
        // Input is appended to the buffer first; if null is returned below, these bytes stay
        // buffered until wiped or reset.
        storeData(data,doff,dlen);
        if(isInter == false && hasInterData() == false){
            return null;
        }
        // doff counts buffered bytes, so this throws when nothing was stored, for example after a
        // null array or a dlen of 0.
        dataOK(false);
        if(mode==ENCODE){
            encode();
        }else{
            decode();
        }
        wipeData();
        Object[] ret=result;
        result=null;
        return ret;
    }
    
    /**
     * Check if all required data is present before proceed.
     */
    protected void dataOK(boolean isObject){
        if(isObject == true){
            if(dataObj == null){
                throw new IllegalStateException("no data to codec");
            }
        }else{
            if(data == null || doff == 0){
            	throw new IllegalStateException("no data to codec");
            }
        }
    }
    
    /**
     * do decoding.
     */
    protected abstract void decode();
    
    /**
     * do encoding.
     */
    protected abstract void encode();
    
    /**
     * get produce object name.
     * @return the encoding format name.
     */
    public String getFormat(){
    	return(this.format);
    }
    
    /**
     * Return a CryptoCodec object that implements the specified 
     * interface and data encoding format.
     * The implementation is looked up as "interface"+"/"+"Raw" or "interface"+"/"+"Asn1".
     *  	
     * @param intf
     *     the abstract class name of algorithm that the cypto object produced. 
     *     For example, "ECPublicKey", "ECParamters".
     * @param encode
     *     data format to encode/decode: 10 selects "Raw", any other value "Asn1".
     * @return A CryptoCodec object.
     *
     * @exception IllegalArgumentException
     *     if have no cryptoCodec implementation with the specified interface
     *		and encode format.
     */
    public static CryptoCodec getInstance(String intf, int encode)
    throws IllegalArgumentException{
        // The lookup key is the interface name plus a suffix: "ECPublicKey" with 10 gives
        // "ECPublicKey/Raw", any other value gives "ECPublicKey/Asn1".
        StringBuffer sb=new StringBuffer(intf).append("/");
        if(encode == 10){
            sb.append("Raw");
        }else{
            sb.append("Asn1");
        }
        try{
            CryptoCodec ret=(CryptoCodec)CryptoManager.getInstance(
                    TYPE,sb.toString());
            // type is only set here; ECCodec.dataOK reads it in ENCODE mode, so a codec made
            // without this factory has a null type.
            ret.type=intf;
            return ret;
        }catch(IllegalArgumentException e){
            // The new message carries the lookup key that failed and the cause's message.
            sb.append(" not found. Error as follows:").append(e.getMessage());
            throw(new IllegalArgumentException(sb.toString()));
        }
    }
    
    /**
     * Return the codec mode.
     */
    public int getMode(){
    	return(this.mode);
    }
    
    /**
     * This method return the object algorithm type that this codec can handle. 
     * For example, type would be retured "ECPublicKey", "ECPrivateKey", "ECParameters".
     * @return a string as an identification for codec product type.
     */
    public String getType(){
        return this.type;
    }
    
    /**
     * Check if this codec implementation support the data contain intermidiate information.
     */
    public boolean hasInterData(){
        // Default false: with the inter flag false, both codecToObject overloads then return null
        // without processing.
        return(false);
    }
    
    /**
     * inits codec, this method must be called before using this codec object. 
     */
    public void init(int mode, Object[] params)
    throws IllegalArgumentException{
        this.mode=mode;
        return;
    }

    /**
     * Return the input data size.
     * @return size in bytes
     */
    public int inputSize(){
		return(0);
    }
    
    	
    /**
     * Some codec can not be done on incremental data. For example, certain codec 
     * can not decode the first block of data. return true if can be done incrementaly.
     * @return true make codec incremental, otherwise false. 
     */
    public boolean isIncremental(){
		return(true);
    }

    
    /**
     * Return output data size.
     * @return The estimated max bytes could be got.
     */
    public int outputSize(){
		return(0);
    }

    
    /**
     * resets this codec object to its initial state.
     */
    public void reset(){
		this.mode=UNINIT;
		this.data=null;
		this.doff=0;
		this.dataObj=null;
		this.result=null;
    }
    
    /**
     * wipes data.
     */
    private void wipeData(){
		dataObj=null;
		if(data!=null){
		    // The whole array is zeroed in place, not only the first doff bytes, and it is kept
		    // for reuse by later storeData calls.
		    int i=0;
		    while(i < data.length){
                data[i++]=(byte)0x00;
		    }
		}
		// Resetting doff makes the next storeData write from the start of the buffer.
		doff=0;
    }
    
    /**
     * store data into local buff.
     */
    protected void storeData(byte[] data, int doff, int dlen){
    	if(mode != ENCODE && mode != DECODE){
            throw new IllegalStateException("wrong mode");
    	}
    	// A null array adds nothing; dataOK then fails unless earlier calls buffered bytes.
    	if(data == null){
    	    return;
    	}
    	if(this.data==null){
    	    // The first buffer holds at least 256 bytes, or dlen if larger.
    	    this.data=new byte[dlen < 256 ? 256 : dlen];
    	    this.doff=0;
    	}
    	int rest=this.data.length - this.doff;
    	if(rest < dlen){
    	    // Grows by the shortfall but by at least 256 bytes. Example: length 256, doff 200,
    	    // dlen 100 leaves 56 free and is 44 short, so the new buffer is 512 bytes.
    	    int size=(dlen - rest) > 256 ? (dlen - rest) : 256;
    	    byte[] buff=new byte[size + this.data.length];
    	    // Only the doff bytes already in use are carried over.
    	    System.arraycopy(this.data, 0, buff, 0, this.doff);
    	    this.data=buff;
    	}
    	System.arraycopy(data, doff, this.data, this.doff, dlen);
    	this.doff+=dlen;
    }
}
