// Stand-in for the licence tool's ProdSnippetInfo: the five lines of one product's section of the
// licence file, and whether they were written out again.
package com.dorrotor.license;

class JintegraLicenseTool$ProdSnippetInfo {
    String startLine;
    String secondLine;
    String thirdLine;
    String fourthLine;
    String endLine;
    boolean written;

    JintegraLicenseTool$ProdSnippetInfo(JintegraLicenseTool tool) {
    }
}
