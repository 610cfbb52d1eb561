/*
 * Runs the app's screens under Robolectric against a local HTTP server that serves the sheet CSV
 * files, started before and stopped after each test. Each test builds a screen's intent with
 * Start.screen, launches it, and then checks either the visible texts in layout order, with
 * buttons in brackets, or the intent that a click started. The expected strings in each test come
 * from the files under stubs/sheets.
 */
package com.cynetro.rajasthanstudy7.raj_4th_grade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.appinventor.components.runtime.Form;
import com.sun.net.httpserver.HttpServer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, run as the app joins them, against stubs/sheets. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The current sheet server; the bad-row test replaces it with one that serves a temporary
     * folder, so stop() shuts down whichever server is current at the end.
     */
    HttpServer server;

    @Before
    public void serve() throws Exception {
        server = Start.serve("stubs/sheets");
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Screen1's texts with the subjects of stubs/sheets/home/subjects.csv listed under label. */
    static List<String> subjects(String label) {
        // The expected texts are the three top buttons followed by one row per CSV subject. Each
        // row is its title, the subtitle (label) and a View button, in the order that
        // ListView.AddItems adds them.
        return List.of("[Quiz]", "[Notes]", "[PDF]", "Hindi", label, "[View]", "Rajasthan GK", label, "[View]", "Computer", label, "[View]");
    }

    @Test
    public void screen1ListsTheQuizSubjects() throws Exception {
        Activity screen1 = Start.launch(Start.screen(null, null));
        assertEquals(subjects("RSMSSB 4th Grade Quiz"), Start.texts(screen1));
        // Takes the fourth view that the form put into its root layout; children are added in the
        // order $define creates components. GONE means the blocks hid it once the subjects loaded.
        View loading = ((ViewGroup) ((ViewGroup) screen1.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(3);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void notesListsTheSubjectsAndQuizListsThemAgain() throws Exception {
        Activity screen1 = Start.launch(Start.screen(null, null));
        // The 1 means the first shown button whose text equals "Notes". Texts are matched exactly,
        // without the brackets that texts() adds.
        Start.click(screen1, "Notes", 1);
        assertEquals(subjects("RSMSSB 4th Grade Notes"), Start.texts(screen1));
        Start.click(screen1, "Quiz", 1);
        assertEquals(subjects("RSMSSB 4th Grade Quiz"), Start.texts(screen1));
    }

    @Test
    public void aSubjectOpensTopicWithItsSheetNameAndListType() throws Exception {
        Activity screen1 = Start.launch(Start.screen(null, null));
        // The second View button belongs to the second subject row, Rajasthan GK.
        Start.click(screen1, "View", 2);
        Intent quiz = Start.started(screen1);
        assertEquals(topic.class.getName(), quiz.getComponent().getClassName());
        // The start value is a JSON array of sheet name, title and list type: 1 when opened from
        // the Quiz list, and 2 after switching to Notes, as the next assertion shows.
        assertEquals("[\"rajasthan-gk\",\"Rajasthan GK\",1]", quiz.getStringExtra(Form.START_VALUE));
        Start.click(screen1, "Notes", 1);
        Start.click(screen1, "View", 2);
        assertEquals("[\"rajasthan-gk\",\"Rajasthan GK\",2]", Start.started(screen1).getStringExtra(Form.START_VALUE));
    }

    @Test
    public void topicListsTheMcqTopics() throws Exception {
        // With a name, Start.screen targets the package name plus ".topic" and puts the JSON into
        // the START_VALUE extra, which Form.onCreate turns into a list.
        Activity topic = Start.launch(Start.screen("topic", "[\"hindi\",\"Hindi\",1]"));
        assertEquals("Hindi", topic.getTitle().toString());
        assertEquals(List.of("Sandhi", "Total MCQ : 25", "[Start Quiz]", "Samas", "Total MCQ : 30", "[Start Quiz]",
            "Muhavare", "Total MCQ : 20", "[Start Quiz]"), Start.texts(topic));
    }

    @Test
    public void topicListsTheFactsTopics() throws Exception {
        Activity topic = Start.launch(Start.screen("topic", "[\"computer\",\"Computer\",2]"));
        assertEquals(List.of("Shortcuts", "Total Facts : 18", "[View Facts]", "Hardware", "Total Facts : 9", "[View Facts]"),
            Start.texts(topic));
    }

    @Test
    public void aTopicRowWithoutItsCountShowsTheErrorAndTheScreenStaysOpen() throws Exception {
        File tab = new File(folder.newFolder("bad"), "mcq.csv");
        // The header is followed by a row with only one field, so fetching item 2 of that row
        // fails checkedIndex on a list of length 1.
        Files.writeString(tab.toPath(), "topic,count\nSandhi\n");
        server.stop(0);
        // Serves the temporary root, so the sheet name "bad" resolves to the bad folder written
        // above; serve points sheets.host at the new port.
        server = Start.serve(folder.getRoot().getPath());
        Activity topic = Start.launch(Start.screen("topic", "[\"bad\",\"Bad\",1]"));
        // The YailRuntimeError reaches Form.dispatchEvent, which shows its message as a toast
        // instead of rethrowing. That is why the activity is still running.
        assertEquals("Select list item: Attempt to get item number 2 of a list of length 1: [Sandhi]", ShadowToast.getTextOfLatestToast());
        assertFalse(topic.isFinishing());
    }

    @Test
    public void pdfButtonOpensTheListOfPdfs() throws Exception {
        Activity screen1 = Start.launch(Start.screen(null, null));
        Start.click(screen1, "PDF", 1);
        // Launches the intent that the PDF click started, which is the next started activity
        // recorded by the Robolectric shadow.
        Activity pdf = Start.launch(Start.started(screen1));
        assertEquals(List.of("Hindi Grammar", "https://example.com/pdf/hindi-grammar.pdf", "[Open PDF]",
            "Rajasthan History", "https://example.com/pdf/rajasthan-history.pdf", "[Open PDF]",
            "Computer Basics", "https://example.com/pdf/computer-basics.pdf", "[Open PDF]"), Start.texts(pdf));
    }

    @Test
    public void aPdfsButtonViewsItsLink() throws Exception {
        Activity pdf = Start.launch(Start.screen("pdf", null));
        // The second Open PDF button is in the second row, so ActivityStarter views that row's
        // link with ACTION_VIEW.
        Start.click(pdf, "Open PDF", 2);
        Intent view = Start.started(pdf);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/pdf/rajasthan-history.pdf", view.getDataString());
    }
}
