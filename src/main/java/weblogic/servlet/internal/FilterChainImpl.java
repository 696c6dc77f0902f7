package weblogic.servlet.internal;

import java.io.IOException;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * The filters of one request, in web.xml order, then the servlet: each filter's
 * chain.doFilter() runs the next one.
 */
public class FilterChainImpl implements FilterChain {
   private final List filters;
   private final ServletStubImpl stub;
   private final ServletRequestImpl origRequest;
   private final ServletResponseImpl origResponse;
   private int next = 0;

   public FilterChainImpl(List filters, ServletStubImpl stub, ServletRequestImpl origRequest, ServletResponseImpl origResponse) {
      this.filters = filters;
      this.stub = stub;
      this.origRequest = origRequest;
      this.origResponse = origResponse;
   }

   public void doFilter(ServletRequest req, ServletResponse res) throws IOException, ServletException {
      if(this.next < this.filters.size()) {
         ((Filter)this.filters.get(this.next++)).doFilter(req, res, this);
      } else {
         this.stub.invokeServlet(req, res, this);
      }
   }

   /** The container's request under the filters' wrappers. */
   public ServletRequestImpl getOrigRequest() {
      return this.origRequest;
   }

   public ServletResponseImpl getOrigResponse() {
      return this.origResponse;
   }
}
