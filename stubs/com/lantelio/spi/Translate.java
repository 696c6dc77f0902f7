// Stand-in for the COM bridge runtime's service interface Translate: translations of the texts of
// the tools, by the name of the text.
package com.lantelio.spi;

public interface Translate {
    String textOf(String id, String defaultText);
}
