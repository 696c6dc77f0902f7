package COM.rsa.jsafe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.SecureRandom;

/**
 * Each public method taking JCMPInteger arguments casts them to JCMPInt and forwards to a
 * package-private overload, so another JCMPInteger implementation fails with ClassCastException.
 */
public final class JCMPInt implements JCMPInteger, Cloneable, Serializable {
    /**
     * Magnitude as little-endian words of 31 bits each, word 0 lowest. Bit 31 of a stored word can
     * hold leftover carry or borrow bits, so reads mask with 2147483647 or pick only bits below
     * 31. The array may be longer than valueLen and is reused across assignments.
     */
    private int[] value;
    /**
     * Count of words in use; 0 means the value has not been set, and most operations throw
     * JSAFE_InputException on such an operand. After normalize the top used word is non-zero
     * unless the value is zero, which is stored with valueLen 1.
     */
    private int valueLen;
    /**
     * Cached bit length, -1 when unknown; getBitLength fills it in, and normalize, propagateCarry,
     * propagateBorrow and expandValue reset it after the words change.
     */
    private int bitLength = -1;
    private transient ObfuscatorItem valueOI;
    private boolean registeredWithObfuscator = false;
    private boolean currentlyObfuscated = false;
    /**
     * Word width used throughout; the code below writes 31 and 2147483647 as literals rather than
     * through these constants.
     */
    private static final int BITS_PER_WORD = 31;
    private static final int VALUE_INITIAL_MASK = 2147483647;
    private static final long VALUE_INITIAL_MASK_L = 2147483647L;

    /**
     * Stores a single non-negative int, which fits in one 31-bit word; a negative input leaves the
     * object unset before throwing.
     */
    public void setValue(int number) throws JSAFE_InputException {
        if (number < 0) {
            this.resetVariables();
            throw new JSAFE_InputException("Input to building a JCMPInt was negative.");
        } else {
            if (this.value == null) {
                this.value = new int[1];
            } else {
                this.resetVariables();
            }

            this.value[0] = number;
            this.valueLen = 1;
        }
    }

    public void setValue(JCMPInteger other) throws JSAFE_InputException {
        this.setValue((JCMPInt) other);
    }

    /**
     * Copies another value's used words into this one, growing the array only when it is too
     * short. An unset source leaves this unset without throwing. The copy is normalized, so
     * leading zero words in the source are dropped.
     */
    void setValue(JCMPInt other) throws JSAFE_InputException {
        if (other.valueLen == 0) {
            this.resetVariables();
        } else {
            if (this.value == null || this.value.length < other.valueLen) {
                // clearSensitiveData deregisters and discards the old array before a larger one is
                // allocated.
                this.clearSensitiveData();
                this.value = new int[other.valueLen];
            } else {
                this.resetVariables();
            }

            this.valueLen = other.valueLen;
            if (other.currentlyObfuscated) {
                other.deobfuscate();
                System.arraycopy(other.value, 0, this.value, 0, other.valueLen);
                other.obfuscate();
                this.normalize();
            } else {
                System.arraycopy(other.value, 0, this.value, 0, other.valueLen);
                this.normalize();
            }

        }
    }

    /**
     * Parses an unsigned big-endian octet string from octets[offset, offset + length). Inputs of
     * up to four octets are assembled into one int; longer inputs are packed from the last octet
     * upward into 31-bit words. A null array, non-positive length or a range beyond the array
     * leaves this unset and throws.
     */
    public void setValue(byte[] octets, int offset, int length) throws JSAFE_InputException {
        if (octets != null && length > 0 && offset >= 0 && offset + length <= octets.length) {
            if (length <= 4) {
                int word = 0;

                // Big-endian accumulation: for {0x01, 0x02} the word goes 0x01, then 0x0102.
                do {
                    word <<= 8;
                    word |= octets[offset] & 255;
                    --length;
                    ++offset;
                } while (length > 0);

                // A non-negative int has at most 31 bits, so the one-word setValue(int) path
                // applies.
                if (word >= 0) {
                    this.setValue(word);
                } else {
                    // Four octets with the top bit set give a 32-bit value, which needs a second
                    // word holding just that top bit.
                    if (this.value != null && this.value.length >= 2) {
                        this.resetVariables();
                    } else {
                        this.clearSensitiveData();
                        this.value = new int[2];
                    }

                    // Bit 31 of a word does not belong to the value; it spills into the next word.
                    this.value[1] = 1;
                    this.value[0] = word;
                    this.valueLen = 2;
                    this.bitLength = 32;
                }
            } else {
                // Words needed is the bit count divided by 31, rounded up: five octets are 40
                // bits, so (40 + 30) / 31 = 2 words.
                int wordCount = (length * 8 + 31 - 1) / 31;
                if (this.value != null && this.value.length >= wordCount) {
                    this.resetVariables();
                } else {
                    this.clearSensitiveData();
                    this.value = new int[wordCount];
                }

                this.valueLen = wordCount;
                int wordIndex = 0;
                // octetIndex starts at the least significant octet; shift is where the next octet
                // lands in the current word and bitsFree how many of its 31 bits are still open.
                int octetIndex = offset + length - 1;
                int bitsFree = 31;
                int shift = 0;
                // Only word 0 needs clearing because every later word is first written by plain
                // assignment of a spill value before any OR into it, so stale words in a reused
                // array do not leak in.
                this.value[0] = 0;

                // Octets are read from the least significant end and packed into 31-bit words.
                while (length > 0) {
                    // Whole octets go in while at least 8 bits are free: three octets move
                    // bitsFree from 31 to 7 and shift from 0 to 24.
                    while (bitsFree >= 8 && length > 0) {
                        this.value[wordIndex] |= (octets[octetIndex] & 255) << shift;
                        bitsFree -= 8;
                        --length;
                        --octetIndex;
                        shift += 8;
                    }

                    // Stopping when the last octet fit exactly avoids starting a word that would
                    // stay unused.
                    if (length == 0) {
                        break;
                    }

                    // The octet straddles two words. With bitsFree 7, its top bit (octet >>> 7)
                    // spills to the next word, while OR-ing octet << 24 puts its low 7 bits at
                    // bits 24..30 and the spilled bit into bit 31, which readers mask off. The
                    // next word then starts at shift 8 - 7 = 1 with 30 bits free.
                    int spill = (octets[octetIndex] & 255) >>> bitsFree;
                    this.value[wordIndex] |= (octets[octetIndex] & 255) << shift;
                    ++wordIndex;
                    --length;
                    --octetIndex;
                    shift = 8 - bitsFree;
                    bitsFree = 31 - shift;
                    this.value[wordIndex] = spill;
                }

                // Leading zero octets in the input give zero top words, which normalize trims.
                this.normalize();
            }
        } else {
            this.resetVariables();
            throw new JSAFE_InputException("Bad octet string passed to JCMPInt building method.");
        }
    }

    /**
     * Makes this a zero value (valueLen 1) backed by an array of at least length words, all zero,
     * so multiply, divide and the Montgomery routines can accumulate into indices up to length - 1
     * without reallocating.
     */
    public void setVectorZero(int length) throws JSAFE_InputException {
        if (length <= 0) {
            this.resetVariables();
            throw new JSAFE_InputException("Cannot build a JCMPInt of length less than or equal to 0.");
        } else {
            // A reused array is zeroed over its full length, not only the first length words,
            // because accumulating routines such as vectorMultiply read words at and past
            // valueLen.
            if (this.value != null && this.value.length >= length) {
                this.resetVariables();

                for (int index = 0; index < this.value.length; ++index) {
                    this.value[index] = 0;
                }

                this.valueLen = 1;
            } else {
                // An array that is too short is released through clearSensitiveData before a new
                // zero-filled one is allocated.
                this.clearSensitiveData();
                this.value = new int[length];
                this.valueLen = 1;
            }

        }
    }

    /**
     * Returns the minimal unsigned big-endian encoding with at least one octet, so zero becomes
     * {0}. Throws on an unset value.
     */
    public byte[] toOctetString() throws JSAFE_InputException {
        if (this.valueLen == 0) {
            throw new JSAFE_InputException("Cannot convert to octet string, JCMPInt not set.");
        } else {
            // The entry state is saved so the finally block restores it even if conversion throws.
            boolean wasObfuscated = this.currentlyObfuscated;
            if (this.currentlyObfuscated) {
                this.deobfuscate();
            }

            try {
                // Single word: the count of significant octets is found by testing the top three
                // octet positions. For 0x1234 the two upper tests find zero, giving two octets
                // {0x12, 0x34}.
                if (this.valueLen == 1) {
                    int octetCount = 4;
                    int word = this.value[0] & 2147483647;
                    if ((word & -16777216) == 0) {
                        --octetCount;
                        if ((word & 16711680) == 0) {
                            --octetCount;
                            if ((word & '\uff00') == 0) {
                                --octetCount;
                            }
                        }
                    }

                    byte[] single = new byte[octetCount];
                    int index = octetCount - 1;

                    for (int shift = 0; index >= 0; shift += 8) {
                        single[index] = (byte) (word >>> shift & 255);
                        --index;
                    }

                    return single;
                }

                // The multi-word path sizes its output from the bit length, so it is computed
                // first when unknown.
                if (this.bitLength == -1) {
                    this.getBitLength();
                }

                // Rounds bits up to octets: a 34-bit value needs 5 octets.
                int octetCount = (this.bitLength + 7) / 8;
                byte[] octets = new byte[octetCount];
                int wordIndex = 0;
                int octetIndex = octetCount - 1;
                // bitsLeft counts bits of the current word not yet emitted and pending holds a
                // partial octet carried between words; octets are filled from the last, least
                // significant, position toward index 0.
                int bitsLeft = 0;
                byte pending = 0;

                // Trace: the first word emits three octets from bits 0..23, leaving its top 7 bits
                // in pending. For the next word bitsLeft is 7, so its lowest bit is OR-ed in at
                // bit 7 of pending to complete an octet, the word is shifted right by 1, and 30
                // bits remain.
                do {
                    int word = this.value[wordIndex] & 2147483647;
                    ++wordIndex;
                    if (bitsLeft != 0) {
                        octets[octetIndex] = pending;
                        octets[octetIndex] = (byte) (octets[octetIndex] | (byte) (word << bitsLeft & 255));
                        word >>>= 8 - bitsLeft;
                        bitsLeft = 31 - (8 - bitsLeft);
                        --octetIndex;
                    } else {
                        bitsLeft = 31;
                    }

                    int shift = 0;

                    // The strict test bitsLeft > 8 sends a final run of exactly 8 bits to pending;
                    // the next word then adds nothing to it, since a shift by 8 leaves no bits in
                    // the low octet, and starts with 31 fresh bits. The octetIndex test keeps the
                    // high zero bits of the top word out of the array.
                    while (bitsLeft > 8 && octetIndex >= 0) {
                        octets[octetIndex] = (byte) (word >>> shift & 255);
                        --octetIndex;
                        bitsLeft -= 8;
                        shift += 8;
                    }

                    pending = (byte) (word >>> shift & 255);
                } while (wordIndex < this.valueLen);

                // After the last word, pending still holds the most significant octet unless the
                // loop already wrote index 0.
                if (octetIndex == 0) {
                    octets[octetIndex] = pending;
                }

                return octets;
            } finally {
                if (wasObfuscated) {
                    this.obfuscate();
                }

            }
        }
    }

