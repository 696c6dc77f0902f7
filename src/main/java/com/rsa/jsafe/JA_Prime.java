package com.rsa.jsafe;

import java.security.SecureRandom;

public final class JA_Prime
{

    private static short[] firstSmallPrimes = {
        3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 41, 43, 47, 53, 59, 61, 67,
        71, 73, 79, 83, 89, 97, 101, 103, 107, 109, 113, 127, 131, 137, 139,
        149, 151, 157, 163, 167, 173, 179, 181, 191, 193, 197, 199, 211, 223,
        227, 229, 233, 239, 241, 251
    };


    private static int LAST_INDEX = firstSmallPrimes.length - 1;

    /**
     * Default upper limit for generating small prime numbers
     */
    private static int MAX_SMALL_PRIME = 65521;

    /**
     * Array size for storing boolean entries for the prime sieving routine.
     */
    private static int PRIME_ROSTER_SIZE = 500;


    /**
     * Finds a prime number using JCMPInteger values, searching upward from
     * the value of p. p is overwritten with the prime number.
     *<P>
     * Candidates are sieved by the primes up to MAX_SMALL_PRIME. If tempA,
     * tempB and tempC are all given, the remaining candidates are tested with
     * the Rabin and Lucas-Lehmer tests, otherwise with the Fermat test.
     *
     * @param p  Required argument. Holds the starting value and is overwritten with the prime.
     * @param tempA Optional argument. First seed for generateR, afterwards a temporary variable.
     * @param tempB Optional argument. Second seed for generateR, afterwards a temporary variable.
     * @param tempC Optional argument. Its parity selects the generateR case; candidates
     *		congruent to 1 modulo tempC are skipped.
     * @param reqExp The exponent passed to generateR.
     * @param randomGenerator A random number generator for the Rabin test; may be null.
     * @return true if a prime was found, false otherwise.
     */
    public static boolean findPrime (JCMPInteger p, JCMPInteger tempA, JCMPInteger tempB, 
			      JCMPInteger tempC, int reqExp, SecureRandom randomGenerator)
	throws JSAFE_InputException		      
    {
	boolean newFieldsNeeded = false;
	int bitLength, counter;
	int[] state = new int[2];
	JCMPInteger smallPrime = null;
	JCMPInteger remainderBuff = null;
	JCMPInteger R = null;
	JCMPInteger tempBuff = null;

	// Check input bit length
	bitLength = p.getBitLength();
	// Only candidates of 101 to 2048 bits are accepted; any other length fails before p is
	// changed.
	if (bitLength < 101 || bitLength > 2048)
	    throw new JSAFE_InputException
		("Cannot build a prime, the length is inappropriate.");

	try {

	    // Forces p odd. The roster indexes only odd candidates, so an even start would shift every
	    // sieve position.
	    p.setBit(0,1);

	    smallPrime = (JCMPInteger)(p.getClass().newInstance());
	    remainderBuff = (JCMPInteger)(p.getClass().newInstance());
	    if (tempA != null && tempB != null && tempC != null) {
		newFieldsNeeded = true;
		tempBuff = (JCMPInteger)(p.getClass().newInstance());
		R = (JCMPInteger)(p.getClass().newInstance());
		if (!generateR (p.getClass(),
				reqExp, R, tempA, tempB, tempC, 
				tempBuff) )
		    return false;
		// The next steps move p to the smallest value at or above the start that is congruent to
		// the generateR residue modulo R. For example, with R=10, p=37 and a residue of 3:
		// 37-7+3=33 is below 37, so R is added, giving 43.
		p.modReduce(R, remainderBuff);

		tempBuff.addInPlace(p);
		tempBuff.subtractInPlace(remainderBuff);

		if ((p.compareTo(tempBuff) > 0)) {
		    tempBuff.add(R, p);
		}
		else {
		    p.setValue(tempBuff);
		}

 
		// An even p with an even R could never reach an odd value, so the search gives up. With an
		// odd R, adding R once makes p odd.
		if (p.getBit(0) == 0) {
		    if (R.getBit(0) == 0) return false;
		    p.addInPlace(R);
		}
		// Doubling an odd R makes every later step even, so p stays odd and keeps its residue
		// modulo the original R.
		if (R.getBit(0) == 1) {
		    R.addInPlace(R);
		}

	    }

	    // Entry k stands for the candidate p + k*step, where the step is 2 or R. A 1 marks a
	    // candidate known to be divisible by a small prime.
	    byte[] roster = new byte[PRIME_ROSTER_SIZE];
	    int temp = 0;
	    int primes;
	    do
		{
		    getNextSmallPrime(state);
		    primes = state[0];
		    smallPrime.setValue(primes);
		    p.modReduce(smallPrime,remainderBuff);

		    byte[] tB = remainderBuff.toOctetString();
		    
		    temp = 0;
		    for (int l=0; l<tB.length; l++) {
			// The remainder is below the small prime, at most 65521, so it fits in an int.
			temp = (temp << 8) + (tB[l] & 0xFF);
		    }

		    counter = 0;
		    // A remainder of 0 leaves counter at 0, which marks p itself.
		    if (temp != 0) {
			if (R != null)
			counter = findEvenDivisor(R, smallPrime, tempBuff,
						      primes, temp,
						      roster.length-1);
			else {
			// The first k with p+2k divisible by the prime: 2k must be congruent to -temp. For an
			// odd temp, k=(primes-temp)/2. For an even temp, k=primes-temp/2. For example,
			// primes=7 and temp=4 give k=5, and p+10 is congruent to 14, which is 0 mod 7.
			if ((temp & 0x01) == 0x01) {
			    counter = (primes-temp)/2;
			} else {
			    counter = (primes-temp/2);
			}
			}
		    }

		    // Mark the candidates divisible by this small prime
		    for (; counter < roster.length; counter += primes) {
			roster[counter] = 1;
		    }
		}
	    while (primes < MAX_SMALL_PRIME && primes > 0);

	    // counter counts the steps since the last candidate tested. It starts at 0, so an unmarked
	    // entry 0 tests p unchanged, and it is set back to 1 after each move.
	    counter = 0;
	    int index = 0;
	    for (; index<roster.length; index++) {
		if (roster[index] != (byte)0) {
		    counter++;
		} else {
		    // Step p forward to the next unmarked candidate
		    if (R != null) {
			smallPrime.setValue(counter);
			R.multiply(smallPrime,tempBuff);
			p.addInPlace(tempBuff);
		    } else {
			// The step is 2 here, so counter steps advance p by 2*counter.
			p.addInPlace(counter << 1);
		    }
		    counter = 1;

		    if (tempC != null)
			{
			    // Candidates congruent to 1 modulo tempC are skipped. p has already moved, so the
			    // next unmarked entry still steps from the current p.
			    p.modReduce(tempC, remainderBuff);
			    smallPrime.setValue(1);
			    if (smallPrime.compareTo(remainderBuff) == 0) {
				continue;
			    }
			}
		    if (newFieldsNeeded) {
			if (tempA == null) tempA = (JCMPInteger)
					       (p.getClass().newInstance());
			if (tempB == null) tempB = (JCMPInteger)
					       (p.getClass().newInstance());
			if (tempBuff == null) tempBuff = (JCMPInteger)
							(p.getClass().newInstance());
			
			// smallPrime and remainderBuff are reused here as scratch space, and the sieve is
			// already complete.
			boolean tmpBoolean = rabinTest
			    (p, smallPrime, remainderBuff, tempA, randomGenerator);
			
			// Do a lucas-lehmer test on the candidate
			if (tmpBoolean) 
			    tmpBoolean = lucasLehmerTest
				(p.getClass(), p, smallPrime,
				 remainderBuff, tempA, tempB, tempBuff);
			
			
			if (tmpBoolean) return true;
		    }
		    else {
			if (fermatTest(p, smallPrime, remainderBuff))
			    return true;
		    }
		    
		}
	    }
	    
	}
	catch (InstantiationException ie) {
	    throw new JSAFE_InputException ("Could not build a prime.");
	}
	catch (IllegalAccessException iae) {
	    throw new JSAFE_InputException ("Could not build a prime.");
	}
	catch (JSAFE_Exception je) {
	    throw new JSAFE_InputException ("Could not build a prime.");
	}
	finally {
	    // The buffers are cleared on every exit, including early returns and exceptions.
	    if (R != null) {
		R.clearSensitiveData();
	    }
	    if (smallPrime != null)
		smallPrime.clearSensitiveData();
	    if (remainderBuff != null)
		remainderBuff.clearSensitiveData();
	    if (tempBuff != null)
		tempBuff.clearSensitiveData();
	}
	// Reached when all PRIME_ROSTER_SIZE entries are used without a prime.
	return false;
    }

