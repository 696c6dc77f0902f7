package weblogic.common.internal;

import java.io.IOException;

/**
 * Reads of the internal message streams beyond WLObjectInput: encoded strings, lengths and
 * records of rows.
 */
public interface ExtraInput {

  String readEncodedString() throws IOException;

  int readLength() throws IOException;

  Object[][] readRecords(short[] types) throws IOException, ClassNotFoundException;
}
