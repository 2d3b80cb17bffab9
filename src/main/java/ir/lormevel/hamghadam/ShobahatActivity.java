/*
 * Shows one row of the shobahat table from an SQLite database opened through DatabaseHelper,
 * chosen by the metadata intent extra. A panel lists the titles of all rows whose ParentID equals
 * the cat extra. Tapping a title stores that row's MetaDataID in metadataID and calls query again
 * to refill the question and answer views. The panel (rl1 to rl3) opens from setting and closes on
 * a pick, imgBack1 or the back key, with menu tracking its state. The database stays open for the
 * activity's life and is closed in onDestroy.
 */
package ir.lormevel.hamghadam;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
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

public class ShobahatActivity extends AppCompatActivity {

    RelativeLayout setting, rl1, rl2, rl3;
    TextView question, answer1, answer2, title;
    Boolean menu = false;
    ShobahatAdapter adapter;
    ListView lstList;
    ImageView imgBack, imgBack1;
    Config config;
    /**
     * Reused for both the detail query and the title list, and closed after each use.
     */
    Cursor cursor;
    /**
     * metadataID picks the row that query displays and catID picks the rows listed. Both are 0
     * when their intent extra is missing.
     */
    int metadataID, catID;
    /**
     * Opened once in onCreate, shared by query and the list loading, and closed in onDestroy.
     */
    SQLiteDatabase sql;
    /**
     * Parallel lists filled from the same cursor rows, so position i holds the MetaDataID and the
     * title of the same row.
     */
    ArrayList<Integer> arrayID;
    ArrayList<String> arrayTitle;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shobahat);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        setting = (RelativeLayout)findViewById(R.id.setting);
        rl1 = (RelativeLayout)findViewById(R.id.rl1);
        rl2 = (RelativeLayout)findViewById(R.id.rl2);
        rl3 = (RelativeLayout)findViewById(R.id.rl3);
        lstList = (ListView)findViewById(R.id.lstList);

        imgBack = (ImageView)findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgBack1 = (ImageView)findViewById(R.id.imgBack1);
        imgBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu = false;
            }
        });

        title = (TextView)findViewById(R.id.title);
        question = (TextView)findViewById(R.id.question);
        answer1 = (TextView)findViewById(R.id.answer1);
        answer2 = (TextView)findViewById(R.id.answer2);

        metadataID = getIntent().getIntExtra("metadata", 0);
        catID = getIntent().getIntExtra("cat", 0);

        title.setText(getIntent().getStringExtra("catTitle"));

        config = new Config("db.sqlite", 1, this);
        DatabaseHelper myDB = new DatabaseHelper(config);

        // An IOException is only printed. Execution goes on and getWritableDatabase is still
        // called.
        try { myDB.createDatabase(); } catch (IOException e) { e.printStackTrace(); }

        sql = myDB.getWritableDatabase();
        // query needs both sql and the question and answer views, so it must run after both are
        // set up above.
        query();

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.VISIBLE);
                rl3.setVisibility(View.VISIBLE);
                menu = true;
            }
        });

        arrayID = new ArrayList<>();
        arrayTitle = new ArrayList<>();

        // catID is an int, so it enters the SQL text as digits. For example, catID 7 gives
        // "...where ParentID=7".
        cursor = sql.rawQuery("select MetaDataID, Title from shobahat where ParentID=" + catID, null);
        while (cursor.moveToNext()) {
            arrayID.add(cursor.getInt(0));
            arrayTitle.add(cursor.getString(1));
        }
        cursor.close();
        // The adapter gets arrayTitle, which was filled in the same loop as arrayID, so list
        // positions and arrayID indexes line up.
        adapter = new ShobahatAdapter(this, arrayTitle);
        adapter.notifyDataSetChanged();
        lstList.setAdapter(adapter);

        lstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the tapped position in lstList, which is the same index into arrayID.
                metadataID = arrayID.get(i);
                query();
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu = false;
            }
        });

    }

    /**
     * Same digit and yeh/kaf conversion as in the adapter. Here it runs on HTML text before
     * Html.fromHtml parses it.
     */
    public static String ConvertNumeric(String num){
        String cnv = num;
        cnv = cnv.replace("0", "۰");
        cnv = cnv.replace("1", "۱");
        cnv = cnv.replace("2", "۲");
        cnv = cnv.replace("3", "۳");
        cnv = cnv.replace("4", "۴");
        cnv = cnv.replace("5", "۵");
        cnv = cnv.replace("6", "۶");
        cnv = cnv.replace("7", "۷");
        cnv = cnv.replace("8", "۸");
        cnv = cnv.replace("9", "۹");
        cnv = cnv.replace("ي", "ی");
        cnv = cnv.replace("ك", "ک");

        return cnv;
    }

    public void query(){
        // Column indexes follow the select list: 0 Comment, 1 Tafsir, 2 UniqueTitle, 3 Pavaragi.
        // Only the first matching row is read.
        cursor = sql.rawQuery("select Comment, Tafsir, UniqueTitle, Pavaragi from shobahat where MetaDataID=" + metadataID, null);
        cursor.moveToFirst();
        question.setText(Html.fromHtml(ConvertNumeric(cursor.getString(0))));
        answer1.setText(Html.fromHtml(ConvertNumeric(cursor.getString(2))));
        // Tafsir and Pavaragi are joined with an HTML line break before conversion, so they render
        // as two lines in answer2.
        answer2.setText(Html.fromHtml(ConvertNumeric(cursor.getString(1) + "<br />" + cursor.getString(3))));
        cursor.close();
    }

    @Override
    public void onBackPressed() {
        if(menu){
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.GONE);
            menu = false;
        } else
            finish();

    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate before the superclass teardown.
        sql.close();
        super.onDestroy();
    }
}
