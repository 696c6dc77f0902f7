// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// the base of the toolkit's keys.
package com.rsa.jsafe;

public abstract class JSAFE_Key extends JSAFE_Object {
    public abstract String getAlgorithm();
}
