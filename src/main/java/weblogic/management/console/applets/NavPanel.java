/*
 * Draws a collapsible tree of TreeNode objects under mRoot inside an AWT panel, with a vertical
 * scrollbar, hover colouring, expand/collapse toggles and per-node popup menus. findVisibleNodes
 * flattens the expanded part of the tree into mVisibleNodes, and row i of that list always
 * occupies content pixels i*ROW_HEIGHT to (i+1)*ROW_HEIGHT. updateOffscreen renders the whole list
 * once into an image, and paint blits that image shifted up by mVOffset, so scrolling only
 * repaints. Clicks and menu choices end in AppletContext.showDocument, with relative URLs prefixed
 * by the default server. Public path-based methods let outside code look up, locate, select or
 * drive the popup of a node by its label path. init must run before setRoot or any painting,
 * because it creates the scrollbar, the visible list and the default font.
 */
package weblogic.management.console.applets;

import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Scrollbar;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

public final class NavPanel extends Panel {
	
	/**
	 * Pixel positions of a node's label and expander in content coordinates, not shifted by
	 * mVOffset. The depth/position constructor derives them: with depth 2 and position 3, the
	 * indent is 40, elementX = 40+16+2 = 58, expanderX = 40+4+4 = 48, and both y values are 18*3+9
	 * = 63.
	 */
	public class NodeSelectableCoordinates {
		private int elementX;
		private int elementY;
		private int expanderX;
		private int expanderY;
	    	    
		public NodeSelectableCoordinates(int elementX, int elementY, int expanderX, int expanderY) {
			this.elementX  = elementX;
			this.elementY  = elementY;
			this.expanderX = expanderX;
			this.expanderY = expanderY;
		}
		public NodeSelectableCoordinates(int depth, int position) {
			int levelIndentPixels = LEVEL_INDENT * depth;
			this.elementX  = levelIndentPixels + ICON_WIDTH + ICON_RIGHTMARGIN;
			this.expanderX = levelIndentPixels + EXPANDER_LEFTMARGIN + EXPANDER_RIGHTMARGIN;
			this.elementY  = ROW_HEIGHT * position + CELLOFFSET;
			this.expanderY = ROW_HEIGHT * position + CELLOFFSET;
		}
		public int getElementX() { return elementX; }
		public int getElementY() { return elementY; }
		public int getExpanderX() { return expanderX; }
		public int getExpanderY() { return expanderY; }
		public void setElementX(int x) { elementX = x; }
		public void setElementY(int y) { elementY = y; }
		public void setExpanderX(int x) { expanderX = x; }
		public void setExpanderY(int y) { expanderY = y; }
	
		public String toString() {
			return new String ("{e("+elementX+","+elementY+"), exp("+expanderX+","+expanderY+")}");
		}		    
	}

	/**
	 * Snapshot of a node's flags and strings taken at construction, so later changes to the node
	 * are not reflected. The string getters turn null into "".
	 */
	public class NodeProperties {
		boolean  virtual     = false;
		String   label;
		String   url;
		String   target      = null;
		boolean  expanded    = false;
		boolean  selected    = false;
		boolean  choosable   = false;

		NodeProperties(TreeNode node) {
			virtual   = node.mIsVirtual;
			label     = node.mLabel;
			url       = node.mUrl;
			target    = node.mTarget;
			expanded  = node.mIsExpanded;
			selected  = node.mIsSelected;
			choosable = node.mIsChoosable;
		}
	
		public String getLabel()    { return (label    == null) ? "" : label;  }
		public String getTarget()   { return (target   == null) ? "" : target; }
		public String getUrl()      { return (url      == null) ? "" : url;    }
		public boolean isChoosable() { return choosable; }
		public boolean isExpanded()  { return expanded;  }
		public boolean isSelected()  { return selected;  }
		public boolean isVirtual()   { return virtual;   }
	}

	
	private static final long serialVersionUID = 7330866825195354276L;
	/**
	 * Static and shared by every panel; init can switch it on from NavApplet.DEBUG but nothing
	 * here turns it back off.
	 */
	private static boolean DEBUG = false;

	public static final int ROW_HEIGHT          = 18;
	public static final int BOTTOM_MARGIN       = 8;
	public static final int HILITE_TOP          = 5;
	public static final int ICON_LEFTMARGIN     = 2;
	public static final int ICON_WIDTH          = 16;
	public static final int ICON_HEIGHT         = 16;
	public static final int ICON_RIGHTMARGIN    = 2;
	public static final int ICON_TOP            = 2;
	public static final int EXPANDER_ICONWIDTH  = 8;
	public static final int EXPANDER_ICONHEIGHT = 8;
	public static final int EXPANDER_TOPMARGIN  = 8;
	public static final int EXPANDER_LEFTMARGIN = 4;
	public static final int EXPANDER_RIGHTMARGIN = 4;
	public static final int EXPANDER_WIDTH      = ICON_WIDTH;
	public static final int LEVEL_INDENT        = 20;
	public static final int ITEMTEXT_LEFT       = ICON_WIDTH;
	public static final Color COLOR_TEXT        = Color.black;
	public static final Color COLOR_HOVER       = Color.blue;
	public static final Color COLOR_HILITE      = Color.yellow;
   