    public byte[] toFixedLenOctetString(int length) throws JSAFE_InputException {
        byte[] octets = this.toOctetString();
        if (octets.length == length) {
            return octets;
        } else {
            if (octets.length > length) {
                JSAFE_Obfuscator.overwrite(octets);
                throw new JSAFE_InputException("The JCMPInt is too large for the fixed length requested.");
            } else {
                byte[] padded = new byte[length];
                int target = length - octets.length;
                int source = 0;

                while (source < octets.length) {
                    padded[target] = octets[source];
                    ++source;
                    ++target;
                }

                JSAFE_Obfuscator.overwrite(octets);
                return padded;
            }
        }
    }

    /**
     * Returns 0 for an unset value and 1 for zero. Otherwise it counts 31 bits per lower word plus
     * the width of the top word, found by testing 16-, 8- and 4-bit steps and then single bits.
     * For valueLen 2 and top word 5 that is 31 + 3 = 34. The result is cached in bitLength.
     */
    public int getBitLength() {
        if (this.valueLen == 0) {
            return 0;
        } else if (this.bitLength != -1) {
            return this.bitLength;
        } else {
            int topWord;
            // Only the top word is read, and the value is returned to its prior state immediately.
            if (this.currentlyObfuscated) {
                this.deobfuscate();
                topWord = this.value[this.valueLen - 1] & 2147483647;
                this.obfuscate();
            } else {
                topWord = this.value[this.valueLen - 1] & 2147483647;
            }

            if (this.valueLen == 1 && topWord == 0) {
                this.bitLength = 1;
                return this.bitLength;
            } else {
                this.bitLength = (this.valueLen - 1) * 31;
                if ((topWord & -65536) != 0) {
                    this.bitLength += 16;
                    topWord >>>= 16;
                }

                if ((topWord & '\uff00') != 0) {
                    this.bitLength += 8;
                    topWord >>>= 8;
                }

                if ((topWord & 240) != 0) {
                    this.bitLength += 4;
                    topWord >>>= 4;
                }

                while (topWord != 0) {
                    ++this.bitLength;
                    topWord >>>= 1;
                }

                return this.bitLength;
            }
        }
    }

    /**
     * Returns bit index of the magnitude, or 0 for any index at or beyond the bit length; index 40
     * reads bit 9 of word 1. Throws on an unset value or a negative index.
     */
    public int getBit(int index) throws JSAFE_InputException {
        if (this.valueLen == 0) {
            throw new JSAFE_InputException("Cannot get bit from JCMPInt, it has not been set.");
        } else if (index < 0) {
            throw new JSAFE_InputException("Cannot get bit at negative index.");
        } else {
            boolean wasObfuscated = this.currentlyObfuscated;
            if (this.currentlyObfuscated) {
                this.deobfuscate();
            }

            int bit;
            try {
                if (this.bitLength == -1) {
                    this.getBitLength();
                }

                // Indices at or past bitLength are answered without touching value, so no read
                // goes beyond the used words.
                if (this.bitLength > index) {
                    int wordIndex = index / 31;
                    int bitIndex = index % 31;
                    bit = this.value[wordIndex] >>> bitIndex & 1;
                    return bit;
                }

                bit = 0;
            } finally {
                if (wasObfuscated) {
                    this.obfuscate();
                }

            }

            return bit;
        }
    }

    /**
     * Sets bit index to 1 when bitValue is non-zero and to 0 otherwise. Clearing a bit above the
     * top word changes nothing, while setting one grows the value with zero words up to the needed
     * word.
     */
    public void setBit(int index, int bitValue) throws JSAFE_InputException {
        if (this.valueLen == 0) {
            throw new JSAFE_InputException("Cannot set bit in JCMPInt, it has no value yet.");
        } else if (index < 0) {
            throw new JSAFE_InputException("Cannot set bit at negative index.");
        } else {
            int wordIndex = index / 31;
            int bitIndex = index % 31;
            if (wordIndex >= this.valueLen) {
                if (bitValue != 0) {
                    // For valueLen 1 and index 40: wordIndex 1 and bitIndex 9, so one extra word
                    // holding 1 << 9 is appended.
                    int extraLen = wordIndex - this.valueLen + 1;
                    int[] extra = new int[extraLen];
                    extra[extraLen - 1] = 1 << bitIndex;
                    if (this.currentlyObfuscated) {
                        this.deobfuscate();
                        this.expandValue(extra, 0, extraLen);
                        this.obfuscate();
                    } else {
                        this.expandValue(extra, 0, extraLen);
                    }

                    // The temporary holds a bit of the value, so it is zeroed after being copied
                    // in.
                    extra[extraLen - 1] = 0;
                }

            } else {
                boolean wasObfuscated = this.currentlyObfuscated;
                if (this.currentlyObfuscated) {
                    this.deobfuscate();
                }

                try {
                    int word = this.value[wordIndex];
                    int mask = 1 << bitIndex;
                    // Clears the target bit then ORs in the new one; normalize drops a top word
                    // the clearing emptied and invalidates the cached bit length.
                    this.value[wordIndex] = word & ~mask | (bitValue != 0 ? mask : 0);
                    this.normalize();
                } finally {
                    if (wasObfuscated) {
                        this.obfuscate();
                    }

                }

            }
        }
    }

    /**
     * Sets this to 2^exponent. For exponent 40: 40 / 31 + 1 = 2 words, bitLength 41, and bit 40 %
     * 31 = 9 of word 1 is set. A negative exponent leaves this unset and throws.
     */
    public void setPowerOfTwo(int exponent) throws JSAFE_InputException {
        if (exponent < 0) {
            this.resetVariables();
            throw new JSAFE_InputException("Cannot create a JCMPInt with a negative exponent.");
        } else {
            int wordCount = exponent / 31 + 1;
            if (this.value != null && this.value.length >= wordCount) {
                this.resetVariables();

                for (int index = 0; index < wordCount; ++index) {
                    this.value[index] = 0;
                }
            } else {
                this.clearSensitiveData();
                this.value = new int[wordCount];
            }

            this.valueLen = wordCount;
            this.bitLength = exponent + 1;
            exponent %= 31;
            this.value[this.valueLen - 1] |= 1 << exponent;
        }
    }

    public int compareTo(JCMPInteger other) throws JSAFE_InputException {
        return this.compareTo((JCMPInt) other);
    }

    /**
     * Returns 1, 0 or -1 for this greater than, equal to or less than other. Ranking first by
     * valueLen is valid only because both values are normalized, so a longer value has a non-zero
     * top word; equal lengths are compared word by word from the top with bit 31 masked off.
     */
    int compareTo(JCMPInt other) throws JSAFE_InputException {
        if (this.valueLen == 0 || other.valueLen == 0) {
            throw new JSAFE_InputException("Cannot compare JCMPInt's, one or both are not set.");
        } else if (this.valueLen > other.valueLen) {
            return 1;
        } else if (this.valueLen < other.valueLen) {
            return -1;
        } else {
            int obfuscatedFlags = 0;
            if (this.currentlyObfuscated) {
                obfuscatedFlags |= 1;
            }

            if (other.currentlyObfuscated) {
                obfuscatedFlags |= 2;
            }

            if (obfuscatedFlags != 0) {
                this.deobfuscateOperands(obfuscatedFlags, this, other, (JCMPInt) null);
            }

            int result;
            try {
                int comparison = 0;

                for (int index = this.valueLen - 1; index >= 0; --index) {
                    int word = this.value[index] & 2147483647;
                    int otherWord = other.value[index] & 2147483647;
                    if (word != otherWord) {
                        if (word > otherWord) {
                            comparison = 1;
                        } else {
                            comparison = -1;
                        }
                        break;
                    }
                }

                result = comparison;
            } finally {
                if (obfuscatedFlags != 0) {
                    this.reobfuscateOperands(obfuscatedFlags, this, other, (JCMPInt) null);
                }

            }

            return result;
        }
    }

    public void add(JCMPInteger addend, JCMPInteger sum) throws JSAFE_InputException {
        this.add((JCMPInt) addend, (JCMPInt) sum);
    }

    /**
     * sum takes a copy of this and then has addend added in place, so sum must not be the same
     * object as addend. On failure sum is left unset.
     */
    void add(JCMPInt addend, JCMPInt sum) throws JSAFE_InputException {
        sum.setValue(this);

        try {
            sum.addInPlace(addend);
        } catch (JSAFE_InputException e) {
            sum.resetVariables();
            throw e;
        }
    }

    /**
     * Adds a signed int. The masked low word plus addend lies between -2^31 and 2^32 - 2; a result
     * that is negative as an int means the 31-bit word overflowed or went below zero, and its low
     * 31 bits are already correct modulo 2^31.
     */
    public void addInPlace(int addend) throws JSAFE_InputException {
        if (this.valueLen == 0) {
            throw new JSAFE_InputException("Cannot add to JCMPInt, it is not set.");
        } else {
            boolean wasObfuscated = this.currentlyObfuscated;
            if (this.currentlyObfuscated) {
                this.deobfuscate();
            }

            try {
                this.value[0] = (this.value[0] & 2147483647) + addend;
                // A non-negative int means the sum stayed within 31 bits, so no carry or borrow
                // arises.
                if (this.value[0] >= 0) {
                    this.normalize();
                } else {
                    // A negative addend means a borrow of 1 from word 1, a positive one a carry of
                    // 1: for 0x7FFFFFFF + 1 the int becomes 0x80000000, whose low 31 bits are 0,
                    // and word 1 is incremented. A borrow on a one-word value throws, which is how
                    // a negative result is reported.
                    if (addend < 0) {
                        this.propagateBorrow(1);
                    } else {
                        this.propagateCarry(1);
                    }

                    this.normalize();
                }
            } finally {
                if (wasObfuscated) {
                    this.obfuscate();
                }

            }

        }
    }

