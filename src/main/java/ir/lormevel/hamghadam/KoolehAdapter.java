/*
 * Shows the checklist rows that KoolehActivity loads, one title and check icon per row. The three
 * lists it holds are the activity's own objects, so flags the activity flips are seen here on the
 * next redraw. Each getView also opens db.sqlite, writes the row's current flag to its kooleh row
 * by id and then closes the connection, and this is how toggles reach the database.
 */
package ir.lormevel.hamghadam;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.iaraby.db.helper.Config;
import com.iaraby.db.helper.DatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;

public class KoolehAdapter extends BaseAdapter {

    /**
     * These empty lists are replaced by the constructor's arguments.
     */
    private ArrayList<String> arrayTitle = new ArrayList<String>();
    private ArrayList<Boolean> arrayCheck = new ArrayList<Boolean>();
    private ArrayList<Integer> arrayID = new ArrayList<Integer>();
    Context context;
    /**
     * Only the references are stored, so index i of every list must describe the same row.
     */
    public KoolehAdapter(Context context,ArrayList<Integer> arrayID, ArrayList<String> arrayTitle, ArrayList<Boolean> arrayCheck ){
        this.context=context;
        this.arrayID=arrayID;
        this.arrayTitle=arrayTitle;
        this.arrayCheck=arrayCheck;
    }
    @Override
    public int getCount() {
        // The count comes from arrayTitle alone. arrayID and arrayCheck are read at the same
        // positions, so they need at least as many entries.
        return arrayTitle.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayTitle.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is just the position; the row's database id is arrayID.get(i).
        return i;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        LayoutInflater vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder viewHolder = null;
        final View currentView;
        // A recycled convertView already carries a ViewHolder in its tag, while a newly inflated
        // view gets a fresh one.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            currentView = vi.inflate(R.layout.kooleh_item, null);
            currentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            currentView = convertView;
        }

        // Opens a connection to db.sqlite on every call, so the check updates below reach the same
        // file the activity queries. It is closed again before the row is returned.
        Config config=new Config("db.sqlite",1,context);
        DatabaseHelper databaseHelper=new DatabaseHelper(config);
        try {
            databaseHelper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        final SQLiteDatabase sql = databaseHelper.getWritableDatabase();

        viewHolder.txtTitle = (TextView) currentView.findViewById(R.id.txtTitle);
        // The title is shown with Persian digits and letter forms through ConvertNumeric.
        viewHolder.txtTitle.setText(ConvertNumeric(arrayTitle.get(pos)));
        viewHolder.switch_button=(ImageView)currentView.findViewById(R.id.switch_button);
        viewHolder.vwTemp=(ImageView)currentView.findViewById(R.id.vwTemp);

        viewHolder.vwTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("okok","ok");
            }
        });

        // The flag is written as 1 or 0 on every render, with the id put into the where clause;
        // for example, id 7 gives "id=7". The icon then shows the checked or the outline box.
        if(arrayCheck.get(pos)){
            ContentValues contentValues=new ContentValues();
            contentValues.put("'check'",1);
            sql.update("kooleh",contentValues,"id="+String.valueOf(arrayID.get(pos)),null);

            viewHolder.switch_button.setImageResource(R.drawable.ic_check_box);
        }
        else if(!arrayCheck.get(pos)){
            ContentValues contentValues=new ContentValues();
            contentValues.put("'check'",0);
            sql.update("kooleh",contentValues,"id="+String.valueOf(arrayID.get(pos)),null);
            viewHolder.switch_button.setImageResource(R.drawable.ic_check_box_outline);
        }
        // Closing the helper ends the connection opened near the top of this call.
        databaseHelper.close();

        return currentView;
    }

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
    public static class ViewHolder {
        public TextView txtTitle;
        public ImageView switch_button,vwTemp;
    }

}
