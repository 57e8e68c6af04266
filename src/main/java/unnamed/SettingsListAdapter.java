/*
 * Shows one row per label and marks the row at selectedPosition with a selected state and a
 * visible check. Each bind attaches a new click listener holding this adapter and that row's
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quameren.wrapper.hongkongcupid.R;

public final class SettingsListAdapter extends RecyclerView.Adapter {
    public int selectedPosition;
    public final ControlPanelView host;
    public final String[] labels;
    public final float[] values;

    public SettingsListAdapter(ControlPanelView host, String[] labels, float[] values) {
        super();
        this.host = host;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public final int getItemCount() {
        return this.labels.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        final SettingViewHolder viewHolder = (SettingViewHolder) holder;
        final String[] labels = this.labels;
        // Guards against positions past the label array, and such a row keeps whatever text it had
        // before.
        if (n < labels.length) {
            viewHolder.textView.setText(labels[n]);
        }
        if (n == this.selectedPosition) {
            viewHolder.itemView.setSelected(true);
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so unchecked rows keep the check's space
            // and the labels stay aligned.
            viewHolder.checkView.setVisibility(0);
        } else {
            viewHolder.itemView.setSelected(false);
            viewHolder.checkView.setVisibility(4);
        }
        viewHolder.itemView.setOnClickListener(new SettingClickListener(this, n));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new SettingViewHolder(LayoutInflater.from(this.host.getContext())
                .inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false));
    }
}
