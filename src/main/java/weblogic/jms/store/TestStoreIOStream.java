/*
 * A randomized stress test for a StoreIOStream. It parses command-line options into configuration
 * fields and opens either a JDBC-backed or a file-backed stream, then performs numWrites writes.
 * Reads, state changes, flushes, full close-and-reopen recovers and bulk deletes are mixed in at
 * fixed write intervals. currentElements is a shadow list, indexed by each element's index, of
 * what the store should hold, and reads and recovers check the store against it. bootRecover must
 * run first to rebuild that list from what a previous run left behind, and bootClean can then
 * delete those leftovers.
 */
package weblogic.jms.store;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Random;
import java.util.StringTokenizer;

import weblogic.utils.Getopt2;

/**
 * An unit test for {@link StoreIOStream}s.
 */

public final class TestStoreIOStream {
  
  /**
   * Every argument joined with single spaces; used only for printing in toString.
   */
  private String commandLine;
  /**
   * Seeds the Random created in runTest, so the same seed repeats this class's sequence of random
   * element picks.
   */
  private long   seed             = 0;
  private boolean jdbc             = false;
  private boolean clean            = false;
  private String  dir              = "./";
  private String  jdbcPool         = "pointbasePool";
  private int    numWrites        = 10000;
  /**
   * Cap on currentElements; once it is reached, each write replaces a random existing element
   * instead of appending.
   */
  private int    maxElements      = 200;
  private int    maxSize          = 10000;
  
  /**
   * These writesPer values are moduli on the loop counter: with 17, a read happens at i = 17, 34,
   * 51 and so on.
   */
  private int    writesPerRead    = 17;
  private int    writesPerChange  = 117;
  private int    writesPerFlush   = 50;
  private int    writesPerClean   = 1000;
  private int    writesPerRecover = 1401;
  /**
   * Applied only to the file stream; main accepts only the three names listed in its usage text.
   */
  private String synchronousWritePolicy = "Cache-Flush";
  
  private PrintWriter out = null;
  /**
   * nextInt is advanced by changeState to produce new states; these fields are package-visible,
   * and this object is passed to each new TestElement.
   */
  int      nextInt  = 0;
  byte     nextByte = 0;
  Random   random;
  
  private StoreIOStream io;
  
  // the elements known to be in the io stream
  private ArrayList currentElements;
  // the elements to be deleted before the test starts when running with
  // -clean
  private ArrayList cleanupElements;
  
  /**
   * totalDeletes counts writes that replaced an existing element rather than appending one.
   */
  private int totalWrites      = 0;
  private int totalReads       = 0;
  private int totalFlush       = 0;
  private int totalRecover     = 0;
  private int totalChange      = 0;
  private int totalQuotaErrors = 0;
  private int totalDeletes     = 0;
  private int totalClean       = 0;
  
  /**
   * Start of the interval that printStats measures; it is reset after each print, so the reported
   * times cover one interval each.
   */
  private long lastTime        = System.currentTimeMillis();
  
  private final void bootClean() throws IOException {
    // The test restarts from an empty shadow list, so later writes reuse indexes from 0 upward.
    currentElements.clear();
    
    // delete all of the elements that were added to the cleanupElements
    // ArrayList
    for (int i=0; i < cleanupElements.size(); i++) {
      TestElement el = (TestElement)cleanupElements.get(i);
      io.delete(el.getHandle());
    }
    // Flushing here makes the deletes durable before the test writes anything new.
    io.flush();
    
    myprint("\nCLEANUP - deleted " + cleanupElements.size() +" prior to starting test.\n");
    
    cleanupElements = null;
  }
  
