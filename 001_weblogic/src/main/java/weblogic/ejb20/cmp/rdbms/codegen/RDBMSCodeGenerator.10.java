package weblogic.ejb20.cmp.rdbms.codegen;

import java.util.Iterator;
import weblogic.ejb20.cmp.rdbms.FieldGroup;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.ejb20.utils.MethodUtils;
import weblogic.utils.compiler.CodeGenerationException;

/**
 * Emits the CMR setters for a one-to-many relationship, choosing the shape by the multiplicity of
 * the related side.
 */
public final class RDBMSCodeGenerator extends CMPCodeGenerator
{
	/**
	 * All generated code uses this line separator; it is public, static and not final, so
	 * reassigning it changes every later generation.
	 */
	public static String EOL = "\n";

	private RDBMSBean bean = null;
	/**
	 * Most production rules read this field, so it must be set before a rule is parsed and reset
	 * afterwards.
	 */
	private String curField = null;
	private FieldGroup curGroup = null;

	private String oneToManySetMethod()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();
		String cmrType = ClassUtils.classToJavaSourceType(bean.getCmrFieldClass(curField));

		// Write out the public setter
		sb.append("public void ");
		sb.append(MethodUtils.setMethodName(curField));
		sb.append("(");
		sb.append(cmrType);
		sb.append(" ");
		sb.append(curField);
		sb.append(") {");
		sb.append(EOL);

		// With a related multiplicity of "one", three public setter overloads are emitted: set(x),
		// prefixed set(x, ejbStore) and prefixed set(x, ejbStore, remove).
		if (bean.getRelatedMultiplicity(curField).equals("one")) {
			// When the field is mapped to this bean's primary key, the public setter body is only
			// a throw; the closing brace at line 57 is still emitted.
			if (bean.isForeignPrimaryKeyField(curField)) {
				sb.append(new StringBuffer("throw new EJBException")
							.append("(")
							.append("\"The setXXX method for a cmr-field that is mapped to")
							.append(" a primary key may not be called.")
							.append("  The cmr-field is read-only.\");")
							.append(EOL)
							.append(EOL).toString());
			} else {
				// The generated setter rejects calls during ejbCreate; CMR setters are allowed
				// only from ejbPostCreate on.
				sb.append("if (__WL_method_state==STATE_EJB_CREATE) {").append(EOL);
				sb.append(	new StringBuffer("throw new IllegalStateException")
							.append("(")
							.append("\"The setXXX method for a cmr-field may not")
							.append(" be called during ejbCreate.")
							.append("  The setXXX method should be called during")
							.append(" ejbPostCreate instead.\");").append(EOL).toString());
				sb.append("}").append(EOL);
				// The public setter always passes ejbStore=false to the prefixed overload.
				sb.append(varPrefix() + MethodUtils.setMethodName(curField) + "(" + curField + ", false);");
				sb.append(EOL);
			}
			sb.append("}");
			sb.append(EOL);

			sb.append("public void ");
			sb.append(varPrefix() + MethodUtils.setMethodName(curField));
			sb.append("(");
			sb.append(cmrType);
			sb.append(" ");
			sb.append(curField);
			sb.append(", boolean ejbStore) {");
			sb.append(EOL);
			sb.append(varPrefix() + MethodUtils.setMethodName(curField));
			sb.append("(");
			sb.append(curField);
			// The two-argument overload always passes remove=true; only callers that remove
			// through an Iterator pass false.
			sb.append(", ejbStore, true);");
			sb.append(EOL);
			sb.append("}");
			sb.append(EOL);
			sb.append(EOL);

			sb.append("// The flag 'remove' controls whether the Relationship's");
			sb.append(EOL);
			sb.append("// underlying __WL_cache does a remove() operation.");
			sb.append(EOL);
			sb.append("// If an Iterator of the __WL_cache is used to effect a remove()");
			sb.append(EOL);
			sb.append("// then we must be sure to not to do a");
			sb.append("__WL_cache.remove()");
			sb.append(EOL);
			sb.append("//   that is the intended use of the 'remove' flag.");
			sb.append(EOL);
			sb.append(EOL);

			sb.append("public void ");
			sb.append(varPrefix() + MethodUtils.setMethodName(curField));
			sb.append("(");
			sb.append(cmrType);
			sb.append(" ");
			sb.append(curField);
			sb.append(", boolean ejbStore");
			sb.append(", boolean remove");
			sb.append(") {");
			sb.append(EOL);
			if (!bean.isRemoteField(curField)) {
				sb.append(parse(getProductionRule("oneToManySetBody_local_fkOwner")));
			} else {
				sb.append(parse(getProductionRule("oneToManySetBody_remote_fkOwner")));
			}
			sb.append("}");
			sb.append(EOL);
			sb.append(EOL);

			// Only local fields get a postSet method, matching setters that call postSet only for
			// local fields.
			if(!bean.isRemoteField(curField)) {
				sb.append("private void ");
				sb.append(MethodUtils.postSetMethodName(curField));
				sb.append("() throws java.lang.Exception {");
				sb.append(EOL);
				sb.append(parse(getProductionRule("oneToManyPostSetBody")));
				sb.append("}");
				sb.append(EOL);
				sb.append(EOL);
			}
		}
		else {
			// Set when the related bean's inverse field is part of its primary key; the ejbCreate
			// guard and the body are then skipped, but the closing brace at line 154 is still
			// emitted.
			boolean illegal_set=false;

			// Remote fields skip the related-bean lookup, so this check never applies to them.
			if(!bean.isRemoteField(curField))
			{
				RDBMSBean related = bean.getRelatedRDBMSBean(curField);
				String relField = bean.getRelatedFieldName(curField);
				if(related.isForeignPrimaryKeyField(relField))
				{
					illegal_set=true;
					sb.append(new StringBuffer("throw new EJBException")
								.append("(")
								.append("\"The setXXX method for a cmr-field that is mapped to")
								.append(" a primary key may not be called.")
								.append("  The cmr-field is read-only.\");")
								.append(EOL)
								.append(EOL).toString());
				}
			}


			if(!illegal_set)
			{
				sb.append("if (__WL_method_state==STATE_EJB_CREATE) {").append(EOL);
				sb.append(	new StringBuffer("throw new IllegalStateException")
							.append("(")
							.append("\"The setXXX method for a cmr-field may not")
							.append(" be called during ejbCreate.")
							.append("  The setXXX method should be called during")
							.append(" ejbPostCreate instead.\");").append(EOL).toString());
				sb.append("}").append(EOL);
				sb.append(parse(getProductionRule("oneToManySetBody")));
			}

			sb.append("}");
			sb.append(EOL);
			sb.append(EOL);
		}

