/*
 * Reads NDR-encoded values from a wrapped InputStream, keeping a running byte count in the
 * inherited position field so that align can consume padding before a value when alignEnabled is
 * set. Most numeric readers pull raw bytes, throw EOFException at end of stream, assemble the
 * value in the byte order chosen by littleEndian, advance position and hand the result to
 * traceValue. Decimals, hypers, doubles, dates and the string forms are built from these primitive
 * readers, so they inherit their alignment and position bookkeeping. fromBytes opens a reader over
 * a byte array that shares sharedState with its parent.
 */
package com.lantelio.jintegra;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UTFDataFormatException;
import java.math.BigDecimal;
import java.util.Date;

final class InputNdrStream extends NDRStream {
   private InputStream input;
   String name;

   String getName() {
      return this.name;
   }

   /**
    * The new reader keeps this stream's byte order and trace target and shares the same
    * sharedState object, so state changed while reading the nested bytes is seen here; its
    * position is a separate field, so its alignment is measured within the array.
    */
   InputNdrStream fromBytes(byte[] bytes) {
      ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
      InputNdrStream stream = new InputNdrStream(this.littleEndian, byteStream, this.traceStream);
      stream.sharedState = this.sharedState;
      return stream;
   }

   InputNdrStream(boolean littleEndian, InputStream input, PrintStream traceStream) {
      super(littleEndian, traceStream);
      this.input = input;
      this.littleEndian = littleEndian;
   }

   InputNdrStream(boolean littleEndian, InputStream input, PrintStream traceStream, String name) {
      super(littleEndian, traceStream);
      this.input = input;
      this.littleEndian = littleEndian;
      this.name = name;
   }

   final int bytesAvailable() throws IOException {
      return this.input.available();
   }

   final void align(int boundary) throws IOException {
      // Padding is measured from position, not from the raw stream; e.g. position 6 with boundary
      // 4 gives remainder 2, so 2 bytes are read and position becomes 8. A boundary of zero makes
      // the modulo throw ArithmeticException.
      int remainder = this.position % boundary;
      if (remainder != 0) {
         remainder = boundary - remainder;
         if (remainder != 0) {
            byte[] padding = new byte[remainder];
            // The padding goes through readBytes so that readBytesFully adds it to position,
            // keeping later alignment correct.
            this.readBytes(padding, decodeString(""));
         }
      }

   }

   Uuid readUuid(String section, String label) throws IOException {
      if (this.alignEnabled) {
         this.align(4);
      }

      // The Uuid constructor receives this stream, after the 4-byte alignment has been applied.
      Uuid uuid = new Uuid(this);
      if (this.tracing) {
         this.traceValue(section, label, uuid.toString());
      }

      return uuid;
   }

   BigDecimal readDecimal(String label) throws IOException {
      this.traceBegin((new StringBuffer()).append(decodeString("")).append(label).toString());
      if (this.alignEnabled) {
         // With alignment on, the fields then need no further padding: starting at 8, the short
         // takes 8-9, the two bytes 10 and 11, the unsigned int 12-15, and the hyper 16-23, 16
         // bytes in all.
         this.align(8);
      }

      short reserved = this.readShort(decodeString(""), decodeString(""));
      // readByte sign-extends, so a scale or sign byte above 127 arrives here as a negative int.
      int scale = this.readByte(decodeString(""), decodeString(""));
      int sign = this.readByte(decodeString(""), decodeString(""));
      long high32 = this.readUnsignedInt(decodeString(""), decodeString(""));
      // readAlignedHyper always aligns to 8, whether or not alignEnabled is set.
      long low64 = this.readAlignedHyper(decodeString(""), decodeString(""));
      Log.log(3, (new StringBuffer()).append(decodeString("")).append(reserved).toString());
      Log.log(3, (new StringBuffer()).append(decodeString("")).append(scale).toString());
      Log.log(3, (new StringBuffer()).append(decodeString("")).append(sign).toString());
      Log.log(3, (new StringBuffer()).append(decodeString("")).append(high32).toString());
      Log.log(3, (new StringBuffer()).append(decodeString("")).append(low64).toString());
      this.traceEnd();
      // The reserved short is only logged; just scale, sign and the two magnitude parts reach
      // toBigDecimal.
      return NDRStream.toBigDecimal(scale, sign, high32, low64);
   }