    public void addInPlace(JCMPInteger addend) throws JSAFE_InputException {
        this.addInPlace((JCMPInt) addend);
    }

    /**
     * Adds addend into this. Words of addend above this.valueLen are first appended unchanged,
     * then the overlapping low words are summed with carry, and a final carry is pushed upward
     * from the end of the overlap.
     */
    void addInPlace(JCMPInt addend) throws JSAFE_InputException {
        if (this.valueLen != 0 && addend.valueLen != 0) {
            int obfuscatedFlags = 0;
            if (this.currentlyObfuscated) {
                obfuscatedFlags |= 1;
            }

            if (addend.currentlyObfuscated) {
                obfuscatedFlags |= 2;
            }

            if (obfuscatedFlags != 0) {
                this.deobfuscateOperands(obfuscatedFlags, this, addend, (JCMPInt) null);
            }

            try {
                int commonLen;
                if (addend.valueLen > this.valueLen) {
                    commonLen = this.valueLen;
                    int extraLen = addend.valueLen - this.valueLen;
                    this.expandValue(addend.value, this.valueLen, extraLen);
                } else {
                    commonLen = addend.valueLen;
                }

                int carry = 0;

                for (int index = 0; index < commonLen; ++index) {
                    // Two masked words plus a carry are at most 2^32 - 1, so the int keeps every
                    // bit; bit 31 becomes the carry and is left in the stored word, where reads
                    // mask it.
                    int sum = (this.value[index] & 2147483647) + ((addend.value[index] & 2147483647) + carry);
                    carry = sum >>> 31;
                    this.value[index] = sum;
                }

                // propagateCarry appends a new top word when the carry passes the last word.
                if (carry != 0) {
                    this.propagateCarry(commonLen);
                }

                this.normalize();
            } finally {
                if (obfuscatedFlags != 0) {
                    this.reobfuscateOperands(obfuscatedFlags, this, addend, (JCMPInt) null);
                }

            }

        } else {
            throw new JSAFE_InputException("Cannot add, one or both of the addends are not set.");
        }
    }

    public void subtract(JCMPInteger subtrahend, JCMPInteger difference) throws JSAFE_InputException {
        this.subtract((JCMPInt) subtrahend, (JCMPInt) difference);
    }

    /**
     * difference gets a copy of this, then subtrahend is removed in place; a negative outcome
     * throws and leaves difference unset.
     */
    void subtract(JCMPInt subtrahend, JCMPInt difference) throws JSAFE_InputException {
        difference.setValue(this);

        try {
            difference.subtractInPlace(subtrahend);
        } catch (JSAFE_InputException e) {
            difference.resetVariables();
            throw e;
        }
    }

    /**
     * Delegates to addInPlace with the negated amount, so the carry and borrow handling there
     * applies.
     */
    public void subtractInPlace(int subtrahend) throws JSAFE_InputException {
        if (this.valueLen == 0) {
            throw new JSAFE_InputException("Cannot subtract from JCMPInt, it is not set.");
        } else {
            this.addInPlace(-subtrahend);
        }
    }

    public void subtractInPlace(JCMPInteger subtrahend) throws JSAFE_InputException {
        this.subtractInPlace((JCMPInt) subtrahend);
    }

    /**
     * Subtracts in place and requires this >= subtrahend: equality sets zero directly, and a
     * smaller this throws before any word changes.
     */
    void subtractInPlace(JCMPInt subtrahend) throws JSAFE_InputException {
        if (this.valueLen != 0 && subtrahend.valueLen != 0) {
            int obfuscatedFlags = 0;
            if (this.currentlyObfuscated) {
                obfuscatedFlags |= 1;
            }

            if (subtrahend.currentlyObfuscated) {
                obfuscatedFlags |= 2;
            }

            if (obfuscatedFlags != 0) {
                this.deobfuscateOperands(obfuscatedFlags, this, subtrahend, (JCMPInt) null);
            }

            try {
                int comparison = this.compareTo(subtrahend);
                if (comparison <= 0) {
                    if (comparison < 0) {
                        throw new JSAFE_InputException("JCMPInt computation yields negative result.");
                    }

                    this.value[0] = 0;
                    this.valueLen = 1;
                    this.bitLength = 1;
                } else {
                    int borrow = 0;

                    for (int index = 0; index < subtrahend.valueLen; ++index) {
                        // A difference below zero has bit 31 set, which becomes the borrow; its
                        // low 31 bits equal the difference plus 2^31, the correct borrowed word.
                        int difference = (this.value[index] & 2147483647) - borrow - (subtrahend.value[index] & 2147483647);
                        borrow = difference >>> 31;
                        this.value[index] = difference;
                    }

                    // Since this exceeds subtrahend, a borrow out of the low words is covered by a
                    // higher word of this.
                    if (borrow != 0) {
                        this.propagateBorrow(subtrahend.valueLen);
                    }

                    this.normalize();
                }
            } finally {
                if (obfuscatedFlags != 0) {
                    this.reobfuscateOperands(obfuscatedFlags, this, subtrahend, (JCMPInt) null);
                }

            }

        } else {
            throw new JSAFE_InputException("Cannot subtract, one or both of the operands are not set.");
        }
    }

    public void multiply(JCMPInteger factor, JCMPInteger product) throws JSAFE_InputException {
        this.multiply((JCMPInt) factor, (JCMPInt) product);
    }

    /**
     * Schoolbook product: product is zeroed with room for valueLen + factor.valueLen words, then
     * for each word i of this, factor times that word is added into product starting at word i.
     * product must differ from both operands, since zeroing it comes first.
     */
    void multiply(JCMPInt factor, JCMPInt product) throws JSAFE_InputException {
        if (this.valueLen != 0 && factor.valueLen != 0) {
            int obfuscatedFlags = 0;
            if (this.currentlyObfuscated) {
                obfuscatedFlags |= 1;
            }

            if (factor.currentlyObfuscated) {
                obfuscatedFlags |= 2;
            }

            if (obfuscatedFlags != 0) {
                this.deobfuscateOperands(obfuscatedFlags, this, factor, (JCMPInt) null);
            }

            try {
                product.setVectorZero(this.valueLen + factor.valueLen);

                for (int index = 0; index < this.valueLen; ++index) {
                    factor.vectorMultiply(this.value[index] & 2147483647, 0, factor.valueLen, product, index);
                }

                // vectorMultiply extends product.valueLen as it writes; normalize trims a top word
                // that stayed zero.
                product.normalize();
            } finally {
                if (obfuscatedFlags != 0) {
                    this.reobfuscateOperands(obfuscatedFlags, this, factor, (JCMPInt) null);
                }

            }

        } else {
            product.resetVariables();
            throw new JSAFE_InputException("Cannot multiply, one or both of the operands are not set.");
        }
    }

    // Adds multiplier * value[offset .. offset + count) into target, starting at targetIndex.
    private void vectorMultiply(int multiplier, int offset, int count, JCMPInt target, int targetIndex) {
        long factor = (long) multiplier;
        long carry = 0L;

        for (int index = 0; index < count; ++index) {
            long word = (long) (this.value[offset + index] & 2147483647);
            long addend = carry + (long) (target.value[targetIndex] & 2147483647);
            // word * factor is below 2^62, and the target word and carry added to it are each
            // below 2^32, so the sum fits in a long; its bits from 31 upward form the next carry.
            long product = word * factor + addend;
            carry = product >>> 31;
            target.value[targetIndex] = (int) product;
            ++targetIndex;
        }

        // The final carry is added to the word just past the run; target.value must be long enough
        // to hold that word, which callers arrange with setVectorZero.
        long sum = (long) (target.value[targetIndex] & 2147483647) + carry;
        long overflow = sum >>> 31;
        target.value[targetIndex] = (int) sum;
        // target.valueLen grows to cover every word written, which lets a product build up from a
        // valueLen of 1.
        if (targetIndex + 1 > target.valueLen) {
            target.valueLen = targetIndex + 1;
        }

        // A carry out of that word is passed further up by propagateCarry.
        if (overflow != 0L) {
            target.propagateCarry(targetIndex + 1);
        }

    }

    // Adds the squares of each word (the diagonal terms of a square) into target.
    private void addInTrace(JCMPInt target) {
        long carry = 0L;
        int index = 0;
        int targetIndex;

        // Word i's square goes to words 2i and 2i + 1: its low 31 bits plus the running carry into
        // word 2i, its high part plus that sum's carry into word 2i + 1, and bits above 31 of the
        // second sum carry into the next pair. target must have at least 2 * valueLen words.
        for (targetIndex = 0; index < this.valueLen; targetIndex += 2) {
            long word = (long) (this.value[index] & 2147483647);
            long lowTarget = (long) (target.value[targetIndex] & 2147483647);
            long highTarget = (long) (target.value[targetIndex + 1] & 2147483647);
            long square = word * word;
            long squareHigh = square >>> 31;
            long lowSum = lowTarget + ((square & 2147483647L) + carry);
            long highSum = highTarget + (squareHigh + (lowSum >>> 31));
            carry = highSum >>> 31;
            target.value[targetIndex] = (int) lowSum;
            target.value[targetIndex + 1] = (int) highSum;
            ++index;
        }

        if (targetIndex > target.valueLen) {
            target.valueLen = targetIndex;
        }

        // A carry past the last pair is pushed upward.
        if (carry != 0L) {
            target.propagateCarry(targetIndex);
        }

    }

    public void modMultiply(JCMPInteger factor, JCMPInteger modulus, JCMPInteger result) throws JSAFE_InputException {
        this.modMultiply((JCMPInt) factor, (JCMPInt) modulus, (JCMPInt) result);
    }

    /**
     * Multiplies into a temporary, reduces it into result, and clears the temporary even on
     * failure; result is left unset if any step throws.
     */
    void modMultiply(JCMPInt factor, JCMPInt modulus, JCMPInt result) throws JSAFE_InputException {
        JCMPInt product = new JCMPInt();

        try {
            this.multiply(factor, product);
            product.modReduce(modulus, result);
        } catch (JSAFE_InputException e) {
            result.resetVariables();
            throw e;
        } finally {
            product.clearSensitiveData();
        }

    }

