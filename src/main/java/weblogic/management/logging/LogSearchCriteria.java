package weblogic.management.logging;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.common.T3User;
import weblogic.jndi.Environment;
import weblogic.logging.Severities;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.ManagementTextTextFormatter;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.Protocol;
import weblogic.server.Server;
import weblogic.utils.NestedRuntimeException;
import weblogic.utils.StringUtils;

/**
 * This is used to configure a log file search.
 *
 */
public final class LogSearchCriteria {

    // This is a list of all of the columns that can be output as results
    // for the log file search
    public final static String COLUMN_TIMESTAMP = "timestamp";
    public final static String COLUMN_MESSAGEID = "messageid";
    public final static String COLUMN_SEVERITY = "severity";
    public final static String COLUMN_SUBSYSTEM = "subsystem";
    public final static String COLUMN_MESSAGE = "message";
    public final static String COLUMN_MACHINE = "machine";
    public final static String COLUMN_SERVER = "server";
    public final static String COLUMN_USER = "user";
    public final static String COLUMN_THREAD = "thread";
    public final static String COLUMN_TRANSACTION = "transaction";

    public final static String[] COLUMN_LIST = {
        COLUMN_TIMESTAMP, COLUMN_MESSAGEID,   COLUMN_SEVERITY,
        COLUMN_SUBSYSTEM, COLUMN_MESSAGE,     COLUMN_MACHINE,
        COLUMN_SERVER,    COLUMN_USER,        COLUMN_THREAD,
        COLUMN_TRANSACTION
    };

    // These are the names of other search parameters that can be used
    // in building the query string for a log file search
    public final static String HTMLFORMATTED = "html"; // Suggest output as html

    public final static String AUTOSCROLL = "autoscroll"; // insert JS for scrolling
    public final static String START_TIME = "start"; // interested in messages after start time
    public final static String END_TIME =   "end"; // interested in messages before end time
    public final static String USERS = "users"; // interested in the specified user
    public final static String SUBSYSTEMS = "subsystems"; // interested in selected subsystems
    public final static String SEVERITYMASK = "severityMask"; // Severity mask
    public final static String COLUMNS = "columns"; // Columns to show
    public final static String SUBSTRING = "search"; // Substring to be contained
    public final static String MAX_MESSAGES = "max"; // Max number of messages to return
    public final static String ONGOING = "ongoing"; // Whether we want to continue
    public final static String DOMAINLOG = "domain"; // Whether we should make a domain log file search
    public final static String FILENAME = "file"; // Do a search on this specified log file
    public final static String STACKTRACES = "stacktraces"; // Whether to show stacktraces in the output
    public final static String DETAILURL = "detailurl"; // The url to load when user clicks for details
    public final static String SERVERS = "servers"; // Servers to search in.

    public final static String[] QUERY_PARAMS = {
        START_TIME,    END_TIME,     USERS,
        SUBSYSTEMS,    SEVERITYMASK, COLUMNS,
        SUBSTRING,     MAX_MESSAGES, ONGOING,
        STACKTRACES,   DETAILURL,    DOMAINLOG,
        HTMLFORMATTED, AUTOSCROLL,   FILENAME,
        SERVERS
    };

    // The severity names as a String array for convenience
    public final static String[] SEVERITIES = {
        "Debug", "Info", "Warning", "Notice", "Error", "Critical", "Emergency"
    };

    // This is a list of the indices in the COLUMN_LIST for the columns
    // that can be output as results for the log file search
    public final static int COLUMN_INDEX_TIMESTAMP = 0;
    public final static int COLUMN_INDEX_MESSAGEID = 1;
    public final static int COLUMN_INDEX_SEVERITY = 2;
    public final static int COLUMN_INDEX_SUBSYSTEM = 3;
    public final static int COLUMN_INDEX_MESSAGE = 4;
    public final static int COLUMN_INDEX_MACHINE = 5;
    public final static int COLUMN_INDEX_SERVER = 6;
    public final static int COLUMN_INDEX_USER = 7;
    public final static int COLUMN_INDEX_THREAD = 8;
    public final static int COLUMN_INDEX_TRANSACTION = 9;

    // The severity bits that make up a severity mask
    private final static int   SEVERITY_INTS[] = { 1, 2, 4, 16, 8, 32, 64, 128 };

