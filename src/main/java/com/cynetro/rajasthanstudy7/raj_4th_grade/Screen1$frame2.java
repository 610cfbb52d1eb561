/*
 * Per-row step of the notes list. Each call with a row index copies that row's first and third CSV
 * columns, parsed from the form global g$csv_data, into two lists held on this object. When the
 * index reaches the table's row count, it creates a Screen1$frame2$1frame3 linked back to this
 * frame and runs that frame's method over positions 1 through the length of the name list.
 * Screen1.NotesButton$Click creates one instance, sets both lists to empty lists and drives this
 * method through yailForRange over rows 1 to the row count, so the two lists grow in step by one
 * entry per call.
 */
package com.cynetro.rajasthanstudy7.raj_4th_grade;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

/**
 * Outer loop state for the notes list: like Screen1$frame0, but it keeps only the names and the
 * icon urls, and on the last row hands off to Screen1$frame2$1frame3.
 */
public class Screen1$frame2 extends ModuleBody {

    /**
     * Icon urls gathered so far, one per processed row; NotesButton$Click sets it to an empty list
     * before the loop starts.
     */
    Object $subject_icon_url;
    /**
     * Subject names in row order; its length on the last row becomes the upper bound of the inner
     * loop.
     */
    Object $subject_name;

    /**
     * Selector 4 routes calls to bindNotes through apply1 and match1; NotesButton$Click hands this
     * method to yailForRange.
     */
    final ModuleMethod lambdaMethod = new ModuleMethod(this, 4, null, 4097); // (lambda (index)

    /**
     * Called with index 1, 2, and so on up to the row count; the CSV text is parsed again at each
     * of its three uses rather than once per loop.
     */
    Object bindNotes(final Object index) throws Throwable {
        // A new inner frame is made on every call, but only the one made on the last row is run;
        // outerFrame links it back to this frame.
        final Screen1$frame2$1frame3 frame = new Screen1$frame2$1frame3();
                frame.outerFrame = this;
        // Appends column 1 of row index to $subject_name; a Package in a variable slot is treated
        // as unbound and raises the runtime's Unbound Variable error instead of reading it.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2((this.$subject_name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit270), " is not bound in the current context"), "Unbound Variable") : this.$subject_name), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit9, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit271, "list from csv table"), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit214), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit272, "select list item"), Screen1.Lit51), Screen1.Lit273, "select list item")), Screen1.Lit274, "add items to list");

        // Same lookup for column 3 (Lit55), appended to $subject_icon_url; column 2 is not kept by
        // this frame.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2((this.$subject_icon_url instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit223), " is not bound in the current context"), "Unbound Variable") : this.$subject_icon_url), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit9, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit275, "list from csv table"), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit214), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit276, "select list item"), Screen1.Lit55), Screen1.Lit277, "select list item")), Screen1.Lit278, "add items to list");

        // after the last csv row, build the notes entries
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit9, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit279, "list from csv table")), Screen1.Lit280, "length of list"), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit214), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit281, "=") != Boolean.FALSE)
        {
                        // Reached only when index equals the row count, for example on call 4 of a
                        // four-row table; the inner frame gets an empty list to fill.
                        frame.$collin_subject_listview = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
                        // Loops the inner frame's method from 1 to the length of $subject_name in
                        // steps of 1; that length equals the row count, since each call adds one
                        // name.
                        return runtime.yailForRange(frame.lambdaMethod, Screen1.Lit51, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1((this.$subject_name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit270), " is not bound in the current context"), "Unbound Variable") : this.$subject_name)), Screen1.Lit290, "length of list"), Screen1.Lit51);
        } else
        {
                        // Earlier rows return no value and leave their inner frame unused.
                        return Values.empty;
        }
    }

    /**
     * Only selector 4 is handled here; any other selector goes to ModuleBody.
     */
    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        if (method.selector == 4) {
            return bindNotes(arg1);
        }
        return super.apply1(method, arg1);
    }

    /**
     * Accepts selector 4 by storing the argument and procedure in the call context and returning
     * 0; other selectors defer to the superclass.
     */
    @Override
    public int match1(ModuleMethod method, Object arg1, CallContext callcontext) {
        if (method.selector == 4) {
            callcontext.value1 = arg1;
            callcontext.proc = method;
            callcontext.pc = 1;
            return 0;
        } else {
            return super.match1(method, arg1, callcontext);
        }
    }
}
