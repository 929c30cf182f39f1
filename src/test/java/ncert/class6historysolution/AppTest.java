/*
 * Robolectric tests that start the app from its launcher intent, check the chapter menu, and check
 * that each chapter button sends an intent for Chapter1 carrying that chapter's PDF name and
 * label. The last test opens the viewer and checks that it loads the PDF, sets its title, marks
 * its window secure and logs the page. Each test calls start() first, because it sets menu, which
 * shadowOf(menu) and the title check read.
 */
package ncert.class6historysolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private ChapterList menu;

    /** Starts the app as a launcher does. */
    private ViewGroup start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ncert.class6historysolution");
        // The launcher activity's class is taken from the package manager, so the test follows the
        // manifest; the cast below fails if that activity is not a ChapterList.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        menu = (ChapterList) Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
        // The column is found as the parent of the banner, which is the layout that holds both the
        // chapter buttons and the ad.
        return (ViewGroup) menu.findViewById(R.id.adView).getParent();
    }

    @Test
    public void startShowsTheChapterMenu() throws Exception {
        ViewGroup column = start();
        assertEquals("Class 6 History Solution", menu.getTitle());
        // The 12 children are 11 chapter buttons at indices 0 to 10 and the AdView last, as the
        // next assertion checks.
        assertEquals(12, column.getChildCount());
        assertTrue(column.getChildAt(11) instanceof AdView);
    }

    @Test
    public void eachChapterButtonOpensItsPdfUnderItsLabel() throws Exception {
        ViewGroup column = start();
        for (int i = 0; i < 11; i++) {
            Button button = (Button) column.getChildAt(i);
            button.performClick();
            Intent sent = shadowOf(menu).getNextStartedActivity();
            assertEquals(Chapter1.class.getName(), sent.getComponent().getClassName());
            // Button i maps to chapter i + 1, so index 2 expects chapter-3.pdf.
            assertEquals("ncert-solutions-for-class-6-social-science-history-chapter-" + (i + 1) + ".pdf",
                    sent.getStringExtra("pdfname"));
            assertEquals(button.getText().toString(), sent.getStringExtra("maintitle"));
        }
    }

    @Test
    public void theViewerShowsTheChapterPdf() throws Exception {
        start().getChildAt(2).performClick();
        Chapter1 viewer = Robolectric.buildActivity(Chapter1.class, shadowOf(menu).getNextStartedActivity())
                .setup().get();
        PDFView pdfView = viewer.findViewById(R.id.pdfView);
        // This polls up to 200 times at 50 ms each, about 10 seconds, and idles the main looper
        // each time so the viewer's background load can post its result. The loop stops as soon as
        // a page count appears.
        for (int i = 0; i < 200 && pdfView.getPageCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, pdfView.getPageCount());
        assertEquals("3. In the Earliest Cities  ", viewer.getTitle());
        assertTrue((viewer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertTrue(ShadowLog.getLogsForTag("Chapter1").stream()
                .anyMatch(log -> log.msg.equals("- 3. In the Earliest Cities  , p 0")));
    }
}