    public void divide(JCMPInteger divisor, JCMPInteger quotient, JCMPInteger remainder) throws JSAFE_InputException {
        this.divide((JCMPInt) divisor, (JCMPInt) quotient, (JCMPInt) remainder);
    }

    /**
     * Long division on 31-bit words into caller objects quotient and remainder, which must differ
     * from this and divisor. The cases this < divisor, equality and equal bit lengths are answered
     * directly; otherwise both numbers are shifted left so the divisor's top word uses all 31
     * bits, quotient digits are estimated from the top remainder words and corrected, and the
     * remainder is shifted back at the end.
     */
    void divide(JCMPInt divisor, JCMPInt quotient, JCMPInt remainder) throws JSAFE_InputException {
        if (this.valueLen != 0 && divisor.valueLen != 0) {
            int obfuscatedFlags = 0;
            if (this.currentlyObfuscated) {
                obfuscatedFlags |= 1;
            }

            if (divisor.currentlyObfuscated) {
                obfuscatedFlags |= 2;
            }

            if (obfuscatedFlags != 0) {
                this.deobfuscateOperands(obfuscatedFlags, this, divisor, (JCMPInt) null);
            }

            try {
                // Trims any leading zero words so divisor.valueLen and its top word are meaningful
                // for sizing and for the estimates below.
                divisor.normalize();
                // Quotient room is valueLen + 2 - divisorLen words; a 5-word dividend and a 2-word
                // divisor give 5.
                int quotientLen = this.valueLen + 2 - divisor.valueLen;
                if (quotientLen > 0) {
                    quotient.setVectorZero(quotientLen);
                } else {
                    quotient.setValue(0);
                }

                // quotient is zero at this point, so comparing the divisor with it detects a zero
                // divisor.
                if (divisor.compareTo(quotient) == 0) {
                    quotient.resetVariables();
                    remainder.resetVariables();
                    throw new JSAFE_InputException("Cannot divide by zero.");
                }

                // this < divisor gives quotient 0 and remainder this; equality gives 1 and 0.
                int comparison = this.compareTo(divisor);
                if (comparison <= 0) {
                    if (comparison != 0) {
                        remainder.setValue(this);
                    } else {
                        quotient.setValue(1);
                        remainder.setValue(0);
                    }

                    return;
                }

                int dividendBits = this.getBitLength();
                int divisorBits = divisor.getBitLength();
                int index;
                // With equal bit lengths and this > divisor, this is below 2 * divisor, so the
                // quotient is exactly 1.
                if (dividendBits == divisorBits) {
                    quotient.setValue(1);
                    this.subtract(divisor, remainder);
                    return;
                }

                // Normalize so that the top word of the divisor uses all 31 bits.
                int shift = divisorBits % 31;
                // shift is how far the divisor must move left to fill its top word: a 40-bit
                // divisor has 40 % 31 = 9 bits there, so shift is 22 and it becomes 62 bits,
                // exactly two full words. A remainder of 0 means the top word is already full.
                if (shift != 0) {
                    shift = 31 - shift;
                }

                // The shifted divisor lives in a local array, while the shifted dividend is
                // written straight into remainder's array, which gets one extra word for the bits
                // pushed out of the top.
                int[] divisorWords = new int[divisor.valueLen];
                remainder.setVectorZero(this.valueLen + 1);
                int[] remainderWords = remainder.value;
                if (shift == 0) {
                    for (index = 0; index < this.valueLen; ++index) {
                        remainderWords[index] = this.value[index] & 2147483647;
                    }

                    for (index = 0; index < divisor.valueLen; ++index) {
                        divisorWords[index] = divisor.value[index] & 2147483647;
                    }
                } else {
                    // Word i becomes its own low (31 - shift) bits moved up plus the top shift
                    // bits of word i - 1; the top word's top shift bits go to the extra word.
                    int backShift = 31 - shift;
                    remainderWords[this.valueLen] = (this.value[this.valueLen - 1] & 2147483647) >>> backShift;

                    for (index = this.valueLen - 1; index > 0; --index) {
                        int high = this.value[index] << shift & 2147483647;
                        int low = this.value[index - 1] & 2147483647;
                        high |= low >>> backShift;
                        remainderWords[index] = high;
                    }

                    remainderWords[0] = this.value[0] << shift & 2147483647;

                    for (index = divisor.valueLen - 1; index > 0; --index) {
                        int high = divisor.value[index] << shift & 2147483647;
                        int low = divisor.value[index - 1] & 2147483647;
                        high |= low >>> backShift;
                        divisorWords[index] = high;
                    }

                    divisorWords[0] = divisor.value[0] << shift & 2147483647;
                }

                // Past this point only the local copies are read, so the operands are returned to
                // their prior state now and the flags are cleared so the finally block does not
                // repeat it.
                if (obfuscatedFlags != 0) {
                    this.reobfuscateOperands(obfuscatedFlags, this, divisor, (JCMPInt) null);
                    obfuscatedFlags = 0;
                }

                // valueLen covers the extra top word written by the shift before normalize trims
                // it.
                remainder.valueLen = this.valueLen + 1;
                remainder.normalize();
                int divisorLen = divisor.valueLen;
                // quotientIndex is the position of the highest quotient digit and topIndex the
                // current top of the partial remainder.
                int quotientIndex = remainder.valueLen - divisor.valueLen;
                int topIndex = remainder.valueLen - 1;
                int remainderIndex = remainder.valueLen - 1;
                int divisorIndex = divisorLen - 1;

                // Tests whether the top divisorLen remainder words are at least the divisor by
                // skipping equal words from the top; if so, the divisor is subtracted there once
                // and that quotient digit is 1.
                while (divisorIndex > 0 && remainderWords[remainderIndex] == divisorWords[divisorIndex]) {
                    --remainderIndex;
                    --divisorIndex;
                }

                if (remainderWords[remainderIndex] >= divisorWords[divisorIndex]) {
                    int borrow = 0;
                    int target = quotientIndex;

                    for (divisorIndex = 0; divisorIndex < divisorLen; ++target) {
                        int difference = remainderWords[target] - borrow - divisorWords[divisorIndex];
                        remainderWords[target] = difference & 2147483647;
                        borrow = difference >>> 31;
                        ++divisorIndex;
                    }

                    quotient.value[quotientIndex] = 1;
                }

                --quotientIndex;
                // lowWord, highWord and secondWord are the divisor's lowest, top and next-to-top
                // words; highWordShifted is highWord times 2^31, used by the correction loop.
                long lowWord = (long) divisorWords[0];
                long highWord = (long) divisorWords[divisorLen - 1];
                long secondWord = 0L;
                if (divisorLen > 1) {
                    secondWord = (long) divisorWords[divisorLen - 2];
                }

                long highWordShifted = highWord << 31;

                for (; quotientIndex >= 0; --quotientIndex) {
                    // The estimate divides the top two remainder words, read as a 62-bit number,
                    // by the divisor's top word. It can be too large but not too small, so the
                    // steps below only decrease it.
                    long numerator = ((long) remainderWords[topIndex] << 31) + (long) remainderWords[topIndex - 1];
                    long estimate = numerator / highWord;
                    if (divisorLen != 1 && estimate != 0L) {
                        // partial is the remainder of that division followed by the third
                        // remainder word; while estimate * secondWord exceeds it, the estimate
                        // drops by one and partial grows by highWord * 2^31, which tests the
                        // estimate against the top three words.
                        long partial = (numerator % highWord << 31) + (long) remainderWords[topIndex - 2];

                        // Correct the quotient digit estimate using the second divisor word.
                        long product;
                        for (product = estimate * secondWord; partial < product; product -= secondWord) {
                            partial += highWordShifted;
                            --estimate;
                        }

                        // A digit cannot exceed the largest 31-bit word, so an estimate of 2^31 or
                        // more is capped.
                        if (estimate > 2147483647L) {
                            estimate = 2147483647L;
                        }

                        // Multiplies the digit by the divisor and subtracts it from the remainder
                        // words starting at quotientIndex; carry holds the pending high part of
                        // each product plus 1 whenever a subtraction went below zero, shown by bit
                        // 31.
                        long carry = estimate * lowWord;
                        int word = remainderWords[quotientIndex];
                        word -= (int) (carry & 2147483647L);
                        remainderWords[quotientIndex] = word & Integer.MAX_VALUE;
                        carry = (carry >>> 31) + (long) (word >>> 31);
                        int target = quotientIndex + 1;
                        divisorIndex = 1;

                        while (true) {
                            if (divisorIndex >= divisorLen) {
                                // A leftover carry is taken from the top remainder word, which
                                // this step retires by zeroing it and moving topIndex down; a
                                // negative result shows the digit was one too large.
                                if (carry != 0L) {
                                    word = remainderWords[topIndex];
                                    word -= (int) carry;
                                    remainderWords[topIndex--] = 0;
                                    if (word < 0) {
                                        // The estimate was one too large; add the divisor back.
                                        --estimate;
                                        int addCarry = 0;
                                        divisorIndex = 0;
                                        target = quotientIndex;

                                        // Adding the divisor back restores the remainder words;
                                        // the carry out of this addition cancels the negative top
                                        // and is dropped.
                                        while (divisorIndex < divisorLen) {
                                            int sum = addCarry + (remainderWords[target] + divisorWords[divisorIndex]);
                                            remainderWords[target] = sum & 2147483647;
                                            addCarry = sum >>> 31;
                                            ++divisorIndex;
                                            ++target;
                                        }
                                    }
                                } else {
                                    // With no carry left, the top of the remainder is the last
                                    // word written.
                                    topIndex = target - 1;
                                }

                                quotient.value[quotientIndex] = (int) estimate;
                                break;
                            }

                            carry = (long) divisorWords[divisorIndex] * estimate + carry;
                            word = remainderWords[target];
                            word -= (int) (carry & 2147483647L);
                            remainderWords[target] = word & Integer.MAX_VALUE;
                            carry >>>= 31;
                            carry += (long) (word >>> 31);
                            ++divisorIndex;
                            ++target;
                        }
                    } else {
                        // For a one-word divisor or a zero digit, the top two words are replaced
                        // directly by the division's remainder, with no multiply-subtract.
                        quotient.value[quotientIndex] = (int) estimate;
                        remainderWords[topIndex] = 0;
                        remainderWords[topIndex - 1] = (int) (numerator % highWord);
                        --topIndex;
                    }
                }

                // The local divisor copy holds the divisor's words, so it is zeroed before
                // returning.
                for (index = 0; index < divisorLen; ++index) {
                    divisorWords[index] = 0;
                }

                // quotient.valueLen is set to the full reserved room so normalize can trim from
                // the top; the remainder is shifted right by the same shift to undo the
                // normalization.
                quotient.valueLen = quotientLen;
                quotient.normalize();
                remainder.shiftRightByBits(shift);
                remainder.normalize();
            } finally {
                if (obfuscatedFlags != 0) {
                    this.reobfuscateOperands(obfuscatedFlags, this, divisor, (JCMPInt) null);
                }

            }

        } else {
            quotient.resetVariables();
            remainder.resetVariables();
            throw new JSAFE_InputException("Cannot divide, one or both of the operands are not set.");
        }
    }