    // Here are our defaults
    private final static long DEFAULT_STARTTIME = -1;
    private final static long DEFAULT_ENDTIME = -1;
    private final static int DEFAULT_MAXMESSAGES = 500;
    private final static boolean DEFAULT_ONGOING = false;
    private final static boolean DEFAULT_DOMAINLOG = false;
    private final static boolean DEFAULT_STACKTRACES = true;
    private final static boolean DEFAULT_HTMLFORMATTED = true;
    private final static String DEFAULT_AUTOSCROLL =  null;
    private final static String DEFAULT_SUBSTRING =  null;
    private final static String DEFAULT_FILENAME = null;
    private final static String DEFAULT_HOSTSERVER = null;
    private final static String DEFAULT_HOSTURL = null;
    private final static String DEFAULT_DETAILURL = null;
    private final static String[] DEFAULT_SERVERS = null;
    private final static String[] DEFAULT_USERS = null;
    private final static String[] DEFAULT_SUBSYSTEMS = null;
    private final static String[] DEFAULT_COLUMNS = {
        COLUMN_TIMESTAMP,
        COLUMN_SEVERITY,
        COLUMN_SUBSYSTEM,
        COLUMN_MESSAGE
    };
    private final static String[] DEFAULT_COLUMNS_DOMAIN = {
        COLUMN_TIMESTAMP,
        COLUMN_SERVER,
        COLUMN_SEVERITY,
        COLUMN_SUBSYSTEM,
        COLUMN_MESSAGE
    };
    public final static int       DEFAULT_SEVERITYMASK = 255;

    private final static String LIST_SEPARATOR="," ; // What we use to separate lists 
    private final static char LIST_SEPARATOR_CHAR = ',' ; 	

    // The start time in milliseconds since January 1, 1970, GMT
    private long stime = DEFAULT_STARTTIME;

    // The end time in milliseconds since January 1, 1970, GMT
    private long etime = DEFAULT_ENDTIME;

    // whether we should continue to output even after the end time is reached
    private boolean onGoing = DEFAULT_ONGOING;

    // whether we should perform a search on the entire domain
    private boolean domainLog = DEFAULT_DOMAINLOG;

    // whether we want our output in html
    private boolean htmlFormatted = DEFAULT_HTMLFORMATTED;
    
    // autoscroll js 
    private String autoScroll = DEFAULT_AUTOSCROLL;

    // whether to include stacktraces
    private boolean stackTraces = DEFAULT_STACKTRACES;

    // The maximum number of messages to return from the search
    private int maxMessages = DEFAULT_MAXMESSAGES;

    // The mask representing the severities of interest
    private int severityMask = DEFAULT_SEVERITYMASK;

    // The substring to be found within the messages
    private String substring = DEFAULT_SUBSTRING;

    // search on specified filename first
    private String fileName = DEFAULT_FILENAME ;

    // The columns to be output as results
    private String[] columns = DEFAULT_COLUMNS;

    // The servers to search in
    private String[] servers = DEFAULT_SERVERS;

    // The user ids to be returned from the search
    private String[] users = DEFAULT_USERS;

    // The subsystems of interest to be returned from the search
    private String[] subsystems = DEFAULT_SUBSYSTEMS;

    // The server to get the log file from, if it is a subfile search
    private String hostServer = DEFAULT_HOSTSERVER;

    // URL of the server we are making this call on
    private String hostUrl = DEFAULT_HOSTURL;

    // URL to query server/non-servlet programs for more detailed information
    private String detailUrl = DEFAULT_DETAILURL;

    /**
     * Creates a defaulted LogSearchCriteria object.
     */
    public LogSearchCriteria() {
        super();
    }

