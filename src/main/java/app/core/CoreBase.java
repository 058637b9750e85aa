/*
 * Final AbstractBase subclass whose only constructor passes null upward.
 */
package app.core;

import app.base.AbstractBase;

public final class CoreBase extends AbstractBase {
    /**
     * Being protected, this constructor is still callable from package app.core.
     */
    protected CoreBase() {
        super(null);
    }
}
