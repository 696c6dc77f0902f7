/*
 * Declares random-byte supply: one byte, n new bytes, or a filled array.
 */
package weblogic.security;

public interface RandomBytes
{

  byte getRandomByte();

  byte[] getRandomBytes(int n);

  byte[] getRandomBytes(byte[] rb);

}
