/*
 * Gathers per-row subject data from a CSV table held in a form global. Once the last row is
 * reached, it publishes two of the gathered lists and starts building list-view entries.
 * bindSubjects is run through lambdaMethod (selector 2), and each call appends one column value
 * from a row to each of three list fields, so those fields carry state from call to call. On the
 * final index it creates a Screen1$frame0$1frame1, gives it an empty entry list, and loops that
 * frame's lambda over every subject index; the lambda reads this frame's icon URL and name lists.
 */
package com.cynetro.rajasthanstudy7.raj_4th_grade;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class Screen1$frame0 extends ModuleBody {

    /**
     * The three lists below each grow by one item per bindSubjects call. They must hold lists
     * before the first call, since items are appended in place. A Package-typed value is reported
     * as an unbound variable.
     */
    Object $sheet_id_list;
    Object $subject_icon_url;
    Object $subject_name_list;

    final ModuleMethod lambdaMethod = new ModuleMethod(this, 2, null, 4097); // (lambda (index)

    /**
     * The CSV text in global Screen1.Lit9 is parsed again for each of the three lists and for the
     * final length check. If that global is unbound, the runtime's null value is used in its
     * place.
     */
    Object bindSubjects(final Object index) throws Throwable {
        
        // A fresh inner frame is made on every call but used only in the final branch. outerFrame
        // is set at once so the loop body can read this frame's lists.
        final Screen1$frame0$1frame1 frame = new Screen1$frame0$1frame1();
                frame.outerFrame = this;
        // Selects row index of the parsed table, then the column given by Screen1.Lit51, and
        // appends that value to the subject name list.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2((this.$subject_name_list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit212), " is not bound in the current context"), "Unbound Variable") : this.$subject_name_list), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit9, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit213, "list from csv table"), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit214), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit215, "select list item"), Screen1.Lit51), Screen1.Lit216, "select list item")), Screen1.Lit217, "add items to list");

        // Same row, column Screen1.Lit53, appended to the sheet id list.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2((this.$sheet_id_list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit218), " is not bound in the current context"), "Unbound Variable") : this.$sheet_id_list), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit9, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit219, "list from csv table"), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit214), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit220, "select list item"), Screen1.Lit53), Screen1.Lit221, "select list item")), Screen1.Lit222, "add items to list");

        // Same row, column Screen1.Lit55, appended to the icon URL list. Because each call appends
        // one item to each of the three lists, they stay aligned by position.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2((this.$subject_icon_url instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit223), " is not bound in the current context"), "Unbound Variable") : this.$subject_icon_url), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit9, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit224, "list from csv table"), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit214), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit225, "select list item"), Screen1.Lit55), Screen1.Lit226, "select list item")), Screen1.Lit227, "add items to list");


        // after the last csv row, publish the lists and build the list view entries
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit9, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit228, "list from csv table")), Screen1.Lit229, "length of list"), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit214), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit230, "=") != Boolean.FALSE)
        {
                        // For example, with a three-row table, a call with index 3 equals the row
                        // count and lands here, while indices 1 and 2 only append. Only the name
                        // and sheet id lists become globals; the icon URL list stays in this frame
                        // and is reached through the inner frame's outerFrame.
                        runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit14, (this.$subject_name_list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit212), " is not bound in the current context"), "Unbound Variable") : this.$subject_name_list));
                        runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit15, (this.$sheet_id_list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit218), " is not bound in the current context"), "Unbound Variable") : this.$sheet_id_list));
                        // The entry list must exist before the loop starts, since every loop call
                        // appends to it.
                        frame.$collin_subject_listview = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
                        // Runs the inner lambda for each index from Screen1.Lit51 up to the name
                        // list's length, stepping by that same literal. The lambda's own check
                        // fires when the index equals that length. The loop's result is returned.
                        return runtime.yailForRange(frame.lambdaMethod, Screen1.Lit51, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1((this.$subject_name_list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit212), " is not bound in the current context"), "Unbound Variable") : this.$subject_name_list)), Screen1.Lit245, "length of list"), Screen1.Lit51);
        } else
        {
                        return Values.empty;
        }
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        // Routes calls on lambdaMethod to bindSubjects; other selectors go to ModuleBody's
        // default.
        if (method.selector == 2) {
            return bindSubjects(arg1);
        }
        return super.apply1(method, arg1);
    }

    @Override
    public int match1(ModuleMethod method, Object arg1, CallContext callcontext) {
        if (method.selector == 2) {
            // Records the argument and procedure and returns 0 to signal that selector 2 accepts
            // one argument.
            callcontext.value1 = arg1;
            callcontext.proc = method;
            callcontext.pc = 1;
            return 0;
        } else {
            return super.match1(method, arg1, callcontext);
        }
    }
}