   String readFixedString(int length, String label) throws IOException {
      byte[] bytes = new byte[length];
      // A null label keeps readBytesFully from tracing the raw bytes, since the decoded text is
      // traced below instead.
      this.readBytes(bytes, (String)null);
      // This String constructor decodes with the platform default charset.
      String text = new String(bytes);
      if (this.tracing) {
         this.traceValue(decodeString(""), label, text);
      }

      return text;
   }

   final void readBytes(byte[] buffer, String label) throws IOException {
      this.readBytesFully(buffer, 0, buffer.length, label);
   }

   /**
    * With Dispatch.controlFlag clear, the loop keeps calling read until total reaches length,
    * because a single InputStream.read may return fewer bytes than asked; a return of -1 ends it
    * with EOFException. A length of zero returns without reading.
    */
   final void readBytesFully(byte[] buffer, int offset, int length, String label) throws IOException {
      boolean flag = Dispatch.controlFlag;
      InputStream in = this.input;
      int total = 0;
      int checking = flag ? 0 : 1;

      while(true) {
         int count;
         if (checking != 0) {
            if (total < length) {
               checking = 0;
               continue;
            }

            // Position grows by the whole requested length only after every byte has arrived, so a
            // stream that ends early leaves position unchanged.
            this.position += length;
            count = this.tracing ? 1 : 0;
            if (!flag) {
               if (count != 0 && label != null) {
                  // Only the requested slice is copied for tracing, not the whole buffer, so bytes
                  // outside offset..offset+length never show up in the trace.
                  byte[] copy = new byte[length];
                  System.arraycopy(buffer, offset, copy, 0, length);
                  this.traceValue(decodeString(""), label, copy);
               }

               return;
            }
         } else {
            count = in.read(buffer, offset + total, length - total);
         }

         if (count < 0) {
            throw new EOFException();
         }

         total += count;
         checking = 1;
      }
   }

   final boolean readBoolean() throws IOException {
      if (this.alignEnabled) {
         // The reader aligns to a 2-byte boundary but then takes one byte; any nonzero byte counts
         // as true.
         this.align(2);
      }

      int value = this.input.read();
      if (value < 0) {
         throw new EOFException();
      } else {
         ++this.position;
         return value != 0;
      }
   }

   final int readInt(String section, String label) throws IOException {
      if (this.alignEnabled) {
         this.align(4);
      }

      InputStream in = this.input;
      int byte0 = in.read();
      int byte1 = in.read();
      int byte2 = in.read();
      int byte3 = in.read();
      // Valid bytes are 0..255, so the OR is negative only if at least one read returned -1.
      if ((byte0 | byte1 | byte2 | byte3) < 0) {
         throw new EOFException();
      } else {
         int value = 0;
         if (this.littleEndian) {
            // Little-endian example: bytes 01 00 00 00 give 1, while the big-endian branch would
            // give 16777216.
            value = (byte3 << 24) + (byte2 << 16) + (byte1 << 8) + (byte0 << 0);
            value = Dispatch.controlFlag ? (byte0 << 24) + (byte1 << 16) + (byte2 << 8) + (byte3 << 0) : value;
         } else {
            value = (byte0 << 24) + (byte1 << 16) + (byte2 << 8) + (byte3 << 0);
         }

         this.position += 4;
         this.traceValue(section, label, value);
         return value;
      }
   }

   final short readShort(String section, String label) throws IOException {
      if (this.alignEnabled) {
         this.align(2);
      }

      InputStream in = this.input;
      int byte0 = in.read();
      int byte1 = in.read();
      if ((byte0 | byte1) < 0) {
         throw new EOFException();
      } else {
         short value = 0;
         if (this.littleEndian) {
            // The short cast sign-extends, so bytes FF FF yield -1 here, whereas readUnsignedShort
            // yields 65535.
            value = (short)((byte1 << 8) + (byte0 << 0));
            value = Dispatch.controlFlag ? (short)((byte0 << 8) + (byte1 << 0)) : value;
         } else {
            value = (short)((byte0 << 8) + (byte1 << 0));
         }

         this.position += 2;
         this.traceValue(section, label, value);
         return value;
      }
   }

   final float readRawFloat() throws IOException {
      // Reinterprets the 32-bit pattern as a float; readInt has already applied the 4-byte
      // alignment.
      return Float.intBitsToFloat(this.readInt((String)null, (String)null));
   }

