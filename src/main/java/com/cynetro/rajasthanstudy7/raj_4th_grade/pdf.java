/*
 * PDF screen. $define creates the empty name and link globals, the two arrangements, ListView1,
 * Web1 pointed at the pdf tab's CSV, and an ActivityStarter with the VIEW action. Initialization
 * places the list view inside ListArrangement and starts the fetch; Web1$GotText then loops a
 * pdf$frame0 over the parsed rows, and the per-index step in pdf$frame0$1frame1 fills and shows
 * the list. A row click reads the link at the clicked position from g$pdf_links and starts the
 * activity, so the list order must match the order of that global.
 */
package com.cynetro.rajasthanstudy7.raj_4th_grade;

import com.google.appinventor.components.runtime.ActivityStarter;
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
 * The PDF list: the pdf tab of the home sheet (a header row, then name, link); a row's button
 * opens its link with ActivityStarter1.
 */
public class pdf extends Form {
    /**
     * Name under which the form registers itself.
     */
    static final SimpleSymbol Lit0 = new SimpleSymbol("pdf");
    static final SimpleSymbol Lit1 = new SimpleSymbol("number");
    static final SimpleSymbol Lit2 = new SimpleSymbol("list");
    static final SimpleSymbol Lit3 = new SimpleSymbol("any");
    /**
     * Names and links are indexed alike; the link at a row's position is what
     * ListView1$ButtonClick opens.
     */
    static final SimpleSymbol Lit4 = new SimpleSymbol("g$pdf_names");
    static final SimpleSymbol Lit5 = new SimpleSymbol("g$pdf_links");
    static final SimpleSymbol Lit6 = new SimpleSymbol("text");
    /**
     * The step class hides LoadingArrangement and shows ListArrangement once all rows are added.
     */
    static final SimpleSymbol Lit7 = new SimpleSymbol("LoadingArrangement");
    static final SimpleSymbol Lit8 = new SimpleSymbol("ListArrangement");
    static final SimpleSymbol Lit9 = new SimpleSymbol("Visible");
    static final SimpleSymbol Lit10 = new SimpleSymbol("boolean");
    static final SimpleSymbol Lit11 = new SimpleSymbol("ListView1");
    static final SimpleSymbol Lit12 = new SimpleSymbol("Web1");
    static final SimpleSymbol Lit13 = new SimpleSymbol("Url");
    static final SimpleSymbol Lit14 = new SimpleSymbol("Get");
    static final SimpleSymbol Lit15 = new SimpleSymbol("CreateListView");
    static final SimpleSymbol Lit16 = new SimpleSymbol("ActivityStarter1");
    /**
     * Action is set in $define and DataUri on each click, both before StartActivity.
     */
    static final SimpleSymbol Lit17 = new SimpleSymbol("Action");
    static final SimpleSymbol Lit18 = new SimpleSymbol("DataUri");
    static final SimpleSymbol Lit19 = new SimpleSymbol("StartActivity");
    /**
     * 1 is the loop start and step.
     */
    static final Integer Lit51 = 1;
    static final Integer Lit54 = 2;
    static final SimpleSymbol Lit153 = new SimpleSymbol("$responseContent");
    static final SimpleSymbol Lit155 = new SimpleSymbol("$index");
    static final SimpleSymbol Lit168 = new SimpleSymbol("$colin_listview");
    static final SimpleSymbol Lit175 = new SimpleSymbol("ButtonText");
    static final SimpleSymbol Lit176 = new SimpleSymbol("AddItems");
    /**
     * Alias of Lit155, the $index symbol used in unbound-variable messages.
     */
    static final SimpleSymbol Lit178 = Lit155;
    // Argument types of the primitives, one Lit per call site.
    static final PairWithPosition Lit20 = PairWithPosition.make(Lit6, LList.Empty, "pdf.yail", 4121);
    /**
     * Argument type lists: Lit20 (text) for parsing, Lit21 (list number) for item selection, Lit22
     * (list any) for adding, Lit23 (list) for length and AddItems, Lit24 (any any) for equality,
     * Lit25 for a three-item list and Lit26 (any) for CreateListView.
     */
    static final PairWithPosition Lit21 = PairWithPosition.make(Lit2, PairWithPosition.make(Lit1, LList.Empty, "pdf.yail", 8222), "pdf.yail", 8217);
    static final PairWithPosition Lit22 = PairWithPosition.make(Lit2, PairWithPosition.make(Lit3, LList.Empty, "pdf.yail", 12318), "pdf.yail", 12313);
    static final PairWithPosition Lit23 = PairWithPosition.make(Lit2, LList.Empty, "pdf.yail", 16409);
    static final PairWithPosition Lit24 = PairWithPosition.make(Lit3, PairWithPosition.make(Lit3, LList.Empty, "pdf.yail", 20509), "pdf.yail", 20505);
    static final PairWithPosition Lit25 = PairWithPosition.make(Lit3, Lit24, "pdf.yail", 24601);
    static final PairWithPosition Lit26 = PairWithPosition.make(Lit3, LList.Empty, "pdf.yail", 28697);
    /**
     * The aliases give each call site its own name while sharing one list object.
     */
    static final PairWithPosition Lit154 = Lit20, Lit159 = Lit20, Lit163 = Lit20;
    static final PairWithPosition Lit156 = Lit21, Lit157 = Lit21, Lit160 = Lit21, Lit161 = Lit21, Lit166 = Lit21, Lit167 = Lit21, Lit169 = Lit21, Lit170 = Lit21;
    static final PairWithPosition Lit158 = Lit22, Lit162 = Lit22, Lit172 = Lit22;
    static final PairWithPosition Lit164 = Lit23, Lit173 = Lit23, Lit177 = Lit23, Lit179 = Lit23;
    static final PairWithPosition Lit165 = Lit24, Lit174 = Lit24;
    static final PairWithPosition Lit171 = Lit25;

