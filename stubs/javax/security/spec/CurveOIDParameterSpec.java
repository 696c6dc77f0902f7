// Stand-in for the JCA-side CurveOIDParameterSpec of the elliptic curve toolkit: names a curve
// by its object identifier, as an AlgorithmParameterSpec.
package javax.security.spec;

import java.security.spec.AlgorithmParameterSpec;

public class CurveOIDParameterSpec implements AlgorithmParameterSpec {

  private final String oid;

  public CurveOIDParameterSpec(String oid) {
    this.oid = oid;
  }

  public String getOID() {
    return oid;
  }
}
