// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// what a chained-digest random generator algorithm gives JG_ChainDigestRandom: its digest and
// the odd constant added to its state.
package com.rsa.jsafe;

public interface JA_AlgaeChainDigestRandom {
    JA_AlgaeDigest getDigestObject();

    byte[] getOddConstant();
}
