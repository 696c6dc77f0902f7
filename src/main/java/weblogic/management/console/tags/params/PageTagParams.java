package weblogic.management.console.tags.params;

public interface PageTagParams {

  // This method indicates whether or not the tag handling the current action
  // request is such that it requires a pagenav update.
  public boolean isPageNavReloadNeeded();
}