   final int readByte(String section, String label) throws IOException {
      int value = this.input.read();
      if (value < 0) {
         throw new EOFException();
      } else {
         ++this.position;
         this.traceValue(section, label, value);
         // The trace receives the unsigned value, but the caller gets it sign-extended: a byte of
         // 200 traces as 200 and returns -56.
         return (byte)value;
      }
   }

   /**
    * Unlike readUnsignedShort, this neither aligns nor traces; it only advances position by 2.
    */
   final char readChar() throws IOException {
      InputStream in = this.input;
      int byte0 = in.read();
      int byte1 = in.read();
      if ((byte0 | byte1) < 0) {
         throw new EOFException();
      } else {
         this.position += 2;
         return this.littleEndian ? (char)((byte1 << 8) + (byte0 << 0)) : (char)((byte0 << 8) + (byte1 << 0));
      }
   }

   final long readUnsignedInt(String section, String label) throws IOException {
      if (this.alignEnabled) {
         this.align(4);
      }

      InputStream in = this.input;
      // The bytes are widened to long so that a top bit of 1 stays positive: FF FF FF FF gives
      // 4294967295, not -1.
      long byte0 = (long)in.read();
      long byte1 = (long)in.read();
      long byte2 = (long)in.read();
      long byte3 = (long)in.read();
      if ((byte0 | byte1 | byte2 | byte3) < 0L) {
         throw new EOFException();
      } else {
         long value = 0L;
         if (this.littleEndian) {
            value = byte3 << 24 | byte2 << 16 | byte1 << 8 | byte0 << 0;
            value = Dispatch.controlFlag ? byte0 << 24 | byte1 << 16 | byte2 << 8 | byte3 << 0 : value;
         } else {
            value = byte0 << 24 | byte1 << 16 | byte2 << 8 | byte3 << 0;
         }

         this.position += 4;
         this.traceValue(section, label, value);
         return value;
      }
   }

   final int readUnsignedShort(String section, String label) throws IOException {
      if (this.alignEnabled) {
         this.align(2);
      }

      InputStream in = this.input;
      int byte0 = in.read();
      int byte1 = in.read();
      if ((byte0 | byte1) < 0) {
         throw new EOFException();
      } else {
         int value = 0;
         if (this.littleEndian) {
            value = (byte1 << 8) + (byte0 << 0);
            value = Dispatch.controlFlag ? (byte0 << 8) + (byte1 << 0) : value;
         } else {
            value = (byte0 << 8) + (byte1 << 0);
         }

         this.position += 2;
         this.traceValue(section, label, value);
         return value;
      }
   }

   final int readUnsignedByte(String section, String label) throws IOException {
      int value = this.input.read();
      if (value < 0) {
         throw new EOFException();
      } else {
         ++this.position;
         this.traceValue(section, label, value);
         return value;
      }
   }

   // Decodes a length-prefixed modified UTF-8 string.
   final String readUtf(DataInput in) throws IOException {
      boolean flag = Dispatch.controlFlag;
      // The two-byte prefix counts encoded bytes, not characters; since every character takes at
      // least one byte, an array of utfLength chars is always large enough. Everything here is
      // read from the given DataInput, so position is not changed.
      int utfLength = in.readUnsignedShort();
      char[] chars = new char[utfLength];
      int consumed = 0;
      int charCount = 0;
      int checking = flag ? 0 : 1;

      decode:
      while(true) {
         if (checking != 0) {
            if (consumed >= utfLength) {
               return new String(chars, 0, charCount);
            }

            checking = 0;
            continue;
         }

         int first = in.readUnsignedByte();
         threeByte:
         {
            // The top nibble of the first byte picks the form: 0-7 is a single ASCII byte, 12-13
            // starts a two-byte sequence, 14 a three-byte one, and any other value ends in
            // UTFDataFormatException.
            switch(first >> 4) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
               ++consumed;
               chars[charCount++] = (char)first;
               if (flag) {
                  break;
               }

               checking = 1;
               continue;
            case 12:
            case 13:
               break;
            case 14:
               break threeByte;
            default:
               break decode;
            }

            consumed += 2;
            // This rejects a sequence that would run past the declared length, before its
            // continuation byte is read.
            if (consumed > utfLength) {
               throw new UTFDataFormatException();
            }

            int second = in.readUnsignedByte();
            // Continuation bytes must have the form 10xxxxxx.
            if ((second & 192) != 128) {
               throw new UTFDataFormatException();
            }

            // Example: C3 A9 gives (3 << 6) | 0x29 = 0xE9, the character é.
            chars[charCount++] = (char)((first & 31) << 6 | second & 63);
            if (!flag) {
               checking = 1;
               continue;
            }
         }

         consumed += 3;
         if (consumed > utfLength) {
            throw new UTFDataFormatException();
         }

         int second = in.readUnsignedByte();
         int third = in.readUnsignedByte();
         if ((second & 192) != 128 || (third & 192) != 128) {
            throw new UTFDataFormatException();
         }

         // Example: E2 82 AC gives (2 << 12) | (2 << 6) | 0x2C = 0x20AC, the euro sign.
         chars[charCount++] = (char)((first & 15) << 12 | (second & 63) << 6 | (third & 63) << 0);
         if (flag) {
            break;
         }

         checking = 1;
      }

