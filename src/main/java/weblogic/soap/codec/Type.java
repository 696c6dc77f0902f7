/*
 * Identifies an XML type by a namespace URI and a local type name, and works as a hash key because
 * equals and hashCode both use the two fields.
 */
package weblogic.soap.codec;

public class Type {
    public static final String EMPTY_URI = "";
    public static final Type EMPTY_TYPE = new Type( EMPTY_URI, "" );
    public static final Type GENERIC_XML = new Type( "http://www.bea.com/soap/xml/generic", "generic_xml" );

    private String uri;
    private String type;

    public Type(String uri, String type) throws IllegalArgumentException {
        if (type == null) {
            throw new IllegalArgumentException( "Type must be non-null");
        }
        // A null URI becomes EMPTY_URI, so equals and hashCode never see null.
        if (uri == null) {
            uri = EMPTY_URI;
        }
        this.uri = uri;
        this.type = type;
    }

    public boolean equals(Object obj) {
        if (obj instanceof Type) {
            Type that = (Type) obj;
            return ((that.type.equals(this.type)) && (that.uri.equals(this.uri)));
        } else {
            return false;
        }
    }

    /**
     * Returns the value of the 'type' attribute of this Type
     */
    public String getType() {
        return type;
    }

    /**
     * Returns the URI of this Type
     */
    public String getURI() {
        return uri;
    }

    public int hashCode() {
        // Multiplying the two hashes stays consistent with equals, since equal fields give equal
        // products; overflow simply wraps.
        return (type.hashCode() * uri.hashCode());
    }

    public String toString() {
        return new StringBuffer("[")
            .append(getClass().getName())
            .append(": ").append(uri).append(", ").append(type)
            .append("]")
            .toString();
    }
}
