/*
 * A compressor that fixes its parent's two constructor arguments at 8 and 4.
 */
package weblogic.jdbc.mssqlserver4;

public final class TdsCompressor extends LzssCompressor {
    public TdsCompressor() {
        super(8, 4);
    }
}
