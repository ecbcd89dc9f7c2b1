// Stand-in for JDAddressSelector's Selector: picks one entry per level, level by level, for `deep`
// levels. Its view holds a row of tabs (the picks so far, then "请选择" for the current level; a
// tap on a tab goes back to that level), a close button with the app's id R.id.iv_close, and the
// list of the current level, whose entries come from the DataProvider. After the last level, or
// when a level below the first has no entries, it reports the picks to the SelectedListener.
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norrorio.secretterritory.R;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    private final Context context;
    private final int deep;
    private final LinearLayout view;
    private final LinearLayout tabs;
    private final ArrayAdapter<String> names;
    private final List<ISelectAble> items = new ArrayList<>();
    private final ArrayList<ISelectAble> picks = new ArrayList<>();
    private DataProvider dataProvider;
    private SelectedListener selectedListener;
    /** The level whose entries the list shows. */
    private int level;

    public Selector(Context context, int deep) {
        this.context = context;
        this.deep = deep;
        float density = context.getResources().getDisplayMetrics().density;

        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setPadding((int) (12 * density), 0, 0, 0);
        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabs = new LinearLayout(context);
        tabScroll.addView(tabs);
        header.addView(tabScroll, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        ImageView close = new ImageView(context);
        close.setId(R.id.iv_close);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        header.addView(close, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        view.addView(header);

        names = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView list = new ListView(context);
        list.setAdapter(names);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                pick(items.get(position));
            }
        });
        view.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (300 * density)));
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        openLevel(0);
    }

    public void setSelectedListener(SelectedListener listener) {
        selectedListener = listener;
    }

    public View getView() {
        return view;
    }

    private void pick(ISelectAble item) {
        dropPicksFrom(level);
        picks.add(item);
        if (picks.size() < deep) {
            openLevel(picks.size());
        } else if (selectedListener != null) {
            selectedListener.onAddressSelected(new ArrayList<>(picks));
        }
    }

    /** Shows level `level` (dropping the picks from it on) and asks the provider for its entries. */
    private void openLevel(final int level) {
        this.level = level;
        dropPicksFrom(level);
        items.clear();
        names.clear();
        showTabs();
        long preId = level == 0 ? 0 : picks.get(level - 1).getId();
        dataProvider.provideData(level, preId, new DataProvider.DataReceiver() {
            @Override
            public void send(List<ISelectAble> data) {
                if (Selector.this.level != level) {
                    return; // the user has moved to another level meanwhile
                }
                if (data.isEmpty() && level > 0 && selectedListener != null) {
                    selectedListener.onAddressSelected(new ArrayList<>(picks)); // no entries: the pick ends here
                    return;
                }
                items.clear();
                items.addAll(data);
                names.clear();
                for (ISelectAble entry : data) {
                    names.add(entry.getName());
                }
            }
        });
    }

    private void dropPicksFrom(int level) {
        while (picks.size() > level) {
            picks.remove(picks.size() - 1);
        }
    }

    private void showTabs() {
        tabs.removeAllViews();
        for (int i = 0; i <= picks.size() && i < deep; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER_VERTICAL);
            tab.setPadding(0, 0, (int) (16 * context.getResources().getDisplayMetrics().density), 0);
            tab.setText(i < picks.size() ? picks.get(i).getName() : "请选择");
            tab.setTextColor(i < picks.size() ? Color.DKGRAY : Color.parseColor("#00479D"));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (level < picks.size()) {
                        openLevel(level);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (40 * context.getResources().getDisplayMetrics().density)));
        }
    }
}
