package weblogic.ejb20.dd;

/**
 * A container-managed field of an entity bean as the deployment descriptor gives it: its name
 * and description.
 */
public class FieldDescriptor {

    private String name;
    private String description;

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
