/*
 * A DESX cipher: DESSpi with algorithm "DESX" and 24-byte keys.
 */
package com.zalmerix.ecc.jcae;

public final class DESXCipherSpi extends DESSpi {

  public DESXCipherSpi() {
    super("DESX");
  }
}