    @Override
    public void $define() throws Throwable {
        runtime.addToCurrentFormEnvironment(Lit0, this);
        // Both globals start as empty lists, which the step class reads by index.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit4, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list"));
        runtime.addGlobalVarToCurrentFormEnvironment(Lit5, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list"));
        runtime.addToCurrentFormEnvironment(Lit7, new VerticalArrangement(this));
        runtime.addToCurrentFormEnvironment(Lit8, new VerticalArrangement(this));
        // Hidden until the step class shows it on the last index.
        runtime.setAndCoerceProperty$Ex(Lit8, Lit9, Boolean.FALSE, Lit10);
        runtime.addToCurrentFormEnvironment(Lit11, new ListView(this));
        runtime.addToCurrentFormEnvironment(Lit12, new Web(this));
        // The pdf tab of the home sheet, requested as CSV.
        runtime.setAndCoerceProperty$Ex(Lit12, Lit13, "https://docs.google.com/spreadsheets/d/home/gviz/tq?tqx=out:csv&sheet=pdf", Lit6);
        runtime.addToCurrentFormEnvironment(Lit16, new ActivityStarter(this));
        // The VIEW action asks Android for an app that can display the DataUri set on click.
        runtime.setAndCoerceProperty$Ex(Lit16, Lit17, "android.intent.action.VIEW", Lit6);
    }

    public Object pdf$Initialize() throws Throwable {
        // Created before the fetch starts, so the view exists by the time the response handling
        // adds items.
        runtime.callComponentMethod(Lit11, Lit15, LList.list1(runtime.lookupInCurrentFormEnvironment(Lit8)), Lit26);
        // The response arrives later in Web1$GotText.
        return runtime.callComponentMethod(Lit12, Lit14, LList.Empty, LList.Empty);
    }

    public Object Web1$GotText(Object $url, Object $responseCode, Object $responseType, Object $responseContent) throws Throwable {
        // The response is kept on the frame rather than in a global, so each response gets its own
        // loop state.
        pdf$frame0 frame = new pdf$frame0();
        frame.$responseContent = $responseContent;
        // Loops lambda$Fn20 from 1 to the parsed row count in steps of 1; for example, a header
        // and four data rows give 5 calls. A Package response counts as unbound and raises the
        // runtime error.
        return runtime.yailForRange(frame.lambda$Fn20, Lit51, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(frame.$responseContent instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit153), " is not bound in the current context"), "Unbound Variable") : frame.$responseContent), Lit20, "list from csv table")), Lit23, "length of list"), Lit51);
    }

    /** Opens the row's link: ActivityStarter1.DataUri := g$pdf_links at index, then StartActivity. */
    public Object ListView1$ButtonClick(Object $index) throws Throwable {
        // The index is the clicked row's 1-based position; the link at that position in
        // g$pdf_links becomes the DataUri.
        runtime.setAndCoerceProperty$Ex(Lit16, Lit18, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), $index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Lit155), " is not bound in the current context"), "Unbound Variable") : $index), Lit21, "select list item"), Lit6);
        // Starts the VIEW activity for that link.
        return runtime.callComponentMethod(Lit16, Lit19, LList.Empty, LList.Empty);
    }
}
