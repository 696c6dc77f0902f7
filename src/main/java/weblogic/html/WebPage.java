package weblogic.html;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <p>The WebPage class is used to create and output a web page containing
 * HTML and/or HTTP headers.  This class constructs the entire web page
 * (if a web page is to be built) and its contents.
 */
public class WebPage
{
	//HTTP Specific
	protected String contenttype      = "";
	/**
	 * Raw text appended after the named headers, written as is with no newline added.
	 */
	protected String contentbuf       = "";
	protected String expires          = "";
	protected String lastmodified     = "";
	protected String contentencoding  = "";
	protected String allow			  = "";
	protected String location		  = "";
	protected String pragma			  = "";
	protected String referer		  = "";
	protected String server			  = "";
	/**
	 * -1 means no Content-Length header; any other value, including 0, is written.
	 */
	protected int    contentlength    = -1;	
	protected String contents	  	  = "";
	/**
	 * Default encoding for header and body bytes when no codeset is given.
	 */
	protected String codeset	  	  = "8859_1";
	
	/**
	 * Headers are off by default; only the refresh tag and contents are written.
	 */
	private boolean output_httpd_header = false;
	// for Client Pull
	private String refreshURL="";
	private int delay = 0;
	private boolean clientpull = false;
	

	public String allow()
	{ return allow;	}

	public void allow(String allow)
	{ this.allow = allow; }

	public String contentBuf()
	{ return contentbuf; }

	public void contentBuf(String x)
	{ contentbuf=x; }

	public String contentEncoding()
	{ return contentencoding; }

	public void contentEncoding(String x)
	{ contentencoding=x; }

	public int contentLength()
	{ return contentlength; }

	public void contentLength(int lent)
	{ contentlength=lent; }

	public String contentType()
	{ return contenttype ; }

	public void contentType(String type)
	{ contenttype = type; }
	
	public String contents()
	{ return contents; }

	public void contents(String contents)
	{ this.contents = contents; }

	public String expires()
	{ return expires; }

	public void expires(String exp)
	{ expires=exp; }
	
	public WebPage includeHeader(boolean includeORnot)
	{ 	output_httpd_header = includeORnot;
		return this;  
	}

	public String lastModified()
	{ return lastmodified; }

	public void lastModified(String lastmodified)
	{ this.lastmodified = lastmodified; }

	public String location()
	{ return location; }

	public void location(String location)
	{ this.location = location; }

	/**
	* Writes the page to the standard outputstream.
	*/
	public void output() throws IOException
	{ output(System.out); }
	
	/**
	* Writes the page to the given OutputStream.
	* @param os the OutputStream to write to.
	*/
	public void output(OutputStream os) throws IOException
	{ output(os,codeset); }

	/**
	* Writes the page to the given OutputStream.
	* @param os the OutputStream to write to.
	* @param codeset the encoding used for the output.
	*/
	public void output(OutputStream os, String codeset) throws IOException
	{
		DataOutputStream outout = null ;
		// An existing DataOutputStream is reused so no extra wrapper is stacked; the stream is not
		// flushed or closed here.
		if(os instanceof DataOutputStream)
			outout = (DataOutputStream)os;
		else
			outout = new DataOutputStream(os);

		// Each header is written only when its value is non-empty; lines end with "\n" alone, not
		// CRLF.
		if(output_httpd_header)
		{
			if(contentType().length()>0)
				outout.write(("Content-Type: " + contentType()+"\n").getBytes(codeset));
			if(contentLength() != -1)
				outout.write(("Content-Length: "+contentLength()+"\n").getBytes(codeset));

			if(expires().length()>0)
				outout.write(("Expires: "+expires()+"\n").getBytes(codeset));
			if(lastModified().length() > 0)
				outout.write(("Last-Modified: "+lastModified()+"\n").getBytes(codeset));
			if(contentEncoding().length() > 0)
				outout.write( ("Content-Encoding: "+contentEncoding()+"\n").getBytes(codeset));
			if(allow().length() > 0)
				outout.write( ("Allow: "+allow( )+"\n").getBytes(codeset));
			if(location().length() > 0)
				outout.write( ("Location: "+location( )+"\n").getBytes(codeset));
			if(pragma().length() > 0)
				outout.write(("Pragma: "+pragma()+"\n").getBytes(codeset));
			if(referer().length() > 0)
				outout.write(("Referer: "+referer()+"\n").getBytes(codeset));
			if(server().length() > 0)
				outout.write(("Server: "+server()+"\n").getBytes(codeset));
			if(contentBuf().length() > 0)
				outout.write(contentBuf().getBytes(codeset));
			// blank line ends the header block
			outout.writeBytes("\n");
		}
		
		// The refresh META tag goes after the header block and before the contents.
		if(clientpull)
			outout.write( ("<META HTTP-EQUIV=REFRESH CONTENT=\""+delay+"; URL="+refreshURL+"\">\n").getBytes(codeset));
					
		// Empty contents write nothing, not even the newline.
		if(contents().length()>0)
			outout.write( (contents()+"\n").getBytes( codeset));
	}

	/**
	* Writes the page to the standard outputstream.
	*/
	public void output(String codeset) throws IOException
	{ output(System.out,codeset); }
	
	public String pragma()
	{ return pragma; }

	public void pragma(String pragma)
	{ this.pragma = pragma; }

	public String referer()
	{ return referer; }

	public void referer(String referer)
	{ this.referer = referer; }

	public String server()
	{ return server; }

	public void server(String server)
	{ this.server  = server; }

	/**
	* <P>Overides any previous setting.<br>
	* Setup Client side pull (continuously request the HTML document), and set delay.
	* @param delay period between repeated requests for a URL.
	* @param url the URL for the repeated request.
	*/
	public WebPage setClientPull(String url, int delay)
	{ 	this.clientpull = true;
		// Both values replace earlier ones; there is no way to turn client pull off again.
		this.refreshURL=url; 
		this.delay=delay; 
		return this;  
	}

	/**
	* <P>Overides any previous setting.<br>
	* Setup Client side pull (continuously request the HTML document), and set delay.
	* @param delay period between repeated requests for a URL.
	* @param url the URL for the repeated request.
	*/
	public WebPage setClientPull(String url, String delay)
	{ return setClientPull(url,Integer.parseInt(delay)); }

	/**
	 * Only affects later output calls that do not pass their own codeset.
	 */
	public void setCodeset(String codeset)
	{ this.codeset = codeset; }
		

}
