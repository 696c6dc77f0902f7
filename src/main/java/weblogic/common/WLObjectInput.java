package weblogic.common;

import java.io.IOException;
import java.io.ObjectInput;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * An object input with typed reads for the values the server's messages carry; each reads what
 * the same-named write of WLObjectOutput wrote.
 */
public interface WLObjectInput extends ObjectInput {

  String readAbbrevString() throws IOException;

  String readAscii() throws IOException;

  String readString() throws IOException;

  ArrayList readArrayList() throws IOException, ClassNotFoundException;

  Object[] readArrayOfConsistentObjects() throws IOException, ClassNotFoundException;

  Object[] readArrayOfObjects() throws IOException, ClassNotFoundException;

  boolean[] readBooleanArray() throws IOException;

  byte[] readBytes() throws IOException;

  char[] readCharArray() throws IOException;

  Date readDate() throws IOException;

  double[] readDoubleArray() throws IOException;

  float[] readFloatArray() throws IOException;

  int[] readIntArray() throws IOException;

  long[] readLongArray() throws IOException;

  short[] readShortArray() throws IOException;

  Hashtable readHashtable() throws IOException, ClassNotFoundException;

  Properties readProperties() throws IOException;

  Vector readVector() throws IOException, ClassNotFoundException;

  Object readImmutable() throws IOException, ClassNotFoundException;

  Object readObjectWL() throws IOException, ClassNotFoundException;
}
