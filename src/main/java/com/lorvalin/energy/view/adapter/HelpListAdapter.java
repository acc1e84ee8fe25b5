/*
 * Feeds an animated expandable help list. Each group row shows an HTML-formatted title and an
 * arrow that matches its expanded state. Each group has exactly one child, whose HTML text comes
 * from childTexts at the same index. groupTitles and childTexts are therefore parallel lists, and
 * childTexts needs at least as many entries as groupTitles. Images inside the child HTML are found
 * by name among the R.mipmap fields.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalin.energy.R;
import com.lorvalin.energy.view.weight.AnimatedExpandableListView;
import com.xuexiang.xui.utils.b_2;

import java.util.ArrayList;

public class HelpListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.titleTv)
        TextView titleTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    class ChildViewHolder {
        @BindView(R.id.contentTv)
        TextView contentTv;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    /**
     * Group i's title. Its help text is childTexts.get(i).
     */
    private ArrayList<String> groupTitles;
    private ArrayList<String> childTexts;

    public HelpListAdapter(Context context, ArrayList<String> groupTitles,
                           ArrayList<String> childtexts) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childTexts = childtexts;

    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getRealChildTypeCount() {
        return childTexts.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The lookup uses only groupPosition, which fits the one child each group has.
        return childTexts.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. hasStableIds returns false, so the list does not rely on them
        // staying the same across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 设置ListView里item布局
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A row is inflated only when no recycled view is offered. The holder is stored on the
        // view's tag, so a recycled row skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_help_group, null);
            viewHolder = new ViewHolder(convertView);
            viewHolder.titleTv = convertView.findViewById(R.id.titleTv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Html.fromHtml renders markup in the title, so for example "<b>Login</b>" appears in
        // bold.
        viewHolder.titleTv.setText(Html.fromHtml(getGroup(groupPosition)));
        // The arrow is set on every call because a recycled row may still show the other state.
        if (isExpanded) {
            viewHolder.img.setImageResource(R.drawable.arrow_expanded);
        } else {
            viewHolder.img.setImageResource(R.drawable.arrow_collapsed);
        }
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Every group has one child, which is the text at childTexts.get(groupPosition).
        return 1;
    }

    /**
     * 设置子ListView
     */
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh child view is inflated on every call, and the convertView passed in is not
        // reused.
        convertView = View.inflate(context, R.layout.item_help_child, null);
        ChildViewHolder holder = new ChildViewHolder(convertView);

        final String content = childTexts.get(groupPosition);
        // Renders the child's HTML. The src of each img tag is handed to the ImageGetter below.
        holder.contentTv.setText(Html.fromHtml(content, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String s) {
                Drawable drawable = null;
                try {
                    // 按名称查找图片资源
                    int id = Integer.parseInt(R.mipmap.class.getField(s).get(null).toString());
                    // The reflected field value is the resource id. It is turned to text and
                    // parsed back to an int before the drawable is loaded.
                    drawable = context.getResources().getDrawable(id);
                    // Bounds are set so the image gets a size inside the text. Width and height
                    // come from the same b_2.b(context, 16.0F) value, which makes the image
                    // square.
                    drawable.setBounds(0, 0, b_2.b(context, 16.0F),
                            b_2.b(context, 16.0F));
                } catch (Exception e) {
                    // A name that matches no mipmap field ends here: the error is logged and null
                    // is returned for that image.
                    e.printStackTrace();
                }
                return drawable;
            }
        }, null));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows do not take selection.
        return false;
    }

}
