/*
 * Start screen. On initialization Web1 fetches the subjects CSV, and Web1$GotText stores the text
 * in the form global g$csv_data and builds the quiz list through quizList, which feeds a
 * Screen1$frame0 row by row through yailForRange. QuizButton and NotesButton rebuild a list from
 * the stored text without fetching again, each first setting g$list_type (1 for quizzes, 2 for
 * notes). A click on a list row opens the topic screen with a three-item start value, and
 * PdfButton opens the pdf screen. Globals live in the form environment and are looked up by
 * symbol, so each Lit symbol must match the name used when the global was defined.
 */
package com.cynetro.rajasthanstudy7.raj_4th_grade;

import com.google.appinventor.components.runtime.Button;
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
 * The launcher. It reads the subjects tab of the home sheet (name, sheet id, icon url per row, no
 * header) and lists the subjects as quizzes or as notes; a row's button opens topic for it.
 */
public class Screen1 extends Form {
    /**
     * Name under which the form registers itself in its own environment.
     */
    static final SimpleSymbol Lit0 = new SimpleSymbol("Screen1");
    static final SimpleSymbol Lit1 = new SimpleSymbol("number");
    static final SimpleSymbol Lit2 = new SimpleSymbol("list");
    static final SimpleSymbol Lit3 = new SimpleSymbol("any");
    static final SimpleSymbol Lit4 = new SimpleSymbol("QuizButton");
    static final SimpleSymbol Lit5 = new SimpleSymbol("NotesButton");
    static final SimpleSymbol Lit6 = new SimpleSymbol("PdfButton");
    static final SimpleSymbol Lit7 = new SimpleSymbol("Text");
    static final SimpleSymbol Lit8 = new SimpleSymbol("Web1");
    /**
     * Global holding the raw CSV text; it starts as an empty string and is replaced by each Web1
     * response.
     */
    static final SimpleSymbol Lit9 = new SimpleSymbol("g$csv_data");
    static final SimpleSymbol Lit10 = new SimpleSymbol("Url");
    static final SimpleSymbol Lit11 = new SimpleSymbol("Get");
    /**
     * Lists read by ListView1$ButtonClick for the name and sheet id at the clicked row.
     */
    static final SimpleSymbol Lit14 = new SimpleSymbol("g$subject_names");
    static final SimpleSymbol Lit15 = new SimpleSymbol("g$sheet_ids");
    /**
     * List mode, 1 for quizzes and 2 for notes; it becomes the third start-value item, which topic
     * compares with 1 to choose its mcq tab.
     */
    static final SimpleSymbol Lit16 = new SimpleSymbol("g$list_type");
    static final SimpleSymbol Lit21 = new SimpleSymbol("text");
    static final SimpleSymbol Lit24 = new SimpleSymbol("$responseContent");
    /**
     * Integers 1, 2 and 3 serve as loop starts and steps, as column numbers (1 name, 3 icon url)
     * and as list-type values.
     */
    static final Integer Lit51 = 1;
    static final Integer Lit53 = 2;
    static final Integer Lit55 = 3;
    /**
     * Two containers built in $define; only ListArrangement is given an initial visibility
     * (hidden).
     */
    static final SimpleSymbol Lit65 = new SimpleSymbol("LoadingArrangement");
    static final SimpleSymbol Lit66 = new SimpleSymbol("Visible");
    static final SimpleSymbol Lit67 = new SimpleSymbol("boolean");
    static final SimpleSymbol Lit141 = new SimpleSymbol("ListArrangement");
    static final SimpleSymbol Lit212 = new SimpleSymbol("$subject_name_list");
    static final SimpleSymbol Lit214 = new SimpleSymbol("$index");
    static final SimpleSymbol Lit218 = new SimpleSymbol("$sheet_id_list");
    static final SimpleSymbol Lit223 = new SimpleSymbol("$subject_icon_url");
    static final SimpleSymbol Lit231 = new SimpleSymbol("$collin_subject_listview");
    /**
     * Alias of Lit214, the $index symbol used in unbound-variable messages.
     */
    static final SimpleSymbol Lit232 = Lit214;
    static final SimpleSymbol Lit239 = new SimpleSymbol("ListView1");
    static final SimpleSymbol Lit240 = new SimpleSymbol("CreateListView");
    static final SimpleSymbol Lit242 = new SimpleSymbol("AddItems");
    static final SimpleSymbol Lit244 = new SimpleSymbol("ButtonText");
    static final SimpleSymbol Lit270 = new SimpleSymbol("$subject_name");
    // Argument types of the primitives, one Lit per call site.
    static final PairWithPosition Lit12 = PairWithPosition.make(Lit21, LList.Empty, "Screen1.yail", 4121);
    /**
     * Each list names the argument types of one primitive: Lit12 (text) for CSV parsing and
     * opening a screen, Lit13 (list) for length, Lit17 (list number) for item selection, Lit18
     * (list any) for adding, Lit19 (any any) for equality, Lit20 for a three-item list and Lit23
     * for opening a screen with a start value.
     */
    static final PairWithPosition Lit13 = PairWithPosition.make(Lit2, LList.Empty, "Screen1.yail", 8217);
    static final PairWithPosition Lit17 = PairWithPosition.make(Lit2, PairWithPosition.make(Lit1, LList.Empty, "Screen1.yail", 12318), "Screen1.yail", 12313);
    static final PairWithPosition Lit18 = PairWithPosition.make(Lit2, PairWithPosition.make(Lit3, LList.Empty, "Screen1.yail", 16414), "Screen1.yail", 16409);
    static final PairWithPosition Lit19 = PairWithPosition.make(Lit3, PairWithPosition.make(Lit3, LList.Empty, "Screen1.yail", 20509), "Screen1.yail", 20505);
    static final PairWithPosition Lit20 = PairWithPosition.make(Lit3, Lit19, "Screen1.yail", 24601);
    static final PairWithPosition Lit22 = PairWithPosition.make(Lit3, LList.Empty, "Screen1.yail", 28697);
    static final PairWithPosition Lit23 = PairWithPosition.make(Lit21, Lit22, "Screen1.yail", 32793);
    /**
     * Call sites with the same signature share one list object; the aliases give every call site
     * its own name.
     */
    static final PairWithPosition Lit213 = Lit12, Lit219 = Lit12, Lit224 = Lit12, Lit228 = Lit12, Lit271 = Lit12, Lit275 = Lit12, Lit279 = Lit12;
    static final PairWithPosition Lit229 = Lit13, Lit237 = Lit13, Lit243 = Lit13, Lit245 = Lit13, Lit280 = Lit13, Lit286 = Lit13, Lit289 = Lit13, Lit290 = Lit13;
    static final PairWithPosition Lit215 = Lit17, Lit216 = Lit17, Lit220 = Lit17, Lit221 = Lit17, Lit225 = Lit17, Lit226 = Lit17, Lit233 = Lit17, Lit234 = Lit17;
    static final PairWithPosition Lit272 = Lit17, Lit273 = Lit17, Lit276 = Lit17, Lit277 = Lit17, Lit282 = Lit17, Lit283 = Lit17;
    static final PairWithPosition Lit217 = Lit18, Lit222 = Lit18, Lit227 = Lit18, Lit236 = Lit18, Lit274 = Lit18, Lit278 = Lit18, Lit285 = Lit18;
    static final PairWithPosition Lit230 = Lit19, Lit238 = Lit19, Lit281 = Lit19, Lit287 = Lit19;
    static final PairWithPosition Lit235 = Lit20, Lit284 = Lit20;
    static final PairWithPosition Lit241 = Lit22, Lit288 = Lit22;

