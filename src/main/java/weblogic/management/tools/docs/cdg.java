/*
 * Command-line entry that runs ConfigDocGenerator over template files. With no non-option
 * arguments, it appends every .template file in the relative directory
 * weblogic/management/tools/docs, each prefixed with a slash, to the given arguments. prepare
 * builds the generator from the parsed options, runBody passes the arguments to generate, and any
 * exception exits with status 1.
 */
package weblogic.management.tools.docs;

import java.io.File;

import weblogic.utils.Getopt2;
import weblogic.utils.compiler.Tool;

public class cdg
  extends Tool
{

  private ConfigDocGenerator generator;

  
  public cdg(String[] args) {
    super(args);
  }

  public static void main(String[] args) {
    Getopt2 opts = new Getopt2();
    
    opts.addOption("d","dir","Target directory for compilation.");
    opts.grok(args);

    if (opts.args().length == 0) {
      String dtd_dir = "weblogic/management/tools/docs";
      File dtd = new File(dtd_dir);
      String[] files = dtd.list(new TemplateFilter());
      String[] newargs = new String[files.length + args.length];
      for (int j = 0; j < args.length; j++) {
	newargs[j] = args[j];
      }
      for (int j = 0; j < files.length; j++) {
	newargs[j + args.length] = new StringBuffer("/").append(dtd_dir).append("/").append(files[j]).toString();
      }
      args = newargs;
    }

    try {
      new cdg(args).run();
    } catch (Exception e) {
      e.printStackTrace();
      System.exit(1);
    }
    System.exit(0);
  }

  public void prepare() {
    generator = new ConfigDocGenerator(opts);
  }

  public void runBody()
    throws Exception
  {
    generator.generate(opts.args());
  }

}
