/*
 * Lists BackAddress entries in an AdapterView, one row per address with a checkbox, the contact,
 * the phone and the full address. Selection is kept in selectedMap, keyed by row position, and the
 * first row starts out selected. A checkbox click clears every entry, sets only the clicked row to
 * its toggled value and redraws the list, so at most one address is checked at a time. selectedMap
 * must hold a key for each position from 0 to the list size minus one, because getView reads it by
 * position.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.order.model.entity.BackAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressAdapter extends BaseAdapter {

    private List<BackAddress> backAddressList = new ArrayList<>();
    private Context mContext;
    /**
     * Position-to-checked flags. getView unboxes selectedMap.get(position), so every shown
     * position needs an entry here.
     */
    private Map<Integer, Boolean> selectedMap;

    public AddressAdapter(List<BackAddress> addressList, Context context) {
        backAddressList = addressList;
        mContext = context;
        selectedMap = new HashMap<>();
        // For three addresses this builds {0:true, 1:false, 2:false}. An empty list leaves the map
        // empty.
        for (int i = 0; i < addressList.size(); i++) {
            if (i == 0) {
                selectedMap.put(i, true);
            } else {
                selectedMap.put(i, false);
            }
        }
    }

     /**
      * Appends an unchecked entry at the next index, keyed by the current size. A map of size 3
      * gains key 3, which matches a fourth address added to the list.
      */
     public void addSelectedMap(){
         selectedMap.put(selectedMap.size(),false);
     }

    public List<BackAddress> getBackAddressList() {
        return backAddressList;
    }

    /**
     * selectedMap is left untouched here, so the caller must keep its keys in step with the new
     * list.
     */
    public void setBackAddressList(List<BackAddress> backAddressList) {
        this.backAddressList = backAddressList;
    }

    @Override
    public int getCount() {
        return backAddressList.size();
    }

    @Override
    public Object getItem(int position) {
        return backAddressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are only stable while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates the layout and stores its holder as the view's tag. A recycled row
        // reads the holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.face_order_address_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (backAddressList.size() > 0) {
            BackAddress backAddress = backAddressList.get(position);
            holder.cbAdd1.setChecked(selectedMap.get(position));
            holder.tvAddressPhone.setText(backAddressList.get(position).getMobile());
            holder.tvAddressName.setText(backAddressList.get(position).getContacts());
            // Address and detail are joined with no separator between them.
            holder.tvAddressDetail.setText(backAddressList.get(position).getAddress() +
                    backAddressList.get(position).getDetail());
        }
        // A new listener is set on each bind and replaces the one from the row's earlier position.
        // It captures the position being bound now.
        holder.cbAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean value;
                // The clicked row's value is inverted. Clicking the row that is already checked
                // therefore leaves no row checked at all.
                if (selectedMap.get(position) == false) {
                    value = true;
                } else {
                    value = false;
                }
                // Resets keys 0 to size minus one, which relies on the keys being contiguous from
                // 0. For example, {0:true, 1:false} with row 1 clicked becomes {0:false, 1:true}.
                for (int i = 0; i < selectedMap.size(); i++) {
                    selectedMap.put(i, false);
                }
                selectedMap.put(position, value);
                // Rebinds every visible row so each checkbox shows the new map.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.cb_add1)
        CheckBox cbAdd1;
        @InjectView(R.id.tv_address_name)
        TextView tvAddressName;
        @InjectView(R.id.tv_address_phone)
        TextView tvAddressPhone;
        @InjectView(R.id.tv_address_detail)
        TextView tvAddressDetail;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Returns the live map, so changes made by callers affect the next getView.
     */
    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    public void setSelectedMap(Map<Integer, Boolean> selectedMap) {
        this.selectedMap = selectedMap;
    }
}
