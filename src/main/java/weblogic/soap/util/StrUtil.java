package weblogic.soap.util;

/**
 * Provides some common string manipulation functions.
 */
public class StrUtil {

	
  /**
   * Returns the text after the last occurrence of str, or the whole input when str is absent; for
   * example "a/b/c" with "/" gives "c".
   */
  public static String getLastToken(String wsdlLoc,String str){
  	int idx=wsdlLoc.lastIndexOf(str);
  	if(idx==-1){
  		return wsdlLoc;
  	}
  	return wsdlLoc.substring(idx+str.length(),wsdlLoc.length());
  }

	/**
	 * Splits the input string into two parts at the first
	 * occurance in the input string of sep
	 * Null is returns in the first element of array if 
	 * sep is not found with entire input string in the second 
	 * element.
	 */
	public static String[] split(String in, String sep) {
		String result[] = new String[2];
		// Only the first occurrence splits, so "a=b=c" with "=" gives "a" and "b=c".
		int idx = in.indexOf(sep);
		if (idx == -1) {
			result[0] = null;
			result[1] = in;
		} else {
			result[0] = in.substring(0, idx);
			result[1] = in.substring(idx + sep.length(), in.length());
		}
		return result;
	}

}
