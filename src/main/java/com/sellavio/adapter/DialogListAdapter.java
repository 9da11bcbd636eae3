/*
 * Shows a list of LoadedImage entries by file name, using a row layout the caller chooses. When
 * that layout is R.layout.dialoglist, each row also gets an icon. The entry whose file name equals
 * whodisplay is drawn in a highlight colour and the others in black. dataChanged swaps in a new
 * list and asks the attached view to redraw.
 */
package com.sellavio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavio.activity.LoadedImage;
import com.calritia.leifeng.R;

import java.util.ArrayList;

public class DialogListAdapter extends BaseAdapter {
	
	LayoutInflater inflater;
    ArrayList<LoadedImage> items;
    private String videopath;
    private Context context;
    private Button curDel_btn;
    private float x,ux;
    private int Rlayout;
    /**
     * Holds the file name to highlight. It is compared with equals, so it must not be null when
     * the dialoglist layout is used.
     */
    private String whodisplay;
    private boolean notEmpty(Drawable i){
    	return i != null;
    }
    /**
     * Replaces the list reference rather than merging into it, then notifies so that getCount and
     * getView read the new list.
     */
    public void dataChanged(ArrayList<LoadedImage> items){
        this.items = items;
        notifyDataSetChanged();
    }
    ArrayList<String> stringitems;
    public DialogListAdapter(Context context, ArrayList<LoadedImage> items,String whodisplay,int Rlayout){
		this.context = context;
		inflater = LayoutInflater.from(context);
        this.items = items;
       
        this.whodisplay = whodisplay;
        this.Rlayout = Rlayout;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(Rlayout, null);
            holder = new ViewHolder();
            holder.tvFileName = (TextView) convertView.findViewById(R.id.tvFileName);
            
            // ivIcon is looked up only for the dialoglist layout. With any other layout it stays
            // null, and getView touches it only under the same layout check.
            if (Rlayout==R.layout.dialoglist) {
            	holder.ivIcon   = (ImageView) convertView.findViewById(R.id.ivIcon);
			}
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        LoadedImage item = items.get(position);
        if (Rlayout==R.layout.dialoglist) {
        	if (whodisplay.equals(items.get(position).getFileName())) {
            	holder.tvFileName.setTextColor(Color.parseColor("#36C7E4"));
            }else {
            	holder.tvFileName.setTextColor(Color.BLACK);
            }
		holder.ivIcon.setBackgroundDrawable(items.get(position).getIvIcon());
        if (item != null) {
        	 // Hides the icon view when the entry has no drawable, so a recycled row does not keep
        	 // space for an icon it no longer shows.
        	 if (notEmpty(item.getIvIcon()) ) {//当前有@图标
				holder.ivIcon.setVisibility(View.VISIBLE);
	           }else {
						holder.ivIcon.setVisibility(View.GONE);
   			}
        	 
        	
        }
        }
        holder.tvFileName.setText(items.get(position).getFileName());

        return convertView;
	}
	class ViewHolder {
        TextView	tvFileName;
        ImageView	ivIcon;
    }
}
