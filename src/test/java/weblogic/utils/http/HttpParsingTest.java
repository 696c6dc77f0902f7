package weblogic.utils.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Properties;

import org.junit.Test;

public class HttpParsingTest {

  @Test
  public void queryStringsAndAuthorizationHeaders() {
    Properties p = new Properties();
    HttpParsing.parseQueryString("user=scott&password=ti%67er&note=caf%C3%A9+au+lait&flag", p);
    assertEquals("tiger", p.getProperty("password"));
    assertEquals("caf\u00e9 au lait", p.getProperty("note"));
    assertEquals("", p.getProperty("flag"));
    assertEquals("100%", HttpParsing.unescape("100%"));
    assertArrayEquals(new String[] {"system", "pass:word"},
                      HttpParsing.getAuthInfo("Basic " + java.util.Base64.getEncoder()
                                              .encodeToString("system:pass:word".getBytes())));
    assertNull(HttpParsing.getAuthInfo("Digest realm=x"));
  }

  @Test
  public void skippingInAChunkedBodyKeepsTheRest() throws Exception {
    HttpChunkInputStream in = new HttpChunkInputStream(new java.io.ByteArrayInputStream(
      "5\r\nhello\r\n6\r\n world\r\n0\r\n\r\n".getBytes("US-ASCII")));
    assertEquals(2, in.skip(2));
    byte[] rest = new byte[20];
    int n = in.read(rest);
    assertEquals("llo world", new String(rest, 0, n, "US-ASCII"));
  }
}