    /**
     * @param query the CGI-escaped query string with the fields of interest
     */
    public static LogSearchCriteria buildCriteria(String query) {

        // Initialize a new LogSearchCriteria object
        LogSearchCriteria criteria = new LogSearchCriteria();

        // nothing to parse, keep the defaults
        if (StringUtils.isEmptyString(query)) {
            return criteria;
        }

        // Hash up the query string
        Map params = parseQueryString(query);

        // set the servers (if any)
        if (hasParam(SERVERS, params))
        criteria.setServers(getStringArray(SERVERS, params));

        // set the subsystems (if any)
        if (hasParam(SUBSYSTEMS, params))
        criteria.setSubsystems(getStringArray(SUBSYSTEMS, params));

        // set the users (if any)
        if (hasParam(USERS, params))
        criteria.setUsers(getStringArray(USERS, params));

        // set the columns (if any)
        if (hasParam(COLUMNS, params))
        criteria.setColumns(getStringArray(COLUMNS, params));

        // set the severities (if any)
        if (hasParam(SEVERITYMASK, params))
        criteria.setSeverityMask(getInt(SEVERITYMASK, params));

        // set the filename to search (if any)
        if (hasParam(FILENAME, params))
        criteria.setFileName(getString(FILENAME, params));

        // set the domain log (if any)
        if (hasParam(DOMAINLOG, params))
        criteria.setDomainLog(getBoolean(DOMAINLOG, params));

        // set the htmlFormat
        if (hasParam(HTMLFORMATTED, params))
        criteria.setHtmlFormatted(getBoolean(HTMLFORMATTED, params));

        // set the autoScroll
        if (hasParam(AUTOSCROLL, params))
        criteria.setAutoScroll(getString(AUTOSCROLL, params));

        // set the stacktraces boolean (if any)
        if (hasParam(STACKTRACES, params))
        criteria.setStackTraces(getBoolean(STACKTRACES, params));

        // set the detailUrl string (if any)
        if (hasParam(DETAILURL, params))
        criteria.setDetailUrl(getString(DETAILURL, params));

        // set the ongoing boolean (if any)
        if (hasParam(ONGOING, params))
        criteria.setOnGoing(getBoolean(ONGOING, params));

        // set the start time (if any)
        if (hasParam(START_TIME, params))
        criteria.setStartTime(getLong(START_TIME, params));

        // set the end time (if any)
        if (hasParam(END_TIME, params))
        criteria.setEndTime(getLong(END_TIME, params));

        // set the substring (if any)
        if (hasParam(SUBSTRING, params))
        criteria.setSubString(getString(SUBSTRING, params));

        // set the max messages (if any)
        if (hasParam(MAX_MESSAGES, params))
        criteria.setMaxMessages(getInt(MAX_MESSAGES, params));

        // set the filename to search (if any)
        if (hasParam(FILENAME, params))
        criteria.setFileName(getString(FILENAME, params));

        return criteria;

    }

    /**
     * @return The query string of the search criteria
     */
    public String buildQueryString() {

        // Build up our query in a Map
        Map map = new HashMap();

        if (stime != DEFAULT_STARTTIME)
            map.put(START_TIME, String.valueOf(stime));

        if (etime != DEFAULT_ENDTIME)
            map.put(END_TIME, String.valueOf(etime));

        if (maxMessages != DEFAULT_MAXMESSAGES)
            map.put(MAX_MESSAGES, String.valueOf(maxMessages));

        if (severityMask != DEFAULT_SEVERITYMASK)
            map.put(SEVERITYMASK, String.valueOf(severityMask));

        if (onGoing != DEFAULT_ONGOING)
            map.put(ONGOING, String.valueOf(onGoing));

        if (domainLog != DEFAULT_DOMAINLOG)
            map.put(DOMAINLOG, String.valueOf(domainLog));

        if (!domainLog)
            map.put(HTMLFORMATTED, String.valueOf(htmlFormatted));

        if (stackTraces != DEFAULT_STACKTRACES)
            map.put(STACKTRACES, String.valueOf(stackTraces));

        if (detailUrl != DEFAULT_DETAILURL)
            map.put(DETAILURL, detailUrl);


        if (columns != DEFAULT_COLUMNS)
            map.put(COLUMNS, StringUtils.join(columns, LIST_SEPARATOR));

        if (substring != DEFAULT_SUBSTRING)
            map.put(SUBSTRING, substring);

        if (servers != DEFAULT_SERVERS)
            map.put(SERVERS, StringUtils.join(servers, LIST_SEPARATOR));

        if (subsystems != DEFAULT_SUBSYSTEMS)
            map.put(SUBSYSTEMS, StringUtils.join(subsystems, LIST_SEPARATOR));

        if (users != DEFAULT_USERS)
            map.put(USERS, StringUtils.join(users, LIST_SEPARATOR));

        if (fileName != DEFAULT_FILENAME)
            map.put(FILENAME, fileName);

        return buildQueryString(map);
    }


