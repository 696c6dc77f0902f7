package COM.rsa.jsafe;

import java.io.Serializable;

/**
 *  Specifies the interface for classes that perform message digest functions
 *  other than fixed length hashing (a digest that is implemented with a JA_AlgaeDigest).
 *  A Mask Generating Function (MGF) generates seeded bytes of output data from
 *  an input seed.  It can take any length input seed and generate any
 *  number of output bytes less than or equal to a maximum length determined
 *  by the algorithm and underlying Algae.
 *  <p>
 *  See PKCS #1 v2.0 for a more complete explanation of the role of a
 *  MaskGeneratingFunction.
 *
 **/
public interface JA_MaskGeneratingFunction extends Cloneable, Serializable {
    /**
     *  Set algorithm parameters (required/used by certain implementations).
     *
     * @param parameters instantiation parameters
     *
     * @exception JSAFE_InvalidParameterException if the given parameters are of the wrong number or type
     *
     **/
    void setInstantiationParameters(int[] parameters) throws JSAFE_InvalidParameterException;

    /**
     *  Get the parameters used when this MaskGeneratingFunction was last instantiated.
     *
     * @return the parameters currently set for this JA_MaskGeneratingFunction
     *
     **/
    int[] getInstantiationParameters();

    /**
     *  Assign the underlying algorithm used in generating the MGF.
     *
     * @param chosenHash underlying algorithm for use by the MGF.
     *
     * @exception JSAFE_InvalidUseException if chosenHash algorithm is not appropriate
     *
     **/
    void setUnderlyingAlgorithm(JA_MGFUnderlyingAlgorithm chosenHash) throws JSAFE_InvalidUseException;

    /**
     *  Return the name of the algorithm used by this MaskGeneratingFunction.
     *
     * @return the name of the algorithm
     *
     **/
    String getAlgorithm();

    /**
     *  Return the name of the mask generation function algorithm.
     *
     * @return the MGF algorithm name
     *
     **/
    String getMGFAlg();

    /**
     *  Generate a mask from the input seed starting at seedOffset and running
     *  for seedLength bytes.  The output is copied into the mask byte array
     *  at maskOffset and is maskLength bytes long.
     *
     * @param inputSeed the input byte array
     * @param seedOffset the offset in input from where the seed starts
     * @param seedLength the length of the seed in bytes
     * @param outputMask the output byte array
     * @param maskOffset the offset within outputMask where the mask should start being written
     * @param maskLength the length of the output mask that is to be generated
     *
     * @exception JSAFE_PaddingException if the requested output length is too large
     *
     **/
    void generateMask(byte[] inputSeed, int seedOffset, int seedLength, byte[] outputMask, int maskOffset, int maskLength) throws JSAFE_PaddingException;

    /**
     *  Return a copy of this JA_MaskGeneratingFunction.
     *
     * @return the cloned JA_MaskGeneratingFunction.
     *
     **/
    Object clone() throws CloneNotSupportedException;

}    //end of JA_MaskGeneratingFunction