    /**
     * @param state Required. state[0] receives the next small prime (0 when none
     *  is left), state[1] holds the index into the table of first small primes.
     */
    static void getNextSmallPrime(int[] state) {


        // The table entries are returned first. After the table, odd values are found by trial
        // division with the table. This is enough up to 65521, because any composite below it has
        // a factor no larger than 255, and every odd prime up to 255 is in the table. 2 is never
        // returned.
        if (state[1] > LAST_INDEX) {
            if (state[0] < MAX_SMALL_PRIME) {
	
                int value = state[0];
                value += 2;

	
                do {
                    int i = 0;
                    for (; i <= LAST_INDEX; i++) {
			if ((value % firstSmallPrimes[i]) == 0)
			    break;
                    }
	    
                    if (i > LAST_INDEX) {
                        state[0] = value;
                        return;
                    }
	
                    value += 2;
                } while ((value <= MAX_SMALL_PRIME));

            }

            // Resets the state so that a following call starts again from 3.
            state[0] = 0;
            state[1] = 0;
            return;
        }

        state[0] = firstSmallPrimes[state[1]];
        state[1] += 1;
        return;
    }


    /**
     * fermatTest that will test a number for prime-ness using a
     * Fermat test for the first 4 small primes.
     *
     * @param  n Required argument. The candidate value being tested for prime-ness.
     * @param  a Required argument. A temporary value. 
     *  On output when this method returns it is overwritten.
     * @param r Required argument. Result of <em>Fermat</em> test.
     *  On output when this method returns it is overwritten.
     *
     */
    public static boolean fermatTest(JCMPInteger n, JCMPInteger a,
			      JCMPInteger r) throws JSAFE_InputException
    {
	// Checks a^n == a (mod n) for the bases 3, 5, 7 and 11.
	for (int i=0; i<4; i++) {
	    a.setValue(firstSmallPrimes[i]);
	    a.modExp(n, n, r);
	    if (r.compareTo(a) != 0) return false;
	}
	
	return true;
    }

