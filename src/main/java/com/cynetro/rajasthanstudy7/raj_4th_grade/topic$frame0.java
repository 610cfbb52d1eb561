/*
 * Handles one row of the home data table per call, appending that row's topic name to the global
 * Lit31 list and its count to the global Lit32 list. On the call whose index equals the table
 * length, it drops the entry at position Lit37 from both lists. It then starts a loop that runs
 * topic$frame0$1frame1.addListViewItem over every remaining index. apply1 and match1 route
 * selector 2, which belongs to lambda$Fn18, to buildHomeList. $home_data_list must be bound before
 * the first call, otherwise each read raises an "Unbound Variable" error.
 */
package com.cynetro.rajasthanstudy7.raj_4th_grade;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class topic$frame0 extends ModuleBody {
  /**
   * Table of rows read by index. Each row holds the name at item Lit37 and the count at item
   * Lit41. A Package value counts as unbound.
   */
  Object $home_data_list;
  /**
   * Procedure handle whose selector 2 is what apply1 and match1 check before calling
   * buildHomeList.
   */
  final ModuleMethod lambda$Fn18 = new ModuleMethod(this, 2, null, 4097);

  /**
   * Returns Values.empty for every row except the last. For the last row it returns the result of
   * yailForRange, which drives the list-view loop.
   */
  Object buildHomeList(Object index) throws Throwable {
    // A fresh inner frame is created on every call, but it is used only in the last-row branch.
    // Linking it back through staticLink gives the inner code access to this frame.
    topic$frame0$1frame1 frame = new topic$frame0$1frame1();
    frame.staticLink = this;
    ModuleMethod addToList = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
    Object topicNames = runtime.lookupGlobalVarInCurrentFormEnvironment(topic.Lit31, runtime.$Stthe$Mnnull$Mnvalue$St);
    ModuleMethod getItem = runtime.yail$Mnlist$Mnget$Mnitem;
    ModuleMethod getRow = runtime.yail$Mnlist$Mnget$Mnitem;
    Object homeData = $home_data_list;
    // Reading the table through this check turns an unbound value into a runtime error before any
    // list lookup is made.
    Object boundHomeData = homeData instanceof Package
        ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.getDisplayRepresentation(topic.Lit34), " is not bound in the current context"),
            "Unbound Variable") : homeData;
    boolean indexUnbound = index instanceof Package;
    // Appends item Lit37 of row index to the global names list. Because App Inventor lists start
    // at 1, calls with rising indices keep the names in table order.
    runtime.callYailPrimitive(addToList,
        LList.list2(topicNames,
            runtime.callYailPrimitive(getItem,
                LList.list2(runtime.callYailPrimitive(getRow,
                    LList.list2(boundHomeData,
                        indexUnbound
                            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                                runtime.getDisplayRepresentation(topic.Lit35), " is not bound in the current context"),
                                "Unbound Variable") : index), topic.Lit36, "select list item"), topic.Lit37), topic.Lit38,
                "select list item")), topic.Lit39, "add items to list");
    ModuleMethod addCount = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
    Object topicCounts = runtime.lookupGlobalVarInCurrentFormEnvironment(topic.Lit32, runtime.$Stthe$Mnnull$Mnvalue$St);
    ModuleMethod getCount = runtime.yail$Mnlist$Mnget$Mnitem;
    ModuleMethod getCountRow = runtime.yail$Mnlist$Mnget$Mnitem;
    Object homeDataForCount = $home_data_list;
    // Appends item Lit41 of the same row to the global counts list, so the names list and the
    // counts list stay position-aligned.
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
                                "Unbound Variable") : index), topic.Lit40, "select list item"), topic.Lit41), topic.Lit42,
                "select list item")), topic.Lit43, "add items to list");
    ModuleMethod equalMethod = runtime.yail$Mnequal$Qu;
    ModuleMethod lengthMethod = runtime.yail$Mnlist$Mnlength;
    Object homeDataForLength = $home_data_list;
    Object result;
    // after the last row, drop the first entries and build the list view items
    if (runtime.callYailPrimitive(equalMethod,
        LList.list2(runtime.callYailPrimitive(lengthMethod,
            LList.list1(homeDataForLength instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(topic.Lit34), " is not bound in the current context"),
                    "Unbound Variable") : homeDataForLength), topic.Lit44, "length of list"),
            indexUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(topic.Lit35), " is not bound in the current context"),
                    "Unbound Variable") : index), topic.Lit45, "=") != Boolean.FALSE) {
      // The inner frame gets its own empty row list before the loop begins appending to it.
      frame.colinTopicListview = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty,
          LList.Empty, "make a list");
      // The entry at position Lit37 is removed from both lists together. Removing it from only one
      // would pair each name with the wrong count.
      runtime.callYailPrimitive(runtime.yail$Mnlist$Mnremove$Mnitem$Ex,
          LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(topic.Lit31,
              runtime.$Stthe$Mnnull$Mnvalue$St), topic.Lit37), topic.Lit46, "remove list item");
      runtime.callYailPrimitive(runtime.yail$Mnlist$Mnremove$Mnitem$Ex,
          LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(topic.Lit32,
              runtime.$Stthe$Mnnull$Mnvalue$St), topic.Lit37), topic.Lit47, "remove list item");
      // yailForRange calls lambda$Fn19 for each index from Lit37 up to the current names-list
      // length, using Lit37 as the step. That length is read after the removals.
      result = runtime.yailForRange(frame.lambda$Fn19, topic.Lit37,
          runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength,
              LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(topic.Lit31,
                  runtime.$Stthe$Mnnull$Mnvalue$St)), topic.Lit69, "length of list"), topic.Lit37);
    } else {
      // Earlier rows only extend the two global lists.
      result = Values.empty;
    }
    return result;
  }

  @Override // gnu.expr.ModuleBody
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
    if (moduleMethod.selector == 2) {
      // Only selector 2 is handled here. Other selectors go to ModuleBody.
      return buildHomeList(obj);
    }
    return super.apply1(moduleMethod, obj);
  }

  @Override // gnu.expr.ModuleBody
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    if (moduleMethod.selector == 2) {
      // Stores the single argument and the procedure for a later apply. Returning 0 reports a
      // successful match.
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    }
    return super.match1(moduleMethod, obj, callContext);
  }
}
