/*
 * Per-index step of the PDF list. Each call appends a three-item row, built from the form globals
 * g$pdf_names and g$pdf_links at that index, to the list in $colin_listview. When the index equals
 * the number of names, it sets the view's button text, swaps the loading arrangement for the list
 * arrangement and passes the whole list to ListView1.AddItems in one call. Rows are appended in
 * call order, so the k-th row holds the k-th name and link only when the calls run 1, 2, 3 and so
 * on in order.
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
 * One-argument closure that adds the row ("", name, link) of a PDF index to $colin_listview, and
 * on the last index fills and shows the list view.
 */
public class pdf$frame0$1frame1 extends ModuleBody {
  /**
   * Selector 1 dispatches to addPdfItem through apply1 and match1.
   */
  final ModuleMethod lambda$Fn21 = new ModuleMethod(this, 1, null, 4097);

  /**
   * Rows collected so far; they are handed to AddItems in one call on the last index.
   */
  Object $colin_listview;
  pdf$frame0 staticLink;

  /**
   * Example: with three names, calls 1 and 2 only append, and call 3 appends and then fills the
   * view.
   */
  Object addPdfItem(Object index) throws Throwable {
    // The row is ("", name, link), taking the name and the link from the same index in both
    // globals; a Package in a variable slot raises Unbound Variable.
    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2((this.$colin_listview instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit168), " is not bound in the current context"), "Unbound Variable") : this.$colin_listview, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list3("", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(pdf.Lit4, runtime.$Stthe$Mnnull$Mnvalue$St), (index instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit178), " is not bound in the current context"), "Unbound Variable") : index), pdf.Lit169, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(pdf.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), (index instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit178), " is not bound in the current context"), "Unbound Variable") : index), pdf.Lit170, "select list item")), pdf.Lit171, "make a list")), pdf.Lit172, "add items to list");
    // The end test compares the index with the length of g$pdf_names, not with the CSV row count.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(pdf.Lit4, runtime.$Stthe$Mnnull$Mnvalue$St)), pdf.Lit173, "length of list"), (index instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit178), " is not bound in the current context"), "Unbound Variable") : index), pdf.Lit174, "=") != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(pdf.Lit11, pdf.Lit175, "Open PDF", pdf.Lit6);
      // Shows the list container and hides the loading one before the items are added.
      runtime.setAndCoerceProperty$Ex(pdf.Lit8, pdf.Lit9, Boolean.TRUE, pdf.Lit10);
      runtime.setAndCoerceProperty$Ex(pdf.Lit7, pdf.Lit9, Boolean.FALSE, pdf.Lit10);
      // Passes the full list to AddItems and returns that call's result.
      return runtime.callComponentMethod(pdf.Lit11, pdf.Lit176, LList.list1((this.$colin_listview instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit168), " is not bound in the current context"), "Unbound Variable") : this.$colin_listview), pdf.Lit177);
    }
    // Earlier indices return no value.
    return Values.empty;
  }

  /**
   * Only selector 1 is handled; other selectors go to ModuleBody.
   */
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    return (method.selector == 1) ? addPdfItem(arg1) : super.apply1(method, arg1);
  }

  /**
   * Reports a match for selector 1 by filling the call context and returning 0.
   */
  public int match1(ModuleMethod method, Object arg1, CallContext callContext) {
    if (method.selector == 1) {
      callContext.value1 = arg1;
      callContext.proc = method;
      callContext.pc = 1;
      return 0;
    }
    return super.match1(method, arg1, callContext);
  }
}
