// Stand-in for the COM bridge runtime's service interface License: the licence check the runtime
// asks before it works; it fills the product name and, when refused, the message.
package com.lantelio.spi;

public interface License {
    boolean check(boolean throwIfMissing, StringBuffer licenseLackingMessage, StringBuffer productName);
}