    public void modReduce(JCMPInteger modulus, JCMPInteger result) throws JSAFE_InputException {
        this.modReduce((JCMPInt) modulus, (JCMPInt) result);
    }

    /**
     * Reduces this modulo modulus into result through divide, sending the quotient to a temporary
     * that is cleared even on failure.
     */
    void modReduce(JCMPInt modulus, JCMPInt result) throws JSAFE_InputException {
        if (this.valueLen != 0 && modulus.valueLen != 0) {
            JCMPInt quotient = null;

            try {
                quotient = new JCMPInt();
                this.divide(modulus, quotient, result);
            } catch (JSAFE_InputException e) {
                result.resetVariables();
                throw e;
            } finally {
                if (quotient != null) {
                    quotient.clearSensitiveData();
                }

            }
        } else {
            result.resetVariables();
            throw new JSAFE_InputException("Cannot reduce, one or both of the operands are not set.");
        }
    }

    public boolean modInvert(JCMPInteger modulus, JCMPInteger result) throws JSAFE_InputException {
        return this.modInvert((JCMPInt) modulus, (JCMPInt) result);
    }

    /**
     * Returns true and sets result to the inverse of this modulo modulus, or returns false with
     * result unset when none exists; this must be below modulus. Extended Euclid runs on
     * magnitudes with signs kept in ints: coefficientA and coefficientD are the coefficients, as
     * multiples of this modulo modulus, of the current remainders remainderB and dividendC. When a
     * remainder reaches 1 its coefficient, taken from modulus when its sign is -1, is the inverse;
     * reaching 0 means none exists.
     */
    boolean modInvert(JCMPInt modulus, JCMPInt result) throws JSAFE_InputException {
        if (this.valueLen != 0 && modulus.valueLen != 0) {
            int obfuscatedFlags = 0;
            if (this.currentlyObfuscated) {
                obfuscatedFlags |= 1;
            }

            if (modulus.currentlyObfuscated) {
                obfuscatedFlags |= 2;
            }

            if (obfuscatedFlags != 0) {
                this.deobfuscateOperands(obfuscatedFlags, this, modulus, (JCMPInt) null);
            }

            JCMPInt scratch = null;
            JCMPInt coefficientA = null;
            JCMPInt remainderB = null;
            JCMPInt dividendC = null;
            JCMPInt coefficientD = null;

            try {
                // Operands at or above modulus are rejected rather than reduced.
                if (this.compareTo(modulus) >= 0) {
                    result.resetVariables();
                    throw new JSAFE_InputException("Cannot invert, operand is >= modulus");
                }

                // 0 has no inverse and 1 is its own, so both are answered before any division.
                if (this.valueLen == 1) {
                    if (this.value[0] == 0) {
                        result.resetVariables();
                        return false;
                    }

                    if (this.value[0] == 1) {
                        result.setValue(1);
                        return true;
                    }
                }

                coefficientA = new JCMPInt();
                remainderB = new JCMPInt();
                // First step: modulus = q * this + r, stored as coefficientA = q and remainderB =
                // r, so r is congruent to -q * this and sign starts at -1. r = 0 means this
                // divides modulus, so there is no inverse.
                modulus.divide(this, coefficientA, remainderB);
                if (remainderB.valueLen == 1 && remainderB.value[0] == 0) {
                    result.resetVariables();
                    return false;
                }

                // dividendC starts as this with coefficientD = 1 and signD +1, since this is 1 *
                // this; setVectorZero reserves this.valueLen words before setValue(1) reuses them.
                // result serves as the quotient scratch inside the loop.
                dividendC = new JCMPInt();
                dividendC.setValue(this);
                coefficientD = new JCMPInt();
                coefficientD.setVectorZero(this.valueLen);
                coefficientD.setValue(1);
                int signD = 1;
                int sign = -1;
                scratch = new JCMPInt();
                int lastCoefficient;
                boolean invertible;

                // Extended Euclid with unsigned magnitudes and separately tracked signs.
                while (true) {
                    // lastCoefficient records whether remainderB (1, coefficientA) or dividendC
                    // (4, coefficientD) holds the remainder just tested, and invertible whether
                    // the loop ended on a 1 rather than a 0.
                    lastCoefficient = 1;
                    invertible = true;
                    if (remainderB.valueLen == 1 && remainderB.value[0] == 1) {
                        break;
                    }

                    // dividendC = q * remainderB + s, with q in result and s in scratch.
                    dividendC.divide(remainderB, result, scratch);
                    invertible = false;
                    if (scratch.valueLen == 1 && scratch.value[0] == 0) {
                        break;
                    }

                    // dividendC, no longer needed, receives q * coefficientA; subtractSigned then
                    // sets coefficientD to signD * coefficientD - sign * q * coefficientA, the
                    // coefficient of s, and returns its sign. previousSign keeps the sign of
                    // coefficientA for the next half.
                    result.multiply(coefficientA, dividendC);
                    int previousSign = sign;
                    sign = coefficientD.subtractSigned(signD, dividendC, sign, result);
                    // The swap makes s the new dividendC without copying words.
                    swapContents(dividendC, scratch);
                    lastCoefficient = 4;
                    invertible = true;
                    if (dividendC.valueLen == 1 && dividendC.value[0] == 1) {
                        break;
                    }

                    // Mirror step: remainderB = q * dividendC + s, and coefficientA becomes
                    // previousSign * coefficientA - sign * q * coefficientD. nextSignD saves the
                    // sign of the new coefficientD before the call's return value overwrites sign.
                    remainderB.divide(dividendC, result, scratch);
                    invertible = false;
                    if (scratch.valueLen == 1 && scratch.value[0] == 0) {
                        break;
                    }

                    result.multiply(coefficientD, remainderB);
                    int nextSignD = sign;
                    sign = coefficientA.subtractSigned(previousSign, remainderB, sign, result);
                    signD = nextSignD;
                    swapContents(remainderB, scratch);
                }

                // Ending on a zero remainder means this and modulus share a factor, so there is no
                // inverse.
                if (!invertible) {
                    result.resetVariables();
                    return false;
                }

                // The sign of the final coefficient picks the answer: +1 gives the coefficient, -1
                // gives modulus minus it. Example: this = 3, modulus = 7: 7 = 2 * 3 + 1, so
                // coefficientA = 2 with sign -1 and remainderB = 1; the result is 7 - 2 = 5, and 3
                // * 5 = 15 = 2 * 7 + 1.
                switch (lastCoefficient) {
                    case 1:
                        if (sign == 1) {
                            result.setValue(coefficientA);
                        } else {
                            modulus.subtract(coefficientA, result);
                        }
                        break;
                    case 4:
                        if (sign == 1) {
                            result.setValue(coefficientD);
                        } else {
                            modulus.subtract(coefficientD, result);
                        }
                        break;
                    default:
                        result.resetVariables();
                        return false;
                }

                return true;
            } catch (JSAFE_InputException e) {
                result.resetVariables();
                throw e;
            } finally {
                if (coefficientA != null) {
                    coefficientA.clearSensitiveData();
                }

                if (remainderB != null) {
                    remainderB.clearSensitiveData();
                }

                if (dividendC != null) {
                    dividendC.clearSensitiveData();
                }

                if (coefficientD != null) {
                    coefficientD.clearSensitiveData();
                }

                if (scratch != null) {
                    scratch.clearSensitiveData();
                }

                if (obfuscatedFlags != 0) {
                    this.reobfuscateOperands(obfuscatedFlags, this, modulus, (JCMPInt) null);
                }

            }
        } else {
            result.resetVariables();
            throw new JSAFE_InputException("Cannot invert, one or both of the operands are not set.");
        }
    }

    // Computes (this with sign thisSign) - (other with sign otherSign) into this and returns the result's sign.
    private int subtractSigned(int thisSign, JCMPInt other, int otherSign, JCMPInt scratch) throws JSAFE_InputException {
        // Case split on magnitudes. When |this| >= |other|, like signs subtract and unlike signs
        // add, and the sign stays thisSign. When |this| < |other|, like signs give other - this
        // with the sign flipped, so thisSign +1, this 3, other 5 gives this = 2 and returns -1;
        // unlike signs add, and -otherSign equals thisSign.
        if (this.compareTo(other) >= 0) {
            if (thisSign == otherSign) {
                this.subtractInPlace(other);
            } else {
                this.addInPlace(other);
            }

            return thisSign;
        } else if (thisSign == otherSign) {
            // this is moved into scratch so it can be the subtrahend while this receives the
            // difference, since subtract writes to an object separate from its operands.
            swapContents(this, scratch);
            other.subtract(scratch, this);
            return -otherSign;
        } else {
            this.addInPlace(other);
            return -otherSign;
        }
    }

    private static void swapContents(JCMPInt first, JCMPInt second) {
        int[] value = first.value;
        int valueLen = first.valueLen;
        int bitLength = first.bitLength;
        ObfuscatorItem valueOI = first.valueOI;
        boolean registeredWithObfuscator = first.registeredWithObfuscator;
        boolean currentlyObfuscated = first.currentlyObfuscated;
        first.value = second.value;
        first.valueLen = second.valueLen;
        first.bitLength = second.bitLength;
        first.valueOI = second.valueOI;
        first.registeredWithObfuscator = second.registeredWithObfuscator;
        first.currentlyObfuscated = second.currentlyObfuscated;
        second.value = value;
        second.valueLen = valueLen;
        second.bitLength = bitLength;
        second.valueOI = valueOI;
        second.registeredWithObfuscator = registeredWithObfuscator;
        second.currentlyObfuscated = currentlyObfuscated;
    }

