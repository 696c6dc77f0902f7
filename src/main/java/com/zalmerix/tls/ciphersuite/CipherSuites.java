/*
 * Declares every cipher suite the package knows as a shared constant, each built once when the
 * interface is initialised and then only read. The constructor arguments are, in order: name, key
 * agreement code, cipher name, MAC digest name, certificate type, wire tag, key material bytes,
 * cipher key bytes and export flag. CipherSuiteSupport picks from these constants only the suites
 * the installed algorithms allow, so declaring a constant here does not by itself make it
 * available.
 */
package com.zalmerix.tls.ciphersuite;

public interface CipherSuites extends CryptoNames  {

	/**
	 * Built by the public no-arg constructor with tag 0. loadCipherSuites never adds it, so
	 * looking it up by tag or by name throws.
	 */
	public static final CipherSuite TLS_NULL_WITH_NULL_NULL =
		new CipherSuite();

	public static final CipherSuite TLS_RSA_WITH_NULL_MD5 =
		new CipherSuite(
				    "TLS_RSA_WITH_NULL_MD5",
				    RSA_KEY_AGREEMENT,
				    NULL_CIPHER,
				    MD5,
				    RSA,
				    1,
				    0,
				    0,
				    IS_EXPORTABLE
		);

	/**
	 * Identical to the suite above except for the SHA digest and tag 2.
	 */
	public static final CipherSuite TLS_RSA_WITH_NULL_SHA =
		new CipherSuite(
				    "TLS_RSA_WITH_NULL_SHA",
				    RSA_KEY_AGREEMENT,
				    NULL_CIPHER,
				    SHA,
				    RSA,
				    2,
				    0,
				    0,
				    IS_EXPORTABLE
		);

	/**
	 * Full-strength suites use equal material and key lengths: 16 bytes are the 128 bits in the
	 * name, 3DES uses 24 bytes and single DES uses 8.
	 */
	public static final CipherSuite TLS_RSA_WITH_RC4_128_MD5 =
		new CipherSuite(
				    "TLS_RSA_WITH_RC4_128_MD5",
				    RSA_KEY_AGREEMENT,
				    RC4,
				    MD5,
				    RSA,
				    4,
				    16,
				    16,
				    IS_NOT_EXPORTABLE
		);
	public static final CipherSuite TLS_RSA_WITH_RC4_128_SHA =
		new CipherSuite(
				    "TLS_RSA_WITH_RC4_128_SHA",
				    RSA_KEY_AGREEMENT,
				    RC4,
				    SHA,
				    RSA,
				    5,
				    16,
				    16,
				    IS_NOT_EXPORTABLE
		);

	public static final CipherSuite TLS_RSA_WITH_DES_CBC_SHA =
		new CipherSuite(
				    "TLS_RSA_WITH_DES_CBC_SHA",
				    RSA_KEY_AGREEMENT,
				    DES,
				    SHA,
				    RSA,
				    9,
				    8,
				    8,
				    IS_EXPORTABLE
		);

	public static final CipherSuite TLS_RSA_WITH_3DES_EDE_CBC_SHA =
		new CipherSuite(
				    "TLS_RSA_WITH_3DES_EDE_CBC_SHA",
				    RSA_KEY_AGREEMENT,
				    DESede,
				    SHA,
				    RSA,
				    10,
				    24,
				    24,
				    IS_NOT_EXPORTABLE
		);

	/**
	 * Export suites take fewer secret bytes than the cipher key holds: 5 bytes are the 40 bits in
	 * the name, and the RC4 key is still 16 bytes.
	 */
	public static final CipherSuite TLS_RSA_EXPORT_WITH_RC4_40_MD5 =
		new CipherSuite(
				    "TLS_RSA_EXPORT_WITH_RC4_40_MD5",
				    RSA_EXPORT_KEY_AGREEMENT,
				    RC4,
				    MD5,
				    RSA,
				    3, 5, 16, IS_EXPORTABLE
		);


	public static final CipherSuite TLS_RSA_EXPORT_WITH_DES40_CBC_SHA =
		new CipherSuite(
				    "TLS_RSA_EXPORT_WITH_DES40_CBC_SHA",
				    RSA_EXPORT_KEY_AGREEMENT,
				    DES,
				    SHA,
				    RSA,
				    8, 5, 8, IS_EXPORTABLE
		);

	/**
	 * Has the same tag 8 and fields as the DES40 spelling above; only the name differs, so lookup
	 * by tag reaches whichever one CipherSuiteSupport listed first.
	 */
	public static final CipherSuite TLS_RSA_EXPORT_WITH_DES_40_CBC_SHA =
		new CipherSuite(
				    "TLS_RSA_EXPORT_WITH_DES_40_CBC_SHA",
				    RSA_EXPORT_KEY_AGREEMENT,
				    DES,
				    SHA,
				    RSA,
				    8, 5, 8, IS_EXPORTABLE
		);

