/*
 * Supplies ListView rows from a list of title strings, one row per string, each showing its title
 * after ConvertNumeric has converted its digits and yeh/kaf letters. Row views are reused: a
 * ViewHolder is kept as each row view's tag, and getView inflates a new row only when none is
 * offered for recycling.
 */
package ir.lormevel.hamghadam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ShobahatAdapter extends BaseAdapter {

    Context context;
    /**
     * Holds the very list object passed to the constructor, so later changes to that list appear
     * after notifyDataSetChanged.
     */
    private ArrayList<String> arrayTitle = new ArrayList<>();

    public ShobahatAdapter(Context context, ArrayList<String> arrayTitle){
        this.context = context;
        this.arrayTitle = arrayTitle;
    }

    public static class ViewHolder{
        public TextView txtTitle;
    }

    @Override
    public int getCount() {
        return arrayTitle.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public Object getItem(int i) {
        return arrayTitle.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated only when the ListView offers no view to recycle. A recycled view
        // already carries its ViewHolder as its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.list_item, null);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The title view is looked up on every call, for both new and recycled rows.
        holder.txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        holder.txtTitle.setText(ConvertNumeric(arrayTitle.get(i)));

        return view;
    }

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

}
