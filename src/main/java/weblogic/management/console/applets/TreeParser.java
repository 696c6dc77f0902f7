/*
 * Reads navigation documents over HTTP and builds a TreeNode tree from a small tag language of
 * <node> elements with label, url, target, virtual, expanded, font and icon attributes, nested
 * children, and <popup> menu entries. parse splits its argument on '*' and calls parseOne for each
 * URL, which connects with the session cookie and runs the recursive parseDocument, parseNode and
 * parsePopup. Tags and attributes are recognised by their first character and confirmed with
 * match. Fonts and icons act as floating defaults kept in per-key stacks indexed by mParseLevel,
 * so a node without its own font or icon inherits the nearest one set before it.
 */
package weblogic.management.console.applets;

import java.applet.AppletContext;
import java.awt.Font;
import java.awt.Image;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <code>TreeParser</code> is used by
 * <code>weblogic.management.console.applets.NavApplet</code> to
 * load the navigation XML file and convert it to a hierarchical
 * tree data structure.  It also parses the popup menu definitions.
 *
 */

public final class TreeParser
{
  private String        mEncodingType;
  private Vector        mOpenIds = null;
  /**
   * Nesting depth of the node being parsed, -1 outside any node; parseNode runs with it raised by
   * one, and it indexes the floating-default stacks.
   */
  private int           mParseLevel = -1;
  private int           mLineNumber = 1;
  private ImageCatalog  mImageCatalog;
  private String        mSessionId;
  /**
   * Maps "font" and "icon" to Vectors indexed by parse level; a null entry means nothing is set at
   * that level.
   */
  private Hashtable     mFloatingDefaults;
  private Hashtable     mFonts;
  private AppletContext mAppletContext;

  public TreeParser(ImageCatalog catalog, String SessionID, Vector openIds,
                    String encoding, AppletContext context)
  {
    this.mImageCatalog = catalog;
    this.mSessionId = SessionID;
    this.mFonts = new Hashtable();
    this.mFloatingDefaults = new Hashtable();
    this.mOpenIds = openIds;
    this.mEncodingType = encoding;
    this.mAppletContext = context;
  }

  /**
   * Scans from the deepest level down and returns the first non-null entry; for a stack [fontA,
   * null] it returns fontA, and an absent or all-null stack gives null.
   */
  private Object getFloatingDefault(String key)
  {
    Vector stack = (Vector)this.mFloatingDefaults.get(key);

    if (stack == null)
    {
      return null;
    }

    for (int i = stack.size() - 1; i >= 0; --i)
    {
      Object element = stack.elementAt(i);
      if (element != null)
      {
        return element;
      }
    }
    return null;
  }

  /**
   * The spec is typeface-style-size split on '-': "arial-bold-12" gives a bold 12-point sansserif
   * font, "x" gives plain 10, and an unknown style gives plain. A non-numeric size or an empty
   * spec throws, which is printed, and null is returned so the caller sets no default.
   */
  private Font getFont(String fontSpec)
  {
    Font font = null;
    try
    {
      font = (Font)this.mFonts.get(fontSpec);
      if (font == null)
      {
        StringTokenizer tokens = new StringTokenizer(fontSpec, "-");
        // the typeface is ignored
        tokens.nextToken();
        String style = null;

        if (tokens.hasMoreTokens())
        {
          style = tokens.nextToken();
        }

        int styleCode = Font.PLAIN;
        if (style != null)
        {
          if (style.equals("italic"))
          {
            styleCode = Font.ITALIC;
          }
          else if (style.equals("bold"))
          {
            styleCode = Font.BOLD;
          }
        }

        int size = 10;

        if (tokens.hasMoreTokens())
        {
          size = Integer.parseInt(tokens.nextToken());
        }

        font = new Font("sansserif", styleCode, size);

        if (font != null)
        {
          this.mFonts.put(fontSpec, font);
        }
        else
        {
          System.out.println("unknown font " + fontSpec);
        }
      }
    }
    catch (Exception e)
    {
      System.out.print("Problem retrieving font '" + fontSpec + "'");
      e.printStackTrace();
      font = null;
    }
    return font;
  }

