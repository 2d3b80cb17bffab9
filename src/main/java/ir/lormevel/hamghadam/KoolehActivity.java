/*
 * Keeps an editable checklist stored in the kooleh table of db.sqlite. query() reads every row
 * into three parallel lists of id, title and check flag, and KoolehAdapter displays the rows from
 * those same list objects. A tap flips a flag only in memory, and the adapter writes it to the
 * database when it redraws the row. A long press deletes the row, and a panel made of rl1, rl2 and
 * rl3 adds a new title. Each change to the table is followed by query() and a fresh adapter,
 * because query() replaces the lists the old adapter holds.
 */
package ir.lormevel.hamghadam;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.iaraby.db.helper.Config;
import com.iaraby.db.helper.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class KoolehActivity extends AppCompatActivity {
    SQLiteDatabase sql;
    Config config;
    Cursor cursor;
    /**
     * These parallel lists are filled by query(): index i of each list describes the same row.
     * They are handed to the adapter by reference.
     */
    ArrayList<String> arrayTitle;
    ArrayList<Boolean> arrayCheck;
    ArrayList<Integer> arrayID;
    KoolehAdapter adapter;
    ListView lstList;
    EditText edtName;
    RelativeLayout setting,rl1,rl2,rl3,rlOk;
    ImageView imgBack,imgBack1;
    /**
     * True while the add panel is shown. onBackPressed uses it to close the panel instead of the
     * activity.
     */
    Boolean menu=false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so views inflated here use its configured font.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kooleh);


        // clear FLAG_TRANSLUCENT_STATUS flag:
        Window window=getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally, set the status bar color
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));

        setting=(RelativeLayout)findViewById(R.id.setting);
        rl1=(RelativeLayout)findViewById(R.id.rl1);
        rl2=(RelativeLayout)findViewById(R.id.rl2);
        rl3=(RelativeLayout)findViewById(R.id.rl3);

        lstList=(ListView)findViewById(R.id.lstList);
        imgBack=(ImageView)findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imgBack1=(ImageView)findViewById(R.id.imgBack1);
        imgBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                menu=false;
            }
        });


        config=new Config("db.sqlite",1,KoolehActivity.this);

        // A failed createDatabase is only printed, and the writable database is still requested
        // afterwards.
        DatabaseHelper databaseHelper=new DatabaseHelper(config);
        try {
            databaseHelper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        sql=databaseHelper.getWritableDatabase();

        // query() must run before the adapter is built, since it creates the lists the adapter
        // receives.
        query();
        adapter=new KoolehAdapter(KoolehActivity.this,arrayID,arrayTitle,arrayCheck);
        adapter.notifyDataSetChanged();
        lstList.setAdapter(adapter);

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.VISIBLE);
                rl3.setVisibility(View.VISIBLE);
                menu=true;
            }
        });

        lstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only the in-memory flag changes here. notifyDataSetChanged makes the adapter
                // redraw the rows, and its getView stores the new flag in the table.
                if(arrayCheck.get(position)){
                    arrayCheck.set(position,false);
                    adapter.notifyDataSetChanged();
                }
                else {
                    arrayCheck.set(position, true);
                    adapter.notifyDataSetChanged();
                }
            }
        });


        edtName=(EditText)findViewById(R.id.edtName);

        rlOk=(RelativeLayout)findViewById(R.id.rlOk);
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Titles of zero or one character are ignored, so typing "a" saves nothing and
                // leaves the panel open.
                if(edtName.getText().toString().length()>1){
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("title",edtName.getText().toString());
                    // The column name is quoted because CHECK is an SQL keyword.
                    contentValues.put("'check'",0);

                    sql.insert("kooleh",null,contentValues);

                    rl1.setVisibility(View.GONE);
                    rl2.setVisibility(View.GONE);
                    rl3.setVisibility(View.GONE);
                    menu=false;

                    // query() builds new list objects, so a new adapter is set instead of
                    // notifying the old one, which still holds the previous lists.
                    query();
                    adapter=new KoolehAdapter(KoolehActivity.this,arrayID,arrayTitle,arrayCheck);
                    adapter.notifyDataSetChanged();
                    lstList.setAdapter(adapter);

                    edtName.setText("");
                }
            }
        });



        lstList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The list position is mapped to the row's database id through arrayID, because
                // positions and ids differ once rows have been deleted.
                sql.delete("kooleh", "id=?", new String[]{String.valueOf(arrayID.get(i))});
                query();
                adapter=new KoolehAdapter(KoolehActivity.this,arrayID,arrayTitle,arrayCheck);
                adapter.notifyDataSetChanged();
                lstList.setAdapter(adapter);
                // Returning true consumes the long press, so the item click listener does not also
                // toggle the row.
                return true;
            }
        });

    }
    /**
     * Replaces the ASCII digits 0 to 9 with Persian digits, and the Arabic yeh and kaf with their
     * Persian forms. For example, "12" becomes "۱۲".
     */
    public static String ConvertNumeric(String value) {
        value = value.replace("0","۰");
        value = value.replace("1","۱");
        value = value.replace("2","۲");
        value = value.replace("3","۳");
        value = value.replace("4","۴");
        value = value.replace("5","۵");
        value = value.replace("6","۶");
        value = value.replace("7","۷");
        value = value.replace("8","۸");
        value = value.replace("9","۹");
        value = value.replace("ي","ی");
        value = value.replace("ك","ک");

        return value;
    }
    /**
     * Reads columns by position, so it expects the table's column order to be id, title, check. A
     * check value other than 0 or 1 adds no flag, while its id and title are still added.
     */
    public void query(){
        arrayID =new ArrayList<Integer>();
        arrayTitle=new ArrayList<String>();
        arrayCheck=new ArrayList<Boolean>();

        cursor=sql.rawQuery("select * from kooleh",null);
        while (cursor.moveToNext()){
            arrayID.add(cursor.getInt(0));

            arrayTitle.add(cursor.getString(1));

            if(cursor.getInt(2)==0){
                arrayCheck.add(false);
            }
            else if(cursor.getInt(2)==1) {
                arrayCheck.add(true);
            }

        }
        cursor.close();
    }

    @Override
    public void onBackPressed(){
        if(menu){
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.GONE);
            menu=false;
        }
        else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The database opened in onCreate is closed here, before the superclass tears the activity
        // down.
        sql.close();
        super.onDestroy();
    }
}
