// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same
// toolkit), which no registry serves: the prime search of its JCMPInt, handed on to the JDK's
// BigInteger probable-prime test.
package COM.rsa.jsafe;

import java.math.BigInteger;

final class JA_Prime {

    private JA_Prime() {
    }

    /** Overwrites p with the first probable prime not below it; true when one was found. */
    static boolean findPrime(JCMPInteger p) throws JSAFE_InputException {
        BigInteger v = new BigInteger(1, p.toOctetString());
        if (!v.testBit(0)) v = v.add(BigInteger.ONE);
        while (!v.isProbablePrime(100)) v = v.add(BigInteger.valueOf(2));
        byte[] b = v.toByteArray();
        int off = (b.length > 1 && b[0] == 0) ? 1 : 0;
        p.setValue(b, off, b.length - off);
        return true;
    }
}
