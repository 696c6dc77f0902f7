package weblogic.management.console.applets;

/** 
 * <code>PathTokenizer</code> parses a folder path
 * into individual String tokens that can be used to 
 * trigger certain console actions.
 * <p>The tokens are expected to be delineated by slash characters ('/')</p>
 * <p>Double slashes ('//') should be used to escape a slash character
 * that is intended to be part of the actual path.</p>
 */

class PathTokenizer 
{
  private final static char PATH_SEPARATOR = '/';
  /**
   * Starts empty, so a null path gives length 0 and no tokens.
   */
  String path                  = new String();
  int    currIndex             = 0;
  int    startIndex            = 0;
  int    length                = 0;
  int    lastIndex             = 0;

  // The caller must provide a path to tokenize
  private PathTokenizer()
  {
  }

  /** Creates a new path string tokenizer.
   * @param path The path string to parse
   */
  public PathTokenizer(String path) 
  {
    if (path != null) 
    {
      this.path = path;
      currIndex = 0;
      startIndex = 0;
      length = this.path.length();
      lastIndex = (length - 1);
    }
  }

  /**
   * Tests if there are more tokens available from this tokenizer's string.
   * @return <code>true</code> if there are more tokens available from this 
   * tokenizer's string; <code>false</code> otherwise. 
   */
  public boolean hasMoreTokens() 
  {
    // True while unread characters remain. A path ending right after a separator has no further
    // token.
    return currIndex < length;
  }

  /**
   * Returns the next token from this string tokenizer.
   * @return the next token from this string tokenizer.  */
  public String nextToken() 
  {
    String token = new String();

    // Go along the path
    while (currIndex < length) 
    {
        // Have we hit the path separator?
        if (path.charAt(currIndex) == PATH_SEPARATOR) 
        {
            // Reads one character past the separator. A trailing '/' makes that read throw, which
            // logs a message and ends the token.
            try 
            {
                if (path.charAt(currIndex+1) == PATH_SEPARATOR) 
                {
                    // Save characters
                    token = token + path.substring(startIndex, ++currIndex);
                    // Skipping an extra character will enable us to
                    // skip past the second PATH_SEPARATOR character
                    startIndex = ++currIndex;
                } 
                else
                {
                   // The current PATH_SEPARATOR is a terminal one.
                   break;
                }
            } 
            catch (IndexOutOfBoundsException e) 
            {
               System.err.println("Attempted to read past end of path string, " + path);
               break;
            }
        }
        else 
        {
            ++currIndex;
        }
    }
    // The post-increment steps over the terminating separator so the next call starts after it.
    token = token + path.substring(startIndex, currIndex++);
    startIndex = currIndex;
    return token;
  }
}
