/*
 * Parses a raw HTTP request held in a byte buffer: first the request line into method, URL and
 * protocol, then each header line into a field, all passed to a ServletRequestImpl through its
 * setters. getFirstLine scans up to the first newline and leaves the shared cursor pos just past
 * it. parse calls it first, then walks the header lines from pos, accepting CR-LF or bare LF
 * endings, one optional space or tab after the colon, and folded continuation lines. parse returns
 * the index of the newline that ends the header block, or a negative code for where input ran
 * short or was malformed. main times repeated parsing of built-in sample requests, and ppp prints
 * bytes with visible line-ending markers.
 */
package weblogic.servlet.internal;

import weblogic.utils.http.BytesToString;

public class RequestParser 
{
  private ServletRequestImpl req = null;
  private byte          [] localBuf = null;
  /**
   * Number of valid bytes in localBuf; every scan stops here, so any bytes past it in a larger
   * buffer are ignored.
   */
  private int localCount = 0;
  /**
   * Set by getFirstLine to the byte after the request line's newline, then advanced by parse
   * through the headers, so the header loop depends on getFirstLine having run first.
   */
  private int pos        = 0; // position where you left off 

  private static final String GET_STRING = "GET";
  private static final String POST_STRING = "POST";
  private static final String HTTP10_STRING = "HTTP/1.0";
  private static final String HTTP11_STRING = "HTTP/1.1";
  private static final String HTTP09_STRING = "HTTP/0.9";

  /**
   * Sample requests for main, covering CR-LF, bare LF and LF-CR line ends, folded headers, a URL
   * with spaces, a header line without a colon, leading blank lines and bodies after the header
   * block.
   */
  private static final String[] requests = {
    "GET /foo/bar HTTP/1.1\r\nHost: Somehost1:8001\r\nConnection: Keep-Alive\r\n\r\n",
    "GET /doo/bar HTTP/1.1\nHost: Somehost2:8001\n\r\n",
    "GET /no/carriage/returns?param=value HTTP/1.1\nHost: Somehost3:7001\nConnection: Keep-Alive\n\n",
    "POST /bar/baz?foo=bar&goo=dar HTTP/1.1\n\rHost: somehost4:5001\n\rDate: somedate\n\r\n\r",
    "GET /rnd/bbc.jsp HTTP/1.1\r\nAccept: */*\r\nAccept-Language: en-us\r\nAccept-Encoding: gzip, deflate\r\nUser-Agent: Mozilla/4.0 (compatible; MSIE 4.01; Windows NT)\r\nHost: 127.0.0.1:7001\r\nConnection: Keep-Alive\r\n\r\n",
    "GET /foo/barOne HTTP/1.1\r\nHost: Somehost6:5432\r\nConnection: Keep-Alive\r\n\r\nGET /foo/barTwo HTTP/1.1\r\nHost: Somehost:234\r\nConnection: Keep-Alive\r\n\r\n",
    "POST /simple/receiver HTTP/1.0\r\nHost:somehost7:323\r\nSOAPAction:http://localhost:6519/simple/receiver\r\nContent-Type:multipart/related; type=\"text/xml\";\n\t\"boundary=----=Part_1_6551274.996970466981\"\n\tThird line of the folded header.\n \t \t  \"Last\" line of the folded header.\r\nContent-Length:1314\r\nJAXM-Method: send\r\n\r\nThis is the body of the request",
    "GET /folded/header HTTP/1.1\nFldHdr:Folded\n Header\n\tline\n\n",
    "GET /no/headers HTTP/1.1\n\nBody=value",
    "GET /another/one HTTP/1.1\r\n\r\nBody=value",
    "GET /dir adir/this is a spaced url.goo HTTP/1.1\nnovalue\nfoo:bar\n\nBody=value",
      "\r\nPOST /mywebapp/Some Post.jsp?foo=bar&xyz=1234 HTTP/1.0\r\nReferer: http://webhost.example:8001/mywebapp/Some Post.jsp?xyz=abc&abc=1234\r\nConnection: Keep-Alive\r\nUser-Agent: Mozilla/4.7 [en] (WinNT; U)\r\nHost: webhost.example:8001\r\nAccept: image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, image/png, */*\r\nAccept-Encoding: gzip\r\nAccept-Language: en\r\nAccept-Charset: iso-8859-1,*,utf-8\r\nCookie: JSESSIONID=8WCGArr1HWh8YC9J2TO0DwhjGpuEBsWBdQ29ZZTfFoXOa13TmKuQ!-835173219!webhost.example!8001!8002\r\nContent-type: application/x-www-form-urlencoded\r\nContent-length: 45\r\n\r\nNameField=xyz&ValueField=sasas&AddValue=+Add+\r\n",
      "POST /plugins/SessionBenchJSP.jsp HTTP/1.1\r\nContent-Type: application/x-www-form-urlencoded\r\nContent-Length: 7\r\nUser-Agent: Java1.3.1_01\r\nHost: benchhost.example:7771\r\nAccept: text/html, image/gif, image/jpeg, *; q=.2, */*; q=.2\r\nConnection: keep-alive\r\n\r\n"
  };

