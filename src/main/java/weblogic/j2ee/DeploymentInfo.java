package weblogic.j2ee;

/**
 * A deployment found in a file or directory: its kind, archived or exploded, and its URI (its
 * name in the directory that holds it). The TYPE_ names are the deployment types that an
 * application's configuration stores.
 */
public final class DeploymentInfo {

    public static final String TYPE_EAR = "EAR";
    public static final String TYPE_EXPLODED_EAR = "EXPLODED_EAR";
    public static final String TYPE_COMPONENT = "COMPONENT";
    public static final String TYPE_EXPLODED_COMPONENT = "EXPLODED_COMPONENT";
    public static final String TYPE_UNKNOWN = "UNKNOWN";

    /** Kinds of deployment: an odd number is the archive, the next even one the exploded form. */
    public static final int EAR = 1;
    public static final int EXPLODED_EAR = 2;
    public static final int WAR = 3;
    public static final int EXPLODED_WAR = 4;
    public static final int RAR = 5;
    public static final int EXPLODED_RAR = 6;
    public static final int EJB_JAR = 7;
    public static final int EXPLODED_EJB_JAR = 8;
    public static final int WEB_SERVICE = 9;
    public static final int EXPLODED_WEB_SERVICE = 10;

    private final int type;
    private final String uri;

    DeploymentInfo(int type, String uri) {
        this.type = type;
        this.uri = uri;
    }

    public int getType() {
        return type;
    }

    public String getURI() {
        return uri;
    }

    public String toString() {
        return uri + " (type " + type + ")";
    }
}