	public static int CELLOFFSET  = 9;
	public static int IMAGEMARGIN = 1;
	/**
	 * 18 - 2*1 = 16 pixels; TRIGGERSIZE below works out to 18 - 12 = 6.
	 */
	public static int IMAGESIZE   = ROW_HEIGHT - 2 * IMAGEMARGIN;
	public static int TRIGGERMARGIN = 6;
	public static int TRIGGERSIZE   = ROW_HEIGHT - 2 * TRIGGERMARGIN;
		   
	/**
	 * The root itself is never drawn; only its descendants can appear in mVisibleNodes. mHover is
	 * the node whose label is under the pointer, and mSelected is the node last opened through
	 * leftClick.
	 */
	TreeNode       mRoot;
	private TreeNode       mHover = null;
	private TreeNode       mSelected = null;
	private Scrollbar      mVScrollbar;
	private String         mDefaultServer;
	private String         mTargetFrameId;
	private AppletContext  mAppletContext;
	private Font           mDefaultFont;
	private Image          mExpandedIcon;
	private Image          mCollapsedIcon;
	private Image          mOffscreenBuffer;
	/**
	 * Flattened rows in draw order. getNode, drawTree, hoverCheck and getNodeSelectableCoordinates
	 * all rely on index i meaning row i.
	 */
	private Vector         mVisibleNodes;
	private Panel          mContentPanel;
	private MenuItem       mMenuOpen;
	private MenuItem       mMenuOpenNew;
	/**
	 * Content pixels scrolled above the top edge. It is subtracted when blitting and added when
	 * turning a mouse y into a row.
	 */
	int                    mVOffset = 0;
	private String         mOpenItemText;
	private String         mOpenItemWindowText;
	
	/**
	 * Content height is 18 per visible row plus 8. With 10 rows and a panel 100 high, content is
	 * 188, so the scrollbar shows with visible 100 and max 188. An offset of 120 would leave a gap
	 * (100+120 > 188), so it is clamped to 88.
	 */
	private void adjustScrollbar() {
		int contentHeight = (ROW_HEIGHT * mVisibleNodes.size()) + BOTTOM_MARGIN;
		int panelHeight   = size().height;
		// Hiding uses the panel height plus the margin, so content up to 7 pixels taller than the
		// panel still hides the scrollbar.
		boolean hide    = contentHeight < panelHeight + BOTTOM_MARGIN;
	
		if (panelHeight + mVOffset > contentHeight) {
			if (contentHeight > panelHeight)
			{
				mVOffset = contentHeight - panelHeight;
			}
			else
				mVOffset = 0;
		}
	
		if (hide) {
			if (DEBUG)
				System.out.println("Hiding scrollbar");
			mVScrollbar.hide();
		}
		else {
			mVScrollbar.setValues(mVOffset, panelHeight, 0, contentHeight);
			mVScrollbar.show();
			if (DEBUG)
				System.out.println("Showing scrollbar");
			// Re-lays out the panel so the BorderLayout gives the newly shown scrollbar its east
			// strip.
			validate();
		}
		// Before the first layout the panel can be 0 high; the page increment is kept at least 1.
		int pageHeight = size().height;
		if (pageHeight < 1)
			pageHeight = 1;
		mVScrollbar.setPageIncrement(pageHeight);
	}

