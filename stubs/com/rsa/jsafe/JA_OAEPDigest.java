// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// a digest that OAEP padding can use.
package com.rsa.jsafe;

public interface JA_OAEPDigest extends JA_AlgaeDigest {
}
