/*
 * Shows a conversation-lesson screen backed by a bundled SQLite database: a panel listing
 * conversation titles and a main list with the Arabic and Farsi lines of the selected
 * conversation. onCreate opens the database and fills the main list through query() for the id
 * passed in the intent. It then loads one title per conversation into the panel. Tapping a title
 * stores that conversation's id in metadataID and calls query() again, which rebuilds both line
 * lists and swaps in a new ConversationAdapter. The menu flag tracks whether the three panel
 * layouts are shown, so back closes the panel before it closes the screen.
 */
package ir.lormevel.hamghadam;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iaraby.db.helper.Config;
import com.iaraby.db.helper.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ConversationActivity extends AppCompatActivity {

    TextView title;
    Config config;
    SQLiteDatabase sql;
    Cursor cursor;
    /**
     * metadataID is the mokaleme value that query() filters on; it starts from the intent's "id"
     * extra and changes on each title tap.
     */
    int metadataID, catID;

    ShobahatAdapter adapter;
    ConversationAdapter conAdapter;
    /**
     * arrayTitle and arrayID are filled together, so index i of both describes the same panel row.
     */
    ArrayList<String> arrayTitle;
    ArrayList<Integer> arrayID;
    ArrayList<String> arrayArabic;
    ArrayList<String> arrayFarsi;
    RelativeLayout rl1,rl2,rl3,setting;
    ListView lstZiarat, lstList;
    ImageView imgBack, imgBack1;
    /**
     * True while rl1, rl2 and rl3 are visible; every handler that shows or hides them also sets
     * this flag, and onBackPressed reads it.
     */
    Boolean menu = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);

        Window window = ConversationActivity.this.getWindow();
        // The translucent flag is cleared and the bar-background flag added so that the status bar
        // color set below takes effect; setStatusBarColor exists only from API 21, hence the
        // version check.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(ConversationActivity.this, R.color.colorPrimaryDark));
        }

        setting = (RelativeLayout)findViewById(R.id.setting);
        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        rl2 = (RelativeLayout) findViewById(R.id.rl2);
        rl3 = (RelativeLayout) findViewById(R.id.rl3);
        lstList = (ListView) findViewById(R.id.lstList);
        lstZiarat = (ListView) findViewById(R.id.lstZiarat);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgBack1 = (ImageView) findViewById(R.id.imgBack1);
        imgBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu = false;
            }
        });
        title = (TextView) findViewById(R.id.title);

        // Missing extras default to 0, so without an "id" extra query() asks for mokaleme = 0.
        metadataID = getIntent().getIntExtra("id", 0);
        catID = getIntent().getIntExtra("cat", 0);

        title.setText("آموزش عربی");
        config = new Config("db.sqlite", 1, ConversationActivity.this);
        DatabaseHelper databaseHelper = new DatabaseHelper(config);
        // If createDatabase throws, the exception is only printed and getWritableDatabase is still
        // called.
        try {
            databaseHelper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        sql = databaseHelper.getWritableDatabase();
        // query() must run after sql is assigned, because it reads from it.
        query();

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.VISIBLE);
                rl3.setVisibility(View.VISIBLE);
                menu = true;
            }
        });

        arrayID = new ArrayList<>();
        arrayTitle = new ArrayList<>();

        // Grouping by titr returns one row per distinct title, ordered by _id; the bare mokaleme
        // column takes its value from one row of that group, so rows sharing a title are expected
        // to share one conversation id.
        cursor = sql.rawQuery("select titr, mokaleme from lan group by titr order by _id", null);
        while (cursor.moveToNext()) {
            arrayID.add(cursor.getInt(1));
            arrayTitle.add(cursor.getString(0));
        }
        cursor.close();

        adapter = new ShobahatAdapter(ConversationActivity.this, arrayTitle);
        adapter.notifyDataSetChanged();
        lstList.setAdapter(adapter);

        lstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position can index arrayID directly because the panel adapter was built from
                // arrayTitle in the same order.
                metadataID = arrayID.get(position);
                query();
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu = false;
            }
        });
    }

    /**
     * Replaces ASCII digits with Persian digits and the Arabic yeh and kaf with their Persian
     * forms; each replace covers every occurrence, so "Page 12" becomes "Page ۱۲". A null argument
     * throws.
     */
    public static String ConvertNumeric(String fa) {
        fa = fa.replace("0", "۰");
        fa = fa.replace("1", "۱");
        fa = fa.replace("2", "۲");
        fa = fa.replace("3", "۳");
        fa = fa.replace("4", "۴");
        fa = fa.replace("5", "۵");
        fa = fa.replace("6", "۶");
        fa = fa.replace("7", "۷");
        fa = fa.replace("8", "۸");
        fa = fa.replace("9", "۹");
        // and letters
        fa = fa.replace("ي", "ی");
        fa = fa.replace("ك", "ک");
        return fa;
    }

    /**
     * Builds fresh lists on each call instead of clearing the old ones, so the adapter already
     * attached keeps its own lists until it is replaced at the end.
     */
    public void query() {
        arrayArabic = new ArrayList<>();
        arrayFarsi = new ArrayList<>();

        // arrayArabic and arrayFarsi grow in step, so index i holds one line pair; a conversation
        // with no rows yields empty lists and an empty view.
        cursor = sql.rawQuery("select arabic, farsi from lan where mokaleme ="+metadataID, null);
        while (cursor.moveToNext()) {
            arrayArabic.add(cursor.getString(0));
            arrayFarsi.add(cursor.getString(1));
        }

        cursor.close();

        conAdapter = new ConversationAdapter(ConversationActivity.this, arrayArabic, arrayFarsi);
        conAdapter.notifyDataSetChanged();
        lstZiarat.setAdapter(conAdapter);
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the panel; a press while the panel is hidden leaves the
        // screen.
        if(menu){
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.GONE);
            menu = false;
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The database stays open for the activity's whole lifetime so that title taps can query
        // it; it is closed only here.
        sql.close();
        super.onDestroy();
    }
}
