package weblogic.utils;

/**
 * A factory that creates instances of a class given by name.
 */

public class GenericFactory implements AbstractFactory
{

  /**
   * The class is loaded on the first newInstance call and reused by later calls.
   */
  Class c=null;

  /**
   * The class name we expect to spew out through newInstance()
   */
  private String className;

  /**
   * Default constructor
   */
  public GenericFactory() {
    super();

  }

  /**
   * Initializes the object.
   *
   * @param className A string representing the name of the
   * class we are expecting.
   */
  public GenericFactory(String className) {
    super();
    this.className = className;

  }

  /**
   * Returns an instance of the class that this factory "knows" how to
   * instantiate. Note that it's up to the client of this class to
   * cast the returned instance properly.
   *
   * @return An object belonging to the type the factory knows can
   * be instantiated.
   */
  public Object newInstance() throws InstantiationException {

    try{
      // Needs a class name; the no-arg constructor leaves it null, and Class.forName then fails.
      if(c==null){
        c=Class.forName(this.className); }
      // An InstantiationException, such as one for an abstract class or a class with no no-arg
      // constructor, passes straight through. Only ClassNotFoundException and
      // IllegalAccessException are reworded.
      return c.newInstance();
    }
    catch (ClassNotFoundException e) {
      throw new InstantiationException("Class " + this.className + " was not found");
    }
    catch (IllegalAccessException e) {
      throw new InstantiationException ("Class " + this.className
                                        + " does not have a public default constructor.");
    }
  }

  /**
   * Returns a string representation of this object.
   *
   * @return A string representation of this object.
   */
  public String toString() {
    return "[ Dispenser for class " + className + " ]";
  }

}
