package weblogic.common.internal;

import java.io.IOException;

/**
 * Writes of the internal message streams beyond WLObjectOutput: encoded strings, lengths and
 * records of rows; ExtraInput reads them back.
 */
public interface ExtraOutput {

  void writeEncodedString(String s) throws IOException;

  void writeLength(int length) throws IOException;

  void writeRecords(Object[][] records, int numColumns, int numRows, boolean unique,
                    short[] types) throws IOException;
}
