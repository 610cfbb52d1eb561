/*
 * Topic screen. The start value is a three-item list: initialization sets the title from item 2,
 * creates ListView1 inside ListArrangement, then builds a CSV URL from item 1 and fetches it with
 * Web1 when item 3 equals 1, or with Web2 otherwise. Each Web component has its own handler, so
 * the fetch chosen decides which step frame builds the list: Web1$GotText drives topic$frame0 and
 * Web2$GotText drives topic$frame2. Both handlers parse the response once into a frame field and
 * loop that frame's one-argument method over every row, header included.
 */
package com.cynetro.rajasthanstudy7.raj_4th_grade;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ListView;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.Web;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.lists.PairWithPosition;
import gnu.mapping.SimpleSymbol;

import kawa.lib.strings;

/**
 * A subject's topics. The start value is (sheet id, subject name, type): type 1 lists the sheet's
 * mcq tab, any other its facts tab. Both tabs have a header row, then topic, count.
 */
public class topic extends Form {
    /**
     * Name under which the form registers itself; also the target of the Title property.
     */
    static final SimpleSymbol Lit0 = new SimpleSymbol("topic");
    static final SimpleSymbol Lit1 = new SimpleSymbol("number");
    static final SimpleSymbol Lit2 = new SimpleSymbol("list");
    static final SimpleSymbol Lit3 = new SimpleSymbol("any");
    /**
     * Form property set to the subject name from the start value.
     */
    static final SimpleSymbol Lit4 = new SimpleSymbol("Title");
    /**
     * Two fetchers, one per tab; their URLs are set in topic$Initialize, not in $define.
     */
    static final SimpleSymbol Lit5 = new SimpleSymbol("Web1");
    static final SimpleSymbol Lit6 = new SimpleSymbol("Web2");
    static final SimpleSymbol Lit7 = new SimpleSymbol("Url");
    static final SimpleSymbol Lit8 = new SimpleSymbol("Get");
    static final SimpleSymbol Lit9 = new SimpleSymbol("text");
    static final SimpleSymbol Lit10 = new SimpleSymbol("CreateListView");
    static final SimpleSymbol Lit12 = new SimpleSymbol("$responseContent");
    static final SimpleSymbol Lit22 = new SimpleSymbol("LoadingArrangement");
    static final SimpleSymbol Lit23 = new SimpleSymbol("Visible");
    static final SimpleSymbol Lit24 = new SimpleSymbol("boolean");
    static final SimpleSymbol Lit25 = new SimpleSymbol("ListArrangement");
    /**
     * Topic names and counts, filled per row by topic$frame2, which removes their first entry on
     * the last row.
     */
    static final SimpleSymbol Lit31 = new SimpleSymbol("g$topic_names");
    static final SimpleSymbol Lit32 = new SimpleSymbol("g$topic_counts");
    /**
     * Field symbol used only in unbound-variable messages.
     */
    static final SimpleSymbol Lit34 = new SimpleSymbol("$home_data_list");
    static final SimpleSymbol Lit35 = new SimpleSymbol("$index");
    /**
     * 1 serves as the start-value index of the sheet id, the quiz type value, column 1, and the
     * loop start and step.
     */
    static final Integer Lit37 = 1;
    /**
     * 2 is the start-value index of the title and the counts column.
     */
    static final Integer Lit41 = 2;
    static final SimpleSymbol Lit48 = new SimpleSymbol("$colin_topic_listview");
    /**
     * 3 is the start-value index of the list type.
     */
    static final Integer Lit49 = 3;
    static final SimpleSymbol Lit65 = new SimpleSymbol("ListView1");
    static final SimpleSymbol Lit66 = new SimpleSymbol("ButtonText");
    static final SimpleSymbol Lit67 = new SimpleSymbol("AddItems");
    // Argument types of the primitives, one Lit per call site.
    static final PairWithPosition Lit11 = PairWithPosition.make(Lit9, LList.Empty, "topic.yail", 4121);
    /**
     * Argument type lists: Lit11 (text) for parsing, Lit13 (list number) for item selection, Lit15
     * (list) for length, Lit16 (any any) for equality, Lit19 (text text text) for the three-part
     * URL join and Lit20 (any) for CreateListView.
     */
    static final PairWithPosition Lit13 = PairWithPosition.make(Lit2, PairWithPosition.make(Lit1, LList.Empty, "topic.yail", 8222), "topic.yail", 8217);
    static final PairWithPosition Lit14 = PairWithPosition.make(Lit2, PairWithPosition.make(Lit3, LList.Empty, "topic.yail", 12318), "topic.yail", 12313);
    static final PairWithPosition Lit15 = PairWithPosition.make(Lit2, LList.Empty, "topic.yail", 16409);
    static final PairWithPosition Lit16 = PairWithPosition.make(Lit3, PairWithPosition.make(Lit3, LList.Empty, "topic.yail", 20509), "topic.yail", 20505);
    static final PairWithPosition Lit17 = PairWithPosition.make(Lit9, Lit11, "topic.yail", 24601);
    static final PairWithPosition Lit18 = PairWithPosition.make(Lit3, Lit16, "topic.yail", 28697);
    static final PairWithPosition Lit19 = PairWithPosition.make(Lit9, Lit17, "topic.yail", 32793);
    static final PairWithPosition Lit20 = PairWithPosition.make(Lit3, LList.Empty, "topic.yail", 36889);
    /**
     * The aliases give every call site its own name while sharing one list object per signature.
     */
    static final PairWithPosition Lit36 = Lit13, Lit38 = Lit13, Lit40 = Lit13, Lit42 = Lit13, Lit46 = Lit13, Lit47 = Lit13, Lit50 = Lit13, Lit52 = Lit13;
    static final PairWithPosition Lit53 = Lit13, Lit55 = Lit13, Lit57 = Lit13, Lit63 = Lit13, Lit70 = Lit13, Lit71 = Lit13, Lit73 = Lit13, Lit74 = Lit13;
    static final PairWithPosition Lit78 = Lit13, Lit79 = Lit13, Lit81 = Lit13, Lit83 = Lit13, Lit84 = Lit13, Lit86 = Lit13, Lit88 = Lit13, Lit94 = Lit13;
    static final PairWithPosition Lit39 = Lit14, Lit43 = Lit14, Lit60 = Lit14, Lit72 = Lit14, Lit75 = Lit14, Lit91 = Lit14;
    static final PairWithPosition Lit44 = Lit15, Lit61 = Lit15, Lit68 = Lit15, Lit69 = Lit15, Lit76 = Lit15, Lit80 = Lit15, Lit92 = Lit15, Lit96 = Lit15;
    static final PairWithPosition Lit45 = Lit16, Lit51 = Lit16, Lit54 = Lit16, Lit62 = Lit16, Lit64 = Lit16, Lit77 = Lit16, Lit82 = Lit16, Lit85 = Lit16;
    static final PairWithPosition Lit93 = Lit16, Lit95 = Lit16;
    static final PairWithPosition Lit56 = Lit17, Lit58 = Lit17, Lit87 = Lit17, Lit89 = Lit17;
    static final PairWithPosition Lit59 = Lit18, Lit90 = Lit18;

