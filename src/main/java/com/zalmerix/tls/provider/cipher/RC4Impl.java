/*
 * Holds the RC4 state. init fills sBox from the key and zeroes x and y, and transform resumes from
 * the x, y and sBox left by the previous call.
 */
package com.zalmerix.tls.provider.cipher;

final class RC4Impl 
{
	private byte[] sBox = new byte[256];
	private int x;
	private int y;

  // RC4 key schedule
  public void init (byte[] key)
  {
		byte[] kBox = new byte[256];
		for (int i=0, k=0; i < 256; i++) {
			sBox[i] = (byte)i;
			// An empty key throws ArrayIndexOutOfBoundsException here. A shorter key repeats, so a
			// 5-byte key fills kBox with its bytes 0..4 over and over.
			kBox[i] = key[k++];
			if (k == key.length) k = 0;
		}
		for (int i=0, j=0; i < 256; i++) {
			// sBox holds signed bytes, but masking still gives the sum mod 256: with j=0,
			// sBox[i]=(byte)200=-56 and kBox[i]=10, the result is -46 & 0xFF = 210.
			j = (j + sBox[i] + kBox[i]) & 0xFF;
			byte t = sBox[i];
			sBox[i] = sBox[j];
			sBox[j] = t;
		}
		x = 0;
		y = 0;
  }

  // XORs the key stream into buf in place
  public void transform (byte[] buf)
  {
    int x = this.x;
    int y = this.y;
    int pos = 0;
    for (int len = buf.length, i = len;
         i > 0; i--) {
      x = (x+1) & 0xFF;
      y = (y+sBox[x]) & 0xFF;
      byte t = sBox[x]; sBox[x] = sBox[y]; sBox[y] = (byte)(t & 0xFF);
      int j = (sBox[x] + sBox[y]) & 0xFF;
      buf[pos++] ^= sBox[j];
    }
    this.x = x;
    this.y = y;
  }
}