    /**
     * Generate an <em>R</em> value for use in the prime search.
     * Calls either generateROddExpoCase or generateREvenExpoCase,
     * depending on the least significant bit of tempA.
     *<br><br>
     * In the even case seed1 and seed2 must differ, otherwise false is returned.
     *
     * @param  cls       Required argument. The class object to be used to create new instances
     *                   of the JCMPInteger type.
     * @param  exponent  Required argument. The exponent used in the even case.
     * @param  r         Required argument. Receives the modulus.
     * @param  seed1     Required argument. The first seed value.
     * @param  seed2     Required argument. The second seed value.
     * @param  tempA     Required argument. Its parity selects the case.
     * @param  tempB     Required argument. Receives the residue.
     */
    private static boolean generateR(Class cls,
						     int exponent,
						     JCMPInteger r,
						     JCMPInteger seed1,
						     JCMPInteger seed2,
						     JCMPInteger tempA,
						     JCMPInteger tempB) 
    {
	try {
	    // In findPrime this argument is tempC, so the parity of tempC selects the case.
	    if (tempA.getBit(0) == 0) {
		if (seed1.compareTo(seed2) == 0) {
		    return false;
		}

		return generateREvenExpoCase (cls, exponent, r, seed1, seed2,
					      tempB);
	    } else {
		return generateROddExpoCase (cls, r, seed1, seed2, tempB);
	    }
	}
	catch (JSAFE_Exception je) { return false; }
	catch (IllegalAccessException ne) { return false; }
	catch (InstantiationException e2) { return false; }
    }

