package weblogic.security.SSL;

/** The content type of a record. */
final class ContentType {

    public static final int changeCipherSpec = 20,
                            alertMsg = 21,
                            handshakeMsg = 22,
                            data = 23;

    public int type;

    public ContentType(int type) {
        this.type = type;
    }

    public String toString() {
        return String.valueOf(type);
    }
}
