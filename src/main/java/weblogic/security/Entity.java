/*
 * Named party whose name is saved and restored as one byte per character.
 */
package weblogic.security;

public class Entity {
    protected String name;

    public Entity() {
    }

    public boolean equals(Entity e) {
        return name.equals(e.getName());
    }

    /** Get the name for this Entity.
     */
    public String getName() {
        return name;
    }

    public void initialize(byte[] b) throws KeyManagementException {
        // Each byte becomes one char whose high byte is 0; save reverses this by keeping only each
        // char's low byte.
        name = new String(b, 0);
    }

    public byte[] save() throws KeyManagementException {
        byte[] b = new byte[name.length()];

        name.getBytes(0, name.length(), b, 0);

        return b;
    }

    public void setName(String n) {
        name = n;
    }
}
