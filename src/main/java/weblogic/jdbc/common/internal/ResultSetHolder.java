package weblogic.jdbc.common.internal;

import java.sql.ResultSet;

/**
 * The ResultSetHolder holds a single ResultSet reference in a field which can be set.
 */
public final class ResultSetHolder
{
    public ResultSet jresultset = null;

    public ResultSetHolder(ResultSet rs) {
        this.jresultset = rs;
    }
}
