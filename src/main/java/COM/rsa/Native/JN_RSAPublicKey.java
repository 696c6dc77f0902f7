package COM.rsa.Native;

import COM.rsa.jsafe.JA_RSAPublicKey;

/**
 *  RSA Public Key
 */

public class JN_RSAPublicKey extends JA_RSAPublicKey
{


}



// end of file JN_RSAPublicKey.java
