/*
 * Walks an HtmlContainer in index order, turning each position's key into its element; size is
 * read live on every call, so adding or removing elements mid-walk changes what comes next.
 */
package weblogic.html;

import java.util.Enumeration;

/* package scope, called by HtmlContainer */

final class HtmlContainerEnumerator implements Enumeration {

        HtmlContainer hcval;
        int count;

        HtmlContainerEnumerator (HtmlContainer hCont){
            hcval = hCont;
            count = 0;
        }

        public boolean hasMoreElements(){
            return (count < hcval.size());
        }

        public synchronized Object nextElement(){
            Object elem = null;
            try {
                // Past the end, or if a lookup throws, this returns null instead of throwing
                // NoSuchElementException.
                if (count < hcval.size())
                    elem = hcval.getElementAt(hcval.getKeyAt(count++));
            }
            catch (Exception e) {}
            return(elem);
        }

} /*** end of class HtmlContainerEnumerator ***/
