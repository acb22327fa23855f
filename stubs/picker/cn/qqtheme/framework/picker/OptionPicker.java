// Stand-in for AndroidPicker's OptionPicker: a dialog listing the options; on 确定 the option picked
// is reported to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class OptionPicker {
    private final Activity activity;
    private final String[] options;
    private boolean lineVisible = true;
    private int textSize = 16;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    /** Whether lines separate the options. */
    public void setLineVisible(boolean visible) {
        lineVisible = visible;
    }

    /** Option text size in sp. */
    public void setTextSize(int size) {
        textSize = size;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the options as a single-choice list in an AlertDialog with the first one checked,
     * whereas AndroidPicker's OptionPicker pops up a scrolling wheel; only the picked text
     * reaching the listener matches.
     */
    public void show() {
        final ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(textSize);
                return view;
            }
        });
        if (!lineVisible) list.setDivider(null);
        list.setItemChecked(0, true);
        new AlertDialog.Builder(activity)
                .setView(list)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int picked = list.getCheckedItemPosition();
                        if (listener != null && picked >= 0) listener.onOptionPicked(options[picked]);
                    }
                })
                .show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }
}
