/*
 * Lists eleven chapters and opens Chapter1 for whichever one the user taps, with a banner ad on
 * the screen. Each chapter_N handler builds an explicit intent and starts it. The intent carries
 * the asset file name under "pdfname" and the screen title under "maintitle", the two keys
 * Chapter1 reads. The handlers differ only in those two strings. onCreate sets the layout, title
 * and ad, and shares no state with the handlers.
 */
package ncert.class6historysolution;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ChapterList extends AppCompatActivity {

    private AdView adView;

    /**
     * A public void method taking a View is the signature that android:onClick in a layout
     * requires; the view argument is unused. The file name must match an asset name exactly,
     * because Chapter1 hands it straight to PDFView.fromAsset, so a mismatch only shows up when
     * the viewer loads.
     */
    public void chapter_1(View view) {
        Intent i = new Intent(ChapterList.this, Chapter1.class);
        String fName="ncert-solutions-for-class-6-social-science-history-chapter-1.pdf";
        String mainTitle="1. What, Where, How and When?";
        i.putExtra("pdfname",fName);
        i.putExtra("maintitle",mainTitle);
        startActivity(i);
    }

    /**
     * The methods are ordered by name as text, so chapters 10 and 11 sit between 1 and 2; the
     * order has no effect on behaviour.
     */
    public void chapter_10(View view) {
        Intent i = new Intent(ChapterList.this, Chapter1.class);
        String fName="ncert-solutions-for-class-6-social-science-history-chapter-10.pdf";
        String mainTitle="10. New Empires and Kingdoms";
        i.putExtra("pdfname",fName);
        i.putExtra("maintitle",mainTitle);
        startActivity(i);
    }

    public void chapter_11(View view) {
        Intent i = new Intent(ChapterList.this, Chapter1.class);
        String fName="ncert-solutions-for-class-6-social-science-history-chapter-11.pdf";
        String mainTitle="11. Buildings, Paintings and Books";
        i.putExtra("pdfname",fName);
        i.putExtra("maintitle",mainTitle);
        startActivity(i);
    }

    public void chapter_2(View view) {
        Intent i = new Intent(ChapterList.this, Chapter1.class);
        String fName="ncert-solutions-for-class-6-social-science-history-chapter-2.pdf";
        String mainTitle="2. From Hunting \u2013 Gathering to Growing Food";
        i.putExtra("pdfname",fName);
        i.putExtra("maintitle",mainTitle);
        startActivity(i);
    }

    public void chapter_3(View view) {
        Intent i = new Intent(ChapterList.this, Chapter1.class);
        String fName="ncert-solutions-for-class-6-social-science-history-chapter-3.pdf";
        // The trailing spaces stay in the title, since Chapter1 passes it to setTitle unchanged.
        String mainTitle="3. In the Earliest Cities  ";
        i.putExtra("pdfname",fName);
        i.putExtra("maintitle",mainTitle);
        startActivity(i);
    }

    public void chapter_4(View view) {
        Intent i = new Intent(ChapterList.this, Chapter1.class);
        String fName="ncert-solutions-for-class-6-social-science-history-chapter-4.pdf";
        String mainTitle="4. What Books and Burials Tell Us";
        i.putExtra("pdfname",fName);
        i.putExtra("maintitle",mainTitle);
        startActivity(i);
    }

    public void chapter_5(View view) {
        Intent i = new Intent(ChapterList.this, Chapter1.class);
        String fName="ncert-solutions-for-class-6-social-science-history-chapter-5.pdf";
        String mainTitle="5. Kingdoms, Kings and an Early Republic";
        i.putExtra("pdfname",fName);
        i.putExtra("maintitle",mainTitle);
        startActivity(i);
    }

    public void chapter_6(View view) {
        Intent i = new Intent(ChapterList.this, Chapter1.class);
        String fName="ncert-solutions-for-class-6-social-science-history-chapter-6.pdf";
        String mainTitle="6. New Questions and Ideas";
        i.putExtra("pdfname",fName);
        i.putExtra("maintitle",mainTitle);
        startActivity(i);
    }

    public void chapter_7(View view) {
        Intent i = new Intent(ChapterList.this, Chapter1.class);
        String fName="ncert-solutions-for-class-6-social-science-history-chapter-7.pdf";
        String mainTitle="7. Ashoka, The Emperor who Gave up War";
        i.putExtra("pdfname",fName);
        i.putExtra("maintitle",mainTitle);
        startActivity(i);
    }

    public void chapter_8(View view) {
        Intent i = new Intent(ChapterList.this, Chapter1.class);
        String fName="ncert-solutions-for-class-6-social-science-history-chapter-8.pdf";
        String mainTitle="8. Vital Villages, Thriving Towns";
        i.putExtra("pdfname",fName);
        i.putExtra("maintitle",mainTitle);
        startActivity(i);
    }

    /**
     * Chapter1 opens at its currentPage field, which starts at 0 on a new instance, so a freshly
     * started chapter shows its first page.
     */
    public void chapter_9(View view) {
        Intent i = new Intent(ChapterList.this, Chapter1.class);
        String fName="ncert-solutions-for-class-6-social-science-history-chapter-9.pdf";
        String mainTitle="9. Traders, Kings and Pilgrims";
        i.putExtra("pdfname",fName);
        i.putExtra("maintitle",mainTitle);
        startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_list);
        setTitle("Class 6 History Solution");

        // initialize runs before loadAd so the SDK is set up with the app ID before the first
        // banner request.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        adView= findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());


    }
}