	public static final CipherSuite TLS_RSA_EXPORT1024_WITH_DES_CBC_SHA =
		new CipherSuite(
				    "TLS_RSA_EXPORT1024_WITH_DES_CBC_SHA",
				    RSA_EXPORT1024_KEY_AGREEMENT,
				    DES,
				    SHA,
				    RSA,
				    0x62,
				    8,
				    8,
				    IS_EXPORTABLE
		);

	/**
	 * 7 bytes of material give the 56 bits in the name, inside a 16-byte RC4 key.
	 */
	public static final CipherSuite TLS_RSA_EXPORT1024_WITH_RC4_56_SHA =
		new CipherSuite(
				    "TLS_RSA_EXPORT1024_WITH_RC4_56_SHA",
				    RSA_EXPORT1024_KEY_AGREEMENT,
				    RC4,
				    SHA,
				    RSA,
				    0x64,
				    7,
				    16,
				    IS_EXPORTABLE
		);

	/**
	 * DHE_DSS suites use SHA1withDSA, the DSA constant, as their certificate type; it is the same
	 * name that is probed to set haveDSA.
	 */
	public static final CipherSuite TLS_DHE_DSS_WITH_DES_CBC_SHA =
		new CipherSuite(
				    "TLS_DHE_DSS_WITH_DES_CBC_SHA",
				    DHE_DSS,
				    DES,
				    SHA,
				    DSA,
				    0x12,
				    8,
				    8,
				    IS_NOT_EXPORTABLE
		);


	public static final CipherSuite TLS_DHE_DSS_WITH_3DES_EDE_CBC_SHA =
		new CipherSuite(
				    "TLS_DHE_DSS_WITH_3DES_EDE_CBC_SHA",
				    DHE_DSS,
				    DESede,
				    SHA,
				    DSA,
				    0x13,
				    24,
				    24,
				    IS_NOT_EXPORTABLE
		);

	public static final CipherSuite TLS_DHE_DSS_WITH_RC4_128_SHA =
		new CipherSuite(
				    "TLS_DHE_DSS_WITH_RC4_128_SHA",
				    DHE_DSS,
				    RC4,
				    SHA,
				    DSA,
				    0x66,
				    16,
				    16,
				    IS_NOT_EXPORTABLE
		);
	public static final CipherSuite TLS_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA =
		new CipherSuite(
				    "TLS_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA",
				    DHE_DSS_EXPORT,
				    DES,
				    SHA,
				    DSA,
				    0x11,
				    5,
				    8,
				    IS_EXPORTABLE
		);

	/**
	 * A second spelling that shares tag 0x11.
	 */
	public static final CipherSuite TLS_DHE_DSS_EXPORT_WITH_DES_40_CBC_SHA =
		new CipherSuite(
				    "TLS_DHE_DSS_EXPORT_WITH_DES_40_CBC_SHA",
				    DHE_DSS_EXPORT,
				    DES,
				    SHA,
				    DSA,
				    0x11,
				    5,
				    8,
				    IS_EXPORTABLE
		);

	public static final CipherSuite TLS_DHE_DSS_EXPORT1024_WITH_DES_CBC_SHA  =
		new CipherSuite(
				    "TLS_DHE_DSS_EXPORT1024_WITH_DES_CBC_SHA",
				    DHE_DSS_EXPORT1024,
				    DES,
				    SHA,
				    DSA,
				    0x63,
				    8,
				    8,
				    IS_EXPORTABLE
		);

	public static final CipherSuite TLS_DHE_DSS_EXPORT1024_WITH_RC4_56_SHA  =
		new CipherSuite(
				    "TLS_DHE_DSS_EXPORT1024_WITH_RC4_56_SHA",
				    DHE_DSS_EXPORT1024,
				    RC4,
				    SHA,
				    DSA,
				    0x65,
				    7,
				    16,
				    IS_EXPORTABLE
		);

	/**
	 * Anonymous suites carry ANONYMOUS as their certificate type and are listed on haveDH alone.
	 */
	public static final CipherSuite TLS_DH_anon_WITH_RC4_128_MD5 =
		new CipherSuite(
				    "TLS_DH_anon_WITH_RC4_128_MD5",
				    DH_anon,
				    RC4,
				    MD5,
				    ANONYMOUS,
				    0x18,
				    16,
				    16,
				    IS_NOT_EXPORTABLE
		);