    /**
     * Builds a = iv1*iv2 and temp congruent to 1 mod iv1 and to -1 mod iv2. p is 1 mod iv1 and 0
     * mod iv2; temp2 is 0 mod iv1 and 1 mod iv2. Adding a before the subtraction keeps temp
     * non-negative.
     */
    private static boolean generateROddExpoCase(Class cls,JCMPInteger a,JCMPInteger iv1,
				  JCMPInteger iv2,JCMPInteger temp) 
    {
	JCMPInteger p = null;
	JCMPInteger temp2 = null;
	try {
	    p = (JCMPInteger)(cls.newInstance());
	    temp2 = (JCMPInteger)(cls.newInstance());

	    // Multiply iv1, iv2 into a
	    iv1.multiply(iv2,a);
	    
	    // Calculate pInvModQTimesP
	    pInvModQTimesP(cls, iv2, iv1, p);

	    // Calculate qInvModPTimesq
	    pInvModQTimesP(cls, iv1, iv2, temp2);

	     if (p.compareTo(temp2) < 0) {
	        p.addInPlace(a);
	    }
	    p.subtract(temp2, temp);
	    
	    return true;
	}
	catch (JSAFE_Exception je) { return false; }
	catch (IllegalAccessException ne) { return false; }
	catch (InstantiationException e2) { return false; }
	finally {
	    if (p != null) p.clearSensitiveData();
	    if (temp2 != null) temp2.clearSensitiveData();
	}
    }

    /**
     * Builds a = 8*iv1*iv2 and temp congruent to exponent mod 8, to 1 mod iv1 and to -1 mod iv2.
     * The product iv1*iv2 must be odd for its inverse mod 8 to exist.
     */
    private static boolean generateREvenExpoCase(Class cls,int exponent, JCMPInteger a,
				   JCMPInteger iv1,JCMPInteger iv2,
				   JCMPInteger temp) 
	throws JSAFE_InputException,InstantiationException,
	IllegalAccessException
    {
	// Get our values
	JCMPInteger eight = (JCMPInteger)(cls.newInstance());
	JCMPInteger temp1 = (JCMPInteger)(cls.newInstance());
	JCMPInteger temp2 = (JCMPInteger)(cls.newInstance());
	JCMPInteger expTerm = (JCMPInteger)(cls.newInstance());
	JCMPInteger qTerm = (JCMPInteger)(cls.newInstance());
	JCMPInteger pTerm = (JCMPInteger)(cls.newInstance());
	
	// Get n = iv1*iv2
	iv1.multiply(iv2,temp1);
	
	// Get 8
	eight.setValue(8);

	// Calculate n mod 8
	temp1.modReduce(eight,temp2);

	// Calculate the mod 8 inverse of n and multiply back by n
	temp2.modInvert(eight,expTerm);
	// (n^-1 mod 8)*n is 1 mod 8 and 0 mod n. Multiplying by exponent below gives a term that is
	// exponent mod 8.
	expTerm.multiply(temp1,temp2);

	// a = 8*n
	temp1.multiply(eight,a);

	// Multiply by the exponent
	temp1.setValue(exponent);
	temp2.multiply(temp1,expTerm);

	// qTerm = ((8*iv2)^-1 mod iv1) * 8 * iv2
	iv2.multiply(eight,temp1);
	temp1.modReduce(iv1,temp2);
	temp2.modInvert(iv1,temp1);
	temp1.multiply(eight,temp2);
	temp2.multiply(iv2,qTerm);

	// pTerm = ((8*iv1)^-1 mod iv2) * 8 * iv1
	iv1.multiply(eight,temp1);
	temp1.modReduce(iv2,temp2);
	temp2.modInvert(iv2,temp1);
	temp1.multiply(eight,temp2);
	temp2.multiply(iv1,pTerm);

	// temp = expTerm + qTerm - pTerm, kept non-negative by adding a
	expTerm.add(qTerm,temp);

	if (temp.compareTo(pTerm) < 0) {
	    temp.addInPlace(a);
	}

	temp.subtractInPlace(pTerm);
        return true;

    }


    /**
     * Finds the smallest k >= 1 such that (res + k * (r mod s)) mod sv == 0,
     * or returns max_continues+1 if there is none up to max_continues.
     *
     * @param  r          Required argument. The step value.
     * @param  s          Required argument. The small prime as a JCMPInteger.
     * @param  t          Required argument. A temporary value.
     * @param  sv         The small prime value.
     * @param  res        The residue of the candidate modulo sv.
     * @param  max_continues The largest k to try.
     */
    private static int findEvenDivisor(JCMPInteger r, JCMPInteger s,
					    JCMPInteger t,
					    int sv,int res,
					    int max_continues)
    {
	int tIndex,x,temp2;
	byte[] tB;
	try {
	    r.modReduce(s,t);

	    tB = t.toOctetString();

	    x = 0;
	    for (int l=0; l<tB.length; l++) {
		x = (x << 8) + (tB[l] & 0xFF);
	    }

	    tIndex = 1;
	    // x is r mod sv, so each further step adds x to the residue. For example, sv=7, res=3 and
	    // x=2 give 5, 0, so 2 is returned.
	    temp2 = (res+x)%sv;

	    while (temp2 != 0) {
		
		temp2 = (temp2+x)%sv;

		if (tIndex > max_continues) {
		    // max_continues+1 equals the roster length in findPrime, so no entry is marked for
		    // this prime.
		    return max_continues+1;
		}
		tIndex++;

	    }
	    
	    return tIndex;

	}
	catch (JSAFE_Exception je) { 
	    return max_continues+1; 
	}
    }


