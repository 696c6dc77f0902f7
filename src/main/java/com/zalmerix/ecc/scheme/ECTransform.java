package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.interfaces.ECKey;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.system.SystemConfig;

import java.util.Random;

/**
 * Base class for the elliptic curve CryptoTransform
 * implementations. It reads the system configuration and
 * enforces the export levels on init.
 */
public abstract class ECTransform extends CryptoTransform {

    protected int format;
    protected int conformance;
    protected int ptCompression;

    protected ECTransform(String algoName) {
        super(algoName);
        SystemConfig cfg = SystemConfig.getConfig();
        format = cfg.getFormat();
        conformance = cfg.getConformance();
        ptCompression = cfg.getPtCompression();
    }

    /**
     * Get bit length for an array of bytes, used for export parameters.
     *
     * @param byteArray  The number in big endian byte array.
     * @return  The bit length.
     * @exception IllegalArgumentException  On failure.
     */
    private static int bitLength(byte[] byteArray)
        throws IllegalArgumentException {
        if (byteArray == null) {
            throw new IllegalArgumentException("array is null");
        }
        int offset = 0;
        for(; offset < byteArray.length; offset++) {
            if (byteArray[offset] != 0x00) {
                break;
            }
        }
        if (offset == byteArray.length) {
            return(0);
        }
        int bitLength = ((byteArray.length - offset - 1) * 8);
        int subPos = 7;
        while(true) {
            // get a values bit
            if (((byteArray[offset] >>> subPos) & 0x1) == 0x1) {
                bitLength += (subPos) + 1;
                break;
            }
            if (--subPos < 0) {
                break;
            }
        }
        return(bitLength);
    }

    //
    // Override CryptoTransform.
    //

    /* inherit doc */
    public void init(int transformMode, Object[] params, Random rnd)
        throws IllegalArgumentException {
        super.init(transformMode, params, rnd);
        ECParams ecParams = null;
        for(int i=0; i<params.length; i++) {
            if (params[i] instanceof ECKey) {
                ecParams = ((ECKey) params[i]).getECParams();
            } else if (params[i] instanceof ECParams) {
                ecParams = (ECParams) params[i];
            }
            if (ecParams != null) {
                break;
            }
        }
        if (ecParams != null) {
            int domainParamSize = ecParams.getSize();
            int domainParamPointOrderSize = bitLength(ecParams.getPointOrder());
            String algo = getAlgorithm();
            if (!(ExportLevel.isValid(algo, domainParamSize)) ||
                !(ExportLevel.isValid(algo, domainParamPointOrderSize)))
                throw new IllegalArgumentException("Export restriction: curve too large.");
        }
    }
}