	/**
	 * Draws every visible row in content coordinates starting at y 0; callers translate by
	 * -mVOffset. For a level-1 node the expander is at x 24, the icon at x 38, and the label at x
	 * 56 with its baseline at the row's bottom edge.
	 */
	private void drawTree(Graphics nodePanelGraphics)
	{
		int xOffset = 0;
		int yOffset = 0;
		FontMetrics currentFontMets;
		Image   nodeImage;

		nodePanelGraphics.setColor(COLOR_TEXT);
		for (int i = 0; i < mVisibleNodes.size(); i++) {
			TreeNode n = (TreeNode) mVisibleNodes.elementAt(i);
			xOffset = n.mLevel * LEVEL_INDENT;
			if (n.mFont != null)
				nodePanelGraphics.setFont(n.mFont);
			else
				nodePanelGraphics.setFont(mDefaultFont);
			currentFontMets = nodePanelGraphics.getFontMetrics();

			// draw expander icon
			if (n.hasChildren()) {
				Image expanderIcon  = n.mIsExpanded ? mExpandedIcon : mCollapsedIcon;
					nodePanelGraphics.drawImage(expanderIcon,
					xOffset + EXPANDER_LEFTMARGIN,
					yOffset + EXPANDER_TOPMARGIN,
					null);
			}
			
			// Add expander width to the offset before doing the item icon
			xOffset += EXPANDER_WIDTH;

			// draw leaf image, if there is one
			if ((nodeImage = n.mImage) != null)
				nodePanelGraphics.drawImage(nodeImage,
					xOffset + ICON_LEFTMARGIN,
					yOffset + ICON_TOP,
					null);

			// increment both offsets for the item text
			yOffset += ROW_HEIGHT;
			// Skips the expander column and the icon with both margins (16+2+2 = 20) to reach the
			// label's x.
			xOffset += ICON_WIDTH + ICON_LEFTMARGIN + ICON_RIGHTMARGIN;

			// Highlight comes from the node's own mIsSelected flag. It spans the label from the
			// baseline minus max ascent, padded by 1 pixel on each side.
			if   (n.mIsSelected) {
				nodePanelGraphics.setColor(COLOR_HILITE);
				nodePanelGraphics.fillRect(xOffset-1, yOffset-currentFontMets.getMaxAscent()-1,
					currentFontMets.stringWidth(n.mLabel)+2, currentFontMets.getHeight()+2);
				nodePanelGraphics.setColor(COLOR_TEXT);
			}

    // draw the label, in hover color if this is a hoverable item
			if   (n == mHover) {
				nodePanelGraphics.setColor(COLOR_HOVER);
				nodePanelGraphics.drawString(n.mLabel, xOffset, yOffset);
				nodePanelGraphics.setColor(COLOR_TEXT);
			} else
				nodePanelGraphics.drawString(n.mLabel, xOffset, yOffset);
		}
	}

	/**
	 * Builds menu entries recursively. A null label adds a separator, a popup with submenus
	 * becomes a nested Menu, and any other popup becomes an item. An item's action command carries
	 * its URL, prefixed with the target frame when one is set; handleEvent later strips that
	 * prefix. Items without a URL get no action command.
	 */
	private void fillNodePopups(Menu m, Vector mPopups)
	{
		MenuItem item;

		for (int i = 0; i < mPopups.size(); i++) {
			TreeNodePopup p = (TreeNodePopup) mPopups.elementAt(i);
			if (p.mLabel == null) {
				m.addSeparator();
			} else if (p.mSubMenus == null) {
				item = new MenuItem(p.mLabel);
				if (p.mUrl != null) {
					if (p.mTarget != null) {
						// For example, target "main" with URL "/x" becomes "target='main' /x".
						StringBuffer frameBuf = new StringBuffer();
						frameBuf.append("target='");
						frameBuf.append(p.mTarget);
						frameBuf.append("' ");
						frameBuf.append(p.mUrl);
						item.setActionCommand(frameBuf.toString());
					} else
						item.setActionCommand(p.mUrl);
				}
				m.add(item);
			} else {
				Menu subMenu = new Menu(p.mLabel);
				fillNodePopups(subMenu, p.mSubMenus);
				m.add(subMenu);
			}
		}
	}

	private TreeNode findChildNode(TreeNode n, String s) {
		TreeNode e = (TreeNode) findElementByName (n.mChildren.elements(), s);
		return e;
	}//findChildNode

	/**
	 * Linear scan where the first element whose label equals s wins, so duplicate sibling labels
	 * resolve to the earliest one. A null label never matches.
	 */
	private Object findElementByName(Enumeration e, String s) {
		
		Object foundElement = null;
		TreeNode node = null;
		TreeNodePopup popup = null;
		String label = null;
		
		while (e.hasMoreElements()) {
			
			Object element = e.nextElement();
			
			if (element instanceof TreeNode) {
				node = (TreeNode)element;
				label = node.mLabel;
			}
			else if (element instanceof TreeNodePopup) {
				popup = (TreeNodePopup) element;
				label = popup.mLabel;
			}
			
			if (DEBUG) { System.out.println( "NavPanel.findElementByName(): object ID = " + label + ", search name = " + s); }
			
			if (label!=null && label.equals(s)) {
				foundElement=element;
				break;
			}
		}
		
		if (DEBUG) { 
			if (foundElement!=null) System.out.println("Element found");
			else System.out.println("Element NOT found");
		}
		return foundElement;
		
	}//findElementByName

