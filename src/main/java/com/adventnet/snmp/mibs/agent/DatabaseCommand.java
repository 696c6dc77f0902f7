/*
 * Holds the settings of a DATABASE-COMMAND agent clause for one MIB node. It parses the clause
 * text into JDBC connection details, a table name and SQL statements, and can write them back out
 * in AGENTCLAUSE form. parseCommand must fill the fields before initAdaptor copies them into a new
 * JDBCAdapter and the shared SnmpDBAdaptor. InterprettedAgent then sets the registered OID and the
 * MIB operations on that adaptor and registers it as the node's request listener. The
 * request-message and instance methods here return null or an empty Vector.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.swing.JDBCAdapter;

import java.sql.Connection;
import java.util.StringTokenizer;
import java.util.Vector;

public class DatabaseCommand extends AgentClauseCommand {

    MibNode node;
    public String createTableName;
    public String tableName;
    public String url;
    public String driver;
    public String user;
    public String passwd;
    public String sqlGetStatement;
    public String sqlSetStatement;
    Boolean _isText;
    private Connection dbConnection;
    /**
     * Created along with the command, so getSnmpDBAdaptor and the two setters below act on this
     * one adaptor whether or not initAdaptor has run.
     */
    SnmpDBAdaptor snmpDBAdaptor=new SnmpDBAdaptor();
    JDBCAdapter jdbcAdapter;

    /**
     * Reads url, driver, user and passwd as parseCommand left them, so it must run after a
     * successful parse; driver stays null when the clause had no JDBC-DRIVER line. Each call
     * builds a fresh JDBCAdapter and points the shared adaptor at it.
     */
    public void initAdaptor()
    {
        jdbcAdapter=new JDBCAdapter(url,driver,user,passwd);
        snmpDBAdaptor.jdbc=jdbcAdapter;
        snmpDBAdaptor.setTableName(tableName);
        snmpDBAdaptor.setSqlGetForScalar(sqlGetStatement);
        snmpDBAdaptor.setSqlSetForScalar(sqlSetStatement);
    }
    public  SnmpDBAdaptor getSnmpDBAdaptor() {
        return snmpDBAdaptor;
    }

    public void setRegisteredOid(String oid) {
    	snmpDBAdaptor.setRegisteredOid(oid);
    }

    public void setAgentMibOperations(AgentMibOperations aops) {
    	snmpDBAdaptor.setAgentMibOperations(aops);
    }
    String getReqMesg(byte reqType)throws AgentSnmpException
    {
        return null;

    }

    String getReqMesg(SnmpVarBind vb,byte reqType)throws AgentSnmpException
    {
        return null;

    }

    String setReqMesg(SnmpVarBind varBind,Vector instances) throws AgentSnmpException
    {
        return null;
    }
    String setReqMesg(Vector varBinds)throws AgentSnmpException {return null;}

    public Vector makeInstances(AgentMibNode node) throws MibException
    {
        return new Vector();
    }


    /**
     * The token string only tells which keys are present; the values are taken from cmdString in a
     * fixed order: command, create-table name, table name, URL, user name, password, get SQL, set
     * SQL, driver. The keys must appear in the clause in that order, or a value lands in the wrong
     * field. A missing DATABASE-URL, USERNAME or PASSWORD throws MibException, and so does a
     * missing SQL-GET-STATEMENT when no table name was given; fields read before the throw stay
     * set.
     */
    void parseCommand(StringTokenizer cmdString, String token)
    throws MibException {

        // Quotes become NUL characters, which trim strips at either end, and a leading colon is
        // blanked to a space. An empty line makes charAt(0) throw StringIndexOutOfBoundsException.
        StringBuffer cstmp = new StringBuffer( cmdString.nextToken("\n").replace('\"', '\0').trim());
        if (cstmp.charAt(0) == ':') {
            cstmp.setCharAt(0, ' ');
        }

        this.command_string = cstmp.toString();

             // the create-table name is read and kept
             if (token.indexOf("DATABASE-CREATE-TABLE-NAME") != -1)
            {
                // nextToken(":") consumes the key name but leaves its colon in place, so the next
                // nextToken("\n") returns a value that starts with ':'. That colon is blanked,
                // then trimmed away. For example, DATABASE-URL: "jdbc:x" gives jdbc:x, because
                // only the first colon is removed.
                cmdString.nextToken(":");
                cstmp = new StringBuffer(cmdString.nextToken("\n").replace('\"','\0').trim());
                if (cstmp.charAt(0) == ':') {
                    cstmp.setCharAt(0, ' ');
                }
                createTableName = cstmp.toString().trim();
            }

            if (token.indexOf("DATABASE-TABLE-NAME") != -1)
            {
                cmdString.nextToken(":");
                cstmp = new StringBuffer( cmdString.nextToken("\n").replace('\"', '\0').trim());
                if (cstmp.charAt(0) == ':') {
                    cstmp.setCharAt(0, ' ');
                }

                tableName = cstmp.toString().trim();
            }

            if (token.indexOf("DATABASE-URL")!= -1)
            {
                cmdString.nextToken(":");
                cstmp = new StringBuffer(cmdString.nextToken("\n").replace('\"','\0').trim());
                if (cstmp.charAt(0) == ':') {
                    cstmp.setCharAt(0, ' ');
                }
                url = cstmp.toString().trim();
            }
            else
            {
                throw new MibException ("Error: DATABASE-URL required");
            }

            if (token.indexOf("USERNAME")!= -1)
            {
                cmdString.nextToken(":");
                cstmp = new StringBuffer(cmdString.nextToken("\n").replace('\"','\0').trim());
                if (cstmp.charAt(0) == ':') {
                    cstmp.setCharAt(0, ' ');
                }
                user = cstmp.toString().trim();
            }
            else
            {
                throw new MibException ("Error: USERNAME required");
            }

            if (token.indexOf("PASSWORD")!= -1)
            {
                cmdString.nextToken(":");
                cstmp = new StringBuffer(cmdString.nextToken("\n").replace('\"','\0').trim());
                if (cstmp.charAt(0) == ':') {
                    cstmp.setCharAt(0, ' ');
                }
                passwd = cstmp.toString().trim();
            }
            else
            {
                throw new MibException ("Error: PASSWORD required");
            }

            if (token.indexOf("SQL-GET-STATEMENT")!= -1)
            {
                cmdString.nextToken(":");
                cstmp = new StringBuffer(cmdString.nextToken("\n").replace('\"','\0').trim());
                if (cstmp.charAt(0) == ':') {
                    cstmp.setCharAt(0, ' ');
                }
                sqlGetStatement = cstmp.toString().trim();
            }
        else if (tableName==null)
        {
            //Only if table name is not specified , the SQLGETSTATEMENT is mandatory
                throw new MibException ("Error: SQL-GET-STATEMENT required");
        }

            // Optional, like JDBC-DRIVER below: when the key is absent the field keeps its earlier
            // value, which is null on a new command.
            if (token.indexOf("SQL-SET-STATEMENT")!= -1)
            {
                cmdString.nextToken(":");
                cstmp = new StringBuffer(cmdString.nextToken("\n").replace('\"','\0').trim());
                if (cstmp.charAt(0) == ':') {
                    cstmp.setCharAt(0, ' ');
                }
                sqlSetStatement = cstmp.toString().trim();
            }

            if (token.indexOf("JDBC-DRIVER")!= -1)
            {
                cmdString.nextToken(":");
                cstmp = new StringBuffer(cmdString.nextToken("\n").replace('\"','\0').trim());
                if (cstmp.charAt(0) == ':') {
                    cstmp.setCharAt(0, ' ');
                }
                driver = cstmp.toString().trim();
            }


    }

 /**
  * Rebuilds the clause as '--'-prefixed comment lines inside one quoted string. Optional keys are
  * written only when set, in the same order parseCommand reads them. url, user and passwd are
  * trimmed with no null check, so this expects a parse that succeeded. The password is written as
  * stored.
  */
 public String getAgentClauseString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append ("--\tAGENTCLAUSE\n");
        sb.append ("--\t\t \"\n");
        sb.append (new StringBuffer("--\t\t DATABASE-COMMAND: ").append (getCommandString()).toString());
        if (createTableName != null)
        {
            sb.append(new StringBuffer("\n--\t\t DATABASE-CREATE-TABLE-NAME: ")
                    .append(createTableName.trim()).toString());
        }
        if (tableName != null)
        {
            sb.append(new StringBuffer("\n--\t\t DATABASE-TABLE-NAME: ")
                    .append(tableName.trim()).toString());
        }
        sb.append(new StringBuffer("\n--\t\t DATABASE-URL: ").append(url.trim()).toString());

        sb.append(new StringBuffer("\n--\t\t USERNAME: ").append(user.trim()).toString());
        sb.append(new StringBuffer("\n--\t\t PASSWORD: ").append(passwd.trim()).toString());
        if (sqlGetStatement != null)
        {
            sb.append(new StringBuffer("\n--\t\t SQL-GET-STATEMENT: ")
                    .append(sqlGetStatement.trim()).toString());
        }
        if (sqlSetStatement != null)
        {
            sb.append(new StringBuffer("\n--\t\t SQL-SET-STATEMENT: ")
                    .append(sqlSetStatement.trim()).toString());
        }
        if (driver != null)
        {
            sb.append(new StringBuffer("\n--\t\t JDBC-DRIVER: ").append(driver.trim()).toString());
        }
        sb.append ("\"\n--\t END AGENTCLAUSE");
        return sb.toString();
    }

        }
