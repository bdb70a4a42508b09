/*
 * Feeds a grid with one cell per Pair in the list, filling each cell's icon and title from that
 * entry. The list is kept as given, not copied, so later changes to it show once the grid
 * refreshes.
 */
package app.licence.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimelin.rtovehicledrivinglicencestatuscheck.R;

import java.util.ArrayList;

import app.licence.data.Pair;

/**
 * Grid cells of the online licence services: each shows its service's icon and title.
 */
public class ServiceAdapter extends BaseAdapter {
    public ArrayList<Pair> services;

    public ServiceAdapter(ArrayList<Pair> services) {
        this.services = services;
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id stays stable only while the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the grid passes one and inflates service_item only for new
        // cells. Icon and title are always rebound, so no stale values remain.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.service_item, parent, false);
        Pair service = services.get(position);
        ((ImageView) view.findViewById(R.id.service_icon)).setImageResource(service.icon);
        ((TextView) view.findViewById(R.id.service_title)).setText(service.title);
        return view;
    }
}
