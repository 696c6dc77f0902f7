package com.zalmerix.ecc.jcae;

import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.F2mParams;
import com.zalmerix.ecc.interfaces.FpParams;

import java.security.spec.AlgorithmParameterSpec;

import javax.security.spec.F2mParameterSpec;
import javax.security.spec.FpParameterSpec;

/**
 * A list of recommended cure wrapper for finding specific curve by name.
 */
final public class CurveList{

    /**
     * Find the parameters of specific curve by its name.
     * If the curve parameters are not found, an <code>IllegalArgumentException</code>.
     * If the type can not be recoginsed, an <code>IllegalArgumentException</code>.
     *
     * @param name the curve name.
     * @return the parameters of the Elliptic curve.
     */
    public static AlgorithmParameterSpec byName(String name){
		if(name==null){
			throw new IllegalArgumentException("name is null");
		}

		// The scheme list signals an unknown curve by returning null.
		ECParams params=com.zalmerix.ecc.scheme.CurveList.byName(name);
		if(params==null){
			throw new IllegalArgumentException("curve not found");
		}

		// Only prime and binary curve parameters can be converted; anything else is rejected.
		if(params instanceof F2mParams || params instanceof FpParams){
			return toParameterSpec(params,false);
		}else{
			throw new IllegalArgumentException("unknown parameter type");
		}
    }

    /**
     * Find the parameters of specific curve by its OID.
     * If the curve parameters are not found, an <code>IllegalArgumentException</code>.
     * If the type can not be recoginsed, an <code>IllegalArgumentException</code>.
     *
     * @param oid the curve OID.
     * @return the parameters of the Elliptic curve.
     */
    public static AlgorithmParameterSpec byOID(String oid){
		// OIDs go through the same byName lookup.
		return byName(oid);
    }

    /**
     * Find the parameters of specific curve by its bitsize.
     * If the curve parameters are not found, an <code>IllegalArgumentException</code>.
     * If the type can not be recoginsed, an <code>IllegalArgumentException</code>.
     *
     * @param bitSize the curve field size.
     * @param type FPCURVE for prime curve or F2MCURVE for binary curve.
     * @return the parameters of the Elliptic curve.
     */
    public static AlgorithmParameterSpec bySize(int bitSize,int type){
		// map to the curve type codes of the scheme curve list
		if(type==FPCURVE){
	   		// Maps the public constants to scheme codes: FPCURVE 1 becomes 0, F2MCURVE 2 becomes
	   		// 1. The prime mapping runs first and yields 0, which the second test cannot match; a
	   		// type of 0 passed in stays 0 and means prime.
	   		type=0;
		}
		if(type==F2MCURVE){
	    	type=1;
		}

		ECParams params=com.zalmerix.ecc.scheme.CurveList.bySize(bitSize,type);
		if(params==null){
			throw new IllegalArgumentException( "illegal parameters" );
		}

		// Other type values are rejected, but only after the scheme lookup has returned
		// parameters.
		if((type==0) || (type==1)){
			return toParameterSpec(params,false);
		}else{
			throw new IllegalArgumentException("unknown parameter type");
		}
    }

    /**
     * It is Prime 'FP' type elliptic curve = 1;
     */
    public static final int FPCURVE=1;

    /**
     * It is binary'F2m' type elliptic curve = 2;
     */
    public static final int F2MCURVE=2;

	static AlgorithmParameterSpec toParameterSpec(ECParams param,boolean jce){
		byte[] a=param.getA();
		byte[] b=param.getB();
		byte[] seed=param.getSeed();
		byte[] px=param.getPoint().getX();
		byte[] py=param.getPoint().getY();
		byte[] order=param.getPointOrder();
		int cof=param.getCofactor();
		String type=param.getOID();

		// jce selects the javax.security.spec classes instead of this package's ECF2mParams and
		// ECFpParams; the OID goes in as the last argument. F2m is tested first.
		if(param instanceof F2mParams){
			int bitSize=param.getSize();
			int[] basis=((F2mParams)param).getBasis();

			if(!jce){
				return(new ECF2mParams(a,b,seed,px,py,order,cof,bitSize,basis,type));
			}else{
				return(new F2mParameterSpec(a,b,seed,px,py,order,cof,bitSize,basis,type));
			}
		}else if(param instanceof FpParams){
			byte[] fp=((FpParams)param).getPrime();

			if(!jce){
				return(new ECFpParams(a,b,seed,px,py,order,cof,fp,type));
			}else{
				return(new FpParameterSpec(a,b,seed,px,py,order,cof,fp,type));
			}
		}else{
			throw new IllegalArgumentException("unknown parameter type");
		}
	}

	static AlgorithmParameterSpec convertJceParams(javax.security.interfaces.ECParams jeParam){
		String oid=jeParam.getOID();

		// A known OID yields the stored curve; any IllegalArgumentException, including one for a
		// null OID, falls through to copying each field.
		try{
			return(byOID(oid));
		}catch( IllegalArgumentException e){
			// not a known curve: build the parameters explicitly
		}

		byte[] a=jeParam.getA();
		byte[] b=jeParam.getB();
		byte[] seed=jeParam.getSeed();
		byte[] px=jeParam.getGx();
		byte[] py=jeParam.getGy();
		byte[] order=jeParam.getPointOrder();
		int cof=jeParam.getCofactor();

		if(jeParam instanceof javax.security.interfaces.F2mParams){
			int bitSize=jeParam.getSize();
			int[] basis=((javax.security.interfaces.F2mParams)jeParam).getBasis();

			return(new ECF2mParams(a,b,seed,px,py,order,cof,bitSize,basis,oid));
		}else if(jeParam instanceof javax.security.interfaces.FpParams){
			byte[] fp=((javax.security.interfaces.FpParams)jeParam).getPrime();

			// The copied parameters keep the given OID even though the lookup did not recognise
			// it.
			return(new ECFpParams(a,b,seed,px,py,order,cof,fp,oid));
		}else{
			throw new IllegalArgumentException("unknown parameter type");
		}
	}

}
