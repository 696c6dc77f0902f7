package weblogic.wtc.jatmi;

/**
 * One member of a VIEW32 description, as viewj32 reads it from a line of the view file: its type
 * code, C name, FML field name, count, whether a C_ count or L_ length member goes with it, its
 * size (strings and carrays) and its null value.
 */
class ViewMember32 {
    int type;
    String cname;
    String fbname;
    int count;
    boolean hasCount;
    boolean hasLength;
    int size;
    String nullValue;

    ViewMember32(int type) {
        this.type = type;
    }
}
