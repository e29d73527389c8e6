/*
 * Adapts a list of smileys to a RecyclerView: each row inflates the smiley layout into a
 * SmileyHolder, and binding passes the smiley at that position to the holder.
 */
package im.crisp.client.ui.smiley;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;
import im.crisp.client.internal.util.Smiley;

import java.util.List;

/**
 * Adapter for a list of smileys.
 */
public class SmileyAdapter extends RecyclerView.Adapter {

    private final List<Smiley> smileys;

    public SmileyAdapter(final List<Smiley> smileys) {
        // The list is kept as given, so its size and order decide the rows.
        this.smileys = smileys;
    }

    @Override
    public int getItemCount() {
        return this.smileys.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SmileyHolder) holder).bind(this.smileys.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crisp_row_smiley, parent, false);
        return new SmileyHolder(view);
    }
}
