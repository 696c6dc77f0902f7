package weblogic.utils.io;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Names of files in URIs.
 */
public final class FilenameEncoder {

  private FilenameEncoder() {}

  /**
   * The path with its "." segments dropped and each ".." taking away the segment before it:
   * "/a/b/../c/./d.jsp" is "/a/c/d.jsp". A ".." above the root is dropped.
   */
  public static String resolveRelativeURIPath(String path) {
    if (path == null) return null;
    boolean absolute = path.startsWith("/");
    boolean dirEnd = path.endsWith("/");
    ArrayList segs = new ArrayList();
    StringTokenizer st = new StringTokenizer(path, "/");
    while (st.hasMoreTokens()) {
      String s = st.nextToken();
      if (s.equals(".")) continue;
      if (s.equals("..")) {
        if (!segs.isEmpty()) segs.remove(segs.size() - 1);
        continue;
      }
      segs.add(s);
    }
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < segs.size(); i++) {
      if (i > 0 || absolute) sb.append('/');
      sb.append(segs.get(i));
    }
    if (dirEnd && segs.size() > 0) sb.append('/');
    if (sb.length() == 0 && absolute) sb.append('/');
    return sb.toString();
  }
}
