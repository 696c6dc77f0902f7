<%@ include file="/WEB-INF/mbean_dialog.jspf" %>