		// Write out the 'do' setter
		if (bean.getRelatedMultiplicity(curField).equals("one")) {
			sb.append("public void ");
			sb.append(MethodUtils.doSetMethodName(curField));
			sb.append("(");
			sb.append(cmrType);
			sb.append(" ");
			sb.append(curField);
			sb.append(") {");
			sb.append(EOL);
			sb.append(parse(getProductionRule("oneToOneDoSetBody_fkOwner")));
			sb.append("}");
			sb.append(EOL);
			sb.append(EOL);
		}

		return sb.toString();
	} /* oneToManySetMethod */


	/**
	 * Assigns the field, marks it loaded, then appends the registerInvalidatedBean rule, in that
	 * order.
	 */
	public String oneToOneDoSetBody()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();

		sb.append(fieldVarForField() + " = " + curField + ";");
		sb.append(EOL);
		sb.append(isCmrLoadedVarName(curField) + " = true;");
		sb.append(EOL);
		sb.append(parse(getProductionRule("registerInvalidatedBean")));

		return sb.toString();
	} /* oneToOneDoSetBody */



	public String oneToOneSetBody()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();

		RDBMSBean related = bean.getRelatedRDBMSBean(curField);
		String relField = bean.getRelatedFieldName(curField);
		// This non-owner variant checks the related bean's field; the fk-owner variant checks this
		// bean's own field.
		if(related.isForeignPrimaryKeyField(relField))
		{
			sb.append(	new StringBuffer("throw new EJBException")
						.append("(")
						.append("\"The setXXX method for a cmr-field that is mapped to")
						.append(" a primary key may not be called.")
						.append("  The cmr-field is read-only.\");")
						.append(EOL)
						.append(EOL).toString());
		}
		else
		{
			sb.append("if (__WL_method_state==STATE_EJB_CREATE) {").append(EOL);
			sb.append(	new StringBuffer("throw new IllegalStateException")
						.append("(")
						.append("\"The setXXX method for a cmr-field may not")
						.append(" be called during ejbCreate.")
						.append("  The setXXX method should be called during")
						.append(" ejbPostCreate instead.\");").append(EOL).toString());
			sb.append("}").append(EOL);
			// The try opened here has no closing brace in this method; it is expected to come from
			// the standardCatch rule.
			sb.append("try {").append(EOL);
			// Order matters: setNull(false) runs before doSet, and postSet runs last.
			sb.append(MethodUtils.setNullMethodName(curField) + "(false);");
			sb.append(EOL);
			sb.append(MethodUtils.doSetMethodName(curField) + "(" + curField + ");");
			sb.append(EOL);
			sb.append(EOL);
			sb.append(MethodUtils.postSetMethodName(curField) + "();");
			sb.append(EOL);

			sb.append(parse(getProductionRule("standardCatch")));
		}
		return sb.toString();
	} /* oneToOneSetBody */


	public String oneToOneSetBody_fkOwner()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();

		if(bean.isForeignPrimaryKeyField(curField))
		{
			sb.append(	new StringBuffer("throw new EJBException")
						.append("(")
						.append("\"The setXXX method for a cmr-field that is mapped to")
						.append(" a primary key may not be called.")
						.append("  The cmr-field is read-only.\");")
						.append(EOL)
						.append(EOL).toString());
		}
		else
		{
			sb.append("if (__WL_method_state==STATE_EJB_CREATE) {").append(EOL);
			sb.append(	new StringBuffer("throw new IllegalStateException")
						.append("(")
						.append("\"The setXXX method for a cmr-field may not")
						.append(" be called during ejbCreate.")
						.append("  The setXXX method should be called during")
						.append(" ejbPostCreate instead.\");").append(EOL).toString());
			sb.append("}").append(EOL);
			sb.append("try {").append(EOL);
			sb.append("if (" + verboseVar() + ") {").append(EOL);
			sb.append("Debug.say(\"[\" + " + ctxVar() + ".getPrimaryKey() + \"]called ");
			sb.append(MethodUtils.setMethodName(curField) + "...\");");
			sb.append(EOL);
			sb.append("}");
			sb.append(EOL);
			// Remote fields get neither the setNull nor the postSet call.
			if(!bean.isRemoteField(curField))
			{
				sb.append(MethodUtils.setNullMethodName(curField) + "(false);");
				sb.append(EOL);
			}
			sb.append(MethodUtils.doSetMethodName(curField) + "(" + curField + ");");
			sb.append(EOL);
			if(!bean.isRemoteField(curField))
			{
				sb.append(MethodUtils.postSetMethodName(curField) + "();");
				sb.append(EOL);
			}

			sb.append(parse(getProductionRule("standardCatch")));
		}

		return sb.toString();

	} /* oneToOneSetBody_fkOwner */


	private String oneToOneSetMethod()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();
		String cmrType = ClassUtils.classToJavaSourceType(bean.getCmrFieldClass(curField));

		sb.append("public void ");
		sb.append(MethodUtils.setMethodName(curField));
		sb.append("(");
		sb.append(cmrType);
		sb.append(" ");
		sb.append(curField);
		sb.append(") {");
		sb.append(EOL);
		// The fk-owner variants are chosen by whether this bean holds the foreign key for the
		// field.
		if (bean.isForeignKeyField(curField)) {
			sb.append(oneToOneSetBody_fkOwner());
		} else {
			sb.append(oneToOneSetBody());
		}
		sb.append("}");
		sb.append(EOL);
		sb.append(EOL);

		sb.append("public void ");
		sb.append(MethodUtils.doSetMethodName(curField));
		sb.append("(");
		sb.append(cmrType);
		sb.append(" ");
		sb.append(curField);
		sb.append(") {");
		sb.append(EOL);
		if (bean.isForeignKeyField(curField)) {
			sb.append(parse(getProductionRule("oneToOneDoSetBody_fkOwner")));
		} else {
			sb.append(oneToOneDoSetBody());
		}
		sb.append("}");
		sb.append(EOL);
		sb.append(EOL);


		// postSet, setRest and setCmrIsLoaded are emitted only for local fields.
		if(!bean.isRemoteField(curField))
		{
			sb.append("private void ");
			sb.append(MethodUtils.postSetMethodName(curField));
			sb.append("() throws java.lang.Exception {");
			sb.append(EOL);
			if (bean.isForeignKeyField(curField)) {
				sb.append(parse(getProductionRule("oneToOnePostSetBody_fkOwner")));
			} else {
				sb.append(parse(getProductionRule("oneToOnePostSetBody")));
			}
			sb.append("}");
			sb.append(EOL);
			sb.append(EOL);

			sb.append("public void ");
			sb.append(MethodUtils.setRestMethodName(curField));
			sb.append("(");
			sb.append(cmrType);
			sb.append(" ");
			sb.append(curField);
			sb.append(") {");
			sb.append(EOL);
			if (bean.isForeignKeyField(curField)) {
				sb.append(parse(getProductionRule("oneToOneSetRestBody_fkOwner")));
			} else {
				sb.append(parse(getProductionRule("oneToOneSetRestBody")));
			}
			sb.append("}");
			sb.append(EOL);
			sb.append(EOL);

			sb.append("public void ");
			sb.append(MethodUtils.setCmrIsLoadedMethodName(curField));
			sb.append("(boolean b) {");
			sb.append(EOL);
			sb.append(isCmrLoadedVarName(curField) + " = b;");
			sb.append(EOL);
			sb.append("}");
			sb.append(EOL);
			sb.append(EOL);
		}

		return sb.toString();
	} /* oneToOneSetMethod */



	public String orderedSetVar()
	{
		return varPrefix() + "orderedSet";
	}

	public String otherPkVar()
	{
		// Example: if pkVar() returns "pk", this returns "pk_2".
		return pkVar() + "_2";
	}

	public String perhapsAddSnapshotPredicate()
	{
		StringBuffer sb = new StringBuffer();

		if (bd.isOptimistic()) {
			// Starts with "+ " so it can be appended to a string expression in generated code;
			// empty when not optimistic.
			sb.append("+ " + snapshotBufferVar() + ".toString()");
		}

		return sb.toString();
	}


	public String perhapsAllocateFkVar()
	{
		if (!bean.isRemoteField(curField) && bean.getRelatedDescriptor(curField).hasComplexPrimaryKey()) {
			return allocateFkVarForField();
		} else {
			return "";
		}
	}



	public String perhapsAssignFkVar()
	{
		if (!bean.isRemoteField(curField) && bean.getRelatedDescriptor(curField).hasComplexPrimaryKey()) {
			return assignFkVarForField();
		} else {
			return "";
		}
	}

  public String perhapsAssignInitialContext()
    throws CodeGenerationException
  {
    // An InitialContext is created only when the bean has at least one remote field.
    if (bean.getRemoteFieldNames().size() > 0) {
      StringBuffer sb = new StringBuffer();
		
      sb.append("try {");
      sb.append(jctxVar() + " = " + 
                "new InitialContext();" + EOL);
      sb.append(parse(getProductionRule("standardCatch")));

      return sb.toString();
    } else {
      return "";
    }
  }


	public String perhapsAssignOptimisticField()
	{
		if (bd.isOptimistic()) {
			StringBuffer sb = new StringBuffer();
			Iterator ti = bean.tableNameIterator();
			while (ti.hasNext()) {
				String tableName = (String) ti.next();
				String version = bean.getVerifyColumns(tableName);
				if (version.equalsIgnoreCase("version") ||
					version.equalsIgnoreCase("timestamp")) {
					String versionColumn = bean.getOptimisticColumn(tableName);
					String versionField = bean.getCmpFieldForTableAndColumn(tableName,
						versionColumn);

					// curField is set temporarily because the setter name helper reads it; it is
					// reset to null afterwards, so a caller's curField does not survive this
					// method.
					curField = versionField;
					// The initial version or timestamp is assigned only if the bean has not
					// already set that field itself.
					sb.append("if (!" + isModifiedVar(curField) + ") {");
					sb.append(EOL);
					sb.append(setterMethodNameForField() +
						"(" + initialOptimisticValue(version) + ");" + EOL);
					sb.append("}");
					sb.append(EOL);
					curField = null;
				}
			}
			return sb.toString();
		} else {
			return "";
		}
	}

  public String perhapsCallPkCheck() {
		// Beans with automatic key generation get no pkCheck() call.
		if (!bean.hasAutoKeyGeneration()) {
			return EOL + "pkCheck();" + EOL;
		} else {
			return "";
		}
	}
                
  public String perhapsCallPostSetMethodForField()
    throws CodeGenerationException
  {
    StringBuffer sb = new StringBuffer();
    
    // No postSet call for a field mapped to a foreign primary key, whose setter only throws.
    if(!bean.isForeignPrimaryKeyField(curField))
    {
      sb.append(MethodUtils.postSetMethodName(curField) + "();" + EOL);
    }
    
    return sb.toString();
  }
                
	public String perhapsCatchCreateException()
	{
		if (throwsCreateException(method)) {
			StringBuffer sb = new StringBuffer();

			// Starts with a closing brace, so it must follow a try body directly; rethrowing here
			// keeps a CreateException away from any later, broader catch.
			sb.append("} catch (javax.ejb.CreateException ce) {");
			sb.append(EOL);
			sb.append("throw ce;");
			sb.append(EOL);

			return sb.toString();
		} else {
			return "";
		}
	}

	public String perhapsCheckExistsOnMethod()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();

		if (bean.getCheckExistsOnMethod()) {
			// The check uses the "defaultGroup" field group; curGroup is cleared once the rule is
			// parsed.
			curGroup = bean.getFieldGroup("defaultGroup");
			sb.append(parse(getProductionRule("checkExistsOnMethodBody")));
			curGroup = null;
		}

		return sb.toString();
	}

	public String perhapsCheckExistsOneOne()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();

		if (bean.getCheckExistsOnMethod()) {
			sb.append(parse(getProductionRule("checkExistsOneOne")));
		}

		return sb.toString();
	}

	public String perhapsCheckRelatedExistsOneMany()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();

		// The condition is read from the related bean, not this one.
		if (bean.getRelatedRDBMSBean(curField).getCheckExistsOnMethod()) {
			sb.append(parse(getProductionRule("checkRelatedExistsOneMany")));
		}

		return sb.toString();
	}


}
