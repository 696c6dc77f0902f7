/*
 * Configuration contract for a log file, covering its name and rotation settings (type, time, time
 * span, minimum size, file count) along with a flag that limits how many files are kept.
 */
package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

import weblogic.management.DistributedManagementException;

public abstract interface LogMBean extends ConfigurationMBean
{
  public static final long CACHING_STUB_SVUID = 5327759088433740310L;
  /**
   * SIZE, TIME and NONE are string values; the getRotationType documentation names NONE as that
   * attribute's default.
   */
  public static final String SIZE = "bySize";
  public static final String TIME = "byTime";
  public static final String NONE = "none";
  public static final String TIME_FORMAT = "k:mm";
  public static final String DEFAULT_FILE_NAME = "weblogic.log";
  public static final int MAX_ROTATED_FILES = 99999;

  public abstract int getFileCount();

  public abstract int getFileMinSize();

  /**
   * The log's file; a server's log without one is written in the server's folder.
   * @default DEFAULT_FILE_NAME
   */
  public abstract String getFileName();

  public abstract int getFileTimeSpan();

  public abstract String getRotationTime();

  /**
   * @default NONE
   */
  public abstract String getRotationType();

  /**
   * Separate from getFileCount: this flag reports whether the count is enforced at all.
   */
  public abstract boolean isNumberOfFilesLimited();

  /**
   * Like most setters here, it may also report a DistributedManagementException. setFileName,
   * setRotationTime and setRotationType report only invalid values.
   */
  public abstract void setFileCount(int fileCount)
    throws InvalidAttributeValueException, DistributedManagementException;

  public abstract void setFileMinSize(int fileMinSize)
    throws InvalidAttributeValueException, DistributedManagementException;

  public abstract void setFileName(String fileName)
    throws InvalidAttributeValueException;

  public abstract void setFileTimeSpan(int fileTimeSpan)
    throws InvalidAttributeValueException, DistributedManagementException;

  public abstract void setNumberOfFilesLimited(boolean numberOfFilesLimited)
    throws InvalidAttributeValueException, DistributedManagementException;

  public abstract void setRotationTime(String rotationTime)
    throws InvalidAttributeValueException;

  public abstract void setRotationType(String rotationType)
    throws InvalidAttributeValueException;
}