	/**
	 * Descends one path segment at a time, treating the current item as a Menu. Each segment
	 * except the last must name a submenu, or the cast throws a ClassCastException, which callers
	 * catch. An empty or null-token path returns the menu itself.
	 */
	private MenuItem findMenuItem(PopupMenu menu, String menuItemPath) {
		MenuItem retrievedItem = null;
		
		if (menu != null && menuItemPath != null) {
			MenuItem item = menu;
			Enumeration menuTreePath = parseTreePath(menuItemPath).elements();
			
			while(menuTreePath.hasMoreElements() && item!=null) {
				String id = (String) menuTreePath.nextElement();
				item = findMenuItemByLabel((Menu)item, id);
			}
			
			if (item!=null) retrievedItem=item;
		}
		
		return retrievedItem;
	}

	private MenuItem findMenuItemByLabel(Menu m, String s) {
		Object foundElement = null;
		MenuItem menuItem;
		
		if (m != null)
		{
			if (DEBUG) {
				System.out.println( "looking for item labeled " + s + " in menu " + m.getLabel());
			}

			// make sure this menu has an item with the ID
			int totalItems = m.getItemCount();

			for (int i=0; i<totalItems; i++) {
				menuItem = m.getItem(i);
				if (menuItem.getLabel().equals(s)) {
					foundElement = menuItem;
					if (DEBUG) { System.out.println( "Found item " + menuItem.getLabel()); }
					break;
				}
			}
		}
		return (MenuItem)foundElement;
		
	}//findMenuItemByLabel

	/**
	 * Starts at mRoot and replaces the current node with the child labelled by each segment in
	 * turn. It returns null as soon as a segment misses, and returns mRoot itself for a path with
	 * no segments.
	 */
	private TreeNode findNode(String mNodePath) {
		
		TreeNode node = mRoot;
		
		Enumeration nodeTreePath = parseTreePath(mNodePath).elements();
		
		while(nodeTreePath.hasMoreElements() && node!=null) {
			String id = (String) nodeTreePath.nextElement();
			if(DEBUG) System.out.println("finding child "+id+" in node "+node.mLabel);
			node = findChildNode(node, id);
		}
		
		return node;
		
	}//findNode

	/**
	 * When there is no root or it has no children, the list is left empty and the method returns
	 * before adjustScrollbar, so the scrollbar keeps its previous settings.
	 */
	private void findVisibleNodes() {
		mVisibleNodes.removeAllElements();
		if (mRoot == null || !mRoot.hasChildren())
			return;

		findVisibleNodesRecursively(mRoot.mChildren, mVisibleNodes);
		adjustScrollbar();
	}

	/**
	 * Pre-order walk. Virtual nodes are not listed, but their children are always walked as if
	 * expanded, so they act as invisible grouping. A collapsed non-virtual node hides its whole
	 * subtree.
	 */
	private void findVisibleNodesRecursively(Vector nodes, Vector visibleNodes) {
		int nodeCount = nodes.size();
		TreeNode n;
		
		for (int i = 0; i < nodeCount; i++) {
			n = (TreeNode)nodes.elementAt(i);
			if   (! n.mIsVirtual)
				visibleNodes.addElement(n);
			if   (n.hasChildren()) {
				if   (n.mIsExpanded || n.mIsVirtual)
					findVisibleNodesRecursively(n.mChildren, visibleNodes);
			}
		}
	}

	/**
	 * Rebuilding is skipped while the panel is not showing, since Component.createImage returns
	 * null for a component that is not displayable.
	 */
	void forceRefresh() {
		if(!isShowing())
			return;

		updateOffscreen();
		repaint();
	}

	/**
	 * A node's own frame name wins; otherwise the panel-wide target set in init or setTarget is
	 * used.
	 */
	private String getFrameName(String node_frame_id) {
		
		// get the name of the frame to target with the supplied node frame name
		if   (node_frame_id == null)
			return mTargetFrameId;
		else
			return node_frame_id;
			
	}//getFrameName

	/**
	 * Converts a panel y to a content row. With mVOffset 36 and y 10, (10+36)/18 = 2, the third
	 * visible node. Integer division truncates toward zero, so y -10 at offset 0 still maps to row
	 * 0.
	 */
	private TreeNode getNode(int y)
	{
		// get the node corresponding to the specified row
		TreeNode n;

		int nodeIndex = (y + mVOffset) / ROW_HEIGHT;
		if (nodeIndex < 0 || nodeIndex >= mVisibleNodes.size())
			n = null;
		else
			n = (TreeNode) mVisibleNodes.elementAt(nodeIndex);

		return n;
	}//getNode


