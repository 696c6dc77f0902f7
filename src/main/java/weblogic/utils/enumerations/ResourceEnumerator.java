package weblogic.utils.enumerations;

import weblogic.utils.GlobFilenameFilter;

/**
 * Enumerates the resources (paths) of an archive or directory that match one of the include
 * patterns (all, when there are none) and none of the exclude patterns; the patterns are globs
 * with '*'.
 */
abstract class ResourceEnumerator {

  private final GlobFilenameFilter[] include;
  private final GlobFilenameFilter[] exclude;

  ResourceEnumerator(String[] include, String[] exclude) {
    this.include = filters(include);
    this.exclude = filters(exclude);
  }

  private static GlobFilenameFilter[] filters(String[] globs) {
    if (globs == null) return new GlobFilenameFilter[0];
    GlobFilenameFilter[] f = new GlobFilenameFilter[globs.length];
    for (int i = 0; i < globs.length; i++) f[i] = new GlobFilenameFilter(globs[i]);
    return f;
  }

  /** Whether the path matches an include pattern (or there are none). */
  protected boolean shouldMatch(String path) {
    if (include.length == 0) return true;
    for (int i = 0; i < include.length; i++) {
      if (include[i].accept(null, path)) return true;
    }
    return false;
  }

  /** Whether the path matches an exclude pattern. */
  protected boolean shouldIgnore(String path) {
    for (int i = 0; i < exclude.length; i++) {
      if (exclude[i].accept(null, path)) return true;
    }
    return false;
  }

  /** The next matching path; null when there is none left. */
  public abstract String getNextURI();

  public abstract void close();
}
