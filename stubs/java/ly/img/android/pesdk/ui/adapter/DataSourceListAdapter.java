// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Shows editor list items: each item names its layout and its view holder class. */
public class DataSourceListAdapter extends RecyclerView.Adapter<DataSourceListAdapter.RawDataSourceViewHolder> {
    private final List<DataSourceInterface> data = new ArrayList<>();

    public void setData(List<? extends DataSourceInterface> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RawDataSourceViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        DataSourceInterface item = data.get(position);
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        try {
            return item.getViewHolderClass().getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create " + item.getViewHolderClass().getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(RawDataSourceViewHolder holder, int position) {
        holder.bindRaw(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public abstract static class RawDataSourceViewHolder extends RecyclerView.ViewHolder {
        public RawDataSourceViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bindRaw(Object data);
    }

    public abstract static class DataSourceViewHolder<DATA, PAYLOAD> extends RawDataSourceViewHolder {
        public DataSourceViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindData(DATA data);

        @Override
        @SuppressWarnings("unchecked")
        final void bindRaw(Object data) {
            bindData((DATA) data);
        }
    }
}