	/**
	 * Returns null when no node matches the path, or when an exception is caught and printed.
	 */
	public NodeProperties getNodeProperties(String mNodePath) {

		if(DEBUG) System.out.println("getNodeProperties("+mNodePath+")");
		
		NodeProperties props = null;
		TreeNode foundNode;
		
		try {
			foundNode = findNode(mNodePath);
			if   (foundNode != null) {
				props = new NodeProperties(foundNode);
			}
		} catch (Exception e) {
			System.err.println("EXCEPTION occurred in getNodeProperties("+mNodePath+")");
			e.printStackTrace(System.err);
		}
		
		if(DEBUG && props==null) System.out.println("Unable to find node for path "+mNodePath);
		
		return props;
	
	}//getNodeProperties

	/**
	 * Matches path segments against the visible rows in order, not by parentage. Each row whose
	 * label equals the current segment consumes that segment, and the row matching the last
	 * segment supplies the coordinates. For segments a then b, this finds the first visible "b"
	 * after the first visible "a". An empty path, or a last segment that is never matched, gives
	 * null.
	 */
	public NodeSelectableCoordinates getNodeSelectableCoordinates(String mNodePath) {
		
		NodeSelectableCoordinates coord = null;
		TreeNode node = null;
		
		
		try {
			
			if(DEBUG) System.out.println("Searching for node in path " + mNodePath );
			Enumeration nodeTreePath = parseTreePath(mNodePath).elements();
			if (!nodeTreePath.hasMoreElements()) return null;
			String nextNodeName = (String) nodeTreePath.nextElement();
			
			for (int i = 0; i < mVisibleNodes.size(); i++) {
				node = (TreeNode) mVisibleNodes.elementAt(i);
				if (nextNodeName.equals(node.mLabel)) {
				    
				    if (!nodeTreePath.hasMoreElements()) {
				        coord = new NodeSelectableCoordinates(node.mLevel, i);
				        if(DEBUG){ System.out.println("NavPanel.getNodeCoord(): found target "+nextNodeName + " at "+ coord); }
				        break;
				    }
				    
				    if(DEBUG){ System.out.println("NavPanel.getNodeCoord(): found parent " +nextNodeName); }
				    nextNodeName = (String) nodeTreePath.nextElement();
				}
			}
		} 
		catch (Exception e) 
		{
			System.err.println("EXCEPTION occurred in getNodeSelectableCoordinates("+mNodePath+")");
			e.printStackTrace(System.err);
		}
				 
		return coord;
	
	}//getNodeSelectableCoordinates


	public boolean handleEvent(Event e)   
	{
		MenuItem mi = null;

		// process menu events
		if(e.target instanceof MenuItem)
		{
			mi = (MenuItem) e.target;
			String url = mi.getActionCommand();
			if (DEBUG)
				if   (url == null)
					System.out.println("Popup menu selected, but url is null"); 
				else
					System.out.println("Popup menu selected, url is '" + url +"'"); 
					
			if (url != null) {

				// Check to see if a target was specified and parse that... and parse it out from url
				String targetFrame = null;
				if (url.startsWith("target='")) {
					int firstQuote = url.indexOf("'");
					int secondQuote = url.indexOf("'", firstQuote+1);
					// 8 is the length of "target='". For "target='main' /x", secondQuote is 12,
					// the frame is "main" and the remaining URL trims to "/x".
					targetFrame = getFrameName(url.substring(8, secondQuote));
					// change the url by chopping the target and trimming
					url = url.substring(secondQuote+1).trim();
					if (DEBUG) {
						System.out.println("target '" + targetFrame + "' specified, url is '" +url+"'");
					}
				}
				if (DEBUG) System.out.println("Menu event values: "+e.toString());

				// a node passed as the event argument takes precedence over the row under the event
				TreeNode n = (e.arg instanceof TreeNode) ? (TreeNode) e.arg : this.getNode(e.y);
				if (!url.startsWith("http://") && !url.startsWith("https://"))
					url = new StringBuffer(String.valueOf(mDefaultServer)).append(url).toString();
				if   (targetFrame == null)
					if   (mi == mMenuOpenNew)
						targetFrame = "_blank";
					else
						targetFrame = getFrameName(n.mTarget);
				if (DEBUG)
					System.out.println("Popup menu selected, showing " + url +
							" in target frame '" + targetFrame + "'");
				try {
					mAppletContext.showDocument(new URL(url), targetFrame);
				} catch(MalformedURLException ex) {
					ex.printStackTrace();
					return true;
				}
			}

		// Process scrollbar events
		} else if(e.target == mVScrollbar) 
           {
	           // For these scroll ids, e.arg carries the scrollbar's new value as an Integer. A
	           // negative value is clamped to 0. Repainting only re-blits the offscreen buffer at
	           // the new offset.
	           switch(e.id) {
					case Event.SCROLL_ABSOLUTE:
					case Event.SCROLL_LINE_DOWN:
					case Event.SCROLL_LINE_UP:
					case Event.SCROLL_PAGE_DOWN:
					case Event.SCROLL_PAGE_UP:
						   if(e.arg != null) {
				            mVOffset = ((Integer)e.arg).intValue();
				            if(mVOffset < 0) {
				              if(DEBUG)
				                System.out.println("mVOffset is " + mVOffset + "!");
				              mVOffset = 0;
				            }
				            repaint();
				            return true;
				         }
				}
			}

	 return(super.handleEvent(e));
	}

