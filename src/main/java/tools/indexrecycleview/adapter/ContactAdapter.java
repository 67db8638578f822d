/*
 * Fills the indexed list with CityEntity rows. The name is the row text, getSortLetters gives the
 * header and index letter, and a tap goes to the listener set by setOnItemClickListener.
 */
package tools.indexrecycleview.adapter;

import android.content.Context;

import com.altenex.propertymanagementhelper.bean.model.CityModel;

import java.util.List;

/**
 * The open cities, indexed by letter.
 */
public class ContactAdapter extends IndexedListAdapter<CityModel.CityEntity> {

    public interface onItemClickListener {
        void onItemClick(CityModel.CityEntity entity);
    }

    private onItemClickListener listener;

    public ContactAdapter(Context context, List<CityModel.CityEntity> list, int permission, String createrID) {
        super(context, list);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String textOf(CityModel.CityEntity item) {
        return item.getName();
    }

    @Override
    protected String letterOf(CityModel.CityEntity item) {
        // The first character of this value groups rows under headers and is what
        // getPositionForSection matches. A null or empty value falls under '#'.
        return item.getSortLetters();
    }

    @Override
    protected void onItemClick(CityModel.CityEntity item) {
        // Taps made before a listener is set are ignored.
        if (listener != null) listener.onItemClick(item);
    }
}
