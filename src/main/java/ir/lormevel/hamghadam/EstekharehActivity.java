/*
 * Draws a random result from the bundled database when rlEstekhareh is tapped, shows it in four
 * text views, then reveals the result panels. The draw picks a random PageID and forces it to an
 * odd number. That page is used to read a title plus a ParentID and CategoryID, the answer text
 * for the page, and the ContentList entry named by ParentID. The share button sends the answer,
 * the sureh text and the number currently on screen, so it always reflects the last draw.
 */
package ir.lormevel.hamghadam;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iaraby.db.helper.Config;
import com.iaraby.db.helper.DatabaseHelper;

import java.io.IOException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class EstekharehActivity extends AppCompatActivity {
    Config config;
    SQLiteDatabase sql;
    /**
     * Set on each draw; parentId selects the ContentList row, and categoryId is shown as the ayeh
     * number.
     */
    Integer parentId, categoryId, pageId;
    /**
     * Text views filled by the draw; the click handler declares locals with the same names.
     */
    TextView sureh, ayeh, totalAyeh, totalAnswer;
    RelativeLayout rlEstekhareh, rl1, rl2, rl3;
    ImageView imgBack, imgBack1, imgShare;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estekhareh);

        Window window = EstekharehActivity.this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(EstekharehActivity.this, R.color.colorPrimaryDark));
        }

        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack1 = (ImageView) findViewById(R.id.imgBack1);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlEstekhareh = (RelativeLayout) findViewById(R.id.rlEstekhareh);
        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        rl2 = (RelativeLayout) findViewById(R.id.rl2);
        rl3 = (RelativeLayout) findViewById(R.id.rl3);
        ayeh = (TextView) findViewById(R.id.ayeh);
        sureh = (TextView) findViewById(R.id.sureh);
        totalAyeh = (TextView) findViewById(R.id.totalAyeh);
        totalAnswer = (TextView) findViewById(R.id.totalAnswer);
        imgShare = (ImageView) findViewById(R.id.imgShare);
        // Hides the result panels without clearing their text; the next draw overwrites it.
        imgBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
            }
        });

        rlEstekhareh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper is rebuilt on each tap; if createDatabase throws, the exception is
                // only printed and the queries still run.
                config = new Config("db.sqlite", 1, EstekharehActivity.this);
                DatabaseHelper databaseHelper = new DatabaseHelper(config);
                try {
                    databaseHelper.createDatabase();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                sql = databaseHelper.getWritableDatabase();

                // random() with limit 1 over the grouped PageIDs picks one distinct page, with
                // equal odds per page rather than per row.
                Cursor cursor = sql.rawQuery("select PageID from estekhareh group by PageID order by random() limit 1;",  null);
                cursor.moveToFirst();
                // PageID is read as text and parsed, so the column must hold an integer string.
                pageId = new Integer(cursor.getString(0));
                // Even pages step down to the preceding odd page, so 12 becomes 11 while 7 stays
                // 7; from here on only odd pages are looked up.
                pageId = (pageId%2==0 ? pageId-1 : pageId);
                cursor.close();

                // Of the rows on that page, the one with the lowest ParentID, and then the lowest
                // CategoryID, supplies the values.
                cursor = sql.rawQuery("select Title, ParentID, CategoryID from estekhareh where PageID = "+pageId+" order by ParentID, CategoryID limit 1;",  null);
                cursor.moveToFirst();
                parentId = new Integer(cursor.getString(1));
                categoryId = new Integer(cursor.getString(2));
                // This local shadows the totalAyeh field and carries the row's Title to the view.
                String totalAyeh = cursor.getString(0);
                cursor.close();
                // Each later query gets a fresh handle from the helper, because the previous
                // handle is closed right after its cursor.
                sql.close();

                sql = databaseHelper.getWritableDatabase();
                // The answer text is keyed by the same odd page number.
                cursor = sql.rawQuery("select fa from answer where page ="+pageId+";",  null);
                cursor.moveToFirst();
                String totalAnswer = cursor.getString(0);
                cursor.close();
                sql.close();

                sql = databaseHelper.getWritableDatabase();
                // The ParentID from the page row selects the name shown as sureh.
                cursor = sql.rawQuery("select fa from ContentList where id ="+parentId+";",  null);
                cursor.moveToFirst();
                String sureh = cursor.getString(0);
                cursor.close();
                sql.close();

                // EstekharehActivity.this is needed to reach the view fields past the locals of
                // the same names.
                EstekharehActivity.this.sureh.setText(sureh);
                // Concatenating with an empty string turns the Integer into text; passing the
                // number alone would pick setText(int), which treats it as a resource id.
                ayeh.setText(""+categoryId);
                EstekharehActivity.this.totalAyeh.setText(totalAyeh);
                EstekharehActivity.this.totalAnswer.setText(totalAnswer);
                
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.VISIBLE);
                rl3.setVisibility(View.VISIBLE);
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Built from what the views display at the moment of the tap, so sharing before
                // any draw sends the layout's initial text.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "پاسخ استخاره:\n" + totalAnswer.getText().toString() + "\n" + sureh.getText().toString() + "/" + ayeh.getText().toString()+ "\nهمیشه موفق باشید.");
                // createChooser makes the system show an app picker every time instead of going to
                // a default app.
                startActivity(Intent.createChooser(shareIntent, "Share..."));
            }
        });
    }
}