	/**
	 * Hover applies only to nodes with a URL and an x past the expander column. When the hovered
	 * node changes, the whole tree is redrawn straight onto the panel's graphics, translated by
	 * the scroll offset; the offscreen buffer is not touched.
	 */
	private void hoverCheck(int x, int y) {
		TreeNode oldHover;

		oldHover = mHover;
		TreeNode n = getNode(y);
		if   (n != null && isInElement(n, x, y) && n.mUrl != null)
			mHover = n;
		else
			mHover = null;

		if   (oldHover != mHover) {
			int minY = 0;
			int maxX = size().width;
			int maxY = y;
			if   (oldHover == null)
				minY = y;
			else
				minY = mVisibleNodes.indexOf(oldHover) * ROW_HEIGHT;
			if   (minY <= maxY) {
				minY -= ROW_HEIGHT;
				maxY += ROW_HEIGHT;
			} else {
				int tmp = minY;
				minY = maxY - ROW_HEIGHT;
				maxY = tmp + 2 * ROW_HEIGHT;
			}
			Graphics g = getGraphics();
			g.translate(0, -mVOffset);
			drawTree(g);
			g.translate(0, mVOffset);
		}
	}//hoverCheck

	/**
	 * Creates the state every other method relies on: the font, the two shared open menu items,
	 * the visible list and the scrollbar in the east region. Line and page increments start at one
	 * row.
	 */
	public void init(AppletContext ac, Image theExpandedNodeIcon, Image theCollapsedNodeIcon, String sDefServ, String aUrlTarget, String sOpenItem, String sOpenNewItem) {
		mTargetFrameId  = aUrlTarget;
		mDefaultServer = sDefServ;
		mDefaultFont   = new Font("sansserif", Font.PLAIN, 12);
		mAppletContext = ac;
		mExpandedIcon  = theExpandedNodeIcon;
		mCollapsedIcon = theCollapsedNodeIcon;
		mOpenItemText  = sOpenItem;
		mOpenItemWindowText = sOpenNewItem;
		mMenuOpen      = new MenuItem(mOpenItemText);
		mMenuOpenNew   = new MenuItem(mOpenItemWindowText);
		setBackground(Color.white);

		mVisibleNodes = new Vector();

		// create tree panel
		setLayout(new BorderLayout());
		// create vertical scrollbar
		mVScrollbar = new Scrollbar(Scrollbar.VERTICAL);
		mVScrollbar.setLineIncrement(ROW_HEIGHT);
		mVScrollbar.setPageIncrement(ROW_HEIGHT);
		add(mVScrollbar, BorderLayout.EAST);

		setName("WeblogicNavigationTreePanel");
		
		// determine if debugging is on
		if (DEBUG==false) DEBUG = NavApplet.DEBUG;
		
	}//init


	/**
	 * Only x is tested: it is true once x reaches the node's indent plus 16, for example x of 56
	 * or more at level 2.
	 */
	private boolean isInElement(TreeNode n, int x, int y) {
		// determine if x coordinate is over text or expander icon			
		int xOffset = n.mLevel * LEVEL_INDENT;
		return x - xOffset >= EXPANDER_WIDTH;
	}//isInElement


	/**
	 * Takes y within the row through the content y modulo 18. At level 1, x 30 gives 10, inside
	 * 4..12; at offset 0, y 45 gives 9, inside 8..16; so the point is on the expander.
	 */
	private boolean isInExpander(TreeNode n, int x, int y) {
		// determine if coordinates are over the expander icon
		
		int yOffset = (y + mVOffset) % ROW_HEIGHT;
		int xOffset = x - (n.mLevel * LEVEL_INDENT);
		return xOffset >= EXPANDER_LEFTMARGIN && 
					xOffset <= EXPANDER_LEFTMARGIN+EXPANDER_ICONWIDTH &&
					yOffset >= EXPANDER_TOPMARGIN &&
					yOffset <= EXPANDER_TOPMARGIN+EXPANDER_ICONHEIGHT;
		
	}//isInExpander


