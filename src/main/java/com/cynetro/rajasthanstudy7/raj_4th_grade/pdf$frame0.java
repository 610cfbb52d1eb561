/*
 * Parses the response text held in $responseContent as a CSV table and appends one field from the
 * row at index to each of two global lists, looked up as pdf.Lit4 and pdf.Lit5. The runtime
 * reaches handleResponse through lambda$Fn20: match1 records the single argument in the
 * CallContext and apply1 dispatches selector 2 to handleResponse. $responseContent must be set
 * before the call. Either it or index being a Package raises an "Unbound Variable" runtime error.
 * When the table's row count equals index, both lists lose one item and a range loop in a nested
 * frame walks the remaining Lit4 list.
 */
package com.cynetro.rajasthanstudy7.raj_4th_grade;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class pdf$frame0 extends ModuleBody {
  /**
   * Selector 2 is the value that apply1 and match1 test to route this method to handleResponse.
   */
  final ModuleMethod lambda$Fn20 = new ModuleMethod(this, 2, null, 4097);
  
  /**
   * Every CSV parse in handleResponse reads this text, so it must hold the response before the
   * method runs.
   */
  Object $responseContent;
  
  Object handleResponse(Object index) throws Throwable {
    // The nested frame links back to this one through staticLink, so its loop body lambda$Fn21 can
    // reach this frame.
    pdf$frame0$1frame1 frame = new pdf$frame0$1frame1();
    frame.staticLink = this;
    // The CSV text is parsed, the row at index is taken, and the field at position pdf.Lit51 of
    // that row is appended to the Lit4 list.
    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(pdf.Lit4, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1((this.$responseContent instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit153), " is not bound in the current context"), "Unbound Variable") : this.$responseContent), pdf.Lit154, "list from csv table"), (index instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit155), " is not bound in the current context"), "Unbound Variable") : index), pdf.Lit156, "select list item"), pdf.Lit51), pdf.Lit157, "select list item")), pdf.Lit158, "add items to list");
    // This repeats the parse for the same row, but takes the field at position pdf.Lit54 and
    // appends it to the Lit5 list.
    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(pdf.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1((this.$responseContent instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit153), " is not bound in the current context"), "Unbound Variable") : this.$responseContent), pdf.Lit159, "list from csv table"), (index instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit155), " is not bound in the current context"), "Unbound Variable") : index), pdf.Lit160, "select list item"), pdf.Lit54), pdf.Lit161, "select list item")), pdf.Lit162, "add items to list");
    // Any result other than Boolean.FALSE counts as a match, so the cleanup below runs only once
    // the CSV row count equals index.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1((this.$responseContent instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit153), " is not bound in the current context"), "Unbound Variable") : this.$responseContent), pdf.Lit163, "list from csv table")), pdf.Lit164, "length of list"), (index instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit155), " is not bound in the current context"), "Unbound Variable") : index), pdf.Lit165, "=") != Boolean.FALSE) {
      // Both lists drop the item at the same position, which keeps them the same length.
      runtime.callYailPrimitive(runtime.yail$Mnlist$Mnremove$Mnitem$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(pdf.Lit4, runtime.$Stthe$Mnnull$Mnvalue$St), pdf.Lit51), pdf.Lit166, "remove list item");
      runtime.callYailPrimitive(runtime.yail$Mnlist$Mnremove$Mnitem$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(pdf.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), pdf.Lit51), pdf.Lit167, "remove list item");
      // The list is reset before the loop, so lambda$Fn21 starts from an empty list on each
      // completed response.
      frame.$colin_listview = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
      // The loop bound is read after the removals, so it counts the Lit4 list as already
      // shortened, and the loop's result is returned.
      return runtime.yailForRange(frame.lambda$Fn21, pdf.Lit51, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(pdf.Lit4, runtime.$Stthe$Mnnull$Mnvalue$St)), pdf.Lit179, "length of list"), pdf.Lit51);
    } 
    // When the count does not match, only the two appends above take effect.
    return Values.empty;
  }
  
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    return (method.selector == 2) ? handleResponse(arg1) : super.apply1(method, arg1);
  }
  
  public int match1(ModuleMethod method, Object arg1, CallContext callContext) {
    if (method.selector == 2) {
      // The argument is stored rather than applied here, and pc 1 records one argument. Returning
      // 0 reports a match, so the runtime later calls apply1.
      callContext.value1 = arg1;
      callContext.proc = method;
      callContext.pc = 1;
      return 0;
    } 
    return super.match1(method, arg1, callContext);
  }
}
