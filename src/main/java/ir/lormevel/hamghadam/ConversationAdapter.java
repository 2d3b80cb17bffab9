/*
 * Turns two index-aligned string lists into list rows, each showing an Arabic line and its Farsi
 * line. Both strings pass through ConvertNumeric and are then parsed as HTML. Rows alternate
 * between two background colors by position.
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

public class ConversationAdapter extends BaseAdapter {
    Context context;
    /**
     * The constructor replaces these empty lists with the caller's lists, which are held by
     * reference.
     */
    private ArrayList<String> arrayArabic = new ArrayList<>();
    private ArrayList<String> arrayFarsi = new ArrayList<>();

    public ConversationAdapter(Context context, ArrayList<String> arrayArabic, ArrayList<String> arrayFarsi) {
        this.context = context;
        this.arrayArabic = arrayArabic;
        this.arrayFarsi = arrayFarsi;
    }

    @Override
    public int getCount() {
        // The row count follows arrayArabic alone, so arrayFarsi needs at least as many entries or
        // getView fails on the trailing rows.
        return arrayArabic.size();
    }

    @Override
    public Object getItem(int i) {
        // Only the Arabic text is exposed as the item.
        return arrayArabic.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public static class ViewHolder {
        public TextView txtArabic;
        public TextView txtFarsi;
        public LinearLayout llZiarat;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        View viewRow = convertView;
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated only when there is nothing to recycle; the holder rides on the row
        // as its tag, so a recycled row brings its holder back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            viewRow = vi.inflate(R.layout.ziarat_item, null);
            viewRow.setTag(viewHolder);
        }

        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The three views are looked up again on every call, so the holder always points at this
        // row's views, whether the row is new or recycled.
        viewHolder.txtArabic = (TextView) viewRow.findViewById(R.id.txtArabic);
        viewHolder.txtFarsi = (TextView) viewRow.findViewById(R.id.txtFarsi);
        viewHolder.llZiarat = (LinearLayout) viewRow.findViewById(R.id.llZiarat);

        // Digits and letters are converted before HTML parsing, so markup tags in the stored text
        // render as formatting rather than as literal text.
        viewHolder.txtArabic.setText(Html.fromHtml(ConvertNumeric(arrayArabic.get(position))));
        viewHolder.txtFarsi.setText(Html.fromHtml(ConvertNumeric(arrayFarsi.get(position))));

        // Even positions get white2 and odd positions get white, which gives alternating stripes;
        // position is never negative, so one case always matches.
        switch (position%2) {
            case 0:
                viewHolder.llZiarat.setBackgroundColor(context.getResources().getColor(R.color.white2));
                break;
            case 1:
                viewHolder.llZiarat.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
        }

        return viewRow;
    }

    /**
     * Uses the same digit and letter mapping as ConversationActivity.ConvertNumeric; for example,
     * "Item 3" becomes "Item ۳".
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
}
