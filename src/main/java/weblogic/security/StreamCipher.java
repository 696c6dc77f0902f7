package weblogic.security;

/** A symmetric cipher that works on single bytes: its block size is 1 and it needs no padding. */
public abstract class StreamCipher extends SymmetricCipher {

    public StreamCipher() throws CoderException {
        super();
    }

    public int blockSize() {
        return 1;
    }
}