    @Override
    public void $define() throws Throwable {
        runtime.addToCurrentFormEnvironment(Lit0, this);
        // Both globals start as empty lists each time the screen is created.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit31, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list"));
        runtime.addGlobalVarToCurrentFormEnvironment(Lit32, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list"));
        runtime.addToCurrentFormEnvironment(Lit22, new VerticalArrangement(this));
        runtime.addToCurrentFormEnvironment(Lit25, new VerticalArrangement(this));
        // The list container starts hidden.
        runtime.setAndCoerceProperty$Ex(Lit25, Lit23, Boolean.FALSE, Lit24);
        runtime.addToCurrentFormEnvironment(Lit65, new ListView(this));
        runtime.addToCurrentFormEnvironment(Lit5, new Web(this));
        // Neither Web component gets a URL here.
        runtime.addToCurrentFormEnvironment(Lit6, new Web(this));
    }

    public Object topic$Initialize() throws Throwable {
        // Title becomes item 2 of the start value, the subject name sent by Screen1.
        runtime.setAndCoerceProperty$Ex(Lit0, Lit4, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value"), Lit41), Lit13, "select list item"), Lit9);
        // CreateListView runs before either fetch, so the view exists when a response is handled.
        runtime.callComponentMethod(Lit65, Lit10, LList.list1(runtime.lookupInCurrentFormEnvironment(Lit25)), Lit20);
        // Mode test: item 3 equal to 1 picks the mcq tab; 2 or any other value picks the facts
        // tab.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value"), Lit49), Lit13, "select list item"), Lit37), Lit16, "=") != Boolean.FALSE) {
            // The URL joins the base, item 1 (the sheet id) and the mcq query with no separator,
            // so the sheet id must be the bare id.
            runtime.setAndCoerceProperty$Ex(Lit5, Lit7, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("https://docs.google.com/spreadsheets/d/", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value"), Lit37), Lit13, "select list item"), "/gviz/tq?tqx=out:csv&sheet=mcq"), Lit19, "join"), Lit9);
            // Only Web1 fetches in this branch, so only Web1$GotText fires.
            return runtime.callComponentMethod(Lit5, Lit8, LList.Empty, LList.Empty);
        } else {
            // Same URL shape for the facts tab, fetched through Web2.
            runtime.setAndCoerceProperty$Ex(Lit6, Lit7, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("https://docs.google.com/spreadsheets/d/", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value"), Lit37), Lit13, "select list item"), "/gviz/tq?tqx=out:csv&sheet=facts"), Lit19, "join"), Lit9);
            return runtime.callComponentMethod(Lit6, Lit8, LList.Empty, LList.Empty);
        }
    }

    public Object Web1$GotText(Object $url, Object $responseCode, Object $responseType, Object $responseContent) throws Throwable {
        // A new frame per response; storing the parsed table on it lets the step method read the
        // same rows the loop bound was taken from.
        topic$frame0 frame = new topic$frame0();
        frame.$home_data_list = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1($responseContent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit12), " is not bound in the current context"), "Unbound Variable") : $responseContent), Lit11, "list from csv table");
        // Loops lambda$Fn18 from 1 to the row count, header included, in steps of 1.
        return runtime.yailForRange(frame.lambda$Fn18, Lit37, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(frame.$home_data_list), Lit15, "length of list"), Lit37);
    }

    public Object Web2$GotText(Object $url, Object $responseCode, Object $responseType, Object $responseContent) throws Throwable {
        // Web2 responses go to topic$frame2 and its buildHomeList.
        topic$frame2 frame = new topic$frame2();
        frame.$home_data_list = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1($responseContent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit12), " is not bound in the current context"), "Unbound Variable") : $responseContent), Lit11, "list from csv table");
        // lambda$Fn22 routes each index to buildHomeList; for example, six rows give calls 1
        // through 6.
        return runtime.yailForRange(frame.lambda$Fn22, Lit37, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(frame.$home_data_list), Lit15, "length of list"), Lit37);
    }
}
