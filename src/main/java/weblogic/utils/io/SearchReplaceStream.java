package weblogic.utils.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * SearchReplaceStream provides an OutputStream that scans the output
 * for a match on a search string and replaces it with another string.
 * 
 */

public class SearchReplaceStream extends FilterOutputStream {

    protected byte[] find, replace;
    private byte[] buf;
    private byte first;
    private int idx = 0, max = 0;

    public SearchReplaceStream(OutputStream out) {
        super(out);
    }

    public SearchReplaceStream(OutputStream out, String find, String replace) {
        super(out);
        this.find = new byte[find.length()];
        // Only the low eight bits of each char are kept, so non-Latin-1 search or replace text
        // will not match as written.
        find.getBytes(0, find.length(), this.find, 0);
        this.replace = new byte[replace.length()];
	replace.getBytes(0, replace.length(), this.replace, 0);
        buf = new byte[this.find.length];
	// An empty search string makes this index throw, so find must hold at least one byte.
	first = this.find[0];
    }

    public static void main(String[] args) throws Exception {
	SearchReplaceStream s = new SearchReplaceStream(System.out, "foo",
							"bar");
	int c;
	while ((c = System.in.read()) != -1) {
	    s.write(c);
        }
	s.close();
    }

    public void write(int b) throws IOException {
        // Each new byte is appended to the pending buffer and matching restarts at its position;
        // earlier buffered bytes already matched.
        idx = max;
        buf[max++] = (byte) b;
	while (true) {
            if (find[idx] == buf[idx]) {
                // bytes match
                if (idx == buf.length - 1) {
                    // whole found string matches
        	    for (int i = 0; i < replace.length; i++)
        	        super.write(replace[i]);
                    idx = max = 0;
                    break;
                } else if (idx == max - 1) {
                    // matched to end of buffer but more bytes needed
                    return;
                }
		idx++;
            } else { // !match
                // On a mismatch the first buffered byte is always emitted, then emission continues
                // up to the next byte equal to find[0], since only such a byte can start a new
                // match.
                if (max > 0) {
        	    // flush the buffer until we get to the first possible match
		    // point
		    int i = 0;
		    do {
			super.write(buf[i++]);
		    } while (i < max && buf[i] != first);
         	    // and reset to unmatched bytes
		    max -= i;
		    // Shifts the unemitted tail to the front; for find "aab" and buffered "aaa", the first
		    // 'a' goes out and "aa" is rematched from index 0.
		    System.arraycopy(buf, i, buf, 0, max);
		    idx = 0;
                } else {
                    // and nothing is matched, and nothing is buffered
                    break;
                }
            }
        }
    }

    public void close() throws IOException {
	// the bytes of a match not finished when the stream ends go out as they are
	for (int i = 0; i < max; i++)
	    super.write(buf[i]);
	max = 0;
	super.close();
    }

    public void write(byte[] b) throws IOException {
	for (int i = 0; i < b.length; i++)
	    write(b[i]);
    }

    public void write(byte[] b, int offset, int length) throws IOException {
	// Each byte goes through the single-byte path so matches spanning call boundaries are still
	// found.
	for (int i = offset; i < offset + length; i++)
	    write(b[i]);
    }

}
