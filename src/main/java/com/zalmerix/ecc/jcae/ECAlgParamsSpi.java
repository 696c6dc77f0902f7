/*
 * Holds one elliptic curve parameter set for the AlgorithmParameters API and converts it between
 * spec objects and encoded bytes. engineInit takes either a spec or an encoding and stores the
 * curve in params. engineGetEncoded and engineGetParameterSpec then read params; engineGetEncoded
 * uses a CryptoCodec and caches the last encoding together with its format name. The point
 * compression setting and the raw-format flag come from SystemConfig when the object is built, and
 * in raw format both byte-level methods throw IllegalStateException.
 */
package com.zalmerix.ecc.jcae;

import com.zalmerix.ecc.codec.CryptoCodec;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.F2mParams;
import com.zalmerix.ecc.interfaces.FpParams;
import com.zalmerix.ecc.system.SystemConfig;

import java.io.IOException;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.security.spec.CurveOIDParameterSpec;

public final class ECAlgParamsSpi extends AlgorithmParametersSpi  {
    private ECParams params;
    private String curveName;
    /**
     * Read from SystemConfig in the constructor and passed to the base point's getEncoded when the
     * full ECParameters form is built.
     */
    private int pointCompression;

    /**
     * Last successful encoding, paired with cachedFormat; both are written only after the codec
     * returns, so a failed call leaves the previous pair in place.
     */
    private byte[] encoded;
    private String cachedFormat;

    // whether the configured format is raw (10), in which the encoding
    // methods are non-functional.
    private boolean rawFormat =
        (SystemConfig.getConfig().getFormat() == 10);

    // these are cached to save some of this lookup in engineGetParameterSpec
    static Class ecParameterSpecClassCache;
    private static Class ecParameterSpecClass =
        (ecParameterSpecClassCache != null) ? ecParameterSpecClassCache :
        (ecParameterSpecClassCache =
         classForName("javax.security.spec.ECParameterSpec"));

    static Class curveOIDParameterSpecClassCache;
    private static Class curveOIDParameterSpecClass =
        (curveOIDParameterSpecClassCache != null) ?curveOIDParameterSpecClassCache :
        (curveOIDParameterSpecClassCache =
         classForName("javax.security.spec.CurveOIDParameterSpec"));
    