    public static boolean rabinTest(JCMPInteger w, JCMPInteger s,
			     JCMPInteger a,
			     JCMPInteger z, SecureRandom random) 
    {
	return RTWithIterationCount(w, s, a, z, random, -1);
    }

    public static boolean RTWithIterationCount(JCMPInteger w, JCMPInteger s,
			     JCMPInteger a, JCMPInteger z,
			     SecureRandom random, int iterations)
    {
	boolean ret = true;
	int i,l,bitlen;
	int mask;
	int m = 0;
	byte[] k = null;
	int pow = -1;
	
	try {
	bitlen = w.getBitLength();
	
	if (iterations == -1) {
	    // Without an explicit count, 8 rounds are used, or 6 above 1536 bits.
	    iterations = 8;
	    if (w.getBitLength() > 1536) iterations = 6;
	}
	
	l = bitlen % 8;
	if (l != 0) l = 8-l;
	
	// The mask trims the top byte, so a drawn base has no more bits than w.
	mask = (0xFF) >> l;
   
	// Splits w-1 into s*2^pow. An even w fails here.
	pow = findOddFactor(w,s);
	if (pow < 0) {
	    return false;
	}
    
    	// k holds the bytes of w for seeding and then serves as the draw buffer, so its length
    	// matches w.
    	k = w.toOctetString();

	if (random == null) random = new SecureRandom(k);

	random.setSeed(k);
	
	// Do iterations number of iterations of the RTStep
	for (i=0; i<iterations; i++) {
	    do {
	        random.nextBytes(k);
	        m++;
	        k[0] = (byte)(k[0] & mask);
	        a.setValue(k,0,k.length);
	
	    } while (a.compareTo(w) >= 0 || a.getBitLength() < 2);
	
	    if (rabinStep(w,s,a,z,pow) != true) {
		ret = false;
		break;
	    }
	}
	
    }
    catch (JSAFE_Exception je) {
	ret = false;
    }
    finally {

	// Pad the number of random draws up to a multiple of six
		m %= 6;
        // Extra draws bring the total number of draws to a multiple of six, whichever way the loop
        // ended.
        while (m != 0 && m < 6) {
	    if (k == null) k = new byte[1];
	    random.nextBytes(k);
	        m++;
        }
  	if (k != null) {
		JSAFE_Obfuscator.overwrite(k);
	}
    }
    return ret;
    
}

    /**
     * Performs one round of the Rabin test on w with the base a.
     *
     * @param w Required argument. The candidate value.
     * @param s Required argument. The odd factor of w-1.
     * @param a  Required argument. The base; overwritten.
     * @param z  Required argument. Temporary value.
     * @param pow
     *			 Required argument. The power of two in w-1.
     */
    static boolean rabinStep(JCMPInteger w,JCMPInteger s,JCMPInteger a,
                      JCMPInteger z,int pow) 
    {
	try {
	    // z = a^s mod w. A 1 at the first step, or w-1 at any of the first pow squarings, passes.
	    a.modExp(s,w,z);
	    int j = 0;
	
	    for (;;) {
		if (z.getBitLength() == 1) {
		    // A 1 reached after a squaring means a nontrivial square root of 1 was found, so w is
		    // composite.
		    return (j == 0 && z.getBit(0) == 1);
		}
		
		z.addInPlace(1);
		if (z.compareTo(w) == 0) {
		    return true;
		}
		
		j++;
		if (j >= pow) {
		    break;
		}
		
		// Undoes the +1 that was used for the w-1 comparison, then squares.
		z.subtractInPlace(1);
		z.modMultiply(z,w,a);
		z.setValue(a);
	    }
	    
	    return false;
	    
	}
	catch (JSAFE_Exception je) {
	    return false;
	}
    }
		      
