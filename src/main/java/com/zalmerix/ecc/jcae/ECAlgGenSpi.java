/*
 * Builds EC AlgorithmParameters only from an explicit parameter spec. engineInit with a spec
 * creates and initializes the object, and engineGenerateParameters returns that same instance.
 */
package com.zalmerix.ecc.jcae;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public final class ECAlgGenSpi extends AlgorithmParameterGeneratorSpi {
    private AlgorithmParameters params = null;


    public ECAlgGenSpi() {
        super();
    }

    //javadoc inherited
    protected AlgorithmParameters engineGenerateParameters() {
        // Returns null until a spec-based engineInit has succeeded, and returns the same object on
        // repeated calls.
        return params;
    }

    //javadoc inherited
    protected void engineInit(int keysize, SecureRandom random) {
        //greatly insufficient specification
        throw new IllegalArgumentException("insufficient specification to "+
                                           "create EC parameters");
    }

    //javadoc inherited
    protected void engineInit(AlgorithmParameterSpec jceSpec,
                              SecureRandom random) 
        throws InvalidAlgorithmParameterException {

        if (jceSpec == null) {
            throw new InvalidAlgorithmParameterException("spec is null");
        } else {
            try {
                // Each of the three lookup or init failures is rethrown as
                // InvalidAlgorithmParameterException that keeps only the original message.
                params = AlgorithmParameters.getInstance("ECDSA", "Zalmerix");
                params.init(jceSpec);

            } catch (NoSuchAlgorithmException nsae) {
                throw new InvalidAlgorithmParameterException(nsae.getMessage());
            } catch (NoSuchProviderException nspe) {
                throw new InvalidAlgorithmParameterException(nspe.getMessage());
            } catch (InvalidParameterSpecException ipse) {
                throw new InvalidAlgorithmParameterException(ipse.getMessage());
            }
        }
    }
}
