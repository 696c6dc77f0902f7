package weblogic.management.console.tags.table;

public class MBeanToolsCellPrinter
  extends RowToolsCellPrinter {

    /**
     * Create a new instance that displays a clone button and a delete
     * button.
     */
    public MBeanToolsCellPrinter() {
      // By default both the clone and the delete buttons are shown, in that order.
      this(true, true);
    }

    /**
     * Create a new instance that displays a clone button and/or a delete
     * button.
     *
     * @param aCloneFlag Whether to add the clone printer to this instance.
     * @param aDeleteFlag Whether to add the delete printer to this instance.
     */
    public MBeanToolsCellPrinter(boolean aCloneFlag, boolean aDeleteFlag) {

	if (aCloneFlag) {
	    // The order of adds fixes the order of buttons in the cell.
	    super.add(new ClonePrinter());
	}

	if (aDeleteFlag) {
	    super.add(new DeletePrinter());
	}
    }

}


// end of file
