/*
 * Declares the operations of a vendor-specific SQL rewriter. dbType names the database type, and
 * each expand method takes a query string and returns a string, one method per function or clause
 * kind. The method names match the scalar functions and clause forms of the JDBC escape syntax.
 * How each string is rewritten is left to implementations, and every method may fail with
 * SQLException.
 */
package weblogic.jdbc.common.internal;

import java.sql.SQLException;

/**
 * Provides access to vendor specific SQL information for processing SQL queries.
 * The dbType method returns the string representing the Vendor Type of the data source.
*/

public interface JdbcSqlExpander
{
    /**
     * Returns the string corresponding to the database type of the data source
     *
     * @throws SQLException
     */
    public String dbType() throws SQLException;

    /**
     * Returns the vendor specific SQL query string for functions.
     */

    public String expandCONCAT(String sqlQuery) throws SQLException;


    /**
     * Like expandCONCAT, each method from here through expandUSER takes a sqlQuery string and
     * returns a String.
     */
    public String expandREPLACE(String sqlQuery) throws SQLException;


    public String expandDIFFERENCE(String sqlQuery) throws SQLException;

    public String expandLTRIM(String sqlQuery) throws SQLException;

    public String expandRTRIM(String sqlQuery) throws SQLException;

    public String expandCHAR(String sqlQuery) throws SQLException;

    public String expandSPACE(String sqlQuery) throws SQLException;

    public String expandSOUNDEX(String sqlQuery) throws SQLException;

    public String expandSUBSTRING(String sqlQuery) throws SQLException;

    public String expandLOCATE(String sqlQuery) throws SQLException;

    public String expandINSERT(String sqlQuery) throws SQLException;

    public String expandUCASE(String sqlQuery) throws SQLException;

    public String expandNOW(String sqlQuery) throws SQLException;

    public String expandLCASE(String sqlQuery) throws SQLException;

    public String expandREPEAT(String sqlQuery) throws SQLException;

    public String expandDATABASE(String sqlQuery) throws SQLException;

    public String expandCONVERT(String sqlQuery) throws SQLException;

    /**
     * From expandCURDATE through expandYEAR the names match the date and time functions of the
     * escape syntax.
     */
    public String expandCURDATE(String sqlQuery) throws SQLException;

    public String expandCURTIME(String sqlQuery) throws SQLException;

    public String expandDAYNAME(String sqlQuery) throws SQLException;

    public String expandDAYOFMONTH(String sqlQuery) throws SQLException;

    public String expandDAYOFWEEK(String sqlQuery) throws SQLException;

    public String expandDAYOFYEAR(String sqlQuery) throws SQLException;

    public String expandMINUTE(String sqlQuery) throws SQLException;

    public String expandHOUR(String sqlQuery) throws SQLException;

    public String expandMONTH(String sqlQuery) throws SQLException;

    public String expandMONTHNAME(String sqlQuery) throws SQLException;

    public String expandQUARTER(String sqlQuery) throws SQLException;

    public String expandSECOND(String sqlQuery) throws SQLException;

    public String expandWEEK(String sqlQuery) throws SQLException;

    public String expandYEAR(String sqlQuery) throws SQLException;

    /**
     * From expandABS through expandTRUNCATE the names match the numeric functions, except
     * expandASCII, a string function placed among them alphabetically.
     */
    public String expandABS(String sqlQuery) throws SQLException;

    public String expandACOS(String sqlQuery) throws SQLException;

    public String expandASCII(String sqlQuery) throws SQLException;

    public String expandASIN(String sqlQuery) throws SQLException;

    public String expandATAN(String sqlQuery) throws SQLException;

    public String expandATAN2(String sqlQuery) throws SQLException;

    public String expandCEILING(String sqlQuery) throws SQLException;

    public String expandCOS(String sqlQuery) throws SQLException;

    public String expandCOT(String sqlQuery) throws SQLException;

    public String expandDEGREES(String sqlQuery) throws SQLException;

    public String expandEXP(String sqlQuery) throws SQLException;

    public String expandFLOOR(String sqlQuery) throws SQLException;

    public String expandLOG(String sqlQuery) throws SQLException;

    public String expandLOG10(String sqlQuery) throws SQLException;

    public String expandMOD(String sqlQuery) throws SQLException;

    public String expandPI(String sqlQuery) throws SQLException;

    public String expandPOWER(String sqlQuery) throws SQLException;

    public String expandRADIANS(String sqlQuery) throws SQLException;

    public String expandRAND(String sqlQuery) throws SQLException;

    public String expandROUND(String sqlQuery) throws SQLException;

    public String expandSIGN(String sqlQuery) throws SQLException;

    public String expandSIN(String sqlQuery) throws SQLException;

    public String expandSQRT(String sqlQuery) throws SQLException;

    public String expandTAN(String sqlQuery) throws SQLException;

    public String expandTRUNCATE(String sqlQuery) throws SQLException;

    /**
     * IFNULL and USER match system functions, LENGTH, LEFT and RIGHT match string functions, and
     * TIMESTAMPADD and TIMESTAMPDIFF match the interval-based date functions.
     */
    public String expandIFNULL(String sqlQuery) throws SQLException;

    public String expandLENGTH(String sqlQuery) throws SQLException;

    public String expandLEFT(String sqlQuery) throws SQLException;

    public String expandRIGHT(String sqlQuery) throws SQLException;

	public String expandTIMESTAMPADD(String sqlQuery) throws SQLException;

    public String expandTIMESTAMPDIFF(String sqlQuery) throws SQLException;

    /**
     * These names match whole escape clause kinds rather than functions, in this order: escape,
     * outer join (oj), call, call with a return value, date (d), time (t) and timestamp (ts).
     */
    public String expandEscapeClause(String sqlQuery) throws SQLException;

    public String expandOuterJoinClause(String sqlQuery) throws SQLException;

    public String expandCallClause(String sqlQuery) throws SQLException;

    public String expandCallWithRetClause(String sqlQuery) throws SQLException;

    public String expandDateClause(String sqlQuery) throws SQLException;

    public String expandTimeClause(String sqlQuery) throws SQLException;

    public String expandTimestampClause(String sqlQuery) throws SQLException;

    public String expandUSER(String sqlQuery) throws SQLException;

}
