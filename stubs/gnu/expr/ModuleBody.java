// Stand-in for Kawa's gnu.expr.ModuleBody: a module whose procedures are told apart by selector.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        throw new IllegalArgumentException("no one-argument procedure with selector " + method.selector);
    }

    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        throw new IllegalArgumentException("no procedure of " + args.length + " arguments with selector " + method.selector);
    }

    /** Returns 0 when the procedure takes the argument, a negative code when it does not. */
    public int match1(ModuleMethod method, Object arg1, CallContext callcontext) {
        return -1;
    }
}