    @Override
    public void $define() throws Throwable {
        // Registers the form first, then the globals, then the components with their initial
        // properties.
        runtime.addToCurrentFormEnvironment(Lit0, this);
        // Empty string until Web1$GotText stores a response; CSV parsing before then sees this
        // value.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit9, "");
        runtime.addGlobalVarToCurrentFormEnvironment(Lit14, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list"));
        runtime.addGlobalVarToCurrentFormEnvironment(Lit15, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list"));
        // Quiz mode is the default, matching the list that Web1$GotText builds.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit16, Lit51);
        runtime.addToCurrentFormEnvironment(Lit4, new Button(this));
        runtime.setAndCoerceProperty$Ex(Lit4, Lit7, "Quiz", Lit21);
        runtime.addToCurrentFormEnvironment(Lit5, new Button(this));
        runtime.setAndCoerceProperty$Ex(Lit5, Lit7, "Notes", Lit21);
        runtime.addToCurrentFormEnvironment(Lit6, new Button(this));
        runtime.setAndCoerceProperty$Ex(Lit6, Lit7, "PDF", Lit21);
        runtime.addToCurrentFormEnvironment(Lit65, new VerticalArrangement(this));
        runtime.addToCurrentFormEnvironment(Lit141, new VerticalArrangement(this));
        runtime.setAndCoerceProperty$Ex(Lit141, Lit66, Boolean.FALSE, Lit67);
        runtime.addToCurrentFormEnvironment(Lit239, new ListView(this));
        runtime.addToCurrentFormEnvironment(Lit8, new Web(this));
        // The subjects tab of the home sheet, requested as CSV through the tqx=out:csv query.
        runtime.setAndCoerceProperty$Ex(Lit8, Lit10, "https://docs.google.com/spreadsheets/d/home/gviz/tq?tqx=out:csv&sheet=subjects", Lit21);
    }

    /**
     * Get only starts the request; rows arrive later in Web1$GotText, so no list exists right
     * after initialization.
     */
    public Object Screen1$Initialize() throws Throwable {
        return runtime.callComponentMethod(Lit8, Lit11, LList.Empty, LList.Empty);
    }

    public Object Web1$GotText(Object $url, Object $responseCode, Object $responseType, Object $responseContent) throws Throwable {
        // Rebinds g$csv_data to the response body before building, since quizList and the step
        // frames read the global rather than this parameter.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit9, $responseContent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit24), " is not bound in the current context"), "Unbound Variable") : $responseContent);
        // The quiz list is the default view after each response.
        return quizList();
    }

    /** The quiz list: g$list_type := 1, then Screen1$frame0 over the rows of g$csv_data. */
    Object quizList() throws Throwable {
        // Set before the loop so that a later row click carries type 1.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit16, Lit51);
        Screen1$frame0 frame = new Screen1$frame0();
        // Three new lists per rebuild, so repeated clicks do not append to the previous run's
        // lists.
        frame.$subject_name_list = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
        frame.$sheet_id_list = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
        frame.$subject_icon_url = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
        // Loops frame0's method from 1 to the parsed row count in steps of 1; for example, five
        // CSV rows give calls with 1 through 5.
        return runtime.yailForRange(frame.lambdaMethod, Lit51, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit9, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit12, "list from csv table")), Lit13, "length of list"), Lit51);
    }

    /**
     * Rebuilds from the stored CSV text; no new request is made.
     */
    public Object QuizButton$Click() throws Throwable {
        return quizList();
    }

    public Object NotesButton$Click() throws Throwable {
        // 2 marks notes; topic treats any value other than 1 as its facts tab.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit16, Lit53);
        // The notes frame keeps only names and icon urls, not sheet ids.
        Screen1$frame2 frame = new Screen1$frame2();
        frame.$subject_name = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
        frame.$subject_icon_url = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
        // Same loop bound as quizList, taken from the stored CSV text.
        return runtime.yailForRange(frame.lambdaMethod, Lit51, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit9, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit12, "list from csv table")), Lit13, "length of list"), Lit51);
    }

    /** Opens topic with the start value (sheet id, subject name, g$list_type) of the row. */
    public Object ListView1$ButtonClick(Object $index) throws Throwable {
        // A Package index counts as unbound and raises the runtime error instead of opening a
        // screen.
        Object index = $index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit214), " is not bound in the current context"), "Unbound Variable") : $index;
        // Start value is (g$sheet_ids at index, g$subject_names at index, g$list_type); topic
        // reads item 1 as the sheet id, item 2 as its title and item 3 as the mode. For example,
        // in notes mode a click on row 2 sends the second sheet id, the second name and 2, so
        // topic fetches the facts tab.
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue, LList.list2("topic", runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit15, runtime.$Stthe$Mnnull$Mnvalue$St), index), Lit17, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit14, runtime.$Stthe$Mnnull$Mnvalue$St), index), Lit17, "select list item"), runtime.lookupGlobalVarInCurrentFormEnvironment(Lit16, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit20, "make a list")), Lit23, "open another screen with start value");
    }

    public Object PdfButton$Click() throws Throwable {
        // Opens the pdf screen with no start value; that screen fetches its own list.
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("pdf"), Lit12, "open another screen");
    }
}
