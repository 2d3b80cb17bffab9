/*
 * Builds a library screen with three horizontally scrolling rows of image tiles and gives each
 * tile a click action. Book tiles pass a bundled EPUB asset URL to one shared FolioReader
 * instance. Tiles in the other two rows start ShobahatActivity or ZiaratActivity, each with fixed
 * extras chosen per tile. All wiring happens once in onCreate, after the layout is inflated. A
 * delayed post on a Handler then scrolls the three rows to their right edge once they can be laid
 * out.
 */
package ir.lormevel.hamghadam;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.folioreader.FolioReader;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Every tile's action is fixed in code rather than driven by data, so adding a tile means adding
 * both a view id to activity_library and a listener here.
 */
public class LibraryActivity extends AppCompatActivity {

    /**
     * Each view is looked up once in onCreate and kept only so a listener can be attached to it;
     * none of them is read again afterwards.
     */
    ImageView imgBack, book1, book2, book3, book4, book5, shobhe1, shobhe2,
            shobhe3, shobhe4, shobhe5, shobhe6, shobhe7, shobhe8, shobhe9,
            shobhe10, shobhe11, shobhe12,
            ziarat1, ziarat2, ziarat3, ziarat4, ziarat5, ziarat6, ziarat7;
    /**
     * Shared reader used by all five book listeners; it is assigned before any of those listeners
     * can run.
     */
    FolioReader folioReader;
    /**
     * The three scroll rows that the delayed runnable moves to their right end.
     */
    HorizontalScrollView svKotob, svShobahat, svZiarat;
    /**
     * Created on the main thread in onCreate, so the runnable it posts runs on the UI thread,
     * where touching views is allowed.
     */
    Handler handler;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before onCreate inflates the layout, lets Calligraphy
        // apply its font handling to every view in activity_library; wrapping it later would leave
        // those views untouched.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before any findViewById call; otherwise every lookup returns null and the
        // first setOnClickListener throws a NullPointerException.
        setContentView(R.layout.activity_library);
        Window window = this.getWindow();

