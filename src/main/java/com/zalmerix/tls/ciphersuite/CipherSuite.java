/*
 * Holds the fixed description of one cipher suite: its name, wire tag, key agreement code, cipher,
 * MAC and certificate type names, key byte counts and export flag. Instances are built once and
 * then only read through getters. The name is the toString result and the basis of equality, so a
 * suite equals another suite, or a plain String, with the same name.
 */
package com.zalmerix.tls.ciphersuite;

import java.io.Serializable;

public final class CipherSuite implements Serializable,Cloneable, CryptoNames
{
	/* private attributes */
	private String description;
	private int tag;
	private boolean exportable;
	private String cipherAlgorithm;
	private String macAlgorithm;
	private int keyAgreementAlgorithm;
	private String certificateType;
	/**
	 * Secret bytes per key; export suites set this below cipherKeyLength, e.g. 5 against 16.
	 */
	private int cipherKeyMaterialLength;
	private int cipherKeyLength;

	CipherSuite(
			String description,
			int keyAgreementAlgorithm,
			String cipherAlgorithm,
			String macAlgorithm,
			String certificateType,
			int tag,
			int cipherKeyMaterialLength,
			int cipherKeyLength,
			boolean isExportable
					   ){
		this.description = description;
		this.keyAgreementAlgorithm = keyAgreementAlgorithm;
		this.cipherAlgorithm  = cipherAlgorithm;
		this.macAlgorithm = macAlgorithm;
		this.certificateType = certificateType;
		this.tag = tag;
		this.cipherKeyMaterialLength = cipherKeyMaterialLength;
		this.cipherKeyLength = cipherKeyLength;
		this.exportable = isExportable;
	}

	/**
	 * The null suite has tag 0, null-named cipher and MAC, and the export flag set;
	 * certificateType stays null and both key lengths stay 0.
	 */
	public CipherSuite(){
		description = "TLS_NULL_WITH_NULL_NULL";
		keyAgreementAlgorithm = NULL_KEY_AGREEMENT;
		cipherAlgorithm = NULL_CIPHER;
		macAlgorithm = NULL_MAC;
		tag = 0x0000;
		exportable = IS_EXPORTABLE;
	}

	public int getCipherKeyLength(){
		return cipherKeyLength;
	}

	public int getCipherKeyMaterialLength(){
		return cipherKeyMaterialLength;
	}

	public java.lang.String getDescription(){
		return description;
	}

	public int getTag(){
		return tag;
	}

	public boolean isExportable(){
		return exportable;
	}

	public java.lang.String getCipherAlgorithm(){
		return cipherAlgorithm;
	}

	public java.lang.String getMacAlgorithm(){
		return macAlgorithm;
	}

	public int getKeyAgreementAlgorithm(){
		return keyAgreementAlgorithm;
	}

	public String getCertificateType(){
		return certificateType;
	}

	public boolean equals(java.lang.Object other){
		if(other instanceof CipherSuite){
			// Compares against the other suite's name by routing it through the String branch
			// below.
			return this.equals(((CipherSuite)other).description);
		}else if(other instanceof String){
			return description.equals((String)other);

		}else{
			return false;
		}
	}

	public String toString(){
		return description;
	}

}
