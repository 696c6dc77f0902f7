package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;

/**
 * A parser of the tags of one bean class: it reads the class's doc and fills the given bean.
 */
public abstract class BaseTagParser {

    private ClassDoc m_classDoc;
    private Bean m_bean;

    public BaseTagParser(ClassDoc classDoc, Bean bean) {
        m_classDoc = classDoc;
        m_bean = bean;
    }

    public ClassDoc getClassDoc() {
        return m_classDoc;
    }

    public Bean getBean() {
        return m_bean;
    }
}