  private final void bootRecover() throws IOException {
    try {
      currentElements.clear();
      // The stream must be opened before recover is called.
      io.open("TestStoreIOStream");
      myprint("store before recover: " + io.toString());
      // recover returns a chain of entries; the loop walks it with getNext and calls recover again
      // when a chain ends, and a null from recover ends the loop.
      StoreEntry entry = io.recover();
      while (entry != null) {
        TestElement element = (TestElement)entry.storeObject;
        // Handle and state come from the store entry, so they are copied onto the element before
        // any checks.
        element.setHandle(entry.storeHandle);
        element.setState(entry.getState());
        try {
          element.checkIntegrity();
        }
        catch (IOException e) {
          // With clean, a corrupt element is only reported and is still kept, so bootClean can
          // delete it.
          if (!clean)
            throw e;
          e.printStackTrace();
          if (out != null)
              e.printStackTrace(out);
        }
        // if we are going to clean, add this element to the
        // cleanUpElements store
        if (clean) {
          cleanupElements.add(element);
        }
        
        // Pads with nulls so set works at any index; recovering index 5 into an empty list adds
        // six nulls.
        while (element.getIndex() >= currentElements.size()) {
          currentElements.add(null);
        }
        // With clean, a duplicate overwrites the earlier one here, but both are in cleanupElements
        // and so both are deleted.
        if (!clean && currentElements.get(element.getIndex()) != null) {
          throw new IOException(
          "Duplicate element, already have: " + currentElements.get(element.getIndex()) +
          "\nfound: " + element); 
        }
        currentElements.set(element.getIndex(), element);
        entry = entry.getNext();
        if (entry == null)
          entry = io.recover();
      }
      myprint("store after recover: " + io.toString());
      // Counts nulls between index 0 and the highest recovered index; without clean, any gap fails
      // the boot.
      int numMissing = 0;
      for (int i=0; i < currentElements.size(); i++) {
        if (currentElements.get(i) == null) {
          numMissing++;
        }
      }
      if (numMissing == 1) {
        IOException missingEx = new IOException("Missing 1 element -- this may be OK if previous test was interrupted just after a delete but just before a write");
        if (!clean)
          throw missingEx;
        missingEx.printStackTrace();
        if (out != null)
          missingEx.printStackTrace(out);
      } else if (numMissing > 1) {
        IOException missingEx = new IOException(numMissing +" missing elements.  BAD BAD BAD!");
        if (!clean)
          throw missingEx;
        if (out != null)
          missingEx.printStackTrace(out);
      }
    }
    
    catch (Throwable t) {
      throw t;
    }
  }
  
  private final void changeState() throws IOException {
    int newState;
    TestElement toChange = getRandomCurrentElement();
    // Masking with 7 keeps the state in 0..7; for example, nextInt going from 9 to 10 gives state
    // 2.
    newState = Math.abs(++nextInt) & 7;
    toChange.setState(newState);
    // The shadow element is updated first, so a later read compares against the new state.
    io.changeState(toChange.getHandle(), toChange.getState());
  }
  
  private final void clean() throws IOException {
    // Deleting from the tail means no removal shifts the index of a remaining element, which keeps
    // positions equal to element indexes.
    while (currentElements.size() > 0) {
      TestElement element = getCurrentElement(currentElements.size()-1);
      io.delete(element.getHandle());
      currentElements.remove(currentElements.size()-1);
    }
  }
  
  
  private TestElement getCurrentElement(int index) {
    return (TestElement)currentElements.get(index);
  }
  
  private TestElement getRandomCurrentElement() {
    // Random.nextInt throws IllegalArgumentException when the list is empty; in the loop a write
    // always comes before a read or state change, so the list has at least one element then.
    return getCurrentElement(random.nextInt(currentElements.size()));
  }
  
  public static void main(String args, PrintWriter out) throws NumberFormatException {
    // Splits a single string on whitespace into the argument array.
    StringTokenizer st = new StringTokenizer(args);
    String[] a = new String[st.countTokens()];
    for (int i = 0; i < a.length; ++i) {
      a[i] = st.nextToken();
    }
    main(a, out);
  }
  
  /**
   * Main test driver.
   */
  public static void main(String args[]) throws NumberFormatException {
    main(args, null);
  }
  
