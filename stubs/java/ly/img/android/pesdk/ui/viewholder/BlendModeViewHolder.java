// Stand-in for the img.ly PhotoEditor/VideoEditor SDK (ly.img.android.pesdk); the real SDK is not served here.
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;

/** Binds a blend mode item: its name as the view's description; the item binds its own view. */
public class BlendModeViewHolder extends DataSourceListAdapter.DataSourceViewHolder<DataSourceInterface, Object> {
    public BlendModeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(DataSourceInterface data) {
        itemView.setContentDescription(data.getName());
        data.onBind(itemView);
    }
}
