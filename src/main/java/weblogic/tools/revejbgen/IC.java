package weblogic.tools.revejbgen;

class IC {

	/**
	 * Joins four integers into one string, separated by single spaces.
	 */
	public static String cv(int one, int two, int three, int four) {
		// For example cv(1, 2, 3, 4) gives "1 2 3 4".
		return new Integer(one).toString() + " " +
					new Integer(two).toString() + " " + 
					new Integer(three).toString() + " " + 
					new Integer(four).toString();
	}

}
