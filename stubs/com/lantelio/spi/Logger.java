// Stand-in for the COM bridge runtime's service interface Logger: where the runtime writes its log.
package com.lantelio.spi;

import java.io.PrintStream;

public interface Logger {
    void println(int level, String message);

    void flush();

    void suggestOutput(PrintStream output);
}
