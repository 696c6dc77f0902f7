package COM.rsa.jsafe;

import java.io.Serializable;
import java.security.SecureRandom;

/**
 *  This class is a concrete subclass of JA_PaddingScheme.
 *  No padding will be added to a buffer and no stripping
 *  will be done after operations.
 *
 **/
final class JA_NoPad extends JA_PaddingScheme implements JA_SymmetricPaddingScheme, JA_AsymmetricPaddingScheme, JA_SignaturePaddingScheme, Cloneable, Serializable {

    /**
     *  Null-args constructor.
     *
     **/
    JA_NoPad() { }

    /**
     *  Constructor taking instantiation parameters, which must be empty.
     *
     * @param parms not used for this implementation
     *
     * @exception JSAFE_InvalidParameterException if parms is non-empty
     *
     **/
    JA_NoPad(int []parms) throws JSAFE_InvalidParameterException {
        // Only a null or empty parameter array is accepted.
        int i;
        if (parms != null) {
            i = parms.length;
            if (i != 0) {
                throw new JSAFE_InvalidParameterException("Incorrect number of parameters: expected none.");
            }
        }
    }

    /**
     *  Used to determine the name of the padding scheme that this class implements.
     *
     * @return the name of the padding scheme, NoPad.
     *
     **/
    public String getPaddingScheme() {
        return "NoPad";
    }

    /**
     *  Returns whether this padding requires a randomly generated value.
     *
     * @return false, NoPad uses no random values
     *
     **/
    public boolean needRandom() {
        return false;
    }

    /**
     *  Returns the size of the padding needed if the data is inputLength long.
     *
     * @param inputLength the input length to check
     * @param blockSize   the block size of the underlying algorithm
     *
     * @return 0 (no padding needed)
     *
     **/
    public int getPadLength(int inputLength, int blockSize) {
        // NoPad never adds bytes, so the caller must supply input that already fits the block
        // size.
        return 0;
    }

    /**
     *  Returns the chosen padding scheme's maximum input length (in bytes).
     *  <br>Note that a padding scheme of "NoPad" imposes no maximum input size restrictions.
     *
     * @param blockSize  not used
     *
     * @return -1, meaning no maximum
     *
     **/
    public int getMaxInputLen(int blockSize) {
        // Callers must treat -1 as "no limit", not as a length.
        return -1;
    }


    /**
     *  Perform padding on the specified input. NoPad can only succeed when
     *  no padding is required.
     *
     * @param pad         byte array to hold the padding
     * @param padBlockLen offset into pad
     * @param sourceLen   number of padding bytes required
     * @param blockSize   block size of the Algae to pad
     * @param rng         not used
     *
     * @return 0
     *
     * @exception JSAFE_PaddingException when padding is required
     *
     **/
    public int performPadding(byte[] pad, int padBlockLen, int sourceLen, int blockSize, SecureRandom rng) throws JSAFE_PaddingException {
        // If there's something to pad
        if (sourceLen != 0) {
            // Else we have tried to pad a NoPad "None"
            throw new JSAFE_PaddingException("The input requires padding, but NoPad was instantiated.");
        } else {
            return 0;
        }
    }

      /**
       *  Perform unpadding on the specified padded input.
       *  NoPad returns its input length unchanged.
       *
       * @param pad      byte array containing the padding
       * @param padLen   offset into pad
       * @param sourceLen length of the message input in bytes
       *
       * @return the unpadded length
       *
       * @exception JSAFE_PaddingException when unpadding fails
       *
       **/
    public int performUnpadding(byte[] pad, int padLen, int sourceLen) throws JSAFE_PaddingException {
        // Nothing is stripped and pad is not read, so the whole input length counts as message.
        return sourceLen;
    }

    /**
     *  Gets the padding method's identifier as an ASN.1 Encoded String.
     *
     * @return null, NoPad has no identifier.
     *
     **/
    public byte [] getPaddingDER() {
        // Callers that encode a padding identifier must handle null for NoPad.
        return null;

    }
}
