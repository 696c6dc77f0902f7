/*
 * Binds the ISSUER, LAST and CRL byte-array columns and the record delete flag of the given table
 * to public field handles; any failure while binding aborts construction with a DatabaseException.
 */
package com.rsa.certj.provider.db;

import codebase.Data4jni;
import codebase.Error4;
import codebase.Field4byteArray;
import codebase.Field4deleteFlag;

import com.rsa.certj.spi.db.DatabaseException;

import java.io.IOException;

class CRLFields {

  public Field4byteArray issuer;
  public Field4byteArray thisUpdate;
  public Field4byteArray crl;
  public Field4deleteFlag deleted;

  public CRLFields(Data4jni aDb) throws DatabaseException {
    try {
      this.issuer = new Field4byteArray(aDb, "ISSUER");
      this.thisUpdate = new Field4byteArray(aDb, "LAST");
      this.crl = new Field4byteArray(aDb, "CRL");
      this.deleted = new Field4deleteFlag(aDb);
    } catch (IOException e) {
      throw new DatabaseException("CRLFields.CRLFields: " + e.getMessage());
    } catch (Error4 e) {
      // Native library errors take their text from NativeDB rather than getMessage, under the same
      // message prefix as the IO case.
      throw new DatabaseException("CRLFields.CRLFields: " + NativeDB.error4Message(e));
    }
  }
}
