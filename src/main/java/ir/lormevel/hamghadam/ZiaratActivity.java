/*
 * Shows texts read from a bundled SQLite database for one entry, plus an overlay list of
 * sub-categories that switches which entry is shown. onCreate reads the intent extras "id", "cat"
 * and "title", opens the database into `sql`, and calls query() to fill lstZiarat. It then fills
 * lstList with the children of `catID`. The `setting` view reveals the overlay (rl1–rl3), and
 * picking an item there sets `metadataID`, reruns query() and hides the overlay. The `menu` flag
 * mirrors whether the overlay is open, and `sql` stays open until onDestroy.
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

public class ZiaratActivity extends AppCompatActivity {

    /**
     * True only while rl1–rl3 are visible; onBackPressed uses it to decide whether Back closes the
     * overlay or the activity.
     */
    Boolean menu=false;
    ImageView imgBack,imgBack1;
    RelativeLayout setting,rl1,rl2,rl3;
    ListView lstList,lstZiarat;
    ArrayList<String> arrayArabic,arrayFarsi,arrayTitle;
    ArrayList<Integer> arrayID;
    /**
     * `metadataID` drives query() and starts as the "id" extra, or 0 if absent. `catID` is the
     * parent whose children fill lstList.
     */
    int metadataID,catID;
    TextView title;
    Config config;
    Cursor cursor;
    SQLiteDatabase sql;
    ShobahatAdapter adapter;
    ZiaratAdapter ziaratAdapter;

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context lets Calligraphy apply its font settings to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziarat);

        Window window = this.getWindow();
        // Translucent status must be cleared and system-bar backgrounds enabled for
        // setStatusBarColor to take effect; that call exists only from API 21, hence the guard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        setting=(RelativeLayout) findViewById(R.id.setting);
        rl1=(RelativeLayout) findViewById(R.id.rl1);
        rl2=(RelativeLayout) findViewById(R.id.rl2);
        rl3=(RelativeLayout) findViewById(R.id.rl3);
        lstList=(ListView) findViewById(R.id.lstList);
        lstZiarat=(ListView) findViewById(R.id.lstZiarat);
        imgBack=(ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgBack1=(ImageView) findViewById(R.id.imgBack1);
        // Unlike imgBack, this only closes the overlay and keeps the activity open.
        imgBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu=false;
            }
        });

        title=(TextView) findViewById(R.id.title);
        metadataID=getIntent().getIntExtra("id",0);
        catID=getIntent().getIntExtra("cat",0);
        title.setText(getIntent().getStringExtra("title"));
        config = new Config("db.sqlite",1, this);
        DatabaseHelper db = new DatabaseHelper(config);
        // An IOException is only printed, and execution still goes on to getWritableDatabase.
        try
        {
            db.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // `sql` must be set before query() and the category query below run.
        sql = db.getWritableDatabase();

        query();

        //----------setting------------------------------------
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.VISIBLE);
                rl3.setVisibility(View.VISIBLE);
                menu=true;
            }
        });
        //------------list shbahat-------------------------
        arrayID=new ArrayList<>();
        arrayTitle=new ArrayList<>();

        // Both lists are filled in the same loop, so index i in arrayID and arrayTitle always
        // describes the same category row, sorted by OrderView.
        cursor=sql.rawQuery("select CategoryID, Title from MafatihCat where ParentID="+catID+" order by OrderView",null);
        while (cursor.moveToNext())
        {
            arrayID.add(cursor.getInt(0));
            arrayTitle.add(cursor.getString(1));
        }
        cursor.close();

        adapter=new ShobahatAdapter(ZiaratActivity.this,arrayTitle);
        adapter.notifyDataSetChanged();
        lstList.setAdapter(adapter);


        lstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // `position` indexes arrayID because the adapter was built from arrayTitle in the
                // same order.
                metadataID=arrayID.get(position);
                query();
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu=false;
            }
        });

    }

    /**
     * Replaces ASCII digits with Persian digit characters, and Arabic yeh and kaf with their
     * Persian forms, for example "12 ك" becomes "۱۲ ک".
     */
    public static String ConvertNumeric(String input)
    {
        String output=input.replace("0","۰")
                .replace("1","۱")
                .replace("2","۲")
                .replace("3","۳")
                .replace("4","۴")
                .replace("5","۵")
                .replace("6","۶")
                .replace("7","۷")
                .replace("8","۸")
                .replace("9","۹")
                .replace("ي","ی")
                .replace("ك","ک");
        return output;
    }

    /**
     * Fresh lists and a new adapter are built on each call, so earlier results are dropped. Rows
     * match if MafatihRelate links them to `metadataID` or their CategoryID equals it. They are
     * ordered by PageID, then OrderView, and column 0 and column 1 stay index-aligned.
     */
    public void query()
    {
        arrayArabic=new ArrayList<>();
        arrayFarsi=new ArrayList<>();

        cursor=sql.rawQuery("select Title, Comment from MafatihDB where MetaDataID in (select Item1ID from MafatihRelate where Item2ID ="+metadataID+") or CategoryID = "+metadataID+" order by PageID asc ,OrderView Asc;",null);
        while (cursor.moveToNext())
        {
            arrayArabic.add(cursor.getString(0));
            arrayFarsi.add(cursor.getString(1));
        }
        cursor.close();

        ziaratAdapter =new ZiaratAdapter(this,arrayArabic,arrayFarsi);
        ziaratAdapter.notifyDataSetChanged();
        lstZiarat.setAdapter(ziaratAdapter);

    }

    /**
     * When the overlay is open, Back hides it and stays on this screen; a second press finishes
     * the activity.
     */
    @Override
    public void onBackPressed()
    {
        if(menu)
        {
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.GONE);
            menu=false;
        }
        else
        {
            finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Closes the connection opened in onCreate, after which query() can no longer run.
        sql.close();
        super.onDestroy();
    }
}
