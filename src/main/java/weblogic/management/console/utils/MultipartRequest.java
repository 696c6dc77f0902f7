package weblogic.management.console.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

/**
 * Reads a multipart/form-data upload and saves its files. Each file goes into the given folder
 * or, when that is null, into the folder named by the form's <code>destdir</code> field (which
 * the upload form sends before the file). A file is written as <code>.wl_temp_NAME</code> and
 * renamed to its name once complete, so a half-written upload is never taken for an archive.
 */
public class MultipartRequest {

  private final Map mParameters = new HashMap();
  private final List mFiles = new ArrayList();

  public MultipartRequest(ServletRequest request, String saveDirectory, int maxPostSize)
    throws IOException {
    String type = request.getContentType();
    if (type == null || !type.toLowerCase().startsWith("multipart/form-data")) {
      throw new IOException("Posted content type isn't multipart/form-data");
    }
    int length = request.getContentLength();
    if (length > maxPostSize) {
      throw new IOException("Posted content length of " + length + " exceeds limit of " + maxPostSize);
    }
    String boundary = extractBoundary(type);
    if (boundary == null) {
      throw new IOException("Separation boundary was not specified");
    }
    MultipartInputStreamHandler in =
      new MultipartInputStreamHandler(request.getInputStream(), length < 0 ? maxPostSize : length);

    String line = in.readLine();
    if (line == null || !line.startsWith(boundary)) {
      throw new IOException("Corrupt form data: no leading boundary");
    }
    boolean done = false;
    while (!done) {
      done = readNextPart(in, boundary, saveDirectory);
    }
  }

  /** The value of a plain form field, or null. */
  public String getParameter(String name) {
    return (String) mParameters.get(name);
  }

  /** The files saved from this upload. */
  public Collection getFiles() {
    return mFiles;
  }

  private static String extractBoundary(String contentType) {
    int index = contentType.lastIndexOf("boundary=");
    if (index == -1) return null;
    String boundary = contentType.substring(index + 9);
    if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
      boundary = boundary.substring(1, boundary.length() - 1);
    }
    return "--" + boundary;
  }

  /** Reads one part; true when the closing boundary (or the end) has been reached. */
  private boolean readNextPart(MultipartInputStreamHandler in, String boundary, String saveDirectory)
    throws IOException {
    String line = in.readLine();
    if (line == null) return true;
    String name = null, filename = null, contentType = null;
    while (line != null && line.length() > 0) {
      String lower = line.toLowerCase();
      if (lower.startsWith("content-disposition:")) {
        name = headerValue(line, "name");
        filename = headerValue(line, "filename");
      } else if (lower.startsWith("content-type:")) {
        contentType = line.substring(13).trim().toLowerCase();
      }
      line = in.readLine();
    }
    if (line == null) return true;
    if (filename == null) {
      StringBuffer value = new StringBuffer();
      boolean first = true;
      while ((line = in.readLine()) != null && !line.startsWith(boundary)) {
        if (!first) value.append("\r\n");
        value.append(line);
        first = false;
      }
      if (name != null) mParameters.put(name, value.toString());
      return line == null || line.equals(boundary + "--");
    }
    // browsers may send the whole client path: keep the file name only
    filename = filename.substring(Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\')) + 1);
    String dir = saveDirectory != null ? saveDirectory : getParameter("destdir");
    if (filename.length() == 0 || dir == null) {
      return skipPart(in, boundary);
    }
    File temp = new File(dir, ".wl_temp_" + filename);
    OutputStream out = new BufferedOutputStream(new FileOutputStream(temp), 8 * 1024);
    if ("application/x-macbinary".equals(contentType)) {
      out = new MacBinaryDecoderOutputStream(out);
    }
    boolean last;
    try {
      last = copyPart(in, boundary, out);
    } finally {
      out.close();
    }
    File file = new File(dir, filename);
    if (file.exists()) file.delete();
    if (!temp.renameTo(file)) throw new IOException("Cannot rename " + temp + " to " + file);
    mFiles.add(file);
    return last;
  }

  /**
   * Copies the part's bytes up to the boundary line. The CRLF that precedes the boundary belongs
   * to the boundary, so each line's CRLF is written only once the next line is known not to be
   * the boundary.
   */
  private static boolean copyPart(MultipartInputStreamHandler in, String boundary, OutputStream out)
    throws IOException {
    byte[] buf = new byte[8 * 1024];
    boolean pendingCRLF = false;
    int result;
    while ((result = in.readLine(buf, 0, buf.length)) != -1) {
      if (result > 2 && buf[0] == '-' && buf[1] == '-') {
        String text = new String(buf, 0, result, "ISO-8859-1");
        if (text.startsWith(boundary)) {
          return text.trim().equals(boundary + "--");
        }
      }
      if (pendingCRLF) {
        out.write('\r');
        out.write('\n');
        pendingCRLF = false;
      }
      if (result >= 2 && buf[result - 2] == '\r' && buf[result - 1] == '\n') {
        out.write(buf, 0, result - 2);
        pendingCRLF = true;
      } else {
        out.write(buf, 0, result);
      }
    }
    return true;
  }

  private static boolean skipPart(MultipartInputStreamHandler in, String boundary) throws IOException {
    String line;
    while ((line = in.readLine()) != null) {
      if (line.startsWith(boundary)) return line.equals(boundary + "--");
    }
    return true;
  }

  private static String headerValue(String header, String key) {
    String lower = header.toLowerCase();
    int start = 0;
    while ((start = lower.indexOf(key + "=\"", start)) != -1) {
      if (start == 0 || !Character.isLetter(lower.charAt(start - 1))) {
        int end = header.indexOf('"', start + key.length() + 2);
        if (end == -1) return null;
        return header.substring(start + key.length() + 2, end);
      }
      start++;
    }
    return null;
  }
}
