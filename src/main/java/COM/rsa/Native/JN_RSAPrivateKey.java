package COM.rsa.Native;

import COM.rsa.jsafe.JA_RSAPrivateKey;

/**
 *    RSA Private Key.
 */

public class JN_RSAPrivateKey extends JA_RSAPrivateKey 
{

}



// end of file JN_RSAPrivateKey.java