  public RequestParser(ServletRequestImpl req, byte[] localBuf,
    int localCount)
  {
    this.localBuf = localBuf;
    this.req = req;
    this.localCount = localCount;
  }

  public boolean getFirstLine() 
  {
    String method = null;
    String protocol = null;

    int start = 0;
    // Leading CR and LF bytes are skipped, and start ends on the first other byte. If the buffer
    // holds only line breaks, start reaches localCount, the scan below never runs, and false is
    // returned.
    for (int k=0; k<localCount; k++, start++) {
      if (localBuf[k] != '\r' && localBuf[k] != '\n') 
        break;
    }

    int firstBlank = 0;
    int lastBlank = 0;

    // Records the first and last space or tab on the line, and at the first newline splits the
    // line at those two blanks. If no newline is found, method stays null and false is returned.
    for (int i=start; i<localCount; i++) 
    {
      if (localBuf[i] == '\n') 
      {
        pos = i+1; // now you can go on.
        // compare it to GET or POST followed by a space
        if (localBuf[start] == 'G' && localBuf[start+1] == 'E' &&
            localBuf[start+2] == 'T' &&
            localBuf[start+3] == ' ') 
        {
          // A line starting with "GET " reuses the shared constant instead of building a new
          // string.
          method = GET_STRING;
        } else if (localBuf[start] == 'P' && localBuf[start+1] == 'O' &&
                   localBuf[start+2] == 'S' && localBuf[start+2] == 'T' &&
                   localBuf[start+3] == ' ') 
          {
            method = POST_STRING;
          } else {
          // Any other method is taken as the bytes before the first space or tab. A line whose
          // first blank is at or before start is rejected, and so is a line with no blank at all,
          // where firstBlank is still 0.
          if (firstBlank <= start) return false;
          method = BytesToString.newString(localBuf, start, firstBlank-start);
        }

        if (method == null || "".equals(method)) return false;

        req.setMethod(method);

        // if the lastBlank == firstBlank, it means that this is a http/0.9
        // request.

        if (firstBlank != lastBlank) {
          // skip the white spaces before the request url
          int j=firstBlank+1;
          // With two different blanks, the URL is everything between them, trimmed of spaces and
          // tabs on both ends, so inner spaces stay in it: in "GET /dir adir/x HTTP/1.1" the URL
          // is "/dir adir/x".
          for (j=firstBlank+1; j<lastBlank-1; j++) 
          {
            if (localBuf[j] == ' ' || localBuf[j] == '\t') continue;
            break;
          }
          int uriStartIdx = j;
          // skip the white spaces after the request URL
          for (j=lastBlank-1; j>uriStartIdx; j--) 
          {
            if (localBuf[j] == ' ' || localBuf[j] == '\t') continue;
            break;
          }
          int uriEndIdx = j;

          // For "GET /foo/bar HTTP/1.1\r\n", firstBlank is 3 and lastBlank is 12, so uriStartIdx
          // is 4 and uriEndIdx is 11, giving the 8 bytes "/foo/bar".
          byte uri[] = new byte[uriEndIdx-uriStartIdx+1];
          System.arraycopy(localBuf, uriStartIdx, uri, 0, uriEndIdx-uriStartIdx+1);

          // set the request URI
          req.setRequestURL(uri);

          // the lastBlank was pointing to the one before the protocol string
          // firstBlank was pointing to the one before the request URL.

          int protocolEndIndex = i-1;
          // skip the trailing carriage returns
          for (protocolEndIndex=i-1; protocolEndIndex>lastBlank; protocolEndIndex--) {
            if (localBuf[protocolEndIndex] != '\r') break;
          }

          // Ok. at this point the request URL is saved in the request
          int protocolSize = protocolEndIndex-lastBlank;
          // Continuing the example, the newline is at 22 and the '\r' at 21 is skipped, so
          // protocolEndIndex is 20, protocolSize is 20-12=8, and the protocol starts at 13.
          int protocolStart = lastBlank+1;

          // protocol names as long as HTTP/1.0
          if (protocolSize == HTTP10_STRING.length()) 
          {
            // check for HTTP/1.0 or HTTP/1.1
            if (localBuf[protocolStart] == 'H' &&
                localBuf[protocolStart+1] == 'T' &&
                localBuf[protocolStart+2] == 'T' &&
                localBuf[protocolStart+3] == 'P' &&
                localBuf[protocolStart+4] == '/' &&
                localBuf[protocolStart+5] == '1' &&
                localBuf[protocolStart+6] == '.') 
            {
              // Only the exact texts HTTP/1.0 and HTTP/1.1 reuse the shared constants; any other
              // protocol text, of this length or another, is copied as its own string.
              if (localBuf[protocolStart+7] == '0') 
              {
                protocol = HTTP10_STRING;
              } else if (localBuf[protocolStart+7] == '1')
                { 
                  protocol = HTTP11_STRING;
                } else {
                protocol = BytesToString.newString(localBuf, protocolStart, protocolSize);
              }
            } else {
              protocol = BytesToString.newString(localBuf, protocolStart, protocolSize);
            }
          } else { // use non-http protocol names
            protocol = BytesToString.newString(localBuf, protocolStart, protocolSize);
          }

          if (protocol == null || "".equals(protocol)) return false;
          req.setProtocol(protocol);
          break;
        } else { // a http/0.9 request
          // With only one blank on the line, the URL runs from just after it to just before the
          // newline and an optional '\r'. For "GET /x\r\n", firstBlank 3 and pos 8 give 8-3-2=3,
          // less 1 for the '\r', so the 2 bytes "/x".
          int uriSize = pos-firstBlank-2;
          if (localBuf[i-1] == '\r') uriSize--;
          byte uri[] = new byte[uriSize];
          System.arraycopy(localBuf, firstBlank+1, uri, 0, uriSize);

          // set the request URI
          req.setRequestURL(uri);
          protocol = HTTP09_STRING;
          req.setProtocol(protocol);
          break;
        }
      } else if (localBuf[i] == ' ' || localBuf[i] == '\t') {
        // 0 marks firstBlank as unset, and lastBlank follows every blank, so it ends on the one
        // before the protocol.
        if (firstBlank == 0) firstBlank = i;
        lastBlank = i;
      }
    }

    // Reached after a break or when no newline ends the line; success needs both a non-empty
    // method and a non-empty protocol.
    if (method == null || "".equals(method)) return false;
    if (protocol == null || "".equals(protocol)) return false;

    return true;
  }

