/*
 * Builds notes list-view entries from the subject name and icon URL lists held by an enclosing
 * Screen1$frame2, and on the final index passes the entries to components. outerFrame and
 * $collin_subject_listview must be set before lambdaMethod (selector 3) is applied once per index.
 * Entries build up in that list field from call to call, and only the call whose index equals the
 * name list's length changes any component.
 */
package com.cynetro.rajasthanstudy7.raj_4th_grade;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class Screen1$frame2$1frame3 extends ModuleBody{
    /**
     * Entry list that every call appends to in place, so it must already be a list. A
     * Package-typed value raises an Unbound Variable error instead.
     */
    Object $collin_subject_listview;
    /**
     * Supplies the $subject_icon_url and $subject_name lists read at each index. If it is null,
     * the first field read throws.
     */
    Screen1$frame2 outerFrame;
    final ModuleMethod lambdaMethod = new ModuleMethod(this, 3, null, 4097); // (lambda (index)

    /**
     * Each entry is a three-element list: the icon URL and the subject name at the same index,
     * plus a fixed notes title string. Both outer lists must therefore hold at least index items.
     * Non-final indices return Values.empty.
     */
    Object bindNotesView(final Object index) throws Throwable {
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2((this.$collin_subject_listview instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit231), " is not bound in the current context"), "Unbound Variable") : this.$collin_subject_listview), runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.outerFrame.$subject_icon_url instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit223), " is not bound in the current context"), "Unbound Variable") : this.outerFrame.$subject_icon_url, (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit232), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit282, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.outerFrame.$subject_name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit270), " is not bound in the current context"), "Unbound Variable") : this.outerFrame.$subject_name, (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit232), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit283, "select list item"), "RSMSSB 4th Grade Notes"), Screen1.Lit284, "make a list")), Screen1.Lit285, "add items to list");

            // once the last subject has been added, show the filled list view
            if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(this.outerFrame.$subject_name instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit270), " is not bound in the current context"), "Unbound Variable") : this.outerFrame.$subject_name), Screen1.Lit286, "length of list"), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit232), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit287, "=") != Boolean.FALSE)
            {
                // If $subject_name holds four items, only the call with index 4 gets here. Lit239
                // receives the component found under Lit141 first, and then the finished entry
                // list.
                runtime.callComponentMethod(Screen1.Lit239, Screen1.Lit240, LList.list1(runtime.lookupInCurrentFormEnvironment(Screen1.Lit141)), Screen1.Lit288);
                runtime.callComponentMethod(Screen1.Lit239, Screen1.Lit242, LList.list1(this.$collin_subject_listview instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit231), " is not bound in the current context"), "Unbound Variable") : this.$collin_subject_listview), Screen1.Lit289);
                runtime.setAndCoerceProperty$Ex(Screen1.Lit141, Screen1.Lit66, Boolean.TRUE, Screen1.Lit67);
                runtime.setAndCoerceProperty$Ex(Screen1.Lit65, Screen1.Lit66, Boolean.FALSE, Screen1.Lit67);                                
                // The value of this last property set is returned to the loop as the call's
                // result.
                return runtime.setAndCoerceProperty$Ex(Screen1.Lit239, Screen1.Lit244, "View", Screen1.Lit21);
            } else
                return Values.empty;
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        // Selector 3 routes to bindNotesView; anything else goes to ModuleBody.
        if (method.selector == 3) {
            return bindNotesView(arg1);
        }
        return super.apply1(method, arg1);
    }
    
    @Override
    public int match1(ModuleMethod method, Object arg1, CallContext callcontext) {
        if (method.selector == 3) {
            // Saves the argument and procedure for a later apply; returning 0 means the match
            // succeeded.
            callcontext.value1 = arg1;
            callcontext.proc = method;
            callcontext.pc = 1;
            return 0;
        } else {
            return super.match1(method, arg1, callcontext);
        }
    }
}
