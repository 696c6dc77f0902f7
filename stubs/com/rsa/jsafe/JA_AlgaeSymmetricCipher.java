// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// what every symmetric cipher implementation of the toolkit is (a block cipher is one).
package com.rsa.jsafe;

public interface JA_AlgaeSymmetricCipher extends Cloneable {
    String getAlgorithm();
}