    /**
     * Support function. Finds a positive integer value e such that w = 1 + 2^e*d,
     * where d is odd. Returns e, or -1 if w-1 is odd or on error.
     *
     * @param  w        Required argument. The value being factored.
     * @param  d        Required argument. Overwritten with the odd factor d.
     */
    static int findOddFactor(JCMPInteger w,JCMPInteger d) {
	int j = 0;
	try {

	    d.setValue(w);
	    d.subtractInPlace(1);

	
	    // For example, w=13 gives w-1=12=3*2^2, so d=3 and 2 is returned. w-1 must be non-zero, or
	    // this scan never stops.
	    for (j=0; d.getBit(j)==0; j++);
	    if ( j == 0 ) {
		return -1 ;
	    }
	    d.shiftRightByBits(j);
	}
	catch (JSAFE_Exception je) {
	    return -1;
	}
	return j;
    }
   
    static boolean lucasLehmerTest(Class cls,JCMPInteger fhi,JCMPInteger residue,JCMPInteger g,JCMPInteger hi,
					 JCMPInteger lhi,JCMPInteger llo) 
    {
	JCMPInteger t = null;
	JCMPInteger t2 = null;
	int bitIndex;
	try {
	    if (findDParam(fhi,residue,g,hi,lhi) != true) {
		return false;
	    }

	    t = (JCMPInteger)(cls.newInstance());
	    t2 = (JCMPInteger)(cls.newInstance());

	    // g = n+1, the index at which the Lucas sequence is evaluated.
	    g.setValue(fhi);
	    g.addInPlace(1);

	    // Bit length of n+1
	    bitIndex = g.getBitLength();

	    // Shift n+1 to the right by 1 
	    hi.setValue(g);
	    // hi=(n+1)/2 is the inverse of 2 mod n, because 2*hi = n+1, which is 1 mod n. adjustUV
	    // uses it to halve.
	    hi.shiftRightByBits(1);


	    // Set lhi and llo to 1
	    lhi.setValue(1);
	    llo.setValue(1);
    
	    // Set bitIndex to the bit before the highest and start from there
	    bitIndex -= 2;
	
	    for (; bitIndex >= 0; bitIndex--)
	        {
		    if (adjustUV(g.getBit(bitIndex), fhi,residue,hi,lhi, llo,t,t2)
			!= true) {
			return false;
		    }
	    }

	    // n passes when U(n+1) is 0 mod n.
	    if ( (lhi.getBitLength() == 1) && (lhi.getBit(0) == 0) )
	        return true;
	    else
		return false;
	}
	catch (JSAFE_Exception je) {
	    return false;
	}
	catch (InstantiationException ne) {
	    return false;
	}
	catch (IllegalAccessException e2) {
	    return false;
	}
	finally {
	    if (t != null) t.clearSensitiveData();
	    if (t2 != null) t2.clearSensitiveData();
	}
    }

    /**
     * Finds the d parameter needed to run the Lucas-Lehmer test: the first
     * value of 5, -7, 9, -11, ... (taken modulo fhi) whose Jacobi symbol
     * with respect to fhi is -1.
     * 
     * @param fhi		 Required argument. The candidate value.
     * @param dparam		 Required argument. Receives the d parameter.
     * @param residue  Required argument, used for temporary values by findDParam.
     * @param temp1		 Required argument, used for temporary values by findDParam.
     * @param temp2		 Required argument, used for temporary values by findDParam.
     *
     */
    static boolean findDParam(JCMPInteger fhi,
				     JCMPInteger dparam,
				     JCMPInteger residue,
				     JCMPInteger temp1,JCMPInteger temp2)  
    {
	try {
	    int dindex = 1;

	    residue.setValue(5);
	    dparam.setValue(5);

	    // evaluateJacobi destroys its first argument, so residue keeps the plain magnitude and
	    // dparam is rebuilt from it. Negative values are taken as fhi minus the magnitude.
	    while ( (evaluateJacobi(dparam,fhi,temp1,temp2)) != -1)    {
		    residue.addInPlace(2);
		    dindex *= -1;
		    
		    if ( (dindex) == -1 )
			{
			    fhi.subtract(residue,dparam);
			}
		    else
			dparam.setValue(residue);
		}
	    
	    // dparam must be rebuilt after the last Jacobi call, which overwrote it.
	    if ( (dindex) == -1 )
		{
		    fhi.subtract(residue,dparam);
		}
	    else
		dparam.setValue(residue);

	    return true;
	}
	catch (JSAFE_Exception je) {
	    return false;
	}
    }
    
