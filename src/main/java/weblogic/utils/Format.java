package weblogic.utils;

 /**
 *
 *    This methods in this class offer ways to format different number formats
 *
 */


public class Format

{



  /**
   *
   *   Take a decimal number n and format it, padding with zeros
   *   at the left and return the string.
   *   Resulting string is always size positions long
   *
   */
  public static String padNumber(int size, long n){
	 long units, helpinteger;
	 int power;
    String work = "";

	 // For example, padNumber(5, 42) gives "00042". A value with more digits than size keeps all
	 // of them: padNumber(2, 123) gives "123".
	 for (power=size-1;power>=0;power--)
 	 {  units = n/(long)Math.pow(10.0,(double)power);
	    helpinteger=units*(long)Math.pow(10.0,(double)power);
       work = work + units;
       n = n-helpinteger;  }

	return work;
  }

             }