    public void modExp(JCMPInteger exponent, JCMPInteger modulus, JCMPInteger result) throws JSAFE_InputException {
        this.modExp((JCMPInt) exponent, (JCMPInt) modulus, (JCMPInt) result);
    }

    /**
     * Computes this^exponent mod modulus with Montgomery arithmetic and a fixed window of 1 to 4
     * exponent bits read from the top. powers[k] holds this^k in Montgomery form; entries 0, 1 and
     * the powers of two are built up front and others on first use. Each window costs windowSize
     * squarings plus one multiply when non-zero. this must be below modulus, and modulus must be
     * odd for computeMontCoefficient.
     */
    void modExp(JCMPInt exponent, JCMPInt modulus, JCMPInt result) throws JSAFE_InputException {
        if (this.valueLen != 0 && exponent.valueLen != 0 && modulus.valueLen != 0) {
            int obfuscatedFlags = 0;
            if (this.currentlyObfuscated) {
                obfuscatedFlags |= 1;
            }

            if (exponent.currentlyObfuscated) {
                obfuscatedFlags |= 2;
            }

            if (modulus.currentlyObfuscated) {
                obfuscatedFlags |= 4;
            }

            if (obfuscatedFlags != 0) {
                this.deobfuscateOperands(obfuscatedFlags, this, exponent, modulus);
            }

            JCMPInt accumulator = null;
            JCMPInt[] powers = null;

            try {
                if (this.compareTo(modulus) >= 0) {
                    result.resetVariables();
                    throw new JSAFE_InputException("Cannot compute modExp, an the base is larger than the modulus.");
                }

                // Computed once per call and shared by every Montgomery step; an even modulus
                // throws here.
                int coefficient = modulus.computeMontCoefficient();
                int bitIndex = exponent.getBitLength();
                int windowSize;
                // Longer exponents get wider windows: 64 or more bits use 4 bits per window and a
                // 16-entry table.
                if (bitIndex >= 64) {
                    windowSize = 4;
                } else if (bitIndex >= 16) {
                    windowSize = 3;
                } else if (bitIndex >= 4) {
                    windowSize = 2;
                } else {
                    windowSize = 1;
                }

                --bitIndex;
                int tableSize = 1 << windowSize;
                powers = new JCMPInt[tableSize];
                JCMPInt one = new JCMPInt();
                one.setValue(1);
                powers[0] = new JCMPInt();
                powers[1] = new JCMPInt();
                // powers[0] is the Montgomery form of 1, which answers a zero window and a zero
                // exponent; powers[2], powers[4] and so on are squares of the previous power of
                // two.
                one.convertToMont(modulus, powers[0]);
                this.convertToMont(modulus, powers[1]);

                for (int power = 2; power < tableSize; power *= 2) {
                    powers[power] = new JCMPInt();
                    powers[power / 2].montSquare(modulus, coefficient, powers[power]);
                }

                // The first window ends at the highest bit. Example: exponent 11 (binary 1011) has
                // 4 bits, so windowSize is 2, the first window is binary 10 = 2, and bitIndex
                // drops from 3 to 1.
                int bits = exponent.getBitsAtIndex(windowSize, bitIndex);
                bitIndex -= windowSize;
                if (powers[bits] == null) {
                    this.generateNewExponent(modulus, coefficient, bits, powers);
                }

                // An exponent that fits in one window needs no squaring, so the table entry is
                // converted back directly.
                if (bitIndex < 0) {
                    powers[bits].convertFromMont(modulus, coefficient, result);

                    for (int index = 0; index < powers.length; ++index) {
                        if (powers[index] != null) {
                            powers[index].clearSensitiveData();
                        }
                    }

                    return;
                }

                // accumulator and result alternate as source and destination, since montSquare and
                // montMultiply write into a separate object.
                accumulator = new JCMPInt();
                accumulator.setValue(powers[bits]);
                // Tells whether the current value sits in result rather than in accumulator.
                boolean inResult = false;

                while (true) {
                    // The last window shrinks to the bits left, so no bit below 0 is read.
                    if (windowSize > bitIndex + 1) {
                        windowSize = bitIndex + 1;
                    }

                    // If the value sits in result, one squaring moves it back into accumulator and
                    // counts toward this window.
                    int squarings = inResult ? 1 : 0;
                    if (inResult) {
                        result.montSquare(modulus, coefficient, accumulator);
                        inResult = false;
                    }

                    // Each pass does up to two squarings, accumulator to result and back;
                    // squarings advances inside the body as well as in the loop header, and the
                    // break stops after an odd count with the value in result. In the exponent 11
                    // example, two squarings turn this^2 into this^8.
                    for (; squarings < windowSize; ++squarings) {
                        accumulator.montSquare(modulus, coefficient, result);
                        ++squarings;
                        inResult = true;
                        if (squarings >= windowSize) {
                            break;
                        }

                        result.montSquare(modulus, coefficient, accumulator);
                        inResult = false;
                    }

                    // Continuing the example: the next window is binary 11 = 3, so powers[3] is
                    // built from powers[2] and powers[1], and this^8 times this^3 gives this^11.
                    bits = exponent.getBitsAtIndex(windowSize, bitIndex);
                    bitIndex -= windowSize;
                    if (bits != 0) {
                        if (powers[bits] == null) {
                            this.generateNewExponent(modulus, coefficient, bits, powers);
                        }

                        // The product goes into whichever object does not hold the current value,
                        // and inResult flips to match.
                        if (!inResult) {
                            powers[bits].montMultiply(accumulator, modulus, coefficient, result);
                        } else {
                            powers[bits].montMultiply(result, modulus, coefficient, accumulator);
                        }

                        inResult = !inResult;
                    }

                    // When the bits run out, the value is brought into accumulator and converted
                    // out of Montgomery form into result.
                    if (bitIndex < 0) {
                        if (inResult) {
                            swapContents(accumulator, result);
                        }

                        accumulator.convertFromMont(modulus, coefficient, result);
                        break;
                    }
                }
            } catch (JSAFE_InputException e) {
                result.resetVariables();
                throw e;
            } finally {
                if (accumulator != null) {
                    accumulator.clearSensitiveData();
                }

                if (powers != null) {
                    for (int index = 0; index < powers.length; ++index) {
                        if (powers[index] != null) {
                            powers[index].clearSensitiveData();
                        }
                    }
                }

                if (obfuscatedFlags != 0) {
                    this.reobfuscateOperands(obfuscatedFlags, this, exponent, modulus);
                }

            }
        } else {
            result.resetVariables();
            throw new JSAFE_InputException("Cannot compute modExp, an operand is not set.");
        }
    }

    // Returns the count bits ending at bit index topBit (inclusive), counted downward.
    private int getBitsAtIndex(int count, int topBit) {
        // Near bit 0 fewer bits remain than requested, so count is clamped.
        if (count > topBit + 1) {
            count = topBit + 1;
        }

        int wordIndex = topBit / 31;
        int bitIndex = topBit % 31;
        int mask = 1 << count;
        --mask;
        int bits;
        // A window inside one word needs only a shift and mask; otherwise lowCount bits come from
        // the top of the word below. For count 4 and topBit 33: word 1, bitIndex 2, lowCount 1, so
        // bits 31..33 come from word 1 shifted left by 1 and bit 30 from the top of word 0.
        if (bitIndex + 1 >= count) {
            bits = this.value[wordIndex] >>> bitIndex - (count - 1) & mask;
        } else {
            int lowCount = count - (bitIndex + 1);
            bits = this.value[wordIndex] << lowCount | (this.value[wordIndex - 1] & Integer.MAX_VALUE) >>> 31 - lowCount;
            bits &= mask;
        }

        return bits;
    }

    /**
     * Fills powers[power] as powers[lower] * powers[power - lower], where lower is the nearest
     * filled entry below, generating the difference entry recursively first. With entries 0, 1, 2
     * and 4, power 7 takes lower 4 and difference 3, and 3 comes from 2 and 1. modExp fills
     * powers[1] before any call, so the search below stops.
     */
    private void generateNewExponent(JCMPInt modulus, int coefficient, int power, JCMPInt[] powers) throws JSAFE_InputException {
        if (powers[power] == null) {
            int lower;
            for (lower = power - 1; powers[lower] == null; --lower) {
            }

            int difference = power - lower;
            this.generateNewExponent(modulus, coefficient, difference, powers);
            powers[power] = new JCMPInt();
            powers[lower].montMultiply(powers[difference], modulus, coefficient, powers[power]);
        }
    }

    /**
     * Casts and forwards to the six-argument form.
     */
    public void modExpCRT(JCMPInteger publicExponent, JCMPInteger modulus, JCMPInteger privateExponent, JCMPInteger primeP, JCMPInteger primeQ, JCMPInteger exponentP, JCMPInteger exponentQ, JCMPInteger coefficient, JCMPInteger result) throws JSAFE_InputException {
        this.modExpCRT((JCMPInt) primeP, (JCMPInt) primeQ, (JCMPInt) exponentP, (JCMPInt) exponentQ, (JCMPInt) coefficient, (JCMPInt) result);
    }

    public void modExpCRT(JCMPInt primeP, JCMPInt primeQ, JCMPInt exponentP, JCMPInt exponentQ, JCMPInt coefficient, JCMPInt result) throws JSAFE_InputException {
        int obfuscatedFlags = 0;
        if (this.currentlyObfuscated) {
            obfuscatedFlags |= 1;
        }

        if (primeP.currentlyObfuscated) {
            obfuscatedFlags |= 2;
        }

        if (primeQ.currentlyObfuscated) {
            obfuscatedFlags |= 4;
        }

        if (obfuscatedFlags != 0) {
            this.deobfuscateOperands(obfuscatedFlags, this, primeP, primeQ);
        }

        JCMPInt resultP = null;
        JCMPInt resultQ = null;
        JCMPInt temp = null;

        try {
            resultP = new JCMPInt();
            resultQ = new JCMPInt();
            temp = new JCMPInt();
            // temp first holds this mod primeP for the first exponentiation and is then
            // overwritten with this mod primeQ.
            this.modReduce(primeP, temp);
            temp.modExp(exponentP, primeP, resultP);
            this.modReduce(primeQ, temp);
            temp.modExp(exponentQ, primeQ, resultQ);
            // mP - mQ is kept non-negative: when mP < mQ it is formed as primeP - ((mQ - mP) mod
            // primeP), which is congruent modulo primeP. Both branches leave the difference in
            // temp.
            if (resultP.compareTo(resultQ) >= 0) {
                resultP.subtractInPlace(resultQ);
                resultP.modReduce(primeP, temp);
            } else {
                resultQ.subtract(resultP, temp);
                temp.modReduce(primeP, resultP);
                primeP.subtract(resultP, temp);
            }

            // Products alternate between temp and result so no call writes into one of its own
            // operands.
            temp.multiply(coefficient, result);
            result.modReduce(primeP, temp);
            temp.multiply(primeQ, result);
            result.addInPlace(resultQ);
        } catch (JSAFE_InputException e) {
            result.resetVariables();
            throw e;
        } finally {
            if (resultP != null) {
                resultP.clearSensitiveData();
            }

            if (resultQ != null) {
                resultQ.clearSensitiveData();
            }

            if (temp != null) {
                temp.clearSensitiveData();
            }

            if (obfuscatedFlags != 0) {
                this.reobfuscateOperands(obfuscatedFlags, this, primeP, primeQ);
            }

        }
    }

