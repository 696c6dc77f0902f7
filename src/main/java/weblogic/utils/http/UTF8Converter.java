/*
 * Decodes a byte range as UTF-8 into a String, one lead byte at a time, handling one- to four-byte
 * sequences. The bytes are copied first, then walked with an input index e and an output index p.
 * Each bad lead byte, wrong continuation byte or sequence cut off at the end produces one
 * replacement character. Four-byte sequences become a UTF-16 surrogate pair, and only planes 1
 * through 16 are accepted.
 */
package weblogic.utils.http;

/**
 * An internal class used for fast UTF8 to Unicode conversion.
 * Handles encoding up to Plane 16.
 *
 * @exclude
 */
class UTF8Converter {
    /**
     * Replacement character written in place of each undecodable sequence.
     */
    private static char subChar = '\ufffd';

    public static String convert(byte[] ba, int off, int len)
    {
        if (len < 0)
            throw new StringIndexOutOfBoundsException("length must be >= 0");
        if (off < 0)
            throw new StringIndexOutOfBoundsException("offset must be >= 0");
        // Written as ba.length - len so that off + len cannot overflow; with ba.length 10, off 8
        // and len 3, 8 > 7 throws.
        if (off > ba.length - len)
            throw new StringIndexOutOfBoundsException(off);

        byte[] lba = new byte[len];
        // One char per input byte is enough, because a four-byte sequence yields only two chars.
        char[] result = new char[len];
        System.arraycopy(ba, off, lba, 0, len);
        int p = 0;
        int e = 0;

        for (; e < len; e++) {
            // The mask makes the byte unsigned, 0 to 255.
            int c1 = lba[e] & 0xff;

            // 1 byte sequence.
            if ((c1 & 0x80) == 0) {
                result[p] = (char)c1;
                p++;
            }
            else if ((c1 & 0xe0) == 0xc0) {
                int c2 = -1;
                if (++e >= len) {
                    result[p++] = subChar;
                    break;
                }
                c2 = lba[e] & 0xff;
                if ((c2 & 0xc0) != 0x80) {
                    result[p] = subChar;
                    // Stepping e back lets the loop increment revisit the offending byte as a new
                    // lead byte, so it is not swallowed.
                    e--;
                }
                else {
                    // 2 byte sequence.
                    result[p] = (char)((( c1 << 6) & 0x07c0) | (c2 & 0x003f));
                }
                p++;
            }
            // 3 byte sequence.
            else if ((c1 & 0xf0) == 0xe0) {
                int c2 = -1;
                if (++e >= len) {
                    result[p++] = subChar;
                    break;
                }
                c2 = lba[e] & 0xff;
                if ( (c2 & 0xc0) != 0x80 ) {
                    result[p] = subChar;
                    e--;
                }
                else {
                    int c3 = -1;
                    if (++e < len) {
                        c3 = lba[e] & 0xff;
                        if ((c3 & 0xc0) != 0x80) {
                            result[p] = subChar;
                            // Rewinds to just after c1, so c2 and c3 are decoded again on their
                            // own.
                            e -= 2;
                        }
                        else {
                            result[p] = (char)( ((c1 << 12) & 0xf000) |
                                                ((c2 << 6)  & 0x0fc0) |
                                                ((c3 & 0x3f)));
                        }
                    }
                    else {
                        result[p] = subChar;
                        e -= 2;
                    }
                }
                p++;
            }
            // 4 byte sequence.
            else if ((c1 & 0xf8) == 0xf0) {
                int c2 = -1;
                if (++e >= len) {
                    result[p++] = subChar;
                    break;
                }
                c2 = lba[e] & 0xff;
                if ( (c2 & 0xc0) != 0x80 ) {
                    result[p] = subChar;
                    e--;
                }
                else {
                    int c3 = -1;
                    if (++e < len) {
                        c3 = lba[e] & 0xff;
                        if ((c3 & 0xc0) != 0x80) {
                            result[p] = subChar;
                            e -= 2;
                        }
                        else {
                            int c4 = -1;
                            if (++e < len) {
                                c4 = lba[e] & 0xff;
                                if ((c4 & 0xc0) != 0x80) {
                                    result[p] = subChar;
                                    e -= 3;
                                }
                                else {
                                    // Takes the plane number from 3 bits of c1 and 2 bits of c2;
                                    // for F0 9F 98 80 this is 1. Plane 0 and planes above 16 are
                                    // replaced.
                                    int code = ((c1 << 2) & 0x1c) |
                                               ((c2 >> 4) & 0x03);
                                    if (code > 0x10 || code == 0) {
                                        result[p] = subChar;
                                        e -= 3;
                                    }
                                    else {
                                        // Convert this to a UTF-16 surrogate pair.
                                        c1 =  ((code - 1) & 0x0f);
                                        int h = 0xd800 | ((c1 << 6) & 0x03C0) |
                                                         ((c2 << 2) & 0x003C) |
                                                         ((c3 >> 4) & 0x0003);
                                        int l = 0xdc00 | ((c3 << 6) & 0x03C0) |
                                                          (c4 & 0x0003f);
                                        // This p++ and the one after the branch together step past
                                        // both surrogates.
                                        result[p++] = (char)h;
                                        result[p] = (char)l;
                                    }
                                }
                            }
                            else {
                                result[p] = subChar;
                                e -= 3;
                            }
                        }
                    }
                    else {
                        result[p] = subChar;
                        e -= 2;
                    }
                }
                p++;
            }
            else {
                // Covers continuation bytes without a lead and bytes 0xF8 to 0xFF, one replacement
                // each.
                result[p++] = subChar;
            }
        }
        // Only the first p chars hold output; the rest of result is unused.
        return new String(result, 0, p);
    }
}
