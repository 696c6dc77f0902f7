<%-- Active is a column of the domain table, which it computes from a domain's name. --%>
<% pageContext.setAttribute("excluded", "Active"); %>
<%@ include file="/WEB-INF/mbean_dialog.jspf" %>