    // Returns -value^-1 mod 2^31 for an odd value.
    private int computeMontCoefficient() throws JSAFE_InputException {
        // Builds the inverse of the low word modulo 2^31 one bit at a time: inverse starts at 1,
        // correct modulo 2 for an odd word, and at step k bit k - 1 is added when lowWord *
        // inverse has that bit set modulo 2^k. For lowWord 3, inverse becomes 3 (9 mod 4 = 1),
        // stays 3 (9 mod 8 = 1), then becomes 11 (33 mod 16 = 1).
        int lowWord = this.value[0];
        if ((lowWord & 1) == 0) {
            throw new JSAFE_InputException("Cannot find the Montgomery coefficient of an even number.");
        } else {
            int inverse = 1;
            int bit = 2;
            int mask = 3;
            if ((mask & lowWord) >= bit) {
                inverse += bit;
            }

            for (int round = 3; round <= 31; ++round) {
                bit <<= 1;
                mask |= bit;
                if ((lowWord * inverse & mask) >= bit) {
                    inverse += bit;
                }
            }

            // Negating gives -modulus^-1 mod 2^31, the factor that makes each reduction step clear
            // the current low word.
            return -inverse & Integer.MAX_VALUE;
        }
    }

    /**
     * Computes this * R mod modulus with R = 2^(31 * modulusLen) by shifting left modulusLen words
     * and reducing; setVectorZero reserves the doubled length first so the shift does not
     * reallocate.
     */
    private void convertToMont(JCMPInt modulus, JCMPInt result) throws JSAFE_InputException {
        if (this.compareTo(modulus) >= 0) {
            throw new JSAFE_InputException("Cannot convert to Montgomery if the value is >= the modulus.");
        } else {
            JCMPInt shifted = null;

            try {
                int modulusLen = modulus.valueLen;
                int shiftedLen = 2 * modulusLen;
                shifted = new JCMPInt();
                shifted.setVectorZero(shiftedLen);
                shifted.setValue(this);
                shifted.shiftLeftByWords(modulusLen);
                shifted.modReduce(modulus, result);
            } finally {
                if (shifted != null) {
                    shifted.clearSensitiveData();
                }

            }

        }
    }

    /**
     * Montgomery multiplication by a plain 1 yields this * R^-1 mod modulus, removing the R factor
     * added by convertToMont.
     */
    private void convertFromMont(JCMPInt modulus, int coefficient, JCMPInt result) throws JSAFE_InputException {
        JCMPInt one = new JCMPInt();
        one.setValue(1);
        one.montMultiply(this, modulus, coefficient, result);
    }

    /**
     * Montgomery product result = this * factor * R^-1 mod modulus with R = 2^(31 * modulusLen).
     * For each word i of this, factor times that word is added at word i, then modulus times (word
     * i * coefficient mod 2^31) is added so word i becomes 0 modulo 2^31. After modulusLen such
     * steps the low modulusLen words are zero and are dropped by a word shift, and one conditional
     * subtraction follows.
     */
    private void montMultiply(JCMPInt factor, JCMPInt modulus, int coefficient, JCMPInt result) throws JSAFE_InputException {
        int modulusLen = modulus.valueLen;
        // 2 * modulusLen + 1 words hold the full double-length sum plus a carry word.
        result.setVectorZero(modulusLen * 2 + 1);

        int index;
        for (index = 0; index < this.valueLen; ++index) {
            factor.vectorMultiply(this.value[index] & 2147483647, 0, factor.valueLen, result, index);
            modulus.vectorMultiply(result.value[index] * coefficient & 2147483647, 0, modulusLen, result, index);
        }

        // When this has fewer words than modulus, the remaining low words are still reduced so
        // exactly modulusLen words are divided out.
        while (index < modulusLen) {
            modulus.vectorMultiply(result.value[index] * coefficient & 2147483647, 0, modulusLen, result, index);
            ++index;
        }

        result.normalize();
        result.shiftRightByWords(modulusLen);
        result.normalize();
        // For inputs below modulus the shifted sum is below 2 * modulus, so one subtraction brings
        // it into range.
        if (result.compareTo(modulus) >= 0) {
            result.subtractInPlace(modulus);
        }

    }

    /**
     * Montgomery square of this: each cross product of words i < j is accumulated once at word i +
     * j, the sum is doubled by a one-bit shift, the squares of single words are added by
     * addInTrace, and the same word-by-word reduction as montMultiply follows.
     */
    private void montSquare(JCMPInt modulus, int coefficient, JCMPInt result) throws JSAFE_InputException {
        int modulusLen = modulus.valueLen;
        result.setVectorZero(modulusLen * 2 + 1);

        // Cross products are computed once and doubled; the squares are added afterwards.
        for (int index = 0; index < this.valueLen - 1; ++index) {
            // Starting at target word 2i + 1 with the words from i + 1 upward puts word j's
            // product at word i + j.
            this.vectorMultiply(this.value[index] & 2147483647, index + 1, this.valueLen - (index + 1), result, 2 * index + 1);
        }

        result.normalize();
        // Doubling before adding the squares counts only the cross products twice.
        result.shiftLeftByBits(1);
        result.normalize();
        this.addInTrace(result);

        // Each step clears word index modulo 2^31 by adding a multiple of modulus, as in
        // montMultiply.
        for (int index = 0; index < modulusLen; ++index) {
            modulus.vectorMultiply(result.value[index] * coefficient & 2147483647, 0, modulusLen, result, index);
        }

        result.normalize();
        result.shiftRightByWords(modulusLen);
        result.normalize();
        if (result.compareTo(modulus) >= 0) {
            result.subtractInPlace(modulus);
        }

    }

    /**
     * Forces this odd and hands it to JA_Prime.findPrime, returning its answer; the cached bit
     * length must lie between 128 and 2048.
     */
    public boolean buildPrime() throws JSAFE_InputException {
        if (this.valueLen == 0) {
            throw new JSAFE_InputException("Cannot build a prime, the JCMPInt is not set.");
        } else {
            if (this.bitLength == -1) {
                this.getBitLength();
            }

            if (this.bitLength >= 128 && this.bitLength <= 2048) {
                this.value[0] |= 1;
                return JA_Prime.findPrime(this);
            } else {
                throw new JSAFE_InputException("Cannot build a prime, the length is inappropriate.");
            }
        }
    }