        // Clearing translucent status and asking the window to draw the system bar backgrounds are
        // both needed before setStatusBarColor has a visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // setStatusBarColor exists only from API 21 (Lollipop), so older devices skip it and keep
        // their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever activity is below it on the back
                // stack.
                finish();
            }
        });

        svKotob = (HorizontalScrollView) findViewById(R.id.svKotob);
        svShobahat = (HorizontalScrollView) findViewById(R.id.svShobahat);
        svZiarat = (HorizontalScrollView) findViewById(R.id.svZiarat);
        // The scroll is posted rather than run directly because the rows have no measured content
        // width until the first layout pass, so fullScroll called in onCreate would have nowhere
        // to move.
        handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                // FOCUS_RIGHT scrolls to the far right end, so the rightmost tiles of each row are
                // the ones shown first.
                svKotob.fullScroll(View.FOCUS_RIGHT);
                svShobahat.fullScroll(View.FOCUS_RIGHT);
                svZiarat.fullScroll(View.FOCUS_RIGHT);
            }
        };
        // The 100 ms delay gives the layout pass time to run before the three rows are scrolled.
        handler.postDelayed(r, 100);

        book1 = (ImageView) findViewById(R.id.book1);
        book2 = (ImageView) findViewById(R.id.book2);
        book3 = (ImageView) findViewById(R.id.book3);
        book4 = (ImageView) findViewById(R.id.book4);
        book5 = (ImageView) findViewById(R.id.book5);
        // A single instance is fetched once and captured by all five book listeners.
        folioReader = FolioReader.get();
        book1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = "file:///android_asset/"+"books/ahdaf1.epub";
                // The reader opens the book itself, so nothing else in this activity changes on a
                // book tap.
                folioReader.openBook(path);
            }
        });
        book2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = "file:///android_asset/"+"books/shia1.epub";
                folioReader.openBook(path);
            }
        });
        book3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = "file:///android_asset/"+"books/aza1.epub";
                folioReader.openBook(path);
            }
        });
        book4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = "file:///android_asset/"+"books/ashura1.epub";
                folioReader.openBook(path);
            }
        });
        book5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = "file:///android_asset/"+"books/tavassol1.epub";
                folioReader.openBook(path);
            }
        });

        // These twelve ids must exist in activity_library; a missing one yields null and crashes
        // at its setOnClickListener below.
        shobhe1 = (ImageView) findViewById(R.id.shobhe1);
        shobhe2 = (ImageView) findViewById(R.id.shobhe2);
        shobhe3 = (ImageView) findViewById(R.id.shobhe3);
        shobhe4 = (ImageView) findViewById(R.id.shobhe4);
        shobhe5 = (ImageView) findViewById(R.id.shobhe5);
        shobhe6 = (ImageView) findViewById(R.id.shobhe6);
        shobhe7 = (ImageView) findViewById(R.id.shobhe7);
        shobhe8 = (ImageView) findViewById(R.id.shobhe8);
        shobhe9 = (ImageView) findViewById(R.id.shobhe9);
        shobhe10 = (ImageView) findViewById(R.id.shobhe10);
        shobhe11 = (ImageView) findViewById(R.id.shobhe11);
        shobhe12 = (ImageView) findViewById(R.id.shobhe12);

        shobhe1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the twelve tiles sends the same three keys: "metadata" as an int, "cat"
                // as a running index equal to the tile number (1 to 12), and "catTitle" as text.
                // Extras are read back by exact key and type, so renaming a key or putting a long
                // instead of an int makes the receiver get its default value.
                startActivity(new Intent(LibraryActivity.this, ShobahatActivity.class).
                        putExtra("metadata", 323201).
                        putExtra("cat", 1).
                        putExtra("catTitle", "ضرورت قیام"));
            }
        });

        shobhe2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "metadata" values do not follow "cat" order (for example 323143 for cat 2
                // but 321848 for cat 4), so each one has to be set per tile and cannot be computed
                // from the index.
                startActivity(new Intent(LibraryActivity.this, ShobahatActivity.class).
                        putExtra("metadata", 323143).
                        putExtra("cat", 2).
                        putExtra("catTitle", "اهداف قیام"));
            }
        });

        shobhe3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibraryActivity.this, ShobahatActivity.class).
                        putExtra("metadata", 323163).
                        putExtra("cat", 3).
                        putExtra("catTitle", "ریشه های قیام"));
            }
        });

        shobhe4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibraryActivity.this, ShobahatActivity.class).
                        putExtra("metadata", 321848).
                        putExtra("cat", 4).
                        putExtra("catTitle", "ویژگی های قیام"));
            }
        });

        shobhe5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibraryActivity.this, ShobahatActivity.class).
                        putExtra("metadata", 323218).
                        putExtra("cat", 5).
                        putExtra("catTitle", "ثمرات قیام"));
            }
        });

        shobhe6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibraryActivity.this, ShobahatActivity.class).
                        putExtra("metadata", 322926).
                        putExtra("cat", 6).
                        putExtra("catTitle", "قبل از عاشورا"));
            }
        });

        shobhe7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibraryActivity.this, ShobahatActivity.class).
                        putExtra("metadata", 322779).
                        putExtra("cat", 7).
                        putExtra("catTitle", "شهدای قیام"));
            }
        });

        shobhe8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibraryActivity.this, ShobahatActivity.class).
                        putExtra("metadata", 322019).
                        putExtra("cat", 8).
                        putExtra("catTitle", "عزاداری"));
            }
        });

        shobhe9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibraryActivity.this, ShobahatActivity.class).
                        putExtra("metadata", 323148).
                        putExtra("cat", 9).
                        putExtra("catTitle", "فلسفه عزاداری"));
            }
        });

        shobhe10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibraryActivity.this, ShobahatActivity.class).
                        putExtra("metadata", 323153).
                        putExtra("cat", 10).
                        putExtra("catTitle", "شیوه های عزاداری"));
            }
        });

        shobhe11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibraryActivity.this, ShobahatActivity.class).
                        putExtra("metadata", 325124).
                        putExtra("cat", 11).
                        putExtra("catTitle", "فضائل امام حسین (ع)"));
            }
        });

        // The last tile, with "cat" 12, closes the sequence; a thirteenth tile would need its own
        // view id, field, lookup and listener.
        shobhe12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibraryActivity.this, ShobahatActivity.class).
                        putExtra("metadata", 322882).
                        putExtra("cat", 12).
                        putExtra("catTitle", "اصحاب امام حسین (ع)"));
            }
        });

        // The seven ids must exist in activity_library, just like the book and shobhe ids above.
        ziarat1 = (ImageView) findViewById(R.id.ziarat1);
        ziarat2 = (ImageView) findViewById(R.id.ziarat2);
        ziarat3 = (ImageView) findViewById(R.id.ziarat3);
        ziarat4 = (ImageView) findViewById(R.id.ziarat4);
        ziarat5 = (ImageView) findViewById(R.id.ziarat5);
        ziarat6 = (ImageView) findViewById(R.id.ziarat6);
        ziarat7 = (ImageView) findViewById(R.id.ziarat7);

        ziarat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the seven tiles sends an int "cat", an int "id" and a text "title". In
                // the first two tiles "id" is "cat" plus one (21226 to 21227, 21121 to 21122), but
                // from ziarat3 on it is not (21279 to 35701), so "id" cannot be derived from "cat"
                // and is fixed per tile.
                startActivity(new Intent(LibraryActivity.this, ZiaratActivity.class).
                        putExtra("cat", 21226).
                        putExtra("id", 21227).
                        putExtra("title", "امام حسین (ع)"));
            }
        });

        ziarat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibraryActivity.this, ZiaratActivity.class).
                        putExtra("cat", 21121).
                        putExtra("id", 21122).
                        putExtra("title", "امام علی (ع)"));
            }
        });

        ziarat3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This pair breaks the "cat" plus one pattern, as does every later tile: "id"
                // 35701 against "cat" 21279.
                startActivity(new Intent(LibraryActivity.this, ZiaratActivity.class).
                        putExtra("cat", 21279).
                        putExtra("id", 35701).
                        putExtra("title", "امامین کاظمین (ع)"));
            }
        });

        ziarat4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibraryActivity.this, ZiaratActivity.class).
                        putExtra("cat", 21305).
                        putExtra("id", 35707).
                        putExtra("title", "امامین عسکریین (ع)"));
            }
        });

        ziarat5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LibraryActivity.this, ZiaratActivity.class).
                        putExtra("cat", 21328).
                        putExtra("id", 35709).
                        putExtra("title", "امام زمان (عج)"));
            }
        });

        ziarat6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only later tile where "id" is again "cat" plus one: 21197 to 21198.
                startActivity(new Intent(LibraryActivity.this, ZiaratActivity.class).
                        putExtra("cat", 21197).
                        putExtra("id", 21198).
                        putExtra("title", "مسجد کوفه"));
            }
        });

        ziarat7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last tile, with "id" 35991 against "cat" 21222, again has no arithmetic link
                // between the two values.
                startActivity(new Intent(LibraryActivity.this, ZiaratActivity.class).
                        putExtra("cat", 21222).
                        putExtra("id", 35991).
                        putExtra("title", "مسجد سهله"));
            }
        });
    }
}
