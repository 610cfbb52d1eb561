/*
 * Per-row step for the facts list. Each call copies columns 1 and 2 of one row of the parsed CSV
 * in $home_data_list into the topic form's globals g$topic_names and g$topic_counts. On the row
 * whose index equals the row count, it drops the first entry of both globals, gives a new
 * topic$frame2$1frame3 an empty list and loops that frame's method over 1 to the remaining name
 * count. topic.Web2$GotText creates one instance per response, stores the parsed table on it and
 * drives lambda$Fn22 through yailForRange.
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
 * Closure over the facts tab's rows, called once per row index: the mirror of topic$frame0, whose
 * last row runs topic$frame2$1frame3.
 */
public class topic$frame2 extends ModuleBody {
  /**
   * Parsed table, set once by Web2$GotText; its rows are lists indexed from 1.
   */
  Object $home_data_list;
  /**
   * Selector 4 dispatches to buildHomeList through apply1 and match1.
   */
  final ModuleMethod lambda$Fn22 = new ModuleMethod(this, 4, null, 4097);

  /**
   * Example: a header plus five rows gives six calls; calls 1 to 5 only append, and call 6
   * appends, removes the header entries and loops over 1 to 5.
   */
  Object buildHomeList(Object index) throws Throwable {
    // A new inner frame is made per call, but only the last call's frame runs; staticLink points
    // it back here.
    topic$frame2$1frame3 frame = new topic$frame2$1frame3();
    frame.staticLink = this;
    ModuleMethod addToList = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
    Object topicNames = runtime.lookupGlobalVarInCurrentFormEnvironment(topic.Lit31, runtime.$Stthe$Mnnull$Mnvalue$St);
    ModuleMethod getItem = runtime.yail$Mnlist$Mnget$Mnitem;
    ModuleMethod getRow = runtime.yail$Mnlist$Mnget$Mnitem;
    Object homeData = $home_data_list;
    // A Package value means unbound and raises the runtime error.
    Object boundHomeData = homeData instanceof Package
        ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.getDisplayRepresentation(topic.Lit34), " is not bound in the current context"),
            "Unbound Variable") : homeData;
    // Checked once and reused at each use of index below; the error is still raised at the point
    // where the value is needed.
    boolean indexUnbound = index instanceof Package;
    // Appends column 1 (Lit37) of row index to g$topic_names.
    runtime.callYailPrimitive(addToList,
        LList.list2(topicNames,
            runtime.callYailPrimitive(getItem,
                LList.list2(runtime.callYailPrimitive(getRow,
                    LList.list2(boundHomeData,
                        indexUnbound
                            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                                runtime.getDisplayRepresentation(topic.Lit35), " is not bound in the current context"),
                                "Unbound Variable") : index), topic.Lit70, "select list item"), topic.Lit37), topic.Lit71,
                "select list item")), topic.Lit72, "add items to list");
    ModuleMethod addCount = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
    Object topicCounts = runtime.lookupGlobalVarInCurrentFormEnvironment(topic.Lit32, runtime.$Stthe$Mnnull$Mnvalue$St);
    ModuleMethod getCount = runtime.yail$Mnlist$Mnget$Mnitem;
    ModuleMethod getCountRow = runtime.yail$Mnlist$Mnget$Mnitem;
    Object homeDataForCount = $home_data_list;
    // Appends column 2 (Lit41) to g$topic_counts, keeping both globals the same length.
    runtime.callYailPrimitive(addCount,
        LList.list2(topicCounts,
            runtime.callYailPrimitive(getCount,
                LList.list2(runtime.callYailPrimitive(getCountRow,
                    LList.list2(homeDataForCount instanceof Package
                        ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                            runtime.getDisplayRepresentation(topic.Lit34), " is not bound in the current context"),
                            "Unbound Variable") : homeDataForCount,
                        indexUnbound
                            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                                runtime.getDisplayRepresentation(topic.Lit35), " is not bound in the current context"),
                                "Unbound Variable") : index), topic.Lit73, "select list item"), topic.Lit41), topic.Lit74,
                "select list item")), topic.Lit75, "add items to list");
    ModuleMethod equalMethod = runtime.yail$Mnequal$Qu;
    ModuleMethod lengthMethod = runtime.yail$Mnlist$Mnlength;
    Object homeDataForLength = $home_data_list;
    Object result;
    // True only when index equals the table length, that is, on the last row.
    if (runtime.callYailPrimitive(equalMethod,
        LList.list2(runtime.callYailPrimitive(lengthMethod,
            LList.list1(homeDataForLength instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(topic.Lit34), " is not bound in the current context"),
                    "Unbound Variable") : homeDataForLength), topic.Lit76, "length of list"),
            indexUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(topic.Lit35), " is not bound in the current context"),
                    "Unbound Variable") : index), topic.Lit77, "=") != Boolean.FALSE) {
      // Empty list for the inner loop to fill.
      frame.colinTopicListview = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty,
          LList.Empty, "make a list");
      // Item 1 is the header row's value; removing it from both globals keeps names and counts
      // aligned.
      runtime.callYailPrimitive(runtime.yail$Mnlist$Mnremove$Mnitem$Ex,
          LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(topic.Lit31,
              runtime.$Stthe$Mnnull$Mnvalue$St), topic.Lit37), topic.Lit78, "remove list item");
      runtime.callYailPrimitive(runtime.yail$Mnlist$Mnremove$Mnitem$Ex,
          LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(topic.Lit32,
              runtime.$Stthe$Mnnull$Mnvalue$St), topic.Lit37), topic.Lit79, "remove list item");
      // The bound is read after the removals, so it equals the number of data rows.
      result = runtime.yailForRange(frame.lambda$Fn23, topic.Lit37,
          runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength,
              LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(topic.Lit31,
                  runtime.$Stthe$Mnnull$Mnvalue$St)), topic.Lit80, "length of list"), topic.Lit37);
    } else {
      // Rows before the last return no value.
      result = Values.empty;
    }
    return result;
  }

  /**
   * Only selector 4 is handled; other selectors go to ModuleBody.
   */
  @Override // gnu.expr.ModuleBody
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
    if (moduleMethod.selector == 4) {
      return buildHomeList(obj);
    }
    return super.apply1(moduleMethod, obj);
  }

  /**
   * Reports a match for selector 4 by filling the call context and returning 0.
   */
  @Override // gnu.expr.ModuleBody
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    if (moduleMethod.selector == 4) {
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    }
    return super.match1(moduleMethod, obj, callContext);
  }
}
