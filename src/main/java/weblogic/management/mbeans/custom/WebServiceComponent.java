package weblogic.management.mbeans.custom;

/**
 * A web service component of an application.
 */
public final class WebServiceComponent extends Component {

    public WebServiceComponent(String type) {
        super(type);
    }
}