  private final TreeNode makeNode(TreeNode parent, String label, String url, String target,
                             Image image, boolean isVirtual, boolean isExpanded, Font font)
  {
    // create node object and link it to parent node.
    TreeNode node = new TreeNode();

    node.mLabel = label;
    node.mUrl = url;
    node.mIsChoosable = (url != null) ? true : false;
    node.mTarget = target;
    node.mIsVirtual = isVirtual;

    // An explicit expanded attribute wins; otherwise the node is expanded only if its id, the URL
    // or else the label, is in the open list.
    if ((this.mOpenIds == null) || isExpanded == true)
    {
      node.mIsExpanded = isExpanded;
    }
    else
    {
      for (int i = 0; i < this.mOpenIds.size(); ++i)
      {
        String id = (String)this.mOpenIds.elementAt(i);

        if (id.equals(node.getId()) == true)
        {
          node.mIsExpanded = true;
          // Each matched id is removed, so among several nodes with the same id only the first one
          // parsed is re-expanded; removals also show in the caller's Vector, and an emptied list
          // is dropped so later nodes skip the search.
          this.mOpenIds.removeElementAt(i);
          if (this.mOpenIds.size() == 0)
          {
            this.mOpenIds = null;   // garbage collect this object
          }
          break;
        }
        else
        {
          node.mIsExpanded = isExpanded;
        }
      }
    }

    // A node without its own font or icon takes the nearest floating default, which may come from
    // an enclosing node or from an earlier sibling.
    if (font != null)
    {
      node.mFont = font;
    }
    else
    {
      node.mFont = (Font)this.getFloatingDefault("font");
    }

    if (image != null)
    {
      node.mImage = image;
    }
    else
    {
      node.mImage = (Image)this.getFloatingDefault("icon");
    }

    // add new node to parent so that it gets proper level
    parent.addChild(node);

    if (NavApplet.DEBUG)
    {
      System.out.print("created node ");
      for (int i = 0; i < node.mLevel; ++i)
      {
        System.out.print("  ");
      }

      System.out.println(node.mLabel + "(" + node.mLabel + ")");
    }
    return node;
  }

  /**
   * Reads exactly str.length() characters and fails on the first mismatch; end of stream reads as
   * -1, whose char cast matches none of the expected characters, so a truncated tag also throws.
   * Newlines read here are not counted.
   */
  private final void match(Reader in, String str) throws Exception
  {
    for (int i = 0; i < str.length(); ++i)
    {
      char c = (char)in.read();
      if (c != str.charAt(i))
      {
        throw new Exception("Could not parse line " + this.mLineNumber +
                        ", expecting '" + str + "'");
      }
    }
  }

  /**
   * Parse navigation definition file, converting it to a TreeNode.
   */
  void parse(String topLevelString, TreeNode root)
    throws MalformedURLException, IOException, Exception
  {
    if (NavApplet.DEBUG)
    {
      System.out.println("parsing tree with encoding '" + this.mEncodingType + "'");
    }
    // Each trimmed, non-empty piece between '*' characters is a separate URL whose nodes are
    // appended to the same root in order; "a * b" parses a and then b.
    StringTokenizer st = new StringTokenizer(topLevelString, "*");
    while (st.hasMoreTokens())
    {
      String url = st.nextToken();

      url = url.trim();
      if (url.length() > 0)
      {
        this.parseOne(url, root);
      }
    }
  }

  /**
   * Reads until end of stream or a closing node tag, ignoring text outside tags and any tag whose
   * first character is not '!', 'p', 'n' or '/'.
   */
  private void parseDocument(Reader in, TreeNode parentNode)
    throws Exception
  {
    while (true)
    {
      int readVal = in.read();

      if (readVal == -1)
      {
        break;
      }
      
      char charVal = (char)readVal;

      if (charVal == '\n')
      {
        ++this.mLineNumber;
      }
      else if (charVal == '<')
      {
        // expect to see a start of a node or end of this document
        // (either our parent starting a new child or ourself
        // ending our document
        charVal = (char)in.read();
        if (charVal == '!')
        {
          if (NavApplet.DEBUG)
          {
            System.out.println("start of comment found");
          }

          this.match(in, "--");       // start of comment

          // The comment body runs until "-->"; newlines are counted both when read directly and
          // when consumed as lookahead after a '-', so line numbers in later errors stay right.
          while(true)
          {
            if ((readVal = in.read()) == -1)
            {
              break;
            }
            charVal = (char)readVal;

            if (charVal == '\n')
            {
              ++this.mLineNumber;
            }
            else if (charVal == '-' && (readVal = in.read()) == '-' && (readVal = in.read()) == '>')
            {
              if (NavApplet.DEBUG)
              {
                System.out.println("end of comment found");
              }

              break;
            }
            else if (readVal == '\n')
            {
              ++this.mLineNumber;
            }
          }
        }
        else if (charVal == 'p')
        {
          this.match(in, "opup");
          TreeNodePopup popup = this.parsePopup(in);
          parentNode.addPopup(popup);
        }
        else if (charVal == 'n')
        {
          this.match(in, "ode");
          ++this.mParseLevel;
          this.parseNode(in, parentNode);
          --this.mParseLevel;
        }
        else if (charVal == '/')
        {
          // Only "</node" is matched; the '>' is left in the stream and skipped as plain text by
          // the caller's loop. Raising the level clears the slot one deeper than the node being
          // closed, that is, the defaults set by its children, while its own font or icon stays in
          // force for later siblings.
          this.match(in, "node");
          ++this.mParseLevel;
          this.popFloatingDefaults();
          --this.mParseLevel;
          break;
        }
      }
    }
  }

