package weblogic.jdbc.common.internal;

import java.sql.SQLException;

public interface DBLibCallable
{
	/**
	* Sets the name of the parameter at the given index.
	*/
	public void setParamName(int ii, String pname)
		throws SQLException;
}
