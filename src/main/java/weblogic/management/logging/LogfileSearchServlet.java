package weblogic.management.logging;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternMatcherInput;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Writer;
import java.security.AccessController;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.management.InstanceNotFoundException;
import javax.security.auth.login.LoginException;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.html.EntityEscape;
import weblogic.logging.Severities;
import weblogic.logging.SeverityI18N;
import weblogic.logging.TextStreamLogger;
import weblogic.logging.WeblogicLogfileFilter;
import weblogic.management.Admin;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.LogMgmtLogger;
import weblogic.security.SimpleCallbackHandler;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.AuthorizationManager;
import weblogic.security.service.PrincipalAuthenticator;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityService;
import weblogic.security.service.SecurityServiceManager;
import weblogic.utils.StackTraceUtils;

public final class LogfileSearchServlet
  extends HttpServlet
{
  public static final int WIDTH_GAP = 2;
  public static final int WIDTH_TIMESTAMP = 30;
  public static final int WIDTH_MESSAGEID = 8;
  public static final int WIDTH_MESSAGE = 60;
  public static final int WIDTH_SUBSYSTEM = 18;
  public static final int WIDTH_USER = 18;
  public static final int WIDTH_THREAD = 21;
  public static final int WIDTH_SEVERITY = 10;
  public static final int WIDTH_MACHINE = 18;
  public static final int WIDTH_SERVER = 18;
  public static final int WIDTH_TRANSACTION = 18;
  public static final int[] COLUMN_WIDTHS = { 30, 8, 10, 18, 60, 18, 18, 18, 21, 18 };
  private static final Locale systemLocale = TextStreamLogger.myLocale;
  private static final String BEGIN_MARKER = "####";
  private static final String FIELD_SUFFIX = TextStreamLogger.FIELD_SUFFIX;
  private static final long ONGOING_SLEEPTIME = 500L;
  private static final char ONGOING_BLIPCHAR = '.';
  private static final int ONGOING_BLIPPERIODS = 2;
  private static final int ONGOING_BLIPWRAP = 60;
  private static final boolean debug = false;
  private static String curFileName = "";
  private static int curLineNumber = 0;
  private AuthorizationManager am = null;
  private PrincipalAuthenticator pa = null;
  private AuthenticatedSubject kernelId = null;
  private AuthenticatedSubject subject = null;

  public void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    String userName = request.getHeader("username");
    String password = request.getHeader("password");
    try
    {
      SimpleCallbackHandler handler = new SimpleCallbackHandler(userName, password);
      this.subject = this.pa.authenticate(handler);
      response.setContentType("text/html");
      SecurityServiceManager.pushSubject(this.kernelId, this.subject);
      doSearch(LogSearchCriteria.buildCriteria(request.getQueryString()), request, response);
    }
    catch (LoginException loginException)
    {
      response.sendError(401, loginException.toString());
    }
    catch (SecurityException securityException)
    {
      response.sendError(401, securityException.toString());
    }
    catch (Exception exception)
    {
      response.sendError(500, StackTraceUtils.throwable2StackTrace(exception));
    }
    finally
    {
      SecurityServiceManager.popSubject(this.kernelId);
    }
  }

  static void doSearch(LogSearchCriteria criteria, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
  {
    long count = 0L;
    TreeMap fileMap = new TreeMap();
    ServerMBean serverMBean = null;
    long endTime = criteria.getEndTime();
    long startTime = criteria.getStartTime();
    if ((endTime != -1L) && (endTime < startTime))
    {
      LogMgmtLogger.logInvalidEndTimeForSearch(startTime, endTime);
      return;
    }
    boolean htmlFormatted = criteria.isHtmlFormatted();
    String autoScroll = criteria.getAutoScroll();
    boolean onGoing = criteria.isOnGoing();
    int severityMask = criteria.getSeverityMask();
    int maxMessages = criteria.getMaxMessages();
    String subString = criteria.getSubString();
    List users = criteria.getUsers() == null ? null : Arrays.asList(criteria.getUsers());
    List servers = criteria.getServers() == null ? null : Arrays.asList(criteria.getServers());
    List subsystems = criteria.getSubsystems() == null ? null : Arrays.asList(criteria.getSubsystems());
    File logFile;
    if (criteria.isDomainLog())
    {
      Admin.getInstance();
      if (!Admin.isAdminServer())
      {
        LogMgmtLogger.logNotAdminServer();
        return;
      }
      logFile = new File(Admin.getInstance().getDomain().getLog().getFileName());
    }
    else
    {
      String fileName = criteria.getFileName();
      try
      {
        serverMBean = (ServerMBean)Admin.getInstance().getAdminMBeanHome().getAdminMBean(Admin.getInstance().getServerName(), "Server");
        logFile = new File(serverMBean.getLog().getFileName());
      }
      catch (InstanceNotFoundException instanceNotFoundException)
      {
        instanceNotFoundException.printStackTrace();
        return;
      }
      if (fileName != null)
      {
        // a named file is searched only inside the server's log directory
        File requestedFile = new File(fileName);
        String logDirectory = logFile.getParent();
        if (logDirectory == null)
          logDirectory = System.getProperty("user.dir");
        if (isInsideDirectory(requestedFile, new File(logDirectory)))
          logFile = requestedFile;
      }
    }
    int[] colIndexes = figureColIndexes(criteria);
    int messageIndent = figureMessageIndent(colIndexes);
    // the writer, as the console's log view page has written its header through it already
    Writer writer = response.getWriter();
    if (htmlFormatted)
      writer.write("<pre>");
    try
    {
      BufferedReader reader;
      try
      {
        reader = new BufferedReader(new InputStreamReader(new FileInputStream(logFile.getCanonicalPath())));
      }
      catch (FileNotFoundException fileNotFoundException)
      {
        // fall back to the server's own log file
        logFile = new File(serverMBean.getLog().getFileName());
        reader = new BufferedReader(new InputStreamReader(new FileInputStream(logFile.getCanonicalPath())));
      }
      curFileName = logFile.getCanonicalPath();
      String line;
      do
      {
        line = reader.readLine();
        curLineNumber += 1;
      }
      while ((line != null) && (!line.startsWith("####")));
      // the first parsable message decides whether older rotated files must be searched too
      while (line != null)
      {
        WebLogicLogMessage firstMessage = new WebLogicLogMessage();
        try
        {
          parseMessage(line, firstMessage);
          if (firstMessage.time >= startTime)
            makeFileListFromAllFiles(fileMap, logFile, startTime, endTime);
          else
            fileMap.put(new Long(logFile.lastModified()), logFile.getCanonicalPath());
          break;
        }
        catch (ParseException parseException)
        {
          do
          {
            line = reader.readLine();
            curLineNumber += 1;
          }
          while ((line != null) && (!line.startsWith("####")));
        }
      }
      if (line == null)
        makeFileListFromAllFiles(fileMap, logFile, startTime, endTime);
      reader.close();
      curFileName = "";
      curLineNumber = 0;
      Iterator fileIterator = fileMap.values().iterator();
      while (fileIterator.hasNext())
      {
        if (count >= maxMessages)
          break;
        String searchFileName = (String)fileIterator.next();
        BufferedReader fileReader = new BufferedReader(new InputStreamReader(new FileInputStream(searchFileName)));
        curFileName = searchFileName;
        // only the last file is followed when searching ongoing
        if (onGoing)
          if (!fileIterator.hasNext())
          {
            line = readLineOngoing(fileReader, writer, autoScroll);
            curLineNumber += 1;
          }
          else
          {
            line = fileReader.readLine();
            curLineNumber += 1;
          }
        else
        {
          line = fileReader.readLine();
          curLineNumber += 1;
        }
        while ((line != null) && (count < maxMessages))
        {
          WebLogicLogMessage message = new WebLogicLogMessage();
          if (line.startsWith("####"))
          {
            try
            {
              parseMessage(line, message);
            }
            catch (ParseException parseException)
            {
              if (onGoing)
                if (!fileIterator.hasNext())
                {
                  line = readLineOngoing(fileReader, writer, autoScroll);
                  curLineNumber += 1;
                }
                else
                {
                  line = fileReader.readLine();
                  curLineNumber += 1;
                }
              else
              {
                line = fileReader.readLine();
                curLineNumber += 1;
              }
              continue;
            }
            StringBuffer buffer;
            String messageLine;
            // the message body continues on the following lines
            if (!line.endsWith(FIELD_SUFFIX))
            {
              buffer = new StringBuffer();
              buffer.append(message.message);
              buffer.append('\n');
              if (onGoing)
                if (!fileIterator.hasNext())
                {
                  messageLine = readLineOngoing(fileReader, writer, autoScroll);
                  curLineNumber += 1;
                }
                else
                {
                  messageLine = fileReader.readLine();
                  curLineNumber += 1;
                }
              else
              {
                messageLine = fileReader.readLine();
                curLineNumber += 1;
              }
              while (!messageLine.endsWith(FIELD_SUFFIX))
              {
                buffer.append(messageLine);
                buffer.append('\n');
                if (onGoing)
                  if (!fileIterator.hasNext())
                  {
                    messageLine = readLineOngoing(fileReader, writer, autoScroll);
                    curLineNumber += 1;
                  }
                  else
                  {
                    messageLine = fileReader.readLine();
                    curLineNumber += 1;
                  }
                else
                {
                  messageLine = fileReader.readLine();
                  curLineNumber += 1;
                }
              }
              buffer.append(messageLine.substring(0, messageLine.length() - 2));
              message.message = buffer.toString();
            }
            if (onGoing)
              if (!fileIterator.hasNext())
              {
                line = readLineOngoing(fileReader, writer, autoScroll);
                curLineNumber += 1;
              }
              else
              {
                line = fileReader.readLine();
                curLineNumber += 1;
              }
            else
            {
              line = fileReader.readLine();
              curLineNumber += 1;
            }
            // lines up to the next marker form the stack trace
            if ((line != null) && (!line.startsWith("####")))
            {
              buffer = new StringBuffer();
              buffer.append(line);
              buffer.append('\n');
              if (onGoing)
                if (!fileIterator.hasNext())
                {
                  line = readLineOngoing(fileReader, writer, autoScroll);
                  curLineNumber += 1;
                }
                else
                {
                  line = fileReader.readLine();
                  curLineNumber += 1;
                }
              else
              {
                line = fileReader.readLine();
                curLineNumber += 1;
              }
              while ((line != null) && (!line.startsWith("####")))
              {
                buffer.append(line);
                buffer.append('\n');
                if (onGoing)
                  if (!fileIterator.hasNext())
                  {
                    line = readLineOngoing(fileReader, writer, autoScroll);
                    curLineNumber += 1;
                  }
                  else
                  {
                    line = fileReader.readLine();
                    curLineNumber += 1;
                  }
                else
                {
                  line = fileReader.readLine();
                  curLineNumber += 1;
                }
              }
              message.stackTrace = buffer.toString();
            }
            if ((startTime == -1L) || (message.time >= startTime))
              if ((endTime == -1L) || (message.time <= endTime))
                if ((users == null) || (users.contains(message.user)))
                  if ((subsystems == null) || (subsystems.contains(message.subsystem)))
                    if ((message.severity == 0) || ((severityMask & message.severity) != 0))
                      if ((subString == null) || (((message.message != null) && (message.message.indexOf(subString) != -1)) || ((message.stackTrace != null) && (message.stackTrace.indexOf(subString) != -1))))
                      {
                        writeMessage(message, criteria, colIndexes, messageIndent, writer);
                        count += 1L;
                        if (count >= maxMessages)
                          writer.write(new StringBuffer("\n\nMaximum number of messages (").append(count).append(") reached.").toString());
                        continue;
                      }
          }
          else if (onGoing)
            if (!fileIterator.hasNext())
            {
              line = readLineOngoing(fileReader, writer, autoScroll);
              curLineNumber += 1;
            }
            else
            {
              line = fileReader.readLine();
              curLineNumber += 1;
            }
          else {
            line = fileReader.readLine();
            curLineNumber += 1;
          }
        }
        fileReader.close();
        curFileName = "";
        curLineNumber = 0;
      }
      if (htmlFormatted)
        writer.write("<br>Search complete.</pre>");
    }
    catch (Exception exception)
    {
      exception.printStackTrace(new PrintWriter(writer));
    }
    finally
    {
      writer.flush();
    }
  }

  private static boolean isInsideDirectory(File file, File directory)
    throws IOException
  {
    String directoryPath = directory.getCanonicalPath();
    if (!directoryPath.endsWith(File.separator))
      directoryPath = directoryPath + File.separator;
    return file.getCanonicalPath().startsWith(directoryPath);
  }

  private static final int[] figureColIndexes(LogSearchCriteria criteria)
  {
    String[] columns = criteria.getColumns();
    int[] colIndexes = new int[columns.length];
    for (int i = 0; i < columns.length; i++)
      colIndexes[i] = LogSearchCriteria.columnName2Index(columns[i]);
    return colIndexes;
  }

  private static final int figureMessageIndent(int[] colIndexes)
  {
    int indent = 0;
    for (int j = 0; j < colIndexes.length; j++)
    {
      if (colIndexes[j] == 4)
        return indent;
      indent += COLUMN_WIDTHS[colIndexes[j]];
      indent += 2;
    }
    return 0;
  }

  public String getServletInfo()
  {
    return "Logfile Search Servlet.";
  }

  public void init(ServletConfig config)
    throws ServletException
  {
    super.init(config);
    this.kernelId = ((AuthenticatedSubject)AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction()));
    if (this.kernelId == null)
      throw new ServletException("Security Services Unavailable");
    String realm = "weblogicDEFAULT";
    this.pa = ((PrincipalAuthenticator)SecurityServiceManager.getSecurityService(this.kernelId, realm, SecurityService.ServiceType.AUTHENTICATION));
    this.am = ((AuthorizationManager)SecurityServiceManager.getSecurityService(this.kernelId, realm, SecurityService.ServiceType.AUTHORIZE));
    this.subject = SubjectUtils.getAnonymousSubject();
    if ((this.pa == null) || (this.am == null))
      throw new ServletException("Security Services Unavailable");
  }

  private static void makeFileListFromAllFiles(TreeMap fileMap, File logFile, long startTime, long endTime)
    throws Exception
  {
    TreeMap allFiles = new TreeMap();
    TreeMap candidateFiles = new TreeMap();
    WeblogicLogfileFilter filter = new WeblogicLogfileFilter(logFile.getName());
    String parent = logFile.getParent();
    if (parent == null)
      parent = System.getProperty("user.dir");
    String[] fileNames = new File(parent).list(filter);
    for (int i = 0; i < fileNames.length; i++)
    {
      File file = new File(parent, fileNames[i]);
      allFiles.put(new Long(file.lastModified()), file.getCanonicalPath());
    }
    candidateFiles.putAll(allFiles.tailMap(new Long(startTime)));
    candidateFiles.put(new Long(logFile.lastModified()), logFile.getCanonicalPath());
    if (endTime != -1L)
    {
      Set keys = candidateFiles.keySet();
      Iterator iterator = keys.iterator();
      while (iterator.hasNext())
      {
        Long modified = (Long)iterator.next();
        // the first file modified after the end time still holds messages up to it
        if (modified.longValue() > endTime)
        {
          fileMap.put(modified, candidateFiles.get(modified));
          break;
        }
        fileMap.put(modified, candidateFiles.get(modified));
      }
    }
    else
    {
      fileMap.putAll(candidateFiles);
    }
  }

  private static Vector parseLineIntoPieces(String line)
  {
    int i = 0;
    String regex = "<[^>]*(<[^>]*>)*[^<]*> ";
    Vector pieces = new Vector();
    try
    {
      Perl5Compiler compiler = new Perl5Compiler();
      Perl5Matcher matcher = new Perl5Matcher();
      Pattern pattern = compiler.compile(regex);
      PatternMatcherInput input = new PatternMatcherInput(line);
      String match = null;
      while (matcher.contains(input, pattern))
      {
        match = matcher.getMatch().toString();
        pieces.add(match);
        i++;
        // after nine bracketed fields the rest of the line is the message
        if (i >= 9)
        {
          pieces.add(input.postMatch());
          break;
        }
      }
    }
    catch (MalformedPatternException malformedPatternException)
    {
      // the pattern is constant; the pieces found so far are returned
    }
    return pieces;
  }

  private static void parseMessage(String line, WebLogicLogMessage message)
    throws ParseException
  {
    DateFormat dateFormat = DateFormat.getDateTimeInstance(2, 1, systemLocale);
    try
    {
      message.stackTrace = null;
      message.message = null;
      Enumeration pieces = parseLineIntoPieces(line).elements();
      String str = (String)pieces.nextElement();
      message.timestamp = (str = str.substring(1, str.lastIndexOf(FIELD_SUFFIX)));
      message.time = dateFormat.parse(str).getTime();
      str = (String)pieces.nextElement();
      message.severityName = (str = str.substring(1, str.lastIndexOf(FIELD_SUFFIX)));
      message.severity = SeverityI18N.severityStringToNum(str, systemLocale);
      if (message.severity == 0)
        message.severity = Severities.severityStringToNum(str);
      str = (String)pieces.nextElement();
      message.subsystem = (str = str.substring(1, str.lastIndexOf(FIELD_SUFFIX)));
      str = (String)pieces.nextElement();
      message.machine = (str = str.substring(1, str.lastIndexOf(FIELD_SUFFIX)));
      str = (String)pieces.nextElement();
      message.server = (str = str.substring(1, str.lastIndexOf(FIELD_SUFFIX)));
      str = (String)pieces.nextElement();
      message.thread = (str = str.substring(1, str.lastIndexOf(FIELD_SUFFIX)));
      str = (String)pieces.nextElement();
      message.user = (str = str.substring(1, str.lastIndexOf(FIELD_SUFFIX)));
      str = (String)pieces.nextElement();
      message.transaction = (str = str.substring(1, str.lastIndexOf(FIELD_SUFFIX)));
      str = (String)pieces.nextElement();
      message.messageId = (str = str.substring(1, str.lastIndexOf(FIELD_SUFFIX)));
      str = (String)pieces.nextElement();
      if (str.indexOf(FIELD_SUFFIX) == -1)
        message.message = (str = str.substring(1));
      else
        message.message = (str = str.substring(1, str.lastIndexOf(FIELD_SUFFIX)));
    }
    catch (NoSuchElementException noSuchElementException)
    {
      LogMgmtLogger.logMissingField(curFileName, curLineNumber);
      throw new ParseException(line, 0);
    }
    catch (ParseException parseException)
    {
      LogMgmtLogger.logInvalidDate(curFileName, curLineNumber);
      throw new ParseException(line, 0);
    }
    catch (StringIndexOutOfBoundsException stringIndexOutOfBoundsException)
    {
      LogMgmtLogger.logParsingError(curFileName, curLineNumber);
      throw new ParseException(line, 0);
    }
  }

  private static String readLineOngoing(BufferedReader reader, Writer writer, String autoScroll)
    throws IOException, InterruptedException
  {
    String line = null;
    int blipCount = 0;
    int periodCount = -1;
    // wait for new lines, writing a dot every few periods as progress
    while ((line = reader.readLine()) == null)
    {
      Thread.sleep(500L);
      if (periodCount >= 2)
      {
        writer.write(46);
        periodCount = 0;
        if (blipCount >= 60)
        {
          writer.write('\n');
          blipCount = 0;
        }
        else
        {
          blipCount++;
        }
        writer.flush();
      }
      else
      {
        periodCount++;
      }
    }
    if (blipCount > 0)
      writer.write('\n');
    if ((autoScroll != null) && (periodCount != -1))
      writer.write(autoScroll);
    writer.flush();
    return line;
  }

  private static void writeMessage(WebLogicLogMessage message, LogSearchCriteria criteria, int[] colIndexes, int messageIndent, Writer writer)
    throws IOException
  {
    boolean htmlFormatted = criteria.isHtmlFormatted();
    boolean stackTraces = criteria.isStackTraces();
    String detailUrl = criteria.getDetailUrl();
    if (detailUrl != null)
    {
      writer.write("<a href='");
      writer.write(EntityEscape.escapeString(detailUrl));
      writer.write(EntityEscape.escapeString(message.messageId));
      writer.write("' target='_wls_msgdetail'>");
      writer.write("[?]");
      writer.write("</a> ");
    }
    if ((htmlFormatted) && (message.severity <= 16))
      writer.write("<font color='red'><b>");
    String remainder = null;
    for (int i = 0; i < colIndexes.length; i++)
    {
      switch (colIndexes[i])
      {
      case 0:
        writePadded(30, message.timestamp, writer);
        break;
      case 1:
        writePadded(8, message.messageId, writer);
        break;
      case 2:
        writePadded(10, message.severityName, writer);
        break;
      case 3:
        writePadded(18, message.subsystem, writer);
        break;
      case 4:
        String firstLine = message.message.replace('\r', '\n').replace('\f', '\n');
        int j = firstLine.indexOf('\n');
        if (j == -1)
        {
          if (firstLine.length() > 60)
            j = 60;
        }
        else if (j > 60)
        {
          j = 60;
        }
        if (j != -1)
        {
          remainder = firstLine.substring(j);
          firstLine = firstLine.substring(0, j);
        }
        writePadded(60, firstLine, writer);
        break;
      case 5:
        writePadded(18, message.machine, writer);
        break;
      case 6:
        writePadded(18, message.server, writer);
        break;
      case 7:
        writePadded(18, message.user, writer);
        break;
      case 8:
        writePadded(18, message.thread, writer);
        break;
      case 9:
        writePadded(18, message.transaction, writer);
        break;
      default:
        continue;
      }
      if (i < colIndexes.length - 1)
        writer.write("  ");
    }
    // the rest of the message is wrapped below the message column
    if (remainder != null)
    {
      int length = remainder.length();
      int start = 0;
      int end = 0;
      while (start < length)
      {
        writer.write('\n');
        writeWhitespace(messageIndent, writer);
        end = remainder.indexOf('\n', start + 1);
        if ((end == -1) || (end - start > 60))
        {
          end = start + 60;
          if (end > length)
            end = length;
        }
        writer.write(EntityEscape.escapeString(remainder.substring(start, end)));
        start = end;
        if ((start < length) && (remainder.charAt(start) == '\n'))
          start++;
      }
      writer.write('\n');
    }
    if ((htmlFormatted) && (message.severity <= 16))
      writer.write("</b></font>");
    writer.write('\n');
    if ((stackTraces) && (message.stackTrace != null) && (message.stackTrace.length() > 0))
      writer.write(EntityEscape.escapeString(message.stackTrace));
    writer.flush();
  }

  private static final void writePadded(int width, String text, Writer writer)
    throws IOException
  {
    if (text == null)
    {
      writeWhitespace(width, writer);
    }
    else if (text.length() > width)
    {
      writer.write(EntityEscape.escapeString(text.substring(0, width)));
    }
    else
    {
      writer.write(EntityEscape.escapeString(text));
      writeWhitespace(width - text.length(), writer);
    }
  }

  private static final void writeWhitespace(int count, Writer writer)
    throws IOException
  {
    for (int i = 0; i < count; i++)
      writer.write(32);
  }
}