  /**
   * Attributes may come in any order and may repeat, the last one winning; characters that start
   * no known attribute, such as spaces, are skipped. "/>" makes a leaf, ">" makes the node and
   * then parses its children, and end of stream before either creates nothing.
   */
  private void parseNode(Reader in, TreeNode parentNode) throws Exception
  {
    int readVal;
    char charVal;
    String label = null;
    String url = null;
    String target = null;
    boolean isVirtual = false;
    boolean isExpanded = false;
    Image icon = null;
    Font font = null;

    // parse node attributes
    while (true)
    {
      readVal = in.read();
      if (readVal == -1)
      {
        break;
      }
      else
      {
        charVal = (char)readVal;
      }

      if (charVal == '\n')
      {
        ++this.mLineNumber;
      }
      else if (charVal == 'l')
      {
        this.match(in, "abel");
        label = this.readAttribute(in);
      }
      else if (charVal == 'u')
      {
        this.match(in, "rl");
        url = this.readAttribute(in);
      }
      else if (charVal == 't')
      {
        this.match(in, "arget");
        target = this.readAttribute(in);
      }
      else if (charVal == 'v')
      {
        this.match(in, "irtual");
        isVirtual = this.readAttribute(in).trim().equalsIgnoreCase("true");
      }
      else if (charVal == 'e')
      {
        this.match(in, "xpanded");
        isExpanded = this.readAttribute(in).trim().equalsIgnoreCase("true");
      }
      else if (charVal == 'f')
      {
        this.match(in, "ont");
        font = this.getFont(this.readAttribute(in));
        if (font != null)
        {
          this.setFloatingDefault("font", font);
        }
      }
      else if (charVal == 'i')
      {
        this.match(in, "con");
        icon = this.mImageCatalog.fetch(this.readAttribute(in));
        if (icon != null)
        {
          this.setFloatingDefault("icon", icon);
        }
      }
      else if (charVal == '/')
      {
        this.match(in, ">");
        this.makeNode(parentNode, label, url, target, icon, isVirtual, isExpanded, font);
        break;
      }
      else if (charVal == '>')
      {
        TreeNode currentNode = this.makeNode(parentNode, label, url, target, icon, isVirtual,
                                             isExpanded, font);

        // parse all child nodes
        this.parseDocument(in, currentNode);
        break;
      }
    }
  }

  /**
   * Floating defaults and the line counter are reset for each URL so nothing carries over between
   * documents; the body is decoded as UTF-8.
   */
  private void parseOne(String source, TreeNode top)
    throws MalformedURLException, IOException, Exception
  {
    URL url = null;
    URLConnection urlc = null;
    BufferedReader in = null;

    url = new URL(source);
    urlc = url.openConnection();
    urlc.setDoInput(true);
    urlc.setDoOutput(false);
    urlc.setUseCaches(false);
    urlc.setDefaultUseCaches(false);

    if (this.mSessionId != null)
    {
      // The session id from the applet tag is sent as a JSESSIONID cookie on the request.
      urlc.setRequestProperty("Cookie", " JSESSIONID=" + this.mSessionId);
    }
    urlc.connect();

    if (NavApplet.DEBUG)
    {
      String field;
      for (int i = 0; (field = urlc.getHeaderField(i)) != null; ++i)
      {
        System.out.println("== headerField[" + i + "] " + field);
      }
    }

    try
    {
      InputStream is = urlc.getInputStream();
      InputStreamReader isr;
      isr = new InputStreamReader(is, "UTF8");
      in = new BufferedReader(isr);

      this.mFloatingDefaults.clear();
      this.mLineNumber = 1;
      this.parseDocument(in, top);
    }
    catch (Exception e)
    {
      // The source URL is opened in a new browser window and the exception is then rethrown to the
      // caller; the reader is closed in either case.
      System.out.println("showing nav source for '" + url);

      // show URL to help person determine why XML is bad
      this.mAppletContext.showDocument(url, "_blank");
      throw e;
    }
    finally
    {
      if (in != null)
      {
        in.close();
      }
    }

    if (NavApplet.DEBUG)
    {
      System.out.println("done treading tree from " + source);
    }
  }

