package weblogic.management.security;

import java.lang.reflect.Array;

import javax.management.JMException;
import javax.management.modelmbean.RequiredModelMBean;

import weblogic.management.utils.ErrorCollectionException;

/**
 * What a realm MBean does besides keeping its attributes: the check that it has the providers the
 * security framework needs to start it (an authentication provider, an authorizer and a role
 * mapper, and an adjudicator when there is more than one authorizer).
 */
public class RealmImpl {

    private final RequiredModelMBean mbean;

    public RealmImpl(RequiredModelMBean mbean) {
        this.mbean = mbean;
    }

    private int count(String attribute) throws JMException {
        Object value = mbean.getAttribute(attribute);
        if (value == null) return 0;
        return value.getClass().isArray() ? Array.getLength(value) : 1;
    }

    public void validate() throws ErrorCollectionException {
        ErrorCollectionException errors = new ErrorCollectionException("The realm is not configured as it must be");
        try {
            if (count("AuthenticationProviders") == 0) {
                errors.add(new IllegalStateException("The realm has no authentication provider"));
            }
            int authorizers = count("Authorizers");
            if (authorizers == 0) {
                errors.add(new IllegalStateException("The realm has no authorizer"));
            } else if (authorizers > 1 && count("Adjudicator") == 0) {
                errors.add(new IllegalStateException("The realm has " + authorizers + " authorizers and no adjudicator"));
            }
            if (count("RoleMappers") == 0) {
                errors.add(new IllegalStateException("The realm has no role mapper"));
            }
        } catch (JMException e) {
            errors.add(e);
        }
        if (!errors.getExceptions().isEmpty()) throw errors;
    }
}
