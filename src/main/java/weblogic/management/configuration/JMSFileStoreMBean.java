package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

import weblogic.management.DistributedManagementException;

public interface JMSFileStoreMBean extends JMSStoreMBean {
   /**
    * Same value as the serialVersionUID declared in JMSFileStoreMBean_CachingStub. Change both
    * together.
    */
   long CACHING_STUB_SVUID = -468896509754659405L;

   String getDirectory();

   /**
    * How the store's writes reach the disk; anything but Disabled and Direct-Write is Cache-Flush.
    * @default "Cache-Flush"
    */
   String getSynchronousWritePolicy();

   void setDirectory(String directory) throws InvalidAttributeValueException;

   void setSynchronousWritePolicy(String synchronousWritePolicy) throws InvalidAttributeValueException, DistributedManagementException;
}