    /**
     * Draws random candidates of exactly bitCount bits with the two top bits and the low bit set,
     * and tries buildPrime on each, up to 100 attempts, returning false if none succeeds.
     * Requiring more than 9 bits guarantees at least two octets, so octets[1] exists.
     */
    public boolean generatePrime(int bitCount, SecureRandom random) throws JSAFE_InputException {
        if (bitCount <= 9) {
            throw new JSAFE_InputException("Cannot generate a prime of length <= 9");
        } else {
            int octetCount = (bitCount + 7) / 8;
            byte[] octets = new byte[octetCount];
            // topBits has 0xC0 in its low octet, the two highest bits of an octet. unusedBits is
            // how many high bits of octet 0 lie above bitCount: for 1024 bits it is 0 and 0xC0 is
            // used as is; for 1025 bits (129 octets) it is 7, so octet 0 keeps only bit 0, which
            // is set, and the second bit is bit 7 of octet 1, set through secondOctetBit.
            int topBits = -64;
            int secondOctetBit = 0;
            int unusedBits = bitCount % 8;
            if (unusedBits == 1) {
                secondOctetBit = -128;
            }

            if (unusedBits != 0) {
                unusedBits = 8 - unusedBits;
            }

            // The two highest bits are forced on so the product of two such primes has full length.
            byte highBits = (byte) ((topBits & 255) >>> unusedBits);
            byte lengthMask = (byte) (255 >>> unusedBits);

            for (int attempt = 0; attempt < 100; ++attempt) {
                random.nextBytes(octets);
                // Masking clears bits above bitCount, the OR sets the top bits, and the last octet
                // is made odd.
                octets[0] = (byte) (octets[0] & lengthMask);
                octets[0] = (byte) (octets[0] | highBits);
                octets[1] = (byte) (octets[1] | secondOctetBit);
                octets[octetCount - 1] = (byte) (octets[octetCount - 1] | 1);
                this.setValue(octets, 0, octetCount);

                // The candidate octets are zeroed once parsed so the random bytes do not stay in
                // the buffer.
                for (int index = 0; index < octetCount; ++index) {
                    octets[index] = 0;
                }

                if (this.buildPrime()) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Shifts left by shift bits: whole words through shiftLeftByWords, then the remaining 1 to 30
     * bits in place. Bits pushed out of the top word become a new word appended through
     * expandValue.
     */
    private void shiftLeftByBits(int shift) {
        if (shift <= 0) {
            return;
        }

        int wordShift = shift / 31;
        shift %= 31;
        if (wordShift != 0) {
            this.shiftLeftByWords(wordShift);
        }

        if (shift == 0) {
            return;
        }

        // lastIndex is fixed before the possible append, so the pass covers only the words below
        // the old top; the old top word, already shifted, gets the carry from below at the end.
        int lastIndex = this.valueLen - 2;
        int backShift = 31 - shift;
        int overflow = (this.value[this.valueLen - 1] & 2147483647) >>> backShift;
        this.value[this.valueLen - 1] <<= shift;
        if (overflow != 0) {
            int[] extra = new int[1];
            extra[0] = overflow;
            this.expandValue(extra, 0, 1);
        }

        int carry = 0;
        int index;
        for (index = 0; index <= lastIndex; ++index) {
            // Each word's top shift bits, read from the masked word, carry into the next word's
            // low bits.
            int next = (this.value[index] & 2147483647) >>> backShift;
            this.value[index] <<= shift;
            this.value[index] |= carry;
            carry = next;
        }

        this.value[index] |= carry;
        this.normalize();
    }

    /**
     * Multiplies by 2^(31 * shift): words move up shift places and the low shift words become
     * zero. A too-short array is replaced by a longer one, deregistering the old one first.
     */
    private void shiftLeftByWords(int shift) {
        if (shift <= 0) {
            return;
        }

        if (this.value.length < this.valueLen + shift) {
            int[] shifted = new int[this.value.length + shift];

            for (int index = 0; index < this.valueLen; ++index) {
                shifted[index + shift] = this.value[index];
            }

            if (this.registeredWithObfuscator) {
                JSAFE_Obfuscator.deregister(this.value, this.valueOI);
                this.registeredWithObfuscator = false;
                this.valueOI = null;
            }

            this.value = shifted;
            this.valueLen += shift;
            this.normalize();
        } else {
            int index;
            // Moving from the top down keeps the in-place copy from overwriting words not yet
            // moved.
            for (index = this.valueLen - 1; index >= 0; --index) {
                this.value[index + shift] = this.value[index];
            }

            for (index = 0; index < shift; ++index) {
                this.value[index] = 0;
            }

            this.valueLen += shift;
            this.normalize();
        }

    }

    /**
     * Divides by 2^shift, dropping low bits: whole words first, then from the top down each word's
     * low shift bits move to the top of the word below.
     */
    private void shiftRightByBits(int shift) {
        if (shift <= 0) {
            return;
        }

        int wordShift = shift / 31;
        shift %= 31;
        if (wordShift != 0) {
            this.shiftRightByWords(wordShift);
        }

        if (shift == 0) {
            return;
        }

        int backShift = 31 - shift;
        int carry = 0;
        int index = this.valueLen - 1;

        do {
            if (index < 0) {
                this.normalize();
                return;
            }

            int next = this.value[index] << backShift & 2147483647;
            this.value[index] = (this.value[index] & 2147483647) >>> shift;
            this.value[index] |= carry;
            carry = next;
            --index;
        } while (true);
    }

    private void shiftRightByWords(int shift) {
        if (shift <= 0) {
            return;
        }

        // Shifting out every word leaves zero.
        if (shift >= this.valueLen) {
            this.value[0] = 0;
            this.valueLen = 1;
            this.bitLength = 1;
        } else {
            for (int index = 0; index < this.valueLen - shift; ++index) {
                this.value[index] = this.value[index + shift];
            }

            this.valueLen -= shift;
            this.normalize();
        }

    }

    /**
     * Adds 1 starting at word index and ripples upward while words overflow past 31 bits; past the
     * top a new word 1 is appended. Example: words {5, 0x7FFFFFFF} with index 1 become {5, 0, 1},
     * word 1 reading as 0 once masked.
     */
    private void propagateCarry(int index) {
        this.bitLength = -1;

        while (index < this.valueLen) {
            this.value[index] &= Integer.MAX_VALUE;
            ++this.value[index];
            if ((this.value[index] >>> 31) == 0) {
                return;
            }

            ++index;
        }

        int[] extra = new int[1];
        extra[0] = 1;
        this.expandValue(extra, 0, 1);
    }

    /**
     * Subtracts 1 starting at word index and ripples upward while words go below zero. Starting at
     * or past the top, or running out of words, means the result would be negative, so it throws.
     * A top word that reaches zero is dropped.
     */
    private void propagateBorrow(int index) throws JSAFE_InputException {
        this.bitLength = -1;
        if (index >= this.valueLen) {
            throw new JSAFE_InputException("JCMPInt computation yields negative result.");
        } else {
            while (index < this.valueLen) {
                this.value[index] &= Integer.MAX_VALUE;
                --this.value[index];
                if ((this.value[index] >>> 31) == 0) {
                    if (this.value[index] == 0 && index == this.valueLen - 1) {
                        --this.valueLen;
                    }

                    return;
                }

                ++index;
            }

            throw new JSAFE_InputException("JCMPInt computation yields negative result.");
        }
    }

    /**
     * Drops zero top words while keeping at least one and clears the bit-length cache; most
     * changes to the words end here, which keeps compareTo's length test valid.
     */
    private void normalize() {
        if (this.value == null) {
            return;
        }

        for (int index = this.valueLen - 1; index > 0 && ((long) (this.value[index] & 2147483647) == 0L); --index) {
            --this.valueLen;
        }

        this.bitLength = -1;
    }

    private void expandValue(int[] source, int offset, int count) {
        if (this.value.length < this.valueLen + count) {
            int[] expanded = new int[this.valueLen + count];

            for (int index = 0; index < this.value.length; ++index) {
                expanded[index] = this.value[index];
            }

            if (this.registeredWithObfuscator) {
                JSAFE_Obfuscator.deregister(this.value, this.valueOI);
                this.registeredWithObfuscator = false;
                this.valueOI = null;
            }

            this.value = expanded;
        }

        for (int index = 0; index < count; ++index) {
            int word = source[index + offset];
            this.value[this.valueLen + index] = word;
        }

        this.valueLen += count;
        this.normalize();
        this.bitLength = -1;
    }

    // Flag bit 1 selects first, bit 2 second and bit 4 third.
    private void deobfuscateOperands(int flags, JCMPInt first, JCMPInt second, JCMPInt third) {
        switch (flags) {
            case 1:
                if (first != null) {
                    first.deobfuscate();
                }
                break;
            case 2:
                if (second != null) {
                    second.deobfuscate();
                }
                break;
            case 3:
                if (first != null) {
                    first.deobfuscate();
                }

                if (second != null) {
                    second.deobfuscate();
                }
                break;
            case 4:
                if (third != null) {
                    third.deobfuscate();
                }
                break;
            case 5:
                if (first != null) {
                    first.deobfuscate();
                }

                if (third != null) {
                    third.deobfuscate();
                }
                break;
            case 6:
                if (second != null) {
                    second.deobfuscate();
                }

                if (third != null) {
                    third.deobfuscate();
                }
                break;
            case 7:
                if (first != null) {
                    first.deobfuscate();
                }

                if (second != null) {
                    second.deobfuscate();
                }

                if (third != null) {
                    third.deobfuscate();
                }
        }

    }

    private void reobfuscateOperands(int flags, JCMPInt first, JCMPInt second, JCMPInt third) {
        switch (flags) {
            case 1:
                if (first != null) {
                    first.obfuscate();
                }
                break;
            case 2:
                if (second != null) {
                    second.obfuscate();
                }
                break;
            case 3:
                if (first != null) {
                    first.obfuscate();
                }

                if (second != null) {
                    second.obfuscate();
                }
                break;
            case 4:
                if (third != null) {
                    third.obfuscate();
                }
                break;
            case 5:
                if (first != null) {
                    first.obfuscate();
                }

                if (third != null) {
                    third.obfuscate();
                }
                break;
            case 6:
                if (second != null) {
                    second.obfuscate();
                }

                if (third != null) {
                    third.obfuscate();
                }
                break;
            case 7:
                if (first != null) {
                    first.obfuscate();
                }

                if (second != null) {
                    second.obfuscate();
                }

                if (third != null) {
                    third.obfuscate();
                }
        }

    }

    public void obfuscate() {
        if (this.value != null) {
            if (!this.registeredWithObfuscator) {
                this.valueOI = JSAFE_Obfuscator.register(this.value);
                this.registeredWithObfuscator = true;
            }

            if (this.valueOI.getPower()) {
                this.valueOI.obfuscate();
                this.currentlyObfuscated = true;
            } else {
                this.currentlyObfuscated = false;
            }

        }
    }

    public void deobfuscate() {
        if (this.currentlyObfuscated && this.value != null) {
            this.valueOI.deobfuscate();
        }

        this.currentlyObfuscated = false;
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        boolean wasObfuscated = this.prepareSerialization();
        stream.defaultWriteObject();
        this.restoreAfterSerialization(wasObfuscated);
    }

    /**
     * Any failure while reading, including class lookup errors, is rethrown as a bare IOException
     * before the object is re-registered.
     */
    private void readObject(ObjectInputStream stream) throws IOException {
        try {
            stream.defaultReadObject();
        } catch (Exception e) {
            throw new IOException();
        }

        this.restoreAfterDeserialization();
    }

    private boolean prepareSerialization() {
        if (!this.currentlyObfuscated) {
            return false;
        } else {
            this.deobfuscate();
            return true;
        }
    }

    private void restoreAfterSerialization(boolean wasObfuscated) {
        if (wasObfuscated) {
            this.obfuscate();
        }

    }

    private void restoreAfterDeserialization() {
        this.registeredWithObfuscator = false;
        this.currentlyObfuscated = false;
        this.obfuscate();
    }

    public Object clone() throws CloneNotSupportedException {
        JCMPInt copy = new JCMPInt();
        copy.valueLen = this.valueLen;
        copy.registeredWithObfuscator = this.registeredWithObfuscator;
        copy.currentlyObfuscated = this.currentlyObfuscated;
        if (this.value != null) {
            copy.value = (int[]) JSAFE_Obfuscator.copy(this.value, this.valueOI);
            copy.valueOI = JSAFE_Obfuscator.getObfuscatorItem(copy.value);
        }

        return copy;
    }

    private void resetVariables() {
        if (this.currentlyObfuscated) {
            this.valueOI.overwrite();
        }

        this.valueLen = 0;
        this.bitLength = -1;
        this.currentlyObfuscated = false;
    }

    /**
     * Releases the array by deregistering it when registered or zeroing it otherwise, then returns
     * every field to its initial unset state. The object can be set again, as the setters allocate
     * a new array when value is null.
     */
    public void clearSensitiveData() {
        if (this.registeredWithObfuscator) {
            JSAFE_Obfuscator.deregister(this.value, this.valueOI);
        } else if (this.value != null) {
            for (int index = 0; index < this.value.length; ++index) {
                this.value[index] = 0;
            }
        }

        this.value = null;
        this.valueOI = null;
        this.valueLen = 0;
        this.bitLength = -1;
        this.registeredWithObfuscator = false;
        this.currentlyObfuscated = false;
    }

    /**
     * Runs clearSensitiveData when the object is collected.
     */
    protected void finalize() {
        this.clearSensitiveData();
    }
}