    private static String buildQueryString(Map params) {
        StringBuffer buf = new StringBuffer();
        for (Iterator it = params.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            buf.append(new StringBuffer().append(URLEncoder.encode(key)).append("=").append(URLEncoder.encode(value)).toString());
            if (it.hasNext())
                buf.append("&");
        }
        return buf.toString();
    }

    public static int columnName2Index(String name) {
        for (int i=0; i<COLUMN_LIST.length; i++) {
            if (name.equals(COLUMN_LIST[i]))
                return i;
        }
        return 0;
    }

    public void doSearch(HttpServletRequest req, HttpServletResponse res)
	throws IOException, ServletException, InstanceNotFoundException
    {
       if (hostServer == null) {
           hostServer = Admin.getInstance().getServerName();
       }
       String serverName = Server.getConfig().getName();

       if (hostServer.equals(serverName)) {
	   //    this is a local search
	   LogfileSearchServlet.doSearch(this, req, res);
       }
       else {
	   //    We have to go remote: fetch the log over http
	   BufferedReader readerForLogFile = getReaderForLogFile();
	   try {

	   // Get the output writer
	   Writer out = res.getWriter();

	   // Pump the file
	   if (readerForLogFile != null) {
	       String line;
	       while ((line = readerForLogFile.readLine()) != null) {
		   out.write(line);
		   out.write("\n");
		   out.flush();
	       }
	   }
	   } finally {
	       if (readerForLogFile != null)
		   readerForLogFile.close();
	   }
       }

    }

    public String getAutoScroll() { return autoScroll; }
    private static boolean getBoolean(String key, Map params) {
        String s = getString(key, params);
        return (s != null && s.equalsIgnoreCase("true"));
    }

    public String[] getColumns() {
        return columns;
    }

    public String getDetailUrl() { return detailUrl; }

