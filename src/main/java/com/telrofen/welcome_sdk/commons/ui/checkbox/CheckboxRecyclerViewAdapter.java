/*
 * Shows a string array as a RecyclerView list where each row has a label and a checkbox. The
 * adapter inflates one row layout per holder. Each bind writes the item text, the adapter's
 * checked flag and the row index into the holder. A tap on a row goes to the holder, which reports
 * the view and its stored index to the shared click listener and then flips the checkbox. The
 * toggled state lives only in the CheckBox widget, so a later rebind of that row writes the
 * adapter's flag over it.
 */
package com.telrofen.welcome_sdk.commons.ui.checkbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tracing.ClickTracer;
import com.telrofen.welcome_sdk.R;

public class CheckboxRecyclerViewAdapter extends RecyclerView.Adapter
{
    // Opaque counters; some parities take throwing branches.
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * One listener is shared by every holder this adapter creates; createHolder hands it to each
     * new holder.
     */
    private final CheckboxRecyclerViewClickListener clickListener;
    private final String[] items;
    /**
     * Set to false in the only constructor and final, so every bound row starts unchecked.
     */
    private final boolean checked;

    public CheckboxRecyclerViewAdapter(String[] items, CheckboxRecyclerViewClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
        this.checked = false;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Opaque counters; some parities take throwing branches.
        private static int flowCounter;
        private static int flowState = 1;
        public TextView label;
        public CheckBox checkBox;
        /**
         * Row index that bind writes on every bind and onClick reports; a click before any bind
         * would report 0.
         */
        public int position;
        private final CheckboxRecyclerViewClickListener listener;

        public MyViewHolder(View itemView, CheckboxRecyclerViewClickListener listener) {
            super(itemView);
            label = itemView.findViewById(R.id.text);
            checkBox = itemView.findViewById(R.id.checkbox);
            this.listener = listener;
            // The whole row view receives taps, not just the checkbox, so tapping the label also
            // toggles.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                int i = flowCounter + 55;
                flowState = i % 128;
                int i1 = i % 2;
                // The listener runs before the toggle, so reading the checkbox inside it gives the
                // state from before this click.
                listener.onClick(v, position);
                checkBox.toggle();
                int i2 = flowCounter + 105;
                flowState = i2 % 128;
                int i3 = i2 % 2;
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int i1 = flowCounter + 31;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        MyViewHolder vh = createHolder(parent);
        if (i2 == 0) {
            int i3 = 68 / 0;
        }
        int i3 = flowCounter + 123;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return vh;
    }

    private MyViewHolder createHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the row layout's own layout params be applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.onboard_sdk_checkbox_list_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view, clickListener);
        int i = flowState + 45;
        flowCounter = i % 128;
        int i1 = i % 2;
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int i1 = flowState + 25;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        bind((MyViewHolder) holder, position);
        if (i2 != 0) {
            int i3 = 57 / 0;
        }
    }

    private void bind(MyViewHolder holder, int position) {
        int i = flowCounter + 77;
        flowState = i % 128;
        int i1 = i % 2;
        holder.label.setText(items[position]);
        holder.checkBox.setChecked(checked);
        // Stored so the holder's click handler can say which item was tapped without asking the
        // adapter.
        holder.position = position;
        int i2 = flowState + 99;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public int getItemCount() {
        int i = flowCounter;
        int i1 = i + 113;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        // The count follows the array given at construction; a null array would throw here.
        int length = items.length;
        int i3 = i + 61;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return length;
    }
}