	/**
	 * e is not read, so selectNode passes null. A node without a URL does nothing. drawTree
	 * highlights by the node's mIsSelected flag, which this method does not change; it only
	 * records mSelected.
	 */
	private void leftClick(Event e, TreeNode n) {
		       
		try {
			String url = n.mUrl;
			if   (url == null)
				return;
			if(!n.mUrl.startsWith("http://") && !n.mUrl.startsWith("https://"))
				url = new StringBuffer(String.valueOf(mDefaultServer)).append(url).toString();
			URL realURL = new URL(url);
			mAppletContext.showDocument(realURL, getFrameName(n.mTarget));
			if   (mSelected != null && mSelected == n && mSelected.mIsExpanded)
				return;
			mSelected = n;
		} catch(MalformedURLException ex) {
			ex.printStackTrace();
		}
	}//leftClick

	/**
	 * The two shared open items get this node's URL as their action command each time, so they
	 * always act on the most recently built popup. A separator is added only when both the open
	 * items and the node's own popups are present. It never returns null.
	 */
	private PopupMenu makePopupMenu(TreeNode n) {
		PopupMenu pm = new PopupMenu();
		boolean  hasURL = n.mUrl != null;

		if   (hasURL) {
			mMenuOpen.setActionCommand(n.mUrl);
			mMenuOpenNew.setActionCommand(n.mUrl);
			pm.add(mMenuOpen);
			pm.add(mMenuOpenNew);
		}
		if   (n.mPopups != null) {
			if   (hasURL)
				pm.addSeparator();
			fillNodePopups(pm, n.mPopups);
		}

		return pm;
	}//makePopupMenu

	/**
	 * Meta-down (the right button in AWT 1.0 events) opens the popup. A left click on a collapsed
	 * parent expands it from anywhere on the row, while collapsing requires a hit on the expander.
	 * Clicking a label opens the URL, so clicking the label of an expanded parent only opens it,
	 * and clicking its expander only collapses it.
	 */
	public boolean mouseDown(Event e, int x, int y) {
		TreeNode n;

		if   ((n = getNode(y)) == null)
			return false;
		if   (e.metaDown())
			rightClick(e, n);
		else {
			if   (n.hasChildren() && (! n.mIsExpanded || isInExpander(n, x, y))) {
				n.mIsExpanded = !n.mIsExpanded;
				findVisibleNodes();
				forceRefresh();
			}
			if   (! isInExpander(n, x, y)) {
				leftClick(e, n);
			}
		}
		return true;
	}//mouseDown

	public boolean mouseEnter(Event e, int x, int y) {
		return mouseMove(e, x, y);
	}//mouseEnter

	/**
	 * Clears the hover and rebuilds the buffer so no label stays in the hover colour.
	 */
	public boolean mouseExit(Event e, int x, int y) {
		mHover = null;
		forceRefresh();
		return true;
	}//mouseExit

	public boolean mouseMove(Event e, int x, int y) {
		hoverCheck(e.x, e.y);
		return true;
	}//mouseMove

	/**
	 * Blits the content-height buffer shifted by the scroll offset, then clears a 10000-pixel
	 * strip starting at the buffer's height to erase rows left from a longer tree.
	 */
	public void paint(Graphics treePanelGraphics) {
		super.paint(treePanelGraphics);

		// create offscreen image if it doesn't already exist
		if(mOffscreenBuffer == null)
			updateOffscreen();

		mOffscreenBuffer.getGraphics();
		treePanelGraphics.drawImage(mOffscreenBuffer, 0, -mVOffset, this);
		treePanelGraphics.clearRect(0, mOffscreenBuffer.getHeight(this),
		                  size().width, 10000);
	}


	// Parse a path that corresponds to a child node, or an item in a popup menu

	private Vector parseTreePath(final String nodePath) {
		// A null path gives an empty vector, so findNode returns mRoot and findMenuItem returns
		// the popup itself. Any empty token the tokenizer yields is dropped.
		PathTokenizer nodePathTokenizer = null;
		String nextNodeName = null;

		Vector menuNodePath = new Vector();

		if (nodePath != null) {
			
			nodePathTokenizer = new PathTokenizer(nodePath);
			
			while(nodePathTokenizer.hasMoreTokens()) {
				nextNodeName = nodePathTokenizer.nextToken();
				if (nextNodeName.length() > 0) {
					if (DEBUG) { System.out.println( "NavPanel.parseTreePath(): adding node " + nextNodeName );}
					menuNodePath.addElement(nextNodeName);
				}
			}
		}
		
		return menuNodePath;
		
	}//parseTreePath