  /**
   * Parses label, url and target as parseNode does; "/>" ends a leaf entry, while ">" starts a
   * body in which nested popup tags become sub-entries until "</popup". End of stream inside the
   * body makes the outer loop read -1 and throw.
   */
  private TreeNodePopup parsePopup(Reader in) throws Exception
  {
    TreeNodePopup popup = new TreeNodePopup();

    while (true)
    {
      int readVal = in.read();
      if (readVal == -1)
      {
        throw new Exception("Unexpected exception while popup at line " + this.mLineNumber);
      }
      char charVal = (char)readVal;
      if (charVal == '\n')
      {
        ++this.mLineNumber;
      }
      else if (charVal == 'l')
      {
        this.match(in, "abel");
        popup.mLabel = this.readAttribute(in);
      }
      else if (charVal == 'u')
      {
        this.match(in, "rl");
        popup.mUrl = this.readAttribute(in);
      }
      else if (charVal == 't')
      {
        this.match(in, "arget");
        popup.mTarget = this.readAttribute(in);
      }
      else if (charVal == '/')
      {
        this.match(in, ">");
        break;
      }
      else if (charVal == '>')
      {
        while (true)
        {
          readVal = in.read();
          if (readVal == -1)
          {
            break;
          }
          charVal = (char)readVal;
          if (charVal == '\n')
          {
            ++this.mLineNumber;
          }
          else if (charVal == '/')
          {
            // The '>' after "</popup" is left unread and ignored by whichever loop reads next.
            this.match(in, "popup");
            return popup;
          }
          else if (charVal == 'p')
          {
            this.match(in, "opup");
            TreeNodePopup sub = this.parsePopup(in);
            popup.addSub(sub);
          }
        }
      }
    }
    return popup;
  }

  /**
   * Clears both keys at the current level; the caller raises mParseLevel by one first.
   */
  private void popFloatingDefaults()
  {
    this.setFloatingDefault("icon", null);
    this.setFloatingDefault("font", null);
  }

  /**
   * Skips to the first single or double quote and reads up to the same quote character, so the
   * other kind may appear inside; a backslash makes the next character literal, so label="a\"b"
   * reads as a"b. End of stream before a quote is found or closed throws EOFException.
   */
  private final String readAttribute(Reader in) throws Exception
  {
    int quoteChar = -1;

    while ((quoteChar = in.read()) != -1)
    {
      if (quoteChar == '\n')
      {
        ++this.mLineNumber;
      }
      if ((char)quoteChar == '"' || (char)quoteChar == '\'')
      {
        StringBuffer buf = new StringBuffer();

        // found opening quote, now look for matching closing quote
        int c = -1;
        while ((c = in.read()) != quoteChar)
        {
          if (c == -1)
          {
            throw new EOFException();
          }

          if (c == '\\')
          {
            // take the escaped character literally
            c = in.read();
          }
          if (c == '\n')
          {
            ++this.mLineNumber;
          }
          buf.append((char)c);
        }
        return buf.toString();
      }
    }
    throw new EOFException();
  }

  /**
   * Pads the stack with nulls up to mParseLevel and then stores val there; at level 2 on an empty
   * stack it adds three nulls and sets index 2, leaving any deeper entries as they were.
   */
  private void setFloatingDefault(String key, Object val)
  {
    Vector stack = (Vector)this.mFloatingDefaults.get(key);

    if (stack == null)
    {
      stack = new Vector();
      this.mFloatingDefaults.put(key, stack);
    }

    for (int i = stack.size(); i <= this.mParseLevel; ++i)
    {
      stack.addElement(null);
    }

    stack.setElementAt(val, this.mParseLevel);
  }
}