    /**
     * Overwrites a. Returns 0 when a and n share a factor. An odd count of removed twos flips the
     * sign when n is 3 or 5 mod 8. The sign also flips when both values are 3 mod 4 before the
     * swap.
     */
    static int evaluateJacobi (JCMPInteger a,JCMPInteger n,
			       JCMPInteger temp1,
			       JCMPInteger temp2) 
    {
	int out = 1;
	try {
	    temp1.setValue(n);
	    for (;;) {
		int i;
		    
		if ( (a.getBitLength() == 1) && (a.getBit(0) == 0) ) {
		    if ( temp1.getBitLength() > 1) return 0;
		    return out;
		}
		    
		// Remove factors of 2 from a
		for (i=0; a.getBit(i)==0; i++);
		a.shiftRightByBits(i);
		if ((i & 0x01) == 1) {
		    if ((temp1.getBit(1) + temp1.getBit(2)) == 1) 
			out *= -1;
		}
			
		if (a.getBit(1) + temp1.getBit(1) == 2) {
		    out *= -1;
		}
		    
		// Reverse a and n
		temp1.modReduce(a,temp2);
		temp1.setValue(a);
		a.setValue(temp2);
	    }
	    

	}
	catch (JSAFE_Exception je) {
	    return 1;
	}
    }
	
    /**
     * Performs one step of the Lucas sequence ladder used by the Lucas-Lehmer
     * test: doubles the index of (lhi, llo) and, if bit is set, advances it by one.
     * Returns false if an error occurred.
     * 
     * @param bit                          Required argument. 
     * @param fhi                          Required argument. 
     * @param residue                      Required argument. 
     * @param hi                           Required argument. 
     * @param lhi                          Required argument. 
     * @param llo                          Required argument. 
     * @param temp1                        Required argument. Used for temporary values.
     * @param temp2                        Required argument. Used for temporary values.
     *
     */
    static boolean adjustUV(int bit, JCMPInteger fhi,
				  JCMPInteger residue,
				  JCMPInteger hi,JCMPInteger lhi,
				  JCMPInteger llo,JCMPInteger temp1,
				  JCMPInteger temp2) 
    {
	try {
	    // Doubling: U(2k)=U*V and V(2k)=(V^2+D*U^2)/2, with lhi=U, llo=V and residue=D.
	    lhi.multiply(lhi,temp1);
	    residue.multiply(temp1,temp2);
	    llo.multiply(llo,temp1);
	    temp1.addInPlace(temp2);
	    hi.modMultiply(temp1,fhi,temp2);
	    llo.modMultiply(lhi,fhi,temp1);
	    lhi.setValue(temp1);
	    llo.setValue(temp2);

	    if (!(bit != 0)) { 
		return true; 
	    }

	    else {
		// Increment: U(k+1)=(U+V)/2 and V(k+1)=(D*U+V)/2, with the halving done by multiplying by
		// hi.
		residue.multiply(lhi,temp1);
		temp1.addInPlace(llo);
		hi.modMultiply(temp1,fhi,temp2);
		lhi.add(llo,temp1);
		hi.modMultiply(temp1,fhi,lhi);
		llo.setValue(temp2);
		return true;
	    }

	}
	catch (JSAFE_Exception je) {
	    return false;
	}
    }

    /**
     * output is 1 mod P and 0 mod q. q must be invertible mod P.
     */
    private static void pInvModQTimesP (Class cls, JCMPInteger q, 
					JCMPInteger P, JCMPInteger output)
	throws JSAFE_InputException,InstantiationException,
	IllegalAccessException
    {
	JCMPInteger temp1 = null;
	JCMPInteger temp2 = null;

	try {
	    temp1 = (JCMPInteger)(cls.newInstance());
	    temp2 = (JCMPInteger)(cls.newInstance());
	    // Calculate q%P
	    q.modReduce(P,temp1);
	    // Calculate the inverse of q
	    temp1.modInvert(P,temp2);
	    // Multiply back by q
	    temp2.multiply(q,output);
	}
	finally {
	    if (temp1 != null) temp1.clearSensitiveData();
	    if (temp2 != null) temp2.clearSensitiveData();
	}
    }

}
