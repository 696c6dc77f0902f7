package weblogic.management.mbeans.custom;

/**
 * A resource adapter (.rar) component of an application.
 */
public final class ConnectorComponent extends Component {

    public ConnectorComponent(String type) {
        super(type);
    }
}
