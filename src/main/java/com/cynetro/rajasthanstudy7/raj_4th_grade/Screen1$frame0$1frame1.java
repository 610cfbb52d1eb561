/*
 * Builds one list-view entry per subject from the lists held by an enclosing Screen1$frame0, and
 * on the final index hands the finished entries to components. Screen1$frame0 creates this frame,
 * sets outerFrame and an empty $collin_subject_listview, and then runs bindListView once per index
 * through yailForRange using lambdaMethod. The dispatch methods route selector 1 to bindListView.
 * Entries build up in $collin_subject_listview across calls, so that field is the state shared
 * between iterations.
 */
package com.cynetro.rajasthanstudy7.raj_4th_grade;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class Screen1$frame0$1frame1 extends ModuleBody{
    /**
     * Entry list that each call appends to in place, so it must already hold a list before the
     * first call. Wherever it is read, a value that is a Package instance counts as unbound and
     * raises an Unbound Variable runtime error.
     */
    Object $collin_subject_listview;
    /**
     * Enclosing frame whose icon URL and name lists are read by index. It must be set before
     * lambdaMethod is first applied, or the first read of its fields throws a
     * NullPointerException.
     */
    Screen1$frame0 outerFrame;
    /**
     * apply1 and match1 test for selector 1 to route calls on this procedure to bindListView.
     */
    final ModuleMethod lambdaMethod = new ModuleMethod(this, 1, null, 4097); // (lambda (index)

    /**
     * Appends a three-element list: the icon URL and the subject name at the same index, plus a
     * fixed title string. Both outer lists therefore need at least as many items as the largest
     * index passed. Non-final indices return Values.empty.
     */
    Object bindListView(final Object index) throws Throwable {
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2((this.$collin_subject_listview instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit231), " is not bound in the current context"), "Unbound Variable") : this.$collin_subject_listview), runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.outerFrame.$subject_icon_url instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit223), " is not bound in the current context"), "Unbound Variable") : this.outerFrame.$subject_icon_url, (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit232), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit233, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.outerFrame.$subject_name_list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit212), " is not bound in the current context"), "Unbound Variable") : this.outerFrame.$subject_name_list, (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit232), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit234, "select list item"), "RSMSSB 4th Grade Quiz"), Screen1.Lit235, "make a list")), Screen1.Lit236, "add items to list");

            // once the last subject has been added, show the filled list view
            if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(this.outerFrame.$subject_name_list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit212), " is not bound in the current context"), "Unbound Variable") : this.outerFrame.$subject_name_list), Screen1.Lit237, "length of list"), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit232), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit238, "=") != Boolean.FALSE)
            {
                // For example, if the name list holds three items, only the call with index 3
                // reaches here; earlier indices just append an entry. The component found under
                // Screen1.Lit141 is passed to Lit239 before the entry list is.
                runtime.callComponentMethod(Screen1.Lit239, Screen1.Lit240, LList.list1(runtime.lookupInCurrentFormEnvironment(Screen1.Lit141)), Screen1.Lit241);
                runtime.callComponentMethod(Screen1.Lit239, Screen1.Lit242, LList.list1(this.$collin_subject_listview instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit231), " is not bound in the current context"), "Unbound Variable") : this.$collin_subject_listview), Screen1.Lit243);
                runtime.setAndCoerceProperty$Ex(Screen1.Lit141, Screen1.Lit66, Boolean.TRUE, Screen1.Lit67);
                runtime.setAndCoerceProperty$Ex(Screen1.Lit65, Screen1.Lit66, Boolean.FALSE, Screen1.Lit67);                                
                // The value of this last property set is returned as the method's result.
                return runtime.setAndCoerceProperty$Ex(Screen1.Lit239, Screen1.Lit244, "View", Screen1.Lit21);
            } else
                return Values.empty;
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        // Any selector other than 1 falls back to ModuleBody's default handling.
        if (method.selector == 1) {
            return bindListView(arg1);
        }
        return super.apply1(method, arg1);
    }
    
    @Override
    public int match1(ModuleMethod method, Object arg1, CallContext callcontext) {
        if (method.selector == 1) {
            // Stores the single argument and this procedure in the call context and returns 0 to
            // report a match, so the runtime can later apply it with that argument.
            callcontext.value1 = arg1;
            callcontext.proc = method;
            callcontext.pc = 1;
            return 0;
        } else {
            return super.match1(method, arg1, callcontext);
        }
    }
}
