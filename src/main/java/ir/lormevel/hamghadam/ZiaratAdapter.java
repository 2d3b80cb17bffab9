/*
 * Binds two index-aligned string lists to rows of ziarat_item. The first list fills txtArabic and
 * the second fills txtFarsi. getCount uses only the first list, so the second must be at least as
 * long or getView throws. Each text goes through ConvertNumeric and is then rendered as HTML.
 */
package ir.lormevel.hamghadam;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ZiaratAdapter extends BaseAdapter
{
    Context context;
    private ArrayList<String> arrayArabic =new ArrayList<>();
    private ArrayList<String> arrayFarsi =new ArrayList<>();

    public ZiaratAdapter(Context context ,ArrayList<String> arrayArabic,ArrayList<String> arrayFarsi)
    {
        this.context = context;
        this.arrayArabic = arrayArabic;
        this.arrayFarsi = arrayFarsi;
    }

    @Override
    public int getCount()
    {
        return arrayArabic.size();
    }

    @Override
    public Object getItem(int position)
    {
        return arrayArabic.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent)
    {
        LayoutInflater llInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;

        // A recycled row keeps its holder in the tag, and a new row is inflated without a parent.
        if (itemView == null)
        {
            holder = new ViewHolder();
            itemView = llInflater.inflate(R.layout.ziarat_item, null);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder)itemView.getTag();
        }

        // These lookups run on every bind, so the holder always refers to the current row's views.
        holder.txtArabic =(TextView) itemView.findViewById(R.id.txtArabic);
        holder.txtFarsi =(TextView) itemView.findViewById(R.id.txtFarsi);
        holder.llZiarat=(LinearLayout) itemView.findViewById(R.id.llZiarat);

        // Conversion runs before Html.fromHtml, so "<b>3</b>" shows a bold "۳". A null database
        // value makes replace throw NullPointerException.
        holder.txtArabic.setText(Html.fromHtml(ConvertNumeric(arrayArabic.get(position))));
        holder.txtFarsi.setText(Html.fromHtml(ConvertNumeric(arrayFarsi.get(position)) ));

        return itemView;
    }

    public static class ViewHolder
    {
        public TextView txtArabic,txtFarsi;
        public LinearLayout llZiarat;
    }


    /**
     * Same digit and letter mapping as ZiaratActivity.ConvertNumeric, for example "5ي" becomes
     * "۵ی".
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
}