  private ServletRequestImpl getRequestImpl()
  {
    return req;
  }

  /**
   * True when bytes[index] through bytes[index+3] read "HTTP" and index is not before start; the
   * caller must keep index+3 within the array.
   */
  private boolean isEndedWithProtocol(byte bytes[], int start, int index) 
  {
    if (index < start) return false;
    if (bytes[index] != 'H') return false;
    if (bytes[index+1] != 'T') return false;
    if (bytes[index+2] != 'T') return false;
    if (bytes[index+3] != 'P') return false;
    
    return true;
  }

  /**
   * Parses every sample 1000 times, or once with debug on, where it also prints each request with
   * its parsed first line and URL, then reports the total seconds. A negative parse result prints
   * a message and ends only the current pass over the samples.
   */
  public static void main(String args[])
  {
    boolean debug = false;
    // parse all the requests 1000 times to see how much time it takes
    int NUM_ITERATIONS = 1;
    if (!debug) NUM_ITERATIONS = 1000;
    long startTime = System.currentTimeMillis();

    for (int k=0; k<NUM_ITERATIONS; k++) {
      for (int i=0; i<requests.length; i++) {
        String request = requests[i];

        ServletRequestImpl req = new ServletRequestImpl();
        req.setResponse(new ServletResponseImpl());
        RequestParser parser = new RequestParser(req, request.getBytes(), request.length());

        // pretty print the request
        if (debug) ppp(request.getBytes());
        if (debug) System.out.println("=============================================");

        int ret = parser.parse();
        if (ret <= -1) {
          System.out.println("Malformed request!! "+ret);
          break;
        }
        else
        if (debug) {
          System.out.println("first       '"+req.getFirstLine()+"'");
          System.out.print("request URL '"+req.getRequestURL());
          if (req.getQueryString() != null) {
            System.out.println("?"+req.getQueryString()+"'");
          } else System.out.println("'");
        }

        if (debug) System.out.println("------------- ret = "+ret+" ------------------");
      }
    }

    double dur = (System.currentTimeMillis()-startTime)/1000.0;
    System.out.println(NUM_ITERATIONS+" iterations took "+dur+" seconds.");
  }