	public static final CipherSuite TLS_DH_anon_WITH_DES_CBC_SHA =
		new CipherSuite(
				    "TLS_DH_anon_WITH_DES_CBC_SHA",
				    DH_anon,
				    DES,
				    SHA,
				    ANONYMOUS,
				    0x1a,
				    8,
				    8,
				    IS_NOT_EXPORTABLE
		);

	public static final CipherSuite TLS_DH_anon_WITH_3DES_EDE_CBC_SHA =
		new CipherSuite(
				    "TLS_DH_anon_WITH_3DES_EDE_CBC_SHA",
				    DH_anon,
				    DESede,
				    SHA,
				    ANONYMOUS,
				    0x1b,
				    24,
				    24,
				    IS_NOT_EXPORTABLE
		);

	/**
	 * Export anonymous suites keep the DH_anon code of the full-strength ones; only the 5-byte
	 * material and the export flag set them apart.
	 */
	public static final CipherSuite TLS_DH_anon_EXPORT_WITH_RC4_40_MD5 =
		new CipherSuite(
				    "TLS_DH_anon_EXPORT_WITH_RC4_40_MD5",
				    DH_anon,
				    RC4,
				    MD5,
				    ANONYMOUS,
				    0x17,
				    5,
				    16,
				    IS_EXPORTABLE
		);

	public static final CipherSuite TLS_DH_anon_EXPORT_WITH_DES40_CBC_SHA   =
		new CipherSuite(
				    "TLS_DH_anon_EXPORT_WITH_DES40_CBC_SHA",
				    DH_anon,
				    DES,
				    SHA,
				    ANONYMOUS,
				    0x19,
				    5,
				    8,
				    IS_EXPORTABLE
		);

	/**
	 * Shares tag 0x19 with the DES40 spelling above.
	 */
	public static final CipherSuite TLS_DH_anon_EXPORT_WITH_DES_40_CBC_SHA =
		new CipherSuite(
				    "TLS_DH_anon_EXPORT_WITH_DES_40_CBC_SHA",
				    DH_anon,
				    DES,
				    SHA,
				    ANONYMOUS,
				    0x19,
				    5,
				    8,
				    IS_EXPORTABLE
		);


	/**
	 * ECDH_ECDSA suites need both haveECDH and haveECDSA before they are listed.
	 */
	public static final CipherSuite TLS_ECDH_ECDSA_WITH_RC4_128_SHA =
		new CipherSuite(
				    "TLS_ECDH_ECDSA_WITH_RC4_128_SHA",
				    ECDH_ECDSA,
				    RC4,
				    SHA,
				    ECDSA,
				    0x48,
				    16,
				    16,
				    IS_NOT_EXPORTABLE
		);

	public static final CipherSuite TLS_ECDH_ECDSA_WITH_DES_CBC_SHA =
		new CipherSuite(
				    "TLS_ECDH_ECDSA_WITH_DES_CBC_SHA",
				    ECDH_ECDSA,
				    DES,
				    SHA,
				    ECDSA,
				    0x49,
				    8,
				    8,
				    IS_NOT_EXPORTABLE
		);

	public static final CipherSuite TLS_ECDH_ECDSA_WITH_3DES_EDE_CBC_SHA =
		new CipherSuite(
				    "TLS_ECDH_ECDSA_WITH_3DES_EDE_CBC_SHA",
				    ECDH_ECDSA,
				    DESede,
				    SHA,
				    ECDSA,
				    0x4a,
				    24,
				    24,
				    IS_NOT_EXPORTABLE
		);

	/**
	 * Tags 0xff84 and 0xff85 exceed one byte but fit the two-byte stream code: the bytes 0xFF 0x84
	 * give 0xff84.
	 */
	public static final CipherSuite TLS_ECDH_ECDSA_EXPORT_WITH_RC4_40_SHA   =
		new CipherSuite(
				    "TLS_ECDH_ECDSA_EXPORT_WITH_RC4_40_SHA",
				    ECDH_ECDSA,
				    RC4,
				    SHA,
				    ECDSA,
				    0xff84,
				    5,
				    16,
				    IS_EXPORTABLE
		);

	/**
	 * 7 bytes, or 56 bits, of material against a 16-byte key, with the same ECDH_ECDSA code as the
	 * non-export ECDH suites.
	 */
	public static final CipherSuite TLS_ECDH_ECDSA_EXPORT_WITH_RC4_56_SHA   =
		new CipherSuite(
				    "TLS_ECDH_ECDSA_EXPORT_WITH_RC4_56_SHA",
				    ECDH_ECDSA,
				    RC4,
				    SHA,
				    ECDSA,
				    0xff85,
				    7,
				    16,
				    IS_EXPORTABLE
		);


}
