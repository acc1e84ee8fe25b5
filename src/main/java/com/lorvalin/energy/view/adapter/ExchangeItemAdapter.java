/*
 * Backs an AdapterView list of exchange options. Each row shows a name, a current price and an
 * optional struck-through official price, and one row is outlined as selected. getView reuses rows
 * through a ViewHolder stored in each row's tag. setSelect changes the selected index and redraws
 * the list, and the selection starts at index 0.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalin.energy.R;
import com.lorvalin.energy.entity.AppExchangeItemEntity;

import java.util.List;

public class ExchangeItemAdapter extends BaseAdapter {

    Context mContext;
    List<AppExchangeItemEntity.DataBean> itemsBeanList;
    int mPosition = 0;
    /**
     * This field is shared across getView calls and overwritten by each one, so it only ever holds
     * the holder of the row being filled.
     */
    ViewHolder holder = null;//自定义视图，这里是指 行布局中的视图

    public ExchangeItemAdapter(Context mContext, List<AppExchangeItemEntity.DataBean> itemsBeanList) {
        this.mContext = mContext;
        this.itemsBeanList = itemsBeanList;
    }

    @Override
    public int getCount() {
        return itemsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the data item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView != null) {
            // A recycled row already carries the ViewHolder stored in its tag when it was first
            // inflated, so the view lookups are not repeated.
            holder = (ViewHolder) convertView.getTag();// 取得ViewHolder对象
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exchange, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);// 把ViewHolder对象存储在Tag中
        }
        // Every row gets one of the two backgrounds, so a recycled row doesn't keep the outline of
        // an earlier selected position.
        if (mPosition == position) {
            holder.itemLayout.setBackgroundResource(R.drawable.shape_stroke_main_color_box);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.shape_fillet_f5f5f5);
        }

        String name = itemsBeanList.get(position).getName();
        double present = itemsBeanList.get(position).getPresent();
        double price = itemsBeanList.get(position).getPrice();
        holder.priceTv1.setText("¥" + present);
        holder.nameTv.setText(name);

        // Only a price of exactly zero hides the official price. Example: price 12.5 shows
        // "官方价12.5" struck through, while price 0 hides the view.
        if (price == 0.00) {
            holder.priceTv2.setVisibility(View.GONE);
        } else {
            holder.priceTv2.setVisibility(View.VISIBLE);
            holder.priceTv2.setText("官方价" + price);
            // setFlags replaces all of the paint's flags with strike-through only, so the next
            // line adds anti-aliasing back.
            holder.priceTv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceTv2.getPaint().setAntiAlias(true);//抗锯齿
        }

        return convertView;
    }

    /**
     * 选择
     *
     * @param position
     */
    public void setSelect(int position) {
        // No range check is made, so an index outside the list leaves every row without the
        // outline.
        mPosition = position;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.priceTv1)
        TextView priceTv1;
        @BindView(R.id.priceTv2)
        TextView priceTv2;
        @BindView(R.id.ll)
        LinearLayout itemLayout;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
