/*
 * List adapter for weekly games, backed by a list of string maps. Each row shows the map's Name
 * and Category and stores its GameID as the tag of the category text view. Rows are inflated from
 * rowitem_weekly_game, or reused when the list passes in a recycled view.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbenia.hindiwordsearch.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WeeklyGameAdapter extends BaseAdapter {
    public ArrayList<HashMap<String, String>> items;
    public LayoutInflater inflater;

    /**
     * Every id is 0 and getItem returns null, so row data is reachable only through items or the
     * row's tag.
     */
    public long getItemId(int i) {
        return 0;
    }

    public Object getItem(int i) {
        return null;
    }

    public WeeklyGameAdapter(Activity activity, ArrayList<HashMap<String, String>> arrayList) {
        this.items = arrayList;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // items is kept as the list passed in, so rows added to it appear after
        // notifyDataSetChanged.
        return this.items.size();
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        HashMap<String, String> hashMap = this.items.get(i);
        // A recycled view is reused as is; both text views and the tag are overwritten on every
        // call, so no earlier row's data remains.
        if (view == null) {
            view = this.inflater.inflate(R.layout.rowitem_weekly_game, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.tv_WeeklyGameNumber);
        TextView textView2 = (TextView) view.findViewById(R.id.tv_WeeklyGameName);
        textView.setText(hashMap.get("Name"));
        textView2.setText(hashMap.get("Category"));
        // GameID sits on tv_WeeklyGameName, so code reading it must take it from that view, not
        // from tv_WeeklyGameNumber.
        textView2.setTag(hashMap.get("GameID"));
        return view;
    }
}
