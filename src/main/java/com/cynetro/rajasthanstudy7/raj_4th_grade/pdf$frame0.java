package com.cynetro.rajasthanstudy7.raj_4th_grade;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class pdf$frame0 extends ModuleBody {
  final ModuleMethod lambda$Fn20 = new ModuleMethod(this, 2, null, 4097);
  
  /**
   * Read on every use. A Package instance here marks the variable as unbound, and reading it
   * signals a runtime error.
   */
  Object $responseContent;
  
  Object handleResponse(Object paramObject) throws Throwable {
    // Each call gets its own frame, linked back to this one so that lambda$Fn21 can reach this
    // frame's state.
    pdf$frame0$1frame1 frame = new pdf$frame0$1frame1();
    frame.staticLink = this;
    ModuleMethod moduleMethod1 = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
    Object object1 = runtime.lookupGlobalVarInCurrentFormEnvironment(pdf.Lit4, runtime.$Stthe$Mnnull$Mnvalue$St);
    ModuleMethod moduleMethod2 = runtime.yail$Mnlist$Mnget$Mnitem;
    ModuleMethod moduleMethod3 = runtime.yail$Mnlist$Mnget$Mnitem;
    ModuleMethod moduleMethod4 = runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable;
    Object object4 = this.$responseContent;
    // The CSV text is parsed again at each of its three uses, so each use sees the current
    // $responseContent.
    Object object3 = runtime.callYailPrimitive(moduleMethod4, LList.list1((object4 instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit153), " is not bound in the current context"), "Unbound Variable") : object4), pdf.Lit154, "list from csv table");
    // This unbound check on the argument is computed once and reused by every later lookup of
    // paramObject.
    boolean bool2 = paramObject instanceof Package;
    runtime.callYailPrimitive(moduleMethod1, LList.list2(object1, runtime.callYailPrimitive(moduleMethod2, LList.list2(runtime.callYailPrimitive(moduleMethod3, LList.list2(object3, bool2 ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit155), " is not bound in the current context"), "Unbound Variable") : paramObject), pdf.Lit156, "select list item"), pdf.Lit51), pdf.Lit157, "select list item")), pdf.Lit158, "add items to list");
    moduleMethod1 = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
    Object object2 = runtime.lookupGlobalVarInCurrentFormEnvironment(pdf.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St);
    moduleMethod3 = runtime.yail$Mnlist$Mnget$Mnitem;
    moduleMethod2 = runtime.yail$Mnlist$Mnget$Mnitem;
    moduleMethod4 = runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable;
    object4 = this.$responseContent;
    runtime.callYailPrimitive(moduleMethod1, LList.list2(object2, runtime.callYailPrimitive(moduleMethod3, LList.list2(runtime.callYailPrimitive(moduleMethod2, LList.list2(runtime.callYailPrimitive(moduleMethod4, LList.list1((object4 instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit153), " is not bound in the current context"), "Unbound Variable") : object4), pdf.Lit159, "list from csv table"), bool2 ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit155), " is not bound in the current context"), "Unbound Variable") : paramObject), pdf.Lit160, "select list item"), pdf.Lit54), pdf.Lit161, "select list item")), pdf.Lit162, "add items to list");
    moduleMethod3 = runtime.yail$Mnequal$Qu;
    moduleMethod2 = runtime.yail$Mnlist$Mnlength;
    moduleMethod4 = runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable;
    object4 = this.$responseContent;
    // Any result other than Boolean.FALSE counts as a match, so the cleanup below runs only once
    // the CSV row count equals paramObject.
    if (runtime.callYailPrimitive(moduleMethod3, LList.list2(runtime.callYailPrimitive(moduleMethod2, LList.list1(runtime.callYailPrimitive(moduleMethod4, LList.list1((object4 instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit153), " is not bound in the current context"), "Unbound Variable") : object4), pdf.Lit163, "list from csv table")), pdf.Lit164, "length of list"), bool2 ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(pdf.Lit155), " is not bound in the current context"), "Unbound Variable") : paramObject), pdf.Lit165, "=") != Boolean.FALSE) {
      // Both lists lose the item at the same position, which keeps entries in Lit4 and Lit5
      // aligned by index.
      runtime.callYailPrimitive(runtime.yail$Mnlist$Mnremove$Mnitem$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(pdf.Lit4, runtime.$Stthe$Mnnull$Mnvalue$St), pdf.Lit51), pdf.Lit166, "remove list item");
      runtime.callYailPrimitive(runtime.yail$Mnlist$Mnremove$Mnitem$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(pdf.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), pdf.Lit51), pdf.Lit167, "remove list item");
      // Reset before the loop, so rows from an earlier call never carry over.
      frame.$colin_listview = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
      // The loop runs up to the length of Lit4 after the removal above, and its result becomes the
      // return value.
      return runtime.yailForRange(frame.lambda$Fn21, pdf.Lit51, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(pdf.Lit4, runtime.$Stthe$Mnnull$Mnvalue$St)), pdf.Lit179, "length of list"), pdf.Lit51);
    } 
    return Values.empty;
  }
  
  public Object apply1(ModuleMethod paramModuleMethod, Object paramObject) throws Throwable {
    return (paramModuleMethod.selector == 2) ? handleResponse(paramObject) : super.apply1(paramModuleMethod, paramObject);
  }
  
  public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext) {
    // Selector 2 is accepted with its single argument stored for apply1. Any other selector goes
    // to the superclass.
    if (paramModuleMethod.selector == 2) {
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    } 
    return super.match1(paramModuleMethod, paramObject, paramCallContext);
  }
}