  /**
   * out may be null, in which case output goes only to standard output.
   */
  public static void main(String args[], PrintWriter out) throws NumberFormatException {
    TestStoreIOStream test = new TestStoreIOStream();
    test.out = out;
    test.commandLine = "";
    for (int i = 0; i < args.length; ++i) {
      test.commandLine += args[i] + (i != (args.length-1) ? " " : "");
    }
    Getopt2 opts = new Getopt2();
    opts.addFlag("j", "jdbc def=false");
    opts.addFlag("clean", "delete entries from previous runs");
    opts.addOption("d", "dir", "dir");
    opts.addOption("s", "seed", "seed");
    opts.addOption("n", "numWrites", "numWrites");
    opts.addOption("m", "maxElements", "maxElements");
    opts.addOption("l", "maxLength", "maxLength");
    opts.addOption("p", "jdbcPool", "jdbc pool name");
    opts.addOption("wpread", "writesPerRead", "writesPerRead");
    opts.addOption("wpchange", "writesPerChange", "writesPerChange");
    opts.addOption("wpflush", "writesPerFlush", "writesPerFlush");
    opts.addOption("wpclean", "writesPerClean", "writesPerClean");
    opts.addOption("wprecover", "writesPerRecover", "writesPerRecover");

    String masg = "Cache-Flush(default), Disabled, Direct-Write";
    opts.addOption("syncPolicy", "syncPolicy", masg);

    opts.setFailOnUnrecognizedOpts(true);
    boolean badargs = false;
    try {
      opts.grok(args);
    }
    catch (IllegalArgumentException e) {
      badargs = true;
    }
    // Bad options or any leftover positional arguments print usage and run nothing.
    if (badargs || opts.args().length > 0) {
      System.out.println(opts.fullUsageMessage("TestStoreIOStream"));
      if (test.out != null)
          test.out.println(opts.fullUsageMessage("TestStoreIOStream"));
    } else {
      test.jdbc             = opts.hasOption("j");
      test.clean            = opts.hasOption("clean");
      test.dir              = opts.getOption("d", test.dir);
      if (opts.hasOption("s")) {
        // A malformed number escapes main as NumberFormatException before the test starts.
        test.seed     = Long.parseLong(opts.getOption("s"));
      }
      if (opts.hasOption("n")) {
        test.numWrites     = Integer.parseInt(opts.getOption("n"));
      }
      if (opts.hasOption("m")) {
        test.maxElements   = Integer.parseInt(opts.getOption("m"));
      }
      if (opts.hasOption("l")) {
        test.maxSize  = Integer.parseInt(opts.getOption("l"));
      }
      test.jdbcPool         = opts.getOption("p", test.jdbcPool);
      
      if (opts.hasOption("wpread")) {
        test.writesPerRead     = Integer.parseInt(opts.getOption("wpread"));
      }
      if (opts.hasOption("wpchange")) {
        test.writesPerChange   = Integer.parseInt(opts.getOption("wpchange"));
      }
      if (opts.hasOption("wpflush")) {
        test.writesPerFlush    = Integer.parseInt(opts.getOption("wpflush"));
      }
      if (opts.hasOption("wpclean")) {
        test.writesPerClean    = Integer.parseInt(opts.getOption("wpclean"));
      }
      if (opts.hasOption("wprecover")) {
        test.writesPerRecover  = Integer.parseInt(opts.getOption("wprecover"));
      }                              
      if (opts.hasOption("syncPolicy")) {
        String syncPolicy = opts.getOption("syncPolicy");
        test.synchronousWritePolicy = syncPolicy;
        if (!syncPolicy.equals("Cache-Flush") && 
            !syncPolicy.equals("Disabled") && 
            !syncPolicy.equals("Direct-Write")) {
          // An unknown policy is reported through NumberFormatException, the only checked-style
          // exception main declares.
          throw new NumberFormatException("syncPolicy must be one of " + masg);
        }
      }
      
      try { 
        test.myprint(test.toString());
        // Any failure is printed rather than thrown; the finally block prints stats and closes the
        // stream only if one was created, and ignores errors from close.
        test.runTest();
      }
      catch (Throwable t) {
        t.printStackTrace();
        if (test.out != null) {
            t.printStackTrace(test.out);
        }
      }
      finally {
        if (test.io != null)
          test.printStats();
        test.myprint(test.toString());
        try {
            if (test.io != null)
              test.io.close();
        }
        catch (IOException ioe) {
        }
      }
    }
  }

  /**
   * Writes to out (flushing it) when present, and always to standard output.
   */
  void myprint(String s) {
    if (out != null) {
      out.println(s);
      out.flush();
    }
    System.out.println(s);
  }
  
  private final void printStats() {
    long ttime = System.currentTimeMillis() - lastTime;
    myprint("Test Stats:  " + ttime + " ms" +
    "\n  writes   " + totalWrites  +
    "\n  deletes  " + totalDeletes +
    "\n  changes  " + totalChange  +
    "\n  reads    " + totalReads   +
    "\n  flushes  " + totalFlush   +
    "\n  quotaerr " + totalQuotaErrors +
    "\n  recovers " + totalRecover +
    "\n  cleans   " + totalClean   +
    "\n  store:   " + io.toString());
    lastTime = System.currentTimeMillis();
  }
  
  private final void read() throws IOException {
    TestElement tmpEl = getRandomCurrentElement();
    Object      obj = io.read(tmpEl.getHandle());
    TestElement rdEl  = (TestElement)obj;
    // Checks the stored copy both for internal integrity and against the shadow element, including
    // its state.
    rdEl.checkIntegrity();
    tmpEl.checkEquals(rdEl, tmpEl.getState());
  }

