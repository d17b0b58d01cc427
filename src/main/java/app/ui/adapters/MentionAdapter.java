package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortania.salawatcount.R;

import java.util.ArrayList;

import app.mention.Mention;
import kotlin.jvm.functions.Function1;

/**
 * The user's own mentions in the mention list. A row click opens the mention's counter, the edit
 * icon opens the form, the delete icon or a long press asks to delete it, and in the custom order
 * the handle starts a drag.
 */
public final class MentionAdapter extends RecyclerView.Adapter<MentionAdapter.MentionHolder> {
    public ArrayList<Mention> items = new ArrayList<>();
    /** Set while the list shows the custom order, the only one that can be dragged. */
    public boolean customMode;
    /** Gets the mention id: opens its counter. */
    public Function1 onMentionClick;
    /** Gets the mention: asks to delete it. */
    public Function1 onMentionLongClick;
    /** Gets the mention id: opens the edit form. */
    public Function1 onMentionDelete;
    /** Gets the row's holder: starts dragging it. */
    public Function1 onSelectionChanged;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MentionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MentionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mention, parent, false));
    }

    @Override
    public void onBindViewHolder(MentionHolder holder, int position) {
        Mention mention = items.get(position);
        holder.name.setText(mention.mentionName);
        holder.count.setText(holder.itemView.getContext().getString(R.string.mention_row_count, mention.counter, mention.max));
        holder.drag.setVisibility(customMode ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> onMentionClick.invoke(mention.mentionId));
        holder.itemView.setOnLongClickListener(v -> {
            onMentionLongClick.invoke(mention);
            return true;
        });
        holder.delete.setOnClickListener(v -> onMentionLongClick.invoke(mention));
        holder.edit.setOnClickListener(v -> onMentionDelete.invoke(mention.mentionId));
        holder.drag.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                onSelectionChanged.invoke(holder);
            }
            return false;
        });
    }

    public static final class MentionHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView count;
        public final ImageView drag;
        public final ImageView edit;
        public final ImageView delete;

        public MentionHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.mention_name);
            count = itemView.findViewById(R.id.mention_count);
            drag = itemView.findViewById(R.id.mention_drag);
            edit = itemView.findViewById(R.id.mention_edit);
            delete = itemView.findViewById(R.id.mention_delete);
        }
    }
}
