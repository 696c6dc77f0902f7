package weblogic.management.internal;

import java.net.URLConnection;
import java.security.Principal;
import java.util.Iterator;

import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * Marks a request of a server to the admin server's internal servlets as made by the given
 * identity: the names of its principals go with the request.
 */
public final class ConnectionSigner {

  public static final String SIGNER_PROPERTY = "wl_signed_by";

  private ConnectionSigner() {
  }

  public static void signConnection(URLConnection connection, AuthenticatedSubject subject) {
    connection.setRequestProperty(SIGNER_PROPERTY, getSignature(subject));
  }

  /** What a request signed by the identity carries under SIGNER_PROPERTY. */
  public static String getSignature(AuthenticatedSubject subject) {
    StringBuffer names = new StringBuffer();
    for (Iterator i = subject.getPrincipals().iterator(); i.hasNext(); ) {
      if (names.length() > 0) names.append(',');
      names.append(((Principal) i.next()).getName());
    }
    return names.toString();
  }
}
