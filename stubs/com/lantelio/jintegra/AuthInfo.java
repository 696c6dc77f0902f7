// Stand-in for the COM bridge runtime's AuthInfo: the credentials a call to a remote COM object
// is made with (NT domain, user, password).
package com.lantelio.jintegra;

public class AuthInfo {
    final String domain;
    final String user;
    final String password;

    public AuthInfo(String domain, String user, String password) {
        this.domain = domain;
        this.user = user;
        this.password = password;
    }
}
