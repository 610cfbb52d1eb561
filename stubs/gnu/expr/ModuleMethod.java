// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module runs by selector.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleMethod {
    public final ModuleBody module;
    public final int selector;

    /** name and numArgs ((maximum << 12) | minimum argument count) are kept by Kawa, not here. */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
    }

    public Object apply1(Object arg1) throws Throwable {
        CallContext callcontext = new CallContext();
        if (module.match1(this, arg1, callcontext) != 0) {
            throw new IllegalArgumentException("procedure " + selector + " does not take one argument");
        }
        return module.apply1(callcontext.proc, callcontext.value1);
    }

    public Object applyN(Object[] args) throws Throwable {
        return module.applyN(this, args);
    }
}