      throw new UTFDataFormatException();
   }

   final int skipBytes(int count) throws IOException {
      boolean flag = Dispatch.controlFlag;
      InputStream in = this.input;
      int skipped = 0;
      int checking = flag ? 0 : 1;

      while(true) {
         int next;
         if (checking != 0) {
            if (skipped < count) {
               checking = 0;
               continue;
            }

            next = count;
            if (!flag) {
               return next;
            }
         } else {
            // skip may move past fewer bytes than asked, so the remaining count is retried until
            // the total reaches count; the method then returns count itself.
            next = skipped + (int)in.skip((long)(count - skipped));
         }

         skipped = next;
         checking = 1;
      }
   }

   /**
    * Works on an array rather than the stream, so it touches neither position nor the trace;
    * offset through offset+3 must lie inside bytes. Masking with 255 undoes Java's byte sign
    * extension before the shift.
    */
   static long decodeUnsignedInt(boolean littleEndian, byte[] bytes, int offset) {
      long byte0 = (long)(bytes[offset + 0] & 255);
      long byte1 = (long)(bytes[offset + 1] & 255);
      long byte2 = (long)(bytes[offset + 2] & 255);
      long byte3 = (long)(bytes[offset + 3] & 255);
      long value = 0L;
      if (littleEndian) {
         value = byte3 << 24 | byte2 << 16 | byte1 << 8 | byte0 << 0;
         value = Dispatch.controlFlag ? byte0 << 24 | byte1 << 16 | byte2 << 8 | byte3 << 0 : value;
      } else {
         value = byte0 << 24 | byte1 << 16 | byte2 << 8 | byte3 << 0;
      }

      return value;
   }

   String readWideString(String label) throws IOException {
      boolean flag = Dispatch.controlFlag;
      this.traceBegin(decodeString(""));
      StringBuffer buffer = new StringBuffer();
      // Three 32-bit counts lead the string; the first sets how many 16-bit units are read, and
      // the other two are read only to step past them.
      long count = this.readUnsignedInt(decodeString(""), decodeString(""));
      this.readUnsignedInt(decodeString(""), decodeString(""));
      this.readUnsignedInt(decodeString(""), decodeString(""));
      int index = 0;
      int checking = flag ? 0 : 1;

      while(true) {
         if (checking != 0) {
            if ((long)index < count) {
               checking = 0;
               continue;
            }

            this.traceValue(decodeString(""), label, buffer.toString());
            this.traceEnd();
            if (!flag) {
               return buffer.toString();
            }
         } else {
            // Each unit goes through readUnsignedShort, so with alignment on each one is
            // 2-aligned, which holds anyway after the 4-aligned counts.
            buffer.append((char)this.readUnsignedShort((String)null, (String)null));
         }

         ++index;
         checking = 1;
      }
   }

   String readNarrowString(String label) throws IOException {
      boolean flag = Dispatch.controlFlag;
      this.traceBegin(decodeString(""));
      StringBuffer buffer = new StringBuffer();
      // Bytes are read until a zero byte, which is consumed but not appended; each byte becomes
      // the char with the same code (0-255), and end of stream before the zero throws
      // EOFException.
      int value = this.input.read();
      int checking = flag ? 0 : 1;

      while(true) {
         if (checking != 0) {
            if (value < 0) {
               throw new EOFException();
            }

            if (value != 0) {
               checking = 0;
               continue;
            }

            this.traceValue(decodeString(""), label, buffer.toString());
            this.traceEnd();
            if (!flag) {
               return buffer.toString();
            }
         } else {
            buffer.append((char)value);
         }

         value = this.input.read();
         checking = 1;
      }
   }

   String readZeroTerminatedWide(String label) throws IOException {
      boolean flag = Dispatch.controlFlag;
      StringBuffer buffer = new StringBuffer();
      // 16-bit units are read until a zero unit, which is consumed but not added to the result.
      int value = this.readUnsignedShort((String)null, (String)null);
      int checking = flag ? 0 : 1;

      while(true) {
         if (checking != 0) {
            if (value != 0) {
               checking = 0;
               continue;
            }

            this.traceValue(decodeString(""), label, buffer.toString());
            if (!flag) {
               return buffer.toString();
            }
         } else {
            buffer.append((char)value);
         }

         value = this.readUnsignedShort((String)null, (String)null);
         checking = 1;
      }
   }

   /**
    * Reads exactly length 16-bit units with no count prefix or terminator; a length of zero or
    * less returns an empty string.
    */
   String readWideChars(String label, int length) throws IOException {
      boolean flag = Dispatch.controlFlag;
      StringBuffer buffer = new StringBuffer();
      int index = 0;
      int checking = flag ? 0 : 1;

      while(true) {
         if (checking != 0) {
            if (index < length) {
               checking = 0;
               continue;
            }

            if (!flag) {
               this.traceValue(decodeString(""), label, buffer.toString());
               return buffer.toString();
            }
         }

         buffer.append((char)this.readUnsignedShort((String)null, (String)null));
         ++index;
         checking = 1;
      }
   }

   long readHyper(String section, String label) throws IOException {
      // Each half is a separate unsigned int read, so alignEnabled only ensures a 4-byte boundary
      // here; readAlignedHyper adds the 8-byte one.
      long first = this.readUnsignedInt((String)null, (String)null);
      long second = this.readUnsignedInt((String)null, (String)null);
      long value = 0L;
      if (this.littleEndian) {
         // In little-endian order the first word is the low half: first 1 and second 2 give
         // 0x0000000200000001. The mask keeps a low half with bit 31 set from spreading into the
         // upper 32 bits.
         value = second << 32 | first & 4294967295L;
         value = Dispatch.controlFlag ? first << 32 | second & 4294967295L : value;
      } else {
         value = first << 32 | second & 4294967295L;
      }

      // The value is traced only when both section and label are given, so internal callers that
      // pass nulls stay out of the trace.
      if (label != null && section != null) {
         this.traceValue(section, label, value);
      }

      return value;
   }

   long readAlignedHyper(String section, String label) throws IOException {
      this.align(8);
      return this.readHyper(section, label);
   }

   final float readFloatLogged(String section, String label) throws IOException {
      // The int is read with null labels so that only the float's text form is traced below.
      float value = Float.intBitsToFloat(this.readInt((String)null, (String)null));
      this.traceValue(section, label, (new StringBuffer()).append(value).append("").toString());
      return value;
   }

   final double readDouble(String section, String label) throws IOException {
      // Doubles are always read on an 8-byte boundary, because readAlignedHyper aligns whatever
      // alignEnabled says.
      double value = Double.longBitsToDouble(this.readAlignedHyper((String)null, (String)null));
      this.traceValue(section, label, (new StringBuffer()).append(value).append("").toString());
      return value;
   }

   final Date readDate(String label) throws IOException {
      // The date travels as a double that NDRStream.comDateToJavaDate turns into a Date; the
      // double itself is read untraced.
      Date date = NDRStream.comDateToJavaDate(this.readDouble((String)null, (String)null));
      this.traceValue(decodeString(""), label, date.toString());
      return date;
   }

   // XORs each character with a repeating five-value key.
   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;

      for(int length = chars.length; index < length; ++index) {
         byte key;
         switch(index % 5) {
         case 0:
            key = 3;
            break;
         case 1:
            key = 53;
            break;
         case 2:
            key = 44;
            break;
         case 3:
            key = 50;
            break;
         default:
            key = 89;
         }

         // XOR with the same key undoes itself, so applying this method twice returns the original
         // text.
         chars[index] = (char)(chars[index] ^ key);
      }

      return new String(chars);
   }
}
