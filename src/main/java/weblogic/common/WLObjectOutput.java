package weblogic.common;

import java.io.IOException;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * An object output with typed writes for the values the server's messages carry; WLObjectInput
 * reads them back.
 */
public interface WLObjectOutput extends ObjectOutput {

  void writeAbbrevString(String s) throws IOException;

  void writeAscii(String s) throws IOException;

  void writeString(String s) throws IOException;

  void writeArrayList(ArrayList list) throws IOException;

  void writeArrayOfConsistentObjects(Object[] a) throws IOException;

  void writeArrayOfObjects(Object[] a) throws IOException;

  void writeBooleanArray(boolean[] a) throws IOException;

  void writeBytes(byte[] b) throws IOException;

  void writeBytes(byte[] b, int numBytes) throws IOException;

  void writeCharArray(char[] a) throws IOException;

  void writeDate(Date d) throws IOException;

  void writeDoubleArray(double[] a) throws IOException;

  void writeFloatArray(float[] a) throws IOException;

  void writeIntArray(int[] a) throws IOException;

  void writeLongArray(long[] a) throws IOException;

  void writeShortArray(short[] a) throws IOException;

  void writeHashtable(Hashtable h) throws IOException;

  void writeProperties(Properties p) throws IOException;

  void writeVector(Vector v) throws IOException;

  void writeImmutable(Object o) throws IOException;

  void writeObjectWL(Object o) throws IOException;
}
