// Stand-in for the JCA-side SharedInfoParameterSpec of the elliptic curve toolkit: the shared
// information (a list of byte strings) for ECDH and ECAES, as an AlgorithmParameterSpec; it is
// the toolkit's own com.zalmerix.ecc.spec.SharedInfoParameterSpec.
package javax.security.spec;

import java.security.spec.AlgorithmParameterSpec;

public class SharedInfoParameterSpec extends com.zalmerix.ecc.spec.SharedInfoParameterSpec
  implements AlgorithmParameterSpec {

  public SharedInfoParameterSpec(byte[][] input) {
    super(input);
  }

  public SharedInfoParameterSpec(byte[][] q, int[] offset, int[] len) {
    super(q, offset, len);
  }
}