  private final void recover() throws IOException {
    // Flush, then close, then reopen, so recovery sees only what was persisted.
    io.flush();
    io.close();
    io.open("TestStoreIOStream");
    StoreEntry entry = io.recover();
    ArrayList recoveredElements = new ArrayList(maxElements);
    while (entry != null) {
      TestElement element = (TestElement)entry.storeObject;
      element.setHandle(entry.storeHandle);
      element.setState(entry.getState());
      element.checkIntegrity();
      if (element.getIndex() >= currentElements.size()) {
        throw new IOException("Unknown element (should have been deleted?)" + element);
      }
      // Each recovered element must equal the shadow element at its index, with the state taken
      // from the entry.
      getCurrentElement(element.getIndex()).checkEquals(element, entry.getState());
      while (element.getIndex() >= recoveredElements.size()) {
        recoveredElements.add(null);
      }
      if (recoveredElements.get(element.getIndex()) != null) {
        throw new IOException("Double recover");
      }
      recoveredElements.set(element.getIndex(), element);
      entry = entry.getNext();
      if (entry == null)
        entry = io.recover();
    }
    // recoveredElements grows to the highest recovered index plus one, so this size check also
    // catches elements missing at the tail.
    if (currentElements.size() != recoveredElements.size()) {
      throw new IOException("Num recovered doesn't match num expected " +
      " currentElements=" + currentElements.size() + 
      " recoveredElements=" + recoveredElements.size());
    }
    for (int i=0; i < currentElements.size(); i++) {
      if (recoveredElements.get(i) == null) {
        throw new IOException("Missing element " + i);
      }
    }
  }
  
  private final void runTest() throws IOException {
    if (jdbc)
      io = new JDBCIOStream(jdbcPool, "Test", new ObjectIOBypassImpl());
    else {
        io = new FileIOStream("TEST", dir, new ObjectIOBypassImpl());
        io.setSynchronousWritePolicy(synchronousWritePolicy);
    }
    
    // The Random is created after the stream, so reruns with the same seed repeat the same picks.
    random = new Random(seed);
    
    currentElements = new ArrayList(maxElements);
    cleanupElements = new ArrayList(maxElements);
    
    try {
      bootRecover();
      if (clean)
        bootClean();
      // Restarts the timer so the first stats interval excludes the boot work.
      lastTime = System.currentTimeMillis();
      
      for (int i = 0; i < numWrites; i++) {
        if (write())
          totalDeletes++;
        totalWrites++;
        
        // Skipping i = 0 matters because 0 modulo any interval is 0, which would fire every action
        // on the first write.
        if( i!=0) {
          if (((i % writesPerRead) == 0)) {
            read();
            totalReads++;
          }
          if (((i % writesPerChange) == 0)) {
            changeState();
            totalChange++;
          }
          // Also flushes on the last iteration, even when the interval does not divide it.
          if ((i % writesPerFlush) == 0 || (i == numWrites-1)) {
            io.flush();
            totalFlush++;
          }
          if (((i % writesPerRecover) == 0) ) {
            recover();
            totalRecover++;
          }
          if (((i % writesPerClean) == 0) ) {
            myprint("store before clean: " + io.toString());
            clean();
            myprint("store after clean: " + io.toString());
            totalClean++;
          }
        }
        // Prints stats every 100 iterations and at the end.
        if (((i % 100) == 0) || (i == numWrites-1)) {
          if (i == numWrites-1) {
            io.flush();
            totalFlush++;
          }
          printStats();
        }
      }
      io.flush();
      io.close();
    }
    catch (IOException io) {
      try {
          this.io.close();
      }
      catch (IOException e) {
        e.printStackTrace();
        if (out != null) {
            e.printStackTrace(out);
            out.flush();
        }
      }
      throw io;
    }
  }
  
  public String toString() {
    return "Configuration: \n" +
    " commandLine      = " + commandLine + "\n" +
    " seed             = " + seed + "\n" +
    " dir              = " + dir + "\n" +
    " jdbc             = " + jdbc + "\n" +
    " jdbcPool         = " + jdbcPool + "\n" +
    " numWrites        = " + numWrites + "\n" +
    " maxElements      = " + maxElements + "\n" +
    " maxSize          = " + maxSize + "\n" +
    " writesPerRead    = " + writesPerRead + "\n" +
    " writesPerChange  = " + writesPerChange + "\n" +
    " writesPerFlush   = " + writesPerFlush + "\n" +
    " writesPerClean   = " + writesPerClean + "\n" +
    " writesPerRecover = " + writesPerRecover + "\n" +
    " syncPolicy       = " + synchronousWritePolicy;
  }
  
  private final boolean write() throws IOException {
    boolean isDelete;
    TestElement element;
    int index;
    // Below the cap, a null placeholder is appended at the next index; at the cap, for example 200
    // of 200, a random element's store entry is deleted and its index is reused.
    if (currentElements.size() < maxElements) {
      isDelete = false;
      index = currentElements.size();
      currentElements.add(null);
    } else {
      isDelete = true;
      TestElement toDelete = getRandomCurrentElement();
      index = toDelete.getIndex();
      io.delete(toDelete.getHandle());
    }
    element = new TestElement(maxSize, index, this);
    int state = element.getState();
    // The handle returned by write is kept for later reads, deletes and state changes.
    element.setHandle(io.write(element, state, 0));
    currentElements.set(index, element);
    // True means this write replaced an existing element; runTest counts these as deletes.
    return isDelete;
  }
}