    public long getEndTime() {
        return etime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getHostServer() {
        return hostServer;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    private static int getInt(String key, Map params) {
        String s = getString(key, params);
        return (s == null) ? -1 : Integer.parseInt(s);
    }

    private static long getLong(String key, Map params) {
        String s = getString(key, params);
        return (s == null) ? -1 : Long.parseLong(s);
    }

    public int getMaxMessages() {
        return maxMessages;
    }
    /**
     * Returns a reader for the log file obtained using the http query
     */
    public BufferedReader getReaderForLogFile() throws IOException, InstanceNotFoundException {
	return getReaderForLogFile(null, null, null, null);
    }

    /**
     * Returns a reader for the log file of the host server, fetched over http
     * from its LogfileSearch servlet.
     */
    public BufferedReader getReaderForLogFile(MBeanHome home, String domainName, String username, String password)
	throws IOException, InstanceNotFoundException
    {
	// Build the search url
	String logName;
	if (hostUrl == null) {
	    if (hostServer == null) {
		hostServer = Admin.getInstance().getServerName();
	    }
	    ServerRuntimeMBean runtime;
	    WebLogicObjectName on;
	    try {
		if (domainName == null)
		    domainName = Admin.getInstance().getDomainName();
		on =
		    new WebLogicObjectName(hostServer,
					   "ServerRuntime",
					   domainName,
					   hostServer);
	    } catch (MalformedObjectNameException mone) {
		throw new NestedRuntimeException(mone);
	    }
	    if (home == null) {
		home = Admin.getInstance().getAdminMBeanHome();
	    }
	    runtime = (ServerRuntimeMBean) home.getMBean(on);

	    if (runtime.getWeblogicVersion().startsWith("6")){ 

		// 6.x servers: build the url from the listen address and port
		String addr =
		    runtime.
		    getListenAddress();
		addr =
		    addr.substring(addr.indexOf("/") + 1);
		logName =
		    new StringBuffer()
		    .append("http://")
		    .append(addr)
		    .append(":")
		    .append(runtime.getListenPort())
		    .append("/")
                    .append ("wl_management_internal1")
		    .append("/LogfileSearch?")
		    .append(this.buildQueryString())
		    .toString();

            } else {

		// Take the http url from the server's JVMID
		JVMID jvmid = JVMID.stringToObject(runtime.getJVMID());
		logName =
		    new StringBuffer()
		    .append(jvmid.getURL(Protocol.PROTOCOL_HTTP))
		    .append("/")
		    .append ("wl_management_internal1")
		    .append("/LogfileSearch?")
		    .append(this.buildQueryString())
		    .toString();
	    }
	}
	else {
	    logName = new StringBuffer()
		.append(hostUrl)
		.append("/")
		.append ("wl_management_internal1")
		.append("/LogfileSearch?")
		.append(this.buildQueryString())
		.toString();
	}

	InputStream httpin;

	// Build the URL
	URL url = null;
	{
	    {
		// Register the weblogic.net protocol handler package
		Properties p = System.getProperties();
		String handlers = p.getProperty("java.protocol.handler.pkgs");
		if (handlers == null) {
		    handlers = "weblogic.net";
		}
		else if (handlers.indexOf("weblogic.net") == -1) {
		    handlers += "|weblogic.net";
		}
		p.put("java.protocol.handler.pkgs",
		      handlers);
		System.setProperties(p);
		url = new URL(logName);
	    }
	}

	// Open connection
	URLConnection conn = null;
	if (url != null)
	    conn = url.openConnection();
	if (conn == null)
	{
	    throw new IOException("Couldn't open connection to " + url);
	}

	//    Set our security information
	conn.setRequestProperty("username",
				(username != null)
				? username 
				: Admin.getInstance().getTimestamp1());
	conn.setRequestProperty("password",
				(password != null)
				? password 
				: Admin.getInstance().getTimestamp2());

	// Make a connection and send the headers
	conn.connect();

	// get input stream
	httpin = conn.getInputStream();

	// Wrap the input stream in a buffer

	BufferedReader readerForLogFile = new BufferedReader(new InputStreamReader(httpin));

	return readerForLogFile;

    }

    /**
     * Returns a reader for the log file obtained using the http query,
     * looking up the MBean home from the given server url.
     */
    public BufferedReader getReaderForLogFromClient(String serverUrl, String username, String password)
	throws IOException, InstanceNotFoundException
    {
	if (hostUrl == null) {
	    throw new IllegalArgumentException(ManagementTextTextFormatter.getInstance()
					       .getCantGetLogFileWithoutHttpUrl());
	}

	// Open context for retrieving MBean from the AdminServer
	Environment env = new Environment();
	env.setProviderUrl(serverUrl);
	env.setSecurityCredentials(new T3User(username,
					      password));

	// Get the LocalHomeMBean
	MBeanHome home;
	try {
	    home = (MBeanHome) env.getInitialContext().lookup("weblogic.management.home.localhome");
	}
	catch (NamingException ne) {
	    throw new IOException(ne.getMessage());
	}

	return getReaderForLogFile(home, home.getDomainName(), username, password);

    }

    public String[] getServers() {
        return servers;
    }

    public String[] getSeverities() {

        int[] severityInts = getSeverityInts();
        String[] sevStrings = new String[severityInts.length];
        for (int i = 0; i < severityInts.length; i++)
            sevStrings[i] = Severities.severityNumToString(severityInts[i]);
        return sevStrings;

    }

    private int[] getSeverityInts() {

        // Translate our severity mask into an array of integer severities
	ArrayList severitiesList = new ArrayList();
	for (int i = 0; i < SEVERITY_INTS.length; i++) {
		if ((severityMask & SEVERITY_INTS[i]) != 0) {
			severitiesList.add(new Integer(SEVERITY_INTS[i]));
					}
				}
	int[] severityInts = new int[severitiesList.size()];
	for (int i = 0; i < severityInts.length; i++) 
		severityInts[i] = ((Integer)severitiesList.get(i)).intValue();
        return severityInts;

    }

    public int getSeverityMask() {
        return severityMask;
    }

    public long getStartTime() {
        return stime;
    }
    private static String getString(String key, Map params) {
        String s = (String) params.get(key);
        if (s != null)
            s = s.trim();
        return s;
    }
    private static String[] getStringArray(String key, Map params) {
        String list = (String)params.get(key);
        String[] a = null;
        if (list!=null)
            a = StringUtils.splitCompletely(list, LIST_SEPARATOR);
        return a;
    }

    public String getSubString() {
        return substring;
    }
    public String[] getSubsystems() {
        return subsystems;
    }
    public String[] getUsers() {
        return users;
    }

    private static boolean hasParam(String key, Map params) {
        return (params.get(key) != null);
    }
    public boolean isDomainLog() { return domainLog; }
    public boolean isHtmlFormatted() {  return htmlFormatted; }
    public boolean isOnGoing() {  return onGoing; }
    public boolean isStackTraces() {  return stackTraces; }
    private static Map parseQueryString(String query) {

        // Get a hash up all of the query parameters
        if (StringUtils.isEmptyString(query)) {
            return new HashMap();
        }

        HashMap h = new HashMap();

        StringTokenizer stk = new StringTokenizer(query.replace('+', ' '), "&");
        String nv[] = new String[2];

        for (int i = 0; stk.hasMoreTokens(); i++) {
            nv = StringUtils.split(stk.nextToken(), '=');
            h.put(URLDecoder.decode(nv[0]), URLDecoder.decode(nv[1]));
        }

        return h;
    }
    public void setAutoScroll(String s) { autoScroll = s; }
    public void setColumns(String[] columns) {
        this.columns = columns;
    }

    public void setDetailUrl(String s) { detailUrl = s; }

    public void setDomainLog(boolean domainLog) {
        this.domainLog = domainLog;
        if (this.domainLog && columns == DEFAULT_COLUMNS) {
            columns = DEFAULT_COLUMNS_DOMAIN;
        }
    }

    public void setEndTime(long etime) { this.etime = etime; }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public void setHostServer(String hostServer) {
        this.hostServer = hostServer;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }
    public void setHtmlFormatted(boolean htmlFormatted) {  this.htmlFormatted = htmlFormatted; }
    public void setMaxMessages(int maxMessages) {
        this.maxMessages = maxMessages;
    }
    public void setOnGoing(boolean onGoing) {  this.onGoing = onGoing; }
    public void setServers(String[] servers) { this.servers = servers;  }
    public void setSeverities(String[] severities) {
        int[] severityInts = new int[severities.length];
        for (int i = 0; i < severities.length; i++)
            severityInts[i] = Severities.severityStringToNum(severities[i]);
        setSeverityInts(severityInts);
    }

    private void setSeverityInts(int[] severityInts) {

        // Translate our severity integers into a mask
        this.severityMask = 0;
        for (int i = 0; i < severityInts.length; i++) {
            this.severityMask += severityInts[i];
        }
        if (this.severityMask == 0)
            this.severityMask = DEFAULT_SEVERITYMASK;

    }

    public void setSeverityMask(int severityMask) { this.severityMask = severityMask; }
    public void setStackTraces(boolean stackTraces) {  this.stackTraces = stackTraces; }
    public void setStartTime(long stime) { this.stime = stime; }
    public void setSubString(String substring) { this.substring = substring; }
    public void setSubsystems(String[] subsystems) {
        this.subsystems = subsystems;
    }
    public void setUsers(String[] users) {
        this.users = users;
    }

    public String toString() {
        String string =
            new StringBuffer()
            .append("St Time=\t")
            .append(new Date(stime))
            .append("\n")
            .append("End Time\t")
            .append(new Date(etime))
            .append("\n")
            .append("Max Messages\t")
            .append(maxMessages)
            .append("\n")
            .append("isOnGoing \t")
            .append(onGoing)
            .append("\n")
            .toString();

        if (substring != null) {
            string = string.concat(
                new StringBuffer()
                .append("Substring \t")
                .append(substring)
                .append("\n")
                .toString());
        }
        if (servers != null) {
            string = string.concat(
                new StringBuffer()
                .append("servers \t")
                .append(StringUtils.join(servers, LIST_SEPARATOR))
                .append("\n")
                .toString());
        }
        if (users != null) {
            string = string.concat(
                new StringBuffer()
                .append("users \t")
                .append(StringUtils.join(users, LIST_SEPARATOR))
                .append("\n")
                .toString());
        }
        if (subsystems != null) {
            string = string.concat(
                new StringBuffer()
                .append("subsystems \t")
                .append(StringUtils.join(subsystems, LIST_SEPARATOR))
                .append("\n")
                .toString());
        }
        return string;
    }
}
