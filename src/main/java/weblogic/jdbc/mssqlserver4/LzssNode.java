/*
 * A tree slot for one window position; each field is a window index, where 0 means none.
 */
package weblogic.jdbc.mssqlserver4;

class LzssNode {


	int smallerKid;


	int largerKid;


	int parent;


	public LzssNode() {
		smallerKid = 0;
		largerKid = 0;
		parent = 0;
	}


}
