// Stands in for the library base class that app.core.CoreBase extends, built from one
// (here always null) argument.
package app.base;

public abstract class AbstractBase {
    protected AbstractBase(Object owner) {
    }
}
