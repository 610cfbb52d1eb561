/*
 * Adds one row to a list-view item list for a given topic index, and after the last index it shows
 * the finished list on screen. The outer frame (topic$frame0) fills colinTopicListview with an
 * empty list and then runs lambda$Fn19 over the index range. Each call goes through apply1 to
 * addListViewItem. That method reads two global lists (topic.Lit31 for names, topic.Lit32 for
 * counts) and appends an [icon, name, summary] row to the shared colinTopicListview. The call
 * whose index equals the length of the names list sets the button text and visibility, then passes
 * the accumulated rows to a component method.
 */
package com.cynetro.rajasthanstudy7.raj_4th_grade;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;

import kawa.lib.strings;

public class topic$frame0$1frame1 extends ModuleBody {
  /**
   * Rows collected across the calls of one pass. The outer frame assigns this before the loop
   * starts. A Package value is treated as unbound and raises an "Unbound Variable" runtime error
   * when read.
   */
  Object colinTopicListview;
  topic$frame0 staticLink;
  /**
   * Procedure handle given to yailForRange by the outer frame. Its selector 1 is what apply1 and
   * match1 test to route a call to addListViewItem.
   */
  final ModuleMethod lambda$Fn19 = new ModuleMethod(this, 1, null, 4097);

  /**
   * Builds one three-item row from the topic name and count at index, and appends it to
   * colinTopicListview. It returns Values.empty, except on the final index, where it returns the
   * result of the component call that loads the rows.
   */
  Object addListViewItem(Object index) throws Throwable {
    ModuleMethod addToList = runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex;
    Object listView = colinTopicListview;
    // An unbound list is reported as a runtime error rather than passed to add-to-list.
    if (listView instanceof Package) {
      listView = runtime.signalRuntimeError(strings.stringAppend("The variable ",
          runtime.getDisplayRepresentation(topic.Lit48), " is not bound in the current context"),
          "Unbound Variable");
    }
    ModuleMethod makeList = runtime.make$Mnyail$Mnlist;
    // The icon is one of two fixed URLs. It is picked by comparing item Lit49 of the screen's
    // start value with Lit37, the same test used later for the label prefix and the button text.
    String icon = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
            LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty,
                "get start value"), topic.Lit49), topic.Lit50, "select list item"), topic.Lit37), topic.Lit51, "=")
        != Boolean.FALSE ? "https://cdn-icons-png.flaticon.com/512/10292/10292316.png"
        : "https://cdn-icons-png.flaticon.com/512/9516/9516914.png";
    ModuleMethod getItem = runtime.yail$Mnlist$Mnget$Mnitem;
    // The global names list is looked up again on each call, so the removal the outer frame makes
    // before the loop is already reflected here.
    Object topicNames = runtime.lookupGlobalVarInCurrentFormEnvironment(topic.Lit31, runtime.$Stthe$Mnnull$Mnvalue$St);
    // The unbound-index test is computed once and reused by every later lookup that needs index.
    boolean indexUnbound = index instanceof Package;
    Object topicName = runtime.callYailPrimitive(getItem,
        LList.list2(topicNames,
            indexUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(topic.Lit35), " is not bound in the current context"),
                    "Unbound Variable") : index), topic.Lit52, "select list item");
    Pair joinArgs;
    PairWithPosition joinPosition;
    // The same start-value test chooses the summary prefix. For example, when the test holds and
    // the Lit32 entry at index is 12, the third cell becomes "Total MCQ : 12", otherwise "Total
    // Facts : 12".
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
            LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty,
                "get start value"), topic.Lit49), topic.Lit53, "select list item"), topic.Lit37), topic.Lit54, "=")
        != Boolean.FALSE) {
      joinArgs = LList.list2("Total MCQ : ",
          runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
              LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(topic.Lit32,
                  runtime.$Stthe$Mnnull$Mnvalue$St),
                  indexUnbound
                      ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                          runtime.getDisplayRepresentation(topic.Lit35), " is not bound in the current context"),
                          "Unbound Variable") : index), topic.Lit55, "select list item"));
      joinPosition = topic.Lit56;
    } else {
      joinArgs = LList.list2("Total Facts : ",
          runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
              LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(topic.Lit32,
                  runtime.$Stthe$Mnnull$Mnvalue$St),
                  indexUnbound
                      ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                          runtime.getDisplayRepresentation(topic.Lit35), " is not bound in the current context"),
                          "Unbound Variable") : index), topic.Lit57, "select list item"));
      joinPosition = topic.Lit58;
    }
    // The row order is icon, name, summary, and the list-view component receives the rows in that
    // layout.
    runtime.callYailPrimitive(addToList,
        LList.list2(listView,
            runtime.callYailPrimitive(makeList,
                LList.list3(icon, topicName, runtime.callYailPrimitive(strings.string$Mnappend, joinArgs, joinPosition, "join")), topic.Lit59,
                "make a list")), topic.Lit60, "add items to list");
    Object result;
    // once the last item has been added, fill the list view
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength,
            LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(topic.Lit31,
                runtime.$Stthe$Mnnull$Mnvalue$St)), topic.Lit61, "length of list"),
            indexUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(topic.Lit35), " is not bound in the current context"),
                    "Unbound Variable") : index), topic.Lit62, "=") != Boolean.FALSE) {
      String buttonText;
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
          LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
              LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty,
                  "get start value"), topic.Lit49), topic.Lit63, "select list item"), topic.Lit37), topic.Lit64, "=")
          != Boolean.FALSE) {
        buttonText = "Start Quiz";
      } else {
        buttonText = "View Facts";
      }
      // The button text follows the start-value test again: "Start Quiz" when it holds, "View
      // Facts" otherwise.
      runtime.setAndCoerceProperty$Ex(topic.Lit65, topic.Lit66, buttonText, topic.Lit9);
      // Property Lit23 is set true on component Lit25 and false on component Lit22, so one is
      // shown and the other hidden once the list is ready.
      runtime.setAndCoerceProperty$Ex(topic.Lit25, topic.Lit23, Boolean.TRUE, topic.Lit24);
      runtime.setAndCoerceProperty$Ex(topic.Lit22, topic.Lit23, Boolean.FALSE, topic.Lit24);
      SimpleSymbol listComponent = topic.Lit65;
      SimpleSymbol listMethod = topic.Lit67;
      Object items = colinTopicListview;
      // The whole accumulated row list is passed in a single component call, which happens only
      // after every row has been appended.
      result = runtime.callComponentMethod(listComponent, listMethod,
          LList.list1(items instanceof Package
              ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                  runtime.getDisplayRepresentation(topic.Lit48), " is not bound in the current context"),
                  "Unbound Variable") : items), topic.Lit68);
    } else {
      // Calls for earlier indices only append a row and return nothing.
      result = Values.empty;
    }
    return result;
  }

  @Override // gnu.expr.ModuleBody
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
    // Selector 1 belongs to lambda$Fn19. Any other selector falls back to ModuleBody.
    if (moduleMethod.selector == 1) {
      return addListViewItem(obj);
    }
    return super.apply1(moduleMethod, obj);
  }

  @Override // gnu.expr.ModuleBody
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    // Accepts the one-argument call for selector 1 by storing the argument and procedure in the
    // call context. Returning 0 signals a match to Kawa's dispatcher.
    if (moduleMethod.selector == 1) {
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    }
    return super.match1(moduleMethod, obj, callContext);
  }
}