  public int parse()
  {
    // -10 means the request line could not be parsed.
    if (!getFirstLine()) return -10;

    // start marks the first byte of the current header line, valueStartIndex the first value byte
    // (-1 until a colon is seen), and foldCount the number of continuation lines joined so far.
    int start = pos;
    int valueStartIndex = -1;
    int endIndex = -1;

    String field = null;
    byte[] value = null;
    String keyword = null;

    // the number of folds in the current header
    int foldCount = 0;

    // Running out of bytes before a blank line ends the headers falls through to -100.
    while (pos < localCount) {
      // A line that is empty or holds just '\r' ends the headers, and the index of its '\n' is
      // returned, so a body starts one byte later. For "GET /no/headers HTTP/1.1\n\nBody=value"
      // this returns 25.
      if (start == pos) 
      {
        // see if it is ended with \n or \r\n.
        if (localBuf[pos] == '\n') return pos;
        if (localBuf[pos] == '\r' && (pos+1 <localCount) && localBuf[pos+1] == '\n') return pos+1;
      }

      // A '\r' is skipped wherever it appears; at the start of a line, start also moves past it,
      // so LF-CR endings such as "\n\rHost:" still give the keyword "Host".
      if (localBuf[pos] == '\r') 
      {
        if (start == pos) start++;
        pos++;
        continue;
      } else if (valueStartIndex == -1 &&
                 localBuf[pos] == ':') 
        { // set the keyword 
          if (pos == start) return -20;
          keyword = BytesToString.newString(localBuf, start, pos-start);
          if (pos+1 >= localCount) return -30;
          pos++;
          // skip LWS 
          if ((localBuf[pos] == ' ') ||
              (localBuf[pos] == '\t'))
          {
            if (pos+1 >= localCount) return -40;
            pos++;
          }
          // Only one space or tab after the colon is dropped; any further whitespace stays at the
          // front of the value.
          valueStartIndex = pos;
        } else if (localBuf[pos] == '\n') {
        // A '\n' needs a following byte, because that byte decides whether the line is folded; a
        // buffer ending right after a header line's newline gives -50.
        if (pos+1 >= localCount) return -50;

        // check for folded header line
        if (localBuf[pos+1] == ' ' ||
            localBuf[pos+1] == '\t') 
        {
            // A newline followed by a space or tab continues the header; the newline stays inside
            // the value range and is removed when the value is copied.
            foldCount++;
            pos++;
            continue;
        } else {
          // A line with no colon: if it holds only '\r' bytes, it ends the headers and its '\n'
          // index is returned. Otherwise its text, less trailing '\r', is stored as a field with
          // an empty value, as with the "novalue" sample line.
          if (keyword == null) 
          {
            // a line without a colon: store it as a field with no value
            for (endIndex=pos-1; endIndex>=start; endIndex--) {
              if (localBuf[endIndex] != '\r') break;
            }

            if (endIndex < start) { // it is ended correctly
              return pos;
            } else {
              field = BytesToString.newString(localBuf, start, endIndex-start+1);
              value = new byte[0];
              req.setField(field, value);
              pos++; // go to next loop
              start = pos;
              valueStartIndex = -1;
              endIndex = -1;
              field = null;
              value = null;
              keyword = null;
              foldCount = 0;
              continue;
            }
          }

          // the value is on the previous lines
          // the value spans valueStartIndex to pos-1

          endIndex = pos-1;

          // exclude one \r before \n
          if (localBuf[endIndex] ==  '\r') endIndex--;

          // copy the value into a new byte[]
          if (endIndex < valueStartIndex)
            value = new byte[0];
          else 
          {
            // see if header is folded.
            // in that case foldCount will be >= 1
            if (foldCount >= 1) {
              // In a folded value, every '\n' and '\r' in the range is dropped, but the leading
              // space or tab of each continuation line is kept: "FldHdr:Folded\n
              // Header\n\tline\n\n" stores "Folded Header\tline".
              int newlines = 0;
              for (int k=valueStartIndex; k<=endIndex; k++) {
                if (localBuf[k] == '\n' || localBuf[k] == '\r') newlines++;
              }
              value = new byte[endIndex-valueStartIndex+1 - newlines];
              int j = 0;
              for(int k=0; k<endIndex-valueStartIndex+1; k++) {
                if (localBuf[valueStartIndex+k] == '\n' || localBuf[valueStartIndex+k] == '\r') continue;

                value[j] = localBuf[valueStartIndex+k];
                j++;
              }
            } else {
              value = new byte[endIndex-valueStartIndex+1];
              System.arraycopy(localBuf, valueStartIndex, value, 0, endIndex-valueStartIndex+1);
            }
          }

          req.setField(keyword, value);
          // All per-line variables are reset here, so nothing from one header line carries into
          // the next.
          pos++;
          start = pos;
          valueStartIndex = -1;
          endIndex = -1;
          keyword = null;
          field = null;
          value = null;
          foldCount = 0;
          continue;
        }
      } else { // normal character ignore and go to next one
        pos++;
      }
    }

    // bombed out
    return -100;
  }

  /**
   * Prints the bytes as characters, showing '\r' as '#', '\n' as '@' plus a real line break, and
   * tab as '^', then a final newline; a null array prints nothing.
   */
  private static void ppp(byte b[])
  {
    if (b == null) return;
    for(int i=0; i<b.length; i++) {
      if (b[i] == '\r') System.out.print("#");
      else if (b[i] == '\n') System.out.print("@\n");
      else if (b[i] == '\t') System.out.print("^");
      else System.out.print((char)b[i]);
    }

    System.out.print("\n");
  }

  /**
   * Same display for len bytes from start; when len is below 1 nothing is printed, not even the
   * final newline.
   */
  private static void ppp(byte b[], int start, int len)
  {
    if (len < 1) return;
    for(int i=start; i<start+len; i++) {
      if (b[i] == '\r') System.out.print("#");
      else if (b[i] == '\n') System.out.print("@\n");
      else if (b[i] == '\t') System.out.print("^");
      else System.out.print((char)b[i]);
    }

    System.out.print("\n");
  }
}