    /**
     * Constructor.
     */
    public ECAlgParamsSpi() {

        pointCompression = SystemConfig.getConfig().getPtCompression();
        curveName = SystemConfig.getConfig().getCurve();
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    //javadoc inherited
    protected byte[] engineGetEncoded() throws IOException {
        return engineGetEncoded(null);
    }

    //javadoc inherited
    protected byte[] engineGetEncoded(String format) throws IOException {

        // This check sits outside the try, so its IllegalStateException reaches the caller as is
        // rather than being mapped to IOException.
        if (rawFormat) {
            throw new IllegalStateException("method non-functional in raw format");
        }

        // namedCurve is simple and compact
        String formatName = (format == null) ? "namedCurve" : format;

        // reuse the cached encoding when the format is unchanged
        if (encoded == null || !formatName.equals(cachedFormat)) {

            // The IOExceptions for a missing OID or an unknown format are checked exceptions, so
            // they pass the RuntimeException handler unchanged.
            try {
                
                // Every format uses codec mode 1; only the source array changes, and it is null
                // for ImplicitlyCA and a one-element OID array for namedCurve.
                CryptoCodec codec =
                    CryptoCodec.getInstance("ECParams", 11);
                if (formatName.equals("ImplicitlyCA")) {
                    codec.init(1, null);

                } else if (formatName.equals("namedCurve")) {
                    String oid = params.getOID();
                    if (oid == null) {
                        throw new IOException("curve does not have an OID to encode");
                    } else {
                        codec.init(1, new Object[] {oid});
                    }

                } else if (formatName.equals("ECParameters")) {
                    // attempt to encode the whole enchilada.
                    Object[] source = null;
                    // Prime-field curves use eight slots, with version 1 in slot 0 and the prime
                    // in slot 7. Binary-field curves put version 2 in slot 0, the field size in
                    // slot 7, and 1, 2 or 3 in slot 8, followed by zero, one or three basis
                    // values. For example, basisType 1 with basis {k} gives ten slots, with 2 in
                    // slot 8 and k in slot 9. Any basisType other than 0 or 1 takes the
                    // three-value branch.
                    if (params instanceof FpParams) {
                        source = new Object[8];
                        source[0] = new Integer(1); // version
                        source[7] = ((FpParams)params).getPrime();

                    } else { // F2mParams
                        int basisType = ((F2mParams)params).basisType();
                        int[] basis = ((F2mParams)params).getBasis();
                        if (basisType == 0) {
                            source = new Object[9];
                            source[8] = new Integer(1); // no basis parameters
                        } else if (basisType == 1) {
                            source = new Object[10];
                            source[8] = new Integer(2);
                            source[9] = new Integer(basis[0]); // one basis parameter
                        } else {
                            source = new Object[12];
                            source[8] = new Integer(3); // three basis parameters
                            source[9] = new Integer(basis[0]);
                            source[10] = new Integer(basis[1]);
                            source[11] = new Integer(basis[2]);
                        }

                        source[0] = new Integer(2); // version {char 2 fields}
                        source[7] = new Integer(params.getSize());
                    }

                    // Slots 1 to 6 are shared by both field types: A, B, the seed, the encoded
                    // base point, its order and the cofactor.
                    source[1] = params.getA();
                    source[2] = params.getB();
                    source[3] = params.getSeed();
                    source[4] = params.getPoint().getEncoded(pointCompression);
                    source[5] = params.getPointOrder();
                    source[6] = new Integer(params.getCofactor());

                    codec.init(1, source);

                } else {
                    throw new IOException("format unrecognized");
                }

                // encode the object and save if successful
                encoded = (byte[]) codec.codecToObject(null, true)[1];
                cachedFormat = formatName;

            } catch (RuntimeException re) {

                // blindly mapping this onto IOException is a little
                // lossy... may need a mapping method to get better
                // accuracy.
                if ((re instanceof IllegalArgumentException) ||
                    (re instanceof IllegalStateException)) {
                    // Only IllegalArgumentException and IllegalStateException become IOException,
                    // keeping just the message; other runtime exceptions are rethrown as they are.
                    throw new IOException(re.getMessage());
                } else {
                    throw re;
                }
            }
        }
        
        // return a copy so callers cannot modify the cached encoding.
        byte[] result = new byte[encoded.length];
        System.arraycopy(encoded, 0, result, 0, result.length);
        return result;
    }


    //javadoc inherited
    protected AlgorithmParameterSpec engineGetParameterSpec(Class paramSpec)
        throws InvalidParameterSpecException {

        // Each branch tests whether the library spec type can be assigned from the requested
        // class, and the isInstance test then confirms that the produced object really fits. For
        // example, requesting a subclass of ECParameterSpec passes the first branch but fails
        // isInstance, so the call ends in InvalidParameterSpecException.
        AlgorithmParameterSpec returnSpec = null;

        // pick the spec type requested by the caller
        if (ecParameterSpecClass.isAssignableFrom(paramSpec)) {
            returnSpec = CurveList.toParameterSpec(params, true);
        } else if (curveOIDParameterSpecClass.isAssignableFrom(paramSpec)) {
            returnSpec = new CurveOIDParameterSpec(params.getOID());
        } else {
            // Any other requested class gets the stored params object itself, and isInstance below
            // decides whether it matches.
            returnSpec = (AlgorithmParameterSpec)params;
        }
        
        if (paramSpec.isInstance(returnSpec)) {
            return returnSpec;
        }
        throw new InvalidParameterSpecException("specification class: " +
                                                paramSpec.getName() +
                                                " incompatible with our parameter class");
    }


    //javadoc inherited
    protected void engineInit(AlgorithmParameterSpec paramSpec)
        throws InvalidParameterSpecException {

        // Spec types are tested in this order and the first match wins. JCE EC parameters are
        // converted through CurveList, an OID spec is resolved by curve lookup, and the library's
        // own ECParams is stored as given.
        if (paramSpec instanceof javax.security.interfaces.ECParams) {
            params = (ECParams)CurveList.convertJceParams(
                            (javax.security.interfaces.ECParams)paramSpec);

        } else if (paramSpec instanceof CurveOIDParameterSpec) {
            String oid = ((CurveOIDParameterSpec)paramSpec).getOID();
            params = (ECParams)CurveList.byOID(oid);

        } else if (paramSpec instanceof ECParams) {
            params = (ECParams)paramSpec;

        } else {
            throw new InvalidParameterSpecException("curve specification class unknown.");
        }
    }


    //javadoc inherited
    protected void engineInit(byte[] params) throws IOException {
        engineInit(params, null);
    }

    //javadoc inherited
    protected void engineInit(byte[] params, String format)
        throws IOException {

        // As in engineGetEncoded, these checks come before the try: raw format raises
        // IllegalStateException, and a null array raises IOException directly.
        if (rawFormat) {
            throw new IllegalStateException("method non-functional in raw format");
        }

        if (params == null) {
            throw new IOException("params is null!");
        }

        try {
            CryptoCodec codec =
                    CryptoCodec.getInstance("ECParams", 11);
            // Mode 2 decodes. Slot 1 of the result is read as a String holding ImplicitlyCA,
            // ECParameters or an OID, and the format argument is never consulted.
            codec.init(2, null);
        
            // This local shadows the curveName field, which decoding leaves unchanged.
            String curveName =
                    (String)codec.codecToObject(params, 0, params.length, true)[1];
            if (curveName.equals("ImplicitlyCA")) {
                // no parameters specified, so use default.
                this.params = (ECParams)CurveList.byName(curveName);   

            } else if (curveName.equals("ECParameters")) {
                throw new IOException("No support for encoding of full params");

            } else {
                // Any string other than ImplicitlyCA and ECParameters is looked up as an OID.
                this.params = (ECParams)CurveList.byOID(curveName);
            }

        } catch (RuntimeException re) {
            // mapping generic RuntimeExceptions to IOException is lossy
            // may need a mapping method.
            if ((re instanceof IllegalArgumentException) ||
                (re instanceof IllegalStateException)) {
                throw new IOException(re.getMessage());
            } else {
                throw re;
            }
        }
    }


    //javadoc inherited
    protected String engineToString() {
        // Needs an earlier engineInit, because params starts out null.
        return params.toString();
    }
}
