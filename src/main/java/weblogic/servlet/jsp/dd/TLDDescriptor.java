package weblogic.servlet.jsp.dd;

import java.util.ArrayList;
import java.util.List;
import weblogic.management.descriptors.webapp.ListenerMBean;
import weblogic.management.descriptors.webapp.TLDMBean;
import weblogic.management.descriptors.webapp.TagMBean;
import weblogic.management.descriptors.webapp.ValidatorMBean;
import weblogic.servlet.internal.dd.BaseServletDescriptor;

/** A tag library descriptor (.tld) of JSP 1.1 or 1.2: the library's versions, short name and URI, its validator, listeners and tags. JSPEntityResolver reads one; toXML writes it in the 1.2 form. */
public class TLDDescriptor extends BaseServletDescriptor implements TLDMBean {
   private static final long serialVersionUID = 1L;

   static final String[] ELEMENTS = {
      "tlib-version", "setTaglibVersion", null,
      "tlibversion", "setTaglibVersion", null,
      "jsp-version", "setJspVersion", null,
      "jspversion", "setJspVersion", null,
      "short-name", "setShortName", null,
      "shortname", "setShortName", null,
      "uri", "setURI", null,
      "display-name", "setDisplayName", null,
      "small-icon", "setSmallIconFileName", null,
      "large-icon", "setLargeIconFileName", null,
      "description", "setDescription", null,
      "info", "setDescription", null,
      "validator", "setValidator", "weblogic.servlet.jsp.dd.ValidatorDescriptor",
      "listener", "addListener", "weblogic.servlet.internal.dd.ListenerDescriptor",
      "tag", "addTag", "weblogic.servlet.jsp.dd.TagDescriptor",
   };

   private String taglibVersion;
   private String jspVersion;
   private String shortName;
   private String URI;
   private String displayName;
   private String smallIconFileName;
   private String largeIconFileName;
   private String description;
   private final List listeners = new ArrayList();
   private final List tags = new ArrayList();
   private ValidatorMBean validator;

   public String getTaglibVersion() {
      return this.taglibVersion;
   }

   public void setTaglibVersion(String value) {
      String old = this.taglibVersion;
      this.taglibVersion = value;
      checkChange("taglibVersion", old, value);
   }

   public String getJspVersion() {
      return this.jspVersion;
   }

   public void setJspVersion(String value) {
      String old = this.jspVersion;
      this.jspVersion = value;
      checkChange("jspVersion", old, value);
   }

   public String getShortName() {
      return this.shortName;
   }

   public void setShortName(String value) {
      String old = this.shortName;
      this.shortName = value;
      checkChange("shortName", old, value);
   }

   public String getURI() {
      return this.URI;
   }

   public void setURI(String value) {
      String old = this.URI;
      this.URI = value;
      checkChange("URI", old, value);
   }

   public String getDisplayName() {
      return this.displayName;
   }

   public void setDisplayName(String value) {
      String old = this.displayName;
      this.displayName = value;
      checkChange("displayName", old, value);
   }

   public String getSmallIconFileName() {
      return this.smallIconFileName;
   }

   public void setSmallIconFileName(String value) {
      String old = this.smallIconFileName;
      this.smallIconFileName = value;
      checkChange("smallIconFileName", old, value);
   }

   public String getLargeIconFileName() {
      return this.largeIconFileName;
   }

   public void setLargeIconFileName(String value) {
      String old = this.largeIconFileName;
      this.largeIconFileName = value;
      checkChange("largeIconFileName", old, value);
   }

   public String getDescription() {
      return this.description;
   }

   public void setDescription(String value) {
      String old = this.description;
      this.description = value;
      checkChange("description", old, value);
   }

   public ListenerMBean[] getListeners() {
      return (ListenerMBean[])this.listeners.toArray(new ListenerMBean[0]);
   }

   public void setListeners(ListenerMBean[] value) {
      ListenerMBean[] old = this.getListeners();
      this.listeners.clear();
      for(int i = 0; value != null && i < value.length; i++) {
         this.listeners.add(value[i]);
      }
      checkChange("listeners", old, value);
   }

   public void addListener(ListenerMBean value) {
      ListenerMBean[] old = this.getListeners();
      this.listeners.add(value);
      checkChange("listeners", old, this.getListeners());
   }

   public TagMBean[] getTags() {
      return (TagMBean[])this.tags.toArray(new TagMBean[0]);
   }

   public void setTags(TagMBean[] value) {
      TagMBean[] old = this.getTags();
      this.tags.clear();
      for(int i = 0; value != null && i < value.length; i++) {
         this.tags.add(value[i]);
      }
      checkChange("tags", old, value);
   }

   public void addTag(TagMBean value) {
      TagMBean[] old = this.getTags();
      this.tags.add(value);
      checkChange("tags", old, this.getTags());
   }

   public ValidatorMBean getValidator() {
      return this.validator;
   }

   public void setValidator(ValidatorMBean value) {
      ValidatorMBean old = this.validator;
      this.validator = value;
      checkChange("validator", old, value);
   }

   public TLDDescriptor() {
      this.jspVersion = "1.1";
   }

   public String toXML(int indent) {
      StringBuffer buf = new StringBuffer();
      buf.append("<!DOCTYPE taglib PUBLIC '-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.2//EN'"
                 + " 'http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd'>\n\n");
      open(buf, indent, "taglib");
      indent += 2;
      element(buf, indent, "tlib-version", getTaglibVersion());
      element(buf, indent, "jsp-version", getJspVersion());
      element(buf, indent, "short-name", getShortName());
      element(buf, indent, "uri", getURI());
      element(buf, indent, "display-name", getDisplayName());
      element(buf, indent, "small-icon", getSmallIconFileName());
      element(buf, indent, "large-icon", getLargeIconFileName());
      element(buf, indent, "description", getDescription());
      child(buf, indent, "validator", getValidator());
      ListenerMBean[] ls = getListeners();
      for(int i = 0; i < ls.length; i++) {
         child(buf, indent, "listener", ls[i]);
      }
      TagMBean[] ts = getTags();
      for(int i = 0; i < ts.length; i++) {
         child(buf, indent, "tag", ts[i]);
      }
      close(buf, indent - 2, "taglib");
      return buf.toString();
   }
}
