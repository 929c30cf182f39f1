/*
 * Shows one PDF asset, chosen by the "pdfname" intent extra, in a vertically scrolling PDFView
 * under a banner ad, and titles the screen from the "maintitle" extra. onCreate wires up the views
 * and then calls loadPdf. loadPdf registers this activity as both the page-change and the
 * load-complete listener. onPageChanged keeps currentPage up to date, and loadComplete logs the
 * document outline through printBookmarks.
 */
package ncert.class6historysolution;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.shockwave.pdfium.PdfDocument;

import java.util.List;

public class Chapter1 extends AppCompatActivity implements OnLoadCompleteListener, OnPageChangeListener {
String pdfName;
    private AdView adView;
PDFView pdfView;
Integer currentPage=0;
  private static final String TAG = Chapter1.class.getSimpleName();
    /**
     * The asset that opens is read from the intent extra again, not taken from the argument; the
     * argument is only stored in pdfName. Loading starts at currentPage, which is 0 on a new
     * instance.
     */
    private void loadPdf(String pdfName) {
        String pdfFileName = getIntent().getStringExtra("pdfname");
        this.pdfName=pdfName;
        pdfView.fromAsset(pdfFileName)
                .defaultPage(currentPage)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .spacing(50)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
currentPage=page;
    }

    /**
     * Walks the outline depth-first and logs each bookmark before its children. sep gains one dash
     * per level, so a top-level entry is prefixed "-" and its child "--".
     */
    public void printBookmarks(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarks(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();

        printBookmarks(pdfView.getTableOfContents(), "-");

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter1);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        Intent in = getIntent();
        String fileName = in.getStringExtra("pdfname");
        String title = in.getStringExtra("maintitle");
        // pdfView must be looked up before loadPdf runs, because loadPdf dereferences it.
        pdfView=findViewById(R.id.pdfView);

        loadPdf(fileName);
        setTitle(title);
    }
}