	/**
	 * The buffer is drawn independently of mVOffset, so refreshing before adjustScrollbar clamps
	 * the offset for the new height does not affect its contents.
	 */
	public synchronized void reshape(int x, int y, int width, int height) {
		if (DEBUG) System.out.println("NavPanel.reshape "+x+" "+y+" "+width+" "+height);
		super.reshape(x, y, width, height);
		validate();
		forceRefresh();
		adjustScrollbar();
	}//reshape

	/**
	 * A new PopupMenu is added to the panel on every right click, because PopupMenu.show needs the
	 * popup to have a parent in the invoker's hierarchy.
	 */
	private void rightClick(Event e, TreeNode n) {
		
		if   (n.mPopups != null || n.mUrl != null) {
			PopupMenu pm = makePopupMenu(n);
			add(pm);
			pm.show(this, e.x, e.y);
		}
		
	}//rightClick

	/**
	 * Returns true whenever the node is found, even if leftClick then ignores it for lacking a URL
	 * or fails on a malformed one.
	 */
	public boolean selectNode(String mNodePath) {
		
		try {
			
			if (DEBUG) { System.out.println( "NavPanel.selectNode(): path = " + mNodePath ); }
			TreeNode foundNode = findNode(mNodePath);
	
			if   (foundNode != null) {
				if (DEBUG) { System.out.println( "NavPanel.selectNode(): node found, calling leftClick()" ); }
				leftClick(null, foundNode);
				return true;
			}
			else
				if (DEBUG) { System.out.println( "NavPanel.selectNode(): node not found" ); }
		}
		catch (Exception e) 
		{
			System.err.println("EXCEPTION occurred in selectNode("+mNodePath+")");
			e.printStackTrace(System.err);
		}
		
		return false;
		
	}//selectNode


	/**
	 * Builds the same popup a right click would and resolves the menu path against item labels. It
	 * then sends a synthetic action event that carries the node, so handleEvent does not fall back
	 * to the row at e.y. Returns true once the event is dispatched, whether or not the item had a
	 * URL.
	 */
	public boolean selectTreeNodePopupItem(String mNodePath, String mMenuItemPath) {

		TreeNode theSelectedNode;
		PopupMenu theSelectedNodesPopupMenu;
		MenuItem theSelectedItem;
		Event mockEvent;
		
		if(DEBUG) System.out.println("Node path = " + mNodePath + ", menu item path = " + mMenuItemPath);
		
		try {
	
			theSelectedNode = findNode(mNodePath);
		
			if   (theSelectedNode != null) {
	
				theSelectedNodesPopupMenu = makePopupMenu(theSelectedNode);
		
				if   (theSelectedNodesPopupMenu != null) {
	
					theSelectedItem = findMenuItem(theSelectedNodesPopupMenu, mMenuItemPath);
		
					if   (theSelectedItem != null) {
						
						// if we found the MenuItem that matched the supplied path, then send the modified event
						if(DEBUG) System.out.println("Menu item found, sending mock event");
						
						// create a mock Event for the MenuItem that triggers an event
						// the Event must be created with the MenuItem as the source for the appropriate handleEvent() code
						// to execute.
						// The "id" of the Event is 1001, which Event.ACTION_EVENT. According to Java docs,
						// "The notion of an "action" is component specific. 
						// Typically an action event occurs when an item is selected or when a button is pressed."
						// TreeNode is passed as the event argument so that it can be retrieved in the handleEvent()
						// code that is executed when the Event is processed.
						
						mockEvent = new Event(theSelectedItem, 1001, theSelectedNode);
						handleEvent(mockEvent);
						return true;
						
					}
				}
			}
		} catch (Exception e) {
			System.err.println("EXCEPTION occurred in selectNode("+mNodePath+")");
			e.printStackTrace(System.err);
		}
		
		if(DEBUG) System.out.println("Menu item " + mMenuItemPath + " NOT found");
		
		return false;
		
	}//selectTreeNodePopupItem
	
	
	/**
	 * findVisibleNodes also clears the list. mVOffset is kept, and adjustScrollbar clamps it only
	 * when the new root has children.
	 */
	void setRoot(TreeNode aNode) {
		mRoot = aNode;
		mVisibleNodes.removeAllElements();
		findVisibleNodes();
		forceRefresh();
	}//setRoot

	public void setTarget(String sTarget) {
		mTargetFrameId = sTarget;
	}//setTarget

	/**
	 * The buffer is as tall as the full content (10 rows give 188 pixels, no rows give 8), so
	 * scrolling never needs a redraw.
	 */
	private void updateOffscreen() {
		if (DEBUG) System.out.println("NavPanel.updateOffscreen width="+size().width);
		mOffscreenBuffer = createImage(size().width, mVisibleNodes.size() * ROW_HEIGHT + BOTTOM_MARGIN);
		drawTree(mOffscreenBuffer.getGraphics());
	}//updateOffscreen

}
